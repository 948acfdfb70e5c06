/*
 * Holds one upsell entry read by Gson, pairing its placement settings with the NYCombo list to
 * offer.
 */
package com.galraro.galraroK.model.cart

import com.google.gson.annotations.SerializedName
import com.galraro.galraro.APILayer.Combo.NYCombo

/**
 * combos gets an empty list by default but is typed nullable, so readers should still handle null.
 */
data class UpSell (

    @SerializedName("id")
    val id:Int,
    @SerializedName("app_id")
    val appId:Int,
    @SerializedName("position")
    val position:Int,
    @SerializedName("limit")
    val limit:Int,
    @SerializedName("type")
    val type:String,
    @SerializedName("combos")
    val combos:ArrayList<NYCombo>? = arrayListOf()
)
