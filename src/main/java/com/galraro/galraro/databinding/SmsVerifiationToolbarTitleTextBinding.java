/*
 * Creates or attaches a binding for the sms_verifiation_toolbar_title_text layout, which exposes
 * no id views, so the type offers only what ViewDataBinding already provides, such as getRoot. All
 * inflate overloads end in ViewDataBinding.inflateInternal with this layout's id, and both bind
 * overloads end in ViewDataBinding.bind. The forms without a component fill in
 * DataBindingUtil.getDefaultComponent. The object returned is the subclass that the mapper chooses
 * for this layout id.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

/**
 * Has no view fields, so callers reach the inflated views through getRoot.
 */
public abstract class SmsVerifiationToolbarTitleTextBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed straight on; SmsVerifiationToolbarTitleTextBindingImpl passes 0
   * because it observes nothing.
   */
  protected SmsVerifiationToolbarTitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SmsVerifiationToolbarTitleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the new view only takes root's layout params and is not added to it,
    // so the caller must add getRoot itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.sms_verifiation_toolbar_title_text, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SmsVerifiationToolbarTitleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmsVerifiationToolbarTitleTextBinding>inflateInternal(inflater, R.layout.sms_verifiation_toolbar_title_text, root, attachToRoot, component);
  }

  @NonNull
  public static SmsVerifiationToolbarTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the parentless form, the same as passing null and false to the four-argument variant
    // along with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.sms_verifiation_toolbar_title_text, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SmsVerifiationToolbarTitleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach: the layout's root params are dropped until the view is placed
    // in a parent.
    return ViewDataBinding.<SmsVerifiationToolbarTitleTextBinding>inflateInternal(inflater, R.layout.sms_verifiation_toolbar_title_text, null, false, component);
  }

  /**
   * Builds a binding over a view that is already inflated from this layout, using the default
   * component.
   */
  public static SmsVerifiationToolbarTitleTextBinding bind(@NonNull View view) {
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
  public static SmsVerifiationToolbarTitleTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only while the mapper returns this layout's binding for
    // R.layout.sms_verifiation_toolbar_title_text.
    return (SmsVerifiationToolbarTitleTextBinding)bind(component, view, R.layout.sms_verifiation_toolbar_title_text);
  }
}
