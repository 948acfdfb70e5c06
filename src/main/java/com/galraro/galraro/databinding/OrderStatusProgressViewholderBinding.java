/*
 * Exposes the views of the order_status_progress_viewholder layout as typed final fields and
 * provides the factory methods that produce the binding. The binding comes either from inflating
 * the layout or from attaching to a view already inflated from it. The subclass constructor hands
 * in each view once: the order-placed, being-prepared and ready icons and layouts, the date and
 * time texts, and the order id, address and phone texts. None of them is replaced afterwards.
 * Inflate overloads end in ViewDataBinding.inflateInternal and bind overloads end in
 * ViewDataBinding.bind, always with the same layout id.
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
 * Callers hold this abstract type. The instance they get is a subclass that finds and casts the 21
 * views before calling the constructor below.
 */
public abstract class OrderStatusProgressViewholderBinding extends ViewDataBinding {
  /**
   * Each view field is final, so after construction it always refers to the view found in the
   * layout under the matching id.
   */
  @NonNull
  public final TextView deliveryAddress;

  @NonNull
  public final LinearLayout deliveryAddressLayout;

  @NonNull
  public final LinearLayout layoutUberDetails;

  @NonNull
  public final LinearLayout orderBeingPreparedLayout;

  @NonNull
  public final ImageView orderBeingPreparedReadyIcon;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final ImageView orderPlacedIcon;

  @NonNull
  public final ImageView orderPlacedPreparedProgressIcon;

  @NonNull
  public final ImageView orderReadyIcon;

  @NonNull
  public final LinearLayout orderReadyLayout;

  @NonNull
  public final ImageView orderbeingPreparedIcon;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContactUber;

  @NonNull
  public final TextView tvExternalStoreId;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView txtApproxOrderPlacedDate;

  @NonNull
  public final TextView txtApproxOrderPlacedTime;

  @NonNull
  public final TextView txtOrderPlaced;

  @NonNull
  public final TextView txtOrderPlacedDate;

  @NonNull
  public final TextView txtOrderPlacedTime;

  @NonNull
  public final TextView txtOrderReady;

  /**
   * The argument order is fixed and must match the order in which the subclass passes its cast
   * views. Swapping two parameters of the same type would still compile, but the fields would
   * point at the wrong views.
   */
  protected OrderStatusProgressViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView deliveryAddress, LinearLayout deliveryAddressLayout, LinearLayout layoutUberDetails, LinearLayout orderBeingPreparedLayout, ImageView orderBeingPreparedReadyIcon, TextView orderId, ImageView orderPlacedIcon, ImageView orderPlacedPreparedProgressIcon, ImageView orderReadyIcon, LinearLayout orderReadyLayout, ImageView orderbeingPreparedIcon, TextView tvAddress, TextView tvContactUber, TextView tvExternalStoreId, TextView tvPhoneNumber, TextView txtApproxOrderPlacedDate, TextView txtApproxOrderPlacedTime, TextView txtOrderPlaced, TextView txtOrderPlacedDate, TextView txtOrderPlacedTime, TextView txtOrderReady) {
    // The base class takes the root view and the component before the fields are stored, and
    // _localFieldCount sizes its table of observed objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryAddress = deliveryAddress;
    this.deliveryAddressLayout = deliveryAddressLayout;
    this.layoutUberDetails = layoutUberDetails;
    this.orderBeingPreparedLayout = orderBeingPreparedLayout;
    this.orderBeingPreparedReadyIcon = orderBeingPreparedReadyIcon;
    this.orderId = orderId;
    this.orderPlacedIcon = orderPlacedIcon;
    this.orderPlacedPreparedProgressIcon = orderPlacedPreparedProgressIcon;
    this.orderReadyIcon = orderReadyIcon;
    this.orderReadyLayout = orderReadyLayout;
    this.orderbeingPreparedIcon = orderbeingPreparedIcon;
    this.tvAddress = tvAddress;
    this.tvContactUber = tvContactUber;
    this.tvExternalStoreId = tvExternalStoreId;
    this.tvPhoneNumber = tvPhoneNumber;
    this.txtApproxOrderPlacedDate = txtApproxOrderPlacedDate;
    this.txtApproxOrderPlacedTime = txtApproxOrderPlacedTime;
    this.txtOrderPlaced = txtOrderPlaced;
    this.txtOrderPlacedDate = txtOrderPlacedDate;
    this.txtOrderPlacedTime = txtOrderPlacedTime;
    this.txtOrderReady = txtOrderReady;
  }

  /**
   * Supplies DataBindingUtil's default component, which is null unless the app has set one.
   */
  @NonNull
  public static OrderStatusProgressViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.order_status_progress_viewholder, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static OrderStatusProgressViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which tree is inflated and which binding is created. With attachToRoot
    // false, root only lends layout parameters; with true, the tree is also added to root.
    return ViewDataBinding.<OrderStatusProgressViewholderBinding>inflateInternal(inflater, R.layout.order_status_progress_viewholder, root, attachToRoot, component);
  }

  /**
   * For callers with no parent at hand; the root view is created without container layout
   * parameters.
   */
  @NonNull
  public static OrderStatusProgressViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.order_status_progress_viewholder, null, false, component)
   */
  @NonNull
  @Deprecated
  public static OrderStatusProgressViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Follows the same path as the four-argument form, with root null and attachToRoot false.
    return ViewDataBinding.<OrderStatusProgressViewholderBinding>inflateInternal(inflater, R.layout.order_status_progress_viewholder, null, false, component);
  }

  /**
   * Use this on a view tree already inflated from order_status_progress_viewholder when no new
   * inflation is wanted.
   */
  public static OrderStatusProgressViewholderBinding bind(@NonNull View view) {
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
  public static OrderStatusProgressViewholderBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general type; the cast gives the caller this class's
    // fields.
    return (OrderStatusProgressViewholderBinding)bind(component, view, R.layout.order_status_progress_viewholder);
  }
}
