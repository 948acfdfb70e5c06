/*
 * Exposes the title and subtitle text views of the on_board_text_only_item layout and one
 * OnBoardItem variable that a subclass binds into them. Callers obtain it through inflate and then
 * call setItem.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;
import com.galraro.galraroK.model.OnBoardItem;

public abstract class OnBoardTextOnlyItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvOnBoardSubTitle;

  @NonNull
  public final TextView tvOnBoardTitle;

  /**
   * Holds the last item stored by setItem; getItem returns it, and it is null before any item is
   * set.
   */
  @Bindable
  protected OnBoardItem mItem;

  /**
   * Keeps the two text views found in the inflated layout in final fields.
   */
  protected OnBoardTextOnlyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvOnBoardSubTitle, TextView tvOnBoardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOnBoardSubTitle = tvOnBoardSubTitle;
    this.tvOnBoardTitle = tvOnBoardTitle;
  }

  public abstract void setItem(@Nullable OnBoardItem item);

  @Nullable
  public OnBoardItem getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component.
   */
  @NonNull
  public static OnBoardTextOnlyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout under root, attaching only when attachToRoot is true, and returns the
   * binding for it.
   */
  @NonNull
  @Deprecated
  public static OnBoardTextOnlyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnBoardTextOnlyItemBinding>inflateInternal(inflater, R.layout.on_board_text_only_item, root, attachToRoot, component);
  }
}
