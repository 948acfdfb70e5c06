/*
 * Lets a combo cell report which DynamicCombo was tapped.
 */
package com.galraro.galraro.Adapters.OrderAhead.combos

import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo

interface ComboCellClickCallback {
    fun onComboProductClick(dynamicCombo: DynamicCombo)
}
