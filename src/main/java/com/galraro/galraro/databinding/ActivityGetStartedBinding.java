/*
 * Exposes the get-started screen layout: a continue Button, a navigation ConstraintLayout, back
 * and close ImageViews, a ViewPager2 and a TabLayout, plus a GetStartedViewModel variable.
 * Subclasses pass the view references through the constructor and implement setViewModel, which
 * stores the value in mViewModel. getViewModel only reads that field back. The static inflate and
 * bind overloads produce the concrete instance for activity_get_started, filling in the default
 * component when none is given.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galraro.MaryBrowns.R;
import com.galraro.galraroK.ui.welcome.GetStartedViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityGetStartedBinding extends ViewDataBinding {
  /**
   * Named Continue to match its id; the implementation drives its enabled state from the view
   * model.
   */
  @NonNull
  public final Button Continue;

  @NonNull
  public final ConstraintLayout clNavigation;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @Bindable
  protected GetStartedViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass will watch; the views
   * arrive already cast from the mapped layout.
   */
  protected ActivityGetStartedBinding(Object _bindingComponent, View _root, int _localFieldCount, Button Continue, ConstraintLayout clNavigation, ImageView ivBackArrow, ImageView ivClose, ViewPager2 pager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Continue = Continue;
    this.clNavigation = clNavigation;
    this.ivBackArrow = ivBackArrow;
    this.ivClose = ivClose;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  /**
   * Implementations store the value in mViewModel and request a rebind; null is accepted and
   * leaves the bound views with their fallback values.
   */
  public abstract void setViewModel(@Nullable GetStartedViewModel viewModel);

  @Nullable
  public GetStartedViewModel getViewModel() {
    // Null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityGetStartedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the current default component; root may be null only when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_get_started, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGetStartedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGetStartedBinding>inflateInternal(inflater, R.layout.activity_get_started, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGetStartedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the current default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_get_started, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGetStartedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityGetStartedBinding>inflateInternal(inflater, R.layout.activity_get_started, null, false, component);
  }

  public static ActivityGetStartedBinding bind(@NonNull View view) {
    // Binds an existing view of this layout using the current default component.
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
  public static ActivityGetStartedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_get_started.
    return (ActivityGetStartedBinding)bind(component, view, R.layout.activity_get_started);
  }
}
