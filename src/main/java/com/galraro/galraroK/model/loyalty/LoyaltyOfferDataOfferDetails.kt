/*
 * Holds an offer's expiry date, points cost and discount cap. The expiry date is kept as the raw
 * JSON string.
 */
package com.galraro.galraroK.model.loyalty

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class  LoyaltyOfferDataOfferDetails(
    @Expose
    @SerializedName("expiry_date")
    var expiryDate: String?,

    @Expose
    @SerializedName("points_cost")
    val pointsCost: Int?,

    @Expose
    @SerializedName("max_discount")
    val maxDiscount: Double?
)
