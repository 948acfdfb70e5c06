/*
 * Plain view-binding class for fragment_scan_for_loyalty_with_card_number. It holds direct
 * references to a close ImageView, a QR-code ImageView, a card-number TextView and an included
 * error layout binding. inflate always inflates without attaching, adds the root to the parent
 * itself when asked, and passes the tree to bind. bind looks up every required id under the root
 * and either returns a fully populated instance or throws a NullPointerException naming the
 * missing id. The final fields are the only state.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.MaryBrowns.R;

public final class FragmentScanForLoyaltyWithCardNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final GenericErrorLayoutBinding includeGenericErrorLayout;

  @NonNull
  public final ImageView ivLoyaltyQrCode;

  @NonNull
  public final TextView loyaltyCardNumber;

  private FragmentScanForLoyaltyWithCardNumberBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull GenericErrorLayoutBinding includeGenericErrorLayout, @NonNull ImageView ivLoyaltyQrCode, @NonNull TextView loyaltyCardNumber) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.includeGenericErrorLayout = includeGenericErrorLayout;
    this.ivLoyaltyQrCode = ivLoyaltyQrCode;
    this.loyaltyCardNumber = loyaltyCardNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanForLoyaltyWithCardNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanForLoyaltyWithCardNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned View as the layout root, which bind later
    // casts to LinearLayout. Attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_scan_for_loyalty_with_card_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanForLoyaltyWithCardNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block sends every failed lookup to one throw site. Because id holds the last id
    // tried, the message names the first view that was not found.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.include_generic_error_layout;
      View includeGenericErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeGenericErrorLayout == null) {
        break missingId;
      }
      // The include is found as a plain View and then wrapped in its own binding, so the public
      // field exposes GenericErrorLayoutBinding rather than a View.
      GenericErrorLayoutBinding binding_includeGenericErrorLayout = GenericErrorLayoutBinding.bind(includeGenericErrorLayout);

      id = R.id.iv_loyalty_qr_code;
      ImageView ivLoyaltyQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivLoyaltyQrCode == null) {
        break missingId;
      }

      id = R.id.loyalty_card_number;
      TextView loyaltyCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardNumber == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentScanForLoyaltyWithCardNumberBinding((LinearLayout) rootView, btnClose, binding_includeGenericErrorLayout, ivLoyaltyQrCode, loyaltyCardNumber);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
