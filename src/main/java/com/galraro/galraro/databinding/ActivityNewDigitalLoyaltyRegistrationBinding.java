/*
 * Typed holder for the views of activity_new_digital_loyalty_registration, built with plain view
 * binding rather than the data-binding runtime. inflate creates the layout and hands its root to
 * bind. bind looks up each required child by id and wraps the two included layouts in their own
 * ToolbarBinding and GenericErrorLayoutBinding. It constructs the holder only when every lookup
 * succeeds. If any view is absent, bind throws a NullPointerException naming the missing id, so a
 * layout edit that drops one of these ids fails at bind time.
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

import com.airbnb.lottie.LottieAnimationView;
import com.galraro.MaryBrowns.R;

public final class ActivityNewDigitalLoyaltyRegistrationBinding implements ViewBinding {
  /**
   * This is the LinearLayout returned by getRoot; it is the same object bind received, cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding appbar;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final GenericErrorLayoutBinding loyaltyGenericErrorLayout;

  @NonNull
  public final TextView newLoyaltyDetails;

  @NonNull
  public final TextView newLoyaltyTitle;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field it
   * stores has passed a null check.
   */
  private ActivityNewDigitalLoyaltyRegistrationBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding appbar, @NonNull Button btnDone, @NonNull LottieAnimationView lottieAnimationView, @NonNull GenericErrorLayoutBinding loyaltyGenericErrorLayout, @NonNull TextView newLoyaltyDetails, @NonNull TextView newLoyaltyTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnDone = btnDone;
    this.lottieAnimationView = lottieAnimationView;
    this.loyaltyGenericErrorLayout = loyaltyGenericErrorLayout;
    this.newLoyaltyDetails = newLoyaltyDetails;
    this.newLoyaltyTitle = newLoyaltyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewDigitalLoyaltyRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller is responsible for placing getRoot() in the
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDigitalLoyaltyRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching. This way inflate returns the layout's
    // own root rather than parent, which is what bind needs, while parent still supplies the
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_new_digital_loyalty_registration, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewDigitalLoyaltyRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that was not found.
    missingId: {
      // Setting id before each lookup is what makes the error message name the right view.
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The included toolbar's root View is wrapped in its own binding type before the next
      // lookup.
      ToolbarBinding binding_appbar = ToolbarBinding.bind(appbar);

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.loyalty_generic_error_layout;
      View loyaltyGenericErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGenericErrorLayout == null) {
        break missingId;
      }
      // The included error layout is wrapped the same way, so callers reach its views through this
      // nested binding.
      GenericErrorLayoutBinding binding_loyaltyGenericErrorLayout = GenericErrorLayoutBinding.bind(loyaltyGenericErrorLayout);

      id = R.id.new_loyalty_details;
      TextView newLoyaltyDetails = ViewBindings.findChildViewById(rootView, id);
      if (newLoyaltyDetails == null) {
        break missingId;
      }

      id = R.id.new_loyalty_title;
      TextView newLoyaltyTitle = ViewBindings.findChildViewById(rootView, id);
      if (newLoyaltyTitle == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout. Any other root fails here with a
      // ClassCastException even though all ids were found.
      return new ActivityNewDigitalLoyaltyRegistrationBinding((LinearLayout) rootView, binding_appbar, btnDone, lottieAnimationView, binding_loyaltyGenericErrorLayout, newLoyaltyDetails, newLoyaltyTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
