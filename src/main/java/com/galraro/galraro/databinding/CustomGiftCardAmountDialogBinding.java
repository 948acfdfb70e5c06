/*
 * Exposes the save button, amount input field and close image of custom_gift_card_amount_dialog as
 * final fields. It also provides static inflate and bind entry points keyed by
 * R.layout.custom_gift_card_amount_dialog. Each overload without a component argument supplies
 * DataBindingUtil's default component and forwards. The implementation subclass casts the located
 * views and passes them to the protected constructor.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;
import com.google.android.material.textfield.TextInputEditText;

public abstract class CustomGiftCardAmountDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSaveAmount;

  @NonNull
  public final TextInputEditText etCustomizeAmount;

  @NonNull
  public final ImageView ivClose;

  /**
   * The input field is typed as TextInputEditText, so callers can use its text APIs directly
   * without a cast. The subclass passes a local field count of 0.
   */
  protected CustomGiftCardAmountDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSaveAmount, TextInputEditText etCustomizeAmount, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveAmount = btnSaveAmount;
    this.etCustomizeAmount = etCustomizeAmount;
    this.ivClose = ivClose;
  }

  /**
   * root provides layout parameters when it is not null. attachToRoot decides whether the view is
   * also added to it.
   */
  @NonNull
  public static CustomGiftCardAmountDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.custom_gift_card_amount_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CustomGiftCardAmountDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks both the resource to inflate and the binding class returned, so the call
    // yields this type's implementation.
    return ViewDataBinding.<CustomGiftCardAmountDialogBinding>inflateInternal(inflater, R.layout.custom_gift_card_amount_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, as the two-argument overload below does.
   */
  @NonNull
  public static CustomGiftCardAmountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.custom_gift_card_amount_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CustomGiftCardAmountDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the caller is responsible for placing the returned root, for
    // example as a dialog's content.
    return ViewDataBinding.<CustomGiftCardAmountDialogBinding>inflateInternal(inflater, R.layout.custom_gift_card_amount_dialog, null, false, component);
  }

  /**
   * For a view already inflated from custom_gift_card_amount_dialog. No inflation happens.
   */
  public static CustomGiftCardAmountDialogBinding bind(@NonNull View view) {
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
  public static CustomGiftCardAmountDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on R.layout.custom_gift_card_amount_dialog resolving to this class's
    // implementation.
    return (CustomGiftCardAmountDialogBinding)bind(component, view, R.layout.custom_gift_card_amount_dialog);
  }
}
