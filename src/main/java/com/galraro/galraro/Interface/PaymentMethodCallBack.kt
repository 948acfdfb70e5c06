/*
 * Single hook that DeletePaymentBottomSheetFragment calls when deletion is confirmed.
 */
package com.galraro.galraro.Interface

interface PaymentMethodCallBack {
    fun paymentMethodCallback()
}
