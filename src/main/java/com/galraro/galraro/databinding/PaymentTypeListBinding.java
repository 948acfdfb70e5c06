/*
 * Exposes the single radio button of the payment type list row as a typed field and inflates
 * payment_type_list. The three-argument inflate fills in the default binding component and defers
 * to the four-argument form, which calls ViewDataBinding.inflateInternal.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class PaymentTypeListBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbProductTypeSelection;

  protected PaymentTypeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbProductTypeSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbProductTypeSelection = rbProductTypeSelection;
  }

  /**
   * A null root is allowed; attachToRoot only matters when a parent is given.
   */
  @NonNull
  public static PaymentTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentTypeListBinding>inflateInternal(inflater, R.layout.payment_type_list, root, attachToRoot, component);
  }
}
