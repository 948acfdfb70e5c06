/*
 * Wraps card details under the JSON key "details". "type" has no annotation, so Gson uses its
 * property name.
 */
package com.galraro.galraroK.model.payment

import com.google.gson.annotations.SerializedName

data class AddPaymentCardRequest(var type : String? = null,
                                 @SerializedName("details")
                                 var addPaymentCardDetails: AddPaymentCardDetails? = null)
