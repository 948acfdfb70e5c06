/*
 * Exposes the app bar, the frame layout and the included toolbar's own binding for the activity
 * loader layout. A subclass supplies them through the protected constructor, and the toolbar is
 * reached as a nested binding rather than a plain view.
 */
package com.galraro.galraro.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentActivityLoaderBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ToolbarBinding includedToolbarLayout;

  protected FragmentActivityLoaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarLayout, FrameLayout frameLayout,
      ToolbarBinding includedToolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.frameLayout = frameLayout;
    this.includedToolbarLayout = includedToolbarLayout;
  }
}
