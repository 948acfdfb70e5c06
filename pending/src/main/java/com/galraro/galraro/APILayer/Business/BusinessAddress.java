package com.galraro.galraro.APILayer.Business;

import com.google.firebase.database.PropertyName;
import com.google.gson.annotations.SerializedName;

/**
 * The address of the business that serves an order ("business_address" of an order and of its
 * Realtime Database node).
 */
public class BusinessAddress {

    @SerializedName("line1")
    @PropertyName("line1")
    public String line1;

    @SerializedName("city")
    @PropertyName("city")
    public String city;

    @SerializedName("state")
    @PropertyName("state")
    public String state;

    @SerializedName("zip")
    @PropertyName("zip")
    public String zip;

    @SerializedName("country")
    @PropertyName("country")
    public String country;

    public String getLine1() {
        return line1;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public String getCountry() {
        return country;
    }
}
