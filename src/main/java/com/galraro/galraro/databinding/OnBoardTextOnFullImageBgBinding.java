/*
 * Exposes the views of the on_board_text_on_full_image_bg layout (a logo image plus title and
 * subtitle text views) and one OnBoardItem variable that a subclass binds into them. Callers get
 * an instance from inflate and then call setItem.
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

public abstract class OnBoardTextOnFullImageBgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvOnBoardSubTitle;

  @NonNull
  public final TextView tvOnBoardTitle;

  /**
   * Last item handed to setItem, read back by getItem; null until one is set.
   */
  @Bindable
  protected OnBoardItem mItem;

  /**
   * Keeps the views already located in the inflated layout in final fields.
   */
  protected OnBoardTextOnFullImageBgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLogo, TextView tvOnBoardSubTitle, TextView tvOnBoardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.tvOnBoardSubTitle = tvOnBoardSubTitle;
    this.tvOnBoardTitle = tvOnBoardTitle;
  }

  public abstract void setItem(@Nullable OnBoardItem item);

  @Nullable
  public OnBoardItem getItem() {
    return mItem;
  }

  /**
   * Same as the four-argument form, but with the default binding component.
   */
  @NonNull
  public static OnBoardTextOnFullImageBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given component and returns the binding for its root, attaching
   * it to root only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static OnBoardTextOnFullImageBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnBoardTextOnFullImageBgBinding>inflateInternal(inflater, R.layout.on_board_text_on_full_image_bg, root, attachToRoot, component);
  }
}
