/*
 * Runs a callback once after a whole number of seconds by posting it to a Handler on the calling
 * thread's Looper. For example, a delay of 2 posts it after 2000 ms.
 */
package com.galraro.galraro.extras;

import android.os.Handler;

public class SmoothDelayUtils {

    public static void delay(int delayInSeconds, final DelayCallback delayCallback) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                delayCallback.afterDelay();
            }
        }, delayInSeconds * 1000);
    }

    public interface DelayCallback {
        public void afterDelay();
    }
}
