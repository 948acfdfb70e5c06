/*
 * Wraps a loyalty result so that one object carries either the parsed "data" model or an error
 * message. LoyaltyServiceManager reports both outcomes this way through a single LiveData.
 */
package com.galraro.galraro.APILayer.Loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyModelData {
    @Expose
    @SerializedName("data")
    private LoyaltyModel loyalty;
    /**
     * Each constructor sets one of loyalty and error and leaves the other null. Consumers check
     * loyalty first and then error.
     */
    private String error;

    public LoyaltyModelData(String error) {
        this.loyalty = null;
        this.error = error;
    }

    public LoyaltyModelData(LoyaltyModel loyaltyModel) {
        this.loyalty = loyaltyModel;
        this.error = null;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public LoyaltyModel getLoyalty() {
        return loyalty;
    }

    public void setLoyalty(LoyaltyModel loyalty) {
        this.loyalty = loyalty;
    }
}
