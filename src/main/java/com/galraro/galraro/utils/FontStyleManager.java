package com.galraro.galraro.utils;

import android.graphics.Typeface;
import android.widget.EditText;

import androidx.core.content.res.ResourcesCompat;

import com.galraro.galraro.MyApplication;

public class FontStyleManager {

    // Private method to get the typeface from resources
    private static Typeface getTypeface(int fontResId) {
        // ResourcesCompat.getFont throws if fontResId is not a font resource.
        return ResourcesCompat.getFont(MyApplication.getAppContext(), fontResId);
    }

    // Public method to apply a specific font family to an EditText
    public static void applyFontFamilyToEditText(EditText editText, int fontResId) {
        // Replaces only the typeface; the EditText's text style and size are left alone.
        editText.setTypeface(getTypeface(fontResId));
    }
}
