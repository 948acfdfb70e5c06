/*
 * Exposes seven views of the checkout_order_setting_summary_view_holder layout as public final
 * fields: a LinearLayout, a MapView and five TextViews. The protected constructor stores views
 * that the concrete subclass casts out of the inflated tree, so each field keeps pointing at the
 * same view for the binding's lifetime. The static inflate overloads build a fresh tree and the
 * bind overloads wrap an existing one. Both end in inflateInternal or the base bind with this
 * layout's ID, and the short forms supply DataBindingUtil's default component.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;
import com.google.android.gms.maps.MapView;

public abstract class CheckoutOrderSettingSummaryViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOrderTime;

  /**
   * A MapView needs its host to forward lifecycle calls such as onCreate and onResume before it
   * draws a map; the binding only holds the reference.
   */
  @NonNull
  public final MapView mapviewLocation;

  @NonNull
  public final TextView tvDeliveringStore;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvOrderSettingMode;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderingFromLabel;

  /**
   * Each parameter is stored in the field of the same name, so the subclass's super call must pass
   * the views in exactly this order.
   */
  protected CheckoutOrderSettingSummaryViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llOrderTime, MapView mapviewLocation, TextView tvDeliveringStore, TextView tvLocationTitle, TextView tvOrderSettingMode, TextView tvOrderTime, TextView tvOrderingFromLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOrderTime = llOrderTime;
    this.mapviewLocation = mapviewLocation;
    this.tvDeliveringStore = tvDeliveringStore;
    this.tvLocationTitle = tvLocationTitle;
    this.tvOrderSettingMode = tvOrderSettingMode;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderingFromLabel = tvOrderingFromLabel;
  }

  @NonNull
  public static CheckoutOrderSettingSummaryViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the root is added to root
    // or root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.checkout_order_setting_summary_view_holder, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CheckoutOrderSettingSummaryViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckoutOrderSettingSummaryViewHolderBinding>inflateInternal(inflater, R.layout.checkout_order_setting_summary_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static CheckoutOrderSettingSummaryViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.checkout_order_setting_summary_view_holder, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CheckoutOrderSettingSummaryViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CheckoutOrderSettingSummaryViewHolderBinding>inflateInternal(inflater, R.layout.checkout_order_setting_summary_view_holder, null, false, component);
  }

  public static CheckoutOrderSettingSummaryViewHolderBinding bind(@NonNull View view) {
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
  public static CheckoutOrderSettingSummaryViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the layout ID resolves the lookup to this layout's binding.
    return (CheckoutOrderSettingSummaryViewHolderBinding)bind(component, view, R.layout.checkout_order_setting_summary_view_holder);
  }
}
