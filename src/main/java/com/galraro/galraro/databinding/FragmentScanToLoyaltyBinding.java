/*
 * Abstract data-binding class for fragment_scan_to_loyalty that exposes an included error-layout
 * binding and a QR-code ImageView. A subclass fills both fields through the protected constructor.
 * The static inflate and bind overloads route to ViewDataBinding.inflateInternal or to bind by
 * layout id, which create that subclass. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class FragmentScanToLoyaltyBinding extends ViewDataBinding {
  /**
   * This field is the child binding of an included layout, not a View; the include's views are
   * reached through it.
   */
  @NonNull
  public final GenericErrorLayoutBinding includeGenericErrorLayout;

  @NonNull
  public final ImageView ivLoyaltyQrCode;

  /**
   * FragmentScanToLoyaltyBindingImpl passes 1 as the local field count, for the single included
   * binding.
   */
  protected FragmentScanToLoyaltyBinding(Object _bindingComponent, View _root, int _localFieldCount, GenericErrorLayoutBinding includeGenericErrorLayout, ImageView ivLoyaltyQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeGenericErrorLayout = includeGenericErrorLayout;
    this.ivLoyaltyQrCode = ivLoyaltyQrCode;
  }

  @NonNull
  public static FragmentScanToLoyaltyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This inflates with the default component, keeping the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_scan_to_loyalty, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentScanToLoyaltyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated into root, attaching only when attachToRoot is true, and the binding
    // created for R.layout.fragment_scan_to_loyalty is returned.
    return ViewDataBinding.<FragmentScanToLoyaltyBinding>inflateInternal(inflater, R.layout.fragment_scan_to_loyalty, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanToLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    // This form falls back to the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_scan_to_loyalty, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentScanToLoyaltyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the caller must place the returned root in a container
    // itself.
    return ViewDataBinding.<FragmentScanToLoyaltyBinding>inflateInternal(inflater, R.layout.fragment_scan_to_loyalty, null, false, component);
  }

  public static FragmentScanToLoyaltyBinding bind(@NonNull View view) {
    // This binds an already inflated view with the default component.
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
  public static FragmentScanToLoyaltyBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved from the view and this layout id; the cast holds only for a view
    // inflated from fragment_scan_to_loyalty.
    return (FragmentScanToLoyaltyBinding)bind(component, view, R.layout.fragment_scan_to_loyalty);
  }
}
