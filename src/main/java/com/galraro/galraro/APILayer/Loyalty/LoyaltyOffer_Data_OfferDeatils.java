/*
 * Holds an offer's cost and limits from "offer_details": a maximum discount as a decimal, a points
 * cost as an integer, and an expiry date kept as the raw string with no date parsing.
 */
package com.galraro.galraro.APILayer.Loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyOffer_Data_OfferDeatils {

    @Expose
    @SerializedName("max_discount")
    private Double maxDiscount;

    @Expose
    @SerializedName("expiry_date")
    private String expiryDate;

    @Expose
    @SerializedName("points_cost")
    private Integer pointsCost;


    public String getExpiryDate() {
        return expiryDate;
    }

    public Integer getPointsCost() {
        return pointsCost;
    }

    public Double getMaxDiscount() {
        return maxDiscount;
    }
}
