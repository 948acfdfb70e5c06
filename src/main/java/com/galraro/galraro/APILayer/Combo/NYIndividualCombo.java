/*
 * Gson wrapper for a response whose "data" key holds one combo.
 */
package com.galraro.galraro.APILayer.Combo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NYIndividualCombo {

    @SerializedName("data")
    @Expose
    private NYCombo combo;

    public NYCombo getCombo() {
        return combo;
    }
}
