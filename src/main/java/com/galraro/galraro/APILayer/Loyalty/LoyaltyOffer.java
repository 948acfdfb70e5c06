/*
 * Represents one loyalty offer as Gson reads it: a progress value and the offer's "data" block.
 * Both are null on the empty offer that Loyalty_Offer_Deserializer returns for an array.
 */
package com.galraro.galraro.APILayer.Loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyOffer {

    @Expose
    @SerializedName("progress")
    private Double progress;

    @Expose
    @SerializedName("data")
    private LoyaltyOffer_Data data;

    public Double getProgress() {
        return progress;
    }

    public LoyaltyOffer_Data getData() {
        return data;
    }
}
