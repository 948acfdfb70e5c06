/*
 * Adds two fixed fields to the JSON body of every outgoing request that has a body: a source label
 * and a platform id of 2, the same pair LoginV2ServiceManager puts in its login requests. One
 * instance is shared through a lazily created static field. The URL, headers and method of the
 * original request are kept. If the body cannot be edited as JSON, the request goes out as it was.
 */
package com.galraro.galraro.APILayer.Interceptors;

import android.content.Context;
import android.os.Build;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.galraro.galraro.extras.Utilities;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class AnonymousSessionInterceptor implements Interceptor {

    /**
     * Created on the first call to getSourceInterceptorInstance and returned by every later call.
     */
    private static AnonymousSessionInterceptor anonymousSessionInterceptor;
    public Context ctx;

    public static AnonymousSessionInterceptor getSourceInterceptorInstance() {
        if (anonymousSessionInterceptor == null) {
            anonymousSessionInterceptor = new AnonymousSessionInterceptor();
        }
        return anonymousSessionInterceptor;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        try {


                MediaType mediaType = MediaType.parse("application/json");
                Buffer buffer = new Buffer();
                // Reads the whole body into memory; a request with no body, such as a GET, goes on
                // untouched.
                if (request.body() == null) return chain.proceed(request);
                request.body().writeTo(buffer);

                String requestBodyAsString = buffer.readUtf8();


                JSONObject requestBodyAsJSONObject = Utilities.bodyStringToJSON(requestBodyAsString);

                //Inserting "Source" value to the request body.

                requestBodyAsJSONObject.put("source", "sample_merchant");

                //Inserting "Platform" value to the request body.

                requestBodyAsJSONObject.put("platform_id", 2);

                // Because put overwrites, a body that already carries source or platform_id leaves
                // with the values set just above.
                RequestBody body = RequestBody.create(mediaType, requestBodyAsJSONObject.toString());

                // The rebuilt request keeps the URL, headers and method; only the body is replaced.
                Request.Builder requestWithSource = request.newBuilder()
                        .method(request.method(), body);

                return chain.proceed(requestWithSource.build());


        } catch (JSONException e) {
            // On a JSON error the unchanged request is sent, so the call still goes through, only
            // without the two extra fields.
            LogInstrumentation.d("QSR", e.toString());
            return chain.proceed(request);

        }
    }


    public void setCtx(Context ctx) {

        this.ctx = ctx;

    }


    /**
     * Builds a user agent from the package name (written twice), fixed app version and build
     * labels, the Android version text from Utilities, a client label and the device model. It
     * reads ctx, so setCtx must have run first.
     */
    private String createCustomUserAgent(Request request) {


        String currentUAString = ctx.getApplicationInfo().packageName + "/21.3.3" + " (" + ctx.getApplicationInfo().packageName + "; " + "Build :47;" + "  " + Utilities.getAndroidVersion(Build.VERSION.SDK_INT) + ")" + " OkHttp/4.11.0 " + Build.MODEL;

        return currentUAString;
    }



}
