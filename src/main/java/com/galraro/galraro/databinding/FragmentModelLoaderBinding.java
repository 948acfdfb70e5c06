/*
 * Declares the binding for the model-loader layout: an AppBarLayout, a FrameLayout and the binding
 * of an included toolbar layout, all final and set by the constructor. Factories inflate
 * R.layout.fragment_model_loader or bind to a view of it. Component-less overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take it as Object. The
 * concrete subclass created by the library finds these views and the toolbar binding in the tree
 * and passes them up.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentModelLoaderBinding extends ViewDataBinding {
  /**
   * Filled from bindings slot 2 by the subclass.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Filled from bindings slot 3.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A binding, not a view: it wraps the included toolbar layout, so that layout's views are
   * reached through its own fields or getRoot.
   */
  @NonNull
  public final ToolbarBinding includedToolbarLayout;

  /**
   * The subclass passes 1 as _localFieldCount, reserving local field 0 for includedToolbarLayout.
   */
  protected FragmentModelLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbarLayout, FrameLayout frameLayout, ToolbarBinding includedToolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.frameLayout = frameLayout;
    this.includedToolbarLayout = includedToolbarLayout;
  }

  @NonNull
  public static FragmentModelLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_model_loader, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentModelLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument casts the library's result for this layout id.
    return ViewDataBinding.<FragmentModelLoaderBinding>inflateInternal(inflater, R.layout.fragment_model_loader, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentModelLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_model_loader, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentModelLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach, so the root starts detached.
    return ViewDataBinding.<FragmentModelLoaderBinding>inflateInternal(inflater, R.layout.fragment_model_loader, null, false, component);
  }

  public static FragmentModelLoaderBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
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
  public static FragmentModelLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to come from this layout.
    return (FragmentModelLoaderBinding)bind(component, view, R.layout.fragment_model_loader);
  }
}
