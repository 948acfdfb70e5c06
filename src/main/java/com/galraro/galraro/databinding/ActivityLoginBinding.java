/*
 * Base binding for the login screen. It holds final references to the screen's id'd views and a
 * bindable LoginViewModel. The concrete subclass supplies every view through the protected
 * constructor and implements setViewModel. That implementation stores the model, marks it dirty
 * and schedules a rebind; getViewModel only returns the stored reference. The static inflate and
 * bind overloads resolve to ViewDataBinding.inflateInternal or the base bind with
 * R.layout.activity_login, substituting the default component when none is given.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;
import com.galraro.galraroK.ui.welcome.login.LoginViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnLoginContinue;

  @NonNull
  public final TextInputEditText etLoginEmail;

  @NonNull
  public final TextInputEditText etLoginPassword;

  @NonNull
  public final ImageView ivLoginScreenLogoImage;

  @NonNull
  public final TextInputLayout tilLoginEmailInputLayout;

  @NonNull
  public final TextInputLayout tilLoginPasswordInputLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLoginForgotPassword;

  @NonNull
  public final TextView tvLoginMessage;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount is 1 in the concrete subclass: the model's login-enabled ObservableBoolean.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbar, Button btnLoginContinue, TextInputEditText etLoginEmail, TextInputEditText etLoginPassword, ImageView ivLoginScreenLogoImage, TextInputLayout tilLoginEmailInputLayout, TextInputLayout tilLoginPasswordInputLayout, Toolbar toolbar, TextView tvLoginForgotPassword, TextView tvLoginMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnLoginContinue = btnLoginContinue;
    this.etLoginEmail = etLoginEmail;
    this.etLoginPassword = etLoginPassword;
    this.ivLoginScreenLogoImage = ivLoginScreenLogoImage;
    this.tilLoginEmailInputLayout = tilLoginEmailInputLayout;
    this.tilLoginPasswordInputLayout = tilLoginPasswordInputLayout;
    this.toolbar = toolbar;
    this.tvLoginForgotPassword = tvLoginForgotPassword;
    this.tvLoginMessage = tvLoginMessage;
  }

  /**
   * Left abstract so that the implementation can store the model, set its dirty bit and request a
   * rebind together; the continue button's enabled state is driven from this model.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    // Returns null until setViewModel is called, and a null model leaves the continue button
    // disabled after the next rebind.
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // component may be null; the type argument fixes the return type.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so the caller must attach its root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_login layout.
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
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding registered for this layout id.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
