/*
 * Abstract data binding for the empty child store layout, exposing its root ConstraintLayout as
 * clEmptyViewLayout and declaring no variables. Overloads without a component fetch
 * DataBindingUtil's default component. They then delegate to the deprecated overloads, which
 * inflate or bind empty_child_store_view through ViewDataBinding. The concrete subclass supplies
 * the root view to the constructor.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class EmptyChildStoreViewBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 0 of the mapped bindings, which is the layout's root view.
   */
  @NonNull
  public final ConstraintLayout clEmptyViewLayout;

  protected EmptyChildStoreViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clEmptyViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmptyViewLayout = clEmptyViewLayout;
  }

  @NonNull
  public static EmptyChildStoreViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component, and the four-argument overload then does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.empty_child_store_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static EmptyChildStoreViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the view gets LayoutParams for root's type but
    // is not added to it.
    return ViewDataBinding.<EmptyChildStoreViewBinding>inflateInternal(inflater, R.layout.empty_child_store_view, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyChildStoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.empty_child_store_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static EmptyChildStoreViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the returned root is detached and its XML layout attributes give no
    // LayoutParams.
    return ViewDataBinding.<EmptyChildStoreViewBinding>inflateInternal(inflater, R.layout.empty_child_store_view, null, false, component);
  }

  public static EmptyChildStoreViewBinding bind(@NonNull View view) {
    // Uses the default component, just as the inflate overloads do.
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
  public static EmptyChildStoreViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from empty_child_store_view. The layout id picks the binding
    // class, and the cast narrows the return type.
    return (EmptyChildStoreViewBinding)bind(component, view, R.layout.empty_child_store_view);
  }
}
