/*
 * Gives typed access to the views of the smooth_edit_alert_dialog_layout layout: two buttons, two
 * headings, a Material text field and the TextInputLayout around it. The view fields are filled
 * once by the protected constructor, from a subclass that has matched the inflated views to slots,
 * and never change afterwards. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout's id, and both bind overloads end in ViewDataBinding.bind. The forms without a
 * component argument pass DataBindingUtil.getDefaultComponent, which is null unless one was set on
 * DataBindingUtil.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SmoothEditAlertDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView dialogHeading;

  @NonNull
  public final TextView dialogHeadingTwo;

  /**
   * The editable text itself; inputDialogData is the TextInputLayout that wraps it and carries its
   * hint and error display.
   */
  @NonNull
  public final TextInputEditText etDialogData;

  @NonNull
  public final TextInputLayout inputDialogData;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * SmoothEditAlertDialogLayoutBindingImpl passes 0.
   */
  protected SmoothEditAlertDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnApply, Button btnClose, TextView dialogHeading, TextView dialogHeadingTwo, TextInputEditText etDialogData, TextInputLayout inputDialogData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnClose = btnClose;
    this.dialogHeading = dialogHeading;
    this.dialogHeadingTwo = dialogHeadingTwo;
    this.etDialogData = etDialogData;
    this.inputDialogData = inputDialogData;
  }

  @NonNull
  public static SmoothEditAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params for the inflated view; it is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.smooth_edit_alert_dialog_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SmoothEditAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmoothEditAlertDialogLayoutBinding>inflateInternal(inflater, R.layout.smooth_edit_alert_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SmoothEditAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's own root layout params are dropped, so the caller must supply
    // params when it adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.smooth_edit_alert_dialog_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SmoothEditAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SmoothEditAlertDialogLayoutBinding>inflateInternal(inflater, R.layout.smooth_edit_alert_dialog_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static SmoothEditAlertDialogLayoutBinding bind(@NonNull View view) {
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
  public static SmoothEditAlertDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which holds only while the mapper returns this layout's
    // binding for R.layout.smooth_edit_alert_dialog_layout.
    return (SmoothEditAlertDialogLayoutBinding)bind(component, view, R.layout.smooth_edit_alert_dialog_layout);
  }
}
