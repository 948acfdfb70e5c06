/*
 * Carries the card fields for adding a payment card. Gson maps each field to a snake_case JSON
 * key, and every field may be null.
 */
package com.galraro.galraroK.model.payment

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null. With Gson's default settings, null fields are left out when
 * serializing, so only the fields that were set appear in the JSON.
 */
data class AddPaymentCardDetails(
        @SerializedName("expiry_date")
        var expiryDate: String? = null,

        @SerializedName("cvv")
        var cvv: String? = null,

        @SerializedName("card_number")
        var cardNumber: String? = null,

        @SerializedName("cardholder_name")
        var cardHolderName: String? = null,

        @SerializedName("pin")
        var pin: String? = null,

        @SerializedName("code")
        var code: String? = null,

        @SerializedName("postal_code")
        var postalCode: String? = null,

        @SerializedName("street_number")
        var streetNumber: String? = null,

        @SerializedName("street_name")
        var streetName: String? = null,

        @SerializedName("payment_method_nonce")
        var paymentMethodNonce: String? = null)
