/*
 * Holds typed references to the views of the existing loyalty card registration screen. These are
 * a toolbar include, a link button, gift card and PIN fields with their TextInputLayouts, an error
 * layout include and a TextView about the PIN. Both inflate paths end in bind. bind looks up each
 * required id under the root and stops at the first one it cannot find, throwing a
 * NullPointerException that names it. Every reference is final and is set once by the private
 * constructor.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.MaryBrowns.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityExistingLoyaltyCardRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The toolbar comes from an included layout, so it is exposed as its own ToolbarBinding rather
   * than as a plain view.
   */
  @NonNull
  public final ToolbarBinding appbar;

  @NonNull
  public final Button btnLinkLoyalty;

  @NonNull
  public final TextInputEditText etGiftCardNumber;

  @NonNull
  public final TextInputEditText etPinNumber;

  /**
   * Another included layout, reached through GenericErrorLayoutBinding.
   */
  @NonNull
  public final GenericErrorLayoutBinding loyaltyGenericErrorLayout;

  @NonNull
  public final TextInputLayout lyEtPinNumber;

  @NonNull
  public final TextInputLayout lyGiftCardNumber;

  @NonNull
  public final TextView tvAboutPin;

  private ActivityExistingLoyaltyCardRegistrationBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding appbar, @NonNull Button btnLinkLoyalty, @NonNull TextInputEditText etGiftCardNumber, @NonNull TextInputEditText etPinNumber, @NonNull GenericErrorLayoutBinding loyaltyGenericErrorLayout, @NonNull TextInputLayout lyEtPinNumber, @NonNull TextInputLayout lyGiftCardNumber, @NonNull TextView tvAboutPin) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnLinkLoyalty = btnLinkLoyalty;
    this.etGiftCardNumber = etGiftCardNumber;
    this.etPinNumber = etPinNumber;
    this.loyaltyGenericErrorLayout = loyaltyGenericErrorLayout;
    this.lyEtPinNumber = lyEtPinNumber;
    this.lyGiftCardNumber = lyGiftCardNumber;
    this.tvAboutPin = tvAboutPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExistingLoyaltyCardRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExistingLoyaltyCardRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, because inflating with attach set to true
    // would return the parent rather than the new root that bind needs. For the same reason,
    // passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_existing_loyalty_card_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExistingLoyaltyCardRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id just tried, so
    // the code after the block can name it; later lookups are skipped.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The include's root view is handed to its own binding class, which exposes the include's
      // children.
      ToolbarBinding binding_appbar = ToolbarBinding.bind(appbar);

      id = R.id.btn_link_loyalty;
      Button btnLinkLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkLoyalty == null) {
        break missingId;
      }

      id = R.id.et_gift_card_number;
      TextInputEditText etGiftCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etGiftCardNumber == null) {
        break missingId;
      }

      id = R.id.et_pin_number;
      TextInputEditText etPinNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPinNumber == null) {
        break missingId;
      }

      id = R.id.loyalty_generic_error_layout;
      View loyaltyGenericErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGenericErrorLayout == null) {
        break missingId;
      }
      GenericErrorLayoutBinding binding_loyaltyGenericErrorLayout = GenericErrorLayoutBinding.bind(loyaltyGenericErrorLayout);

      id = R.id.ly_et_pin_number;
      TextInputLayout lyEtPinNumber = ViewBindings.findChildViewById(rootView, id);
      if (lyEtPinNumber == null) {
        break missingId;
      }

      id = R.id.ly_gift_card_number;
      TextInputLayout lyGiftCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (lyGiftCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_about_pin;
      TextView tvAboutPin = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutPin == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ActivityExistingLoyaltyCardRegistrationBinding((LinearLayout) rootView, binding_appbar, btnLinkLoyalty, etGiftCardNumber, etPinNumber, binding_loyaltyGenericErrorLayout, lyEtPinNumber, lyGiftCardNumber, tvAboutPin);
    }
    // Example: if et_pin_number is absent, id equals R.id.et_pin_number at the break, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
