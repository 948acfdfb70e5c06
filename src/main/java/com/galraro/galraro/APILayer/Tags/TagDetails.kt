package com.galraro.galraro.APILayer.Tags

import com.google.gson.annotations.SerializedName

/**
 * How a tag's pill is drawn: text and fill colours as colour strings, and an icon URL. Any of them
 * may be missing; a tag sent with details as an empty array gets an empty TagDetails.
 */
data class TagDetails(
    @SerializedName("foreground_color")
    val foregroundColor: String? = null,
    @SerializedName("background_color")
    val backgroundColor: String? = null,
    @SerializedName("icon")
    val icon: String? = null
)
