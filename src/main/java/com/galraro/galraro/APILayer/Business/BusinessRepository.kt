/*
 * Passes calls straight through to the business Retrofit service held by ApiFactory, with no
 * caching, mapping or error handling.
 */
package com.galraro.galraro.APILayer.Business

import com.galraro.galraroK.api.ApiFactory

import retrofit2.Response

object BusinessRepository {

    /**
     * Coordinates are non-null here, unlike the service, so the request always carries both query
     * values.
     */
    suspend fun getBusinessDataAsync(
        latitude: Double,
        longitude: Double
    ): Response<GetBusinessesData> {
        return ApiFactory.businessService.getBusinessDataAsync(latitude, longitude)
    }

    suspend fun getChildBusinessDataAsync(
        businessID: Int?,
        latitude: Double,
        longitude: Double
    ): Response<GetChildBusinessesData> {
        return ApiFactory.businessService.getChildBusinessDataAsync(businessID, latitude, longitude)
    }

    /**
     * businessID stays nullable here, and Retrofit rejects a null path value when the call is
     * made.
     */
    suspend fun createFavouriteBusinessAsync(businessID: Int?): Response<FavouriteBusinessResponse> {
        return ApiFactory.businessService.createFavouriteBusinessAsync(businessID)
    }

    suspend fun deleteFavouriteBusinessAsync(businessID: Int?): Response<Any> {
        return ApiFactory.businessService.deleteFavouriteBusinessAsync(businessID)
    }


}
