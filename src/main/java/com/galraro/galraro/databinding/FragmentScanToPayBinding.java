/*
 * Holds typed references to the views of the scan-to-pay layout, so callers reach them without
 * looking views up by id. The static inflate methods build the view tree from that layout and
 * return a concrete subclass, whose constructor sets every field once. Two fields are bindings of
 * included layouts rather than plain views: one for an error panel and one for a payment method
 * item. The views inside those layouts are reached through those two bindings.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;

/**
 * Abstract because inflation returns a subclass that knows how the layout's views map onto these
 * fields, while callers work against this type.
 */
public abstract class FragmentScanToPayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeExpiry;

  @NonNull
  public final Button btnAddPaymentMethod;

  @NonNull
  public final ConstraintLayout clAddCreditCard;

  @NonNull
  public final ConstraintLayout cvEmptyPayment;

  @NonNull
  public final ConstraintLayout cvParentPayment;

  @NonNull
  public final ConstraintLayout cvPaymentLayout;

  @NonNull
  public final ConstraintLayout cvTipLayout;

  /**
   * Nested binding of an included layout; the error panel's own views are fields of this object,
   * not of the outer binding.
   */
  @NonNull
  public final GenericErrorLayoutBinding includeGenericErrorLayout;

  @NonNull
  public final ImageView ivCreditCard;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llScanToPay;

  @NonNull
  public final RelativeLayout noPaymentView;

  /**
   * Also a nested binding, for the included payment method item; its views are reached through it.
   */
  @NonNull
  public final PaymentMethodItemBinding paymentCard;

  @NonNull
  public final View paymentDivider;

  @NonNull
  public final RecyclerView rvTipValue;

  @NonNull
  public final View tipDivider;

  @NonNull
  public final TextView tvAddTip;

  @NonNull
  public final TextView tvChangePayment;

  @NonNull
  public final TextView tvCreditCard;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPresentQrCode;

  /**
   * Stores the views it is handed, in this parameter order, so the subclass must pass them in
   * exactly that order. Views of the same type passed in the wrong order would be swapped without
   * any error. _localFieldCount goes to the superclass, which uses it to size the slots for
   * observed fields.
   */
  protected FragmentScanToPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeExpiry, Button btnAddPaymentMethod, ConstraintLayout clAddCreditCard,
      ConstraintLayout cvEmptyPayment, ConstraintLayout cvParentPayment,
      ConstraintLayout cvPaymentLayout, ConstraintLayout cvTipLayout,
      GenericErrorLayoutBinding includeGenericErrorLayout, ImageView ivCreditCard, ImageView ivQrCode,
      LinearLayout llScanToPay, RelativeLayout noPaymentView, PaymentMethodItemBinding paymentCard,
      View paymentDivider, RecyclerView rvTipValue, View tipDivider, TextView tvAddTip,
      TextView tvChangePayment, TextView tvCreditCard, TextView tvPaymentMethod,
      TextView tvPresentQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeExpiry = badgeExpiry;
    this.btnAddPaymentMethod = btnAddPaymentMethod;
    this.clAddCreditCard = clAddCreditCard;
    this.cvEmptyPayment = cvEmptyPayment;
    this.cvParentPayment = cvParentPayment;
    this.cvPaymentLayout = cvPaymentLayout;
    this.cvTipLayout = cvTipLayout;
    this.includeGenericErrorLayout = includeGenericErrorLayout;
    this.ivCreditCard = ivCreditCard;
    this.ivQrCode = ivQrCode;
    this.llScanToPay = llScanToPay;
    this.noPaymentView = noPaymentView;
    this.paymentCard = paymentCard;
    this.paymentDivider = paymentDivider;
    this.rvTipValue = rvTipValue;
    this.tipDivider = tipDivider;
    this.tvAddTip = tvAddTip;
    this.tvChangePayment = tvChangePayment;
    this.tvCreditCard = tvCreditCard;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPresentQrCode = tvPresentQrCode;
  }

  @NonNull
  public static FragmentScanToPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on whatever default binding component DataBindingUtil currently holds, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanToPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters, and a null root supplies none.
    return ViewDataBinding.<FragmentScanToPayBinding>inflateInternal(inflater, R.layout.fragment_scan_to_pay, root, attachToRoot, component);
  }
}
