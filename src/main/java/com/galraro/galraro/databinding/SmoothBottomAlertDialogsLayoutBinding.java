/*
 * Holds the views of a bottom alert dialog layout (a heading, a message and an OK button) as
 * public final fields, and provides the static inflate and bind entry points for it. Overloads
 * that omit a component use DataBindingUtil's default and forward to the deprecated overloads.
 * Those pass the smooth_bottom_alert_dialogs_layout id to ViewDataBinding, which inflates or binds
 * the layout and returns the concrete subclass.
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

public abstract class SmoothBottomAlertDialogsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView dialogHeading;

  @NonNull
  public final TextView dialogMessage;

  /**
   * The concrete subclass calls this once it has found the three views; they are stored as given
   * and cannot be reassigned.
   */
  protected SmoothBottomAlertDialogsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnOk, TextView dialogHeading, TextView dialogMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.dialogHeading = dialogHeading;
    this.dialogMessage = dialogMessage;
  }

  @NonNull
  public static SmoothBottomAlertDialogsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated dialog tree is added to root or only takes layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.smooth_bottom_alert_dialogs_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SmoothBottomAlertDialogsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmoothBottomAlertDialogsLayoutBinding>inflateInternal(inflater, R.layout.smooth_bottom_alert_dialogs_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SmoothBottomAlertDialogsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, which the caller must add to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.smooth_bottom_alert_dialogs_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SmoothBottomAlertDialogsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so no parent is involved.
    return ViewDataBinding.<SmoothBottomAlertDialogsLayoutBinding>inflateInternal(inflater, R.layout.smooth_bottom_alert_dialogs_layout, null, false, component);
  }

  public static SmoothBottomAlertDialogsLayoutBinding bind(@NonNull View view) {
    // Uses the default component to wrap a view tree that has already been inflated.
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
  public static SmoothBottomAlertDialogsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this dialog layout for the cast to this type to hold.
    return (SmoothBottomAlertDialogsLayoutBinding)bind(component, view, R.layout.smooth_bottom_alert_dialogs_layout);
  }
}
