package com.galraro.galraroK.api.login

import com.google.gson.annotations.SerializedName

/**
 * Body of the login call: email and password, or a Facebook access token; the device location,
 * source and platform go along. Every field is optional and Gson leaves null ones out.
 */
class LoginRequest(
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,
    @SerializedName("source")
    val source: String? = null,
    @SerializedName("platform_id")
    val platformId: Int? = null,
    @SerializedName("device_token")
    val deviceToken: String? = null,
    @SerializedName("facebook")
    val facebook: Facebook? = null
)
