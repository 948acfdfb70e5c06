/*
 * Binding for R.layout.fragment_favourites that exposes its one RecyclerView, which holds the
 * favourite products. inflate builds a new view tree, and bind wraps an existing one. Every
 * factory goes through ViewDataBinding and casts the result to this abstract type, and the single
 * field is set once by the protected constructor.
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

public abstract class FragmentFavouritesBinding extends ViewDataBinding {
  /**
   * The only view exposed; the caller must still give it a layout manager and adapter before it
   * shows anything.
   */
  @NonNull
  public final RecyclerView rvFavProduct;

  /**
   * A subclass passes the RecyclerView already cast, together with the number of observed local
   * fields.
   */
  protected FragmentFavouritesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvFavProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFavProduct = rvFavProduct;
  }

  @NonNull
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_favourites, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_favourites; the tree is added to root only when attachToRoot is
    // true, and otherwise root only supplies layout parameters.
    return ViewDataBinding.<FragmentFavouritesBinding>inflateInternal(inflater, R.layout.fragment_favourites, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree, so the caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_favourites, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root and false means no container supplies layout parameters.
    return ViewDataBinding.<FragmentFavouritesBinding>inflateInternal(inflater, R.layout.fragment_favourites, null, false, component);
  }

  public static FragmentFavouritesBinding bind(@NonNull View view) {
    // Uses the default component; the view is expected to come from R.layout.fragment_favourites.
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
  public static FragmentFavouritesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id given here, and the result is not marked non-null.
    return (FragmentFavouritesBinding)bind(component, view, R.layout.fragment_favourites);
  }
}
