/*
 * Provides typed access to the views of the order_success_bottom_alert_fragment layout: the two
 * buttons, the image, and the title, subtitle and order-type texts. Static methods inflate that
 * layout or attach to a view already inflated from it. Every factory path carries the same layout
 * id into ViewDataBinding, and the resulting subclass passes the found views to the protected
 * constructor. No binding variables exist, so whoever holds the binding sets the click handling
 * and text.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

/**
 * The class is abstract; inflate and bind return a subclass instance that has already located the
 * six views.
 */
public abstract class OrderSuccessBottomAlertFragmentBinding extends ViewDataBinding {
  /**
   * Final, so each field stays tied to one view for the binding's lifetime.
   */
  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ImageView ivBottomAlert;

  @NonNull
  public final TextView tvOrderTypeInfo;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views exactly as passed. The two Button and three TextView parameters share types,
   * so their order must match the subclass's call.
   */
  protected OrderSuccessBottomAlertFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNegative, Button btnPositive, ImageView ivBottomAlert, TextView tvOrderTypeInfo, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivBottomAlert = ivBottomAlert;
    this.tvOrderTypeInfo = tvOrderTypeInfo;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Supplies the default component from DataBindingUtil, which is null unless the app sets one.
   */
  @NonNull
  public static OrderSuccessBottomAlertFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.order_success_bottom_alert_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static OrderSuccessBottomAlertFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root is used only
    // for layout parameters and adding the view is left to the caller.
    return ViewDataBinding.<OrderSuccessBottomAlertFragmentBinding>inflateInternal(inflater, R.layout.order_success_bottom_alert_fragment, root, attachToRoot, component);
  }

  /**
   * No parent, so the root view comes back without container layout parameters.
   */
  @NonNull
  public static OrderSuccessBottomAlertFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.order_success_bottom_alert_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static OrderSuccessBottomAlertFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OrderSuccessBottomAlertFragmentBinding>inflateInternal(inflater, R.layout.order_success_bottom_alert_fragment, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from order_success_bottom_alert_fragment.
   */
  public static OrderSuccessBottomAlertFragmentBinding bind(@NonNull View view) {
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
  public static OrderSuccessBottomAlertFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding result to this class.
    return (OrderSuccessBottomAlertFragmentBinding)bind(component, view, R.layout.order_success_bottom_alert_fragment);
  }
}
