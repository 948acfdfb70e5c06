/*
 * Wraps the JSON "data" array as a list of loyalty program entries.
 */
package com.galraro.galraroK.model.loyalty

import com.google.gson.annotations.SerializedName

class LoyaltyCardsPPOSystemData(
        @SerializedName("data") var loyaltyDataResponse: java.util.ArrayList<LoyaltyDataResponse>
)
