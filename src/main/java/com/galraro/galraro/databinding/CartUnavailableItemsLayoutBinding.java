/*
 * Gives typed access to the views of the cart's unavailable-items notice: a CardView, an info
 * ImageView and three TextViews, each held in a final field set by the protected constructor. The
 * inflate overloads build a fresh tree from R.layout.cart_unavailable_items_layout. The bind
 * overloads wrap a tree inflated elsewhere. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the matching deprecated overload, so all
 * paths end in inflateInternal or the base bind method.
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

public abstract class CartUnavailableItemsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvUnavailableItemCart;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvBySelecting;

  @NonNull
  public final TextView tvFollowingItem;

  @NonNull
  public final TextView tvUnavailableProducts;

  /**
   * The subclass passes the five views in the order cvUnavailableItemCart, ivInfo, tvBySelecting,
   * tvFollowingItem, tvUnavailableProducts, matching its array slots 1 to 5; swapping two TextView
   * arguments would compile but bind the wrong views.
   */
  protected CartUnavailableItemsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvUnavailableItemCart, ImageView ivInfo, TextView tvBySelecting, TextView tvFollowingItem, TextView tvUnavailableProducts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvUnavailableItemCart = cvUnavailableItemCart;
    this.ivInfo = ivInfo;
    this.tvBySelecting = tvBySelecting;
    this.tvFollowingItem = tvFollowingItem;
    this.tvUnavailableProducts = tvUnavailableProducts;
  }

  @NonNull
  public static CartUnavailableItemsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated card to root at once; false leaves it detached, with
    // root only supplying layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cart_unavailable_items_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CartUnavailableItemsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal's result this abstract type; the concrete
    // object comes from the layout id.
    return ViewDataBinding.<CartUnavailableItemsLayoutBinding>inflateInternal(inflater, R.layout.cart_unavailable_items_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CartUnavailableItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cart_unavailable_items_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CartUnavailableItemsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the root's layout parameters are not applied to any container until the
    // caller adds the view.
    return ViewDataBinding.<CartUnavailableItemsLayoutBinding>inflateInternal(inflater, R.layout.cart_unavailable_items_layout, null, false, component);
  }

  public static CartUnavailableItemsLayoutBinding bind(@NonNull View view) {
    // Wraps existing views without inflating, using the default component.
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
  public static CartUnavailableItemsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class the base method creates for this view tree, and the
    // result is cast to this type.
    return (CartUnavailableItemsLayoutBinding)bind(component, view, R.layout.cart_unavailable_items_layout);
  }
}
