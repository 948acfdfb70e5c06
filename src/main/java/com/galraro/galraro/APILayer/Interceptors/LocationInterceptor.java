/*
 * Adds the device's stored latitude and longitude to the JSON body of each request and re-sends it
 * as a JSON POST to the same URL. The coordinates are read from shared preferences only when
 * setCtx runs, so setCtx must be called before use, and again to pick up newer values. On a JSON
 * error the unmodified request is sent.
 */
package com.galraro.galraro.APILayer.Interceptors;

import android.content.Context;
import android.content.SharedPreferences;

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
public class LocationInterceptor implements Interceptor {

    private static LocationInterceptor locationInterceptorInstance;
    public Context ctx;
    /**
     * Held as the stored strings and put into the body as strings, not numbers; both stay null
     * until setCtx runs.
     */
    String latitude;
    String longitude;

    public static LocationInterceptor getLocationInterceptorInstance() {
        if (locationInterceptorInstance == null) {
            locationInterceptorInstance = new LocationInterceptor();
        }
        return locationInterceptorInstance;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        try {

            MediaType mediaType = MediaType.parse("application/json");
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);

            String requestBodyAsString = buffer.readUtf8();


            JSONObject requestBodyAsJSONObject = Utilities.bodyStringToJSON(requestBodyAsString);

            //Inserting "Location" value to the request body.

            requestBodyAsJSONObject.put("latitude", latitude);

            // In org.json, put with a null value removes the key, so if setCtx never ran neither
            // coordinate is sent.
            requestBodyAsJSONObject.put("longitude", longitude);

            RequestBody body = RequestBody.create(mediaType, requestBodyAsJSONObject.toString());

            Request.Builder requestWithSource = new Request.Builder()
                    .url(request.url())
                    .post(body);

            return chain.proceed(requestWithSource.build());


        } catch (JSONException e) {
            LogInstrumentation.d("QSR", e.toString());
            return chain.proceed(request);

        }
    }

    public void setCtx(Context ctx) {

        this.ctx = ctx;

        SharedPreferences userData = ctx.getSharedPreferences("credentialmarybrownsProduction", Context.MODE_PRIVATE);

        // A missing preference gives "0", so a device with no saved location sends "0" for both
        // values.
        longitude = userData.getString("longitude", "0");

        latitude = userData.getString("latitude", "0");


    }
}
