/*
 * Declares the Retrofit endpoints for the v2 consumer login flow: password login, passwordless
 * login and code verification. Each one posts a JSON body and decodes the reply into a
 * LoginV2Response. The absolute URLs in the annotations replace any base URL the Retrofit instance
 * was built with.
 */
package com.galraro.galraro.APILayer.LoginV2

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginV2Interface {

    /**
     * This variant returns a Call, and nothing is sent until the caller runs execute or enqueue on
     * it.
     */
    @POST("https://api.orderapp.example/consumer/v2/login")
    fun login(@Body loginRequest: LoginV2Request): Call<LoginV2Response>

    @POST("https://api.orderapp.example/consumer/v2/login")
    suspend fun loginAsync(@Body loginRequest: LoginV2Request): Response<LoginV2Response>

    @POST("https://api.orderapp.example/consumer/v2/login-passwordless")
    suspend fun passwordLessLoginAsync(@Body loginRequest: LoginV2Request): Response<LoginV2Response>

    @POST("https://api.orderapp.example/consumer/v2/login/verify-code")
    suspend fun verifyCodeAsync(@Body loginRequest: LoginV2Request.VerifyCode): Response<LoginV2Response>


    companion object {
        const val LOGIN_REQUEST: String = "LOGIN_REQUEST"
        const val AUTO_LOGIN_REQUEST: String = "AUTO_LOGIN_REQUEST"
        const val LOGIN_WITH_FB_REQUEST: String = "LOGIN_WITH_FB_REQUEST"
        const val LOGIN_WITH_FB_REQUEST_TYPE: String = "facebook"
        const val LOGIN_CONFIRMED: String = "CONFIRMED"
        const val LOGIN_UNCONFIRMED: String = "UNCONFIRMED"
    }
}
