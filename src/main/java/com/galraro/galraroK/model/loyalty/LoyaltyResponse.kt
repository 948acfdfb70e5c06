/*
 * Gson maps the type, provider and details JSON keys onto these properties. Type and provider may
 * be null.
 */
package com.galraro.galraroK.model.loyalty

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoyaltyResponse (

	@Expose
	@SerializedName("type") val type : String?,
	@Expose
	@SerializedName("provider") val provider : String?,
	@Expose
	@SerializedName("details") val details : LoyaltyDetails
)
