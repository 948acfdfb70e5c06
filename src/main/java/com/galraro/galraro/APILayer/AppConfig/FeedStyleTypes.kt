/*
 * Flags for feed card layouts from the config JSON; each is nullable and defaults to null, so
 * absent keys stay null.
 */
package com.galraro.galraro.APILayer.AppConfig

import com.google.gson.annotations.SerializedName

data class FeedStyleTypes constructor(
    @SerializedName("list_card")
    var listCard: Boolean? = null,

    @SerializedName("horizontal_cards")
    var horizontalCards: Boolean? = null,

    @SerializedName("single_compact_card")
    var singleCompactCard: Boolean? = null,
)
