/*
 * Pairs a loyalty entry's type and provider strings with its nested details object, mapped by Gson
 * from "type", "provider" and "details". The getters return the fields unchanged, so a key that is
 * missing reads as null.
 */
package com.galraro.galraro.APILayer.Loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyDetails {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("provider")
    private String provider;

    @Expose
    @SerializedName("details")
    private LoyaltyDetails_Details details;

    public String getType() {
        return type;
    }

    public String getProvider() {
        return provider;
    }

    public LoyaltyDetails_Details getDetails() {
        return details;
    }
}
