package com.galraro.galraro.Pojo

import com.google.gson.annotations.SerializedName

/**
 * The Google Pay part of an order's payment: the card's last four digits and network, and the
 * signed token Google Pay returned for the order.
 */
data class GooglePay(
    @SerializedName("last4")
    val last4: String,
    @SerializedName("signed_message")
    val signedMessage: String,
    @SerializedName("signature")
    val signature: String,
    @SerializedName("network")
    val network: String
)
