/*
 * Loads past orders with a parameterless suspend call to ApiFactory.pastOrdersService and returns
 * the Retrofit Response untouched.
 */
package com.galraro.galraroK.repository.pastorder

import com.galraro.galraroK.api.ApiFactory
import com.galraro.galraroK.model.pastorder.GetPastOrdersResponse
import retrofit2.Response

object PastOrderRepository {
    suspend fun getPastOrdersAsync(): Response<GetPastOrdersResponse> {
        return ApiFactory.pastOrdersService.getPastOrdersAsync()
    }
}
