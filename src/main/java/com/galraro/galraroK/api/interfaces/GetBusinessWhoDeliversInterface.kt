/*
 * Declares calls that find the businesses delivering to an address and fetch delivery order
 * settings for a marketplace order.
 */
package com.galraro.galraroK.api.interfaces

import com.galraro.galraro.APILayer.Addresses.GetOrderSettings
import com.galraro.galraroK.model.adderss.BusinessesWhoDeliverResponse
import com.galraro.galraroK.model.adderss.GetBusinessWhoDeliversRequest
import com.galraro.galraroK.model.adderss.MarketPlaceDeliveryOrderSettingRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface GetBusinessWhoDeliversInterface {
    @POST("https://api.brand.example/consumer/v2/order/delivery-addresses")
    suspend fun getBusinessWhoDeliversAsync(
        @Body body: GetBusinessWhoDeliversRequest
    ): Response<BusinessesWhoDeliverResponse>

    /**
     * customer_address_id is omitted from the query when null. The same settings URL is read with
     * GET in OrderSettingInterface and posted to with guest bodies in GuestCheckoutInterface.
     */
    @POST("https://api.brand.example/consumer/v2/order/settings")
    suspend fun getOrderSettingsForMarketPlaceDeliveryAsync(
        @Query("customer_address_id") customerAddressId: Int?,
        @Body body: MarketPlaceDeliveryOrderSettingRequest
    ): Response<GetOrderSettings>
}
