/*
 * Wraps a guest's delivery address so Gson writes it under the "delivery_address" key.
 */
package com.galraro.galraroK.model.guestcheckout

import com.google.gson.annotations.SerializedName
import com.galraro.galraro.APILayer.Addresses.AddressObject

data class GuestUserDeliveryObject (
    @SerializedName("delivery_address")
    var deliveryAddress: AddressObject
    )
