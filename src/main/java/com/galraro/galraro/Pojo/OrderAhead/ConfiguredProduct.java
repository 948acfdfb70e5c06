/*
 * Request and response model for one cart line. Four Gson-mapped fields are set by the constructor
 * and only read afterwards. A transient marker is set while the cart matches server entries to
 * local products.
 */
package com.galraro.galraro.Pojo.OrderAhead;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product as it goes into the cart, an order or a favourite: the product, how many, its
 * configuration (variant and option selections) and the customer's note. When a validated cart
 * comes back, "used" marks the server entries already matched to a product in the app.
 */
public class ConfiguredProduct {

    @SerializedName("product_id")
    @Expose
    private Integer productID;

    @SerializedName("quantity")
    @Expose
    private Integer quantity;

    @SerializedName("configuration")
    @Expose
    private ProductConfiguration configuredProduct;

    @SerializedName("special_instruction")
    @Expose
    private String additionalNotes;

    /**
     * transient, so Gson neither writes it into requests nor reads it from responses.
     */
    private transient Integer used;

    public ConfiguredProduct(Integer productID, Integer quantity, ProductConfiguration configuredProduct, String additionalNotes) {
        this.productID = productID;
        this.quantity = quantity;
        this.configuredProduct = configuredProduct;
        this.additionalNotes = additionalNotes;
    }

    public Integer getProductID() {
        return productID;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public ProductConfiguration getConfiguredProduct() {
        return configuredProduct;
    }

    public String getAdditionalNotes() {
        return additionalNotes;
    }

    /** Null until the entry is matched to a product of the app's cart. */
    public Integer isUsed() {
        return used;
    }

    public void setUsed(Integer used) {
        this.used = used;
    }

    /**
     * Leaves out used, so two entries with the same product, quantity, configuration and note
     * print alike whether or not they have been matched.
     */
    @Override
    public String toString() {
        return "ConfiguredProduct(productID=" + productID + ", quantity=" + quantity
                + ", configuredProduct=" + configuredProduct + ", additionalNotes=" + additionalNotes + ")";
    }
}
