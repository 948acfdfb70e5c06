/*
 * Gson model of an offer's eligibility rules: lists of product, variant and discounted-variant ids
 * plus a SKU string, each bound to a snake_case JSON key.
 */
package com.galraro.galraro.APILayer.Offers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Conditions {
    @Expose
    @SerializedName("eligible_products")
    private ArrayList<Integer> eligibleProducts = new ArrayList<>();

    @Expose
    @SerializedName("eligible_variants")
    private ArrayList<Integer> eligibleVariants = new ArrayList<>();

    @Expose
    @SerializedName("discounted_variants")
    private ArrayList<Integer> discountedVariants = new ArrayList<>();

    @Expose
    @SerializedName("eligible_skus")
    private String eleigibleSkus;

    public String getEleigibleSkus() {
        return eleigibleSkus;
    }

    public void setEleigibleSkus(String eleigibleSkus) {
        this.eleigibleSkus = eleigibleSkus;
    }

    public ArrayList<Integer> getEligibleProducts() {
        return eligibleProducts;
    }

    public ArrayList<Integer> getEligibleVariants() {
        return eligibleVariants;
    }

    /**
     * Gson can assign null when the JSON holds an explicit null, so this getter substitutes a
     * fresh empty list; the other two list getters return the field as it is.
     */
    public ArrayList<Integer> getDiscountedVariants() {
        return discountedVariants == null ? new ArrayList<>() : discountedVariants;
    }
}
