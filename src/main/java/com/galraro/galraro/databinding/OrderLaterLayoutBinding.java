/*
 * Declares the typed entry point for the order_later_layout resource, holding final references to
 * its fourteen named child views. These cover the ASAP and scheduled-order rows with their tick
 * and clock images, the date and time spinners, two preparation-time messages and a divider.
 * Callers get an instance only through the static inflate and bind methods. Each overload without
 * a component fills in DataBindingUtil.getDefaultComponent() and forwards, ending in
 * inflateInternal or ViewDataBinding.bind with R.layout.order_later_layout, which builds the
 * concrete subclass. The fields are set once in the constructor and never change afterwards.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

/**
 * The layout declares no variables, so callers only read the view fields. Ticks, texts and spinner
 * contents must be set on those views directly.
 */
public abstract class OrderLaterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout asapLayout;

  @NonNull
  public final ImageView ivAsapTick;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivScheduleOrderTick;

  @NonNull
  public final LinearLayout llFutureOrder;

  /**
   * The divider is typed as a plain View, so only View methods such as setVisibility are available
   * without a cast.
   */
  @NonNull
  public final View orderLaterDottedDivider;

  @NonNull
  public final LinearLayout orderLaterLayout;

  @NonNull
  public final LinearLayout scheduleOrderLayout;

  /**
   * Neither spinner receives an adapter here. Whoever inflates the layout must supply one before
   * the spinners show any entries.
   */
  @NonNull
  public final Spinner spFutureDate;

  @NonNull
  public final Spinner spFutureTime;

  @NonNull
  public final TextView tvAsap;

  @NonNull
  public final TextView tvAsapMinimumPreparationTimeMessage;

  @NonNull
  public final TextView tvOrderLaterMinimumPreparationTimeRequiredMessage;

  @NonNull
  public final TextView txtScheduledTime;

  /**
   * The view parameters arrive in the order the subclass casts its mapped array, slots 1 through
   * 14. Reordering them here without changing the subclass would put views into the wrong fields,
   * and the casts would throw where the types differ.
   */
  protected OrderLaterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout asapLayout, ImageView ivAsapTick, ImageView ivClock, ImageView ivScheduleOrderTick, LinearLayout llFutureOrder, View orderLaterDottedDivider, LinearLayout orderLaterLayout, LinearLayout scheduleOrderLayout, Spinner spFutureDate, Spinner spFutureTime, TextView tvAsap, TextView tvAsapMinimumPreparationTimeMessage, TextView tvOrderLaterMinimumPreparationTimeRequiredMessage, TextView txtScheduledTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asapLayout = asapLayout;
    this.ivAsapTick = ivAsapTick;
    this.ivClock = ivClock;
    this.ivScheduleOrderTick = ivScheduleOrderTick;
    this.llFutureOrder = llFutureOrder;
    this.orderLaterDottedDivider = orderLaterDottedDivider;
    this.orderLaterLayout = orderLaterLayout;
    this.scheduleOrderLayout = scheduleOrderLayout;
    this.spFutureDate = spFutureDate;
    this.spFutureTime = spFutureTime;
    this.tvAsap = tvAsap;
    this.tvAsapMinimumPreparationTimeMessage = tvAsapMinimumPreparationTimeMessage;
    this.tvOrderLaterMinimumPreparationTimeRequiredMessage = tvOrderLaterMinimumPreparationTimeRequiredMessage;
    this.txtScheduledTime = txtScheduledTime;
  }

  /**
   * With attachToRoot true, the new tree is added to root. With false, root only lends layout
   * parameters to the inflated root.
   */
  @NonNull
  public static OrderLaterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.order_later_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static OrderLaterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding is created. The type argument only fixes the
    // declared return type.
    return ViewDataBinding.<OrderLaterLayoutBinding>inflateInternal(inflater, R.layout.order_later_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OrderLaterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.order_later_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static OrderLaterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attachment, so the root view is returned detached. Its layout
    // attributes are not resolved against any parent until it is added to one.
    return ViewDataBinding.<OrderLaterLayoutBinding>inflateInternal(inflater, R.layout.order_later_layout, null, false, component);
  }

  /**
   * Use this for a view already inflated from order_later_layout. The view must be that layout's
   * root so its children can be mapped.
   */
  public static OrderLaterLayoutBinding bind(@NonNull View view) {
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
  public static OrderLaterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind returns a general binding, so the result is cast to this type.
    return (OrderLaterLayoutBinding)bind(component, view, R.layout.order_later_layout);
  }
}
