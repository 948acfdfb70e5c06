/*
 * Tag list response; data starts empty and its entries may be null.
 */
package com.galraro.galraro.APILayer.Tags

import com.google.gson.annotations.SerializedName

data class TagsResponse(
        @SerializedName("data")
        var data: ArrayList<TagsData?> = ArrayList()
)
