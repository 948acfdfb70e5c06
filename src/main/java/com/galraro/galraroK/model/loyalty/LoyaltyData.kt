/*
 * Models one points history entry parsed from JSON. getLoyaltyType turns it into a localized
 * label, choosing a string resource by which points amount is set and whether an order is linked.
 */
package com.galraro.galraroK.model.loyalty

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.galraro.MaryBrowns.R

/**
 * comments has no SerializedName, so Gson matches it by the property name itself.
 */
data class LoyaltyData(
        @SerializedName("created_at")
        var creationDate: String,
        @SerializedName("points_program_transfer_id")
        var pointsProgramTransferId: Int,
        @SerializedName("order_id")
        var orderId: Int?,
        @SerializedName("points_program_id")
        var pointsProgramId: Int,
        @SerializedName("coupon_id")
        var couponId: Int,
        @SerializedName("customer_id")
        var coupon_id: Int,
        @SerializedName("points_earned")
        var pointsEarned: Double?,
        @SerializedName("points_spent")
        var pointsSpent: Double?,
        var comments: String
){
    fun getLoyaltyType(context: Context): String {
        return when {
            // Earned is checked before spent, so an entry with both amounts set reads as earned;
            // for example, pointsEarned 10 with orderId null gives the received label, and with
            // both amounts null the result is an empty string.
            pointsEarned != null -> {
                if (orderId != null)
                    context.getString(R.string.loyalty_history_points_collected)
                else context.getString(R.string.loyalty_history_points_received)
            }
            pointsSpent != null -> {
                if (orderId != null)
                    context.getString(R.string.loyalty_history_points_redeemed)
                else context.getString(R.string.loyalty_history_points_sent)
            }
            else -> {
                ""
            }
        }
    }
}
