/*
 * A Gson-mapped setting that ties a product option to a combo and one of its item groups, with
 * optional included pick counts.
 */
package com.galraro.galraro.APILayer.Combo

import com.google.gson.annotations.SerializedName

data class ComboOptionOverride(
    @SerializedName("product_option_id")
    val productOptionID : Int,
    @SerializedName("combined_included_pick")
    val combinedIncludedPick  : Int?,
    @SerializedName("combo_item_group_id")
    val comboItemGroupId  : Int,
    @SerializedName("combo_id")
    val comboId  : Int,
    @SerializedName("included_pick")
    val includedPick  : Int?
)
