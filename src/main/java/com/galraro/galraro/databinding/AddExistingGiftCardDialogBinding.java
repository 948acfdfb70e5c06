/*
 * Gives typed access to the add_existing_gift_card_dialog layout: two TextInputEditText fields for
 * card number and PIN, their TextInputLayout wrappers, a Button, a close ImageView, two header
 * containers and an included error layout. Unlike the plain view fields,
 * giftCardGenericErrorLayout is itself a binding. Its own views are reached through it, and its
 * rebind state is tied to this binding. inflate builds a new tree and bind attaches to an existing
 * one. Every path ends in ViewDataBinding keyed on this layout's id.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AddExistingGiftCardDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddExistingGiftCard;

  @NonNull
  public final TextInputEditText etGiftCardNumber;

  @NonNull
  public final TextInputEditText etPinNumber;

  /**
   * A nested binding for the included generic_error_layout rather than a view. The subclass links
   * it as a contained binding, so invalidating or rebinding this object also reaches it.
   */
  @NonNull
  public final GenericErrorLayoutBinding giftCardGenericErrorLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llGuestUserHeader;

  @NonNull
  public final TextInputLayout lyEtPinNumber;

  @NonNull
  public final TextInputLayout lyGiftCardNumber;

  @NonNull
  public final RelativeLayout rlPaymentScreenHeader;

  /**
   * Called by a subclass with views and the included binding already located. _localFieldCount is
   * forwarded to ViewDataBinding, and AddExistingGiftCardDialogBindingImpl passes 1 so the
   * included binding can be observed as local field 0.
   */
  protected AddExistingGiftCardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAddExistingGiftCard, TextInputEditText etGiftCardNumber, TextInputEditText etPinNumber, GenericErrorLayoutBinding giftCardGenericErrorLayout, ImageView ivClose, LinearLayout llGuestUserHeader, TextInputLayout lyEtPinNumber, TextInputLayout lyGiftCardNumber, RelativeLayout rlPaymentScreenHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddExistingGiftCard = btnAddExistingGiftCard;
    this.etGiftCardNumber = etGiftCardNumber;
    this.etPinNumber = etPinNumber;
    this.giftCardGenericErrorLayout = giftCardGenericErrorLayout;
    this.ivClose = ivClose;
    this.llGuestUserHeader = llGuestUserHeader;
    this.lyEtPinNumber = lyEtPinNumber;
    this.lyGiftCardNumber = lyGiftCardNumber;
    this.rlPaymentScreenHeader = rlPaymentScreenHeader;
  }

  @NonNull
  public static AddExistingGiftCardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.add_existing_gift_card_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AddExistingGiftCardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // true adds the inflated tree to root. false leaves it detached, with root used only for
    // layout parameters when it is non-null.
    return ViewDataBinding.<AddExistingGiftCardDialogBinding>inflateInternal(inflater, R.layout.add_existing_gift_card_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AddExistingGiftCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is created with no parent, so the caller must attach the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.add_existing_gift_card_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AddExistingGiftCardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AddExistingGiftCardDialogBinding>inflateInternal(inflater, R.layout.add_existing_gift_card_dialog, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from add_existing_gift_card_dialog, since the binding
   * is looked up by that layout id.
   */
  public static AddExistingGiftCardDialogBinding bind(@NonNull View view) {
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
  public static AddExistingGiftCardDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on that layout id resolving to an AddExistingGiftCardDialogBinding subclass.
    return (AddExistingGiftCardDialogBinding)bind(component, view, R.layout.add_existing_gift_card_dialog);
  }
}
