/*
 * Links a business id to an optional delivery zone and distance.
 */
package com.galraro.galraroK.model.adderss

import com.newrelic.com.google.gson.annotations.SerializedName

/**
 * Distance defaults to 0 only when a Kotlin caller omits it.
 */
data class BusinessIds(
        @SerializedName("business_id")
        val business_id:Int,
        @SerializedName("delivery_zone")
        val delivery_zone:DeliveryZone?,
        @SerializedName("distance")
        val distance:Int? = 0
)
