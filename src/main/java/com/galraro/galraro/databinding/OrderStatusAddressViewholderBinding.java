/*
 * Gives typed access to the views of the order_status_address_viewholder layout and offers the
 * static ways to get that access: inflate the layout, or wrap a view that was already inflated
 * from it. Each inflate overload ends in ViewDataBinding.inflateInternal and each bind overload
 * ends in ViewDataBinding.bind, both with the same layout id. The binding they return passes the
 * views it found to the protected constructor. The class declares no binding variables, so whoever
 * holds the binding sets the content of these views.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

/**
 * The class is abstract. What inflate and bind return is a subclass that finds the views; callers
 * use only the fields and factory methods declared here.
 */
public abstract class OrderStatusAddressViewholderBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it refers to the same view
   * for the whole life of the binding.
   */
  @NonNull
  public final LinearLayout deliveryLayout;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivPickupPhone;

  @NonNull
  public final TextView pickupAddress;

  @NonNull
  public final LinearLayout pickupLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvFulfilledBy;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvPickupOrderType;

  @NonNull
  public final TextView tvPickupPhoneNum;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtEstimatedDate;

  @NonNull
  public final TextView txtEstimatedPickUpDate;

  @NonNull
  public final TextView txtPickUpDate;

  @NonNull
  public final TextView txtheader;

  /**
   * The views arrive already found and cast, in the same order as the fields, and are only stored.
   * _localFieldCount tells the base class how many observable slots to track.
   */
  protected OrderStatusAddressViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout deliveryLayout, ImageView ivPhone, ImageView ivPickupPhone, TextView pickupAddress, LinearLayout pickupLayout, TextView tvAddress, TextView tvBusinessName, TextView tvFulfilledBy, TextView tvOrderType, TextView tvPhoneNum, TextView tvPickupOrderType, TextView tvPickupPhoneNum, TextView txtDate, TextView txtEstimatedDate, TextView txtEstimatedPickUpDate, TextView txtPickUpDate, TextView txtheader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryLayout = deliveryLayout;
    this.ivPhone = ivPhone;
    this.ivPickupPhone = ivPickupPhone;
    this.pickupAddress = pickupAddress;
    this.pickupLayout = pickupLayout;
    this.tvAddress = tvAddress;
    this.tvBusinessName = tvBusinessName;
    this.tvFulfilledBy = tvFulfilledBy;
    this.tvOrderType = tvOrderType;
    this.tvPhoneNum = tvPhoneNum;
    this.tvPickupOrderType = tvPickupOrderType;
    this.tvPickupPhoneNum = tvPickupPhoneNum;
    this.txtDate = txtDate;
    this.txtEstimatedDate = txtEstimatedDate;
    this.txtEstimatedPickUpDate = txtEstimatedPickUpDate;
    this.txtPickUpDate = txtPickUpDate;
    this.txtheader = txtheader;
  }

  /**
   * Uses DataBindingUtil's default component, which stays null unless the app installs one, so
   * callers with no custom binding adapters can ignore components.
   */
  @NonNull
  public static OrderStatusAddressViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.order_status_address_viewholder, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static OrderStatusAddressViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root. When it is false, root only
    // supplies layout parameters and the caller adds the returned root view itself.
    return ViewDataBinding.<OrderStatusAddressViewholderBinding>inflateInternal(inflater, R.layout.order_status_address_viewholder, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view has no container layout parameters until it
   * is added to one.
   */
  @NonNull
  public static OrderStatusAddressViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.order_status_address_viewholder, null, false, component)
   */
  @NonNull
  @Deprecated
  public static OrderStatusAddressViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OrderStatusAddressViewholderBinding>inflateInternal(inflater, R.layout.order_status_address_viewholder, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from order_status_address_viewholder instead of inflating a
   * new one.
   */
  public static OrderStatusAddressViewholderBinding bind(@NonNull View view) {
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
  public static OrderStatusAddressViewholderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is typed as ViewDataBinding; the cast narrows it to this class for the
    // caller.
    return (OrderStatusAddressViewholderBinding)bind(component, view, R.layout.order_status_address_viewholder);
  }
}
