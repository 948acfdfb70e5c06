/*
 * Holds the block that Gson fills from the "data" key of a loyalty details object, as read by
 * LoyaltyDetails_Details: a loyalty number, a current balance and a threshold as whole numbers, a
 * decimal credit balance and a status string. Each getter returns its field unchanged, so a key
 * absent from the JSON reads as null.
 */
package com.galraro.galraro.APILayer.Loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GivexData {

    @Expose
    @SerializedName("loyalty_number")
    String loyaltyNumber;

    @Expose
    @SerializedName("current_loyalty_balance")
    Long currentLoyaltyBalance;

    @Expose
    @SerializedName("program_threshold")
    Long programThreshold;

    @Expose
    @SerializedName("credit_balance")
    Double creditBalance;

    @Expose
    @SerializedName("status")
    String status;

    public String getLoyaltyNumber() {
        return loyaltyNumber;
    }

    public Long getCurrentLoyaltyBalance() {
        return currentLoyaltyBalance;
    }

    public Long getProgramThreshold() {
        return programThreshold;
    }

    public Double getCreditBalance() {
        return creditBalance;
    }

    public String getStatus() {
        return status;
    }
}
