/*
 * Gives typed access to the title and subtitle TextViews of the activity_no_loctaion layout,
 * keeping the layout's name as spelled. All inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id. The overloads
 * without a component argument first fetch DataBindingUtil.getDefaultComponent(). The two view
 * fields are final and are set once by the protected constructor.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class ActivityNoLoctaionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and gives the number of observable
   * slots the concrete binding will use.
   */
  protected ActivityNoLoctaionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityNoLoctaionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_no_loctaion, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNoLoctaionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate forms and bind use R.layout.activity_no_loctaion, so renaming the layout file
    // means changing every reference in this class.
    return ViewDataBinding.<ActivityNoLoctaionBinding>inflateInternal(inflater, R.layout.activity_no_loctaion, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoLoctaionBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the result is detached and must be added by the caller, for example
    // with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_no_loctaion, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNoLoctaionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Behaves like the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<ActivityNoLoctaionBinding>inflateInternal(inflater, R.layout.activity_no_loctaion, null, false, component);
  }

  public static ActivityNoLoctaionBinding bind(@NonNull View view) {
    // Use this for a view tree already inflated from this layout; the default component is fetched
    // on each call.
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
  public static ActivityNoLoctaionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_no_loctaion, so the returned binding is of
    // this type.
    return (ActivityNoLoctaionBinding)bind(component, view, R.layout.activity_no_loctaion);
  }
}
