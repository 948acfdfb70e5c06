/*
 * Gives typed access to the views of the points-transfer-details layout: a cancel button, an
 * included toolbar binding and six text views. The static inflate and bind methods all end up in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_points_transfer_details. The two-argument and three-argument forms fill in
 * DataBindingUtil.getDefaultComponent() as the component. Subclasses supply the real views through
 * the protected constructor, which stores them in final fields once and never changes them.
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

public abstract class FragmentPointsTransferDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancelPointTransferRequest;

  /**
   * A child binding rather than a plain view; the toolbar's own views are reached through this
   * object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvPointsActionLabel;

  @NonNull
  public final TextView tvPointsTransferDate;

  @NonNull
  public final TextView tvPointsTransferEmailId;

  @NonNull
  public final TextView tvPointsTransferMessage;

  @NonNull
  public final TextView tvPointsTransferStatus;

  @NonNull
  public final TextView tvPointsValue;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. Each
   * view argument is stored unchanged, so whatever the subclass passes, in this exact parameter
   * order, becomes the public field.
   */
  protected FragmentPointsTransferDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancelPointTransferRequest, ToolbarBinding toolbar, TextView tvPointsActionLabel, TextView tvPointsTransferDate, TextView tvPointsTransferEmailId, TextView tvPointsTransferMessage, TextView tvPointsTransferStatus, TextView tvPointsValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelPointTransferRequest = btnCancelPointTransferRequest;
    this.toolbar = toolbar;
    this.tvPointsActionLabel = tvPointsActionLabel;
    this.tvPointsTransferDate = tvPointsTransferDate;
    this.tvPointsTransferEmailId = tvPointsTransferEmailId;
    this.tvPointsTransferMessage = tvPointsTransferMessage;
    this.tvPointsTransferStatus = tvPointsTransferStatus;
    this.tvPointsValue = tvPointsValue;
  }

  @NonNull
  public static FragmentPointsTransferDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Equivalent to the four-argument form with the default component taken at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_points_transfer_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPointsTransferDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view to a parent itself.
    return ViewDataBinding.<FragmentPointsTransferDetailsBinding>inflateInternal(inflater, R.layout.fragment_points_transfer_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPointsTransferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_points_transfer_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPointsTransferDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and no attaching, so the root view gets no parent-derived layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<FragmentPointsTransferDetailsBinding>inflateInternal(inflater, R.layout.fragment_points_transfer_details, null, false, component);
  }

  public static FragmentPointsTransferDetailsBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one.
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
  public static FragmentPointsTransferDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was laid out from fragment_points_transfer_details.
    return (FragmentPointsTransferDetailsBinding)bind(component, view, R.layout.fragment_points_transfer_details);
  }
}
