// Stand-in for Toasty (es.dmoral.toasty): a real Toast with the text; with withIcon the icon is
// shown before the text, and with shouldTint the toast's ground takes the tint colour.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

public final class Toasty {
    private Toasty() {
    }

    public static Toast custom(Context context, CharSequence message, int iconRes, int tintColorRes,
                               int duration, boolean withIcon, boolean shouldTint) {
        // When neither flag is set this gives a plain system toast, unlike Toasty, which still
        // builds its own styled layout.
        if (!withIcon && !shouldTint) {
            return Toast.makeText(context, message, duration);
        }
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText(message);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER_VERTICAL);
        int pad = Math.round(12 * density);
        view.setPadding(pad, pad, pad, pad);
        GradientDrawable ground = new GradientDrawable();
        ground.setCornerRadius(24 * density);
        ground.setColor(shouldTint ? ContextCompat.getColor(context, tintColorRes) : Color.DKGRAY);
        view.setBackground(ground);
        if (withIcon) {
            view.setCompoundDrawablePadding(pad);
            view.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        }
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(view);
        return toast;
    }
}
