/*
 * Gives typed access to the delivery_address_fragment layout: final fields for the views the
 * layout exposes by id and for the bindings of its included layouts. A concrete subclass's
 * constructor fills every field once. Callers get an instance through inflate, which hands off to
 * ViewDataBinding.inflateInternal so the data-binding runtime can build that subclass for the
 * layout.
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
 * Left abstract: the concrete subclass tracks changes and executes bindings, and this type only
 * exposes the references.
 */
public abstract class DeliveryAddressFragmentBinding extends ViewDataBinding {

  @NonNull
  public final TextView addNewAddress;

  @NonNull
  public final TextView businessAddress;

  /**
   * Included-layout fields hold child bindings rather than views, so the included views are
   * reached through them, for example through cartUnavailableItemsLayout's own fields.
   */
  @NonNull
  public final CartUnavailableItemsLayoutBinding cartUnavailableItemsLayout;

  @NonNull
  public final ClosedLocationLayoutBinding closedLocationLayout;

  @NonNull
  public final TextView deliveryAddress;

  @NonNull
  public final LinearLayout deliveryBusinessLayout;

  @NonNull
  public final LinearLayout deliveryLayout;

  @NonNull
  public final GenericWarningLayoutBinding distanceWarningLayout;

  @NonNull
  public final ImageView ivDeliverBy;

  @NonNull
  public final ImageView ivDeliveringTo;

  @NonNull
  public final ImageView ivForwardArrow;

  @NonNull
  public final ImageView ivForwardArrow1;

  @NonNull
  public final ImageView ivLocationCloseIcon;

  @NonNull
  public final MarketPlaceDeliveryFailMessageLayoutBinding marketPlaceDeliveryFailMessageLayout;

  @NonNull
  public final OrderLaterLayoutBinding orderLaterLayout;

  @NonNull
  public final OrderSettingFailMessageLayoutBinding orderSettingFailMessageLayout;

  @NonNull
  public final GenericErrorLayoutBinding posOfflineLayout;

  @NonNull
  public final TextView selectStore;

  /**
   * Arguments are positional and assigned unchecked. A subclass must pass each view in exactly
   * this order, because swapping two of the same type, such as the two forward arrows, would
   * compile and bind the wrong view.
   */
  protected DeliveryAddressFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addNewAddress, TextView businessAddress,
      CartUnavailableItemsLayoutBinding cartUnavailableItemsLayout,
      ClosedLocationLayoutBinding closedLocationLayout, TextView deliveryAddress,
      LinearLayout deliveryBusinessLayout, LinearLayout deliveryLayout,
      GenericWarningLayoutBinding distanceWarningLayout, ImageView ivDeliverBy,
      ImageView ivDeliveringTo, ImageView ivForwardArrow, ImageView ivForwardArrow1,
      ImageView ivLocationCloseIcon,
      MarketPlaceDeliveryFailMessageLayoutBinding marketPlaceDeliveryFailMessageLayout,
      OrderLaterLayoutBinding orderLaterLayout,
      OrderSettingFailMessageLayoutBinding orderSettingFailMessageLayout,
      GenericErrorLayoutBinding posOfflineLayout, TextView selectStore) {
    // super must run first. The local field count sizes the base class's table of observed
    // objects, and the concrete subclass passes 7, one per included binding it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewAddress = addNewAddress;
    this.businessAddress = businessAddress;
    this.cartUnavailableItemsLayout = cartUnavailableItemsLayout;
    this.closedLocationLayout = closedLocationLayout;
    this.deliveryAddress = deliveryAddress;
    this.deliveryBusinessLayout = deliveryBusinessLayout;
    this.deliveryLayout = deliveryLayout;
    this.distanceWarningLayout = distanceWarningLayout;
    this.ivDeliverBy = ivDeliverBy;
    this.ivDeliveringTo = ivDeliveringTo;
    this.ivForwardArrow = ivForwardArrow;
    this.ivForwardArrow1 = ivForwardArrow1;
    this.ivLocationCloseIcon = ivLocationCloseIcon;
    this.marketPlaceDeliveryFailMessageLayout = marketPlaceDeliveryFailMessageLayout;
    this.orderLaterLayout = orderLaterLayout;
    this.orderSettingFailMessageLayout = orderSettingFailMessageLayout;
    this.posOfflineLayout = posOfflineLayout;
    this.selectStore = selectStore;
  }

  @NonNull
  public static DeliveryAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, so callers need not pass
    // a component themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with LayoutInflater's usual meaning of root and
    // attachToRoot, then returns the binding created for that layout, typed as this class.
    return ViewDataBinding.<DeliveryAddressFragmentBinding>inflateInternal(inflater, R.layout.delivery_address_fragment, root, attachToRoot, component);
  }
}
