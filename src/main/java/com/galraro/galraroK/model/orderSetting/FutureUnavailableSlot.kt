/*
 * One unavailable time window, with start_time and end_time kept as unparsed strings.
 */
package com.galraro.galraroK.model.orderSetting

import com.google.gson.annotations.SerializedName

data class FutureUnavailableSlot(
    @SerializedName("start_time") val startTime : String,
    @SerializedName("end_time") val endTime : String
)
