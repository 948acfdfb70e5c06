/*
 * Gson model of the member's tier, read only through getters since there are no setters.
 * progressToNextTier is an int, so a missing value reads as 0.
 */
package com.galraro.galraro.APILayer.Loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The member's tier in a tiered loyalty program: its name, the next tier's name (empty at the top
 * tier) and the progress towards it.
 */
public class TireDetails {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("next_tier_name")
    private String nextTierName;

    @Expose
    @SerializedName("progress_to_next_tier")
    private int progressToNextTier;

    public String getName() {
        return name;
    }

    public String getNextTierName() {
        return nextTierName;
    }

    public int getProgressToNextTier() {
        return progressToNextTier;
    }
}
