/*
 * Retrofit suspend call that posts a LoginV2Request to the absolute sessions URL. Non-2xx answers
 * come back in the Response, and network failures are thrown.
 */
package com.galraro.galraro.APILayer.LoginV2

import com.galraro.galraro.APILayer.AnonymousSession.AnonymousLoginResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The guest session service of the new stack: the request carries the source and platform (see
 * LoginV2Request.loginV2AnonymousRequest) and the answer holds the session token.
 */
interface AnonymousSession {

    @POST("https://api.payments.example/consumer/v2/sessions")
    suspend fun createAnonymousSession(@Body requestBody: LoginV2Request): Response<AnonymousLoginResponse>
}
