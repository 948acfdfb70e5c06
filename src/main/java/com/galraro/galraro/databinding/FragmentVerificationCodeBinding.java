/*
 * Gives typed access to the views of the fragment_verification_code layout: a verify button, a
 * code input with its TextInputLayout wrapper, a close icon, three text views and the binding of
 * an included error card. Callers get an instance only through the static inflate and bind
 * methods, which all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's resource id. FragmentVerificationCodeBindingImpl fills the fields through the protected
 * constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so both routes behave the same unless a custom component
 * has been installed.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentVerificationCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnVerify;

  @NonNull
  public final EditText etVerificationCode;

  /**
   * This holds the binding object for the included generic_error_layout, not a view. Its card,
   * icon and text are reached through it, and its pending bindings run together with this
   * binding's.
   */
  @NonNull
  public final GenericErrorLayoutBinding genericErrorLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextInputLayout tilVerificationCode;

  @NonNull
  public final TextView tvChangeContact;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvResendCode;

  /**
   * Each view is stored once in a final field, so the set of views is fixed for the life of the
   * binding. _localFieldCount is the number of observed slots the subclass tracks;
   * FragmentVerificationCodeBindingImpl passes 1, for the included error layout.
   */
  protected FragmentVerificationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnVerify, EditText etVerificationCode, GenericErrorLayoutBinding genericErrorLayout, ImageView ivClose, TextInputLayout tilVerificationCode, TextView tvChangeContact, TextView tvMessage, TextView tvResendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerify = btnVerify;
    this.etVerificationCode = etVerificationCode;
    this.genericErrorLayout = genericErrorLayout;
    this.ivClose = ivClose;
    this.tilVerificationCode = tilVerificationCode;
    this.tvChangeContact = tvChangeContact;
    this.tvMessage = tvMessage;
    this.tvResendCode = tvResendCode;
  }

  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so the result is the same as calling the four-argument
    // overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_verification_code, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When root is null, the layout
    // parameters of the inflated root are not resolved against any parent.
    return ViewDataBinding.<FragmentVerificationCodeBinding>inflateInternal(inflater, R.layout.fragment_verification_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by going through the component overload below, which passes a null
    // root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_verification_code, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentVerificationCodeBinding>inflateInternal(inflater, R.layout.fragment_verification_code, null, false, component);
  }

  public static FragmentVerificationCodeBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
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
  public static FragmentVerificationCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding by this layout's id. The cast assumes the view was
    // inflated from fragment_verification_code.
    return (FragmentVerificationCodeBinding)bind(component, view, R.layout.fragment_verification_code);
  }
}
