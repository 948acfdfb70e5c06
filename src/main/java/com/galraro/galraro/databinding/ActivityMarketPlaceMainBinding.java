/*
 * Gives an activity typed access to four views of the activity_market_place_main layout: a title
 * TextView, the business RecyclerView, the Toolbar and a footer TextView. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout
 * id. The overloads without a component argument first fetch
 * DataBindingUtil.getDefaultComponent(). The view fields are filled once by the protected
 * constructor and never reassigned, so callers get an instance through these factories rather than
 * by finding views themselves.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;

public abstract class ActivityMarketPlaceMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final RecyclerView rvBusinessList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMarketplaceFooterNote;

  /**
   * Receives views already located by the concrete binding. _localFieldCount is the number of
   * observable slots that binding tracks, and the market-place binding passes zero.
   */
  protected ActivityMarketPlaceMainBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView activityTitle, RecyclerView rvBusinessList, Toolbar toolbar, TextView tvMarketplaceFooterNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTitle = activityTitle;
    this.rvBusinessList = rvBusinessList;
    this.toolbar = toolbar;
    this.tvMarketplaceFooterNote = tvMarketplaceFooterNote;
  }

  @NonNull
  public static ActivityMarketPlaceMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload with the default component; attachToRoot is forwarded
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_market_place_main, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMarketPlaceMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths and bind name the same layout resource, so renaming the layout file means
    // changing every reference in this class.
    return ViewDataBinding.<ActivityMarketPlaceMainBinding>inflateInternal(inflater, R.layout.activity_market_place_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMarketPlaceMainBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attachment, so the caller must place getRoot() itself, for example
    // through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_market_place_main, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMarketPlaceMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Behaves like the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<ActivityMarketPlaceMainBinding>inflateInternal(inflater, R.layout.activity_market_place_main, null, false, component);
  }

  public static ActivityMarketPlaceMainBinding bind(@NonNull View view) {
    // Use this for a view tree already inflated from this layout; the default component is looked
    // up on every call.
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
  public static ActivityMarketPlaceMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_market_place_main.
    return (ActivityMarketPlaceMainBinding)bind(component, view, R.layout.activity_market_place_main);
  }
}
