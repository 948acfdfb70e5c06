/*
 * Abstract typed view holder for the guest ordering layout, exposing its back-arrow and close
 * image views as final fields. All the static inflate overloads end in inflateInternal with this
 * layout's resource id. The bind overloads wrap a view that has already been inflated. The
 * concrete subclass fills the two fields through the protected constructor, and overloads without
 * a component argument use the default component from DataBindingUtil.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class GuestOrderingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivCloseIcon;

  /**
   * Only subclasses call this. _localFieldCount tells the base class how many observed fields to
   * track, and both views arrive already located in the inflated tree.
   */
  protected GuestOrderingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBackArrow, ImageView ivCloseIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackArrow = ivBackArrow;
    this.ivCloseIcon = ivCloseIcon;
  }

  @NonNull
  public static GuestOrderingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, which is
    // null unless the app has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.guest_ordering_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static GuestOrderingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<GuestOrderingLayoutBinding>inflateInternal(inflater, R.layout.guest_ordering_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GuestOrderingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached: the overload below passes a null parent and attachToRoot false, so
    // the caller must add the root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.guest_ordering_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static GuestOrderingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GuestOrderingLayoutBinding>inflateInternal(inflater, R.layout.guest_ordering_layout, null, false, component);
  }

  public static GuestOrderingLayoutBinding bind(@NonNull View view) {
    // Works only on a view whose tree was inflated from guest_ordering_layout.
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
  public static GuestOrderingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which concrete binding the base bind creates, so the cast holds only
    // for this layout's view tree.
    return (GuestOrderingLayoutBinding)bind(component, view, R.layout.guest_ordering_layout);
  }
}
