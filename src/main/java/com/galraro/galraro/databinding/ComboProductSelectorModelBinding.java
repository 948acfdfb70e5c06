/*
 * Gives typed access to the views of the combo product selector layout. These are a title group
 * with a back image and title text, a RecyclerView, and an empty-view group with its own image and
 * title. The references are set once in the protected constructor. Three-argument inflate adds the
 * default binding component and defers to the four-argument overload. That overload inflates
 * R.layout.combo_product_selector_model through ViewDataBinding.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;

@SuppressWarnings("unchecked")
public abstract class ComboProductSelectorModelBinding extends ViewDataBinding {
  /**
   * The list and this empty-view group are separate fields, and nothing in this class switches
   * visibility between them, so the caller decides which one shows.
   */
  @NonNull
  public final ConstraintLayout comboEmptyViewLayout;

  @NonNull
  public final RecyclerView comboProductRecyclerView;

  @NonNull
  public final ImageView ivComboProductListBack;

  @NonNull
  public final ImageView ivEmptyViewImage;

  @NonNull
  public final RelativeLayout rlComboProductSelectTitle;

  @NonNull
  public final TextView tvComboProductListTitle;

  @NonNull
  public final TextView tvEmptyViewTitle;

  /**
   * Hands the component, root and local field count to ViewDataBinding, then stores the seven
   * views in the order received.
   */
  protected ComboProductSelectorModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout comboEmptyViewLayout,
      RecyclerView comboProductRecyclerView, ImageView ivComboProductListBack,
      ImageView ivEmptyViewImage, RelativeLayout rlComboProductSelectTitle,
      TextView tvComboProductListTitle, TextView tvEmptyViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comboEmptyViewLayout = comboEmptyViewLayout;
    this.comboProductRecyclerView = comboProductRecyclerView;
    this.ivComboProductListBack = ivComboProductListBack;
    this.ivEmptyViewImage = ivEmptyViewImage;
    this.rlComboProductSelectTitle = rlComboProductSelectTitle;
    this.tvComboProductListTitle = tvComboProductListTitle;
    this.tvEmptyViewTitle = tvEmptyViewTitle;
  }

  /**
   * Passes DataBindingUtil's default component, possibly null, on to the four-argument overload.
   */
  @NonNull
  public static ComboProductSelectorModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that both paths reach; the explicit type argument makes inflateInternal
   * return this class with no cast.
   */
  @NonNull
  @Deprecated
  public static ComboProductSelectorModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComboProductSelectorModelBinding>inflateInternal(inflater, R.layout.combo_product_selector_model, root, attachToRoot, component);
  }
}
