/*
 * Applies a promo code by posting a free-form Gson JsonObject, so the caller builds the request
 * fields itself.
 */
package com.galraro.galraroK.api.interfaces

import com.google.gson.JsonObject
import com.galraro.galraro.Pojo.AccountPromoCodeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PromoCodeInterface {

    @POST("https://api.vendor.example/consumer/v2/coupons/apply")
    suspend fun applyPromoCodeAsync(@Body body: JsonObject): Response<AccountPromoCodeResponse>
}
