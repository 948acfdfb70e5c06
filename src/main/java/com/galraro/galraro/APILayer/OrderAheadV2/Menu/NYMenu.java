/*
 * Top-level menu response as Gson maps it: flat lists of products, categories and tags, each
 * reachable through a plain getter and setter.
 */
package com.galraro.galraro.APILayer.OrderAheadV2.Menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galraro.galraro.APILayer.Tags.TagsData;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct;

import java.util.ArrayList;
import java.util.List;

public class NYMenu {
    /**
     * Each list starts empty, so a response missing its key leaves an empty list rather than null;
     * an explicit JSON null or a null passed to a setter still replaces it with null.
     */
    @Expose
    @SerializedName("products")
    private List<NYProduct> productsList = new ArrayList<>();

    @Expose
    @SerializedName("categories")
    private List<NYCategory> categoryList = new ArrayList<>();

    @Expose
    @SerializedName("tags")
    private ArrayList<TagsData> tagsList = new ArrayList<>();

    public List<NYProduct> getProductsList() {
        return productsList;
    }

    public void setProductsList(List<NYProduct> productsList) {
        this.productsList = productsList;
    }

    public List<NYCategory> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<NYCategory> categoryList) {
        this.categoryList = categoryList;
    }

    public ArrayList<TagsData> getTagsList() {
        return tagsList;
    }

    public void setTagsList(ArrayList<TagsData> tagsList) {
        this.tagsList = tagsList;
    }
}
