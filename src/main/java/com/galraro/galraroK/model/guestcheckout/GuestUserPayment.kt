/*
 * Payment details for a guest order, written by Gson with snake_case keys.
 */
package com.galraro.galraroK.model.guestcheckout

import com.google.gson.annotations.SerializedName
import com.galraro.galraro.Pojo.GooglePay
import com.galraro.galraroK.model.payment.AddPaymentCardDetails

/**
 * Every field defaults to null, so an instance can be built with only the payment method and some
 * of the payment objects set.
 */
data class GuestUserPayment (
    @SerializedName("payment_method")
    var paymentMethod: String?=null,
    @SerializedName("gift_card")
    var giftCard: AddPaymentCardDetails?=null,
    @SerializedName("credit_card")
    var creditCard: AddPaymentCardDetails?=null,
    @SerializedName("paypal")
    var paypal: AddPaymentCardDetails?=null,
    @SerializedName("google_pay")
    var googlePay: GooglePay?=null
)
