/*
 * Reads a LoyaltyOffer from JSON. An array in the offer's place becomes an empty offer whose
 * fields are all null, and any other element is handed to a private Gson.
 */
package com.galraro.galraro.APILayer.Loyalty;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class Loyalty_Offer_Deserializer implements JsonDeserializer<LoyaltyOffer> {
    private Gson gson;

    public Loyalty_Offer_Deserializer() {
        // This Gson has no custom adapters registered, so delegating to it never calls this
        // deserializer again. Pretty printing only changes output, and this class never writes
        // any.
        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();
        gson = builder.create();
    }

    @Override
    public LoyaltyOffer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {


        // An array in place of an offer object yields an empty offer
        if (json.isJsonArray()) {
            return new LoyaltyOffer();

        } else {
            return gson.fromJson(json, typeOfT);
        }
    }
}
