/*
 * Gson model that reads the "data" JSON array into productList as NYProduct items.
 */
package com.galraro.galraro.APILayer.Combo

import com.google.gson.annotations.SerializedName
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct

data class GetProductsResponse(
    @SerializedName("data") val productList: ArrayList<NYProduct>
)
