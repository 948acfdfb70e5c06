/*
 * Re-reads each request's body as JSON and sends it again as a JSON POST to the same URL, with no
 * fields added. Unlike LocationInterceptor and AnonymousSessionInterceptor it has no catch, so a
 * failure while reading or rebuilding the body reaches the caller. The shared instance is created
 * lazily, and setCtx also reads the stored session id.
 */
package com.galraro.galraro.APILayer.Interceptors;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.galraro.galraro.APILayer.LoginV2.SessionManager;
import com.galraro.galraro.extras.Utilities;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONObject;

@Instrumented
public class SessionInterceptor implements Interceptor {

    private static SessionInterceptor sessionInterceptorInstance;
    public Context ctx;
    /**
     * Snapshot of the stored session id taken in setCtx; it is not refreshed when SessionManager
     * later saves or removes the id.
     */
    String session_id;

    public static SessionInterceptor getSessionInterceptorInstance() {
        if (sessionInterceptorInstance == null) {
            sessionInterceptorInstance = new SessionInterceptor();
        }
        return sessionInterceptorInstance;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        MediaType mediaType = MediaType.parse("application/json");
        Buffer buffer = new Buffer();
        request.body().writeTo(buffer);

        String requestBodyAsString = buffer.readUtf8();


        JSONObject requestBodyAsJSONObject = Utilities.bodyStringToJSON(requestBodyAsString);


        // Re-sends the parsed body as a JSON POST.
        RequestBody body = RequestBody.create(mediaType, requestBodyAsJSONObject.toString());

        // Only the URL is carried over, so headers set earlier in the chain are not sent and any
        // method becomes POST.
        Request.Builder requestWithSource = new Request.Builder()
                .url(request.url())
                .post(body);

        return chain.proceed(requestWithSource.build());
    }

    public void setCtx(Context ctx) {

        this.ctx = ctx;
        session_id = SessionManager.getSessionIDFromSharedPreferences();

    }






}
