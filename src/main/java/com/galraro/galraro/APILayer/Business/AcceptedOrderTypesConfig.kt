/*
 * Holds a nullable pay-on-arrival flag per order type, filled by Gson from the delivery, pickup,
 * drop_off and scan_and_go keys.
 */
package com.galraro.galraro.APILayer.Business

import com.google.gson.annotations.SerializedName

data class AcceptedOrderTypesConfig(
    @SerializedName("delivery") val deliveryPayOnArrival: PayOnArrivalFlag?,
    @SerializedName("pickup") val pickupPayOnArrival: PayOnArrivalFlag?,
    @SerializedName("drop_off") val dropOffPayOnArrivalFlag: PayOnArrivalFlag?,
    @SerializedName("scan_and_go") val scanAndGoPayArrivalFlag: PayOnArrivalFlag?
)
