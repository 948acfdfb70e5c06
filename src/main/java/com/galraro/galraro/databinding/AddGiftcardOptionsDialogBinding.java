/*
 * Holds typed references to the views of the add_giftcard_options_dialog layout: a create-new
 * option button, an existing-card option button and a close icon. Callers get an instance in one
 * of two ways: an inflate overload builds the layout, and bind wraps a view that is already
 * inflated. The overloads without a component pass DataBindingUtil's default component on to the
 * overloads that take one. Those hand the layout id to ViewDataBinding, which builds the concrete
 * binding whose constructor fills these fields.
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

public abstract class AddGiftcardOptionsDialogBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor and never change; NonNull means the
   * layout must contain every one of these views.
   */
  @NonNull
  public final Button btnCreateNewGiftcardOption;

  @NonNull
  public final Button btnExistingGiftcardOption;

  @NonNull
  public final ImageView ivCloseIcon;

  /**
   * Only subclasses call this, passing views already found in the inflated hierarchy;
   * _localFieldCount goes to ViewDataBinding to size its observed-field tracking.
   */
  protected AddGiftcardOptionsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCreateNewGiftcardOption, Button btnExistingGiftcardOption, ImageView ivCloseIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateNewGiftcardOption = btnCreateNewGiftcardOption;
    this.btnExistingGiftcardOption = btnExistingGiftcardOption;
    this.ivCloseIcon = ivCloseIcon;
  }

  @NonNull
  public static AddGiftcardOptionsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.add_giftcard_options_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AddGiftcardOptionsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddGiftcardOptionsDialogBinding>inflateInternal(inflater, R.layout.add_giftcard_options_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AddGiftcardOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.add_giftcard_options_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AddGiftcardOptionsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AddGiftcardOptionsDialogBinding>inflateInternal(inflater, R.layout.add_giftcard_options_dialog, null, false, component);
  }

  public static AddGiftcardOptionsDialogBinding bind(@NonNull View view) {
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
  public static AddGiftcardOptionsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from add_giftcard_options_dialog, the layout id
    // passed along here.
    return (AddGiftcardOptionsDialogBinding)bind(component, view, R.layout.add_giftcard_options_dialog);
  }
}
