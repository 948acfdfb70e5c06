/*
 * Groups the LoyaltyData records of one transaction, which Gson reads from the keys date and
 * loyalty_list.
 */
package com.galraro.galraroK.model.loyalty

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class LoyaltyHistoryResponse(

    @SerializedName("date")
    val transactionDate:String,


    @SerializedName("loyalty_list")
    var loyaltyDataArrayList:ArrayList<LoyaltyData>

)
