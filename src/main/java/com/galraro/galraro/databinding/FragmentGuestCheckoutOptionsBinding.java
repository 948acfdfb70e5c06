/*
 * Declares the binding for the guest-checkout-options layout, exposing its two buttons as final
 * fields filled once by the constructor. Static factories inflate
 * R.layout.fragment_guest_checkout_options or bind an existing view of it. The overloads without a
 * component substitute DataBindingUtil.getDefaultComponent() and forward to the ones that take the
 * component as Object. The library builds the concrete subclass, which finds both buttons in the
 * inflated tree and passes them up through the protected constructor.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class FragmentGuestCheckoutOptionsBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned; the subclass fills it from bindings slot 1.
   */
  @NonNull
  public final Button btnCheckoutAsGuest;

  /**
   * Also final, filled from bindings slot 2.
   */
  @NonNull
  public final Button btnLoginOrSignupContinue;

  /**
   * Both parameters share the Button type, so swapping them still compiles but wires each field to
   * the other button; the subclass passes slot 1 first, then slot 2.
   */
  protected FragmentGuestCheckoutOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCheckoutAsGuest, Button btnLoginOrSignupContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckoutAsGuest = btnCheckoutAsGuest;
    this.btnLoginOrSignupContinue = btnLoginOrSignupContinue;
  }

  @NonNull
  public static FragmentGuestCheckoutOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_guest_checkout_options, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentGuestCheckoutOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the library's binding for that id, typed by the argument.
    return ViewDataBinding.<FragmentGuestCheckoutOptionsBinding>inflateInternal(inflater, R.layout.fragment_guest_checkout_options, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuestCheckoutOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_guest_checkout_options, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentGuestCheckoutOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Fixed null parent and attachToRoot false.
    return ViewDataBinding.<FragmentGuestCheckoutOptionsBinding>inflateInternal(inflater, R.layout.fragment_guest_checkout_options, null, false, component);
  }

  public static FragmentGuestCheckoutOptionsBinding bind(@NonNull View view) {
    // Uses the default component on an already inflated view.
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
  public static FragmentGuestCheckoutOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds only when view comes from this layout.
    return (FragmentGuestCheckoutOptionsBinding)bind(component, view, R.layout.fragment_guest_checkout_options);
  }
}
