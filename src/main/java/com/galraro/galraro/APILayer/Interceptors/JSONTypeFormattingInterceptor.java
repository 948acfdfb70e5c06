/*
 * Rewrites a flat JSON request body whose keys may carry a type marker, so that values sent as
 * strings reach the server as numbers, booleans, signed flags or arrays. Each key is read in turn:
 * a plain key is copied, and a marked key is converted and stored under its name with the marker
 * removed. The result goes out as a new JSON POST to the same URL. If any value cannot be parsed,
 * the original request is sent instead, so one bad field cancels every conversion.
 */
package com.galraro.galraro.APILayer.Interceptors;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.galraro.galraro.extras.Utilities;

import java.io.IOException;
import java.util.Iterator;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class JSONTypeFormattingInterceptor implements Interceptor {

    /**
     * Lazily created by getSourceInterceptorInstance and shared by all later calls; ctx is set
     * separately through setCtx.
     */
    private static JSONTypeFormattingInterceptor jsonTypeFormattingInterceptor;
    public Context ctx;

    public static JSONTypeFormattingInterceptor getSourceInterceptorInstance() {
        if (jsonTypeFormattingInterceptor == null) {
            jsonTypeFormattingInterceptor = new JSONTypeFormattingInterceptor();
        }
        return jsonTypeFormattingInterceptor;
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


            // Built fresh instead of edited in place, so marked keys never reach the output and
            // the source object is not changed while its keys are iterated.
            JSONObject correctFormattedJSONBody = new JSONObject();

            Iterator<String> keys = requestBodyAsJSONObject.keys();

            // Keys prefixed with a type marker (e.g. "*number*") are converted to that type;
            // keys starting with "*" but no known marker are dropped.
            while (keys.hasNext()) {

                String key = keys.next();

                if (!key.startsWith("*")) {

                    //if the data is not supposed to be formatted then copy it as is.

                    correctFormattedJSONBody.put(key, requestBodyAsJSONObject.get(key));

                } else {

                    // other wise format the data.

                    if (key.startsWith("*number*")) {

                        // replace removes every occurrence of the marker, not only the leading
                        // one; "*number*total" becomes "total".
                        String correctFormattedKeyName = key.replace("*number*", "");

                        Object card_token = requestBodyAsJSONObject.getString(key);

                        // A value that is not numeric throws NumberFormatException, which sends
                        // the original request. "12" is sent as 12.0.
                        double card_token_Double = Double.parseDouble(((String) card_token));

                        correctFormattedJSONBody.put(correctFormattedKeyName, card_token_Double);

                    } else if (key.startsWith("*bool*")) {

                        String correctFormattedKeyName = key.replace("*bool*", "");

                        String is_default = requestBodyAsJSONObject.getString(key);


                        // Only the exact, case-sensitive text "true" gives true; "TRUE", "1" or
                        // "yes" all give false.
                        Boolean is_default_boolean = is_default.contentEquals("true");

                        correctFormattedJSONBody.put(correctFormattedKeyName, is_default_boolean);

                    } else if (key.startsWith("*signedBool*")) {

                        String correctFormattedKeyName = key.replace("*signedBool*", "");

                        String is_default = requestBodyAsJSONObject.getString(key);


                        // Maps the text to 1 or -1 instead of a boolean: "true" gives 1, and
                        // anything else, including "false" or an empty string, gives -1.
                        int is_default_boolean = 1;

                        if (!is_default.contentEquals("true")) {

                            is_default_boolean = -1;

                        }

                        correctFormattedJSONBody.put(correctFormattedKeyName, is_default_boolean);

                    } else if (key.startsWith("*array*")) {

                        String correctFormattedKeyName = key.replace("*array*", "");

                        String array = requestBodyAsJSONObject.getString(key);


                        // The string must itself hold a JSON array, such as "[1,2]"; otherwise
                        // JSONArray throws JSONException and the whole request is sent
                        // unconverted.
                        correctFormattedJSONBody.put(correctFormattedKeyName, new JSONArray((array)));

                    }


                }


            }


            RequestBody body = RequestBody.create(mediaType, correctFormattedJSONBody.toString());

            // Same rebuild as SourceInterceptor and LocationInterceptor: headers are dropped and the
            // method becomes POST.
            Request.Builder requestWithSource = new Request.Builder()
                    .url(request.url())
                    .post(body);

            return chain.proceed(requestWithSource.build());


        } catch (JSONException | NumberFormatException e) {
            LogInstrumentation.d("QSR", e.toString());
            // Falls back to the request as received, so a single bad value leaves every field,
            // plain or marked, in its original form.
            return chain.proceed(request);

        }

    }


    public void setCtx(Context ctx) {

        this.ctx = ctx;

    }


}
