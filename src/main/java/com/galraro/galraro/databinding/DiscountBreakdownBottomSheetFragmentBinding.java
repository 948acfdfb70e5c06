/*
 * Provides typed access to the discount-breakdown bottom sheet layout through three final fields:
 * a close button, the breakdown RecyclerView and the total-discount text. A subclass supplies the
 * views to the constructor once, so they stay fixed for the binding's lifetime. Each static
 * inflate or bind overload without a component fetches DataBindingUtil's default component and
 * forwards to the form that takes one. That form passes this layout's resource id to
 * ViewDataBinding to inflate the layout or check an existing view against it.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;

/**
 * Callers reach the sheet's views through these fields instead of searching the tree.
 */
public abstract class DiscountBreakdownBottomSheetFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCloseDiscountBottomView;

  /**
   * Only the RecyclerView instance is held here; nothing in this class sets its adapter.
   */
  @NonNull
  public final RecyclerView rvCreditBreakdown;

  @NonNull
  public final TextView tvTotalDiscountValue;

  /**
   * Button, RecyclerView and TextView are distinct types, so a subclass passing them out of order
   * fails to compile rather than mixing up the fields.
   */
  protected DiscountBreakdownBottomSheetFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCloseDiscountBottomView, RecyclerView rvCreditBreakdown, TextView tvTotalDiscountValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseDiscountBottomView = btnCloseDiscountBottomView;
    this.rvCreditBreakdown = rvCreditBreakdown;
    this.tvTotalDiscountValue = tvTotalDiscountValue;
  }

  @NonNull
  public static DiscountBreakdownBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Routes through the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.discount_breakdown_bottom_sheet_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DiscountBreakdownBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the sheet's view is added to root or only takes layout
    // parameters from it.
    return ViewDataBinding.<DiscountBreakdownBottomSheetFragmentBinding>inflateInternal(inflater, R.layout.discount_breakdown_bottom_sheet_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DiscountBreakdownBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults the component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.discount_breakdown_bottom_sheet_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DiscountBreakdownBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // null and false leave the view detached; the caller must place it, for example in the bottom
    // sheet's container.
    return ViewDataBinding.<DiscountBreakdownBottomSheetFragmentBinding>inflateInternal(inflater, R.layout.discount_breakdown_bottom_sheet_fragment, null, false, component);
  }

  public static DiscountBreakdownBottomSheetFragmentBinding bind(@NonNull View view) {
    // Uses the default component for the bind below.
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
  public static DiscountBreakdownBottomSheetFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from this layout.
    return (DiscountBreakdownBottomSheetFragmentBinding)bind(component, view, R.layout.discount_breakdown_bottom_sheet_fragment);
  }
}
