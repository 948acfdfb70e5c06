/*
 * Gson wrapper that reads the future-ordering time windows from the response's data array.
 */
package com.galraro.galraro.APILayer.OrderSetting

import com.google.gson.annotations.SerializedName

data class FutureOrderingHoursResponse(
    @SerializedName("data") val futureOrderingHoursList: ArrayList<FutureOrderingHoursList>
)
