/*
 * Exposes the payment type screen's continue button, divider line, container, list and guest
 * checkout title as typed fields. The three-argument inflate adds the default binding component
 * and delegates to the four-argument form, which inflates payment_type_fragment via
 * inflateInternal. With attachToRoot true and a non-null root, the new view is added to that
 * parent.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;

public abstract class PaymentTypeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final View guestCheckoutViewLine;

  @NonNull
  public final LinearLayout llPaymentTypeLayout;

  @NonNull
  public final RecyclerView rvPaymentType;

  @NonNull
  public final TextView tvGuestCheckoutTitle;

  /**
   * Only stores the references a subclass extracts; _localFieldCount is the number of observed
   * fields the base class tracks, and the subclass passes 0.
   */
  protected PaymentTypeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, View guestCheckoutViewLine, LinearLayout llPaymentTypeLayout,
      RecyclerView rvPaymentType, TextView tvGuestCheckoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.guestCheckoutViewLine = guestCheckoutViewLine;
    this.llPaymentTypeLayout = llPaymentTypeLayout;
    this.rvPaymentType = rvPaymentType;
    this.tvGuestCheckoutTitle = tvGuestCheckoutTitle;
  }

  @NonNull
  public static PaymentTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentTypeFragmentBinding>inflateInternal(inflater, R.layout.payment_type_fragment, root, attachToRoot, component);
  }
}
