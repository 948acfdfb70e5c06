/*
 * Gson model whose only field, the menu, is read from the JSON key "data"; @Expose includes it
 * when Gson filters fields by that annotation.
 */
package com.galraro.galraro.APILayer.OrderAheadV2.Menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OAMenuData {
    @SerializedName("data")
    @Expose
    private NYMenu menuData = null;

    public NYMenu getMenuData() {
        return menuData;
    }

    public void setMenuData(NYMenu menuData) {
        this.menuData = menuData;
    }
}
