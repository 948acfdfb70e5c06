/*
 * Gson wrapper for a response whose "data" key holds a list of combos.
 */
package com.galraro.galraro.APILayer.Combo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OAComboData {

    @SerializedName("data")
    @Expose
    private ArrayList<NYCombo> comboList;

    public OAComboData() {

        comboList = new ArrayList<>();
    }

    /**
     * An explicit JSON null leaves the field null, so a fresh, unstored empty list is returned
     * instead.
     */
    public ArrayList<NYCombo> getComboList() {
        if(comboList==null)
        {
            return new ArrayList<>();
        }
        else
            return comboList;
    }
}
