/*
 * Declares typed references to the toolbar layout's four views: a title TextView, a RelativeLayout
 * app bar, an ImageView and a Toolbar. It binds an already inflated view to them. The one-argument
 * bind supplies the default binding component, and the two-argument form hands R.layout.toolbar to
 * ViewDataBinding.bind and casts the result to this type.
 */
package com.galraro.galraro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final RelativeLayout appbar;

  @NonNull
  public final ImageView barcodeCart;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is the number of observable fields the base class tracks. The concrete
   * subclass passes 0.
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityTitle, RelativeLayout appbar, ImageView barcodeCart, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTitle = activityTitle;
    this.appbar = appbar;
    this.barcodeCart = barcodeCart;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ToolbarBinding)bind(bindingComponent, view, R.layout.toolbar);
  }
}
