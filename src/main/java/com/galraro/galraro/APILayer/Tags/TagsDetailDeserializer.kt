/*
 * Parses a tag's detail value, turning a JSON array into a TagDetails from its no-arg constructor
 * and any other value into TagDetails through a separate Gson.
 */
package com.galraro.galraro.APILayer.Tags

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.newrelic.agent.android.instrumentation.Instrumented
import java.lang.reflect.Type

@Instrumented
class TagsDetailDeserializer : JsonDeserializer<TagDetails?> {
    private val gson: Gson
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TagDetails {
        return if (json.isJsonArray) {
            TagDetails()
        } else {
            // The separate Gson has no custom deserializers registered, so this call does not come
            // back into this deserializer.
            gson.fromJson(json, typeOfT)
        }
    }

    init {
        gson = GsonBuilder().setPrettyPrinting().create()
    }
}
