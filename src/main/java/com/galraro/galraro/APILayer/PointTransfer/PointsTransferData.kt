/*
 * Holds a single transfer record that Gson reads from the response's "data" key.
 */
package com.galraro.galraro.APILayer.PointTransfer

import com.google.gson.annotations.SerializedName

data class PointsTransferData(
    @SerializedName("data")
    var pointsTransferDetails: PointsTransferDetails
)
