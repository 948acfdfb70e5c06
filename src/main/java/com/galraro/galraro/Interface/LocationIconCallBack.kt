/*
 * Single hook called when the location icon is clicked.
 */
package com.galraro.galraro.Interface

interface LocationIconCallBack {
    fun getLocationClick()
}
