/*
 * Writes SDK events to the Android debug log through one lazily created, shared instance.
 * getSDKVersion returns that instance, and init logs the event under the screen as tag.
 */
package com.solretix.a;

import android.util.Log;

/**
 * The SDK's event log: the screen, the event and an optional detail.
 */
public final class setTextMetricsParams {
    private static setTextMetricsParams instance;

    private setTextMetricsParams() {
    }

    public static synchronized setTextMetricsParams getSDKVersion() {
        if (instance == null) {
            instance = new setTextMetricsParams();
        }
        return instance;
    }

    public void init(String screen, String event, String detail) {
        // A null detail logs the event alone; otherwise a single space joins them, so "tap" and
        // "ok" log as "tap ok".
        Log.d(screen, detail == null ? event : event + " " + detail);
    }
}
