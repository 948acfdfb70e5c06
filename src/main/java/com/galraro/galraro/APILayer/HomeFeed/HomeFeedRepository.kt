/*
 * Thin suspend wrapper over ApiFactory.homeFeedService; network failures are thrown to the caller
 * rather than caught here.
 */
package com.galraro.galraro.APILayer.HomeFeed

import com.galraro.galraroK.api.ApiFactory
import retrofit2.Response

/**
 * Pass-through to the home feed service; HTTP errors come back inside the Response.
 */
object HomeFeedRepository {

    suspend fun getHomeFeedBasedOnBusinessIdAsync(businessId: Int?): Response<HomeFeedData> {
        return ApiFactory.homeFeedService.getHomeFeedBasedOnBusinessIdAsync(businessId)
    }
}
