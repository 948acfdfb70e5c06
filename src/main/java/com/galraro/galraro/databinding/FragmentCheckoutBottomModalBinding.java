/*
 * Declares typed handles for the checkout bottom modal layout: header, close icon, order list,
 * error area with a nested error layout binding, payment card row and the place-order button. The
 * protected constructor takes the views in alphabetical order of field name and keeps each one in
 * a final field. The static inflate methods create the binding from the layout resource, either
 * with the default component or with one the caller passes.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;

public abstract class FragmentCheckoutBottomModalBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPlaceOrder;

  /**
   * A nested binding for an included layout; its own views are reached through this object.
   */
  @NonNull
  public final GenericErrorLayoutBinding checkoutGenericErrorLayout;

  /**
   * A CoordinatorLayout inside the modal; the root itself is scrollView.
   */
  @NonNull
  public final CoordinatorLayout clCheckoutModal;

  @NonNull
  public final TextView giftCardBalanceText;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final ImageView ivClose;

  /**
   * The icon inside reloadLayout, held separately from the nested error binding.
   */
  @NonNull
  public final ImageView ivGenericError;

  @NonNull
  public final LinearLayout layoutPlaceOrder;

  @NonNull
  public final LinearLayout llPlaceOrder;

  @NonNull
  public final ConstraintLayout reloadLayout;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * A RecyclerView shows rows only once the caller sets an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView rvOrderContent;

  /**
   * The subclass in this package passes the root view, slot 0, as this field, so it is the top of
   * the view tree.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCardNumber;

  /**
   * The field name follows the view id tv_chekckout; renaming it requires the layout id to change
   * with it.
   */
  @NonNull
  public final TextView tvChekckout;

  @NonNull
  public final TextView tvPayWith;

  /**
   * Typed only as View, so no widget-specific methods can be called on it.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameters are in alphabetical order of field name, from btnPlaceOrder to viewLine, and a
   * subclass must pass its views in that order.
   */
  protected FragmentCheckoutBottomModalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPlaceOrder, GenericErrorLayoutBinding checkoutGenericErrorLayout,
      CoordinatorLayout clCheckoutModal, TextView giftCardBalanceText, ImageView ivCardType,
      ImageView ivClose, ImageView ivGenericError, LinearLayout layoutPlaceOrder,
      LinearLayout llPlaceOrder, ConstraintLayout reloadLayout, RelativeLayout rlHeader,
      RecyclerView rvOrderContent, ScrollView scrollView, TextView tvCardNumber, TextView tvChekckout,
      TextView tvPayWith, View viewLine) {
    // The local field count sets how many observable slots the base class tracks; the subclass
    // passes 1, for the nested error binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlaceOrder = btnPlaceOrder;
    this.checkoutGenericErrorLayout = checkoutGenericErrorLayout;
    this.clCheckoutModal = clCheckoutModal;
    this.giftCardBalanceText = giftCardBalanceText;
    this.ivCardType = ivCardType;
    this.ivClose = ivClose;
    this.ivGenericError = ivGenericError;
    this.layoutPlaceOrder = layoutPlaceOrder;
    this.llPlaceOrder = llPlaceOrder;
    this.reloadLayout = reloadLayout;
    this.rlHeader = rlHeader;
    this.rvOrderContent = rvOrderContent;
    this.scrollView = scrollView;
    this.tvCardNumber = tvCardNumber;
    this.tvChekckout = tvChekckout;
    this.tvPayWith = tvPayWith;
    this.viewLine = viewLine;
  }

  @NonNull
  public static FragmentCheckoutBottomModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutBottomModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_checkout_bottom_modal and returns the binding for it;
    // attachToRoot has LayoutInflater's meaning.
    return ViewDataBinding.<FragmentCheckoutBottomModalBinding>inflateInternal(inflater, R.layout.fragment_checkout_bottom_modal, root, attachToRoot, component);
  }
}
