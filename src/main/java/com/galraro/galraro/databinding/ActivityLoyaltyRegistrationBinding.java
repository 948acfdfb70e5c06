/*
 * View binding for the loyalty registration layout. It holds the root LinearLayout, a nested
 * ToolbarBinding for the app bar, and three buttons. inflate always inflates without attaching,
 * adds the root to the parent only when asked, and then calls bind. bind looks up each required
 * child by id and builds the binding only if every one of them is found.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.MaryBrowns.R;

public final class ActivityLoyaltyRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding appbar;

  @NonNull
  public final Button btnHaveLoyalty;

  @NonNull
  public final Button btnNewLoyaltyCard;

  @NonNull
  public final Button btnSkip;

  private ActivityLoyaltyRegistrationBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding appbar, @NonNull Button btnHaveLoyalty, @NonNull Button btnNewLoyaltyCard, @NonNull Button btnSkip) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnHaveLoyalty = btnHaveLoyalty;
    this.btnNewLoyaltyCard = btnNewLoyaltyCard;
    this.btnSkip = btnSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoyaltyRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the returned root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoyaltyRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the returned view is the layout's own root rather than
    // parent, which is the view bind needs. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_loyalty_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoyaltyRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup that finds nothing breaks out of this labelled block with id still holding the
    // failing id. For example, a missing btn_skip leaves id set to R.id.btn_skip, and the
    // exception names it.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar is an included layout, and its own bind resolves its children.
      ToolbarBinding binding_appbar = ToolbarBinding.bind(appbar);

      id = R.id.btn_have_loyalty;
      Button btnHaveLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (btnHaveLoyalty == null) {
        break missingId;
      }

      id = R.id.btn_new_loyalty_card;
      Button btnNewLoyaltyCard = ViewBindings.findChildViewById(rootView, id);
      if (btnNewLoyaltyCard == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ActivityLoyaltyRegistrationBinding((LinearLayout) rootView, binding_appbar, btnHaveLoyalty, btnNewLoyaltyCard, btnSkip);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
