/*
 * Retrofit service for one order; returning Response keeps HTTP errors from throwing, so the
 * caller reads isSuccessful and the error body itself.
 */
package com.galraro.galraro.APILayer.Order

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface OrderInterface {

    /**
     * One of the customer's orders with its products, totals and addresses; the absolute URL
     * overrides the base URL.
     */
    @GET("https://api.orders.example/consumer/v2/orders/{order_id}")
    suspend fun getSingleOrderAsync(@Path("order_id") orderId: Int): Response<GetSingleOrderResponse>
}
