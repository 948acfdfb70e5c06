/*
 * Provides typed access to the delete-address dialog layout through three final fields: the delete
 * button, a title text and a message text. The subclass constructor supplies these after mapping
 * the layout. The static inflate and bind overloads without a component fetch DataBindingUtil's
 * default component and forward to the component-taking forms, which pass this layout's resource
 * id to ViewDataBinding.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

/**
 * Views are fixed at construction, so each field refers to the same view for the binding's
 * lifetime.
 */
public abstract class DeleteAddressLayoutDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDeleteAddress;

  @NonNull
  public final TextView tvDeleteAddress;

  @NonNull
  public final TextView tvDeleteAddressMsg;

  /**
   * The arguments arrive in the order button, title, message; tvDeleteAddress and
   * tvDeleteAddressMsg share a type, so swapping them would still compile but attach the wrong
   * views.
   */
  protected DeleteAddressLayoutDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDeleteAddress, TextView tvDeleteAddress, TextView tvDeleteAddressMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteAddress = btnDeleteAddress;
    this.tvDeleteAddress = tvDeleteAddress;
    this.tvDeleteAddressMsg = tvDeleteAddressMsg;
  }

  @NonNull
  public static DeleteAddressLayoutDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; callers needing another component use the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.delete_address_layout_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DeleteAddressLayoutDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view joins root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<DeleteAddressLayoutDialogBinding>inflateInternal(inflater, R.layout.delete_address_layout_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DeleteAddressLayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults the component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.delete_address_layout_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DeleteAddressLayoutDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // null root and false leave the view detached, so the caller must add it to a dialog or
    // container.
    return ViewDataBinding.<DeleteAddressLayoutDialogBinding>inflateInternal(inflater, R.layout.delete_address_layout_dialog, null, false, component);
  }

  public static DeleteAddressLayoutDialogBinding bind(@NonNull View view) {
    // Uses the default component for the lookup below.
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
  public static DeleteAddressLayoutDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of this layout.
    return (DeleteAddressLayoutDialogBinding)bind(component, view, R.layout.delete_address_layout_dialog);
  }
}
