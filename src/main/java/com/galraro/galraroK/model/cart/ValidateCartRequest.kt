/*
 * Carries the request body for cart validation, and each SerializedName matches the JSON key the
 * field is sent under.
 */
package com.galraro.galraroK.model.cart

import com.google.gson.annotations.SerializedName
import com.galraro.galraroK.model.locations.dropoff.DropOffLocationsRequest

data class ValidateCartRequest(
    @SerializedName("business_id" ) var businessId: Int,
    @SerializedName("customer_address_id" )var customerAddressId: Int?,
    @SerializedName("tip") var tip:Int,
    @SerializedName("cart") var cartArrayList: ArrayList<CartProduct> = arrayListOf(),
    @SerializedName("drop_off_location") var dropOffLocationsRequest: DropOffLocationsRequest?,
    @SerializedName("order_type") var orderType: String?,
    @SerializedName("order_date") var orderDate: String?,
    @SerializedName("promo_codes") var promoCodes: Array<String>?
) {
    /**
     * Shows only the business, address, tip and cart, and leaves out drop-off location, order
     * type, date and promo codes. Because promoCodes is an Array, the generated equals and
     * hashCode compare it by reference.
     */
    override fun toString(): String {
        return "\n business_id : $businessId" +
                "  customer_address_id : $customerAddressId" +
                " tip : $tip" +
                " cart : $cartArrayList"
    }
}
