/*
 * Gson model of a business's descriptive details; all fields are mutable, and only displayName is
 * non-null without a default, so code building one must supply it.
 */
package com.galraro.galraro.APILayer.Business

import com.google.gson.annotations.SerializedName

data class BusinessDetail(
    @SerializedName("id") var businessID: Int? = null,
    @SerializedName("timezone") var timezone: String? = null,
    @SerializedName("website_url") var websiteUrl: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("display_name") var displayName: String,
    @SerializedName("neighbourhood") var neighbourhood: String? = null,
)
