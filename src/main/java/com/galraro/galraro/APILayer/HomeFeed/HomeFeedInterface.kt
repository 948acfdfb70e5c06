/*
 * Retrofit service for the home feed. A null businessId drops the query parameter, and a non-2xx
 * answer comes back in the Response instead of being thrown.
 */
package com.galraro.galraro.APILayer.HomeFeed

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface HomeFeedInterface {

    /**
     * The rows of the home screen for one business; the absolute URL overrides the base URL.
     */
    @GET("https://api.shop.example/consumer/v2/feed")
    suspend fun getHomeFeedBasedOnBusinessIdAsync(
        @Query("business_id") businessId: Int?
    ): Response<HomeFeedData>
}
