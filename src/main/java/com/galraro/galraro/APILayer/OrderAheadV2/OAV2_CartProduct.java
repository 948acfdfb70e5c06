/*
 * Cart entry for a single product, sent as config_products holding exactly one configured product.
 */
package com.galraro.galraro.APILayer.OrderAheadV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galraro.galraro.Pojo.OrderAhead.ConfiguredProduct;
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;

import java.util.ArrayList;

public class OAV2_CartProduct extends OAV2_Cart {

    @SerializedName("config_products")
    @Expose
    protected ArrayList<ConfiguredProduct> configuredProducts;

    public OAV2_CartProduct(DynamicProduct product){
        configuredProducts = new ArrayList<>();
        // Always a one-element list, matching the list shape that combo entries use under the same
        // key.
        this.configuredProducts.add(product.getConfiguredProduct());
    }

    public ArrayList<ConfiguredProduct> getConfiguredCartItems() {
        return configuredProducts;
    }

}
