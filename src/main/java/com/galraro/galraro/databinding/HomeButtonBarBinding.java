/*
 * Abstract binding for the home button bar layout that exposes its bottom menu ConstraintLayout as
 * a final field. It is always built through the concrete subclass. The inflate overloads create
 * the view tree from home_button_bar, and the bind overloads wrap an existing one. Overloads
 * without a component use DataBindingUtil's default component.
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

public abstract class HomeButtonBarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomMenuLayout;

  /**
   * The subclass passes the ConstraintLayout mapped under the bottomMenuLayout id; the field is
   * final, so it cannot be pointed elsewhere after construction.
   */
  protected HomeButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout bottomMenuLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMenuLayout = bottomMenuLayout;
  }

  @NonNull
  public static HomeButtonBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated bar is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.home_button_bar, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static HomeButtonBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates home_button_bar and returns the binding typed by the explicit
    // generic argument.
    return ViewDataBinding.<HomeButtonBarBinding>inflateInternal(inflater, R.layout.home_button_bar, root, attachToRoot, component);
  }

  @NonNull
  public static HomeButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the overload below passes a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.home_button_bar, null, false, component)
   */
  @NonNull
  @Deprecated
  public static HomeButtonBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeButtonBarBinding>inflateInternal(inflater, R.layout.home_button_bar, null, false, component);
  }

  public static HomeButtonBarBinding bind(@NonNull View view) {
    // Expects a view whose tree came from home_button_bar; the cast in the overload below fails
    // otherwise.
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
  public static HomeButtonBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which concrete binding the base bind creates.
    return (HomeButtonBarBinding)bind(component, view, R.layout.home_button_bar);
  }
}
