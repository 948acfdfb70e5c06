package com.galraro.galraroK.api

/**
 * The "jsonapi" object of an API answer.
 */
data class JsonApi(
    val version: String?
)
