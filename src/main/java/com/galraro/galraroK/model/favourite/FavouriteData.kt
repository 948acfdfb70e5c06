/*
 * Holds the id found under "favourite_id", which is 0 when the constructor gets no value.
 */
package com.galraro.galraroK.model.favourite

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FavouriteData (

    @Expose
    @SerializedName("favourite_id")
    val favouriteId: Int = 0


)
