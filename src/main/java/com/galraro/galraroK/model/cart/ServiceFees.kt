/*
 * Describes one service fee read from JSON by Gson; feeType is nullable, so callers must handle
 * fees without a type.
 */
package com.galraro.galraroK.model.cart

import com.google.gson.annotations.SerializedName

data class ServiceFees(
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("is_taxable")
    val isTaxable: Boolean,

    @SerializedName("fee_type")
    val feeType: FeeType?
)
