/*
 * Binds a numeric variant id to the option choices Gson reads from the options key.
 */
package com.galraro.galraro.Pojo.OrderAhead

import com.google.gson.annotations.SerializedName

data class ProductConfiguration(
        @SerializedName("variant_id") var variantID: Int,
        @SerializedName("options") var optionConfigurationArrayList: ArrayList<OptionConfiguration>
)
