/*
 * Wraps the JSON data object and exposes token, status and phoneNumber as non-null strings, giving
 * "" when data or the field is null.
 */
package com.galraro.galraro.APILayer.LoginV2

import com.google.gson.annotations.SerializedName

data class LoginV2Response(
    @SerializedName("data")
    val loginResponse: LoginResponse?
    ) {
    val token: String
        get() = loginResponse?.token ?: ""

    val status: String
        get() = loginResponse?.status ?: ""

    val phoneNumber: String
        get() = loginResponse?.phoneNumber ?: ""
}
