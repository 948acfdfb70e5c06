/*
 * Gives typed access to the views of the on_board_big_image_centralized_item layout, a logo, a
 * title and a subtitle placed against two guidelines, and holds one OnBoardItem variable for it.
 * The protected constructor stores each view in a final field. The item is set through the
 * abstract setItem, which a concrete subclass supplies, and read back through getItem. The static
 * inflate and bind overloads all reach ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout's resource id, using DataBindingUtil.getDefaultComponent() when no component is
 * passed.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;
import com.galraro.galraroK.model.OnBoardItem;

public abstract class OnBoardBigImageCentralizedItemBinding extends ViewDataBinding {
  /**
   * The guidelines are fields because they carry ids in the layout. They position other views and
   * draw nothing themselves.
   */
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

  @Bindable
  protected OnBoardItem mItem;

  /**
   * View parameters follow field order, and the item is not a constructor argument.
   */
  protected OnBoardBigImageCentralizedItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline glOneQuarterSizeOfScreen, Guideline glThreeQuarterSizeOfScreen, ImageView ivLogo, TextView tvOnBoardSubTitle, TextView tvOnBoardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glOneQuarterSizeOfScreen = glOneQuarterSizeOfScreen;
    this.glThreeQuarterSizeOfScreen = glThreeQuarterSizeOfScreen;
    this.ivLogo = ivLogo;
    this.tvOnBoardSubTitle = tvOnBoardSubTitle;
    this.tvOnBoardTitle = tvOnBoardTitle;
  }

  /**
   * This method is abstract, so what happens to the stored item and to the views is decided by the
   * concrete subclass.
   */
  public abstract void setItem(@Nullable OnBoardItem item);

  @Nullable
  public OnBoardItem getItem() {
    // Returns the field as last stored, or null if nothing has been stored in it.
    return mItem;
  }

  @NonNull
  public static OnBoardBigImageCentralizedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.on_board_big_image_centralized_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static OnBoardBigImageCentralizedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and pagers and lists add the
    // view themselves.
    return ViewDataBinding.<OnBoardBigImageCentralizedItemBinding>inflateInternal(inflater, R.layout.on_board_big_image_centralized_item, root, attachToRoot, component);
  }

  @NonNull
  public static OnBoardBigImageCentralizedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.on_board_big_image_centralized_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static OnBoardBigImageCentralizedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OnBoardBigImageCentralizedItemBinding>inflateInternal(inflater, R.layout.on_board_big_image_centralized_item, null, false, component);
  }

  public static OnBoardBigImageCentralizedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static OnBoardBigImageCentralizedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the runtime's general ViewDataBinding result, and the layout id picks which
    // class is built.
    return (OnBoardBigImageCentralizedItemBinding)bind(component, view, R.layout.on_board_big_image_centralized_item);
  }
}
