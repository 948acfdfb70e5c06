/*
 * Gives typed access to the views of global_search_product_item, which shows one product with an
 * image, a name and a price inside a LinearLayout container. Callers obtain it through the static
 * inflate overloads or through bind on an existing view. All of them reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, and those without
 * a component argument pass DataBindingUtil.getDefaultComponent(). The protected constructor
 * stores the four views once in final fields.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class GlobalSearchProductItemBinding extends ViewDataBinding {
  /**
   * This is the LinearLayout container of the product views, held in its own field alongside the
   * image and text views.
   */
  @NonNull
  public final LinearLayout globalSearchProductLayout;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  /**
   * The fields are assigned once and cannot change afterwards. _localFieldCount is passed straight
   * to ViewDataBinding.
   */
  protected GlobalSearchProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout globalSearchProductLayout, ImageView productImage, TextView productName, TextView productPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalSearchProductLayout = globalSearchProductLayout;
    this.productImage = productImage;
    this.productName = productName;
    this.productPrice = productPrice;
  }

  @NonNull
  public static GlobalSearchProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.global_search_product_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static GlobalSearchProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated product item is added to root. A null root leaves its
    // root layout parameters unresolved against any parent.
    return ViewDataBinding.<GlobalSearchProductItemBinding>inflateInternal(inflater, R.layout.global_search_product_item, root, attachToRoot, component);
  }

  @NonNull
  public static GlobalSearchProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the overload below that uses a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.global_search_product_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static GlobalSearchProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GlobalSearchProductItemBinding>inflateInternal(inflater, R.layout.global_search_product_item, null, false, component);
  }

  public static GlobalSearchProductItemBinding bind(@NonNull View view) {
    // Binds an already inflated product view using the default component.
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
  public static GlobalSearchProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding by this layout id. The cast expects the view to have been
    // inflated from global_search_product_item.
    return (GlobalSearchProductItemBinding)bind(component, view, R.layout.global_search_product_item);
  }
}
