/*
 * Typed access to the views of the myorder_fragment layout: two arrow images, two frame layouts,
 * two linear layouts and the NestedScrollView, each in a final field set once by the constructor.
 * Instances come only from the static inflate and bind methods. These pass
 * R.layout.myorder_fragment to the ViewDataBinding base class and cast the result to this type.
 * The overloads without a component argument add DataBindingUtil's default component and delegate,
 * so every path ends in inflateInternal or the base bind.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class MyorderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowExpandFav;

  @NonNull
  public final ImageView arrowExpandPrev;

  @NonNull
  public final FrameLayout flFavourites;

  @NonNull
  public final FrameLayout flPastOrder;

  @NonNull
  public final LinearLayout llFavourite;

  @NonNull
  public final LinearLayout llPreviousOrder;

  @NonNull
  public final NestedScrollView myOrderScrollview;

  /**
   * Only subclasses call this, passing the views already cast. The order of the seven view
   * parameters must match what the subclass supplies, because two parameters share each type and a
   * swap would still compile.
   */
  protected MyorderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrowExpandFav, ImageView arrowExpandPrev, FrameLayout flFavourites, FrameLayout flPastOrder, LinearLayout llFavourite, LinearLayout llPreviousOrder, NestedScrollView myOrderScrollview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowExpandFav = arrowExpandFav;
    this.arrowExpandPrev = arrowExpandPrev;
    this.flFavourites = flFavourites;
    this.flPastOrder = flPastOrder;
    this.llFavourite = llFavourite;
    this.llPreviousOrder = llPreviousOrder;
    this.myOrderScrollview = myOrderScrollview;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. The default component fills the
   * argument the caller left out.
   */
  @NonNull
  public static MyorderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.myorder_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static MyorderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyorderFragmentBinding>inflateInternal(inflater, R.layout.myorder_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places getRoot() in a view tree.
   */
  @NonNull
  public static MyorderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.myorder_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static MyorderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MyorderFragmentBinding>inflateInternal(inflater, R.layout.myorder_fragment, null, false, component);
  }

  /**
   * Wraps a view that already exists from this layout instead of inflating a new one, using the
   * default component.
   */
  public static MyorderFragmentBinding bind(@NonNull View view) {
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
  public static MyorderFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding belongs to the view, and the result is cast
    // back to this type.
    return (MyorderFragmentBinding)bind(component, view, R.layout.myorder_fragment);
  }
}
