/*
 * Declares the typed entry point for order_product_cart_adapter_viewholder, exposing a single
 * RecyclerView, orderContent, to its users. Overloads of inflate and bind that lack a component
 * substitute DataBindingUtil.getDefaultComponent() and forward. They end in inflateInternal or
 * ViewDataBinding.bind with the layout id, which returns the concrete binding. The RecyclerView
 * gets no adapter here, so callers must attach one before it shows items.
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

public abstract class OrderProductCartAdapterViewholderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView orderContent;

  /**
   * This is the only child view reference and it is set once. The subclass supplies it from slot 1
   * of its mapped array.
   */
  protected OrderProductCartAdapterViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView orderContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderContent = orderContent;
  }

  /**
   * With attachToRoot true, the tree is added to root. With false, root only lends layout
   * parameters to the inflated root.
   */
  @NonNull
  public static OrderProductCartAdapterViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.order_product_cart_adapter_viewholder, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static OrderProductCartAdapterViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderProductCartAdapterViewholderBinding>inflateInternal(inflater, R.layout.order_product_cart_adapter_viewholder, root, attachToRoot, component);
  }

  @NonNull
  public static OrderProductCartAdapterViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.order_product_cart_adapter_viewholder, null, false, component)
   */
  @NonNull
  @Deprecated
  public static OrderProductCartAdapterViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is a null parent and no attachment, so the returned root carries no parent-derived
    // layout parameters.
    return ViewDataBinding.<OrderProductCartAdapterViewholderBinding>inflateInternal(inflater, R.layout.order_product_cart_adapter_viewholder, null, false, component);
  }

  /**
   * This expects the root view of this layout. The default component is filled in before
   * delegating.
   */
  public static OrderProductCartAdapterViewholderBinding bind(@NonNull View view) {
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
  public static OrderProductCartAdapterViewholderBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns ViewDataBinding, so the result is cast to this type.
    return (OrderProductCartAdapterViewholderBinding)bind(component, view, R.layout.order_product_cart_adapter_viewholder);
  }
}
