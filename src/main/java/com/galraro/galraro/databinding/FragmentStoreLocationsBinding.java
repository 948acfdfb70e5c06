/*
 * Gives typed handles on the store locations layout: a search view, a tab strip, a pager, an icon
 * and a title text. It also holds the binding of an included enable-location switch view. The
 * inflate methods build that layout and return a concrete subclass, whose constructor sets every
 * field once.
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
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.extras.SmoothTabLayout;
import com.galraro.galraroK.util.SmoothBottomSheetViewPager;

public abstract class FragmentStoreLocationsBinding extends ViewDataBinding {
  /**
   * Nested binding; the switch view's own widgets are reached through it.
   */
  @NonNull
  public final EnableLocationSwitchViewBinding layoutEnableLocation;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final SmoothBottomSheetViewPager locationPager;

  @NonNull
  public final SearchView searchView;

  /**
   * Filled from the layout's root slot, so this field is also the binding's root view.
   */
  @NonNull
  public final LinearLayout storeLocationLayout;

  @NonNull
  public final SmoothTabLayout tabLocation;

  @NonNull
  public final TextView tvstores;

  /**
   * Takes the views in this parameter order; the subclass must pass them in the same order.
   */
  protected FragmentStoreLocationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EnableLocationSwitchViewBinding layoutEnableLocation,
      ImageView locationIcon, SmoothBottomSheetViewPager locationPager, SearchView searchView,
      LinearLayout storeLocationLayout, SmoothTabLayout tabLocation, TextView tvstores) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEnableLocation = layoutEnableLocation;
    this.locationIcon = locationIcon;
    this.locationPager = locationPager;
    this.searchView = searchView;
    this.storeLocationLayout = storeLocationLayout;
    this.tabLocation = tabLocation;
    this.tvstores = tvstores;
  }

  @NonNull
  public static FragmentStoreLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. With false, root only supplies layout
    // parameters, and a null root supplies none.
    return ViewDataBinding.<FragmentStoreLocationsBinding>inflateInternal(inflater, R.layout.fragment_store_locations, root, attachToRoot, component);
  }
}
