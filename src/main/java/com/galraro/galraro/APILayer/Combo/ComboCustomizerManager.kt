/*
 * Singleton that holds the combo being customized and a one-shot UI refresh signal. Storing a
 * combo resets the item group and the product position, then signals. Removal and override pricing
 * act on the stored combo, and removal does nothing until a combo is stored.
 */
package com.galraro.galraro.APILayer.Combo

import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicComboProductItemGroup
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYPrice
import com.galraro.galraro.viewModelUtils.SingleLiveEvent

object ComboCustomizerManager {

    private var comboCustomizer: DynamicCombo? = null

    var dynamicComboProductItemGroup: DynamicComboProductItemGroup =
        DynamicComboProductItemGroup()

    var isUpsellCombos: Boolean = false

    var comboProductPosition = 0

    val updateComboCustomizerUI: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()


    fun startNewComboCustomizer(dynamicCombo: DynamicCombo, isUpsellCombos: Boolean) {
        // The flag is set before the combo is stored, so observers of the refresh signal already
        // see the new value.
        this.isUpsellCombos = isUpsellCombos
        setComboCustomizer(dynamicCombo)
    }

    fun getComboCustomizer(): DynamicCombo? {
        return comboCustomizer
    }

    fun setComboCustomizer(dynamicCombo: DynamicCombo) {
        this.comboCustomizer = dynamicCombo
        // Replacing the combo discards the item group and the position left from the previous one.
        dynamicComboProductItemGroup = DynamicComboProductItemGroup()
        comboProductPosition = 0
        updateComboCustomizerUI.value = true
    }

    fun removeSelectedProductFromItemGroup(position: Int) {
        if (comboCustomizer != null) {
            if (comboCustomizer!!.getDynamicComboProductItemGroups() != null) {
                // Positions at or past the end of the list are ignored, and no refresh is
                // signalled.
                if (comboCustomizer!!.getDynamicComboProductItemGroups().size > position) {
                    comboCustomizer!!.getDynamicComboProductItemGroups()
                        .get(position)
                        .setSelectedDynamicProduct(null)
                    updateComboCustomizerUI.value = true
                }
            }
        }
    }

    /**
     * Changes and returns the same object. An override whose productOptionID equals a top-level
     * option ID sets that option's included value. That option's nested options have their own
     * included value cleared and take the override's pick as their parent's value. With no combo
     * stored, the override list is empty and only the configuration step runs.
     */
    fun checkComboOverridePrice(dynamicProduct: DynamicProduct): DynamicProduct {
        val comboOptionOverride: List<ComboOptionOverride> =
            comboCustomizer?.getCombo()?.getComboOptionOverrideArrayList() ?: emptyList<ComboOptionOverride>()
        for (override in comboOptionOverride) {
            for (dynamicOptions in dynamicProduct.getDynamicOptionsArrayList()) {
                if (dynamicOptions.getOptionID()
                        .equals(override.productOptionID)
                ) {
                    dynamicOptions.getOption()
                        .setIncluded(override.includedPick)
                    for (nestedDynamicOption in dynamicOptions.getDynamicOptionsArrayList()) {
                        nestedDynamicOption.getOption().setIncluded(null)
                        nestedDynamicOption.setParentincluded(override.includedPick)
                    }
                }
            }
        }
        // The price list is read before setUpWithConfiguration and written back after it, so the
        // product and its variants end with the list that was present on entry.
        val priceList: ArrayList<NYPrice>? = dynamicProduct.getProduct().getProductPriceList()
        val configured: Boolean = dynamicProduct.isValidatedConfiguration()
        if (configured) {
            dynamicProduct.setUpWithConfiguration(dynamicProduct.getConfiguredProduct())
            dynamicProduct.getProduct().setProductPriceList(priceList)
            dynamicProduct.setVariants(priceList)
        }
        return dynamicProduct
    }

}
