/*
 * Abstract data binding for the drop-off option item layout, holding its spinner and a bindable
 * DropOffLocationsResponse item. The inflate overloads without a component fetch DataBindingUtil's
 * default component and pass it to the deprecated overloads, which inflate
 * drop_off_option_item_layout through ViewDataBinding.inflateInternal. bind follows the same
 * two-step path into ViewDataBinding.bind. The subclass supplies setItem, which must store the
 * value in mItem for getItem to return it.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;
import com.galraro.galraroK.api.locations.DropOffLocationsResponse;

public abstract class DropOffOptionItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Spinner spOptionsSelector;

  @Bindable
  protected DropOffLocationsResponse mItem;

  protected DropOffOptionItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Spinner spOptionsSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spOptionsSelector = spOptionsSelector;
  }

  public abstract void setItem(@Nullable DropOffLocationsResponse item);

  @Nullable
  public DropOffLocationsResponse getItem() {
    // Returns null until setItem has been called with a value.
    return mItem;
  }

  @NonNull
  public static DropOffOptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.drop_off_option_item_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DropOffOptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DropOffOptionItemLayoutBinding>inflateInternal(inflater, R.layout.drop_off_option_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DropOffOptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.drop_off_option_item_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DropOffOptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach set to false, the root comes back detached and gets no
    // LayoutParams from its XML, so the caller must add it to a container itself.
    return ViewDataBinding.<DropOffOptionItemLayoutBinding>inflateInternal(inflater, R.layout.drop_off_option_item_layout, null, false, component);
  }

  public static DropOffOptionItemLayoutBinding bind(@NonNull View view) {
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
  public static DropOffOptionItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that was already inflated from this layout; the layout id
    // decides which binding class the library creates, and the cast narrows the return type.
    return (DropOffOptionItemLayoutBinding)bind(component, view, R.layout.drop_off_option_item_layout);
  }
}
