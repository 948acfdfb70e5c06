/*
 * Describes one loyalty program's points and transfer settings as read by Gson from a JSON object.
 */
package com.galraro.galraroK.model.loyalty

import com.google.gson.annotations.SerializedName

/**
 * The transfer limits use different types: minTransferValue is a non-null Int, while
 * maxTransferValue and daysToExpire are nullable strings. isActive is an Int, not a Boolean.
 */
data class LoyaltyDataResponse(
        @SerializedName("points_program_id")
        var pointsProgramId: Int,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("label")
        var label: String? = null,
        @SerializedName("points_descriptor")
        var pointsDescriptor: String? = null,
        @SerializedName("points_ratio")
        var pointsRatio: Int,
        @SerializedName("program_type")
        var programType: String? = null,
        @SerializedName("is_transfer_enabled")
        var isTransferEnabled: Boolean,
        @SerializedName("min_transfer_value")
        var minTransferValue: Int,
        @SerializedName("max_transfer_value")
        var maxTransferValue: String? = null,
        @SerializedName("days_to_expire")
        var daysToExpire: String? = null,
        @SerializedName("is_active")
        var isActive: Int
)
