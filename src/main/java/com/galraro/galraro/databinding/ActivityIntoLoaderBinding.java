/*
 * Base binding type for R.layout.activity_into_loader. It exposes no view fields and no variables,
 * only inflate and bind entry points. The overloads without a component supply DataBindingUtil's
 * default component and delegate to the deprecated variants. Those variants call
 * ViewDataBinding.inflateInternal or the base bind with the layout id, and the concrete subclass
 * is the type that gets instantiated.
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

public abstract class ActivityIntoLoaderBinding extends ViewDataBinding {
  /**
   * No view references are passed in, so callers reach the layout's views only through getRoot.
   */
  protected ActivityIntoLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityIntoLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters and the inflated view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_into_loader, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityIntoLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // component is passed as an Object and may be null.
    return ViewDataBinding.<ActivityIntoLoaderBinding>inflateInternal(inflater, R.layout.activity_into_loader, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntoLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_into_loader, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityIntoLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityIntoLoaderBinding>inflateInternal(inflater, R.layout.activity_into_loader, null, false, component);
  }

  public static ActivityIntoLoaderBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_into_loader layout, otherwise the base bind
    // cannot match it to this type.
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
  public static ActivityIntoLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding that the base bind resolves for this layout id.
    return (ActivityIntoLoaderBinding)bind(component, view, R.layout.activity_into_loader);
  }
}
