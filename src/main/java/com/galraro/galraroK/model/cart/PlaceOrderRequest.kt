/*
 * Holds an order placement as a Gson-serializable body, writing each property under its
 * SerializedName key and bundling the cart lines, business, coordinates, QR code, instructions and
 * money amounts.
 */
package com.galraro.galraroK.model.cart

import com.google.gson.annotations.SerializedName
import com.galraro.galraroK.model.locations.dropoff.DropOffLocationsRequest

/**
 * Only orderDate and customerAddressId have defaults, so every other argument must be passed. The
 * nullable drop-off location, order type and promo codes may be null, and Gson by default leaves
 * null fields out of the JSON.
 */
data class PlaceOrderRequest(
    @SerializedName("order_date") var orderDate: String? = null,
    @SerializedName("customer_address_id") var customerAddressId: Int? = null,
    @SerializedName("business_id") var businessId: Int,
    @SerializedName("cart") var cartArrayList: ArrayList<CartProduct>,
    @SerializedName("qr_code") var qrCode: String,
    @SerializedName("latitude") var latitude: Float,
    @SerializedName("longitude") var longitude: Float,
    @SerializedName("special_instruction") var specialInstruction: String,
    @SerializedName("subtotal") var subTotal: Double,
    @SerializedName("total_credit_applied") var totalCreditApplied: Double,
    @SerializedName("tax") var tax: Double,
    @SerializedName("tip") var tip: Double,
    @SerializedName("total") var total: Double,
    @SerializedName("drop_off_location") var dropOffLocationsRequest: DropOffLocationsRequest?,
    @SerializedName("order_type") var orderType: String?,
    @SerializedName("promo_codes") var promoCodes: Array<String>?
)
