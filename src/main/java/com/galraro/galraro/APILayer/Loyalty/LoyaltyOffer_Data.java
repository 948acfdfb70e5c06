/*
 * Describes the content of a single loyalty offer: its id and type, cost and expiry details, the
 * display texts (title, subtitle, description and details), flags for reuse, automatic redemption
 * and activation, and an image URL. The getters return fields unchanged, so any key absent from
 * the JSON reads as null.
 */
package com.galraro.galraro.APILayer.Loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyOffer_Data {

    @Expose
    @SerializedName("offer_id")
    private Integer offerId;

    @Expose
    @SerializedName("offer_type")
    private String offerType;

    /**
     * A nested object holding the offer's points cost, maximum discount and expiry.
     */
    @Expose
    @SerializedName("offer_details")
    private LoyaltyOffer_Data_OfferDeatils offerDetails;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("details")
    private String details;

    /**
     * These flags are boxed Booleans, so a missing key gives null rather than false. Unboxing one
     * without a null check throws NullPointerException.
     */
    @Expose
    @SerializedName("reusable")
    private Boolean reusable;

    @Expose
    @SerializedName("auto_redeem")
    private Boolean autoRedeem;

    @Expose
    @SerializedName("activated")
    private Boolean activated;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    public Integer getOfferId() {
        return offerId;
    }

    public String getOfferType() {
        return offerType;
    }

    public LoyaltyOffer_Data_OfferDeatils getOfferDetails() {
        return offerDetails;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }


    public String getDetails() {
        return details;
    }

    public Boolean getReusable() {
        return reusable;
    }

    public Boolean getAutoRedeem() {
        return autoRedeem;
    }

    public Boolean getActivated() {
        return activated;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
