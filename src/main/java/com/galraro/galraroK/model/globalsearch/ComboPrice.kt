/*
 * Gson model pairing a numeric amount with a type string.
 */
package com.galraro.galraroK.model.globalsearch

import com.newrelic.com.google.gson.annotations.SerializedName

class ComboPrice(
	@SerializedName("amount") val amount: Double,
	@SerializedName("type") val type: String
)
