/*
 * Retrofit suspend calls for stored payment methods, the Google Pay merchant configuration, a
 * PayPal client token, and buying or reloading digital gift cards. Each returns a Response, so
 * callers can check the HTTP status before using the body. Adding a card returns the same
 * PaymentDataResponse type as listing the methods.
 */
package com.galraro.galraroK.api.interfaces

import com.galraro.galraro.Pojo.CommonResponseModel
import com.galraro.galraroK.model.payment.AddPaymentCardRequest
import com.galraro.galraroK.model.payment.CreateOrReloadGiftCardRequest
import com.galraro.galraroK.model.payment.MerchantIDResponse
import com.galraro.galraroK.model.payment.PaymentDataResponse
import com.galraro.galraroK.model.payment.PaypalClientTokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentInterface {

    @GET("https://api.vendor.example/consumer/v2/payment-methods")
    suspend fun getPaymentMethodsAsync(): Response<PaymentDataResponse>

    /**
     * The type query is fixed in the URL, and Retrofit appends business_id after it. For business
     * 12 this gives ?type=google_pay&business_id=12.
     */
    @GET("https://api.vendor.example/consumer/v2/payment/config?type=google_pay")
    suspend fun getMerchantIDAsync(@Query("business_id") business_id: Int): Response<MerchantIDResponse>

    @POST("https://api.vendor.example/consumer/v2/payment-methods")
    suspend fun addPaymentCardAsync(@Body body: AddPaymentCardRequest?): Response<PaymentDataResponse>

    /**
     * The id is put into the path. If id is null, Retrofit throws an IllegalArgumentException and
     * does not send the request. The same applies to the default call below.
     */
    @DELETE("https://api.vendor.example/consumer/v2/payment-methods/{id}")
    suspend fun deletePaymentMethodAsync(@Path("id") id: String?): Response<CommonResponseModel>

    @POST("https://api.vendor.example/consumer/v2/payment-methods/{id}/default")
    suspend fun setDefaultPaymentMethodAsync(@Path("id") id: String?): Response<CommonResponseModel>

    @POST("https://api.vendor.example/consumer/v2/payment-methods/client-token")
    suspend fun postPaypalClientTokenMethodsAsync(): Response<PaypalClientTokenResponse>

    /**
     * This path is relative, so it resolves against the Retrofit base URL. Buying and reloading a
     * gift card use the same request type.
     */
    @POST("gift-cards/buy")
    suspend fun createDigitalGiftCardAsync(@Body body: CreateOrReloadGiftCardRequest?): Response<CommonResponseModel>

    @POST("gift-cards/reload")
    suspend fun reloadDigitalGiftCardSync(@Body body: CreateOrReloadGiftCardRequest?): Response<CommonResponseModel>
}
