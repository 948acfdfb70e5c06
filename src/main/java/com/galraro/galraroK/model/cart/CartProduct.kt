package com.galraro.galraroK.model.cart

import com.google.gson.annotations.SerializedName
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo
import com.galraro.galraro.Pojo.OrderAhead.ConfiguredProduct
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct

import java.util.ArrayList

open class CartProduct {


    /*
     * Cart entry for an order ahead dynamic product or combo
     * */

    @SerializedName("combo_id")
    var comboId: Int? = null

    /*
     * List of individual configured products in the cart entry
     * Always one item in list for product
     * */
    @SerializedName("config_products")
    var configuredCartItems: ArrayList<ConfiguredProduct> = arrayListOf()

    /**
     * Constructor for dynamic Product
     * This creates configuredCartItems for product
     * set comboId to null
     */
    constructor(dynamicProduct: DynamicProduct) {
        configuredCartItems.add(dynamicProduct.configuredProduct)
        comboId = null
    }

    /**
     * Constructor for Dynamic Combo
     * set comboId which comes in the combo
     * Use the configured product list of the dynamic combo as configuredCartItems
     */
    constructor(dynamicCombo: DynamicCombo) {
        // comboId is taken from the combo as is, so it may still be null if the combo carries
        // none.
        this.comboId = dynamicCombo.comboId
        // Without a product list on the combo, configuredCartItems stays the empty list set at
        // declaration.
        if (dynamicCombo.comboConfiguredProduct != null)
            // Assigns the combo's own list rather than copying it, so later changes to either list
            // show in both.
            configuredCartItems = dynamicCombo.comboConfiguredProduct!!

    }

    /**
     * No-arg constructor leaves comboId null and the item list empty.
     */
    constructor() {}

    override fun toString(): String {
        return "\n comboId : " + comboId + " configuredCartItems : " + configuredCartItems + " "
    }
}
