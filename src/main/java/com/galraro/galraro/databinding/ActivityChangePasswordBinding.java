/*
 * View-binding base for the activity_change_password layout. It exposes each view with an id as a
 * public final non-null field, and each included layout as its own binding. The static inflate and
 * bind overloads all end in ViewDataBinding.inflateInternal or bind with that layout id. The
 * parameterless forms pass DataBindingUtil's default component. The concrete subclass finds the
 * views and passes them to the constructor.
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
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  /**
   * Fields are assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextInputLayout confirmPasswordInput;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final TextInputEditText etOldPassword;

  /**
   * An included layout is exposed as its binding rather than as a View, so its own views are
   * reached through it.
   */
  @NonNull
  public final NewPasswordComplexityLayoutBinding includedNewPasswordLayout;

  /**
   * Binding of the included generic_error_layout, the area the screen can use for new-password
   * errors.
   */
  @NonNull
  public final GenericErrorLayoutBinding newPasswordGenericErrorLayout;

  @NonNull
  public final TextInputLayout newPasswordInput;

  @NonNull
  public final TextInputLayout oldPasswordInput;

  @NonNull
  public final TextInputEditText tietConfirmPassword;

  /**
   * Binding of the included toolbar layout.
   */
  @NonNull
  public final ToolbarBinding toolbarIncluded;

  /**
   * _localFieldCount is the number of observed child objects the subclass tracks: 3 in the Impl,
   * one per included layout.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnChangePassword, ImageView btnClose, TextInputLayout confirmPasswordInput, TextInputEditText etNewPassword, TextInputEditText etOldPassword, NewPasswordComplexityLayoutBinding includedNewPasswordLayout, GenericErrorLayoutBinding newPasswordGenericErrorLayout, TextInputLayout newPasswordInput, TextInputLayout oldPasswordInput, TextInputEditText tietConfirmPassword, ToolbarBinding toolbarIncluded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangePassword = btnChangePassword;
    this.btnClose = btnClose;
    this.confirmPasswordInput = confirmPasswordInput;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.includedNewPasswordLayout = includedNewPasswordLayout;
    this.newPasswordGenericErrorLayout = newPasswordGenericErrorLayout;
    this.newPasswordInput = newPasswordInput;
    this.oldPasswordInput = oldPasswordInput;
    this.tietConfirmPassword = tietConfirmPassword;
    this.toolbarIncluded = toolbarIncluded;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_change_password, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_change_password, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root the layout's root params are not resolved against a parent, and the view is
    // attached nowhere.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    // For a view already inflated from activity_change_password, such as one set by
    // setContentView.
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
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
