/*
 * Names the request method and the request that an API error refers to.
 */
package com.galraro.galraroK.api

import com.google.gson.annotations.SerializedName

data class Source(
    val method: String,
    @SerializedName("http_request")
    val httpRequest: String
)
