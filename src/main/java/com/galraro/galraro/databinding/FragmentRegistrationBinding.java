/*
 * Abstract data-binding class for the fragment_registration layout. It exposes a button, a
 * checkbox, five EditTexts, five TextInputLayouts, an ImageView and two included layout bindings
 * as public final fields. A subclass fills every field through the protected constructor. The
 * static inflate and bind overloads hand the work to ViewDataBinding.inflateInternal or to the
 * framework's bind by layout id, which builds that subclass. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), so callers only need the component forms
 * when they supply their own.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox cbMarketing;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  /**
   * This holds the binding of an included layout rather than a view; the include's own views are
   * reached through this object.
   */
  @NonNull
  public final GenericErrorLayoutBinding genericErrorLayout;

  /**
   * Like genericErrorLayout, this holds a child binding for an included layout, not a View.
   */
  @NonNull
  public final NewPasswordComplexityLayoutBinding includedNewPasswordLayout;

  @NonNull
  public final ImageView ivPromoBadge;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilPhone;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks;
   * FragmentRegistrationBindingImpl passes 2, one per included binding. The argument order must
   * match the order in which the subclass casts its bindings array, or a wrong view is cast and
   * fails only at runtime.
   */
  protected FragmentRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnRegister, CheckBox cbMarketing, EditText etEmail, EditText etFirstName, EditText etLastName, EditText etPassword, EditText etPhone, GenericErrorLayoutBinding genericErrorLayout, NewPasswordComplexityLayoutBinding includedNewPasswordLayout, ImageView ivPromoBadge, TextInputLayout tilEmail, TextInputLayout tilFirstName, TextInputLayout tilLastName, TextInputLayout tilPassword, TextInputLayout tilPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.cbMarketing = cbMarketing;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.genericErrorLayout = genericErrorLayout;
    this.includedNewPasswordLayout = includedNewPasswordLayout;
    this.ivPromoBadge = ivPromoBadge;
    this.tilEmail = tilEmail;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilPassword = tilPassword;
    this.tilPhone = tilPhone;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The no-component form passes the default component, so any binding adapters registered on it
    // apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_registration, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_registration into root, attaching only when
    // attachToRoot is true. It returns the binding created for that layout, typed as this class.
    return ViewDataBinding.<FragmentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_registration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // This form also falls back to the default component and then inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_registration, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout is inflated with a null parent and no attach. The caller must add the returned
    // root to a container itself, and the root's layout params are not resolved against any
    // parent.
    return ViewDataBinding.<FragmentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_registration, null, false, component);
  }

  public static FragmentRegistrationBinding bind(@NonNull View view) {
    // This binds an already inflated view using the default component.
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
  public static FragmentRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved from the view and R.layout.fragment_registration, then cast to this
    // type. The view must come from this layout for the cast to hold.
    return (FragmentRegistrationBinding)bind(component, view, R.layout.fragment_registration);
  }
}
