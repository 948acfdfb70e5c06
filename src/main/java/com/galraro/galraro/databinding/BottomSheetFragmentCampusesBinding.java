/*
 * Gives typed access to the bottom_sheet_fragment_campuses layout's close icon and campus
 * RecyclerView. A caller obtains it by inflating the layout through an inflate overload or by
 * wrapping an existing view with bind. The component-free overloads pass DataBindingUtil's default
 * component to the overloads taking one, and those give the layout id to ViewDataBinding. The
 * concrete binding it returns has both fields set by its constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;

public abstract class BottomSheetFragmentCampusesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * The list view is exposed as is; no adapter is set on it in this class.
   */
  @NonNull
  public final RecyclerView rvCampusList;

  /**
   * Subclasses pass the close icon and list found in the inflated tree; _localFieldCount goes to
   * ViewDataBinding.
   */
  protected BottomSheetFragmentCampusesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, RecyclerView rvCampusList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvCampusList = rvCampusList;
  }

  @NonNull
  public static BottomSheetFragmentCampusesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; attachToRoot true attaches the result to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_fragment_campuses, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BottomSheetFragmentCampusesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetFragmentCampusesBinding>inflateInternal(inflater, R.layout.bottom_sheet_fragment_campuses, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetFragmentCampusesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_fragment_campuses, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BottomSheetFragmentCampusesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetFragmentCampusesBinding>inflateInternal(inflater, R.layout.bottom_sheet_fragment_campuses, null, false, component);
  }

  public static BottomSheetFragmentCampusesBinding bind(@NonNull View view) {
    // Use on a view already inflated from bottom_sheet_fragment_campuses.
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
  public static BottomSheetFragmentCampusesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is from bottom_sheet_fragment_campuses, the layout id passed here.
    return (BottomSheetFragmentCampusesBinding)bind(component, view, R.layout.bottom_sheet_fragment_campuses);
  }
}
