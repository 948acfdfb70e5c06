/*
 * Declares the Retrofit endpoint that posts a registration request as the JSON body and returns
 * the raw response, typed with the login payload.
 */
package com.galraro.galraro.APILayer.RegistrationV2

import com.galraro.galraro.APILayer.LoginV2.LoginV2Response
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RegistrationInterface {

    @POST ("https://api.shop.example/consumer/v2/registration")
    suspend fun registrationCustomerAsync(
        @Body request: RegistrationRequest
    ): Response<LoginV2Response>
}
