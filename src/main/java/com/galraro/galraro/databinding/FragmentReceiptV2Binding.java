/*
 * Gives typed access to every view of the version-two receipt layout: an included toolbar binding,
 * three RecyclerViews, several LinearLayout rows, a divider view and many text views. The
 * protected constructor takes all 31 references in a fixed order and stores each in a final public
 * field. The static inflate methods inflate R.layout.fragment_receipt_v2 through
 * ViewDataBinding.inflateInternal, and the bind methods attach to a view that already exists. The
 * shorter overloads use the default component from DataBindingUtil.getDefaultComponent(). The
 * class exposes only views and no data variables, so filling the receipt with values is left to
 * whoever holds the binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;

public abstract class FragmentReceiptV2Binding extends ViewDataBinding {
  /**
   * A child binding, not a view; the toolbar's own views are reached through it, and the concrete
   * subclass registers it as a contained binding.
   */
  @NonNull
  public final ToolbarBinding includedToolbarLayout;

  @NonNull
  public final LinearLayout llGiftCard;

  @NonNull
  public final LinearLayout llInstorePurchase;

  /**
   * A RecyclerView field; nothing in this class sets an adapter on it, so it shows no rows until
   * the caller attaches one.
   */
  @NonNull
  public final RecyclerView lyServiceFees;

  @NonNull
  public final TextView receiptAddress;

  @NonNull
  public final TextView receiptBusinessName;

  @NonNull
  public final TextView receiptDateTime;

  @NonNull
  public final TextView receiptDeliveryFees;

  /**
   * The container of receiptDeliveryFees, held apart from the text so the row and its value can be
   * handled separately.
   */
  @NonNull
  public final LinearLayout receiptDeliveryFeesLayout;

  @NonNull
  public final TextView receiptDiscount;

  @NonNull
  public final LinearLayout receiptDiscountLayout;

  @NonNull
  public final TextView receiptGiftCardSubtotal;

  /**
   * Typed as a plain View because it is only used as a separator and has no text.
   */
  @NonNull
  public final View receiptItemsDivider;

  /**
   * A separate list from receiptOrderProductList; each list needs its own adapter.
   */
  @NonNull
  public final RecyclerView receiptOrderComboList;

  @NonNull
  public final TextView receiptOrderFrom;

  @NonNull
  public final TextView receiptOrderFromBusinessName;

  @NonNull
  public final TextView receiptOrderNumber;

  /**
   * Receives no items from this binding; the caller supplies the data through an adapter.
   */
  @NonNull
  public final RecyclerView receiptOrderProductList;

  @NonNull
  public final TextView receiptOrderRefundedText;

  @NonNull
  public final TextView receiptOrderSubtotal;

  @NonNull
  public final TextView receiptOrderTotal;

  @NonNull
  public final TextView receiptOrderType;

  @NonNull
  public final TextView receiptPaymentType;

  @NonNull
  public final TextView receiptPointsEarned;

  @NonNull
  public final TextView receiptPointsRedeemed;

  @NonNull
  public final TextView receiptTax;

  /**
   * The row container paired with receiptTax, just as receiptTipLayout is paired with receiptTip.
   */
  @NonNull
  public final LinearLayout receiptTaxLayout;

  @NonNull
  public final TextView receiptTip;

  @NonNull
  public final LinearLayout receiptTipLayout;

  @NonNull
  public final TextView tvCurrencyLabel;

  @NonNull
  public final TextView tvOrderType;

  /**
   * The parameters run alphabetically by field name. Callers pass views positionally, so two
   * parameters of the same type, such as two TextViews, are not checked against each other at
   * compile time: a swapped argument still compiles and binds the wrong view. _localFieldCount is
   * the number of observable fields the subclass tracks.
   */
  protected FragmentReceiptV2Binding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarBinding includedToolbarLayout, LinearLayout llGiftCard, LinearLayout llInstorePurchase, RecyclerView lyServiceFees, TextView receiptAddress, TextView receiptBusinessName, TextView receiptDateTime, TextView receiptDeliveryFees, LinearLayout receiptDeliveryFeesLayout, TextView receiptDiscount, LinearLayout receiptDiscountLayout, TextView receiptGiftCardSubtotal, View receiptItemsDivider, RecyclerView receiptOrderComboList, TextView receiptOrderFrom, TextView receiptOrderFromBusinessName, TextView receiptOrderNumber, RecyclerView receiptOrderProductList, TextView receiptOrderRefundedText, TextView receiptOrderSubtotal, TextView receiptOrderTotal, TextView receiptOrderType, TextView receiptPaymentType, TextView receiptPointsEarned, TextView receiptPointsRedeemed, TextView receiptTax, LinearLayout receiptTaxLayout, TextView receiptTip, LinearLayout receiptTipLayout, TextView tvCurrencyLabel, TextView tvOrderType) {
    // The base class has to be set up before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.includedToolbarLayout = includedToolbarLayout;
    this.llGiftCard = llGiftCard;
    this.llInstorePurchase = llInstorePurchase;
    this.lyServiceFees = lyServiceFees;
    this.receiptAddress = receiptAddress;
    this.receiptBusinessName = receiptBusinessName;
    this.receiptDateTime = receiptDateTime;
    this.receiptDeliveryFees = receiptDeliveryFees;
    this.receiptDeliveryFeesLayout = receiptDeliveryFeesLayout;
    this.receiptDiscount = receiptDiscount;
    this.receiptDiscountLayout = receiptDiscountLayout;
    this.receiptGiftCardSubtotal = receiptGiftCardSubtotal;
    this.receiptItemsDivider = receiptItemsDivider;
    this.receiptOrderComboList = receiptOrderComboList;
    this.receiptOrderFrom = receiptOrderFrom;
    this.receiptOrderFromBusinessName = receiptOrderFromBusinessName;
    this.receiptOrderNumber = receiptOrderNumber;
    this.receiptOrderProductList = receiptOrderProductList;
    this.receiptOrderRefundedText = receiptOrderRefundedText;
    this.receiptOrderSubtotal = receiptOrderSubtotal;
    this.receiptOrderTotal = receiptOrderTotal;
    this.receiptOrderType = receiptOrderType;
    this.receiptPaymentType = receiptPaymentType;
    this.receiptPointsEarned = receiptPointsEarned;
    this.receiptPointsRedeemed = receiptPointsRedeemed;
    this.receiptTax = receiptTax;
    this.receiptTaxLayout = receiptTaxLayout;
    this.receiptTip = receiptTip;
    this.receiptTipLayout = receiptTipLayout;
    this.tvCurrencyLabel = tvCurrencyLabel;
    this.tvOrderType = tvOrderType;
  }

  @NonNull
  public static FragmentReceiptV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component taken at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_receipt_v2, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentReceiptV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_receipt_v2. When attachToRoot is false, root only provides layout
    // parameters and the caller adds the view itself.
    return ViewDataBinding.<FragmentReceiptV2Binding>inflateInternal(inflater, R.layout.fragment_receipt_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceiptV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_receipt_v2, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentReceiptV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no parent-derived layout parameters until it is placed in
    // a container.
    return ViewDataBinding.<FragmentReceiptV2Binding>inflateInternal(inflater, R.layout.fragment_receipt_v2, null, false, component);
  }

  public static FragmentReceiptV2Binding bind(@NonNull View view) {
    // For a view that is already inflated; no new views are created.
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
  public static FragmentReceiptV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view laid out from fragment_receipt_v2.
    return (FragmentReceiptV2Binding)bind(component, view, R.layout.fragment_receipt_v2);
  }
}
