/*
 * Exposes the views of the receipt combo item layout as public final fields and offers static ways
 * to get a binding for it. It can inflate the layout fresh, optionally into a parent, or wrap a
 * view that already exists. The short overloads fill in DataBindingUtil's default component and
 * hand off to the deprecated overloads, which do the work through ViewDataBinding. Instances come
 * only from those paths, because the class is abstract and its constructor is protected.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;

public abstract class ReceiptComboItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LayoutNotes;

  @NonNull
  public final TextView receiptComboName;

  @NonNull
  public final TextView receiptComboPrice;

  @NonNull
  public final RecyclerView receiptComboProductsList;

  /**
   * The concrete subclass passes in views it has already found in the inflated tree, and each is
   * stored unchanged. _localFieldCount tells the base class how many observed fields it tracks.
   */
  protected ReceiptComboItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout LayoutNotes, TextView receiptComboName, TextView receiptComboPrice, RecyclerView receiptComboProductsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LayoutNotes = LayoutNotes;
    this.receiptComboName = receiptComboName;
    this.receiptComboPrice = receiptComboPrice;
    this.receiptComboProductsList = receiptComboProductsList;
  }

  @NonNull
  public static ReceiptComboItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root; with false, root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.receipt_combo_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ReceiptComboItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReceiptComboItemBinding>inflateInternal(inflater, R.layout.receipt_combo_item, root, attachToRoot, component);
  }

  @NonNull
  public static ReceiptComboItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.receipt_combo_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ReceiptComboItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ReceiptComboItemBinding>inflateInternal(inflater, R.layout.receipt_combo_item, null, false, component);
  }

  public static ReceiptComboItemBinding bind(@NonNull View view) {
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
  public static ReceiptComboItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a receipt_combo_item layout, since the layout id passed here
    // decides which binding is built and the result is cast to this type.
    return (ReceiptComboItemBinding)bind(component, view, R.layout.receipt_combo_item);
  }
}
