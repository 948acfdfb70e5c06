/*
 * Wraps the app's private preferences file: an instance handles writes, and a static read returns
 * the profile picture. Every put commits with apply, which updates memory at once and writes to
 * disk in the background.
 */
package com.galraro.galraroK.util

import android.content.Context
import android.content.SharedPreferences
import com.galraro.galraro.MyApplication

/**
 * Writes to the app's credentials preferences, the file SessionManager and the location readers
 * use. Numbers are stored as text, as those readers expect; writing null removes the value.
 */
class SharedPreferenceUtil(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)

    fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun putDouble(key: String, value: Double?) {
        // For example, 43.65 is kept as the string "43.65".
        preferences.edit().putString(key, value?.toString()).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    /**
     * The companion reads through the application context, so no instance or caller context is
     * needed.
     */
    companion object {
        const val PREFERENCES_FILE = "credentialmarybrownsProduction"
        private const val PROFILE_PICTURE = "profile_picture"

        /** The user's picture as Base64 text, or null when none was chosen. */
        fun getProfilePicture(): String? =
            MyApplication.getAppContext()
                .getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)
                .getString(PROFILE_PICTURE, null)
    }
}
