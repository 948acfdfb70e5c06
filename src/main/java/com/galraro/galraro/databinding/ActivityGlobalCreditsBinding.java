/*
 * Gives static ways to inflate or attach to the global credits layout, which declares no views and
 * no variables. Overloads without a component pick up DataBindingUtil's current default component
 * and delegate. Inflation goes through inflateInternal with this layout's resource id. bind works
 * on a view already inflated from that layout.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class ActivityGlobalCreditsBinding extends ViewDataBinding {
  protected ActivityGlobalCreditsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count comes from the subclass; it is 0 here, because the layout has nothing
    // to observe.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityGlobalCreditsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the current default component for callers that have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_global_credits, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGlobalCreditsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root, so a null root is allowed only with
    // attachToRoot false.
    return ViewDataBinding.<ActivityGlobalCreditsBinding>inflateInternal(inflater, R.layout.activity_global_credits, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGlobalCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: layout parameters on the layout's root element cannot be resolved against a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_global_credits, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGlobalCreditsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attaching.
    return ViewDataBinding.<ActivityGlobalCreditsBinding>inflateInternal(inflater, R.layout.activity_global_credits, null, false, component);
  }

  public static ActivityGlobalCreditsBinding bind(@NonNull View view) {
    // Uses the current default component.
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
  public static ActivityGlobalCreditsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_global_credits; the layout id selects the
    // binding class.
    return (ActivityGlobalCreditsBinding)bind(component, view, R.layout.activity_global_credits);
  }
}
