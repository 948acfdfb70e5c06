/*
 * Gson model of the create-favourite answer. FavData is static so Gson can build it without an
 * outer instance, and the id is boxed so a missing one stays null.
 */
package com.galraro.galraro.APILayer.Favourite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to creating a favourite product: the new favourite's id, under "data".
 */
public class favResponse {

    @SerializedName("data")
    @Expose
    private FavData favData;

    public FavData getFavData() {
        return favData;
    }

    public static class FavData {
        @SerializedName("favourite_id")
        @Expose
        private Integer favourite_id;

        public Integer getFavourite_id() {
            return favourite_id;
        }
    }
}
