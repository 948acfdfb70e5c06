/*
 * Lets Gson accept an offer that arrives either as a JSON object or as a JSON array. An array
 * becomes a LoyaltyOffer with both fields null. An object is decoded by a separate Gson instance.
 */
package com.galraro.galraroK.model.loyalty

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.newrelic.agent.android.instrumentation.Instrumented
import java.lang.reflect.Type

@Instrumented
class LoyaltyOfferDeserializer : JsonDeserializer<LoyaltyOffer> {

    /**
     * This Gson instance has no adapters registered, so fromJson does not come back into this
     * deserializer. Pretty printing affects only output.
     */
    private val gSon = GsonBuilder().setPrettyPrinting().create()

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement,
                             typeOfT: Type,
                             context: JsonDeserializationContext
    ): LoyaltyOffer {

        // Anything that is not an array, such as a primitive, goes to fromJson, which throws if it
        // cannot map the element to typeOfT.
        return if (json.isJsonArray) {
            // an array carries no offer; return an empty one
            return LoyaltyOffer(null, null)
        } else {
            // deserialize it normally; it is an object
            gSon.fromJson(json, typeOfT)
        }
    }
}
