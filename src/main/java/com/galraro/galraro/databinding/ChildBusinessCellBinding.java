/*
 * Exposes the views of the child_business_cell layout as public final fields, plus
 * closedLocationLayout, which is the binding of an included layout rather than a view. The
 * protected constructor stores what the concrete subclass pulls out of the inflated tree, so the
 * fields are fixed for the binding's lifetime. The static inflate overloads create a new tree and
 * the bind overloads wrap an existing one. All of them end in inflateInternal or the base bind
 * with this layout's ID, and the short forms fill in DataBindingUtil's default component.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class ChildBusinessCellBinding extends ViewDataBinding {
  /**
   * This binding attaches no click listener, so the holding code must set one for either button to
   * react.
   */
  @NonNull
  public final Button btnOrderNow;

  @NonNull
  public final Button btnSeeMenu;

  @NonNull
  public final TextView childBusinessAddress;

  @NonNull
  public final CardView childBusinessCardView;

  @NonNull
  public final ImageView childBusinessImageView;

  @NonNull
  public final TextView childBusinessName;

  @NonNull
  public final TextView childBusinessNotAvailable;

  @NonNull
  public final TextView childBusinessOpenTime;

  /**
   * Its views are reached through its own fields and its root through getRoot; the concrete
   * subclass also observes it, so changes reported inside it mark this binding dirty.
   */
  @NonNull
  public final ClosedLocationLayoutBinding closedLocationLayout;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final ImageView tvLocationCloseIcon;

  @NonNull
  public final TextView tvOrderTypes;

  @NonNull
  public final TextView txtCurrentStore;

  /**
   * Each parameter goes to the field of the same name, so the subclass must pass the thirteen
   * objects in this exact order, with the included binding in ninth place.
   */
  protected ChildBusinessCellBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnOrderNow, Button btnSeeMenu, TextView childBusinessAddress, CardView childBusinessCardView, ImageView childBusinessImageView, TextView childBusinessName, TextView childBusinessNotAvailable, TextView childBusinessOpenTime, ClosedLocationLayoutBinding closedLocationLayout, TextView tvDistance, ImageView tvLocationCloseIcon, TextView tvOrderTypes, TextView txtCurrentStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOrderNow = btnOrderNow;
    this.btnSeeMenu = btnSeeMenu;
    this.childBusinessAddress = childBusinessAddress;
    this.childBusinessCardView = childBusinessCardView;
    this.childBusinessImageView = childBusinessImageView;
    this.childBusinessName = childBusinessName;
    this.childBusinessNotAvailable = childBusinessNotAvailable;
    this.childBusinessOpenTime = childBusinessOpenTime;
    this.closedLocationLayout = closedLocationLayout;
    this.tvDistance = tvDistance;
    this.tvLocationCloseIcon = tvLocationCloseIcon;
    this.tvOrderTypes = tvOrderTypes;
    this.txtCurrentStore = txtCurrentStore;
  }

  @NonNull
  public static ChildBusinessCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the new root joins root
    // immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.child_business_cell, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ChildBusinessCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChildBusinessCellBinding>inflateInternal(inflater, R.layout.child_business_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ChildBusinessCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller receives a detached root that it must add to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.child_business_cell, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ChildBusinessCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ChildBusinessCellBinding>inflateInternal(inflater, R.layout.child_business_cell, null, false, component);
  }

  public static ChildBusinessCellBinding bind(@NonNull View view) {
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
  public static ChildBusinessCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID resolves the lookup to this layout's binding, which makes the cast valid.
    return (ChildBusinessCellBinding)bind(component, view, R.layout.child_business_cell);
  }
}
