/*
 * Holds either a status code or an error message; each constructor sets only one of the two, and
 * the other keeps its default (0 or null).
 */
package com.galraro.galraro.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Outcome of a call that answers with no data of its own: the HTTP code on success, or the error
 * message to show (code stays 0).
 */
public class CommonResponseModel {

    private int code;

    /**
     * The JSON "message" key lands in the field named error.
     */
    @SerializedName("message")
    @Expose
    private String error;

    public CommonResponseModel(int code) {
        this.code = code;
    }

    public CommonResponseModel(String error) {
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }
}
