package com.solretix.a;

import android.view.View;

/**
 * Focus listener type of the challenge screen's input field.
 */
interface setFontFeatureSettings$getInstance extends View.OnFocusChangeListener {
}
