/*
 * Wraps the add_custom_tip_amount_fragment layout, exposing its save Button, amount EditText and
 * close ImageView as final typed fields. inflate creates a new tree and bind attaches to an
 * existing one. Overloads without a component supply DataBindingUtil's default and delegate. The
 * rest call ViewDataBinding with this layout's id, so every route produces a binding chosen by
 * that id.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class AddCustomTipAmountFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSaveAmount;

  @NonNull
  public final EditText etCustomizeAmount;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only a subclass calls this, passing views already found in the tree. _localFieldCount is
   * handed to ViewDataBinding, and AddCustomTipAmountFragmentBindingImpl passes 0 since nothing
   * here is observed.
   */
  protected AddCustomTipAmountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSaveAmount, EditText etCustomizeAmount, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveAmount = btnSaveAmount;
    this.etCustomizeAmount = etCustomizeAmount;
    this.ivClose = ivClose;
  }

  @NonNull
  public static AddCustomTipAmountFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.add_custom_tip_amount_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AddCustomTipAmountFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree becomes a child of root. If it is false, the tree
    // stays detached and root, when non-null, only provides layout parameters.
    return ViewDataBinding.<AddCustomTipAmountFragmentBinding>inflateInternal(inflater, R.layout.add_custom_tip_amount_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddCustomTipAmountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller is responsible for adding the root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.add_custom_tip_amount_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AddCustomTipAmountFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AddCustomTipAmountFragmentBinding>inflateInternal(inflater, R.layout.add_custom_tip_amount_fragment, null, false, component);
  }

  /**
   * view must come from add_custom_tip_amount_fragment, because the binding is resolved by that
   * layout id.
   */
  public static AddCustomTipAmountFragmentBinding bind(@NonNull View view) {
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
  public static AddCustomTipAmountFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if that layout id resolves to an AddCustomTipAmountFragmentBinding
    // subclass.
    return (AddCustomTipAmountFragmentBinding)bind(component, view, R.layout.add_custom_tip_amount_fragment);
  }
}
