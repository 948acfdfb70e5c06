/*
 * Gson target for one menu entry: an id, a title and two icon names, each read only through its
 * getter.
 */
package com.galraro.galraroK.model

import com.google.gson.annotations.SerializedName

class JsonMenuItem {
    /**
     * Every field stays null when its key is missing from the JSON.
     */
    private var id: Int? = null
    private var title: String? = null

    /**
     * The JSON keys are snake_case, so these annotations map them onto the camelCase fields.
     */
    @SerializedName("font_awesome_inactive_icon")
    private var fontAwesomeInActiveIcon: String? = null

    @SerializedName("font_awesome_active_icon")
    private var fontAwesomeActiveIcon: String? = null

    fun getId(): Int? {
        return id
    }

    fun getTitle(): String? {
        return title
    }

    fun getFontAwesomeInActiveIcon(): String? {
        return fontAwesomeInActiveIcon
    }

    fun getFontAwesomeActiveIcon(): String? {
        return fontAwesomeActiveIcon
    }
}
