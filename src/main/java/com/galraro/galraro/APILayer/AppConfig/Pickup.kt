/*
 * Pickup tip settings that Gson reads from the app config JSON, pairing each snake_case key with
 * its matching property.
 */
package com.galraro.galraro.APILayer.AppConfig

import com.google.gson.annotations.SerializedName

data class Pickup(
    @SerializedName("default_tip_amount")
    val default_tip_amount: Int,
    @SerializedName("is_tip_enabled")
    val is_tip_enabled: Boolean,
    @SerializedName("preset_tip_amounts")
    val preset_tip_amounts: List<Int>,
    @SerializedName("tip_text")
    val tip_text: String
)
