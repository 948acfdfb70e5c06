/*
 * Wraps the empty payment method layout, whose root is a LinearLayout, in a view binding that
 * holds no data. Both inflate overloads end in bind, which casts the root and keeps it for
 * getRoot.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.MaryBrowns.R;

public final class EmptyPaymentMethodViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyPaymentMethodViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyPaymentMethodViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyPaymentMethodViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply only the layout params. The view is
    // added afterwards, so if attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.empty_payment_method_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyPaymentMethodViewBinding bind(@NonNull View rootView) {
    // The runtime check is needed because the @NonNull annotation does not stop a null from being
    // passed in.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException when rootView isn't a LinearLayout.
    return new EmptyPaymentMethodViewBinding((LinearLayout) rootView);
  }
}
