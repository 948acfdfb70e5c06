// Stand-in for Alerter (com.tapadoo.alerter): a banner across the top of an activity's or dialog's
// window, with an optional icon, a title and a text on a coloured ground. It replaces any banner
// already shown there and removes itself after its duration (3 s unless set).
package com.tapadoo.alerter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

public final class Alerter {
    private static final String TAG = "com.tapadoo.alerter.Alert";

    private final Window window;
    private CharSequence title;
    private CharSequence text;
    private long duration = 3000;
    private int backgroundColorRes;
    private boolean showIcon = true;

    private Alerter(Window window) {
        this.window = window;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity.getWindow());
    }

    public static Alerter create(Dialog dialog) {
        return new Alerter(dialog.getWindow());
    }

    public Alerter setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public Alerter setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public Alerter setDuration(long milliseconds) {
        duration = milliseconds;
        return this;
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        backgroundColorRes = colorRes;
        return this;
    }

    public Alerter hideIcon() {
        showIcon = false;
        return this;
    }

    /**
     * Returns nothing and puts the banner up at once with no slide-in animation, where the
     * library's show() returns the Alert it adds and animates it in.
     */
    public void show() {
        if (window == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) window.getDecorView();
        View old = decor.findViewWithTag(TAG);
        if (old != null) {
            decor.removeView(old);
        }
        float density = decor.getResources().getDisplayMetrics().density;
        int pad = Math.round(16 * density);
        LinearLayout banner = new LinearLayout(decor.getContext());
        banner.setTag(TAG);
        banner.setGravity(Gravity.CENTER_VERTICAL);
        banner.setPadding(pad, pad, pad, pad);
        banner.setBackgroundColor(backgroundColorRes != 0
                ? ContextCompat.getColor(decor.getContext(), backgroundColorRes) : Color.DKGRAY);
        if (showIcon) {
            ImageView icon = new ImageView(decor.getContext());
            icon.setImageResource(android.R.drawable.ic_dialog_info);
            icon.setColorFilter(Color.WHITE);
            banner.addView(icon, new LinearLayout.LayoutParams(Math.round(24 * density), Math.round(24 * density)));
        }
        LinearLayout texts = new LinearLayout(decor.getContext());
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(showIcon ? pad : 0, 0, 0, 0);
        if (title != null) {
            texts.addView(label(banner, title, Typeface.BOLD));
        }
        if (text != null) {
            texts.addView(label(banner, text, Typeface.NORMAL));
        }
        banner.addView(texts);
        banner.setClickable(true);
        banner.setOnClickListener(v -> decor.removeView(banner));
        decor.addView(banner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        banner.postDelayed(() -> decor.removeView(banner), duration);
    }

    private static TextView label(View parent, CharSequence value, int style) {
        TextView view = new TextView(parent.getContext());
        view.setText(value);
        view.setTextColor(Color.WHITE);
        view.setTypeface(Typeface.DEFAULT, style);
        return view;
    }
}
