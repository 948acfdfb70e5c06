/*
 * Gson fills data from the answer; when the "data" key is missing the list stays null rather than
 * empty, so getData can return null.
 */
package com.galraro.galraro.APILayer.PastOrders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galraro.galraro.APILayer.Order.Order;

import java.util.ArrayList;

/**
 * The customer's past orders, newest first, under "data".
 */
public class OAV2_PastOrders_Response {

    @Expose
    @SerializedName("data")
    private ArrayList<Order> data;

    public ArrayList<Order> getData() {
        return data;
    }
}
