/*
 * Holds one drop-off choice as Gson reads it, mapping JSON id, label and value onto strings.
 */
package com.galraro.galraroK.api.locations

import com.google.gson.annotations.SerializedName

class DropOffLocationsOption(

    @SerializedName("id")
    val optionId: String,

    @SerializedName("label")
    val optionLabel: String,

    @SerializedName("value")
    val optionValue: String
)
