/*
 * Gson wrapper for the favourites list response.
 */
package com.galraro.galraro.APILayer.Favourite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetFavProductsResponse {

    /**
     * Initialised empty so that a body without a data key yields an empty list rather than null,
     * because Gson keeps field initialisers when it can use the no-argument constructor.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<GetFavProductsObject> data = new ArrayList<GetFavProductsObject>();

    public ArrayList<GetFavProductsObject> getData() {
        return data;
    }

    public void setData(ArrayList<GetFavProductsObject> data) {
        this.data = data;
    }

}
