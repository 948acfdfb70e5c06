/*
 * Provides a binding for the no_location_toolbar layout that exposes no child view, so callers use
 * only what ViewDataBinding itself offers, such as the root. The static inflate and bind methods
 * pass R.layout.no_location_toolbar to the base class and cast its result to this type. The
 * overloads without a component argument add DataBindingUtil's default component and delegate.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class NoLocationToolbarBinding extends ViewDataBinding {
  /**
   * Takes no views, only the base arguments, and subclasses supply the local field count.
   */
  protected NoLocationToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true the inflated layout is added to root. The default component fills the
   * argument the caller left out.
   */
  @NonNull
  public static NoLocationToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.no_location_toolbar, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static NoLocationToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoLocationToolbarBinding>inflateInternal(inflater, R.layout.no_location_toolbar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * tree.
   */
  @NonNull
  public static NoLocationToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.no_location_toolbar, null, false, component)
   */
  @NonNull
  @Deprecated
  public static NoLocationToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NoLocationToolbarBinding>inflateInternal(inflater, R.layout.no_location_toolbar, null, false, component);
  }

  /**
   * Wraps an existing view from this layout rather than inflating one, using the default
   * component.
   */
  public static NoLocationToolbarBinding bind(@NonNull View view) {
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
  public static NoLocationToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class picks the binding for the view from the layout id, and the result is cast
    // back to this type.
    return (NoLocationToolbarBinding)bind(component, view, R.layout.no_location_toolbar);
  }
}
