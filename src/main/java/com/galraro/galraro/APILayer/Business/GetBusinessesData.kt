/*
 * Gson model for a response whose "data" array holds Place entries, read and replaced through a
 * getter and setter.
 */
package com.galraro.galraro.APILayer.Business

import com.google.gson.annotations.SerializedName

data class GetBusinessesData(
    @SerializedName("data")
    private var data: ArrayList<Place> = ArrayList()
) {
    fun getBusinessesData(): ArrayList<Place> = data

    fun setBusinessesData(data: ArrayList<Place>) {
        this.data = data
    }
}
