package com.galraro.galraro.APILayer.Business

import com.google.gson.annotations.SerializedName

/**
 * Body of GET businesses/{id}/special-hours: the special dates under "data".
 */
data class SpecialHours(
    @SerializedName("data")
    val data: ArrayList<SpecialHoursObject>?
)
