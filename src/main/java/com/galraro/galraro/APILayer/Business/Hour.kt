package com.galraro.galraro.APILayer.Business

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Weekly hours of a business ("hours" and "ordering_hours"): for each day the time ranges as text,
 * e.g. "9:00 AM - 5:00 PM", or a "Closed" entry.
 */
@Parcelize
data class Hour(
    @SerializedName("monday")
    val monday: ArrayList<String> = ArrayList(),
    @SerializedName("tuesday")
    val tuesday: ArrayList<String> = ArrayList(),
    @SerializedName("wednesday")
    val wednesday: ArrayList<String> = ArrayList(),
    @SerializedName("thursday")
    val thursday: ArrayList<String> = ArrayList(),
    @SerializedName("friday")
    val friday: ArrayList<String> = ArrayList(),
    @SerializedName("saturday")
    val saturday: ArrayList<String> = ArrayList(),
    @SerializedName("sunday")
    val sunday: ArrayList<String> = ArrayList()
) : Parcelable
