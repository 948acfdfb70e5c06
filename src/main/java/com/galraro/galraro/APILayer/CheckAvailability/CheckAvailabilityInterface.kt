/*
 * Declares the Retrofit GET that looks up, by the product ID placed in the URL path, the
 * businesses that offer that product.
 */
package com.galraro.galraro.APILayer.CheckAvailability

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface CheckAvailabilityInterface {

    @GET("https://api.orders.example/consumer/v2/products/{product_id}/businesses")
    fun checkAvailabilityOfProductForBusiness(@Path("product_id") productID: Int): Call<CheckAvailabilityResponse>

}
