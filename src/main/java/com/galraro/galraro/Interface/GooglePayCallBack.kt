/*
 * Single hook invoked for buying with Google Pay.
 */
package com.galraro.galraro.Interface

interface GooglePayCallBack {
    fun buyWithGooglePayMethodCallback()
}
