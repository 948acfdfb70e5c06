/*
 * Exposes ten views of the checkout_total_price_view_holder layout as public final fields: an
 * ImageView, a LinearLayout, a RecyclerView and seven TextViews. The protected constructor stores
 * views that the concrete subclass casts out of the inflated tree, so each field stays fixed for
 * the binding's lifetime, and no text or visibility is set here. The static inflate overloads
 * build a fresh tree and the bind overloads wrap an existing one. Both end in inflateInternal or
 * the base bind with this layout's ID, and the short forms fill in DataBindingUtil's default
 * component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;

public abstract class CheckoutTotalPriceViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDiscountInfo;

  @NonNull
  public final LinearLayout lyDiscount;

  /**
   * Declared as a RecyclerView; the binding sets neither an adapter nor a layout manager, so the
   * holding code must supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView lyServiceFees;

  @NonNull
  public final TextView tvCurrencyLabel;

  @NonNull
  public final TextView tvDiscountValue;

  @NonNull
  public final TextView tvSubtotalValue;

  @NonNull
  public final TextView tvTaxValue;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipValue;

  @NonNull
  public final TextView tvTotalValue;

  /**
   * Fields are assigned in parameter order, so the subclass must pass the ten views in exactly the
   * order listed here.
   */
  protected CheckoutTotalPriceViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDiscountInfo, LinearLayout lyDiscount, RecyclerView lyServiceFees, TextView tvCurrencyLabel, TextView tvDiscountValue, TextView tvSubtotalValue, TextView tvTaxValue, TextView tvTip, TextView tvTipValue, TextView tvTotalValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDiscountInfo = ivDiscountInfo;
    this.lyDiscount = lyDiscount;
    this.lyServiceFees = lyServiceFees;
    this.tvCurrencyLabel = tvCurrencyLabel;
    this.tvDiscountValue = tvDiscountValue;
    this.tvSubtotalValue = tvSubtotalValue;
    this.tvTaxValue = tvTaxValue;
    this.tvTip = tvTip;
    this.tvTipValue = tvTipValue;
    this.tvTotalValue = tvTotalValue;
  }

  @NonNull
  public static CheckoutTotalPriceViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the new root is added to
    // root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.checkout_total_price_view_holder, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CheckoutTotalPriceViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckoutTotalPriceViewHolderBinding>inflateInternal(inflater, R.layout.checkout_total_price_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static CheckoutTotalPriceViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.checkout_total_price_view_holder, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CheckoutTotalPriceViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CheckoutTotalPriceViewHolderBinding>inflateInternal(inflater, R.layout.checkout_total_price_view_holder, null, false, component);
  }

  public static CheckoutTotalPriceViewHolderBinding bind(@NonNull View view) {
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
  public static CheckoutTotalPriceViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID resolves the lookup to this layout's binding, which makes the cast valid.
    return (CheckoutTotalPriceViewHolderBinding)bind(component, view, R.layout.checkout_total_price_view_holder);
  }
}
