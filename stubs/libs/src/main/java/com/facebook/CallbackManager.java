// Stand-in for Facebook's CallbackManager: routes activity results to Facebook's callbacks. The
// stand-in LoginManager answers without an activity, so there is never a result to route.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
