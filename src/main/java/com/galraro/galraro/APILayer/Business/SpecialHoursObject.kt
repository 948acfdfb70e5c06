package com.galraro.galraro.APILayer.Business

import com.google.gson.annotations.SerializedName

/**
 * One date ("yyyy-MM-dd") whose hours differ from the week: closed, order-ahead closed, or taking
 * orders between the given times only.
 */
data class SpecialHoursObject(
    @SerializedName("date")
    val date: String,
    @SerializedName("order_start_time")
    val orderStartTime: String?,
    @SerializedName("order_end_time")
    val orderEndTime: String?,
    @SerializedName("is_closed")
    val isClosed: Boolean = false,
    @SerializedName("is_order_ahead_closed")
    val isOrderAheadClosed: Boolean = false
)
