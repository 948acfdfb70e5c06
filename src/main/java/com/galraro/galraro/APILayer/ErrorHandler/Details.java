/*
 * Gson model of an error's details: one invalid-change message and a list of cart-change strings.
 */
package com.galraro.galraro.APILayer.ErrorHandler;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Details {

    @SerializedName("invalid_change")
    @Expose
    private String invalidChange;

    @SerializedName("cart_changes")
    @Expose
    private ArrayList<String> cartChangesList;

    /**
     * Starts the list empty so it is not null when the JSON has no "cart_changes" key.
     */
    public Details() {
        cartChangesList = new ArrayList<>();
    }

    public ArrayList<String> getCartChangesList() {
        return cartChangesList;
    }

    public String getInvalidChange() {
        return invalidChange;
    }
}
