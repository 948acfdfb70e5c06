/*
 * Models one points transfer as the API returns it. Gson fills each field from its snake_case JSON
 * key, and dates stay as raw strings. The record can turn its status code into a localized label
 * using the app's string resources and a Context.
 */
package com.galraro.galraro.APILayer.PointTransfer

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.galraro.MaryBrowns.R

data class PointsTransferDetails(
    @SerializedName("points_program_transfer_id")
    var pointsTransfer: Int,

    @SerializedName("recipient_email")
    var recipientEmail: String,

    @SerializedName("points_program_id")
    var pointsProgramId: Int,

    @SerializedName("points")
    var points: Double,

    @SerializedName("message")
    var message: String,

    @SerializedName("status")
    var status: String,

    @SerializedName("claimed_at")
    var claimedAt: String,

    @SerializedName("cancelled_at")
    var cancelledAt: String,

    @SerializedName("created_at")
    var createdAt: String,

    @SerializedName("updated_at")
    var updatedAt: String,

    @SerializedName("expiry_date")
    var expiryDate: String
) {
    /**
     * Checks the status against four exact, case-sensitive values and returns the matching string
     * resource.
     */
    fun getStatusDisplayName(context: Context): String {
        when (status) {
            "created" -> return context.getString(R.string.PointsTransfer_status_created_string)
            "claimed" -> return context.getString(R.string.PointsTransfer_status_claimed_string)
            "cancelled" -> return context.getString(R.string.PointsTransfer_status_cancelled_string)
            "expired" -> return context.getString(R.string.PointsTransfer_status_expired_string)
        }

        // Any other status, including different casing, gives an empty label instead of an error.
        return ""
    }
}
