/*
 * Gson target for a JSON object whose menu_items array becomes a list of JsonMenuItem, exposed
 * only through a getter.
 */
package com.galraro.galraroK.model

import com.google.gson.annotations.SerializedName

class JsonMenuData {
    @SerializedName("menu_items")
    private var menuItems: List<JsonMenuItem>? = null

    fun getMenuItems(): List<JsonMenuItem>? {
        return menuItems
    }
}
