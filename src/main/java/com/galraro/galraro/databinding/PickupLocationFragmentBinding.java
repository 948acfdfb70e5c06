/*
 * Gives typed access to the pickup location screen layout. It holds six bindings for included
 * sub-layouts plus six plain views, and offers the usual inflate and bind entry points for that
 * layout id. The overloads without a component read the default component and forward to the
 * Object-typed overloads, which call inflateInternal or the base bind call. All references are
 * final and supplied once by a subclass constructor, which also decides how many observed fields
 * the base class tracks.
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
 * The nested binding fields give callers each included layout's own views through that binding's
 * fields, rather than as raw View objects.
 */
public abstract class PickupLocationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CartUnavailableItemsLayoutBinding cartUnavailableItemsLayout;

  @NonNull
  public final ClosedLocationLayoutBinding closedLocationLayout;

  /**
   * This field's type is the generic warning binding, but it is exposed under its own name, so two
   * include sites of one layout stay distinct.
   */
  @NonNull
  public final GenericWarningLayoutBinding distanceWarningLayout;

  @NonNull
  public final EnableLocationSwitchViewBinding enableLocationSwitchView;

  @NonNull
  public final ImageView ivForwardArrow;

  @NonNull
  public final ImageView ivPickingUpFrom;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final OrderLaterLayoutBinding orderLaterLayout;

  /**
   * The concrete subclass fills this from a slot that comes from a view id, not from slot 0, so it
   * is a child container rather than the screen's root.
   */
  @NonNull
  public final LinearLayout pickupLayout;

  /**
   * The second generic layout type used here, the error binding, is exposed under its own field
   * name.
   */
  @NonNull
  public final GenericErrorLayoutBinding posOfflineLayout;

  @NonNull
  public final TextView storeAddress;

  @NonNull
  public final ImageView tvLocationCloseIcon;

  /**
   * The arguments must follow the field order, because the subclass passes array slots
   * positionally. The subclass passes 6 for _localFieldCount, one per included binding, so the
   * base class keeps that many observer entries.
   */
  protected PickupLocationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, CartUnavailableItemsLayoutBinding cartUnavailableItemsLayout, ClosedLocationLayoutBinding closedLocationLayout, GenericWarningLayoutBinding distanceWarningLayout, EnableLocationSwitchViewBinding enableLocationSwitchView, ImageView ivForwardArrow, ImageView ivPickingUpFrom, TextView locationName, OrderLaterLayoutBinding orderLaterLayout, LinearLayout pickupLayout, GenericErrorLayoutBinding posOfflineLayout, TextView storeAddress, ImageView tvLocationCloseIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartUnavailableItemsLayout = cartUnavailableItemsLayout;
    this.closedLocationLayout = closedLocationLayout;
    this.distanceWarningLayout = distanceWarningLayout;
    this.enableLocationSwitchView = enableLocationSwitchView;
    this.ivForwardArrow = ivForwardArrow;
    this.ivPickingUpFrom = ivPickingUpFrom;
    this.locationName = locationName;
    this.orderLaterLayout = orderLaterLayout;
    this.pickupLayout = pickupLayout;
    this.posOfflineLayout = posOfflineLayout;
    this.storeAddress = storeAddress;
    this.tvLocationCloseIcon = tvLocationCloseIcon;
  }

  /**
   * When attachToRoot is true, the inflated screen is added to root. Otherwise root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static PickupLocationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.pickup_location_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PickupLocationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component may be null. The layout id fixed here is what makes the binding returned by
    // inflateInternal have this type.
    return ViewDataBinding.<PickupLocationFragmentBinding>inflateInternal(inflater, R.layout.pickup_location_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root view to
   * a hierarchy, for example by returning it from a fragment's view creation.
   */
  @NonNull
  public static PickupLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.pickup_location_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PickupLocationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the root element's layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<PickupLocationFragmentBinding>inflateInternal(inflater, R.layout.pickup_location_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated pickup_location_fragment, because the lookup uses
   * this layout id.
   */
  public static PickupLocationFragmentBinding bind(@NonNull View view) {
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
  public static PickupLocationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library returns the binding that matches the layout id passed
    // here.
    return (PickupLocationFragmentBinding)bind(component, view, R.layout.pickup_location_fragment);
  }
}
