/*
 * Gson reads the reply's "data" JSON object into placeOrder.
 */
package com.galraro.galraroK.model.cart

import com.google.gson.annotations.SerializedName

data class PlaceOrderResponse(
    @SerializedName("data")
    var placeOrder: PlaceOrder
)
