/*
 * Builds the JSON body for buying or reloading a gift card: callers set the amount and the reload
 * payment method, then getJson writes the object with Gson and parses that text back into a
 * JsonObject.
 */
package com.galraro.galraro.APILayer.Cards;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BuyOrReloadGiftCardObject {

    @SerializedName("amount")
    @Expose
    private Integer amount = null;
    @SerializedName("reload_payment_method_id")
    @Expose
    private Integer reload_payment_method_id = null;

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setReload_payment_method_id(Integer reload_payment_method_id) {
        this.reload_payment_method_id = reload_payment_method_id;
    }

    public JsonObject getJson() {
        JsonParser parser = new JsonParser();
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Only @Expose fields are written, and Gson skips null fields by default, so an unset
        // field is left out rather than sent as null.
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        Gson gson = gsonBuilder.create();
        String JSONObject = gson.toJson(this, BuyOrReloadGiftCardObject.class);
        return (JsonObject) parser.parse(JSONObject);
    }

}
