/*
 * Wraps custom_dialog_layout, a dialog with a title, a message, a close image and two buttons,
 * exposing each view as a final field. The static inflate and bind overloads all resolve through
 * ViewDataBinding using R.layout.custom_dialog_layout. Versions without a component argument take
 * DataBindingUtil's default component before forwarding. The implementation subclass locates the
 * five views and hands them to the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class CustomDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btDeleteCardAndProceed;

  @NonNull
  public final ImageView ivCloseButton;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view arguments must keep this order: the subclass passes them positionally, so swapping
   * two parameters of the same type would silently cross-wire fields such as btCancel and
   * btDeleteCardAndProceed.
   */
  protected CustomDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btCancel, Button btDeleteCardAndProceed, ImageView ivCloseButton, TextView tvMessage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btDeleteCardAndProceed = btDeleteCardAndProceed;
    this.ivCloseButton = ivCloseButton;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  /**
   * Use this when the dialog view should take its layout parameters from a container. It attaches
   * to that container only if attachToRoot is true.
   */
  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.custom_dialog_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates custom_dialog_layout and returns the binding associated with that
    // id, which is this class's implementation.
    return ViewDataBinding.<CustomDialogLayoutBinding>inflateInternal(inflater, R.layout.custom_dialog_layout, root, attachToRoot, component);
  }

  /**
   * Parentless inflation, the usual choice when the resulting root is handed straight to a dialog.
   */
  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.custom_dialog_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false match what the non-deprecated DataBindingUtil call in the note
    // above expects.
    return ViewDataBinding.<CustomDialogLayoutBinding>inflateInternal(inflater, R.layout.custom_dialog_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from custom_dialog_layout, using the default component.
   */
  public static CustomDialogLayoutBinding bind(@NonNull View view) {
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
  public static CustomDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id argument decides the concrete class, which is why the cast to this type is
    // valid.
    return (CustomDialogLayoutBinding)bind(component, view, R.layout.custom_dialog_layout);
  }
}
