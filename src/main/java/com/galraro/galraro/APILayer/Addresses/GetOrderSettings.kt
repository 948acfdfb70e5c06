/*
 * Gson envelope whose nullable "data" field holds the order settings.
 */
package com.galraro.galraro.APILayer.Addresses

import com.google.gson.annotations.SerializedName

data class GetOrderSettings(
    @SerializedName("data")
    var orderSettingsResponse: OrderSettingsResponse?

)
