/*
 * Turns the decoded drop-off options into display strings: first a hint line, then every option's
 * value, in list order.
 */
package com.galraro.galraroK.api.locations

import com.google.gson.annotations.SerializedName
import com.galraro.MaryBrowns.R
import com.galraro.galraro.MyApplication

data class DropOffLocationsResponse(

    @SerializedName("data")
    val listOfOptions: ArrayList<DropOffLocationsOption>
) {

    fun getOptionNamesList(): ArrayList<String> {

        val listOfName = ArrayList<String>()

        // Needs at least one option, since index 0 throws on an empty list; e.g. labels "Area"
        // give "<hint> Area", then each value.
        listOfName.add(
            MyApplication.getAppContext()
                .getString(R.string.drop_off_option_selection_hint) + " " + listOfOptions[0].optionLabel
        )

        listOfOptions.forEach {
            listOfName.add(it.optionValue)
        }

        return listOfName
    }
}
