/*
 * Binds the views of the create-new-password screen to typed, non-null fields, so callers reach
 * the save button, both password inputs and their TextInputLayout wrappers, the close icon and two
 * included sub-layout bindings without looking anything up by id. Instances come from the static
 * inflate overloads, which build a new view tree from R.layout.fragment_create_new_password, or
 * from bind, which wraps a tree that already exists. Every path runs through ViewDataBinding, and
 * the result is cast to this abstract type. The fields are final and are set once in the
 * constructor, so they stay fixed for the life of the binding.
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

public abstract class FragmentCreateNewPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etPassword;

  /**
   * Holds the binding object of an included layout, not a View; the views inside that sub-layout
   * are reached through its own fields.
   */
  @NonNull
  public final NewPasswordComplexityLayoutBinding includedNewPasswordLayout;

  @NonNull
  public final ImageView ivClose;

  /**
   * Also a nested binding rather than a view, so code that shows or hides the error layout goes
   * through this object.
   */
  @NonNull
  public final GenericErrorLayoutBinding newPasswordGenericErrorLayout;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilPassword;

  /**
   * Only a subclass can call this, and it must pass each view already cast, in this exact
   * parameter order; _localFieldCount tells ViewDataBinding how many observed local fields to
   * track.
   */
  protected FragmentCreateNewPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSave, TextInputEditText etConfirmPassword, TextInputEditText etPassword, NewPasswordComplexityLayoutBinding includedNewPasswordLayout, ImageView ivClose, GenericErrorLayoutBinding newPasswordGenericErrorLayout, TextInputLayout tilConfirmPassword, TextInputLayout tilPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.includedNewPasswordLayout = includedNewPasswordLayout;
    this.ivClose = ivClose;
    this.newPasswordGenericErrorLayout = newPasswordGenericErrorLayout;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilPassword = tilPassword;
  }

  @NonNull
  public static FragmentCreateNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so both overloads inflate
    // the same layout in the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_create_new_password, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCreateNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it; with true, the tree is added to root.
    return ViewDataBinding.<FragmentCreateNewPasswordBinding>inflateInternal(inflater, R.layout.fragment_create_new_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so the caller must add the root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_create_new_password, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCreateNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the inflated views get no layout parameters from any
    // parent.
    return ViewDataBinding.<FragmentCreateNewPasswordBinding>inflateInternal(inflater, R.layout.fragment_create_new_password, null, false, component);
  }

  public static FragmentCreateNewPasswordBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component; the view is expected to come from
    // R.layout.fragment_create_new_password.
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
  public static FragmentCreateNewPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id passed here; unlike the inflate overloads, the result
    // carries no non-null annotation.
    return (FragmentCreateNewPasswordBinding)bind(component, view, R.layout.fragment_create_new_password);
  }
}
