package com.galraro.galraro.APILayer.Offers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The offers list under "data"; the service managers build one with an error message instead
 * when the call fails.
 */
public class OffersModel {
    @Expose
    @SerializedName("data")
    private List<OffersObject> data;

    private String error;

    public OffersModel(List<OffersObject> data) {
        this.data = data;
    }

    public OffersModel(String error) {
        this.error = error;
    }

    public List<OffersObject> getData() {
        return data;
    }

    public String getError() {
        return error;
    }
}
