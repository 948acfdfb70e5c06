/*
 * Holds a delivery zone's fee, minimum order, threshold and threshold fee, all as nullable
 * Doubles.
 */
package com.galraro.galraroK.model.adderss

import com.newrelic.com.google.gson.annotations.SerializedName

/**
 * Threshold and threshold fee default to 0.0 when omitted, but fee and minimum order must be
 * passed.
 */
data class DeliveryZone (
        @SerializedName("fee")
        val fee:Double?,
        @SerializedName("min_delivery_order")
        val min_delivery_order:Double?,
        @SerializedName("threshold")
        val threshold:Double? = 0.0,
        @SerializedName("threshold_fee")
        val threshold_fee:Double? = 0.0
)
