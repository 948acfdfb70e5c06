/*
 * Holds one offer's fields as Gson reads them from snake_case keys. Every property is nullable, so
 * a key missing from the JSON leaves that property null rather than failing the decode.
 */
package com.galraro.galraroK.model.loyalty

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoyaltyOfferData(
    @Expose
    @SerializedName("offer_id")
    var offerId: Int?,

    @Expose
    @SerializedName("offer_type")
    val offerType: String?,

    @Expose
    @SerializedName("offer_details")
    val offerDetails: LoyaltyOfferDataOfferDetails?,

    @Expose
    @SerializedName("description")
    val description: String?,

    @Expose
    @SerializedName("title")
    val title: String?,

    @Expose
    @SerializedName("subtitle")
    val subtitle: String?,

    @Expose
    @SerializedName("details")
    val details: String?,

    @Expose
    @SerializedName("reusable")
    val reusable: Boolean?,

    @Expose
    @SerializedName("auto_redeem")
    val autoRedeem: Boolean?,

    @Expose
    @SerializedName("activated")
    val activated: Boolean?,

    @Expose
    @SerializedName("image_url")
    val imageUrl: String?
)
