/*
 * Declares the view fields and the item holder for the logo variant of the big-image on-board
 * layout. It also inflates that layout into a concrete binding. A subclass receives the resolved
 * views through the constructor and must implement setItem; getItem returns whatever was stored.
 * Both inflate methods end in inflateInternal with the same layout resource, and the shorter one
 * supplies the default binding component.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;
import com.galraro.galraroK.model.OnBoardItem;

public abstract class OnBoardBigImageCentralizedItemWithLogoBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glOneQuarterSizeOfScreen;

  @NonNull
  public final Guideline glThreeQuarterSizeOfScreen;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvOnBoardSubTitle;

  @NonNull
  public final TextView tvOnBoardTitle;

  /**
   * Holds the last item given to setItem; it stays null until an item is set, and subclasses read
   * it during their binding pass.
   */
  protected OnBoardItem mItem;

  /**
   * The views arrive already resolved and are kept in final fields, so they stay fixed for the
   * life of the binding; _localFieldCount goes on to ViewDataBinding.
   */
  protected OnBoardBigImageCentralizedItemWithLogoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline glOneQuarterSizeOfScreen,
      Guideline glThreeQuarterSizeOfScreen, ImageView ivLogo, TextView tvOnBoardSubTitle,
      TextView tvOnBoardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glOneQuarterSizeOfScreen = glOneQuarterSizeOfScreen;
    this.glThreeQuarterSizeOfScreen = glThreeQuarterSizeOfScreen;
    this.ivLogo = ivLogo;
    this.tvOnBoardSubTitle = tvOnBoardSubTitle;
    this.tvOnBoardTitle = tvOnBoardTitle;
  }

  /**
   * Implementations store the item in mItem and request a rebind; null is allowed.
   */
  public abstract void setItem(@Nullable OnBoardItem item);


  @Nullable

  public OnBoardItem getItem() {

    return mItem;

  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component; when
   * attachToRoot is true the inflated view is added to root.
   */
  @NonNull
  public static OnBoardBigImageCentralizedItemWithLogoBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnBoardBigImageCentralizedItemWithLogoBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The generic type argument fixes the return type to this binding for the with_logo layout
    // resource.
    return ViewDataBinding.<OnBoardBigImageCentralizedItemWithLogoBinding>inflateInternal(inflater, R.layout.on_board_big_image_centralized_item_with_logo, root, attachToRoot, component);
  }
}
