/*
 * Holds one loyalty and gift card account snapshot as read by Gson. Every field is nullable, so a
 * key missing from the JSON leaves its field null.
 */
package com.galraro.galraroK.model.loyalty

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GiveXData(
        @Expose
        @SerializedName("loyalty_number")
        var loyaltyNumber: String?,
        @Expose
        @SerializedName("current_loyalty_balance")
        var currentLoyaltyBalance: Double?,
        @Expose
        @SerializedName("gift_card_balance")
        var giftCardBalance: Double?,
        @Expose
        @SerializedName("program_threshold")
        var programThreshold: Double?,
        @Expose
        @SerializedName("credit_balance")
        var creditBalance: Double?,
        @Expose
        @SerializedName("status")
        var status: String?
)
