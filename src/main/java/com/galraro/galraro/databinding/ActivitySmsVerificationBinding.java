/*
 * Typed access to the views of activity_sms_verification together with its one bound variable, an
 * SmsVerificationViewModel. The view fields are set once by the protected constructor. The model
 * lives in mViewModel, which only the concrete setViewModel writes and getViewModel reads back.
 * All inflate and bind overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout id, and the ones without a component fetch
 * DataBindingUtil.getDefaultComponent() first. Until setViewModel is called, the concrete binding
 * evaluates with a null model, which leaves the verify button disabled.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;
import com.galraro.galraroK.ui.welcome.SmsVerificationViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivitySmsVerificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final EditText edtSmsCode;

  @NonNull
  public final TextInputLayout smsLayout;

  @NonNull
  public final TextView smsTxtChangePhoneNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSmsVerificationDesc;

  @NonNull
  public final TextView tvSmsVerificationTitle;

  @Bindable
  protected SmsVerificationViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the concrete binding registers; the SMS
   * binding passes 1.
   */
  protected ActivitySmsVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView activityTitle, Button btnVerify, EditText edtSmsCode, TextInputLayout smsLayout, TextView smsTxtChangePhoneNumber, Toolbar toolbar, TextView tvSmsVerificationDesc, TextView tvSmsVerificationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTitle = activityTitle;
    this.btnVerify = btnVerify;
    this.edtSmsCode = edtSmsCode;
    this.smsLayout = smsLayout;
    this.smsTxtChangePhoneNumber = smsTxtChangePhoneNumber;
    this.toolbar = toolbar;
    this.tvSmsVerificationDesc = tvSmsVerificationDesc;
    this.tvSmsVerificationTitle = tvSmsVerificationTitle;
  }

  /**
   * Abstract so the concrete binding can mark its dirty flag and schedule a rebind whenever the
   * model is replaced.
   */
  public abstract void setViewModel(@Nullable SmsVerificationViewModel viewModel);

  @Nullable
  public SmsVerificationViewModel getViewModel() {
    // Returns null if no view model has been set yet.
    return mViewModel;
  }

  @NonNull
  public static ActivitySmsVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component form of the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_sms_verification, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySmsVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_sms_verification; attachToRoot decides whether the new root is added to
    // root.
    return ViewDataBinding.<ActivitySmsVerificationBinding>inflateInternal(inflater, R.layout.activity_sms_verification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmsVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the caller attaches getRoot(), for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_sms_verification, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySmsVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivitySmsVerificationBinding>inflateInternal(inflater, R.layout.activity_sms_verification, null, false, component);
  }

  public static ActivitySmsVerificationBinding bind(@NonNull View view) {
    // Binds an existing tree from this layout, using the default component.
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
  public static ActivitySmsVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root view of activity_sms_verification.
    return (ActivitySmsVerificationBinding)bind(component, view, R.layout.activity_sms_verification);
  }
}
