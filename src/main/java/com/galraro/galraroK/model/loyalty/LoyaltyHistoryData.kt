/*
 * Wraps the list of dated loyalty history entries found under the JSON key data.
 */
package com.galraro.galraroK.model.loyalty

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class LoyaltyHistoryData(

    @SerializedName("data")
    var loyaltyHistoryArrayList:ArrayList<LoyaltyHistoryResponse>
)
