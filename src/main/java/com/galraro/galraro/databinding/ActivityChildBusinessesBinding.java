/*
 * View-binding base for the activity_child_businesses layout: a list, an included empty-state
 * layout, back and close icons, and a title. Each is a public final non-null field set once by the
 * constructor. The inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or
 * bind with this layout id. The forms without a component fall back to DataBindingUtil's default.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;

public abstract class ActivityChildBusinessesBinding extends ViewDataBinding {
  /**
   * RecyclerView for the child businesses; its adapter and layout manager are set by the screen.
   */
  @NonNull
  public final RecyclerView childBusinessView;

  /**
   * The included empty_child_store_view exposed as its binding, so its views are reached through
   * it.
   */
  @NonNull
  public final EmptyChildStoreViewBinding emptyChildStoreListView;

  @NonNull
  public final ImageView ivChildLocationBackButton;

  @NonNull
  public final ImageView ivChildLocationCloseButton;

  @NonNull
  public final TextView tvChildBusinessMenuTitle;

  /**
   * _localFieldCount is the number of observed child bindings the concrete subclass tracks.
   */
  protected ActivityChildBusinessesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView childBusinessView, EmptyChildStoreViewBinding emptyChildStoreListView, ImageView ivChildLocationBackButton, ImageView ivChildLocationCloseButton, TextView tvChildBusinessMenuTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childBusinessView = childBusinessView;
    this.emptyChildStoreListView = emptyChildStoreListView;
    this.ivChildLocationBackButton = ivChildLocationBackButton;
    this.ivChildLocationCloseButton = ivChildLocationCloseButton;
    this.tvChildBusinessMenuTitle = tvChildBusinessMenuTitle;
  }

  @NonNull
  public static ActivityChildBusinessesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component, null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_child_businesses, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityChildBusinessesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivityChildBusinessesBinding>inflateInternal(inflater, R.layout.activity_child_businesses, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChildBusinessesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_child_businesses, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityChildBusinessesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root the layout's root params are not resolved against a parent, and the view is
    // attached nowhere.
    return ViewDataBinding.<ActivityChildBusinessesBinding>inflateInternal(inflater, R.layout.activity_child_businesses, null, false, component);
  }

  public static ActivityChildBusinessesBinding bind(@NonNull View view) {
    // For a view already inflated from activity_child_businesses.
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
  public static ActivityChildBusinessesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (ActivityChildBusinessesBinding)bind(component, view, R.layout.activity_child_businesses);
  }
}
