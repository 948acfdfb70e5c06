/*
 * Holds a loyalty summary that Gson reads from snake_case JSON keys. Its computed getters reach
 * into loyaltyResponse.details, so callers get progress, credits and external loyalty data without
 * walking the nested objects themselves. Only the external loyalty getters replace a missing value
 * with a default.
 */
package com.galraro.galraroK.model.loyalty

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoyaltyModelData(
    @Expose
    @SerializedName("referral_code")
    val referralCode: String,

    @Expose
    @SerializedName("referral_message")
    val referralMessage: String,

    @Expose
    @SerializedName("credits_available")
    val creditsAvailable: Double?,

    @Expose
    @SerializedName("lifetime_credits_earned")
    val lifetimeCreditsEarned: Double?,

    @Expose
    @SerializedName("lifetime_credits_spent")
    val lifetimeCreditsSpent: Double?,

    @Expose
    @SerializedName("loyalty_details")
    val loyaltyResponse: LoyaltyResponse,

    @Expose
    @SerializedName("tier_details")
    val tierDetails: TierDetails
) {

    /**
     * These two getters pass the nested value through unchanged, so each is null whenever the
     * nested value is null.
     */
    val progress: Double?
        get() = loyaltyResponse.details.progress

    val loyaltyCreditsAvailable: Double?
        get() = loyaltyResponse.details.loyaltyCreditsAvailable


    /**
     * The status string is compared to "REGISTERED" ignoring case, so "registered" gives
     * REGISTERED and "PENDING" gives NOT_REGISTERED. A null giveXData or null status also gives
     * NOT_REGISTERED.
     */
    val externalLoyaltyRegisterStatus: LoyaltyRegisteredStatus
        get() = this.loyaltyResponse.details.giveXData?.status?.let {
            if (it.equals("REGISTERED", ignoreCase = true)) {
                LoyaltyRegisteredStatus.REGISTERED
            } else {
                LoyaltyRegisteredStatus.NOT_REGISTERED
            }
        } ?: LoyaltyRegisteredStatus.NOT_REGISTERED

    /**
     * An empty string, not null, stands for no external loyalty number.
     */
    val externalLoyaltyNumber: String
        get() = this.loyaltyResponse.details.giveXData?.loyaltyNumber ?: ""

    val externalLoyaltyCurrentBalance: Double
        get() = this.loyaltyResponse.details.giveXData?.currentLoyaltyBalance?.toDouble() ?: 0.00

    val externalLoyaltyGiftCardBalance: Double
        get() = this.loyaltyResponse.details.giveXData?.giftCardBalance?.toDouble() ?: 0.00

}
