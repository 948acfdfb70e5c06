/*
 * A chain of ids read by Gson, where each level nests the next selection under "option".
 */
package com.galraro.galraroK.model.locations.dropoff

import com.google.gson.annotations.SerializedName

data class DropOffLocationsRequest(

        @SerializedName("id")
        val optionId: String?,

        @SerializedName("option")
        var optionObject: DropOffLocationsRequest?)
