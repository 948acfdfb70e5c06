/*
 * Wraps a single product returned under the JSON key data; the product stays null when that key is
 * missing.
 */
package com.galraro.galraro.APILayer.OrderAheadV2.Menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct;

public class OAProductData {

    @Expose
    @SerializedName("data")
    private NYProduct product = null;

    public NYProduct getProduct() {
        return product;
    }

    public void setProduct(NYProduct product) {
        this.product = product;
    }
}
