/*
 * Request body for validating a guest cart; Gson writes each property under its snake_case name,
 * so the cart list goes out as "cart".
 */
package com.galraro.galraroK.model.guestcheckout

import com.google.gson.annotations.SerializedName
import com.galraro.galraro.APILayer.Addresses.AddressObject
import com.galraro.galraroK.model.cart.CartProduct
import com.galraro.galraroK.model.locations.dropoff.DropOffLocationsRequest

/**
 * businessId and tip are non-null Ints that must be supplied; the other five fields accept null.
 */
data class GuestOrderValidateCartRequest (
    @SerializedName("business_id")
    var businessId:Int,
    @SerializedName("tip")
    var tip:Int,
    @SerializedName("order_date")
    var orderDate:String?,
    @SerializedName("delivery_address")
    var deliveryAddress: AddressObject?,
    @SerializedName("drop_off_location")
    var dropOffLocation: DropOffLocationsRequest?,
    @SerializedName("order_type")
    var orderType:String?,
    @SerializedName("cart")
    var cartArrayList:ArrayList<CartProduct>?
)
