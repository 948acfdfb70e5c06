/*
 * Single hook for a guest user changing their payment method.
 */
package com.galraro.galraro.Interface

interface GuestUserChangePaymentMethodCallBack {
    fun guestUserChangePaymentMethodCallback()
}
