package com.galraro.galraroK.api.interceptors

import android.os.Build
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.galraro.galraro.APILayer.Interceptors.LanguageServiceManager
import com.galraro.galraro.MyApplication
import com.galraro.galraro.extras.Utilities
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Adds the JSON, language and User-Agent headers but never the X-SP-API-Token header.
 */
@Instrumented
object HeaderInterceptorWithoutSession : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // The headers are added whether or not a session ID is stored.
        // header() replaces User-Agent; addHeader() appends, so existing Accept or
        // Content-Type values are kept alongside these.
        val requestBuilder = request.newBuilder()
            .header("User-Agent", createCustomUserAgent(request))
            .addHeader("Accept", "application/json")
            .addHeader("Content-Type", "application/json")
            .addHeader("Accept-Language", LanguageServiceManager.languageList)
        // Build through the New Relic instrumentation so the request is tracked
        request = if ( requestBuilder is Request.Builder) OkHttp3Instrumentation.build(
            requestBuilder
        ) else requestBuilder.build()
        // Proceeds with the request carrying the added headers.
        return chain.proceed(request)
    }

    /**
     * Same format as HeaderInterceptor's User-Agent; falls back to "" when the app context is
     * null.
     */
    private fun createCustomUserAgent(request: Request): String {
        return try {
            MyApplication.getAppContext().applicationInfo.packageName + "/21.3.3 (" + MyApplication.getAppContext().applicationInfo
                .packageName + "; Build :47;  " + Utilities.getAndroidVersion(
                Build.VERSION.SDK_INT
            ) + ") OkHttp/4.11.0 " + Build.MODEL
        } catch (e : NullPointerException) {
            ""
        }
    }
}
