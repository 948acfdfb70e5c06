/*
 * Gson model of one combo's availability window: the combo ID, the day of week, start and end
 * times as strings, and an availability flag that defaults to false.
 */
package com.galraro.galraro.APILayer.Combo

import com.google.gson.annotations.SerializedName

data class ComboAvailability(
    @SerializedName("combo_id")
    var comboId: Int? = null,
    @SerializedName("day_of_week")
    val dayOfWeek: String? = null,
    @SerializedName("start_time")
    val startTime: String? = null,
    @SerializedName("end_time")
    val endTime: String? = null,
    @SerializedName("is_available")
    val isAvailable: Boolean = false
)
