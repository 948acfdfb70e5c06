/*
 * Declares typed access to the seven views of the payment method list item layout and the entry
 * points for inflating it. The three-argument inflate passes the library's default binding
 * component to the four-argument form. That form inflates payment_method_item through
 * ViewDataBinding.inflateInternal and returns the binding created for it.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class PaymentMethodItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeExpiry;

  @NonNull
  public final ImageView ivDots;

  @NonNull
  public final CardView paymentCard;

  @NonNull
  public final ImageView paymentCardImage;

  @NonNull
  public final ImageView tick;

  @NonNull
  public final TextView tvCreditCard;

  @NonNull
  public final TextView tvCreditExpiry;

  /**
   * Only stores the references a subclass pulls out of the inflated tree; _localFieldCount tells
   * the base class how many observed fields it tracks.
   */
  protected PaymentMethodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeExpiry, ImageView ivDots, CardView paymentCard, ImageView paymentCardImage,
      ImageView tick, TextView tvCreditCard, TextView tvCreditExpiry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeExpiry = badgeExpiry;
    this.ivDots = ivDots;
    this.paymentCard = paymentCard;
    this.paymentCardImage = paymentCardImage;
    this.tick = tick;
    this.tvCreditCard = tvCreditCard;
    this.tvCreditExpiry = tvCreditExpiry;
  }

  /**
   * As with LayoutInflater, a null root is allowed, and attachToRoot only takes effect when a
   * parent is given.
   */
  @NonNull
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentMethodItemBinding>inflateInternal(inflater, R.layout.payment_method_item, root, attachToRoot, component);
  }
}
