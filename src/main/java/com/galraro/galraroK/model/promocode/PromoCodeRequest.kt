/*
 * Promo code request body; Gson maps order type, offer code and business id to snake_case keys.
 */
package com.galraro.galraroK.model.promocode

import com.google.gson.annotations.SerializedName

data class PromoCodeRequest (
    @SerializedName("order_type")
    var orderType: String? = null,
    @SerializedName("offer_code")
    var offerCode: String? = null,
    @SerializedName("business_id")
    var businessId: Int? = null
    )
