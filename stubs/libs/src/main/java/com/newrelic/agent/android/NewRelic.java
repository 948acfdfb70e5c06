// Stand-in for New Relic's Android agent (com.newrelic.agent.android.NewRelic): no monitoring
// service here, so a session attribute is only written to the log.
package com.newrelic.agent.android;

import android.util.Log;

public final class NewRelic {
    private NewRelic() {
    }

    public static boolean setAttribute(String name, String value) {
        Log.d("NewRelic", "attribute " + name + " = " + value);
        // Always true; the agent returns false for an attribute it rejects.
        return true;
    }
}
