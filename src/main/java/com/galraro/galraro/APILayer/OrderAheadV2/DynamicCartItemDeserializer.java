/*
 * Turns a cart item JSON object into a DynamicCombo or a DynamicProduct, depending on which id key
 * it carries. A new plain Gson does the inner parse, so this deserializer is not applied again to
 * the result.
 */
package com.galraro.galraro.APILayer.OrderAheadV2;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo;
import com.galraro.galraro.Pojo.OrderAhead.DynamicCartItem;
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;

import java.lang.reflect.Type;

public class DynamicCartItemDeserializer implements JsonDeserializer<DynamicCartItem> {
    @Override
    public DynamicCartItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json != null) {
            DynamicCartItem cartItem = null;
            JsonObject jObject = json.getAsJsonObject();
            // comboId is checked first, so an object that has both comboId and productID becomes a
            // DynamicCombo.
            if (jObject.has("comboId")){
                cartItem = new Gson().fromJson(jObject, DynamicCombo.class);
                return cartItem;
            }else if (jObject.has("productID")){
                cartItem = new Gson().fromJson(jObject,DynamicProduct.class);
                return cartItem;
            }
        }
        // Null input, or an object with neither key, gives null rather than an exception.
        return null;
    }
}
