/*
 * Builds an object that holds an app Context and an SDK app id. The id comes from persisted
 * storage through setLines. A stored id is reused only while the installed package's last update
 * time matches the time saved with it; otherwise a fresh random UUID is stored.
 */
package com.solretix.a;

import android.content.Context;
import android.content.pm.PackageManager;

import com.solretix.shared.userinterfaces.UiCustomization;

import java.util.UUID;

public final class setProgressDrawable {
    private static int envCounter = 0;
    private static int uiCounter = 1;
    public UiCustomization configure;
    public final setTextCursorDrawable cleanup;
    public final Context init;
    public String Cardinal;

    public setProgressDrawable() {
        Context context = setShadowLayer.cca_continue;
        this.cleanup = null;
        this.init = context;
        // resolveAppId also writes Cardinal while it runs, but this assignment replaces that value
        // with the final id.
        this.Cardinal = resolveAppId(context);
    }

    // Reuses the stored SDK app id while the app's last update time is unchanged,
    // otherwise generates and stores a new one.
    private String resolveAppId(Context context) {
        int i = envCounter;
        int i1 = i & 0x37;
        int i2 = i1 - ~-(-(i ^ 0x37 | i1)) - 1;
        uiCounter = i2 % 128;
        setLines store;
        long storedUpdateTime;
        long lastUpdateTime;
        lookup: {
            // The parity of the counter result only chooses between two copies of the same lookup.
            // They differ in the getPackageInfo flag and in the fallback time used when the
            // package is not found: 1 in the even branch, 0 in the odd one.
            if (i2 % 2 == 0) {
                store = setLines.init(context);
                this.Cardinal = store.cca_continue("SDKAppID", null);
                storedUpdateTime = store.getInstance("LastUpdatedTime");
                lastUpdateTime = 1L;
                try {
                    lastUpdateTime = context.getPackageManager().getPackageInfo(this.init.getPackageName(), 1).lastUpdateTime;
                } catch (PackageManager.NameNotFoundException unused) {
                    // If the package is not found, the counter update is skipped and the fallback
                    // time stands. That time is then compared with the stored one.
                    break lookup;
                }
            } else {
                store = setLines.init(context);
                this.Cardinal = store.cca_continue("SDKAppID", null);
                storedUpdateTime = store.getInstance("LastUpdatedTime");
                lastUpdateTime = 0L;
                try {
                    lastUpdateTime = context.getPackageManager().getPackageInfo(this.init.getPackageName(), 0).lastUpdateTime;
                } catch (PackageManager.NameNotFoundException unused) {
                    break lookup;
                }
            }
            int i3 = uiCounter;
            int i4 = i3 & 0x23;
            int i5 = (i3 | 0x23) & ~i4;
            int i6 = i4 << 1;
            envCounter = (((i5 | i6) << 1) - (i5 ^ i6)) % 128;
        }
        String storedId = this.Cardinal;
        // The stored id is returned only when it is non-null, its saved time is non-zero, and that
        // time equals the current lastUpdateTime. For example, a saved time of 5000 with the app
        // still at 5000 reuses the id; after an update to 6000, a new id is made.
        if (storedId != null) {
            int i3 = uiCounter;
            int i4 = i3 & 0x17;
            int i5 = i3 ^ 0x17 | i4;
            envCounter = ((i4 ^ i5) + ((i4 & i5) << 1)) % 128;
            if (storedUpdateTime != 0L) {
                i3 += 121;
                int i6 = i3 % 128;
                envCounter = i6;
                if (storedUpdateTime == lastUpdateTime) {
                    i6 += 73;
                    uiCounter = i6 % 128;
                    if (i6 % 2 == 0) {
                        int i7 = 33 / 0;
                    }
                    return storedId;
                }
            }
        }
        String newId = UUID.randomUUID().toString();
        // The new id and the current update time are written together. A later construction with
        // the app unchanged therefore takes the reuse path.
        store.Cardinal("SDKAppID", newId);
        store.configure("LastUpdatedTime", lastUpdateTime);
        int i3 = envCounter;
        int i4 = i3 & 7;
        int i5 = -(-(i3 ^ 7 | i4));
        uiCounter = ((i4 ^ i5) + ((i5 & i4) << 1)) % 128;
        return newId;
    }
}
