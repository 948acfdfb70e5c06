/*
 * Reports taps on a combo's item-group cards: picking a product for an empty group, or removing,
 * updating or changing the chosen one. Each call also passes the row position.
 */
package com.galraro.galraro.Adapters.OrderAhead.combos

import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicComboProductItemGroup
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct

interface ComboProductItemGroupCardClickCallback {
    fun onComboProductItemGroupCardClick(comboProductItemGroup: DynamicComboProductItemGroup, selectedProductPosition: Int)

    fun onComboSelectedProductRemoveClick(product: DynamicProduct, selectedProductPosition: Int)

    fun onComboSelectedProductUpdateClick(product: DynamicProduct, selectedProductPosition: Int)

    fun onComboSelectedProductChangeClick(comboProductItemGroup: DynamicComboProductItemGroup, selectedProductPosition: Int)
}
