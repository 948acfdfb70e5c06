/*
 * Exposes the four views of the on_board_small_image_text_below_item layout (two image views and
 * two text views) and one OnBoardItem variable that a subclass writes into them. Callers get an
 * instance through inflate and then pass the item to setItem. getItem returns whatever was last
 * stored in mItem.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;
import com.galraro.galraroK.model.OnBoardItem;

public abstract class OnBoardSmallImageTextBelowItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOnBoardImage;

  @NonNull
  public final ImageView ivOnBoardLogo;

  @NonNull
  public final TextView tvOnBoardSubTitle;

  @NonNull
  public final TextView tvOnBoardTitle;

  @Bindable
  protected OnBoardItem mItem;

  /**
   * Receives views already found in the inflated layout and keeps them in final fields, so they
   * cannot change after construction.
   */
  protected OnBoardSmallImageTextBelowItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivOnBoardImage, ImageView ivOnBoardLogo,
      TextView tvOnBoardSubTitle, TextView tvOnBoardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOnBoardImage = ivOnBoardImage;
    this.ivOnBoardLogo = ivOnBoardLogo;
    this.tvOnBoardSubTitle = tvOnBoardSubTitle;
    this.tvOnBoardTitle = tvOnBoardTitle;
  }

  public abstract void setItem(@Nullable OnBoardItem item);

  @Nullable
  public OnBoardItem getItem() {
    return mItem;
  }

  /**
   * Delegates to the four-argument form with the default binding component.
   */
  @NonNull
  public static OnBoardSmallImageTextBelowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
   * concrete binding for it.
   */
  @NonNull
  @Deprecated
  public static OnBoardSmallImageTextBelowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnBoardSmallImageTextBelowItemBinding>inflateInternal(inflater, R.layout.on_board_small_image_text_below_item, root, attachToRoot, component);
  }
}
