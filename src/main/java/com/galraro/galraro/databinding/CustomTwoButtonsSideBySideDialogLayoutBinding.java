/*
 * Provides typed entry points for inflating or attaching a binding for the two-button,
 * side-by-side dialog layout. The binding exposes no named views, so callers reach the inflated
 * tree only through the root. Each overload without a component looks up DataBindingUtil's default
 * component and forwards to the overload that takes one. That overload passes this layout's
 * resource id to ViewDataBinding's inflate or bind step.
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
 * Holds no view fields; any child view must be found from getRoot().
 */
public abstract class CustomTwoButtonsSideBySideDialogLayoutBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed local fields the base class tracks; the subclass in
   * this package passes 0 because nothing is observed.
   */
  protected CustomTwoButtonsSideBySideDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CustomTwoButtonsSideBySideDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Goes through the four-argument overload, so a default component set on DataBindingUtil
    // applies here as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.custom_two_buttons_side_by_side_dialog_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CustomTwoButtonsSideBySideDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters for the inflated view, and with attachToRoot true the
    // view is also added to root.
    return ViewDataBinding.<CustomTwoButtonsSideBySideDialogLayoutBinding>inflateInternal(inflater, R.layout.custom_two_buttons_side_by_side_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTwoButtonsSideBySideDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and ends in the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.custom_two_buttons_side_by_side_dialog_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CustomTwoButtonsSideBySideDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and false, the view gets no parent layout parameters, and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<CustomTwoButtonsSideBySideDialogLayoutBinding>inflateInternal(inflater, R.layout.custom_two_buttons_side_by_side_dialog_layout, null, false, component);
  }

  /**
   * Forwards with the default component; the two-argument form does the lookup and the cast.
   */
  public static CustomTwoButtonsSideBySideDialogLayoutBinding bind(@NonNull View view) {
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
  public static CustomTwoButtonsSideBySideDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout; the layout id ties the lookup to this
    // resource.
    return (CustomTwoButtonsSideBySideDialogLayoutBinding)bind(component, view, R.layout.custom_two_buttons_side_by_side_dialog_layout);
  }
}
