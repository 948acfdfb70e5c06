/*
 * Base data binding for a location details view, holding final references to its buttons, images,
 * text views, dividers, a RecyclerView and two containers. Two fields are nested bindings for the
 * ordering-hours and store-hours layouts rather than plain views, so their children are reached
 * through those binding objects. Every field is set once by the protected constructor from
 * arguments a subclass supplies, and ViewDataBinding holds the shared binding state.
 */
package com.galraro.galraro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LocationDetailsViewBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers get only View methods here, unlike the ConstraintLayout fields
   * below.
   */
  @NonNull
  public final View addressLayout;

  @NonNull
  public final Button btnDineIn;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ConstraintLayout clLocationDetails;

  @NonNull
  public final ConstraintLayout clOpenClose;

  @NonNull
  public final ImageView ivFavBusiness;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLocationCloseIcon;

  /**
   * The included ordering-hours binding; both layout variants include it.
   */
  @NonNull
  public final OrderingHoursViewBinding orderingHoursIncludedLayout;

  /**
   * Exposed as a plain RecyclerView; any adapter or layout manager has to be attached by code that
   * uses this binding.
   */
  @NonNull
  public final RecyclerView rvChildBusiness;

  /**
   * The included store-hours binding; both layout variants include it.
   */
  @NonNull
  public final StoreHoursViewBinding storeHoursIncludedLayout;

  @NonNull
  public final ConstraintLayout storeHoursLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressLabel;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvHoursLabel;

  @NonNull
  public final TextView tvLocationCityAndProvince;

  @NonNull
  public final TextView tvLocationOpen;

  @NonNull
  public final TextView tvOrderTypes;

  @NonNull
  public final TextView tvParentTitle;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreDistance;

  @NonNull
  public final TextView tvStoreHours;

  @NonNull
  public final TextView tvStoreTitle;

  /**
   * Both divider fields are plain View references, with no more specific type.
   */
  @NonNull
  public final View viewHoursDivider;

  @NonNull
  public final View viewPhoneDivider;

  /**
   * Takes twenty-nine view and binding arguments in alphabetical field order, so a subclass must
   * pass them in exactly this sequence; a swap between two arguments of the same type would still
   * compile.
   */
  protected LocationDetailsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View addressLayout, Button btnDineIn, Button btnDone, ConstraintLayout clLocationDetails,
      ConstraintLayout clOpenClose, ImageView ivFavBusiness, ImageView ivLocation,
      ImageView ivLocationCloseIcon, OrderingHoursViewBinding orderingHoursIncludedLayout,
      RecyclerView rvChildBusiness, StoreHoursViewBinding storeHoursIncludedLayout,
      ConstraintLayout storeHoursLayout, TextView tvAddress, TextView tvAddressLabel,
      TextView tvHours, TextView tvHoursLabel, TextView tvLocationCityAndProvince,
      TextView tvLocationOpen, TextView tvOrderTypes, TextView tvParentTitle, TextView tvPhoneLabel,
      TextView tvPhoneNum, TextView tvShowAll, TextView tvStoreAddress, TextView tvStoreDistance,
      TextView tvStoreHours, TextView tvStoreTitle, View viewHoursDivider, View viewPhoneDivider) {
    // The base class receives the binding component, root and observed-field count before any view
    // reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    this.btnDineIn = btnDineIn;
    this.btnDone = btnDone;
    this.clLocationDetails = clLocationDetails;
    this.clOpenClose = clOpenClose;
    this.ivFavBusiness = ivFavBusiness;
    this.ivLocation = ivLocation;
    this.ivLocationCloseIcon = ivLocationCloseIcon;
    this.orderingHoursIncludedLayout = orderingHoursIncludedLayout;
    this.rvChildBusiness = rvChildBusiness;
    this.storeHoursIncludedLayout = storeHoursIncludedLayout;
    this.storeHoursLayout = storeHoursLayout;
    this.tvAddress = tvAddress;
    this.tvAddressLabel = tvAddressLabel;
    this.tvHours = tvHours;
    this.tvHoursLabel = tvHoursLabel;
    this.tvLocationCityAndProvince = tvLocationCityAndProvince;
    this.tvLocationOpen = tvLocationOpen;
    this.tvOrderTypes = tvOrderTypes;
    this.tvParentTitle = tvParentTitle;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvPhoneNum = tvPhoneNum;
    this.tvShowAll = tvShowAll;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreDistance = tvStoreDistance;
    this.tvStoreHours = tvStoreHours;
    this.tvStoreTitle = tvStoreTitle;
    this.viewHoursDivider = viewHoursDivider;
    this.viewPhoneDivider = viewPhoneDivider;
  }
}
