/*
 * Carries the figures and offers inside a loyalty details object: point totals, progress and
 * milestone counts, available loyalty credits, spend and get amounts, the next and final offers,
 * and a provider-specific "data" block. LoyaltyModel reaches this object through LoyaltyDetails to
 * read progress and available loyalty credits. Every numeric field is a boxed Double, so an absent
 * key stays null rather than zero.
 */
package com.galraro.galraro.APILayer.Loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyDetails_Details {


    @Expose
    @SerializedName("current_points_balance")
    private Double currentPointsBalance;

    @Expose
    @SerializedName("lifetime_points_earned")
    private Double lifetimePointsEarned;

    @Expose
    @SerializedName("lifetime_points_redeemed")
    private Double lifetimePointsRedeemed;

    /**
     * Both offers are LoyaltyOffer objects. Where Loyalty_Offer_Deserializer reads them, a JSON
     * array in this slot becomes an offer whose fields are all null.
     */
    @Expose
    @SerializedName("next_offer")
    private LoyaltyOffer next_offer;

    @Expose
    @SerializedName("final_offer")
    private LoyaltyOffer final_offer;

    @Expose
    @SerializedName("provider")
    private String provider;

    @Expose
    @SerializedName("progress")
    private Double progress;

    @Expose
    @SerializedName("num_milestones")
    private Double num_milestones;

    @Expose
    @SerializedName("loyalty_credits_available")
    private Double loyalty_credits_available;

    /**
     * The spend and get amounts are kept as the strings that were sent, with no numeric parsing.
     */
    @Expose
    @SerializedName("spend_amount")
    private String spend_amount;

    @Expose
    @SerializedName("get_amount")
    private String get_amount;


    @Expose
    @SerializedName("data")
    private GivexData givexData;

    public Double getCurrentPointsBalance() {
        return currentPointsBalance;
    }

    public Double getLifetimePointsEarned() {
        return lifetimePointsEarned;
    }

    public Double getLifetimePointsRedeemed() {
        return lifetimePointsRedeemed;
    }

    public LoyaltyOffer getNext_offer() {
        return next_offer;
    }

    public LoyaltyOffer getFinal_offer() {
        return final_offer;
    }

    public String getProvider() {
        return provider;
    }

    public GivexData getGivexData() {
        return givexData;
    }

    public Double getProgress() {
        return progress;
    }

    public Double getNumMilestones() {
        return num_milestones;
    }

    public Double getLoyaltyCreditsAvailable() {
        return loyalty_credits_available;
    }

    public String getSpendAmount() {
        return spend_amount;
    }

    public String getGetAmount() {
        return get_amount;
    }
}
