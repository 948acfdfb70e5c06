/*
 * Models one error from the API and turns its loosely typed details into either readable text or a
 * typed Details object. Both conversions work only when Gson parsed details as a LinkedTreeMap,
 * that is, from a JSON object.
 */
package com.galraro.galraroK.api

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class Error(
    val source: Source,
    val code: String,
    @SerializedName("http_code")
    val httpCode: Int,
    var message: String,
    val details: Any?
) {

    fun getDetailsErrorMessage(): String {
        var detailsMessage = ""
        if (details != null && details is LinkedTreeMap<*, *>) {
            // Joins the non-empty values in map order, one per line. For {"password":"Too
            // short","new_password":""} the result is "Too short" followed by a newline, because
            // the separator is added whenever another entry follows, even an empty one.
            for (index in 0 until details.size) {
                if (details.values.toTypedArray()[index].toString().isNotEmpty()) {
                    detailsMessage += details.values.toTypedArray()[index].toString()
                    if (details.size > (index + 1)) {
                        detailsMessage += "\n"
                    }
                }
            }
        }
        return if (detailsMessage.isNotEmpty()) detailsMessage else ""
    }

    fun getDetailsObject(): Details? {
        if (details != null && details is LinkedTreeMap<*, *>) {
            // Serializes the map back to JSON and parses it again, so the keys map onto Details
            // through its SerializedName annotations.
            return Gson().fromJson(Gson().toJson(details), Details::class.java)
        } else {
            return null
        }
    }

    /**
     * Recomputed on every access; the JvmName keeps the generated getter from clashing with the
     * getDetailsErrorMessage method on the JVM.
     */
    val detailsErrorMessage: String
        @JvmName("detailsErrorMessageValue") get() = getDetailsErrorMessage()

    val detailsObject: Details?
        @JvmName("detailsObjectValue") get() = getDetailsObject()

    override fun toString(): String {
        return "\n Code : $code message : $message  \nANY : $details"
    }

}
