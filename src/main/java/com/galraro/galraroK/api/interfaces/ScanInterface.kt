/*
 * Submits a payment code request as a suspend call and returns the server's payment code response
 * wrapped in a Retrofit Response.
 */
package com.galraro.galraroK.api.interfaces

import com.galraro.galraro.APILayer.PaymentCode.PaymentCodeRequest
import com.galraro.galraro.APILayer.PaymentCode.PaymentCodeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ScanInterface {

    @POST("https://api.vendor.example/consumer/v2/payment-code")
    suspend fun applyPaymentCodeAsync(@Body body: PaymentCodeRequest): Response<PaymentCodeResponse>
}
