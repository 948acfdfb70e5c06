/*
 * Abstract binding base that exposes the layout's FrameLayout as mainLayout; the concrete subclass
 * supplies the views through this constructor.
 */
package com.galraro.galraro.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
    public final FrameLayout mainLayout;

    protected ActivityForgetPasswordBinding(Object obj, View view, int i, AppBarLayout appBarLayout, FrameLayout mainLayout, Toolbar toolbar) {
        super(obj, view, i);
        this.mainLayout = mainLayout;
    }
}
