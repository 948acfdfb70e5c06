/*
 * Gives typed access to the store location details layout: a back arrow image and the binding of
 * an included details view. The inflate methods build the layout and return a concrete subclass
 * that fills both fields.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class FragmentStoreLocationDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  /**
   * Nested binding; the details view's own views are reached through it.
   */
  @NonNull
  public final LocationDetailsViewBinding locationDetailView;

  protected FragmentStoreLocationDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backArrow, LocationDetailsViewBinding locationDetailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.locationDetailView = locationDetailView;
  }

  @NonNull
  public static FragmentStoreLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentStoreLocationDetailsBinding>inflateInternal(inflater, R.layout.fragment_store_location_details, root, attachToRoot, component);
  }
}
