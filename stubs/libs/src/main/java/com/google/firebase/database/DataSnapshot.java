// Stand-in for Firebase's DataSnapshot: a node's JSON value, mapped onto a class with Gson; a
// field's @PropertyName names its key (else the field name).
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

public class DataSnapshot {
    /**
     * Gson fills fields directly, private ones too; Firebase maps public fields and getter/setter
     * pairs.
     */
    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(field -> {
                PropertyName name = field.getAnnotation(PropertyName.class);
                return name != null ? name.value() : field.getName();
            })
            .create();

    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return GSON.fromJson(value, valueType);
    }
}
