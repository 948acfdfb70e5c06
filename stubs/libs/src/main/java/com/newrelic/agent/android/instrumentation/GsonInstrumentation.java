// Stand-in for New Relic's GsonInstrumentation: the agent's wrapper around Gson calls, here the
// plain Gson call.
package com.newrelic.agent.android.instrumentation;

import com.google.gson.Gson;
import java.lang.reflect.Type;

public final class GsonInstrumentation {
    private GsonInstrumentation() {
    }

    public static <T> T fromJson(Gson gson, String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public static String toJson(Gson gson, Object src) {
        return gson.toJson(src);
    }

    public static String toJson(Gson gson, Object src, Type typeOfSrc) {
        return gson.toJson(src, typeOfSrc);
    }
}
