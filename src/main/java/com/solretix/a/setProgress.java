/*
 * Lazily builds one shared setProgress and one setCompoundDrawablePadding on the first call to
 * Cardinal, then hands back that same setProgress on every call. The class lock guards both the
 * creation and the two static counters.
 */
package com.solretix.a;

public final class setProgress {
    private static int counterOne = 1;
    private static int counterTwo = 0;
    public static setCompoundDrawablePadding getInstance;
    public static setProgress configure;
    public setTextCursorDrawable init;

    public static synchronized setProgress Cardinal() {
        setProgress progressHolder;
        synchronized (setProgress.class) {
            counterOne = (counterTwo + 111) % 128;
            // Only the first call creates the instances, so later calls return the object stored
            // here. The counter updates around it are kept to 0..127 by the modulo and do not
            // change which instance is returned.
            if (configure == null) {
                configure = new setProgress();
                getInstance = new setCompoundDrawablePadding();
                int i = counterOne;
                counterTwo = ((i & 1) + (i | 1)) % 128;
            }
            progressHolder = configure;
            int current = counterTwo;
            int i1 = current ^ 0x23;
            int i2 = (current & 0x23 | i1) << 1;
            int i3 = -i1;
            counterOne = (((i2 | i3) << 1) - (i2 ^ i3)) % 128;
        }
        return progressHolder;
    }
}
