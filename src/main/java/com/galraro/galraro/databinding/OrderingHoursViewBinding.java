/*
 * Wraps the ordering_hours_view layout, whose one view with an id is a RecyclerView. It provides
 * the static inflate and bind paths that produce the binding through ViewDataBinding with that
 * layout id. The caller receives rvOrderingHours ready to configure; nothing in the binding sets
 * an adapter or layout manager.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;

/**
 * Callers see this abstract type; inflate and bind return a subclass that has already located the
 * RecyclerView.
 */
public abstract class OrderingHoursViewBinding extends ViewDataBinding {
  /**
   * Final and set once, so it always refers to the list found in the layout. Setting its adapter
   * and layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView rvOrderingHours;

  /**
   * Stores the located RecyclerView after the base class records the root, the component and the
   * number of observed fields.
   */
  protected OrderingHoursViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvOrderingHours) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOrderingHours = rvOrderingHours;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app sets one.
   */
  @NonNull
  public static OrderingHoursViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ordering_hours_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static OrderingHoursViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is also added to it.
    return ViewDataBinding.<OrderingHoursViewBinding>inflateInternal(inflater, R.layout.ordering_hours_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied.
   */
  @NonNull
  public static OrderingHoursViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ordering_hours_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static OrderingHoursViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OrderingHoursViewBinding>inflateInternal(inflater, R.layout.ordering_hours_view, null, false, component);
  }

  /**
   * For a view tree already inflated from ordering_hours_view.
   */
  public static OrderingHoursViewBinding bind(@NonNull View view) {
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
  public static OrderingHoursViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general result of ViewDataBinding.bind to this class.
    return (OrderingHoursViewBinding)bind(component, view, R.layout.ordering_hours_view);
  }
}
