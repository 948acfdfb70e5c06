/*
 * Declares the Retrofit calls for the cart and checkout flow: validating the cart, fetching upsell
 * products and offers, and placing an order. Each suspend call returns the raw Response, so HTTP
 * error codes reach the caller as values instead of exceptions.
 */
package com.galraro.galraroK.api.interfaces

import com.galraro.galraro.APILayer.Offers.OffersModel
import com.galraro.galraro.APILayer.ProductUpSell.ProductUpSellResponse
import com.galraro.galraroK.model.cart.PlaceOrderRequest
import com.galraro.galraroK.model.cart.PlaceOrderResponse
import com.galraro.galraroK.model.cart.PlaceOrderWithGooglePayRequest
import com.galraro.galraroK.model.cart.ValidateCartRequest
import com.galraro.galraroK.model.cart.ValidateCartRequestForOffers
import com.galraro.galraroK.model.cart.ValidateCartResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CartInterface {

    @POST("https://api.brand.example/consumer/v2/orders")
    suspend fun placeOrderAsync(
        @Body body: PlaceOrderRequest
    ): Response<PlaceOrderResponse>

    /**
     * This posts to the same orders URL as placeOrderAsync. Only the request body class differs.
     */
    @POST("https://api.brand.example/consumer/v2/orders")
    suspend fun placeOrderWithGooglePayAsync(
        @Body body: PlaceOrderWithGooglePayRequest
    ): Response<PlaceOrderResponse>

    @POST("https://api.brand.example/consumer/v2/cart/validate")
    suspend fun validateCartAsync(
        @Body body: ValidateCartRequest
    ): Response<ValidateCartResponse>

    /**
     * The business ID travels as a query parameter, so businessId 12 requests
     * product-upsell?business_id=12.
     */
    @GET("https://api.brand.example/consumer/v2/product-upsell")
    suspend fun getProductUpSellAsync(
        @Query("business_id") businessId: Int
    ): Response<ProductUpSellResponse>

    /**
     * Offers are requested by posting the cart contents. The result is parsed as OffersModel, the
     * same type the account delete call returns.
     */
    @POST("https://api.brand.example/consumer/v2/offers")
    suspend fun getOffersWithCartProductAsync(
        @Body body: ValidateCartRequestForOffers
    ): Response<OffersModel>

}
