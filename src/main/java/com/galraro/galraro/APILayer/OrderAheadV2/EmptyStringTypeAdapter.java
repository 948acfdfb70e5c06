/*
 * Gson adapter for String fields that writes null and empty strings as JSON null, reads null or
 * string tokens back, and rejects any other token.
 */
package com.galraro.galraro.APILayer.OrderAheadV2;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class EmptyStringTypeAdapter extends TypeAdapter<String> {
    private EmptyStringTypeAdapter() {
    }

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        if (value == null || value.isEmpty()) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    /**
     * Reading keeps "" as it is; numbers, booleans, objects and arrays throw
     * IllegalStateException.
     */
    public String read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case NULL:
                return null ;
            case STRING:
                return in.nextString();
            default:
                throw new IllegalStateException(
                        "Unexpected token: " + token
                );
        }
    }
}
