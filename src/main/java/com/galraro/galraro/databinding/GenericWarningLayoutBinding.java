/*
 * Gives typed access to the three views of generic_warning_layout: a CardView, an ImageView and a
 * TextView. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The fields are filled by GenericWarningLayoutBindingImpl
 * through the protected constructor.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class GenericWarningLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvGenericWarning;

  @NonNull
  public final ImageView ivGenericWarning;

  @NonNull
  public final TextView tvGenericWarningText;

  /**
   * The fields are final and assigned once. GenericWarningLayoutBindingImpl passes 0 local fields
   * because the layout observes nothing.
   */
  protected GenericWarningLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvGenericWarning, ImageView ivGenericWarning, TextView tvGenericWarningText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvGenericWarning = cvGenericWarning;
    this.ivGenericWarning = ivGenericWarning;
    this.tvGenericWarningText = tvGenericWarningText;
  }

  @NonNull
  public static GenericWarningLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so the two calls give the
    // same result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.generic_warning_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static GenericWarningLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root. A null root leaves the inflated root's
    // layout parameters unresolved against any parent.
    return ViewDataBinding.<GenericWarningLayoutBinding>inflateInternal(inflater, R.layout.generic_warning_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GenericWarningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, through the overload below that uses a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.generic_warning_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static GenericWarningLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GenericWarningLayoutBinding>inflateInternal(inflater, R.layout.generic_warning_layout, null, false, component);
  }

  public static GenericWarningLayoutBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static GenericWarningLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding for this layout id. The cast expects the view to come from
    // generic_warning_layout.
    return (GenericWarningLayoutBinding)bind(component, view, R.layout.generic_warning_layout);
  }
}
