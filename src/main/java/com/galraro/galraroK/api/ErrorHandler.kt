/*
 * Turns a failed response body into an ErrorResponse, returning null when there is no body.
 */
package com.galraro.galraroK.api

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.ResponseBody
import org.json.JSONObject

@Instrumented
object ErrorHandler {

    private val gson: Gson = Gson()

    /*
    *
    * Parses an error response body.
    * */
    fun getDetailError(responseErrorBody: ResponseBody?): ErrorResponse? {

        return if (responseErrorBody != null) {
            // Reading string() consumes the body, and JSONObject throws JSONException when the
            // text is not a JSON object.
            val tempStrJson = JSONObject(responseErrorBody.string());
            gson.fromJson(tempStrJson.toString(), ErrorResponse::class.java)
        } else {
            null
        }
    }
}
