/*
 * Declares GET calls for a business's order settings, order time slots, future ordering hours and
 * special hours. Three methods hit the same settings URL and differ only in the query parameters
 * they send. Each returns the raw Response, so the caller checks success before reading the body.
 */
package com.galraro.galraroK.api.interfaces

import com.galraro.galraro.APILayer.Addresses.GetOrderSettings
import com.galraro.galraro.APILayer.Business.SpecialHours
import com.galraro.galraro.APILayer.OrderSetting.FutureOrderingHoursResponse
import com.galraro.galraroK.model.orderSetting.OrderTimeSlotsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface OrderSettingInterface {

    @GET("https://api.brand.example/consumer/v2/order/settings")
    suspend fun getOrderSettingsForBusinessAsync(
        @Query("business_id") businessId: Int
    ): Response<GetOrderSettings>

    /**
     * A null customerAddressId drops the parameter, leaving the settings URL with no query.
     */
    @GET("https://api.brand.example/consumer/v2/order/settings")
    suspend fun getOrderSettingsForDeliveryAsync(
        @Query("customer_address_id") customerAddressId: Int?
    ): Response<GetOrderSettings>

    /**
     * The options entries follow business_id in the map's insertion order, which LinkedHashMap
     * keeps. For example, business 5 with {key=value} gives ?business_id=5&key=value.
     */
    @GET("https://api.brand.example/consumer/v2/order/settings")
    suspend fun getOrderSettingsForDropOffBusinessAsync(
        @Query("business_id") businessId: Int,
        @QueryMap options: LinkedHashMap<String, String>
    ): Response<GetOrderSettings>

    /**
     * This relative path resolves against the Retrofit base URL, unlike its absolute neighbours.
     * Business 9 gives businesses/9/order-time-slots with the date and order_type query
     * parameters.
     */
    @GET("businesses/{business_id}/order-time-slots")
    suspend fun getOrderingTimeSlotsAsync(
        @Path("business_id") businessId: Int,
        @Query("date") requestDate: String,
        @Query("order_type") orderType: String
    ): Response<OrderTimeSlotsResponse>

    @GET("https://api.brand.example/consumer/v2/businesses/{business_id}/ordering-hours")
    suspend fun getFutureOrderingHoursAsync(
        @Path("business_id") businessId: Int,
        @Query("date") requestDate: String
    ): Response<FutureOrderingHoursResponse>

    /**
     * Ordering hours and special hours take the same business path and date query. They differ
     * only in the path suffix and the response type.
     */
    @GET("https://api.brand.example/consumer/v2/businesses/{business_id}/special-hours")
    suspend fun getSpecialHoursAsync(
        @Path("business_id") businessId: Int,
        @Query("date") requestDate: String
    ): Response<SpecialHours>
}
