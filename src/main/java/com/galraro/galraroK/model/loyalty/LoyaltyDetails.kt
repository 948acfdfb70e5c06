/*
 * Holds one loyalty account summary that Gson parses from JSON, with each property mapped to a
 * snake_case key through SerializedName; the key data fills giveXData, and both offers nest
 * LoyaltyOffer objects.
 */
package com.galraro.galraroK.model.loyalty

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property carries Expose, so each stays mapped even when Gson is built to skip fields
 * without it; only currentPointsBalance is declared non-null, and only provider can be reassigned.
 */
data class LoyaltyDetails(

    @Expose
    @SerializedName("provider")
    var provider: String?,

    @Expose @SerializedName("current_points_balance")
    val currentPointsBalance: Double,

    @Expose @SerializedName("lifetime_points_earned")
    val lifetimePointsEarned: Double?,

    @Expose @SerializedName("lifetime_points_redeemed")
    val lifetimePointsRedeemed: Double?,

    @Expose @SerializedName("next_offer")
    val nextOffer: LoyaltyOffer?,

    @Expose @SerializedName("final_offer")
    val finalOffer: LoyaltyOffer?,


    @Expose
    @SerializedName("data")
    val giveXData: GiveXData?,

    @Expose
    @SerializedName("loyalty_credits_available")
    val loyaltyCreditsAvailable: Double?,

    @Expose
    @SerializedName("num_milestones")
    val numMilestones: Double?,

    @Expose
    @SerializedName("progress")
    val progress: Double?,

    @Expose
    @SerializedName("spend_amount")
    val spendAmount: String?,

    @Expose
    @SerializedName("get_amount")
    val getAmount: String?



)
