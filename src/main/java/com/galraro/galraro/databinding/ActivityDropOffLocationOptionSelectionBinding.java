/*
 * Gives static entry points for the drop-off location option layout, which exposes no views and no
 * variables. Overloads without a component fetch DataBindingUtil's current default component and
 * delegate to the component-taking versions. Those call inflateInternal with this layout's
 * resource id. bind attaches to a view that was already inflated from the same layout.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class ActivityDropOffLocationOptionSelectionBinding extends ViewDataBinding {
  /**
   * Subclasses for this layout pass 0 as _localFieldCount, because there are no observables to
   * watch; the value is forwarded unchanged.
   */
  protected ActivityDropOffLocationOptionSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityDropOffLocationOptionSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Callers need no component of their own; whatever default component is currently set is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_drop_off_location_option_selection, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDropOffLocationOptionSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root, so root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<ActivityDropOffLocationOptionSelectionBinding>inflateInternal(inflater, R.layout.activity_drop_off_location_option_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDropOffLocationOptionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the layout's root element have no
    // parent to be resolved against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_drop_off_location_option_selection, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDropOffLocationOptionSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityDropOffLocationOptionSelectionBinding>inflateInternal(inflater, R.layout.activity_drop_off_location_option_selection, null, false, component);
  }

  public static ActivityDropOffLocationOptionSelectionBinding bind(@NonNull View view) {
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
  public static ActivityDropOffLocationOptionSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_drop_off_location_option_selection; the
    // layout id tells the library which binding class to build.
    return (ActivityDropOffLocationOptionSelectionBinding)bind(component, view, R.layout.activity_drop_off_location_option_selection);
  }
}
