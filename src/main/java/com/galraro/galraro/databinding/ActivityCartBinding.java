/*
 * Holds the cart screen's views for data binding. The empty-cart view, the generic error panel and
 * the bottom button bar are held as nested bindings of included layouts rather than as raw views.
 * The protected constructor stores what a subclass such as ActivityCartBindingImpl passes. It
 * forwards the binding component, the root and the count of observed local fields to
 * ViewDataBinding.
 */
package com.galraro.galraro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityCartBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView btnCloseCart;

  @NonNull
  public final Button buttonAddMore;

  @NonNull
  public final RelativeLayout buttonBar;

  @NonNull
  public final Button buttonPlaceOrder;

  /**
   * These three fields are bindings of included layouts; the subclass registers them as contained
   * bindings so their invalidation and rebinding follow this one.
   */
  @NonNull
  public final ExpandableGenericErrorLayoutBinding cartGenericErrorLayout;

  @NonNull
  public final RecyclerView cartRecyclerView;

  @NonNull
  public final EmptyCartViewBinding emptyCartView;

  @NonNull
  public final HomeButtonBarBinding homeButtonBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is 3 when called from ActivityCartBindingImpl, one local field per included
   * binding.
   */
  protected ActivityCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityTitle, AppBarLayout appbar, ImageView btnCloseCart, Button buttonAddMore,
      RelativeLayout buttonBar, Button buttonPlaceOrder,
      ExpandableGenericErrorLayoutBinding cartGenericErrorLayout, RecyclerView cartRecyclerView,
      EmptyCartViewBinding emptyCartView, HomeButtonBarBinding homeButtonBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTitle = activityTitle;
    this.appbar = appbar;
    this.btnCloseCart = btnCloseCart;
    this.buttonAddMore = buttonAddMore;
    this.buttonBar = buttonBar;
    this.buttonPlaceOrder = buttonPlaceOrder;
    this.cartGenericErrorLayout = cartGenericErrorLayout;
    this.cartRecyclerView = cartRecyclerView;
    this.emptyCartView = emptyCartView;
    this.homeButtonBar = homeButtonBar;
    this.toolbar = toolbar;
  }
}
