/*
 * Declares the login POST, which sends LoginRequest and returns LoginResponse.
 */
package com.galraro.galraroK.api.interfaces

import com.galraro.galraroK.api.login.LoginRequest
import com.galraro.galraroK.api.login.LoginResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginInterface {
    /**
     * This uses an absolute URL on a different host from the other interfaces, so the Retrofit
     * base URL does not apply.
     */
    @POST("https://api.payments.example/consumer/v2/consumer/v2/login")
    suspend fun loginAsync(
        @Body body: LoginRequest
    ): Response<LoginResponse>
}
