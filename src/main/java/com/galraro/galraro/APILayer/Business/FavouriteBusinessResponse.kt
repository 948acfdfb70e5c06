package com.galraro.galraro.APILayer.Business

import com.google.gson.annotations.SerializedName

/**
 * Body of POST businesses/{id}/favourite: the business, now marked favourite.
 */
data class FavouriteBusinessResponse(
    @SerializedName("data")
    val data: Place?
)
