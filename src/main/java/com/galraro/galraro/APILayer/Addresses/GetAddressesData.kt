package com.galraro.galraro.APILayer.Addresses

import com.google.gson.annotations.SerializedName

/**
 * Body of GET customer/addresses: the saved addresses under "data".
 */
data class GetAddressesData(
    @SerializedName("data")
    val data: ArrayList<AddressObject>?
)
