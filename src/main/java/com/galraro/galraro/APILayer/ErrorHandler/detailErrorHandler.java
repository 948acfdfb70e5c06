/*
 * Gson model of an error response body with "errors" and "jsonapi" keys, offering accessors that
 * return an empty string instead of null.
 */
package com.galraro.galraro.APILayer.ErrorHandler;

import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class detailErrorHandler {

    @SerializedName("errors")
    @Expose
    private Errors errors;
    @SerializedName("jsonapi")
    @Expose
    private Jsonapi jsonapi;

    public Jsonapi getJsonapi() {
        return jsonapi;
    }

    public void setJsonapi(Jsonapi jsonapi) {
        this.jsonapi = jsonapi;
    }

    public Errors getErrors() {
        return errors;
    }

    public void setErrors(Errors errors) {
        this.errors = errors;
    }
    /**
     * Returns "" when either errors or its message is null.
     */
    public String getDetailErrorMessage()
    {
        if (errors != null && errors.getMessage() != null) {
            return errors.getMessage();
        }
        else
            return "";
    }
    public String getDetailsObject(){
        if (errors != null && errors.getDetails() != null) {
            return deserializeDetailsObject(errors.getDetails());
        }
        else
            return "";
    }
    /**
     * Each loop pass overwrites the result, so it returns the value of the last entry in the map's
     * iteration order. An empty map gives "", and a one-entry map gives that entry's value.
     */
    public String deserializeDetailsObject(Map<String, String> detailsObject) throws JsonParseException {
        String cartChangeObject = "";
        for (Map.Entry<String, String> entry : detailsObject.entrySet()){
            cartChangeObject = entry.getValue();
        }
        return cartChangeObject;
    }
}
