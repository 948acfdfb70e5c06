/*
 * Declares typed handles for the points-transfer form. It holds three text inputs for email,
 * message and amount, each inside its own TextInputLayout, plus a proceed button, a points label
 * and an app bar. A subclass passes every view to the constructor, which stores them in public
 * final fields.
 */
package com.galraro.galraro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityTransferPointsBinding extends ViewDataBinding {
  /**
   * appbar holds the nested toolbar binding, not a view. The AppBarLayout view itself is
   * appbarLayout, below.
   */
  @NonNull
  public final ToolbarBinding appbar;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Button btnProceedPointsTransfer;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final TextInputEditText etPointsAmount;

  @NonNull
  public final TextInputLayout tlEmail;

  @NonNull
  public final TextInputLayout tlMessage;

  @NonNull
  public final TextInputLayout tlPointsAmount;

  @NonNull
  public final TextView tvRewardsPoints;

  /**
   * Parameters arrive in field order. The base class receives the component, root and
   * observed-field count, and then each view is stored unchanged.
   */
  protected ActivityTransferPointsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarBinding appbar, AppBarLayout appbarLayout,
      Button btnProceedPointsTransfer, TextInputEditText etEmail, TextInputEditText etMessage,
      TextInputEditText etPointsAmount, TextInputLayout tlEmail, TextInputLayout tlMessage,
      TextInputLayout tlPointsAmount, TextView tvRewardsPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.appbarLayout = appbarLayout;
    this.btnProceedPointsTransfer = btnProceedPointsTransfer;
    this.etEmail = etEmail;
    this.etMessage = etMessage;
    this.etPointsAmount = etPointsAmount;
    this.tlEmail = tlEmail;
    this.tlMessage = tlMessage;
    this.tlPointsAmount = tlPointsAmount;
    this.tvRewardsPoints = tvRewardsPoints;
  }
}
