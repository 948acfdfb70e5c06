/*
 * Pairs an offer's progress with its optional details. Both are null when LoyaltyOfferDeserializer
 * receives an array.
 */
package com.galraro.galraroK.model.loyalty

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoyaltyOffer(
    @Expose
    @SerializedName("progress")
    var progress: Double?,

    @Expose
    @SerializedName("data")
    val data: LoyaltyOfferData?
)
