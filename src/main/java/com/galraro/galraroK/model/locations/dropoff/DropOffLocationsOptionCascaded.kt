/*
 * Models one selection in a cascaded drop-off picker read by Gson, where each level points to at
 * most one deeper selection. Every method walks that chain from this node down, turning it into
 * request keys, a flat list, or multi-line or comma-joined text.
 */
package com.galraro.galraroK.model.locations.dropoff

import com.google.gson.annotations.SerializedName

data class DropOffLocationsOptionCascaded(

        @SerializedName("id")
        val optionId: String?,

        @SerializedName("label")
        val optionLabel: String?,

        @SerializedName("value")
        val optionValue: String?,

        @SerializedName("option")
        var optionObject: DropOffLocationsOptionCascaded?) {

    fun getHashMap(): LinkedHashMap<String, String> {
        val hashMap = LinkedHashMap<String, String>()
        var temp: DropOffLocationsOptionCascaded? = this
        // The first level gives "drop_off_location[id]" and the second gives
        // "drop_off_location[option][id]". The walk stops at the first null id, so deeper ids are
        // dropped.
        var key = "[id]"

        // each nesting level prefixes the key with another "[option]"
        while (temp != null
                && temp.optionId != null) {
            val reqKey = "drop_off_location$key"
            hashMap[reqKey] = temp.optionId
            key = "[option]$key"
            temp = temp.optionObject
        }

        return hashMap
    }

    fun getList(): ArrayList<DropOffLocationsOptionCascaded> {

        var pickerItemsList = ArrayList<DropOffLocationsOptionCascaded>()
        var temp: DropOffLocationsOptionCascaded? = this

        // Unlike the other walks, this one adds nodes even when their id, label or value is null.
        while (temp != null) {
            pickerItemsList.add(temp)
            temp = temp.optionObject
        }
        return pickerItemsList
    }

    fun getDropOffOptionString(): String {
        val resultString = StringBuilder()
        var temp: DropOffLocationsOptionCascaded = this

        while ((temp.optionLabel != null)
                && (temp.optionValue != null)) {

            resultString.append(String
                    .format("%s: %s\n", temp.optionLabel, temp.optionValue))
            if (temp.optionObject != null) {
                temp = temp.optionObject!!
            } else {
                break
            }
        }
        // trim drops the newline left after the last line.
        return resultString.toString().trim()
    }

    fun getDropOffOptionStringSingleLine(): String {
        val resultString = StringBuilder()
        var temp: DropOffLocationsOptionCascaded = this

        while (temp.optionLabel != null && temp.optionValue != null) {
            resultString.append("${temp.optionValue}, ")
            if (temp.optionObject != null) {
                temp = temp.optionObject!!
            } else {
                break
            }
        }
        // For "A, B, " the trimmed text "A, B," ends with a comma, and cutting two characters off
        // the untrimmed length of 6 leaves "A, B".
        return if (resultString.toString().trim().endsWith(",")) {
            resultString.toString().trim()
                    .substring(0, resultString.toString().length - 2)
        } else {
            resultString.toString().trim()
        }
    }
}
