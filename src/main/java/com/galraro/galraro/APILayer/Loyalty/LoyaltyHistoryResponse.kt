/*
 * Pairs a date string with the loyalty transactions listed under it in the JSON.
 */
package com.galraro.galraro.APILayer.Loyalty

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class LoyaltyHistoryResponse(
    @SerializedName("date") val transactionDate: String,
    @SerializedName("loyalty_list") var loyaltyDataArrayList: ArrayList<LoyaltyData>
) {
}
