/*
 * Holds a favourite as Gson reads it: business id, name and the config_products product. All three
 * properties are private to the class.
 */
package com.galraro.galraro.Pojo.OrderAhead.Favourite

import com.google.gson.annotations.SerializedName
import com.galraro.galraro.Pojo.OrderAhead.ConfiguredProduct

data class FavouriteProduct(
        @SerializedName("business_id") private val business_id: Int,
        @SerializedName("name") private val name: String,
        @SerializedName("config_products") private val configuredProduct: ConfiguredProduct
)
