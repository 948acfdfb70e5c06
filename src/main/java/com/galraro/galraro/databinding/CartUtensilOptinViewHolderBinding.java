/*
 * Gives typed access to the utensil opt-in layout: a CheckBox, checkUtensils, and an ImageView,
 * ivIcon, both fixed when the binding is built. The inflate overloads create a new tree from
 * R.layout.cart_utensil_optin_view_holder. The bind overloads wrap views that already exist. The
 * short overloads insert DataBindingUtil.getDefaultComponent() and forward to the versions taking
 * a component, which call inflateInternal or the base bind method.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class CartUtensilOptinViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkUtensils;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Argument order matters: the subclass passes array slot 1 as the CheckBox and slot 2 as the
   * ImageView.
   */
  protected CartUtensilOptinViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkUtensils, ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkUtensils = checkUtensils;
    this.ivIcon = ivIcon;
  }

  @NonNull
  public static CartUtensilOptinViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root; when false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cart_utensil_optin_view_holder, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CartUtensilOptinViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding class to
    // create for it.
    return ViewDataBinding.<CartUtensilOptinViewHolderBinding>inflateInternal(inflater, R.layout.cart_utensil_optin_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static CartUtensilOptinViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cart_utensil_optin_view_holder, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CartUtensilOptinViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned root is detached; the caller must add it to a parent.
    return ViewDataBinding.<CartUtensilOptinViewHolderBinding>inflateInternal(inflater, R.layout.cart_utensil_optin_view_holder, null, false, component);
  }

  public static CartUtensilOptinViewHolderBinding bind(@NonNull View view) {
    // Wraps an already inflated utensil view tree using the default component.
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
  public static CartUtensilOptinViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base method's result, which is built for this layout id, to this binding type.
    return (CartUtensilOptinViewHolderBinding)bind(component, view, R.layout.cart_utensil_optin_view_holder);
  }
}
