package com.galraro.galraro.APILayer.LoginV2

import com.google.gson.annotations.SerializedName
import com.galraro.galraroK.api.login.LoginResponse

data class LoginV2Response(
    @SerializedName("data")
    val loginResponse: LoginResponse?
    ) {
    /**
     * Returns an empty string when data or the token is missing, so callers can't tell absent from
     * empty.
     */
    fun getToken(): String {
        return loginResponse?.token ?: ""
    }

    fun getStatus(): String {
        return loginResponse?.status ?: ""
    }

    fun getPhoneNumber(): String {
        return loginResponse?.phoneNumber ?: ""
    }
}
