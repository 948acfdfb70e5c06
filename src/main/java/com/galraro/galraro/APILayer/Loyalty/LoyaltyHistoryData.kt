/*
 * Wraps the list under the JSON key "data", each entry grouping loyalty transactions by date.
 */
package com.galraro.galraro.APILayer.Loyalty

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class LoyaltyHistoryData(
        @SerializedName("data") var loyaltyHistoryArrayList: ArrayList<LoyaltyHistoryResponse>
){
}
