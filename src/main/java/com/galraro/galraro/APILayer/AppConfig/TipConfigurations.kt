/*
 * Groups the four per-mode tip settings; Gson builds each nested JSON object into its own type,
 * though all four share one shape.
 */
package com.galraro.galraro.APILayer.AppConfig

import com.google.gson.annotations.SerializedName

data class TipConfigurations(
    @SerializedName("delivery")
    val delivery: Delivery,
    @SerializedName("pickup")
    val pickup: Pickup,
    @SerializedName("scan_to_pay")
    val scan_to_pay: ScanToPay,
    @SerializedName("drop_off")
    val drop_off: DropOff
)
