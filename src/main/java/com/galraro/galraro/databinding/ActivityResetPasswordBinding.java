/*
 * Typed access to the views of activity_reset_password: the reset button, the new and confirm
 * password fields with their TextInputLayout wrappers, and the toolbar. Every inflate and bind
 * overload reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with this one layout
 * id. The forms without a component substitute DataBindingUtil.getDefaultComponent(). No bound
 * variables are declared, so the binding only locates views. Reading the entered passwords and
 * showing errors is left to whoever holds the instance, through these public final fields.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnResetPassword;

  /**
   * The edit text holds the typed text, and its TextInputLayout, declared below, is the wrapper
   * that shows hints and errors, so each password appears as a pair of fields.
   */
  @NonNull
  public final TextInputEditText tietConfirmPassword;

  @NonNull
  public final TextInputEditText tietNewPassword;

  @NonNull
  public final TextInputLayout tilConfirmPasswordInput;

  @NonNull
  public final TextInputLayout tilNewPasswordInput;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter order must line up with the casts the concrete binding makes from its bindings
   * array. Swapping two arguments of the same type, such as the two TextInputEditText views, would
   * compile and silently swap the fields.
   */
  protected ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnResetPassword, TextInputEditText tietConfirmPassword, TextInputEditText tietNewPassword, TextInputLayout tilConfirmPasswordInput, TextInputLayout tilNewPasswordInput, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetPassword = btnResetPassword;
    this.tietConfirmPassword = tietConfirmPassword;
    this.tietNewPassword = tietNewPassword;
    this.tilConfirmPasswordInput = tilConfirmPasswordInput;
    this.tilNewPasswordInput = tilNewPasswordInput;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Shortcut to the four-argument overload using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_reset_password, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_reset_password and returns its binding; attachToRoot decides whether the
    // new root is added under root.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent, so the caller must attach getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_reset_password, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
  }

  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    // Binds an existing view tree, using the default component looked up on this call.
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
  public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_reset_password.
    return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
  }
}
