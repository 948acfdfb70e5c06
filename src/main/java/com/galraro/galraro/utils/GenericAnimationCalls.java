/*
 * Flips an ImageView between 180 and 0 degrees with a 200 ms turn about its centre. It sets the
 * final rotation first, then animates the remaining offset down to zero.
 */
package com.galraro.galraro.Utils;

import android.os.Build;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class GenericAnimationCalls {

    public static void rotateClockWiseImage(ImageView imageView) {
        // setRotation needs API 11, so on older devices the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            RotateAnimation anim = new RotateAnimation(180, 00, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(200);
            anim.setFillAfter(true);
            // The animation's 180 offset adds to this rotation, so the image first looks unchanged
            // (360) and ends at 180.
            imageView.setRotation(180);
            imageView.startAnimation(anim);
        }
    }

    public static void rotateCounterClockWiseImage(ImageView imageView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            RotateAnimation anim = new RotateAnimation(-180, 00, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(200);
            anim.setFillAfter(true);
            // The animation starts 180 below this, so the image first looks as at 180 and turns
            // back to 0.
            imageView.setRotation(0);
            imageView.startAnimation(anim);
        }
    }
}
