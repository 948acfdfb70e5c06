/*
 * Gives typed access to the two text views of the receipt option item layout, one for the option
 * name and one for its price. It also supplies the static entry points that produce a binding for
 * that layout. Each short overload supplies DataBindingUtil's default component and calls through
 * to a deprecated overload, where ViewDataBinding inflates or binds the layout by its resource id.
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

public abstract class ReceiptOptionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView receiptItemPrice;

  @NonNull
  public final TextView receiptOptionName;

  /**
   * The fields are assigned once here and are final, so each binding refers to the same two views
   * for its whole lifetime.
   */
  protected ReceiptOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView receiptItemPrice, TextView receiptOptionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.receiptItemPrice = receiptItemPrice;
    this.receiptOptionName = receiptOptionName;
  }

  @NonNull
  public static ReceiptOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root is used only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.receipt_option_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ReceiptOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReceiptOptionItemBinding>inflateInternal(inflater, R.layout.receipt_option_item, root, attachToRoot, component);
  }

  @NonNull
  public static ReceiptOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the new root view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.receipt_option_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ReceiptOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ReceiptOptionItemBinding>inflateInternal(inflater, R.layout.receipt_option_item, null, false, component);
  }

  public static ReceiptOptionItemBinding bind(@NonNull View view) {
    // For a view tree that already exists, this builds the binding from that tree instead of
    // inflating a new one.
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
  public static ReceiptOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must belong to the receipt_option_item layout.
    return (ReceiptOptionItemBinding)bind(component, view, R.layout.receipt_option_item);
  }
}
