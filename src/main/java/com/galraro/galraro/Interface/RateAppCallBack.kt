/*
 * Single hook for a request to rate the app.
 */
package com.galraro.galraro.Interface

interface RateAppCallBack {
    fun rateAppCallBack()
}
