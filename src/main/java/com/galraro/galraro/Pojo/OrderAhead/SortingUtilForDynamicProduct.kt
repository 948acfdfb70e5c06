/*
 * Finds the calorie entry for a variant id by scanning the list in order.
 */
package com.galraro.galraro.Pojo.OrderAhead

import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYCalories

class SortingUtilForDynamicProduct {
    companion object {
        fun getCalorieBasedOnVariantIdFromList(caloriesList: ArrayList<NYCalories>, variantId: Int): NYCalories? {

            // The first match wins, so later duplicates are ignored. An empty list or no match
            // returns null.
            return caloriesList.firstOrNull {
                it.variantID == variantId
            }
        }
    }
}
