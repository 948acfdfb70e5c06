/*
 * Declares calls that read and update the customer's loyalty data and fetch loyalty history and
 * points programs.
 */
package com.galraro.galraroK.api.interfaces

import com.galraro.galraroK.model.loyalty.LoyaltyCardsPPOSystemData
import com.galraro.galraroK.model.loyalty.LoyaltyHistoryData
import com.galraro.galraroK.model.loyalty.LoyaltyModel
import com.galraro.galraroK.model.loyalty.LoyaltyRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LoyaltyInterface {
    /**
     * Three methods share this URL: a plain GET, a GET filtered by business, and a POST with a
     * LoyaltyRequest body. All three return LoyaltyModel.
     */
    @GET("https://api.brand.example/consumer/v2/customer/loyalty")
    suspend fun getLoyaltyAsync(): Response<LoyaltyModel>

    @POST("https://api.brand.example/consumer/v2/customer/loyalty")
    suspend fun postLoyaltyAsync(
        @Body body: LoyaltyRequest
    ): Response<LoyaltyModel>

    /**
     * A null business_id is left out of the query string, so the call then requests the same URL
     * as getLoyaltyAsync.
     */
    @GET("https://api.brand.example/consumer/v2/customer/loyalty")
    suspend fun getLoyaltyBasedOnBusinessIdAsync(
        @Query("business_id") business_id: Int?
    ): Response<LoyaltyModel>

    @GET("https://api.brand.example/consumer/v2/customers/loyalty/history")
    suspend fun getLoyaltyHistoryAsync(): Response<LoyaltyHistoryData>

    /**
     * Points programs come from a separate top-level path and are parsed as
     * LoyaltyCardsPPOSystemData.
     */
    @GET("https://api.brand.example/consumer/v2/points-programs")
    suspend fun getLoyaltyPPODataAsync(): Response<LoyaltyCardsPPOSystemData>
}
