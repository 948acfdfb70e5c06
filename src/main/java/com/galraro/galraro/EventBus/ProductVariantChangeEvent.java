/*
 * Event that carries a boxed variant ID. The value may be null, so check it before unboxing.
 */
package com.galraro.galraro.EventBus;

public class ProductVariantChangeEvent {
    private Integer variantID;

    public ProductVariantChangeEvent(Integer variantID) {
        this.variantID = variantID;
    }

    public Integer getVariantID() {
        return variantID;
    }
}
