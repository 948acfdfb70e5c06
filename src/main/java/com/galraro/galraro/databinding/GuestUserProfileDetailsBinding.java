/*
 * Abstract binding for the guest checkout profile form. It holds typed references to the title,
 * the continue button, the name, email and phone input layouts, and a nested
 * CountryCodePickerDialogBinding for the included country-code picker. Callers get it through the
 * inflate overloads, which go to inflateInternal with guest_user_profile_details, or through bind
 * for an existing view. In both cases the concrete subclass is constructed and fills the fields
 * through the protected constructor. The email, first-name and last-name entries are exposed both
 * as edit text and as the wrapping layout, while the phone entry is exposed only through its
 * layout.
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

public abstract class GuestUserProfileDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CountryCodePickerDialogBinding ccpDialog;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView tvGuestCheckoutTitle;

  @NonNull
  public final TextInputEditText userEmail;

  @NonNull
  public final TextInputLayout userEmailLayout;

  @NonNull
  public final TextInputEditText userFirstName;

  @NonNull
  public final TextInputLayout userFirstNameLayout;

  @NonNull
  public final TextInputEditText userLastName;

  @NonNull
  public final TextInputLayout userLastNameLayout;

  @NonNull
  public final TextInputLayout userPhoneLayout;

  /**
   * This parameter order fixes the order in which the subclass must pass the mapped views.
   * Swapping two arguments of the same type, such as two TextInputLayouts, still compiles but
   * wires the wrong field.
   */
  protected GuestUserProfileDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, CountryCodePickerDialogBinding ccpDialog, Button continueButton, TextView tvGuestCheckoutTitle, TextInputEditText userEmail, TextInputLayout userEmailLayout, TextInputEditText userFirstName, TextInputLayout userFirstNameLayout, TextInputEditText userLastName, TextInputLayout userLastNameLayout, TextInputLayout userPhoneLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccpDialog = ccpDialog;
    this.continueButton = continueButton;
    this.tvGuestCheckoutTitle = tvGuestCheckoutTitle;
    this.userEmail = userEmail;
    this.userEmailLayout = userEmailLayout;
    this.userFirstName = userFirstName;
    this.userFirstNameLayout = userFirstNameLayout;
    this.userLastName = userLastName;
    this.userLastNameLayout = userLastNameLayout;
    this.userPhoneLayout = userPhoneLayout;
  }

  @NonNull
  public static GuestUserProfileDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.guest_user_profile_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static GuestUserProfileDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated form to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<GuestUserProfileDetailsBinding>inflateInternal(inflater, R.layout.guest_user_profile_details, root, attachToRoot, component);
  }

  @NonNull
  public static GuestUserProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.guest_user_profile_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static GuestUserProfileDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GuestUserProfileDetailsBinding>inflateInternal(inflater, R.layout.guest_user_profile_details, null, false, component);
  }

  public static GuestUserProfileDetailsBinding bind(@NonNull View view) {
    // Expects a view whose tree came from guest_user_profile_details.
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
  public static GuestUserProfileDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which concrete binding is created, so the cast holds only for a view
    // from this layout.
    return (GuestUserProfileDetailsBinding)bind(component, view, R.layout.guest_user_profile_details);
  }
}
