package com.solretix.a;

import android.view.View;

/**
 * Click listener type of the challenge screen's buttons and section headers.
 */
interface setFontFeatureSettings$init extends View.OnClickListener {
}
