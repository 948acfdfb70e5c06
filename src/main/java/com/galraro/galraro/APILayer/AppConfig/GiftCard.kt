/*
 * Gift card payment setting from the config JSON; it is null when the key is absent.
 */
package com.galraro.galraro.APILayer.AppConfig

import com.google.gson.annotations.SerializedName

data class GiftCard(
    @SerializedName("payment_cvv_required")
    val payment_cvv_required: Boolean?
)
