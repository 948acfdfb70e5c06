/*
 * Keeps shared combo state in a singleton: an old combo that may not be set yet, item groups, and
 * a combo list searched by id.
 */
package com.galraro.galraro.APILayer.Combo

import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo

object ComboServiceManager {

    lateinit var oldCombo: DynamicCombo
    /**
     * Reading oldCombo before it is assigned throws, so check this first.
     */
    fun isOldComboInitialized() = ::oldCombo.isInitialized
    var comboItemGroupsList: ArrayList<ComboItemGroups> = arrayListOf()
    var combosList: ArrayList<NYCombo> = arrayListOf()

    /**
     * Returns the first entry with a matching comboId, or null if none matches or the list is
     * empty.
     */
    fun searchComboInCombosList(searchCombo: NYCombo): NYCombo? {
        combosList.forEach { combo ->
            if (searchCombo.comboId == combo.comboId) return@searchComboInCombosList combo
        }
        return null
    }
}
