/*
 * Passes a registration request to the Retrofit service held by ApiFactory and returns its
 * response unchanged, adding no handling of its own.
 */
package com.galraro.galraro.APILayer.RegistrationV2

import com.galraro.galraro.APILayer.LoginV2.LoginV2Response
import com.galraro.galraroK.api.ApiFactory
import retrofit2.Response

object RegistrationRepository {

    suspend fun registrationAsync(request: RegistrationRequest): Response<LoginV2Response> {
        return ApiFactory.registrationService.registrationCustomerAsync(request)
    }
}
