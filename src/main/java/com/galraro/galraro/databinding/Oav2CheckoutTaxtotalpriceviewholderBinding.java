/*
 * Gives typed access to the views of the oav2_checkout_taxtotalpriceviewholder layout, the order
 * summary block with subtotal, tax, tip, discount, delivery fee, service fee and total rows. The
 * class holds one final reference for each view that has an id, and offers static factories. Every
 * inflate overload ends in ViewDataBinding.inflateInternal and every bind overload ends in
 * ViewDataBinding.bind, each with this layout's resource id. The data binding runtime then builds
 * Oav2CheckoutTaxtotalpriceviewholderBindingImpl, which maps the views and passes them to the
 * protected constructor. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;

public abstract class Oav2CheckoutTaxtotalpriceviewholderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDiscountInfo;

  /**
   * Nothing in this class gives this RecyclerView an adapter or a layout manager, so the code that
   * uses the binding must attach them before any service fee rows can show.
   */
  @NonNull
  public final RecyclerView lyServiceFees;

  @NonNull
  public final RelativeLayout rlOrderSummaryDeliveryFeeLayout;

  @NonNull
  public final RelativeLayout rlOrderSummaryDiscountCheckoutScreen;

  @NonNull
  public final RelativeLayout rlOrderSummaryTipLayout;

  @NonNull
  public final RelativeLayout rlServiceFee;

  @NonNull
  public final TextView tvCurrencyLabel;

  @NonNull
  public final TextView tvOrderSummaryDeliveryFee;

  @NonNull
  public final TextView tvOrderSummaryDiscount;

  @NonNull
  public final TextView tvOrderSummaryDiscountAmount;

  @NonNull
  public final TextView tvOrderSummaryFeeLabel;

  @NonNull
  public final TextView tvOrderSummarySubtotal;

  @NonNull
  public final TextView tvOrderSummaryTax;

  @NonNull
  public final TextView tvOrderSummaryTip;

  @NonNull
  public final TextView tvOrderSummaryTotal;

  /**
   * Views arrive in the same order as the fields, and the subclass supplies them from slots 1 to
   * 15 of its mapped array, so adding or reordering a parameter means changing those casts too.
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0.
   */
  protected Oav2CheckoutTaxtotalpriceviewholderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDiscountInfo, RecyclerView lyServiceFees, RelativeLayout rlOrderSummaryDeliveryFeeLayout, RelativeLayout rlOrderSummaryDiscountCheckoutScreen, RelativeLayout rlOrderSummaryTipLayout, RelativeLayout rlServiceFee, TextView tvCurrencyLabel, TextView tvOrderSummaryDeliveryFee, TextView tvOrderSummaryDiscount, TextView tvOrderSummaryDiscountAmount, TextView tvOrderSummaryFeeLabel, TextView tvOrderSummarySubtotal, TextView tvOrderSummaryTax, TextView tvOrderSummaryTip, TextView tvOrderSummaryTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDiscountInfo = ivDiscountInfo;
    this.lyServiceFees = lyServiceFees;
    this.rlOrderSummaryDeliveryFeeLayout = rlOrderSummaryDeliveryFeeLayout;
    this.rlOrderSummaryDiscountCheckoutScreen = rlOrderSummaryDiscountCheckoutScreen;
    this.rlOrderSummaryTipLayout = rlOrderSummaryTipLayout;
    this.rlServiceFee = rlServiceFee;
    this.tvCurrencyLabel = tvCurrencyLabel;
    this.tvOrderSummaryDeliveryFee = tvOrderSummaryDeliveryFee;
    this.tvOrderSummaryDiscount = tvOrderSummaryDiscount;
    this.tvOrderSummaryDiscountAmount = tvOrderSummaryDiscountAmount;
    this.tvOrderSummaryFeeLabel = tvOrderSummaryFeeLabel;
    this.tvOrderSummarySubtotal = tvOrderSummarySubtotal;
    this.tvOrderSummaryTax = tvOrderSummaryTax;
    this.tvOrderSummaryTip = tvOrderSummaryTip;
    this.tvOrderSummaryTotal = tvOrderSummaryTotal;
  }

  @NonNull
  public static Oav2CheckoutTaxtotalpriceviewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component held by DataBindingUtil, which is null if none was
    // ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.oav2_checkout_taxtotalpriceviewholder, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static Oav2CheckoutTaxtotalpriceviewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters and the caller adds the view later, as a RecyclerView adapter must.
    return ViewDataBinding.<Oav2CheckoutTaxtotalpriceviewholderBinding>inflateInternal(inflater, R.layout.oav2_checkout_taxtotalpriceviewholder, root, attachToRoot, component);
  }

  @NonNull
  public static Oav2CheckoutTaxtotalpriceviewholderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout parameters from a container until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.oav2_checkout_taxtotalpriceviewholder, null, false, component)
   */
  @NonNull
  @Deprecated
  public static Oav2CheckoutTaxtotalpriceviewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<Oav2CheckoutTaxtotalpriceviewholderBinding>inflateInternal(inflater, R.layout.oav2_checkout_taxtotalpriceviewholder, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static Oav2CheckoutTaxtotalpriceviewholderBinding bind(@NonNull View view) {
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
  public static Oav2CheckoutTaxtotalpriceviewholderBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime call returns the general ViewDataBinding type, so the result is cast back, and
    // the layout id tells the runtime which binding class to build for the view.
    return (Oav2CheckoutTaxtotalpriceviewholderBinding)bind(component, view, R.layout.oav2_checkout_taxtotalpriceviewholder);
  }
}
