/*
 * Request body for creating or reloading a gift card. It maps the amount, reload payment method id
 * and cvv to snake_case keys.
 */
package com.galraro.galraroK.model.payment

import com.google.gson.annotations.SerializedName

data class CreateOrReloadGiftCardRequest(@SerializedName("amount")
                                         var amount: Int?,

                                         @SerializedName("reload_payment_method_id")
                                         var reloadPaymentMethodId: Int? = null,

                                         @SerializedName("cvv")
                                         var cvv: String?) {
    /**
     * Only reloadPaymentMethodId has a default, so this constructor passes null for all three
     * fields to allow an empty object.
     */
    constructor() : this(null, null, null)
}
