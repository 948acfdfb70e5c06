/*
 * Holds the customer's loyalty record, which Gson builds from the "data" key of LoyaltyModelData:
 * credit totals, nested loyalty and tier details, and referral text. Two convenience getters reach
 * through LoyaltyDetails into LoyaltyDetails_Details, so callers need not null-check each level
 * themselves.
 */
package com.galraro.galraro.APILayer.Loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyModel {

    @Expose
    @SerializedName("credits_available")
    private Double creditsAvailable;

    @Expose
    @SerializedName("lifetime_credits_earned")
    private Double lifetimeCreditsEarned;


    @Expose
    @SerializedName("lifetime_credits_spent")
    private Double lifetimeCreditsSpent;

    @Expose
    @SerializedName("loyalty_details")
    private LoyaltyDetails loyaltyDetails;

    @Expose
    @SerializedName("tier_details")
    private TireDetails tireDetails;

    @Expose
    @SerializedName("referral_code")
    private String referralCode;

    @Expose
    @SerializedName("referral_message")
    private String referralMessage;

    public Double getCreditsAvailable() {
        return creditsAvailable;
    }

    public Double getLifetimeCreditsEarned() {
        return lifetimeCreditsEarned;
    }

    public Double getLifetimeCreditsSpent() {
        return lifetimeCreditsSpent;
    }

    public LoyaltyDetails getLoyaltyDetails() {
        return loyaltyDetails;
    }

    public TireDetails getTireDetails() {
        return tireDetails;
    }


    /**
     * The referral code and message never come back null: a missing key yields an empty string, so
     * callers can show them directly.
     */
    public String getReferralCode() {
        return referralCode == null ? "" : referralCode;
    }

    public String getReferralMessage() {
        return referralMessage == null ? "" : referralMessage;
    }


    /**
     * Returns null when either loyaltyDetails or its details object is missing. Otherwise it
     * returns the nested progress value, which may itself be null.
     */
    public Double getProgress() {
        if (loyaltyDetails != null &&
                loyaltyDetails.getDetails() != null) {
            return loyaltyDetails.getDetails().getProgress();
        }

        return null;
    }

    /**
     * Follows the same null-guarded path as getProgress but reads loyalty_credits_available. That
     * nested value is separate from the top-level creditsAvailable.
     */
    public Double getLoyaltyCreditsAvailable() {
        if (loyaltyDetails != null &&
                loyaltyDetails.getDetails() != null) {
            return loyaltyDetails.getDetails().getLoyaltyCreditsAvailable();
        }

        return null;
    }

}
