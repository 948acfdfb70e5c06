/*
 * Thin wrapper over one SharedPreferences file: init opens it, the getters read with defaults, and
 * each setter writes one key through apply.
 */
package com.solretix.a;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own small key-value store, kept in private shared preferences.
 */
public final class setLines {
    private final SharedPreferences preferences;

    private setLines(Context context) {
        // The file is named after this class's full name, so renaming the class leaves earlier
        // values in a file that is no longer read.
        this.preferences = context.getSharedPreferences(setLines.class.getName(), Context.MODE_PRIVATE);
    }

    public static setLines init(Context context) {
        return new setLines(context);
    }

    public String cca_continue(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /** 0 when the key was never stored. */
    public long getInstance(String key) {
        return preferences.getLong(key, 0L);
    }

    public void Cardinal(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right
        // afterwards already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public void configure(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
