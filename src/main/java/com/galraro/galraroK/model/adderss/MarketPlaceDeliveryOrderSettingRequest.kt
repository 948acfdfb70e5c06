/*
 * Carries one optional business id, which is null by default.
 */
package com.galraro.galraroK.model.adderss

import com.newrelic.com.google.gson.annotations.SerializedName

data class MarketPlaceDeliveryOrderSettingRequest (
        @SerializedName("business_id")
        var business_id:Int? = null
)
