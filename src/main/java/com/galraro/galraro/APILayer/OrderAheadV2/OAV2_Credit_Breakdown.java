/*
 * Gson model of one credit line; the amount arrives and stays a string, so anything adding credits
 * up has to parse it first, and a missing key leaves it null.
 */
package com.galraro.galraro.APILayer.OrderAheadV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One credit line of a validated cart or an order total: its name and the amount it takes off.
 */
public class OAV2_Credit_Breakdown {
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("amount")
    private String amount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
