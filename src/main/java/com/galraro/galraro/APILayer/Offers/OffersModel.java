/*
 * Either outcome of the offers call in one type: each constructor fills one field and leaves the
 * other null, so whichever getter returns non-null tells the observer which case it got.
 */
package com.galraro.galraro.APILayer.Offers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The offers answer ("data"), or in its place the message of a failed call: the service managers
 * hand one or the other to their observers.
 */
public class OffersModel {

    @Expose
    @SerializedName("data")
    private List<OffersObject> data;

    /**
     * transient, so Gson skips it both when reading and when writing.
     */
    private transient String error;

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
