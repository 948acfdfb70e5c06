/*
 * Retrofit interface that posts a payment-code request to one absolute endpoint, either as a
 * callback-style Call or as a suspend function returning the raw Response.
 */
package com.galraro.galraro.APILayer.PaymentCode

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PaymentCodeInterface {
     @POST("https://api.payments.example/consumer/v2/payment-code")
    fun getPaymentCode(@Body request: PaymentCodeRequest): Call<PaymentCodeResponse>
     @POST("https://api.payments.example/consumer/v2/payment-code")
     suspend fun getInAppPaymentCodeAsync(@Body request: PaymentCodeRequest): Response<PaymentCodeResponse>
}
