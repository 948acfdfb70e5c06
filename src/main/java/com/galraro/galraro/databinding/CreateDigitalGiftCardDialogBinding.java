/*
 * Declares the views of the digital gift card dialog as public fields: the close and arrow icons,
 * balance and payment rows, the reload amount RecyclerView, the CVV input, the confirm button and
 * an included error layout. The static inflate methods inflate
 * R.layout.create_digital_gift_card_dialog through ViewDataBinding.inflateInternal. That call
 * returns the concrete binding for the layout with every field already filled, so callers reach
 * each view through these fields rather than by id lookups.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galraro.MaryBrowns.R;

public abstract class CreateDigitalGiftCardDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetDigitalCard;

  @NonNull
  public final TextInputEditText etCvv;

  /**
   * Holds the nested binding of an included layout rather than a plain view, so its own views are
   * reached through this object's fields.
   */
  @NonNull
  public final GenericErrorLayoutBinding giftCardGenericErrorLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout lyBalance;

  @NonNull
  public final LinearLayout lyCreateDigitalGiftCard;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final RecyclerView rvReloadAmountOptions;

  @NonNull
  public final TextInputLayout tlCvv;

  @NonNull
  public final TextView tvCustomizeAmount;

  @NonNull
  public final TextView tvGiftCardBalanceAmount;

  @NonNull
  public final TextView tvSelectedPaymentMethod;

  protected CreateDigitalGiftCardDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGetDigitalCard, TextInputEditText etCvv,
      GenericErrorLayoutBinding giftCardGenericErrorLayout, ImageView ivClose, ImageView ivRightArrow,
      LinearLayout lyBalance, LinearLayout lyCreateDigitalGiftCard, LinearLayout paymentLayout,
      RecyclerView rvReloadAmountOptions, TextInputLayout tlCvv, TextView tvCustomizeAmount,
      TextView tvGiftCardBalanceAmount, TextView tvSelectedPaymentMethod) {
    // The local field count reserves slots for observables that the concrete binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetDigitalCard = btnGetDigitalCard;
    this.etCvv = etCvv;
    this.giftCardGenericErrorLayout = giftCardGenericErrorLayout;
    this.ivClose = ivClose;
    this.ivRightArrow = ivRightArrow;
    this.lyBalance = lyBalance;
    this.lyCreateDigitalGiftCard = lyCreateDigitalGiftCard;
    this.paymentLayout = paymentLayout;
    this.rvReloadAmountOptions = rvReloadAmountOptions;
    this.tlCvv = tlCvv;
    this.tvCustomizeAmount = tvCustomizeAmount;
    this.tvGiftCardBalanceAmount = tvGiftCardBalanceAmount;
    this.tvSelectedPaymentMethod = tvSelectedPaymentMethod;
  }

  @NonNull
  public static CreateDigitalGiftCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateDigitalGiftCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated dialog view is added to root. With a null root it
    // comes back unattached, and no layout params are taken from a parent.
    return ViewDataBinding.<CreateDigitalGiftCardDialogBinding>inflateInternal(inflater, R.layout.create_digital_gift_card_dialog, root, attachToRoot, component);
  }
}
