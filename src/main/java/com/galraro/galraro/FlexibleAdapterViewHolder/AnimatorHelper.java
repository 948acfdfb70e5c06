/*
 * Adds entry animations for list rows to a list of animators that the caller plays together. Each
 * method only appends ObjectAnimators ending at the view's resting state, with translationX back
 * to 0 or scale back to 1. Duration, interpolator and start are left to the caller.
 */
package com.galraro.galraro.FlexibleAdapterViewHolder;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Animators for rows scrolling into a list: a slide in from either side or a scale up. Each adds
 * its animators to the list the adapter plays together.
 */
public class AnimatorHelper {

    /** Slides the row in from the left, starting the given share of the list width away. */
    public static void slideInFromLeftAnimator(List<Animator> animators, View view, RecyclerView recyclerView,
                                               @FloatRange(from = 0.0, to = 1.0) float percent) {
        // The distance is the layout manager's width, or the RecyclerView's width when no layout
        // manager is set. For example, a width of 1000 and percent 0.5 start the row at
        // translationX -500.
        float distance = recyclerView.getLayoutManager() != null ? recyclerView.getLayoutManager().getWidth() : recyclerView.getWidth();
        animators.add(ObjectAnimator.ofFloat(view, "translationX", -distance * percent, 0));
    }

    /** Slides the row in from the right, starting the given share of the list width away. */
    public static void slideInFromRightAnimator(List<Animator> animators, View view, RecyclerView recyclerView,
                                                @FloatRange(from = 0.0, to = 1.0) float percent) {
        float distance = recyclerView.getLayoutManager() != null ? recyclerView.getLayoutManager().getWidth() : recyclerView.getWidth();
        // Mirrors the left slide: with a width of 1000 and percent 0.5, the row starts at
        // translationX +500.
        animators.add(ObjectAnimator.ofFloat(view, "translationX", distance * percent, 0));
    }

    /** Scales the row up to full size from the given scale. */
    public static void scaleAnimator(List<Animator> animators, View view, @FloatRange(from = 0.0, to = 1.0) float scaleFrom) {
        // Both axes scale together, so a scaleFrom of 0.8 grows the row evenly from 80% to full
        // size.
        animators.add(ObjectAnimator.ofFloat(view, "scaleX", scaleFrom, 1f));
        animators.add(ObjectAnimator.ofFloat(view, "scaleY", scaleFrom, 1f));
    }
}
