/*
 * Gson adapter for Integer fields that writes null and zero as JSON null, so a zero is never sent,
 * and reads null or number tokens back.
 */
package com.galraro.galraro.APILayer.OrderAheadV2;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class EmptyquantityTypeAdapter extends TypeAdapter<Integer> {
    private EmptyquantityTypeAdapter() {
    }

    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        if (value == null || value == 0) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    /**
     * A number that is not an int, such as 2.5, makes nextInt throw NumberFormatException; any
     * non-number token throws IllegalStateException.
     */
    public Integer read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case NULL:
                return null ;
            case NUMBER:
                return in.nextInt();
            default:
                throw new IllegalStateException(
                        "Unexpected token: " + token
                );
        }
    }
}
