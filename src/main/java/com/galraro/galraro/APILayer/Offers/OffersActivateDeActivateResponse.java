/*
 * Gson wrapper for the activate and deactivate replies, exposing the offer found under the JSON
 * "data" key.
 */
package com.galraro.galraro.APILayer.Offers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OffersActivateDeActivateResponse {
    @Expose
    @SerializedName("data")
    private OffersObject offersObject;

    public OffersObject getOffersObject() {
        return offersObject;
    }
}
