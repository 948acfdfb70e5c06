/*
 * Binds a layout whose root is a LinearLayout holding a home icon and six address text views. bind
 * looks up each required id below the given root, in a fixed order. On the first missing id it
 * throws with that id's resource name; otherwise it wraps the found views in a new instance.
 */
package com.galraro.galraro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.galraro.MaryBrowns.R;

public final class DeliveryAddressInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final TextView tvAddressDistance;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvPostalCode;

  @NonNull
  public final TextView tvStreetName;

  @NonNull
  public final TextView tvUpdateAddress;

  /**
   * Private, so bind is the only way to build an instance, and only after every view has been
   * found.
   */
  private DeliveryAddressInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHome,
      @NonNull TextView tvAddressDistance, @NonNull TextView tvAddressTitle,
      @NonNull TextView tvCity, @NonNull TextView tvPostalCode, @NonNull TextView tvStreetName,
      @NonNull TextView tvUpdateAddress) {
    this.rootView = rootView;
    this.ivHome = ivHome;
    this.tvAddressDistance = tvAddressDistance;
    this.tvAddressTitle = tvAddressTitle;
    this.tvCity = tvCity;
    this.tvPostalCode = tvPostalCode;
    this.tvStreetName = tvStreetName;
    this.tvUpdateAddress = tvUpdateAddress;
  }

  @NonNull
  public static DeliveryAddressInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the failure path after it still knows which id was
    // last looked up.
    int id;
    // A break leaves the block at the first missing view. Lookups run in the order listed, so the
    // reported id is the earliest absent one in that order.
    missingId: {
      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.tv_address_distance;
      TextView tvAddressDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDistance == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_postal_code;
      TextView tvPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPostalCode == null) {
        break missingId;
      }

      id = R.id.tv_street_name;
      TextView tvStreetName = ViewBindings.findChildViewById(rootView, id);
      if (tvStreetName == null) {
        break missingId;
      }

      id = R.id.tv_update_address;
      TextView tvUpdateAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateAddress == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root other than a LinearLayout fails with
      // ClassCastException.
      return new DeliveryAddressInfoBinding((LinearLayout) rootView, ivHome, tvAddressDistance,
          tvAddressTitle, tvCity, tvPostalCode, tvStreetName, tvUpdateAddress);
    }
    // Example: if tv_city is absent, id still holds R.id.tv_city, and getResourceName gives its
    // full name ending in id/tv_city for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
