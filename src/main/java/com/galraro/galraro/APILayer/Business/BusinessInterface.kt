/*
 * Retrofit endpoints for nearby businesses, one business's children, and adding or removing a
 * favourite; each suspends and returns the raw Response, so non-2xx statuses come back
 * unsuccessful instead of throwing.
 */
package com.galraro.galraro.APILayer.Business

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BusinessInterface {
    /**
     * Retrofit omits null query values, so null coordinates are left out of the URL.
     */
    @GET("https://api.shop.example/consumer/v2/businesses")
    suspend fun getBusinessDataAsync(
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): Response<GetBusinessesData>


    @GET("https://api.shop.example/consumer/v2/businesses/{business_id}")
    suspend fun getChildBusinessDataAsync(
        @Path("business_id") businessID: Int?,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): Response<GetChildBusinessesData>


    /**
     * Retrofit rejects a null path value, so businessID must be set here.
     */
    @POST("https://api.shop.example/consumer/v2/businesses/{business_id}/favourite")
    suspend fun createFavouriteBusinessAsync(
        @Path("business_id") businessID: Int?
    ): Response<FavouriteBusinessResponse>

    @DELETE("https://api.shop.example/consumer/v2/businesses/{business_id}/favourite")
    suspend fun deleteFavouriteBusinessAsync(
        @Path("business_id") businessID: Int?
    ): Response<Any>


}
