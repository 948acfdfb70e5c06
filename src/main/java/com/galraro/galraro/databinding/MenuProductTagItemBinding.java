/*
 * Gives typed access to the menu_product_tag_item layout: a LinearLayout root holding a tag image,
 * a clickable LinearLayout and a name text. inflate builds the view tree and hands its root to
 * bind. bind looks up each required child by id and either constructs the binding or throws,
 * naming the first id it could not find.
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

public final class MenuProductTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final LinearLayout tagItemClick;

  @NonNull
  public final TextView tagName;

  private MenuProductTagItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView tagImage, @NonNull LinearLayout tagItemClick, @NonNull TextView tagName) {
    this.rootView = rootView;
    this.tagImage = tagImage;
    this.tagItemClick = tagItemClick;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuProductTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuProductTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns the layout's own root rather than the parent. The
    // root is added by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_product_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuProductTagItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view not found. Lookups run
    // in order, so only the first missing view is reported.
    missingId: {
      id = R.id.tag_image;
      ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.tag_item_click;
      LinearLayout tagItemClick = ViewBindings.findChildViewById(rootView, id);
      if (tagItemClick == null) {
        break missingId;
      }

      id = R.id.tagName;
      TextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new MenuProductTagItemBinding((LinearLayout) rootView, tagImage, tagItemClick, tagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
