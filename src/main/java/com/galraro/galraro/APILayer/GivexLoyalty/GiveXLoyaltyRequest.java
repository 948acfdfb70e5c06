/*
 * Builds the JSON body for a loyalty-account request: a loyalty number and a create flag,
 * serialized under "loyalty_number" and "create".
 */
package com.galraro.galraro.APILayer.GivexLoyalty;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class GiveXLoyaltyRequest {
    @SerializedName("loyalty_number")
    @Expose
    private String loyaltyNumber;

    @SerializedName("create")
    @Expose
    private Boolean createLoyaltyNumber;

    /**
     * The primitive create_account is boxed into the Boolean field, so that field is never null
     * once built here.
     */
    public GiveXLoyaltyRequest(String loyalty_number, boolean create_account) {
        this.loyaltyNumber = loyalty_number;
        this.createLoyaltyNumber = create_account;
    }

    public String getLoyaltyNumber() {
        return loyaltyNumber;
    }

    public Boolean getCreateLoyaltyNumber() {
        return createLoyaltyNumber;
    }

    public JsonObject sendLoyaltyData() {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();

        String userJson = !(gson instanceof Gson)
                ? gson.toJson(this, GiveXLoyaltyRequest.class) : GsonInstrumentation.toJson(gson, this, GiveXLoyaltyRequest.class);
        JsonParser parser = new JsonParser();
        return (JsonObject) parser.parse(userJson);
    }
}
