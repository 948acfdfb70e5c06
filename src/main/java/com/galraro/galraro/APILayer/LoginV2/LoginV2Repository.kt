/*
 * Passes calls straight through to the login service held by ApiFactory. Each method forwards the
 * request unchanged and returns the raw Response, so callers must check for success and a possibly
 * null body themselves.
 */
package com.galraro.galraro.APILayer.LoginV2

import com.galraro.galraroK.api.ApiFactory
import retrofit2.Response

object LoginV2Repository {
    suspend fun passwordLessLoginAsync(loginRequest: LoginV2Request): Response<LoginV2Response> {
        return ApiFactory.loginV2Service.passwordLessLoginAsync(loginRequest)
    }
    suspend fun loginAsync(loginRequest: LoginV2Request): Response<LoginV2Response> {
        return ApiFactory.loginV2Service.loginAsync(loginRequest)
    }
    suspend fun verifyCodeAsync(loginRequest: LoginV2Request.VerifyCode): Response<LoginV2Response> {
        return ApiFactory.loginV2Service.verifyCodeAsync(loginRequest)
    }
}
