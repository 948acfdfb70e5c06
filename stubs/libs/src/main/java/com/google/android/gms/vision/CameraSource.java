// Stand-in for Play-services vision's CameraSource: feeds camera frames to a detector. There is no
// camera here, so starting and stopping change nothing; the Camera field (which the app finds by
// reflection to switch the torch) stays null.
package com.google.android.gms.vision;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import java.io.IOException;

public class CameraSource {
    private Camera camera;

    private CameraSource() {
    }

    public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        return this;
    }

    public void stop() {
    }

    public void release() {
    }

    public static class Builder {
        public Builder(Context context, Detector<?> detector) {
        }

        public Builder setAutoFocusEnabled(boolean enabled) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource();
        }
    }
}
