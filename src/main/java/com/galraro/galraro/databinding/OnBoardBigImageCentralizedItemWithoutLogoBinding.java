/*
 * Declares the public view fields and the item holder for the no-logo variant of the big-image
 * on-board layout, and inflates that layout into a concrete binding. The constructor takes the
 * already-resolved views. Subclasses implement setItem, while getItem simply returns mItem. The
 * three-argument inflate forwards to the four-argument one with the default component, which calls
 * inflateInternal with the without_logo layout resource.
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

public abstract class OnBoardBigImageCentralizedItemWithoutLogoBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glOneQuarterSizeOfScreen;

  @NonNull
  public final Guideline glThreeQuarterSizeOfScreen;

  /**
   * A logo view field exists here as well, so subclasses bind a logo drawable in this variant too.
   */
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvOnBoardSubTitle;

  @NonNull
  public final TextView tvOnBoardTitle;

  /**
   * Last item passed to setItem, read by subclasses during binding; null until set.
   */
  protected OnBoardItem mItem;

  /**
   * The views are stored in final fields, so they cannot change after construction.
   */
  protected OnBoardBigImageCentralizedItemWithoutLogoBinding(Object _bindingComponent, View _root,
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
   * Implementations must store the item and request a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable OnBoardItem item);


  @Nullable

  public OnBoardItem getItem() {

    return mItem;

  }

  /**
   * Uses DataBindingUtil's default component; root is the parent for layout parameters and
   * receives the view only when attachToRoot is true.
   */
  @NonNull
  public static OnBoardBigImageCentralizedItemWithoutLogoBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnBoardBigImageCentralizedItemWithoutLogoBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the without_logo layout and returns it as this binding type.
    return ViewDataBinding.<OnBoardBigImageCentralizedItemWithoutLogoBinding>inflateInternal(inflater, R.layout.on_board_big_image_centralized_item_without_logo, root, attachToRoot, component);
  }
}
