/*
 * TotalSummary is Gson-mapped totals for an order, with every amount kept as the string received,
 * plus a list of credit breakdown entries.
 */
package com.galraro.galraro.APILayer.Order

import com.google.gson.annotations.SerializedName
import com.galraro.galraro.APILayer.OrderAheadV2.OAV2_Credit_Breakdown

data class TotalSummary(
        @SerializedName("subtotal")
        var subTotal: String,
        @SerializedName("tip")
        var tip: String,
        @SerializedName("total_credit_applied")
        var totalCreditApplied: String,

    @SerializedName(value = "fees", alternate = ["delivery_fees"])
    var fees: String,

        @SerializedName("tax")
        var tax: String,
        @SerializedName("total")
        var total: String,
        @SerializedName("credit_breakdown")
        var creditBreakDown: ArrayList<OAV2_Credit_Breakdown>
)
