/*
 * Base type for the empty global-search result layout's data binding, holding final references to
 * its container, image, title and description views. Subclasses pass these views to the
 * constructor, and the ViewDataBinding base stores the shared binding state.
 */
package com.galraro.galraro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InitialEmptyGlobalSearchResultViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEmptyViewLayout;

  @NonNull
  public final ImageView ivEmptyViewImage;

  @NonNull
  public final TextView tvEmptyViewDescription;

  @NonNull
  public final TextView tvEmptyViewTitle;

  /**
   * Passes the binding component, root and observed-field count to ViewDataBinding, then stores
   * each view reference as given.
   */
  protected InitialEmptyGlobalSearchResultViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clEmptyViewLayout, ImageView ivEmptyViewImage,
      TextView tvEmptyViewDescription, TextView tvEmptyViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmptyViewLayout = clEmptyViewLayout;
    this.ivEmptyViewImage = ivEmptyViewImage;
    this.tvEmptyViewDescription = tvEmptyViewDescription;
    this.tvEmptyViewTitle = tvEmptyViewTitle;
  }
}
