/*
 * Loads one product for a business. Every parameter is nullable, and Retrofit leaves null query
 * values out of the URL, so only the options that are supplied get sent.
 */
package com.galraro.galraroK.api.interfaces

import com.galraro.galraro.APILayer.OrderAheadV2.Menu.OAProductData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductInterface {

    @GET("https://api.vendor.example/consumer/v2/products/{product_id}")
    suspend fun getProductAsync(
        @Path("product_id") product_id: Int?,
        @Query("business_id") business_id: Int?,
        @Query("include") include: String?,
        @Query("variant_id") variant_id: Int?,
        @Query("default_customization") default_customization: Boolean?
    ): Response<OAProductData>
}
