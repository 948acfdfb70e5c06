/*
 * Gives typed access to the up-sell list layout, which exposes a single RecyclerView. It also
 * provides the inflate and bind entry points for that layout id. The overloads without a component
 * forward the default component to the Object-typed overloads, which call inflateInternal or the
 * base bind call. The only state is the final list reference that a subclass sets once.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;

/**
 * Only the list is public. The concrete subclass keeps the layout's root separately, so callers
 * reach the root through the binding's root view.
 */
public abstract class ProductUpSellViewHolderItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView upCellMenuRecyclerView;

  /**
   * _localFieldCount is passed as zero by the subclass, because nothing in this layout is
   * observed.
   */
  protected ProductUpSellViewHolderItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView upCellMenuRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.upCellMenuRecyclerView = upCellMenuRecyclerView;
  }

  /**
   * When attachToRoot is true, the layout is added to root. For a view holder, the parent is
   * normally passed with attachToRoot false so that the list can attach the view itself.
   */
  @NonNull
  public static ProductUpSellViewHolderItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.product_up_sell_view_holder_item_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ProductUpSellViewHolderItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component may be null. The fixed layout id makes the returned binding have this type.
    return ViewDataBinding.<ProductUpSellViewHolderItemLayoutBinding>inflateInternal(inflater, R.layout.product_up_sell_view_holder_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout parameters are not resolved against the
   * list that will hold it.
   */
  @NonNull
  public static ProductUpSellViewHolderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.product_up_sell_view_holder_item_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ProductUpSellViewHolderItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProductUpSellViewHolderItemLayoutBinding>inflateInternal(inflater, R.layout.product_up_sell_view_holder_item_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated product_up_sell_view_holder_item_layout.
   */
  public static ProductUpSellViewHolderItemLayoutBinding bind(@NonNull View view) {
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
  public static ProductUpSellViewHolderItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed here matching this binding type.
    return (ProductUpSellViewHolderItemLayoutBinding)bind(component, view, R.layout.product_up_sell_view_holder_item_layout);
  }
}
