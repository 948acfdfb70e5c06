/*
 * Declares the view fields and factory methods for the location-item-cell layout. Callers get an
 * instance from inflate, which builds the view tree from R.layout.location_item_cell, or from
 * bind, which wraps a view already inflated from that layout. Both paths end in the
 * ViewDataBinding helpers and use the default binding component when none is given. A concrete
 * subclass maps the inflated views and passes them to the protected constructor, which stores them
 * in the public final fields for direct access.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

/**
 * Holds one reference per id-tagged view in the cell; each field is assigned once, in the
 * constructor.
 */
public abstract class LocationItemCellBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ImageView ivFavBusiness;

  @NonNull
  public final ImageView ivLocationNext;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvLocationCityAndProvince;

  /**
   * Despite the tv prefix, this field holds an ImageView, matching the cast the subclass makes for
   * R.id.tv_location_close_icon.
   */
  @NonNull
  public final ImageView tvLocationCloseIcon;

  @NonNull
  public final TextView tvLocationClosed;

  @NonNull
  public final TextView tvLocationDistance;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvLocationOpen;

  @NonNull
  public final TextView tvLocationTime;

  @NonNull
  public final TextView tvOrderTypes;

  /**
   * _localFieldCount sets how many observable slots the base class tracks; the subclass shown
   * passes 0, since this layout observes nothing.
   */
  protected LocationItemCellBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clLocation, ImageView ivFavBusiness, ImageView ivLocationNext, TextView tvLocationAddress, TextView tvLocationCityAndProvince, ImageView tvLocationCloseIcon, TextView tvLocationClosed, TextView tvLocationDistance, TextView tvLocationName, TextView tvLocationOpen, TextView tvLocationTime, TextView tvOrderTypes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLocation = clLocation;
    this.ivFavBusiness = ivFavBusiness;
    this.ivLocationNext = ivLocationNext;
    this.tvLocationAddress = tvLocationAddress;
    this.tvLocationCityAndProvince = tvLocationCityAndProvince;
    this.tvLocationCloseIcon = tvLocationCloseIcon;
    this.tvLocationClosed = tvLocationClosed;
    this.tvLocationDistance = tvLocationDistance;
    this.tvLocationName = tvLocationName;
    this.tvLocationOpen = tvLocationOpen;
    this.tvLocationTime = tvLocationTime;
    this.tvOrderTypes = tvOrderTypes;
  }

  /**
   * Uses the component from DataBindingUtil.getDefaultComponent(), which may be null when none has
   * been set, and delegates to the four-argument overload.
   */
  @NonNull
  public static LocationItemCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.location_item_cell, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LocationItemCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocationItemCellBinding>inflateInternal(inflater, R.layout.location_item_cell, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static LocationItemCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.location_item_cell, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LocationItemCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LocationItemCellBinding>inflateInternal(inflater, R.layout.location_item_cell, null, false, component);
  }

  /**
   * Wraps an existing view using the default component; the view must have been inflated from
   * location_item_cell.
   */
  public static LocationItemCellBinding bind(@NonNull View view) {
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
  public static LocationItemCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is a LocationItemCellBinding; a
    // binding of any other class makes it throw ClassCastException.
    return (LocationItemCellBinding)bind(component, view, R.layout.location_item_cell);
  }
}
