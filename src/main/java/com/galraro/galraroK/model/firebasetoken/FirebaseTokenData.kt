/*
 * Gson model whose token field is private; fireBaseToken is the only way to read it.
 */
package com.galraro.galraroK.model.firebasetoken

import com.newrelic.com.google.gson.annotations.Expose
import com.newrelic.com.google.gson.annotations.SerializedName

/**
 * The "data" object of the firebase-token answer: the custom token the app signs in to Firebase
 * with, to read its orders from the Realtime Database.
 */
data class FirebaseTokenData(
	@Expose
	@SerializedName("token")
	private val token: String?
) {
	/**
	 * Null when the answer carries no token.
	 */
	val fireBaseToken: String?
		get() = token
}
