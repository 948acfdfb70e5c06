/*
 * Stores one app-wide token, empty until set; the setter's JVM rename avoids clashing with
 * setFirebaseAuthenticationToken.
 */
package com.galraro.galraroK.manager

object FireBaseTokenManager {

    var firebaseAuthenticationToken : String = ""
        @JvmName("updateFirebaseAuthenticationToken") private set

    fun setFirebaseAuthenticationToken(token: String) {
        firebaseAuthenticationToken = token
    }

}
