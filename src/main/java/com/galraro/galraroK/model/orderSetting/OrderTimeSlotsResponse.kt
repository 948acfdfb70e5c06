/*
 * Unwraps the order time-slot settings from the JSON "data" key.
 */
package com.galraro.galraroK.model.orderSetting

import com.google.gson.annotations.SerializedName

data class OrderTimeSlotsResponse (
    @SerializedName("data") val orderTimeSlots : OrderTimeSlots
)
