/*
 * Wraps a single tag's details, which Gson reads from the response's data key.
 */
package com.galraro.galraro.APILayer.Tags

import com.google.gson.annotations.SerializedName

data class TagDetailsResponse(
    @SerializedName("data")
    var data: TagsData? = null
)
