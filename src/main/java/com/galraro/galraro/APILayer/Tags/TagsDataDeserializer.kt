/*
 * Gson deserializer that picks the shape of a tags array from its first element and fills the
 * matching field of TagsDataCustomResponse.
 */
package com.galraro.galraro.APILayer.Tags

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class TagsDataDeserializer : JsonDeserializer<TagsDataCustomResponse?> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TagsDataCustomResponse {
        val response = TagsDataCustomResponse()
        // A non-array value or an empty array leaves both lists null, so tagsList yields an empty
        // list.
        if (json.isJsonArray) {
            val jsonArray = json.asJsonArray
            // Only the first element is checked, so [3, 7] becomes tagsIdList [3, 7] and later
            // elements must be of the same kind.
            if (jsonArray.size() > 0 && jsonArray[0].isJsonPrimitive && jsonArray[0].asJsonPrimitive.isNumber) {
                val tagsIdList = context.deserialize<ArrayList<Int>>(jsonArray, object : TypeToken<ArrayList<Int>>() {}.type)
                response.tagsIdList = tagsIdList
            } else if (jsonArray.size() > 0 && jsonArray[0].isJsonObject) {
                // An array such as [{"tag_id": 3}] lands here; an array starting with a string
                // matches neither branch.
                val tagsData = context.deserialize<ArrayList<TagsData>>(jsonArray, object : TypeToken<ArrayList<TagsData>>() {}.type)
                response.tagsDataList = tagsData
            }
        }
        return response
    }
}
