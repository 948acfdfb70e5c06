/*
 * Retrofit service that validates a cart promo code with one POST request.
 */
package com.galraro.galraro.Interface

import com.galraro.galraroK.model.promocode.PromoCodeRequest
import com.galraro.galraroK.model.promocode.PromoCodeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CartPromoCodeInterface {

    /**
     * The absolute URL overrides the Retrofit base URL, and Response lets callers read non-success
     * statuses without an exception.
     */
    @POST("https://api.ordering-service.example/consumer/v2/offer/validate_code")
    suspend fun applyPromoCodeAsync(
        @Body request: PromoCodeRequest?
    ): Response<PromoCodeResponse>
}
