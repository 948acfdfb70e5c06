/*
 * Gson model for one future-ordering time window, read from order_start_time and order_end_time.
 */
package com.galraro.galraro.APILayer.OrderSetting

import com.google.gson.annotations.SerializedName

class FutureOrderingHoursList (
    @SerializedName("order_start_time") var orderStartTime: String,
    @SerializedName("order_end_time") val orderEndTime: String
)
