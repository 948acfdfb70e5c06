/*
 * Declares the binding for the order-loyalty-history layout, exposing a ConstraintLayout, six
 * TextViews and the binding of an included toolbar as final fields set once by the protected
 * constructor. Static factories inflate R.layout.fragment_order_loyalty_history or bind to a view
 * of it. Overloads without a component supply DataBindingUtil.getDefaultComponent() and forward to
 * those that take the component as Object, which call ViewDataBinding.inflateInternal or bind. The
 * library picks the subclass instance to return from the layout id, and that instance supplies the
 * views to the constructor.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class FragmentOrderLoyaltyHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCredit;

  /**
   * A binding for the included toolbar layout rather than a view; its views sit behind its own
   * fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvBusinessAddress;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvCreditValue;

  @NonNull
  public final TextView tvPointsActionDate;

  @NonNull
  public final TextView tvPointsActionLabel;

  @NonNull
  public final TextView tvPointsValue;

  /**
   * Parameters after _localFieldCount follow the field order and each is stored as given. Six
   * share the TextView type, so swapping two still compiles but wires the wrong field.
   */
  protected FragmentOrderLoyaltyHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clCredit, ToolbarBinding toolbar, TextView tvBusinessAddress, TextView tvBusinessName, TextView tvCreditValue, TextView tvPointsActionDate, TextView tvPointsActionLabel, TextView tvPointsValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCredit = clCredit;
    this.toolbar = toolbar;
    this.tvBusinessAddress = tvBusinessAddress;
    this.tvBusinessName = tvBusinessName;
    this.tvCreditValue = tvCreditValue;
    this.tvPointsActionDate = tvPointsActionDate;
    this.tvPointsActionLabel = tvPointsActionLabel;
    this.tvPointsValue = tvPointsValue;
  }

  @NonNull
  public static FragmentOrderLoyaltyHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_order_loyalty_history, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentOrderLoyaltyHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument casts whatever binding the library builds for this layout id.
    return ViewDataBinding.<FragmentOrderLoyaltyHistoryBinding>inflateInternal(inflater, R.layout.fragment_order_loyalty_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderLoyaltyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params from a container are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_order_loyalty_history, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentOrderLoyaltyHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Fixed null parent and attachToRoot false, so the caller adds getRoot() to a container.
    return ViewDataBinding.<FragmentOrderLoyaltyHistoryBinding>inflateInternal(inflater, R.layout.fragment_order_loyalty_history, null, false, component);
  }

  public static FragmentOrderLoyaltyHistoryBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, with the default component.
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
  public static FragmentOrderLoyaltyHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to have been inflated from this layout.
    return (FragmentOrderLoyaltyHistoryBinding)bind(component, view, R.layout.fragment_order_loyalty_history);
  }
}
