/*
 * One tag parsed by Gson, plus a local selection flag.
 */
package com.galraro.galraro.APILayer.Tags

import com.google.gson.annotations.SerializedName

data class TagsData(
    @SerializedName("tag_id")
    var tagId: Int,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("detail")
    val detail: TagDetails? = null
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; Java code sees
     * getSelected().
     */
    @get:JvmName("getSelected")
    var isSelected = false
}
