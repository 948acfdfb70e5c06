/*
 * Gson model of the availability reply: an optional data object holding the business IDs read from
 * the "businesses" field.
 */
package com.galraro.galraro.APILayer.CheckAvailability

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CheckAvailabilityResponse {

    var data: Data? = null
        private set

    class Data {

        @SerializedName("businesses") @Expose
        var businessesIDList: ArrayList<Int>? = null
            private set

    }

}
