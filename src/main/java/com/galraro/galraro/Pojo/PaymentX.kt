package com.galraro.galraro.Pojo

import com.google.gson.annotations.SerializedName

/**
 * The "payment" object of an order placed with Google Pay; payment_method names the method
 * ("google_pay").
 */
data class PaymentX(
    @SerializedName("google_pay")
    val google_pay: GooglePay,
    @SerializedName("payment_method")
    val payment_method: String
)
