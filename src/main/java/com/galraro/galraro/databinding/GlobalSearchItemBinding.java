/*
 * Gives typed access to the twelve views of global_search_item, the layout for one location in a
 * search result. It holds an order button, a detail ConstraintLayout, a RecyclerView for products,
 * a close icon and eight text views. All inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 * GlobalSearchItemBindingImpl fills the fields in the order of the protected constructor's
 * parameters.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;

public abstract class GlobalSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonGlobalSearchOrderFromHere;

  @NonNull
  public final ConstraintLayout clGlobalSearchLocationDetailLayout;

  /**
   * This exposes the RecyclerView itself; any adapter and layout manager must be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView tvLocationAddress;

  /**
   * Despite the tv prefix, this field is typed ImageView, and GlobalSearchItemBindingImpl casts
   * its slot to ImageView.
   */
  @NonNull
  public final ImageView tvLocationCloseIcon;

  @NonNull
  public final TextView tvLocationDescription;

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

  @NonNull
  public final TextView tvViewAllProducts;

  /**
   * The parameter order must match the casts in GlobalSearchItemBindingImpl, which pass slots 1
   * through 12 in this sequence. Swapping two parameters of the same type, such as two TextViews,
   * would compile but bind the wrong views. The local field count is 0 because nothing is
   * observed.
   */
  protected GlobalSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonGlobalSearchOrderFromHere, ConstraintLayout clGlobalSearchLocationDetailLayout, RecyclerView rvProducts, TextView tvLocationAddress, ImageView tvLocationCloseIcon, TextView tvLocationDescription, TextView tvLocationDistance, TextView tvLocationName, TextView tvLocationOpen, TextView tvLocationTime, TextView tvOrderTypes, TextView tvViewAllProducts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGlobalSearchOrderFromHere = buttonGlobalSearchOrderFromHere;
    this.clGlobalSearchLocationDetailLayout = clGlobalSearchLocationDetailLayout;
    this.rvProducts = rvProducts;
    this.tvLocationAddress = tvLocationAddress;
    this.tvLocationCloseIcon = tvLocationCloseIcon;
    this.tvLocationDescription = tvLocationDescription;
    this.tvLocationDistance = tvLocationDistance;
    this.tvLocationName = tvLocationName;
    this.tvLocationOpen = tvLocationOpen;
    this.tvLocationTime = tvLocationTime;
    this.tvOrderTypes = tvOrderTypes;
    this.tvViewAllProducts = tvViewAllProducts;
  }

  @NonNull
  public static GlobalSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.global_search_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static GlobalSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated item is added to root. A null root means the item's root
    // layout parameters are not resolved against any parent.
    return ViewDataBinding.<GlobalSearchItemBinding>inflateInternal(inflater, R.layout.global_search_item, root, attachToRoot, component);
  }

  @NonNull
  public static GlobalSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the overload below that passes a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.global_search_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static GlobalSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GlobalSearchItemBinding>inflateInternal(inflater, R.layout.global_search_item, null, false, component);
  }

  public static GlobalSearchItemBinding bind(@NonNull View view) {
    // Binds an already inflated item view with the default component.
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
  public static GlobalSearchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by this layout id. The cast assumes the view was inflated
    // from global_search_item.
    return (GlobalSearchItemBinding)bind(component, view, R.layout.global_search_item);
  }
}
