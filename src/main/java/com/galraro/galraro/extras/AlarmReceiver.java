/*
 * Forwards each received broadcast to a single static Listener as a timer-complete callback.
 */
package com.galraro.galraro.Extras;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {

    public interface Listener {
        void onTimerComplete();
    }

    /**
     * Static, so every receiver instance shares it; while null, broadcasts are ignored.
     */
    static Listener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onTimerComplete();
        }
    }
}
