/*
 * Declares a Retrofit POST that sends a coupon request as a raw JSON object body and expects a
 * CommonResponseModel back.
 */
package com.galraro.galraro.APILayer.promocode

import com.google.gson.JsonObject
import com.galraro.galraro.Pojo.CommonResponseModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface PromoCodeInterface {


    @POST("https://api.orderhub.example/consumer/v2/coupons/apply")
    fun applyPromoCode(@Body jsonObject: JsonObject): Call<CommonResponseModel>

}
