/*
 * Gson model pairing an alcohol-restriction switch with a minimum food total read from JSON.
 */
package com.galraro.galraro.APILayer.Business

import com.google.gson.annotations.SerializedName

data class AlcoholicRestriction(
    @SerializedName("is_alcoholic_restriction_enabled") val isAlcoholicRestrictionEnabled: Boolean,
    @SerializedName("min_food_total") val minFoodTotal: Double
)
