/*
 * Suspend call for past orders; the Response wrapper gives the HTTP status along with the parsed
 * body.
 */
package com.galraro.galraroK.api.interfaces

import com.galraro.galraroK.model.pastorder.GetPastOrdersResponse
import retrofit2.Response
import retrofit2.http.GET

interface PastOrderInterface {
    @GET("https://api.vendor.example/consumer/v2/orders")
    suspend fun getPastOrdersAsync(): Response<GetPastOrdersResponse>
}
