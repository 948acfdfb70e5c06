package com.galraro.galraroK.model.promocode

import com.google.gson.annotations.SerializedName

/**
 * Response payload of a promo code check; Gson reads the is_valid flag.
 */
data class Data (
    @SerializedName("is_valid")
    val isValid : Boolean
)
