package com.galraro.galraroK.model.promocode

import com.google.gson.annotations.SerializedName

/**
 * Answer of the cart promo code check; data says whether the code is valid.
 */
data class PromoCodeResponse(
    @SerializedName("data")
    val data: Data
)
