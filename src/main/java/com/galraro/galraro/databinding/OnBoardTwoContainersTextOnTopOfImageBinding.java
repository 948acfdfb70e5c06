/*
 * Exposes the views of the on_board_two_containers_text_on_top_of_image layout (a logo, a second
 * image view, and title and subtitle text views) and one OnBoardItem variable for a subclass to
 * bind. Callers get an instance from inflate and then call setItem. getItem returns whatever was
 * last stored in mItem.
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

public abstract class OnBoardTwoContainersTextOnTopOfImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivOnboarding;

  @NonNull
  public final TextView tvOnBoardSubTitle;

  @NonNull
  public final TextView tvOnBoardTitle;

  @Bindable
  protected OnBoardItem mItem;

  /**
   * Keeps the four views found in the inflated layout in final fields, fixed for the binding's
   * lifetime.
   */
  protected OnBoardTwoContainersTextOnTopOfImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLogo, ImageView ivOnboarding, TextView tvOnBoardSubTitle,
      TextView tvOnBoardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.ivOnboarding = ivOnboarding;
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
  public static OnBoardTwoContainersTextOnTopOfImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id to inflateInternal, which inflates it under root, attaches it only when
   * attachToRoot is true, and returns the binding.
   */
  @NonNull
  @Deprecated
  public static OnBoardTwoContainersTextOnTopOfImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnBoardTwoContainersTextOnTopOfImageBinding>inflateInternal(inflater, R.layout.on_board_two_containers_text_on_top_of_image, root, attachToRoot, component);
  }
}
