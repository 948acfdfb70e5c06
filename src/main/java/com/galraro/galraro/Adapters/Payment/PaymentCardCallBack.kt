/*
 * Lets a caller receive the PaymentCard a user tapped.
 */
package com.galraro.galraro.Adapters.Payment

import com.galraro.galraroK.model.payment.PaymentCard

interface PaymentCardCallBack {
    fun onPaymentCardClick(paymentCard: PaymentCard)
}
