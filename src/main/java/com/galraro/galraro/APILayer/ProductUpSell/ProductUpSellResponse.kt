/*
 * Gson fills upSellProductList from the JSON "data" array of NYProduct items, and the field stays
 * nullable.
 */
package com.galraro.galraro.APILayer.ProductUpSell

import com.google.gson.annotations.SerializedName
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct

data class ProductUpSellResponse (
    @SerializedName("data")
    val upSellProductList: List<NYProduct>? = arrayListOf()
)
