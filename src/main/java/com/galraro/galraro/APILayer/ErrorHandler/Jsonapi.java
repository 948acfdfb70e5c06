/*
 * Gson model holding the jsonapi version string of an answer, null when absent.
 */
package com.galraro.galraro.APILayer.ErrorHandler;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "jsonapi" object of an API answer.
 */
public class Jsonapi {

    @SerializedName("version")
    @Expose
    private String version;

    public String getVersion() {
        return version;
    }
}
