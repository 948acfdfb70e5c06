/*
 * Says whether an ASAP slot is offered and lists the future windows that are unavailable.
 */
package com.galraro.galraroK.model.orderSetting

import com.google.gson.annotations.SerializedName

/**
 * The empty list is used only by Kotlin calls that omit the list.
 */
data class OrderTimeSlots(
    @SerializedName("is_asap_slot_available") val isAsapSlotAvailable : Boolean,
    @SerializedName("future_unavailable_slots") val futureUnavailableSlotsList : List<FutureUnavailableSlot> =ArrayList<FutureUnavailableSlot>()
)
