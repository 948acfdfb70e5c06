/*
 * Turns Base64 text back into a Bitmap; null or empty input returns null without decoding
 * anything.
 */
package com.galraro.galraro.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Pictures kept as text (Base64), such as the user's profile picture.
 */
public class ImageManager {

    /** The picture the Base64 text holds, or null when it holds none. */
    public static Bitmap StringToBitmap(String encodedImage) {
        if (encodedImage == null || encodedImage.isEmpty()) return null;
        try {
            byte[] bytes = Base64.decode(encodedImage, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
