/*
 * Sends a caller-built JSON body to the promo code service and returns that service's result.
 */
package com.galraro.galraroK.repository.Account

import com.google.gson.JsonObject
import com.galraro.galraroK.api.ApiFactory

object PromoCodeRepository{

    suspend fun applyPromoCodeAsync(body: JsonObject) =
        ApiFactory.promoCodeService.applyPromoCodeAsync(body)
}
