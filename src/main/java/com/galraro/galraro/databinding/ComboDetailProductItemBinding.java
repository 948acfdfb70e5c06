/*
 * Exposes the views of the combo detail product item layout as typed final fields, so callers
 * reach each view without a lookup by id. There are two static inflate entry points. The
 * three-argument form supplies the default binding component and hands off to the four-argument
 * form. That form asks ViewDataBinding to inflate R.layout.combo_detail_product_item and return
 * the matching binding. Fields are filled only through the protected constructor and never
 * reassigned afterwards.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.galraro.MaryBrowns.R;

/**
 * Abstract, so an instance comes only from a subclass that fills every field through the protected
 * constructor.
 */
@SuppressWarnings("unchecked")
public abstract class ComboDetailProductItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCustomizeComboProduct;

  @NonNull
  public final ConstraintLayout clRemoveComboProduct;

  @NonNull
  public final LinearLayout comboItemGroupBackground;

  @NonNull
  public final ImageView imChangeSelectionIcon;

  @NonNull
  public final ImageView imComboProductCustomizeIcon;

  @NonNull
  public final ImageView imComboProductLabelIcon;

  @NonNull
  public final ImageView imRemoveProductCustomizeIcon;

  /**
   * Typed as ShapeableImageView, which extends ImageView, so the usual image calls work on it
   * alongside shape styling.
   */
  @NonNull
  public final ShapeableImageView ivComboProductImage;

  @NonNull
  public final ConstraintLayout rlComboProductChangeSelectionLayout;

  @NonNull
  public final RelativeLayout rlComboProductDetailsLayout;

  @NonNull
  public final ConstraintLayout rlComboProductEmptyLayout;

  @NonNull
  public final TextView tvChangeSelection;

  @NonNull
  public final TextView tvComboProductCustomize;

  @NonNull
  public final TextView tvComboProductDetails;

  @NonNull
  public final TextView tvComboProductLabel;

  @NonNull
  public final TextView tvComboProductName;

  @NonNull
  public final TextView tvRemoveProductCustomize;

  @NonNull
  public final TextView tvShowOptionRequired;

  @NonNull
  public final RelativeLayout vComboProductHeaderLayout;

  /**
   * Passes the component, root and local field count to ViewDataBinding first, then stores each
   * view in the field of the same name. The arguments are taken in alphabetical order of field
   * name, so a subclass must pass views in exactly this sequence or a view lands in the wrong
   * field.
   */
  protected ComboDetailProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCustomizeComboProduct, ConstraintLayout clRemoveComboProduct,
      LinearLayout comboItemGroupBackground, ImageView imChangeSelectionIcon,
      ImageView imComboProductCustomizeIcon, ImageView imComboProductLabelIcon,
      ImageView imRemoveProductCustomizeIcon, ShapeableImageView ivComboProductImage,
      ConstraintLayout rlComboProductChangeSelectionLayout,
      RelativeLayout rlComboProductDetailsLayout, ConstraintLayout rlComboProductEmptyLayout,
      TextView tvChangeSelection, TextView tvComboProductCustomize, TextView tvComboProductDetails,
      TextView tvComboProductLabel, TextView tvComboProductName, TextView tvRemoveProductCustomize,
      TextView tvShowOptionRequired, RelativeLayout vComboProductHeaderLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCustomizeComboProduct = clCustomizeComboProduct;
    this.clRemoveComboProduct = clRemoveComboProduct;
    this.comboItemGroupBackground = comboItemGroupBackground;
    this.imChangeSelectionIcon = imChangeSelectionIcon;
    this.imComboProductCustomizeIcon = imComboProductCustomizeIcon;
    this.imComboProductLabelIcon = imComboProductLabelIcon;
    this.imRemoveProductCustomizeIcon = imRemoveProductCustomizeIcon;
    this.ivComboProductImage = ivComboProductImage;
    this.rlComboProductChangeSelectionLayout = rlComboProductChangeSelectionLayout;
    this.rlComboProductDetailsLayout = rlComboProductDetailsLayout;
    this.rlComboProductEmptyLayout = rlComboProductEmptyLayout;
    this.tvChangeSelection = tvChangeSelection;
    this.tvComboProductCustomize = tvComboProductCustomize;
    this.tvComboProductDetails = tvComboProductDetails;
    this.tvComboProductLabel = tvComboProductLabel;
    this.tvComboProductName = tvComboProductName;
    this.tvRemoveProductCustomize = tvRemoveProductCustomize;
    this.tvShowOptionRequired = tvShowOptionRequired;
    this.vComboProductHeaderLayout = vComboProductHeaderLayout;
  }

  /**
   * Fetches DataBindingUtil's default component, which is null unless the app has set one, and
   * delegates to the four-argument overload. With attachToRoot true the inflated tree is added to
   * root; with a null root nothing is attached.
   */
  @NonNull
  public static ComboDetailProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, yet both overloads end here. inflateInternal inflates the layout by
   * resource id, and the explicit type argument returns the result typed as this class with no
   * cast at the caller.
   */
  @NonNull
  @Deprecated
  public static ComboDetailProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComboDetailProductItemBinding>inflateInternal(inflater, R.layout.combo_detail_product_item, root, attachToRoot, component);
  }
}
