/*
 * Wraps Glide so every load uses the application context and the same preload picture both while
 * loading and on failure. The grey-scale and parallax variants run the plain load first, then add
 * a colour filter or expand the app bar.
 */
package com.galraro.galraro;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galraro.MaryBrowns.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Loads product, offer and feed pictures from their URLs into image views, with the preload
 * picture while loading and when there is no picture.
 */
public class ImageLoadingManager {

    public static void loadImageView(Context context, ImageView imageView, String imageUrl) {
        if (context == null || imageView == null) return;
        // Removes any grey filter left in a reused view by an earlier grey-scale load.
        imageView.clearColorFilter();
        // Using the application context ties the request to the app's lifetime rather than to an
        // activity's.
        Glide.with(context.getApplicationContext())
                .load(imageUrl)
                .placeholder(R.drawable.preload)
                .error(R.drawable.preload)
                .into(imageView);
    }

    /** The same picture in shades of grey, for items that can't be ordered. */
    public static void loadGreyScaleImageView(Context context, ImageView imageView, String imageUrl) {
        loadImageView(context, imageView, imageUrl);
        if (imageView == null) return;
        ColorMatrix matrix = new ColorMatrix();
        // A saturation of 0 removes all colour.
        matrix.setSaturation(0);
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /** The header picture of a collapsing app bar, shown with the bar opened up. */
    public static void loadParallaxImageView(Context context, ImageView imageView, String imageUrl, AppBarLayout appBar) {
        loadImageView(context, imageView, imageUrl);
        // The bar expands without animation.
        if (appBar != null) appBar.setExpanded(true, false);
    }
}
