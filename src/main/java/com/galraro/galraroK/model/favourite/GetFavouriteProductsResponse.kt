/*
 * Lists the FavouriteProductsObject entries under "data", and starts as an empty list when the
 * constructor gets none.
 */
package com.galraro.galraroK.model.favourite

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetFavouriteProductsResponse(
    @Expose
    @SerializedName("data")
    var data: ArrayList<FavouriteProductsObject> = ArrayList()

)
