/*
 * Typed access to the views of the new_password_complexity_layout resource: four check images and
 * four text views, paired by the words One to Four in their names, each kept in a final field set
 * once by the constructor. Callers get an instance only through the static inflate and bind
 * methods. These pass R.layout.new_password_complexity_layout to the ViewDataBinding base class
 * and cast the result back to this type. Overloads without a component argument add
 * DataBindingUtil's default component and delegate to the ones that take it.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class NewPasswordComplexityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivComplexityFourCheck;

  @NonNull
  public final ImageView ivComplexityOneCheck;

  @NonNull
  public final ImageView ivComplexityThreeCheck;

  @NonNull
  public final ImageView ivComplexityTwoCheck;

  @NonNull
  public final TextView tvComplexityFour;

  @NonNull
  public final TextView tvComplexityOne;

  @NonNull
  public final TextView tvComplexityThree;

  @NonNull
  public final TextView tvComplexityTwo;

  /**
   * Only subclasses call this. Parameters arrive grouped by type, all four images and then all
   * four texts, and each group is ordered Four, One, Three, Two. A caller must keep that order,
   * which the compiler cannot check because each group shares a type.
   */
  protected NewPasswordComplexityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivComplexityFourCheck, ImageView ivComplexityOneCheck, ImageView ivComplexityThreeCheck, ImageView ivComplexityTwoCheck, TextView tvComplexityFour, TextView tvComplexityOne, TextView tvComplexityThree, TextView tvComplexityTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivComplexityFourCheck = ivComplexityFourCheck;
    this.ivComplexityOneCheck = ivComplexityOneCheck;
    this.ivComplexityThreeCheck = ivComplexityThreeCheck;
    this.ivComplexityTwoCheck = ivComplexityTwoCheck;
    this.tvComplexityFour = tvComplexityFour;
    this.tvComplexityOne = tvComplexityOne;
    this.tvComplexityThree = tvComplexityThree;
    this.tvComplexityTwo = tvComplexityTwo;
  }

  /**
   * attachToRoot passes through unchanged, so true adds the inflated layout to root. The default
   * component fills the argument the caller left out.
   */
  @NonNull
  public static NewPasswordComplexityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.new_password_complexity_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static NewPasswordComplexityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewPasswordComplexityLayoutBinding>inflateInternal(inflater, R.layout.new_password_complexity_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot() to a view tree
   * itself.
   */
  @NonNull
  public static NewPasswordComplexityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.new_password_complexity_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static NewPasswordComplexityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NewPasswordComplexityLayoutBinding>inflateInternal(inflater, R.layout.new_password_complexity_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout rather than creating a new one, using the
   * default component.
   */
  public static NewPasswordComplexityLayoutBinding bind(@NonNull View view) {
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
  public static NewPasswordComplexityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding belongs to the view, and the result is cast
    // back to this type.
    return (NewPasswordComplexityLayoutBinding)bind(component, view, R.layout.new_password_complexity_layout);
  }
}
