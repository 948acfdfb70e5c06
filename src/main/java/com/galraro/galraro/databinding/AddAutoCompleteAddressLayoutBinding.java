/*
 * Gives typed, non-null handles to the views of the add_auto_complete_address_layout resource:
 * four TextInputEditText inputs, the TextInputLayout around streetName, a clear ImageView, a
 * LinearLayout row and a RecyclerView. An instance comes from one of two paths. inflate builds a
 * fresh view tree, and bind attaches to a tree that already exists. Each overload without a
 * component argument forwards to its partner with DataBindingUtil's default component. Every path
 * ends in a ViewDataBinding call keyed on the same layout id. The view fields are final and are
 * set once, in the constructor.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AddAutoCompleteAddressLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText appNum;

  @NonNull
  public final ImageView clearAddressIcon;

  @NonNull
  public final TextInputEditText instruction;

  @NonNull
  public final LinearLayout lyDeleteEditAddress;

  @NonNull
  public final TextInputEditText orderType;

  @NonNull
  public final RecyclerView placeRecyclerView;

  @NonNull
  public final TextInputEditText streetName;

  @NonNull
  public final TextInputLayout streetNameLayout;

  /**
   * Only a subclass calls this, and it passes views it has already found in the inflated tree.
   * _localFieldCount goes to ViewDataBinding, which sizes its observer slots from it.
   * AddAutoCompleteAddressLayoutBindingImpl passes 0 because nothing in this layout is observed.
   */
  protected AddAutoCompleteAddressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText appNum, ImageView clearAddressIcon, TextInputEditText instruction, LinearLayout lyDeleteEditAddress, TextInputEditText orderType, RecyclerView placeRecyclerView, TextInputEditText streetName, TextInputLayout streetNameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appNum = appNum;
    this.clearAddressIcon = clearAddressIcon;
    this.instruction = instruction;
    this.lyDeleteEditAddress = lyDeleteEditAddress;
    this.orderType = orderType;
    this.placeRecyclerView = placeRecyclerView;
    this.streetName = streetName;
    this.streetNameLayout = streetNameLayout;
  }

  @NonNull
  public static AddAutoCompleteAddressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns the component registered as the default, or null
    // when none was set. Either value reaches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.add_auto_complete_address_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AddAutoCompleteAddressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules. With true, the new tree is added to root.
    // With false, root only supplies layout parameters, and a null root drops the outer element's
    // layout attributes.
    return ViewDataBinding.<AddAutoCompleteAddressLayoutBinding>inflateInternal(inflater, R.layout.add_auto_complete_address_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddAutoCompleteAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned tree has no parent, so the caller must add the binding's root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.add_auto_complete_address_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AddAutoCompleteAddressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AddAutoCompleteAddressLayoutBinding>inflateInternal(inflater, R.layout.add_auto_complete_address_layout, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from add_auto_complete_address_layout, because the
   * base bind call resolves the binding by that layout id.
   */
  public static AddAutoCompleteAddressLayoutBinding bind(@NonNull View view) {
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
  public static AddAutoCompleteAddressLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base call returns a ViewDataBinding. This cast relies on that layout id resolving to a
    // subclass of this type.
    return (AddAutoCompleteAddressLayoutBinding)bind(component, view, R.layout.add_auto_complete_address_layout);
  }
}
