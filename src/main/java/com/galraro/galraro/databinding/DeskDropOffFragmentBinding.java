/*
 * Gives typed access to the desk_drop_off_fragment layout: its views and the bindings of its
 * included layouts are final fields that a concrete subclass's constructor fills once. inflate
 * hands off to ViewDataBinding.inflateInternal, and the data-binding runtime builds the concrete
 * subclass for that layout.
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

public abstract class DeskDropOffFragmentBinding extends ViewDataBinding {

  /**
   * The child bindings are cartUnavailableItemsLayout, closedLocationLayout,
   * distanceWarningLayout, enableLocationSwitchView, orderLaterLayout and posOfflineLayout. Their
   * views are reached through those bindings, not through this class.
   */
  @NonNull
  public final CartUnavailableItemsLayoutBinding cartUnavailableItemsLayout;

  @NonNull
  public final ConstraintLayout clOpenClose;

  @NonNull
  public final ClosedLocationLayoutBinding closedLocationLayout;

  @NonNull
  public final ConstraintLayout cslDropOffLayout;

  @NonNull
  public final GenericWarningLayoutBinding distanceWarningLayout;

  /**
   * Typed as a plain View, so only generic View calls apply; horizontalViewLine is the same.
   */
  @NonNull
  public final View dottedViewLine;

  @NonNull
  public final EnableLocationSwitchViewBinding enableLocationSwitchView;

  @NonNull
  public final View horizontalViewLine;

  @NonNull
  public final ImageView ivDroppingOff;

  @NonNull
  public final ImageView ivEditDropOffLocation;

  @NonNull
  public final OrderLaterLayoutBinding orderLaterLayout;

  @NonNull
  public final GenericErrorLayoutBinding posOfflineLayout;

  @NonNull
  public final TextView tvAddDropOfLocation;

  @NonNull
  public final TextView tvDroppingOff;

  /**
   * Typed ImageView despite its tv prefix, so TextView calls on it will not compile.
   */
  @NonNull
  public final ImageView tvLocationCloseIcon;

  @NonNull
  public final TextView tvParentBusiness;

  /**
   * Arguments are positional, so a subclass must keep this order. Same-typed parameters such as
   * clOpenClose and cslDropOffLayout, or tvAddDropOfLocation and tvDroppingOff, could be swapped
   * without a compile error.
   */
  protected DeskDropOffFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CartUnavailableItemsLayoutBinding cartUnavailableItemsLayout, ConstraintLayout clOpenClose,
      ClosedLocationLayoutBinding closedLocationLayout, ConstraintLayout cslDropOffLayout,
      GenericWarningLayoutBinding distanceWarningLayout, View dottedViewLine,
      EnableLocationSwitchViewBinding enableLocationSwitchView, View horizontalViewLine,
      ImageView ivDroppingOff, ImageView ivEditDropOffLocation,
      OrderLaterLayoutBinding orderLaterLayout, GenericErrorLayoutBinding posOfflineLayout,
      TextView tvAddDropOfLocation, TextView tvDroppingOff, ImageView tvLocationCloseIcon,
      TextView tvParentBusiness) {
    // super must come first. _localFieldCount sizes the base class's table of observed objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.cartUnavailableItemsLayout = cartUnavailableItemsLayout;
    this.clOpenClose = clOpenClose;
    this.closedLocationLayout = closedLocationLayout;
    this.cslDropOffLayout = cslDropOffLayout;
    this.distanceWarningLayout = distanceWarningLayout;
    this.dottedViewLine = dottedViewLine;
    this.enableLocationSwitchView = enableLocationSwitchView;
    this.horizontalViewLine = horizontalViewLine;
    this.ivDroppingOff = ivDroppingOff;
    this.ivEditDropOffLocation = ivEditDropOffLocation;
    this.orderLaterLayout = orderLaterLayout;
    this.posOfflineLayout = posOfflineLayout;
    this.tvAddDropOfLocation = tvAddDropOfLocation;
    this.tvDroppingOff = tvDroppingOff;
    this.tvLocationCloseIcon = tvLocationCloseIcon;
    this.tvParentBusiness = tvParentBusiness;
  }

  @NonNull
  public static DeskDropOffFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent from DataBindingUtil, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeskDropOffFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout with LayoutInflater's usual meaning of root and attachToRoot and returns
    // the binding for that layout, typed as this class.
    return ViewDataBinding.<DeskDropOffFragmentBinding>inflateInternal(inflater, R.layout.desk_drop_off_fragment, root, attachToRoot, component);
  }
}
