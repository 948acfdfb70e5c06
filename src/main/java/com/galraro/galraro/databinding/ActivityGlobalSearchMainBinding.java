/*
 * Gives typed access to the global search screen's views and provides static entry points that
 * inflate R.layout.activity_global_search_main or attach to a view tree that already exists. The
 * overloads without a component fill in DataBindingUtil's default component and then call the
 * deprecated variants. Those variants reach ViewDataBinding.inflateInternal or the base bind with
 * this layout id. All view references arrive once, through the protected constructor, which the
 * concrete subclass calls with views it has already mapped. As a result every field is final and
 * non-null for the life of the binding.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityGlobalSearchMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final FloatingActionButton cartFabButton;

  /**
   * This is a binding for an included layout rather than a View, so its own views are reached
   * through that binding's fields.
   */
  @NonNull
  public final EmptyGlobalSearchResultViewBinding emptyView;

  @NonNull
  public final SearchView globalSearchView;

  /**
   * Like emptyView, this holds the included layout's binding, and the subclass registers it as a
   * contained binding.
   */
  @NonNull
  public final InitialEmptyGlobalSearchResultViewBinding initialEmptyView;

  @NonNull
  public final RecyclerView searchProductList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvcounter;

  /**
   * _localFieldCount sets how many observable slots the base class tracks; the concrete subclass
   * passes 2, one per included binding.
   */
  protected ActivityGlobalSearchMainBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView activityTitle, FloatingActionButton cartFabButton, EmptyGlobalSearchResultViewBinding emptyView, SearchView globalSearchView, InitialEmptyGlobalSearchResultViewBinding initialEmptyView, RecyclerView searchProductList, Toolbar toolbar, TextView tvcounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTitle = activityTitle;
    this.cartFabButton = cartFabButton;
    this.emptyView = emptyView;
    this.globalSearchView = globalSearchView;
    this.initialEmptyView = initialEmptyView;
    this.searchProductList = searchProductList;
    this.toolbar = toolbar;
    this.tvcounter = tvcounter;
  }

  @NonNull
  public static ActivityGlobalSearchMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated layout under root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_global_search_main, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGlobalSearchMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type; component may be null.
    return ViewDataBinding.<ActivityGlobalSearchMainBinding>inflateInternal(inflater, R.layout.activity_global_search_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGlobalSearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is inflated with no parent and is not attached, so the caller must place its root
    // view in a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_global_search_main, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGlobalSearchMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityGlobalSearchMainBinding>inflateInternal(inflater, R.layout.activity_global_search_main, null, false, component);
  }

  public static ActivityGlobalSearchMainBinding bind(@NonNull View view) {
    // view must be the root of an already inflated activity_global_search_main layout.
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
  public static ActivityGlobalSearchMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base bind returning the binding that is registered for this layout
    // id.
    return (ActivityGlobalSearchMainBinding)bind(component, view, R.layout.activity_global_search_main);
  }
}
