/*
 * Carries the current, new and confirmation passwords, any of which may be null. It can be passed
 * between Android components as a Parcelable, or turned into a JSON object for a request body.
 */
package com.galraro.galraro.Pojo.password

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@Instrumented
@Parcelize
data class ChangePassword(
        @SerializedName("current_password")
        val currentPassword:String?,
        @SerializedName("new_password")
        val newPassword:String?,
        @SerializedName("confirm_password")
        val confirmPassword:String?) : Parcelable {

    /**
     * Serializes the argument rather than this instance, then reparses the string. With Gson's
     * default settings, null passwords lose their keys. The cast holds because a data class
     * serializes to a JSON object.
     */
    fun toJson(changePassword: ChangePassword): JsonObject {
        val json = Gson().toJson(changePassword)
        val jsonElement: JsonElement = JsonParser().parse(json)
        return jsonElement as JsonObject
    }


}
