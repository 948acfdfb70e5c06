/*
 * Gives typed access to the back button, the payment list, the dismiss text and the included error
 * layout's own binding in the payment selector modal layout. Both inflate methods build
 * payment_selector_modal with no parent and attachToRoot false, so the caller must place the
 * returned root view itself.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;

public abstract class PaymentSelectorModalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  /**
   * A nested binding rather than a view: the error layout is included, and its views are reached
   * through this object's own fields.
   */
  @NonNull
  public final GenericErrorLayoutBinding paymentSelectorGenericErrorLayout;

  @NonNull
  public final RecyclerView recyclerPaymentSelector;

  @NonNull
  public final TextView txtDismiss;

  protected PaymentSelectorModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, GenericErrorLayoutBinding paymentSelectorGenericErrorLayout,
      RecyclerView recyclerPaymentSelector, TextView txtDismiss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.paymentSelectorGenericErrorLayout = paymentSelectorGenericErrorLayout;
    this.recyclerPaymentSelector = recyclerPaymentSelector;
    this.txtDismiss = txtDismiss;
  }

  /**
   * With no parent, the root's layout attributes from XML are not turned into layout params during
   * inflation.
   */
  @NonNull
  public static PaymentSelectorModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentSelectorModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaymentSelectorModalBinding>inflateInternal(inflater, R.layout.payment_selector_modal, null, false, component);
  }
}
