/*
 * Describes one favourite entry: its id, business, name, creation time as text, and the NYProduct
 * read from "config_products".
 */
package com.galraro.galraroK.model.favourite

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct

/**
 * Only favouriteId is a var, so it is the one field that can be reassigned after parsing.
 */
data class FavouriteProductsObject (
    @Expose
    @SerializedName("favourite_id")
    var favouriteId: Int,
    @Expose
    @SerializedName("business_id")
    val businessId: Int,
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("created_at")
    val createdAt: String ,

    @Expose
    @SerializedName("config_products")
    val favouriteProduct : NYProduct

            )
