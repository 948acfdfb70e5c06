/*
 * Gson model of the errors object of an error body, with a setter so the message shown can be
 * replaced.
 */
package com.galraro.galraro.APILayer.ErrorHandler;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The "errors" object of an API error body: a code, the message to show and the details by name
 * (a text such as invalid_change, or a list such as cart_changes).
 */
public class Errors {

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Raw Map: Gson fills it with string keys and values that are strings, lists, nested maps, or
     * Doubles for numbers, so readers must cast each value.
     */
    @SerializedName("details")
    @Expose
    private Map details;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Map getDetails() {
        return details;
    }
}
