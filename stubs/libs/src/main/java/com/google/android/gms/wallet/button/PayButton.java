// Stand-in for Google Pay's PayButton: a plain view showing "Google Pay" on a rounded ground once
// initialized (theme 1 dark, else light; corner radius in dp).
package com.google.android.gms.wallet.button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PayButton extends FrameLayout {
    public PayButton(Context context) {
        super(context);
    }

    public PayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the theme and corner radius are read; the button type and allowed payment methods
     * change nothing here, unlike Google Pay.
     */
    public void initialize(ButtonOptions options) {
        boolean dark = options.buttonTheme == 1;
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable ground = new GradientDrawable();
        ground.setColor(dark ? Color.BLACK : Color.WHITE);
        ground.setStroke(Math.round(density), Color.GRAY);
        ground.setCornerRadius(options.cornerRadius * density);
        setBackground(ground);
        removeAllViews();
        TextView label = new TextView(getContext());
        label.setText("Google Pay");
        label.setTextColor(dark ? Color.WHITE : Color.BLACK);
        label.setGravity(Gravity.CENTER);
        int pad = Math.round(12 * density);
        label.setPadding(pad, pad, pad, pad);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
