/*
 * Gives typed access to the views of the password complexity layout, together with static entry
 * points that either inflate that layout resource or attach to a view that is already inflated.
 * Each overload without a component reads the default component from DataBindingUtil and passes it
 * to the overload that takes an Object. So every inflate path ends in inflateInternal, and every
 * bind path ends in the base bind call, all with the same layout id. The only state kept is the
 * seven final view references, which a subclass fills once through the protected constructor.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

/**
 * Abstract so that a concrete subclass can map the inflated views and pass them up. Because every
 * field is final and set in the constructor, callers can keep these references for as long as they
 * keep the binding.
 */
public abstract class PasswordComplexityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView capitalLetterIcon;

  @NonNull
  public final ImageView eightCharIcon;

  @NonNull
  public final ImageView lowerLetterIcon;

  @NonNull
  public final ImageView oneNumberIcon;

  /**
   * The concrete subclass fills this from slot 0 of its view array, so it is the layout's root
   * view, not a nested container.
   */
  @NonNull
  public final LinearLayout passwordComplexityLayout;

  @NonNull
  public final ImageView specialSymbolIcon;

  @NonNull
  public final TextView tvCapitalLetter;

  /**
   * The view arguments must follow the field order exactly, because the subclass passes array
   * slots in this order. _localFieldCount tells the base class how many observed fields to track,
   * and the subclass passes zero.
   */
  protected PasswordComplexityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView capitalLetterIcon, ImageView eightCharIcon, ImageView lowerLetterIcon, ImageView oneNumberIcon, LinearLayout passwordComplexityLayout, ImageView specialSymbolIcon, TextView tvCapitalLetter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.capitalLetterIcon = capitalLetterIcon;
    this.eightCharIcon = eightCharIcon;
    this.lowerLetterIcon = lowerLetterIcon;
    this.oneNumberIcon = oneNumberIcon;
    this.passwordComplexityLayout = passwordComplexityLayout;
    this.specialSymbolIcon = specialSymbolIcon;
    this.tvCapitalLetter = tvCapitalLetter;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root. Otherwise root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static PasswordComplexityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.password_complexity_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PasswordComplexityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component may be null, in which case no custom binding component is used. The generic
    // type argument avoids a cast at the call site.
    return ViewDataBinding.<PasswordComplexityLayoutBinding>inflateInternal(inflater, R.layout.password_complexity_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy.
   */
  @NonNull
  public static PasswordComplexityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.password_complexity_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PasswordComplexityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root element's layout attributes are
    // not resolved against any parent here.
    return ViewDataBinding.<PasswordComplexityLayoutBinding>inflateInternal(inflater, R.layout.password_complexity_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated password_complexity_layout, because bind looks the
   * binding up by this layout id.
   */
  public static PasswordComplexityLayoutBinding bind(@NonNull View view) {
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
  public static PasswordComplexityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the layout id resolves to a binding of this type, which the id
    // fixed in this call guarantees.
    return (PasswordComplexityLayoutBinding)bind(component, view, R.layout.password_complexity_layout);
  }
}
