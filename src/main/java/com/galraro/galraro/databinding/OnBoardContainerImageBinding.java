/*
 * Declares the logo, title and subtitle views of the container-image on-board layout, plus the
 * OnBoardItem they display, and inflates that layout into a concrete binding. A subclass passes in
 * the resolved views and implements setItem. Both inflate overloads reach inflateInternal with the
 * on_board_container_image resource.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;
import com.galraro.galraroK.model.OnBoardItem;

public abstract class OnBoardContainerImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvOnBoardSubTitle;

  @NonNull
  public final TextView tvOnBoardTitle;

  /**
   * Last item passed to setItem; null until one is set.
   */
  protected OnBoardItem mItem;

  /**
   * Only three views are kept here, with no guidelines; they are final once assigned.
   */
  protected OnBoardContainerImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLogo, TextView tvOnBoardSubTitle, TextView tvOnBoardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.tvOnBoardSubTitle = tvOnBoardSubTitle;
    this.tvOnBoardTitle = tvOnBoardTitle;
  }

  /**
   * Implementations must store the item in mItem and schedule a rebind; null is allowed.
   */
  public abstract void setItem(@Nullable OnBoardItem item);


  @Nullable

  public OnBoardItem getItem() {

    return mItem;

  }

  /**
   * Forwards to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static OnBoardContainerImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnBoardContainerImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnBoardContainerImageBinding>inflateInternal(inflater, R.layout.on_board_container_image, root, attachToRoot, component);
  }
}
