/*
 * Cart entry for a combo: the combo's id plus its configured products, serialized as combo_id and
 * config_products.
 */
package com.galraro.galraro.APILayer.OrderAheadV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo;
import com.galraro.galraro.Pojo.OrderAhead.ConfiguredProduct;

import java.util.ArrayList;

public class OAV2_CartComboProduct extends OAV2_Cart{

    @SerializedName("combo_id")
    @Expose
    private Integer comboId;

    @SerializedName("config_products")
    @Expose
    protected ArrayList<ConfiguredProduct> configuredProducts = new ArrayList<>();

    public OAV2_CartComboProduct(int comboID, DynamicCombo combo){
        // A combo without configured products keeps the empty list, so config_products is sent as
        // [] rather than left out.
        if (combo.getComboConfiguredProduct() != null){
            configuredProducts = combo.getComboConfiguredProduct();
        }
        this.comboId = comboID;
    }

    public ArrayList<ConfiguredProduct> getConfiguredCartItems() {
        return configuredProducts;
    }

}
