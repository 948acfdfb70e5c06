/*
 * Wraps the single FavouriteData object that Gson reads from the "data" key.
 */
package com.galraro.galraroK.model.favourite

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateFavouriteProductResponse(
    @Expose
    @SerializedName("data")
    var data : FavouriteData

)
