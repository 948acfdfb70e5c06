package com.galraro.galraroK.repository

import com.galraro.galraroK.api.ApiFactory

import java.util.LinkedHashMap

/**
 * Stateless pass-through to the order setting service; each call suspends until the API call
 * returns.
 */
object OrderSettingRepository {

    //Get Specific Order Settings for Delivery.
    suspend fun getOrderSettingsForDeliveryAsync(id:Int?) =
        ApiFactory.orderSettingService.getOrderSettingsForDeliveryAsync(id)

    //Get Specific Order Settings for Business.
    suspend fun getOrderSettingsForBusinessAsync(businessId:Int) =
        ApiFactory.orderSettingService.getOrderSettingsForBusinessAsync(businessId)

    //Get Specific Order Settings for Drop-off Business.
    suspend fun getOrderSettingsForDropOffBusinessAsync(businessId:Int,queryParams: LinkedHashMap<String, String>) =
        ApiFactory.orderSettingService.getOrderSettingsForDropOffBusinessAsync(businessId,queryParams)

    //Get Future ordering hours.
    suspend fun getFutureOrderingHoursAsync(businessId:Int,orderType: String) =
        ApiFactory.orderSettingService.getFutureOrderingHoursAsync(businessId,orderType)

    //Get special hours.
    suspend fun getSpecialHoursAsync(businessId:Int,orderType: String) =
        ApiFactory.orderSettingService.getSpecialHoursAsync(businessId,orderType)

    //Get order time slots.
    suspend fun getOrderingTimeSlotsAsync(businessId:Int,currentDate: String,orderType: String) =
        ApiFactory.orderSettingService.getOrderingTimeSlotsAsync(businessId,currentDate,orderType)

}
