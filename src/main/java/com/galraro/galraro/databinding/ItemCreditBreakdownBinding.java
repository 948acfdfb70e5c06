/*
 * Base data binding for a credit breakdown row, exposing the name and amount text views. Callers
 * inflate it through the static methods, which reach ViewDataBinding.inflateInternal with the
 * item_credit_breakdown layout; the view fields are filled by a subclass constructor.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class ItemCreditBreakdownBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmountCreditBreakdown;

  @NonNull
  public final TextView tvNameCreditBreakdown;

  /**
   * Amount comes before name in the parameter order, so subclasses must pass the views in that
   * order.
   */
  protected ItemCreditBreakdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAmountCreditBreakdown, TextView tvNameCreditBreakdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmountCreditBreakdown = tvAmountCreditBreakdown;
    this.tvNameCreditBreakdown = tvNameCreditBreakdown;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static ItemCreditBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates item_credit_breakdown and returns the typed binding that inflateInternal creates for
   * it.
   */
  @NonNull
  @Deprecated
  public static ItemCreditBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    return ViewDataBinding.<ItemCreditBreakdownBinding>inflateInternal(inflater, R.layout.item_credit_breakdown, root, attachToRoot, component);
  }
}
