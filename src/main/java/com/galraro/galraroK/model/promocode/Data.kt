package com.galraro.galraroK.model.promocode

import com.google.gson.annotations.SerializedName

/**
 * Response payload of a promo code check; Gson reads the is_valid flag and the backend's message
 * (the reason when the code is refused).
 */
data class Data (
    @SerializedName("is_valid")
    val isValid : Boolean,
    @SerializedName("message")
    val message : String?
)
