/*
 * Declares suspend Retrofit calls for one combo, for the combo list of a business at an order type
 * and time, and for the product details of a business.
 */
package com.galraro.galraro.APILayer.Combo

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ComboInterface {

    @GET("https://api.orders.example/consumer/v2/combos/{combo_id}")
    suspend fun getComboAsync(
        @Path("combo_id") comboId: Int?,
        @Query("business_id") businessId: Int?
    ): Response<NYIndividualCombo>


    @GET("https://api.orders.example/consumer/v2/combos")
    suspend fun getCombosProductAsync(
        @Query("business_id") businessId: Int?,
        @Query("order_type") orderType: String?,
        @Query("order_datetime") orderDatetime: String?
    ): Response<OAComboData>


    @GET("https://api.orders.example/consumer/v2/products")
    suspend fun getIndividualComboProductsAsync(
        @Query("business_id") businessId: Int?,
        @Query("products[]") products: ArrayList<Int>?
    ): Response<GetProductsResponse>

}
