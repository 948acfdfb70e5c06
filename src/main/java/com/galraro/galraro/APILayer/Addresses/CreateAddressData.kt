/*
 * Reads the id of a newly created address; customerId is a String, and Gson also fills it from a
 * numeric JSON id.
 */
package com.galraro.galraro.APILayer.Addresses

import com.google.gson.annotations.SerializedName

/**
 * Body of POST customer/addresses; "data" carries the id given to the new address.
 */
data class CreateAddressData(
    @SerializedName("data")
    val customerData: CustomerData?
) {
    data class CustomerData(
        @SerializedName("customer_address_id")
        val customerId: String?
    )
}
