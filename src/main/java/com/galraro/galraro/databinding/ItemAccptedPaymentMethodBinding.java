/*
 * Base data binding for the accepted-payment-method item, whose only exposed view is the payment
 * card image. Both inflate overloads end in ViewDataBinding.inflateInternal with this layout, and
 * the three-argument overload simply supplies the default binding component.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class ItemAccptedPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPaymentCard;

  protected ItemAccptedPaymentMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPaymentCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPaymentCard = ivPaymentCard;
  }

  /**
   * Uses DataBindingUtil's default component, so callers need not supply one.
   */
  @NonNull
  public static ItemAccptedPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes attachToRoot through, so a null root with attachToRoot set to true follows
   * inflateInternal's own rules.
   */
  @NonNull
  @Deprecated
  public static ItemAccptedPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    return ViewDataBinding.<ItemAccptedPaymentMethodBinding>inflateInternal(inflater, R.layout.item_accpted_payment_method, root, attachToRoot, component);
  }
}
