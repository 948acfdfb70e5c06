/*
 * Holds the list of transfer records that Gson reads from the response's "data" key.
 */
package com.galraro.galraro.APILayer.PointTransfer

import com.google.gson.annotations.SerializedName

data class AllPointsTransferData(
    @SerializedName("data")
    var pointsTransferDetails: ArrayList<PointsTransferDetails>
)
