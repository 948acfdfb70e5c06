/*
 * One model that Gson reads from the order API and the Realtime Database reads from the order
 * node. Each public field pairs @SerializedName with @PropertyName, so both sources use the same
 * keys.
 */
package com.galraro.galraro.APILayer.Business;

import com.google.firebase.database.PropertyName;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The address of the business an order is for, as the order API and the Realtime Database order
 * node give it.
 */
public class BusinessAddress {

    @Expose
    @SerializedName("line1")
    @PropertyName("line1")
    public String line1;

    @Expose
    @SerializedName("line2")
    @PropertyName("line2")
    public String line2;

    @Expose
    @SerializedName("city")
    @PropertyName("city")
    public String city;

    @Expose
    @SerializedName("state")
    @PropertyName("state")
    public String state;

    @Expose
    @SerializedName("zip")
    @PropertyName("zip")
    public String zip;

    @Expose
    @SerializedName("country")
    @PropertyName("country")
    public String country;

    /**
     * The Realtime Database needs this no-argument constructor to create an instance before it
     * fills the fields.
     */
    public BusinessAddress() {
    }

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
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
