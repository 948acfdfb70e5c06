/*
 * Binds the balance-transfer layout with plain view binding. inflate builds the view tree, then
 * bind looks up each required child by id and throws when one is absent. The two included layouts
 * are wrapped by their own bindings, ToolbarBinding and GenericErrorLayoutBinding, bound on the
 * include root that was found. The root itself is exposed both through getRoot and through the
 * main field.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galraro.MaryBrowns.R;

public final class ActivityBalanceTransferBinding {

  /**
   * Private so the only way to the root is getRoot, which returns the same RelativeLayout that
   * main also refers to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included toolbar layout, not a view; its own views are reached
   * through its fields.
   */
  @NonNull
  public final ToolbarBinding appbar;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final TextInputEditText etGiftCardNumber;

  @NonNull
  public final TextInputEditText etPinNumber;

  @NonNull
  public final GenericErrorLayoutBinding loyaltyGenericErrorLayout;

  @NonNull
  public final TextInputLayout lyEtPinNumber;

  @NonNull
  public final TextInputLayout lyGiftCardNumber;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView tvAboutPin;

  private ActivityBalanceTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding appbar, @NonNull AppBarLayout appbarLayout, @NonNull Button btnDone,
      @NonNull TextInputEditText etGiftCardNumber, @NonNull TextInputEditText etPinNumber,
      @NonNull GenericErrorLayoutBinding loyaltyGenericErrorLayout,
      @NonNull TextInputLayout lyEtPinNumber, @NonNull TextInputLayout lyGiftCardNumber,
      @NonNull RelativeLayout main, @NonNull TextView tvAboutPin) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.appbarLayout = appbarLayout;
    this.btnDone = btnDone;
    this.etGiftCardNumber = etGiftCardNumber;
    this.etPinNumber = etPinNumber;
    this.loyaltyGenericErrorLayout = loyaltyGenericErrorLayout;
    this.lyEtPinNumber = lyEtPinNumber;
    this.lyGiftCardNumber = lyGiftCardNumber;
    this.main = main;
    this.tvAboutPin = tvAboutPin;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches separately below, so the parent still
    // supplies layout params while the returned root is the inflated layout itself and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_balance_transfer, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceTransferBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, on failure, it still holds the id of the view that was
    // not found.
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw. The
    // local string named missingId below does not clash with the label, because labels live in
    // their own namespace.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The included toolbar's root is wrapped in its own binding immediately, so a missing view
      // inside the include fails here, before the remaining lookups.
      ToolbarBinding binding_appbar = ToolbarBinding.bind(appbar);

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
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

      // The root is cast without a lookup, so a layout whose root is not a RelativeLayout fails
      // with ClassCastException rather than the missing-view message.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.tv_about_pin;
      TextView tvAboutPin = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutPin == null) {
        break missingId;
      }

      return new ActivityBalanceTransferBinding((RelativeLayout) rootView, binding_appbar,
          appbarLayout, btnDone, etGiftCardNumber, etPinNumber, binding_loyaltyGenericErrorLayout,
          lyEtPinNumber, lyGiftCardNumber, main, tvAboutPin);
    }
    // getResourceName turns the saved id into its full resource name, e.g. a missing PIN field
    // gives a name ending in id/et_pin_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
