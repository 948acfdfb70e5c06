/*
 * Gives typed access to the views of the oav2_fav_product_summary_layout layout. This is a card
 * for a favourite product with its image, names, price, calorie text, notes, special instruction,
 * a description list, and add, edit and remove controls. Fields are final references to each view
 * with an id, set once by the protected constructor from values that
 * Oav2FavProductSummaryLayoutBindingImpl maps out of the inflated tree. The static inflate
 * overloads all reach ViewDataBinding.inflateInternal and the bind overloads reach
 * ViewDataBinding.bind, each with this layout's resource id. They fill in
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;

public abstract class Oav2FavProductSummaryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddProduct;

  @NonNull
  public final Button btnEditProduct;

  @NonNull
  public final CardView cvFavouriteProduct;

  /**
   * The divider is typed as a plain View, so only View methods such as setting visibility are
   * available on it without a cast.
   */
  @NonNull
  public final View favouritesDivider;

  @NonNull
  public final ImageView ivEditProduct;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivRemoveProduct;

  @NonNull
  public final LinearLayout notesLayout;

  /**
   * No adapter is set on this RecyclerView here, so the code using the binding must attach one for
   * the description rows to appear.
   */
  @NonNull
  public final RecyclerView productDescView;

  @NonNull
  public final TextView tvFavProductName;

  @NonNull
  public final TextView tvNoteName;

  @NonNull
  public final TextView tvProductCalorie;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvSpecialInstruction;

  /**
   * Parameter order follows the field order and must match the casts of slots 1 to 15 in the
   * subclass. _localFieldCount is the count of watched observable fields, and it is 0 for this
   * layout.
   */
  protected Oav2FavProductSummaryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAddProduct, Button btnEditProduct, CardView cvFavouriteProduct, View favouritesDivider, ImageView ivEditProduct, ImageView ivProduct, ImageView ivRemoveProduct, LinearLayout notesLayout, RecyclerView productDescView, TextView tvFavProductName, TextView tvNoteName, TextView tvProductCalorie, TextView tvProductName, TextView tvProductPrice, TextView tvSpecialInstruction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddProduct = btnAddProduct;
    this.btnEditProduct = btnEditProduct;
    this.cvFavouriteProduct = cvFavouriteProduct;
    this.favouritesDivider = favouritesDivider;
    this.ivEditProduct = ivEditProduct;
    this.ivProduct = ivProduct;
    this.ivRemoveProduct = ivRemoveProduct;
    this.notesLayout = notesLayout;
    this.productDescView = productDescView;
    this.tvFavProductName = tvFavProductName;
    this.tvNoteName = tvNoteName;
    this.tvProductCalorie = tvProductCalorie;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvSpecialInstruction = tvSpecialInstruction;
  }

  @NonNull
  public static Oav2FavProductSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component held by DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.oav2_fav_product_summary_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static Oav2FavProductSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. With false, root is used only for
    // layout parameters, which is what list adapters need since the list adds the view itself.
    return ViewDataBinding.<Oav2FavProductSummaryLayoutBinding>inflateInternal(inflater, R.layout.oav2_fav_product_summary_layout, root, attachToRoot, component);
  }

  @NonNull
  public static Oav2FavProductSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.oav2_fav_product_summary_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static Oav2FavProductSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so layout parameters from a container are missing until the view is
    // added to one.
    return ViewDataBinding.<Oav2FavProductSummaryLayoutBinding>inflateInternal(inflater, R.layout.oav2_fav_product_summary_layout, null, false, component);
  }

  /**
   * Builds a binding over a view already inflated from this layout rather than inflating again.
   */
  public static Oav2FavProductSummaryLayoutBinding bind(@NonNull View view) {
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
  public static Oav2FavProductSummaryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the runtime returns the general ViewDataBinding, and the layout
    // id selects which binding class the runtime creates.
    return (Oav2FavProductSummaryLayoutBinding)bind(component, view, R.layout.oav2_fav_product_summary_layout);
  }
}
