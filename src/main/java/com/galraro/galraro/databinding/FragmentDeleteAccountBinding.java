/*
 * Gives typed access to the delete-account screen: a delete button, a confirmation checkbox, a
 * heading text, a password input with its TextInputLayout, and the bindings of an included error
 * layout and an included toolbar. The static inflate overloads build a new tree from
 * R.layout.fragment_delete_account, while the bind overloads wrap a view tree that already exists.
 * Every factory goes through ViewDataBinding and casts the result to this abstract type. The final
 * fields are filled only by the protected constructor.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDeleteAccount;

  @NonNull
  public final CheckBox checkboxDeleteAccount;

  @NonNull
  public final TextView deleteAccountHeading3;

  @NonNull
  public final TextInputEditText editPassword;

  @NonNull
  public final TextInputLayout editPasswordLayout;

  /**
   * A nested binding, not a View; the error views inside it are reached through its own fields.
   */
  @NonNull
  public final GenericErrorLayoutBinding includeGenericErrorLayout;

  /**
   * The toolbar's views are reached through this included binding rather than directly from this
   * one.
   */
  @NonNull
  public final ToolbarBinding includedToolbarLayout;

  /**
   * A subclass must supply the views already cast, in this order; _localFieldCount is the number
   * of observed local fields passed on to ViewDataBinding.
   */
  protected FragmentDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDeleteAccount, CheckBox checkboxDeleteAccount, TextView deleteAccountHeading3, TextInputEditText editPassword, TextInputLayout editPasswordLayout, GenericErrorLayoutBinding includeGenericErrorLayout, ToolbarBinding includedToolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteAccount = btnDeleteAccount;
    this.checkboxDeleteAccount = checkboxDeleteAccount;
    this.deleteAccountHeading3 = deleteAccountHeading3;
    this.editPassword = editPassword;
    this.editPasswordLayout = editPasswordLayout;
    this.includeGenericErrorLayout = includeGenericErrorLayout;
    this.includedToolbarLayout = includedToolbarLayout;
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, then behaves exactly like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_delete_account, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_delete_account; root supplies layout parameters, and the tree is
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentDeleteAccountBinding>inflateInternal(inflater, R.layout.fragment_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_delete_account, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false means the views get no layout parameters from any container.
    return ViewDataBinding.<FragmentDeleteAccountBinding>inflateInternal(inflater, R.layout.fragment_delete_account, null, false, component);
  }

  public static FragmentDeleteAccountBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component; the view is expected to come from
    // R.layout.fragment_delete_account.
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
  public static FragmentDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is produced, and the cast relies on it; the result is
    // not marked non-null.
    return (FragmentDeleteAccountBinding)bind(component, view, R.layout.fragment_delete_account);
  }
}
