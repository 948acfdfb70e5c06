/*
 * Maps an address option read by Gson that holds a list of child options. It renders the option as
 * text by walking only the first child at each level.
 */
package com.galraro.galraroK.model.locations.dropoff

import com.google.gson.annotations.SerializedName

data class DropOffAddress(

        @SerializedName("id")
        val optionId: String?,

        @SerializedName("label")
        val optionLabel: String?,

        @SerializedName("value")
        val optionValue: String?,

        @SerializedName("option")
        var optionObject: ArrayList<DropOffAddress>) {

    override fun toString(): String {
        val resultString = StringBuilder()
        var temp: DropOffAddress? = this

        // The walk stops at the first node missing a label or value, so that node and everything
        // below it are left out. Each printed level ends with a newline.
        while ((temp != null) && (temp.optionLabel != null)
                && (temp.optionValue != null)) {

            resultString.append(String
                    .format("%s: %s\n", temp.optionLabel, temp.optionValue))
            // follow the first child only
            if (temp.optionObject.isNotEmpty()) {
                temp = temp.optionObject[0]
            } else {
                temp = null
            }
        }
        return resultString.toString()
    }
}
