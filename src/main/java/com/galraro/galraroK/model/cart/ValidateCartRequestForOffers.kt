/*
 * Groups a business id, optional customer address, tip, cart products, optional drop-off location,
 * order type and order date, which Gson maps to and from the snake_case keys named in each
 * annotation.
 */
package com.galraro.galraroK.model.cart

import com.google.gson.annotations.SerializedName
import com.galraro.galraroK.model.locations.dropoff.DropOffLocationsRequest

data class ValidateCartRequestForOffers(
    @SerializedName("business_id")
    var businessId: Int,

    @SerializedName("customer_address_id")
    var customerAddressId: Int?,

    @SerializedName("tip")
    var tip: Int,

    @SerializedName("cart")
    var cartArrayList: ArrayList<CartProduct> = ArrayList(),

    @SerializedName("drop_off_location")
    var dropOffLocationsRequest: DropOffLocationsRequest?,

    @SerializedName("order_type")
    var orderType: String?,

    @SerializedName("order_date")
    var orderDate: String?
) {
    /**
     * Prints only business, address, tip and cart; drop-off location, order type and date are left
     * out.
     */
    override fun toString(): String {
        return "\n business_id : $businessId " +
                " customer_address_id : $customerAddressId" +
                " tip : $tip" +
                " cart : $cartArrayList"
    }
}
