// Stand-in for ArcSeekBar (com.marcinmoskala.arcseekbar): draws a half-circle track and, over it,
// an arc for the progress (out of 100). It reads no XML attributes.
package com.marcinmoskala.arcseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws no thumb and handles no touch, so the user cannot move it, unlike the library's seek bar,
 * which follows dragging and reports progress changes to a listener.
 */
public class ArcSeekBar extends View {
    private static final int MAX_PROGRESS = 100;

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public ArcSeekBar(Context context) {
        this(context, null);
    }

    public ArcSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = 8 * getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[] {track, arc}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        track.setColor(Color.LTGRAY);
        arc.setColor(Color.rgb(230, 81, 0));
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = track.getStrokeWidth() / 2 + Math.max(getPaddingLeft(), getPaddingTop());
        float width = getWidth() - 2 * inset;
        float radius = Math.min(width / 2, getHeight() - 2 * inset);
        float cx = getWidth() / 2f;
        float cy = inset + radius;
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(bounds, 180, 180, false, track);
        canvas.drawArc(bounds, 180, 180f * progress / MAX_PROGRESS, false, arc);
    }
}
