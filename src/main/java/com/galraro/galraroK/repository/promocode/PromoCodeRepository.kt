/*
 * Applies a promo code by forwarding the request to ApiFactory.cartPromoCodeService and returning
 * its Retrofit Response, and a null request is passed on without a check.
 */
package com.galraro.galraroK.repository.promocode

import com.galraro.galraroK.api.ApiFactory
import com.galraro.galraroK.model.promocode.PromoCodeRequest
import com.galraro.galraroK.model.promocode.PromoCodeResponse
import retrofit2.Response

object PromoCodeRepository {
    suspend fun applyPromoCodeAsync(promoCodeRequest: PromoCodeRequest?): Response<PromoCodeResponse> {
        return ApiFactory.cartPromoCodeService.applyPromoCodeAsync(promoCodeRequest)
    }
}
