package com.galraro.galraro.APILayer.Business

import com.google.gson.annotations.SerializedName

/**
 * Whether an order type may be paid on arrival at this business.
 */
data class PayOnArrivalFlag(
    @SerializedName("is_pay_on_arrival_enable") val isPayOnArrivalEnable: Boolean = false
)
