/*
 * Abstract data-binding class for fragment_scan_option_selection that exposes two Buttons and a
 * close ImageView. A subclass supplies the three views through the protected constructor. The
 * static inflate and bind overloads route to ViewDataBinding.inflateInternal or to bind by layout
 * id, which build that subclass. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class FragmentScanOptionSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnScanAndGo;

  @NonNull
  public final Button btnScanToPay;

  @NonNull
  public final ImageView ivClose;

  /**
   * FragmentScanOptionSelectionBindingImpl passes 0 here, since this layout has no observable
   * local fields or includes.
   */
  protected FragmentScanOptionSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnScanAndGo, Button btnScanToPay, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScanAndGo = btnScanAndGo;
    this.btnScanToPay = btnScanToPay;
    this.ivClose = ivClose;
  }

  @NonNull
  public static FragmentScanOptionSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This inflates with the default component, keeping the caller's root and attachToRoot choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_scan_option_selection, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentScanOptionSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated into root, attaching only when attachToRoot is true, and the binding
    // created for this layout is returned.
    return ViewDataBinding.<FragmentScanOptionSelectionBinding>inflateInternal(inflater, R.layout.fragment_scan_option_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanOptionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // This form falls back to the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_scan_option_selection, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentScanOptionSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentScanOptionSelectionBinding>inflateInternal(inflater, R.layout.fragment_scan_option_selection, null, false, component);
  }

  public static FragmentScanOptionSelectionBinding bind(@NonNull View view) {
    // This binds an already inflated view using the default component.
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
  public static FragmentScanOptionSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved from the view and R.layout.fragment_scan_option_selection, so the
    // view must come from that layout for the cast to hold.
    return (FragmentScanOptionSelectionBinding)bind(component, view, R.layout.fragment_scan_option_selection);
  }
}
