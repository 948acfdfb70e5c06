package com.galraro.galraro.Pojo.OrderAhead

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The saved selection of one option: the chosen items and the selections of its sub-options.
 * Being a data class, equal selections print the same, which the cart uses to find a product
 * already configured the same way.
 */
data class OptionConfiguration(
        @Expose @SerializedName("option_id") var optionID: Int,
        @Expose @SerializedName("items") var itemConfigurationArrayList: ArrayList<ItemConfiguration>,
        @Expose @SerializedName("options") var optionConfigurationArrayList: ArrayList<OptionConfiguration>
)
