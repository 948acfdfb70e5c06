/*
 * Wraps a loyalty response as LoyaltyModelData from key data plus an error string.
 */
package com.galraro.galraroK.model.loyalty

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The error field has no Expose, so a Gson instance that requires Expose ignores it.
 */
data class LoyaltyModel(

    @Expose @SerializedName("data")
    var loyalty: LoyaltyModelData?,

    var error: String?

)
