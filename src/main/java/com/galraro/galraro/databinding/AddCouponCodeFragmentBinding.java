/*
 * Exposes the views of the add_coupon_code_fragment layout as final typed fields: an apply Button,
 * an EditText for the code, the TextInputLayout around it and a close ImageView. An instance comes
 * from inflate, for a new tree, or from bind, for a tree already inflated. The overloads without a
 * component fill in DataBindingUtil's default and delegate. The remaining overloads call
 * ViewDataBinding with this layout's id, and that id decides the concrete class returned.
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
import com.google.android.material.textfield.TextInputLayout;

public abstract class AddCouponCodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApplyCoupon;

  @NonNull
  public final EditText etCouponCode;

  @NonNull
  public final TextInputLayout inputCouponCode;

  @NonNull
  public final ImageView ivClose;

  /**
   * Called by a subclass with views it has already located in the tree. _localFieldCount goes to
   * ViewDataBinding, and AddCouponCodeFragmentBindingImpl passes 0 because this layout observes
   * nothing.
   */
  protected AddCouponCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnApplyCoupon, EditText etCouponCode, TextInputLayout inputCouponCode, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyCoupon = btnApplyCoupon;
    this.etCouponCode = etCouponCode;
    this.inputCouponCode = inputCouponCode;
    this.ivClose = ivClose;
  }

  @NonNull
  public static AddCouponCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.add_coupon_code_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AddCouponCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater. true attaches the new tree to root, while
    // false keeps it detached and uses root only for layout parameters.
    return ViewDataBinding.<AddCouponCodeFragmentBinding>inflateInternal(inflater, R.layout.add_coupon_code_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddCouponCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must place the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.add_coupon_code_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AddCouponCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AddCouponCodeFragmentBinding>inflateInternal(inflater, R.layout.add_coupon_code_fragment, null, false, component);
  }

  /**
   * view must be the root of a tree built from add_coupon_code_fragment, since the lookup is keyed
   * on that layout id.
   */
  public static AddCouponCodeFragmentBinding bind(@NonNull View view) {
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
  public static AddCouponCodeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on that layout id resolving to an AddCouponCodeFragmentBinding subclass.
    return (AddCouponCodeFragmentBinding)bind(component, view, R.layout.add_coupon_code_fragment);
  }
}
