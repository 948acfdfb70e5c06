/*
 * Declares the menu GET for a business.
 */
package com.galraro.galraroK.api.interfaces

import com.galraro.galraroK.model.menu.GetMenuResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface MenuInterface {
    /**
     * This relative path is resolved against the Retrofit base URL. orderType and orderDatetime
     * are dropped from the query when null.
     */
    @GET("menu")
    suspend fun getMenuAsync(
        @Query("business_id") businessId: Int,
        @Query("order_type") orderType: String?,
        @Query("order_datetime") orderDatetime: String?
    ): Response<GetMenuResponse>
}
