/*
 * Builds a query for delivering businesses from a parent business id, a saved customer address id
 * and a full delivery address.
 */
package com.galraro.galraroK.model.adderss

import com.newrelic.com.google.gson.annotations.SerializedName
import com.galraro.galraro.APILayer.Addresses.AddressObject

/**
 * Every field starts null and is mutable, so callers can set only the ones they need.
 */
data class GetBusinessWhoDeliversRequest(
        @SerializedName("parent_business_id")
        var parent_business_id: Int? = null,
        @SerializedName("customer_address_id")
        var customer_address_id: Int? = null,
        @SerializedName("delivery_address")
        var delivery_address: AddressObject? = null
)
