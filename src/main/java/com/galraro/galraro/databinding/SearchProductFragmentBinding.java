/*
 * Describes the search product fragment binding: a search box, a product list, an empty-state
 * container and a nested binding for an included empty-result layout, all held as public final
 * fields. The static inflate and bind overloads produce instances. Those without a component
 * argument pass DataBindingUtil's default one to the deprecated overloads, which delegate to
 * ViewDataBinding with the search_product_fragment layout id.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;

public abstract class SearchProductFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEmptyViewLayout;

  /**
   * Unlike the other fields, this holds a whole binding, so the included layout's own views are
   * reached through it and not directly.
   */
  @NonNull
  public final EmptySearchResultViewBinding emptySearchResultView;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final SearchView searchProductView;

  /**
   * The subclass passes the nested binding in here. _localFieldCount lets the base class reserve a
   * slot for watching it.
   */
  protected SearchProductFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clEmptyViewLayout, EmptySearchResultViewBinding emptySearchResultView, RecyclerView rvProduct, SearchView searchProductView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmptyViewLayout = clEmptyViewLayout;
    this.emptySearchResultView = emptySearchResultView;
    this.rvProduct = rvProduct;
    this.searchProductView = searchProductView;
  }

  @NonNull
  public static SearchProductFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; the tree is attached to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.search_product_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SearchProductFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchProductFragmentBinding>inflateInternal(inflater, R.layout.search_product_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.search_product_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SearchProductFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SearchProductFragmentBinding>inflateInternal(inflater, R.layout.search_product_fragment, null, false, component);
  }

  public static SearchProductFragmentBinding bind(@NonNull View view) {
    // Builds the binding from a tree that already exists, including the included empty-result
    // view.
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
  public static SearchProductFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a search_product_fragment layout.
    return (SearchProductFragmentBinding)bind(component, view, R.layout.search_product_fragment);
  }
}
