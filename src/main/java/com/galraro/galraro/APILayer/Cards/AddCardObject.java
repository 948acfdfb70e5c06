/*
 * Gson fills both strings from the vault's answer. result is text, so success is a string
 * comparison with true, not a boolean check.
 */
package com.galraro.galraro.APILayer.Cards;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the card vault (v2_add_card): result is "true" when the card was stored, otherwise
 * error says why.
 */
public class AddCardObject {

    @SerializedName("result")
    private String result;

    @SerializedName("error")
    private String error;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }
}
