/*
 * Adds the session token, JSON content headers, the preferred languages and a custom User-Agent to
 * each outgoing OkHttp request, but only when a session ID is stored. Otherwise the request goes
 * on untouched.
 */
package com.galraro.galraroK.api.interceptors

import android.os.Build
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.galraro.galraro.APILayer.Interceptors.LanguageServiceManager
import com.galraro.galraro.APILayer.LoginV2.SessionManager
import com.galraro.galraro.MyApplication
import com.galraro.galraro.extras.Utilities
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

@Instrumented
object HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val sessionID = SessionManager.getSessionIDFromSharedPreferences()
        // With no stored session ID, no header is added at all, not even the User-Agent.
        if (sessionID != null) {
            // Only User-Agent is replaced. The other headers are appended, so a request that
            // already carries X-SP-API-Token or Accept-Language ends up with two values.
            val requestBuilder = request.newBuilder()
                .header("User-Agent", createCustomUserAgent(request))
                .addHeader("X-SP-API-Token", sessionID)
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept-Language", LanguageServiceManager.languageList)
            // Build through the New Relic instrumentation so the request is tracked
            request = if ( requestBuilder is Request.Builder) OkHttp3Instrumentation.build(
                requestBuilder
            ) else requestBuilder.build()
        }

        // This sends either the rebuilt request or, without a session, the original one.
        return chain.proceed(request)
    }

    private fun createCustomUserAgent(request: Request): String {
        return try {
            // This produces "<package>/21.3.3 (<package>; Build :47;  <Android version>)
            // OkHttp/4.11.0 <device model>". If a NullPointerException is thrown, the header is
            // set to an empty string.
            MyApplication.getAppContext().applicationInfo.packageName + "/21.3.3 (" + MyApplication.getAppContext().applicationInfo
                .packageName + "; Build :47;  " + Utilities.getAndroidVersion(
                Build.VERSION.SDK_INT
            ) + ") OkHttp/4.11.0 " + Build.MODEL
        } catch (e : NullPointerException) {
            ""
        }
    }

}
