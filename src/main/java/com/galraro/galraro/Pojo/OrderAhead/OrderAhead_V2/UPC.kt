/*
 * Pairs a variant id with its UPC code, both kept as strings.
 */
package com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2

import com.google.gson.annotations.SerializedName

data class UPC(
        @SerializedName("variant_id") val variantId:String,
        @SerializedName("upc") val upcCode:String
        )
