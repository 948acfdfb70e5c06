/*
 * Holds the payload for a phone-number change and turns it into a Gson JsonObject for the request
 * body. Only the two @Expose fields are serialized, under the snake_case names given by
 * @SerializedName.
 */
package com.galraro.galraro.APILayer.ChangePhoneNumber;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePhoneNumberPOJO {
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    @SerializedName("platform_id")
    @Expose
    private Integer platformId;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Integer getPlatformId() {
        return platformId;
    }

    public void setPlatformId(Integer platformId) {
        this.platformId = platformId;
    }

    /**
     * Serializes to a string and then reparses it into a tree. For example, "0123456789" with
     * platform 2 gives {"phone_number":"0123456789","platform_id":2}, and a null field is left out
     * because Gson omits nulls by default.
     */
    public JsonObject getChangePhoneNumberJSon() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        Gson gson = gsonBuilder.create();
        String JSONObject = gson.toJson(this, ChangePhoneNumberPOJO.class);
        JsonParser parser = new JsonParser();
        return (JsonObject) parser.parse(JSONObject);
    }
}
