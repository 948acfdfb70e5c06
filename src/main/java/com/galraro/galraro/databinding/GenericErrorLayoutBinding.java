/*
 * Gives typed access to the three views of generic_error_layout: a CardView, an ImageView and a
 * TextView. The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). GenericErrorLayoutBindingImpl supplies the views, and
 * FragmentVerificationCodeBinding holds an instance of this type for its included error card.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class GenericErrorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvGenericError;

  @NonNull
  public final ImageView ivGenericError;

  @NonNull
  public final TextView tvGenericErrorText;

  /**
   * The fields are final and set once here. GenericErrorLayoutBindingImpl passes a local field
   * count of 0 because nothing in this layout is observed.
   */
  protected GenericErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvGenericError, ImageView ivGenericError, TextView tvGenericErrorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvGenericError = cvGenericError;
    this.ivGenericError = ivGenericError;
    this.tvGenericErrorText = tvGenericErrorText;
  }

  @NonNull
  public static GenericErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.generic_error_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static GenericErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With a null root, the root
    // layout parameters are not resolved against a parent.
    return ViewDataBinding.<GenericErrorLayoutBinding>inflateInternal(inflater, R.layout.generic_error_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GenericErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the overload below that passes a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.generic_error_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static GenericErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GenericErrorLayoutBinding>inflateInternal(inflater, R.layout.generic_error_layout, null, false, component);
  }

  public static GenericErrorLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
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
  public static GenericErrorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by this layout's id. The cast expects a view inflated
    // from generic_error_layout.
    return (GenericErrorLayoutBinding)bind(component, view, R.layout.generic_error_layout);
  }
}
