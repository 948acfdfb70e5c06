/*
 * Gives typed access to an offer product cell layout: a card, an image, a button image, the price
 * and name texts, and a divider view. It also provides inflate and bind entry points for that
 * layout id. The overloads without a component forward the default component to the Object-typed
 * overloads, which call inflateInternal or the base bind call. The only state is the set of final
 * view references, which a subclass supplies once through the protected constructor.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

/**
 * All six references are set once in the constructor, so a list view holder can keep this binding
 * and reuse the fields each time it is rebound.
 */
public abstract class ProductsInOfferItemCellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnIncart;

  @NonNull
  public final CardView productCard;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  /**
   * Typed only as View, which is enough because callers can do no more than change its visibility
   * or layout.
   */
  @NonNull
  public final View viewOfferProductListDivider;

  /**
   * The view arguments must follow the field order, because a subclass passes them positionally.
   * _localFieldCount sets how many observed fields the base class tracks.
   */
  protected ProductsInOfferItemCellBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnIncart, CardView productCard, ImageView productImage, TextView tvPrice, TextView tvProductName, View viewOfferProductListDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnIncart = btnIncart;
    this.productCard = productCard;
    this.productImage = productImage;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.viewOfferProductListDivider = viewOfferProductListDivider;
  }

  /**
   * When attachToRoot is true, the cell is added to root. For list cells, the parent is normally
   * given with attachToRoot false so that the list attaches the view itself.
   */
  @NonNull
  public static ProductsInOfferItemCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.products_in_offer_item_cell, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ProductsInOfferItemCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component may be null. The layout id fixed here determines the type of the binding
    // returned.
    return ViewDataBinding.<ProductsInOfferItemCellBinding>inflateInternal(inflater, R.layout.products_in_offer_item_cell, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ProductsInOfferItemCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.products_in_offer_item_cell, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ProductsInOfferItemCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProductsInOfferItemCellBinding>inflateInternal(inflater, R.layout.products_in_offer_item_cell, null, false, component);
  }

  /**
   * The view must be the root of an inflated products_in_offer_item_cell, because the lookup uses
   * this layout id.
   */
  public static ProductsInOfferItemCellBinding bind(@NonNull View view) {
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
  public static ProductsInOfferItemCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding returned for this layout id is of this type.
    return (ProductsInOfferItemCellBinding)bind(component, view, R.layout.products_in_offer_item_cell);
  }
}
