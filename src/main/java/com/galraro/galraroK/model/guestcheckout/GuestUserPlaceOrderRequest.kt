/*
 * Carries a guest order for Gson serialization: each property maps to the snake_case JSON key in
 * its SerializedName annotation, covering business, delivery address or drop-off choice, payment,
 * amounts and cart lines.
 */
package com.galraro.galraroK.model.guestcheckout

import com.google.gson.annotations.SerializedName
import com.galraro.galraro.APILayer.Addresses.AddressObject
import com.galraro.galraroK.model.cart.CartProduct
import com.galraro.galraroK.model.locations.dropoff.DropOffLocationsRequest
import java.util.ArrayList

/**
 * Amounts are non-null Doubles, so they always serialize as numbers, while nullable fields such as
 * payment or cart are left out when null because Gson skips nulls by default.
 */
data class GuestUserPlaceOrderRequest(
    @SerializedName("business_id")
    var businessId: Int,
    @SerializedName("order_date")
    var orderDate: String? = null,
    @SerializedName("is_loyalty")
    var isLoyalty: Boolean? = null,
    @SerializedName("delivery_address")
    var deliveryAddress: AddressObject?,
    @SerializedName("drop_off_location")
    var dropOffLocation: DropOffLocationsRequest?,
    @SerializedName("payment")
    var payment: GuestUserPayment?,
    @SerializedName("order_type")
    var orderType: String?,
    @SerializedName("subtotal")
    var subTotal: Double,
    @SerializedName("tip")
    var tip: Double,
    @SerializedName("tax")
    var tax: Double,
    @SerializedName("total")
    var total: Double,
    @SerializedName("total_credit_applied")
    var totalCreditApplied: Double,
    @SerializedName("cart")
    var cartArrayList: ArrayList<CartProduct>?,
    @SerializedName("special_instruction")
    var specialInstruction: String,

    @SerializedName("latitude")
    var latitude: Double,
    @SerializedName("longitude")
    var longitude: Double
) {
    /**
     * Arguments are positional and must follow the primary constructor's order; here isLoyalty
     * becomes false rather than the null default.
     */
    constructor() : this(0, null, false, null, null, null, null, 0.0, 0.0, 0.0, 0.0,0.0, null,"", 0.0, 0.0)
}
