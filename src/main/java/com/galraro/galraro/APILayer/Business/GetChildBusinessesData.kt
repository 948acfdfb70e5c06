/*
 * Gson model that reads one Place from "data" as the parent business, or null when absent.
 */
package com.galraro.galraro.APILayer.Business

import com.google.gson.annotations.SerializedName

data class GetChildBusinessesData(

    @SerializedName("data")
    private val parentBusiness: Place? = null

) {
    fun getParentBusiness(): Place? = parentBusiness
}
