/*
 * Gson model for one favourite entry in the list response, pairing the server's favourite id,
 * business id and name with the saved product, which arrives under the config_products key.
 */
package com.galraro.galraro.APILayer.Favourite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct;

public class GetFavProductsObject {

    @SerializedName("favourite_id")
    @Expose
    private Integer favouriteId;

    @SerializedName("business_id")
    @Expose
    private Integer businessId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("config_products")
    @Expose
    private NYProduct favouriteProduct;

    /**
     * Creation time is kept as the raw string the server sends; nothing here parses it.
     */
    @SerializedName("created_at")
    @Expose
    private String created_at;

    public Integer getFavouriteId() {
        return favouriteId;
    }

    public void setFavouriteId(Integer favouriteId) {
        this.favouriteId = favouriteId;
    }

    public Integer getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Integer businessId) {
        this.businessId = businessId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public NYProduct getfavouriteProduct() {
        return favouriteProduct;
    }

    public void setfavouriteProduct(NYProduct favouriteProduct) {
        this.favouriteProduct = favouriteProduct;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
