/*
 * Holds one loyalty points transaction read by Gson from the named JSON keys, and turns it into a
 * localized label: whether points were earned or spent, together with whether an order is
 * attached, picks one of four string resources.
 */
package com.galraro.galraro.APILayer.Loyalty

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.galraro.MaryBrowns.R

data class LoyaltyData(
        @SerializedName("created_at") var creationDate:String,
        @SerializedName("points_program_transfer_id") var pointsProgramTransferId:Int,
        @SerializedName("order_id") var orderId:Int?,
        @SerializedName("points_program_id") var pointsProgramId:Int,
        @SerializedName("coupon_id") var couponId:Int,
        @SerializedName("customer_id") var coupon_id:Int,
        @SerializedName("points_earned") var pointsEarned:Double?,
        @SerializedName("points_spent") var pointsSpent:Double?,
        var comments:String
){
    fun getLoyaltyType(context:Context):String{
        // Earned is checked first, so a record with both earned and spent points is labelled as
        // earned; with neither set, the label is an empty string.
        if(pointsEarned!=null){
            return if(orderId!=null){
                context.getString(R.string.loyalty_history_points_collected)
            }else{
                context.getString(R.string.loyalty_history_points_received)
            }
        }else if(pointsSpent!=null){
            return if(orderId!=null){
                context.getString(R.string.loyalty_history_points_redeemed)
            }else{
                context.getString(R.string.loyalty_history_points_sent)
            }
        }else{
            return ""
        }
    }
}
