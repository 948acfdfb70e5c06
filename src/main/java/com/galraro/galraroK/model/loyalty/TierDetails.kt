/*
 * Describes a loyalty tier and progress toward the next tier, with each snake_case JSON key mapped
 * to a camelCase property.
 */
package com.galraro.galraroK.model.loyalty

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only the string fields are nullable. nextTierPoints and progressToNextTier are plain Ints, so
 * they never hold null.
 */
data class TierDetails (
	@Expose
	@SerializedName("name") val name : String?,
	@Expose
	@SerializedName("colour") val colour : String?,
	@Expose
	@SerializedName("description") val description : String?,
	@Expose
	@SerializedName("next_tier_points") val nextTierPoints : Int,
	@Expose
	@SerializedName("next_tier_colour") val nextTierColour : String?,
	@Expose
	@SerializedName("next_tier_name") val nextTierName : String?,
	@Expose
	@SerializedName("progress_to_next_tier") val progressToNextTier : Int
)
