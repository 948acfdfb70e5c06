/*
 * Re-reads each request's body as JSON and sends it again as a JSON POST to the same URL without
 * changing its fields. There is no catch around the conversion, so exceptions go back to the
 * caller. The shared instance is created lazily through getSourceInterceptorInstance, and ctx is
 * only stored.
 */
package com.galraro.galraro.APILayer.Interceptors;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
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
public class SourceInterceptor implements Interceptor {

    private static SourceInterceptor sourceInterceptorInstance;
    public Context ctx;

    public static SourceInterceptor getSourceInterceptorInstance() {
        if (sourceInterceptorInstance == null) {
            sourceInterceptorInstance = new SourceInterceptor();
        }
        return sourceInterceptorInstance;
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

        // Built from the URL alone, so any header on the incoming request is lost and a GET or PUT
        // leaves as POST.
        Request.Builder requestWithSource = new Request.Builder()
                .url(request.url())
                .post(body);

        return chain.proceed(requestWithSource.build());
    }

    public void setCtx(Context ctx) {

        this.ctx = ctx;

    }






}
