/*
 * Gson model of the server's order settings. It also works out the minimum preparation time for
 * whichever order type OrderSettingServiceManager holds at the moment of the call. Nothing is
 * cached, so the result follows any later change of order type.
 */
package com.galraro.galraro.APILayer.Addresses

import com.google.gson.annotations.SerializedName
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager

import java.util.ArrayList

data class OrderSettingsResponse(
    @SerializedName("online")
    val online: Boolean,
    @SerializedName("min_delivery_time")
    val minDeliveryTime: Int?,
    @SerializedName("min_pickup_time")
    val minPickupTime: Int?,
    @SerializedName("min_drop_off_time")
    val minDropOffTime: Int?,
    @SerializedName("max_future_order_date")
    val maxFutureOrderDate: String?,
    @SerializedName("business_id")
    val businessId: Int?,
    @SerializedName("accepted_order_types")
    val acceptedOrderTypes: ArrayList<String>?,
    @SerializedName("businesses_accepting")
    val businessesAccepting: ArrayList<Int>?,
    @SerializedName("is_future_order_enabled")
    val isFutureOrderEnabled: Boolean = false,
    @SerializedName("is_asap_order_enabled")
    val isAsapOrderEnabled: Boolean = false
) {
    /**
     * Picks the minimum time that matches the current order type; for example, "pickup" with
     * minPickupTime 15 gives 15.
     */
    fun getMinPreparationTime(): Int {
        when (OrderSettingServiceManager.getOrderTypeObservable().value) {
            "delivery" -> {
                // Each branch gives 0 if the server sent null for the matching minimum time.
                return minDeliveryTime ?: 0
            }
            "drop_off" -> {
                return minDropOffTime ?: 0
            }
            "pickup" -> {
                return minPickupTime ?: 0
            }
            else -> {
                // Any other string, including a null order type, falls through here and gives 0
                // instead of failing.
                return 0
            }
        }
    }
}
