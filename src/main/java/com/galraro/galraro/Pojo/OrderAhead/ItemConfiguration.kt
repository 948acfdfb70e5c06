package com.galraro.galraro.Pojo.OrderAhead

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The saved selection of one item: how many (in the item's own units, not counted-as), or null
 * for an item made of sub-items, whose selections are listed instead.
 */
data class ItemConfiguration(
        @Expose @SerializedName("item_id") var itemID: Int,
        @Expose @SerializedName("quantity") var quantity: Int?,
        @Expose @SerializedName("sub_items") var subItemConfigurationArrayList: ArrayList<ItemConfiguration>
)
