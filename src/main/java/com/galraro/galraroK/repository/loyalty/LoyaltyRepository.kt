/*
 * Forwards loyalty requests to ApiFactory.loyaltyService and returns Retrofit Responses: a summary
 * read with or without a business id, a post that answers with a LoyaltyModel, history, and card
 * data. The object keeps no state between calls.
 */
package com.galraro.galraroK.repository.loyalty

import com.galraro.galraroK.api.ApiFactory
import com.galraro.galraroK.model.loyalty.LoyaltyCardsPPOSystemData
import com.galraro.galraroK.model.loyalty.LoyaltyHistoryData
import com.galraro.galraroK.model.loyalty.LoyaltyModel
import com.galraro.galraroK.model.loyalty.LoyaltyRequest
import retrofit2.Response

object LoyaltyRepository {

    suspend fun getLoyaltyAsync(): Response<LoyaltyModel> {
        return ApiFactory.loyaltyService.getLoyaltyAsync()
    }

    suspend fun postLoyaltyAsync(loyaltyRequest: LoyaltyRequest?): Response<LoyaltyModel> {
        // The !! throws NullPointerException before any request is made when loyaltyRequest is
        // null, unlike the other nullable arguments in this file, which are passed through.
        return ApiFactory.loyaltyService.postLoyaltyAsync(loyaltyRequest!!)
    }

    suspend fun getLoyaltyBasedOnBusinessIdAsync(businessId: Int?): Response<LoyaltyModel> {
        // A null businessId is forwarded as is.
        return ApiFactory.loyaltyService.getLoyaltyBasedOnBusinessIdAsync(businessId)
    }

    suspend fun getLoyaltyHistoryAsync(): Response<LoyaltyHistoryData> {
        return ApiFactory.loyaltyService.getLoyaltyHistoryAsync()
    }

    suspend fun getLoyaltyCardsPPODataAsync(): Response<LoyaltyCardsPPOSystemData> {
        return ApiFactory.loyaltyService.getLoyaltyPPODataAsync()
    }
}
