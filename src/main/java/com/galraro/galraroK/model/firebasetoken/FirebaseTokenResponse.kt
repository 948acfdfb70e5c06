/*
 * Gson model whose private field is filled from the JSON "data" key and read through the
 * firebaseData getter.
 */
package com.galraro.galraroK.model.firebasetoken

import com.newrelic.com.google.gson.annotations.Expose
import com.newrelic.com.google.gson.annotations.SerializedName

data class FirebaseTokenResponse(
	@Expose
	@SerializedName("data")
	private val data: FirebaseTokenData
) {
	val firebaseData: FirebaseTokenData
		get() = data
}
