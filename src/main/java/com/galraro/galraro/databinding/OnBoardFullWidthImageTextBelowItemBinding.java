/*
 * Declares the typed view fields and the nullable OnBoardItem variable for the full-width-image,
 * text-below layout, plus static entry points that inflate or bind that layout. The non-deprecated
 * inflate and bind overloads pass DataBindingUtil's default component to the overloads taking an
 * Object component, which go through ViewDataBinding. The concrete subclass fills the view fields
 * once through the constructor and implements setItem, while getItem reads the same mItem field.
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

public abstract class OnBoardFullWidthImageTextBelowItemBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only by the constructor, so it always points at the view
   * found when the layout was mapped.
   */
  @NonNull
  public final ImageView ivOnBoardImage;

  @NonNull
  public final ImageView ivOnBoardLogo;

  @NonNull
  public final TextView tvOnBoardSubTitle;

  @NonNull
  public final TextView tvOnBoardTitle;

  /**
   * Written by the subclass's setItem and returned by getItem; it stays null until an item is set.
   */
  @Bindable
  protected OnBoardItem mItem;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the subclass passes 0.
   */
  protected OnBoardFullWidthImageTextBelowItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivOnBoardImage, ImageView ivOnBoardLogo, TextView tvOnBoardSubTitle, TextView tvOnBoardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOnBoardImage = ivOnBoardImage;
    this.ivOnBoardLogo = ivOnBoardLogo;
    this.tvOnBoardSubTitle = tvOnBoardSubTitle;
    this.tvOnBoardTitle = tvOnBoardTitle;
  }

  /**
   * Implementations must store the item in mItem and schedule a rebind so the views pick it up.
   */
  public abstract void setItem(@Nullable OnBoardItem item);

  @Nullable
  public OnBoardItem getItem() {
    // Returns whatever setItem last stored, which may be null.
    return mItem;
  }

  @NonNull
  public static OnBoardFullWidthImageTextBelowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.on_board_full_width_image_text_below_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static OnBoardFullWidthImageTextBelowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates this class's layout and, when attachToRoot is true, adds it to root.
    return ViewDataBinding.<OnBoardFullWidthImageTextBelowItemBinding>inflateInternal(inflater, R.layout.on_board_full_width_image_text_below_item, root, attachToRoot, component);
  }

  @NonNull
  public static OnBoardFullWidthImageTextBelowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.on_board_full_width_image_text_below_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static OnBoardFullWidthImageTextBelowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OnBoardFullWidthImageTextBelowItemBinding>inflateInternal(inflater, R.layout.on_board_full_width_image_text_below_item, null, false, component);
  }

  public static OnBoardFullWidthImageTextBelowItemBinding bind(@NonNull View view) {
    // Attaches a binding to an already inflated view of this layout using the default component.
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
  public static OnBoardFullWidthImageTextBelowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding's bind to this class.
    return (OnBoardFullWidthImageTextBelowItemBinding)bind(component, view, R.layout.on_board_full_width_image_text_below_item);
  }
}
