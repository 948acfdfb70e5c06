/*
 * Gson wrapper for a single-offer reply, taking the offer from the JSON "data" key.
 */
package com.galraro.galraro.APILayer.Offers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfferByIdResponse {
    @Expose
    @SerializedName("data")
    private OffersObject offersObject;

    public OffersObject getOffersObject() {
        return offersObject;
    }
}
