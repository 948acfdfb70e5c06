/*
 * Holds typed references to the views of the business_list_who_delivers_cell layout: an order
 * button, two image views, a LinearLayout and eight text views. It also exposes
 * closedLocationLayout, the binding of an included layout. The included views are reached through
 * that nested binding rather than as plain views here. Instances come from the inflate overloads
 * or from bind on an already inflated view. The overloads without a component pass
 * DataBindingUtil's default component on, and ViewDataBinding builds the concrete binding whose
 * constructor fills every field.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class BusinessListWhoDeliversCellBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonBusinessOrderFromHere;

  @NonNull
  public final ImageView childBusinessImageView;

  /**
   * A nested binding, not a View: its own fields give the included layout's views, and its root is
   * the included view inside this hierarchy.
   */
  @NonNull
  public final ClosedLocationLayoutBinding closedLocationLayout;

  @NonNull
  public final LinearLayout lyCurrentBusinessSelectedForDelivery;

  @NonNull
  public final TextView tvDeliveryFees;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final ImageView tvLocationCloseIcon;

  @NonNull
  public final TextView tvLocationDistance;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvLocationOrderType;

  @NonNull
  public final TextView tvLocationTime;

  @NonNull
  public final TextView tvThresholdFees;

  @NonNull
  public final TextView txtCurrentStore;

  /**
   * Subclasses pass thirteen references in this parameter order, with the included binding as the
   * third argument; _localFieldCount tells ViewDataBinding how many observed fields to track.
   */
  protected BusinessListWhoDeliversCellBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonBusinessOrderFromHere, ImageView childBusinessImageView, ClosedLocationLayoutBinding closedLocationLayout, LinearLayout lyCurrentBusinessSelectedForDelivery, TextView tvDeliveryFees, TextView tvLocationAddress, ImageView tvLocationCloseIcon, TextView tvLocationDistance, TextView tvLocationName, TextView tvLocationOrderType, TextView tvLocationTime, TextView tvThresholdFees, TextView txtCurrentStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBusinessOrderFromHere = buttonBusinessOrderFromHere;
    this.childBusinessImageView = childBusinessImageView;
    this.closedLocationLayout = closedLocationLayout;
    this.lyCurrentBusinessSelectedForDelivery = lyCurrentBusinessSelectedForDelivery;
    this.tvDeliveryFees = tvDeliveryFees;
    this.tvLocationAddress = tvLocationAddress;
    this.tvLocationCloseIcon = tvLocationCloseIcon;
    this.tvLocationDistance = tvLocationDistance;
    this.tvLocationName = tvLocationName;
    this.tvLocationOrderType = tvLocationOrderType;
    this.tvLocationTime = tvLocationTime;
    this.tvThresholdFees = tvThresholdFees;
    this.txtCurrentStore = txtCurrentStore;
  }

  @NonNull
  public static BusinessListWhoDeliversCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated cell to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.business_list_who_delivers_cell, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BusinessListWhoDeliversCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusinessListWhoDeliversCellBinding>inflateInternal(inflater, R.layout.business_list_who_delivers_cell, root, attachToRoot, component);
  }

  @NonNull
  public static BusinessListWhoDeliversCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.business_list_who_delivers_cell, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BusinessListWhoDeliversCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BusinessListWhoDeliversCellBinding>inflateInternal(inflater, R.layout.business_list_who_delivers_cell, null, false, component);
  }

  public static BusinessListWhoDeliversCellBinding bind(@NonNull View view) {
    // Use on a view already inflated from this layout; the nested closedLocationLayout binding is
    // created along with this one.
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
  public static BusinessListWhoDeliversCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from business_list_who_delivers_cell, the layout id passed
    // here.
    return (BusinessListWhoDeliversCellBinding)bind(component, view, R.layout.business_list_who_delivers_cell);
  }
}
