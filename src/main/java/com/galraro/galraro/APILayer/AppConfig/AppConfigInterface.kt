/*
 * Retrofit call that fetches the consumer configuration from an absolute URL, with source and
 * platform_id sent as query parameters.
 */
package com.galraro.galraro.APILayer.AppConfig

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AppConfigInterface {

    @GET("https://api.ordering.example/consumer/v2/config")
    suspend fun getConfigAsync(
        @Query("source") source: String,
        @Query("platform_id") platform_id: Int
    ): Response<AppConfigurationResponse>
}
