/*
 * Holds one extra charge for a product variant inside a combo item group, with Gson mapping each
 * field to its snake_case JSON key.
 */
package com.galraro.galraro.APILayer.Combo

import com.google.gson.annotations.SerializedName

data class ComboPriceOverride (
    @SerializedName("combo_id")
    val comboId: Int,
    @SerializedName("product_id")
    val productId: Int,
    @SerializedName("variant_id")
    val variantId : Int,
    @SerializedName("extra_price")
    val extraPrice: Double,
    @SerializedName("combo_item_group_id")
    val comboItemGroupId: Int
)
