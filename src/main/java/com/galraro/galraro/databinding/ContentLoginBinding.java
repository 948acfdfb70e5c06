/*
 * Declares the login form's views as public fields and holds the LoginViewModel the layout binds
 * to. The concrete binding implements setViewModel and does the rebinding. getViewModel returns
 * whatever was last set, or null before any call.
 */
package com.galraro.galraro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.galraro.galraroK.ui.welcome.login.LoginViewModel;

public abstract class ContentLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layEmail;

  @NonNull
  public final Button loginBtnContinue;

  @NonNull
  public final EditText loginEtEmail;

  @NonNull
  public final EditText loginEtPassword;

  @NonNull
  public final TextInputLayout loginInputLayout;

  @NonNull
  public final TextView loginTxvForgotPassword;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final TextView title;

  @Bindable
  protected LoginViewModel mViewModel;

  protected ContentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layEmail, Button loginBtnContinue, EditText loginEtEmail, EditText loginEtPassword,
      TextInputLayout loginInputLayout, TextView loginTxvForgotPassword, TextView message,
      TextInputLayout passwordInput, TextView title) {
    // The local field count reserves slots for observables the layout watches; the concrete
    // binding passes 1 for the login-enabled flag.
    super(_bindingComponent, _root, _localFieldCount);
    this.layEmail = layEmail;
    this.loginBtnContinue = loginBtnContinue;
    this.loginEtEmail = loginEtEmail;
    this.loginEtPassword = loginEtPassword;
    this.loginInputLayout = loginInputLayout;
    this.loginTxvForgotPassword = loginTxvForgotPassword;
    this.message = message;
    this.passwordInput = passwordInput;
    this.title = title;
  }

  /**
   * Implementations must store the model, mark it dirty and request a rebind so the button state
   * and colors follow the new model; null is allowed.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }
}
