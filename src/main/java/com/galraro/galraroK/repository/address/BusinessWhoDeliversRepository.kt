/*
 * Two suspend calls on two separate ApiFactory services, each returning the raw Retrofit Response.
 * The first lists the businesses that deliver to an address; the second fetches order settings for
 * a delivery.
 */
package com.galraro.galraroK.repository.address

import com.galraro.galraro.APILayer.Addresses.GetOrderSettings
import com.galraro.galraroK.api.ApiFactory
import com.galraro.galraroK.model.adderss.BusinessesWhoDeliverResponse
import com.galraro.galraroK.model.adderss.GetBusinessWhoDeliversRequest
import com.galraro.galraroK.model.adderss.MarketPlaceDeliveryOrderSettingRequest
import retrofit2.Response

/**
 * Pass-through to the marketplace services: which businesses deliver to an address, and the
 * delivery order settings of the business chosen among them.
 */
object BusinessWhoDeliversRepository {

    suspend fun getBusinessWhoDeliversAsync(
        body: GetBusinessWhoDeliversRequest
    ): Response<BusinessesWhoDeliverResponse> {
        return ApiFactory.businessWhoDeliversService.getBusinessWhoDeliversAsync(body)
    }

    /**
     * customerAddressId may be null and is passed through unchanged, together with the body, to
     * markerPlaceOrderSettingService.
     */
    suspend fun getMarketPlaceDeliveryOrderSettingAsync(
        customerAddressId: Int?,
        body: MarketPlaceDeliveryOrderSettingRequest
    ): Response<GetOrderSettings> {
        return ApiFactory.markerPlaceOrderSettingService.getOrderSettingsForMarketPlaceDeliveryAsync(customerAddressId, body)
    }
}
