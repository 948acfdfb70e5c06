/*
 * Declares the typed entry point for order_setting_fail_message_layout, giving typed access to a
 * CardView, an info ImageView and a TextView for a failure message. Callers obtain an instance
 * through the static inflate or bind methods. Overloads lacking a component substitute
 * DataBindingUtil.getDefaultComponent(). The final step, inflateInternal or ViewDataBinding.bind
 * with the layout id, creates the concrete subclass. The layout has no variables, so message text
 * and visibility must be set on the exposed views directly.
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

public abstract class OrderSettingFailMessageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvOrderSettingFail;

  @NonNull
  public final ImageView ivOrderSettingFailInfo;

  @NonNull
  public final TextView tvOrderSettingFailText;

  /**
   * The order of the view parameters matches slots 1 to 3 in the subclass's cast list. The three
   * fields are final and are set only here.
   */
  protected OrderSettingFailMessageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvOrderSettingFail, ImageView ivOrderSettingFailInfo, TextView tvOrderSettingFailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvOrderSettingFail = cvOrderSettingFail;
    this.ivOrderSettingFailInfo = ivOrderSettingFailInfo;
    this.tvOrderSettingFailText = tvOrderSettingFailText;
  }

  /**
   * With attachToRoot true, the tree is added to root. With false, root is used only for layout
   * parameters.
   */
  @NonNull
  public static OrderSettingFailMessageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.order_setting_fail_message_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static OrderSettingFailMessageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding is produced. The type argument only shapes the
    // return type.
    return ViewDataBinding.<OrderSettingFailMessageLayoutBinding>inflateInternal(inflater, R.layout.order_setting_fail_message_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OrderSettingFailMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.order_setting_fail_message_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static OrderSettingFailMessageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflation is detached with no parent, so root-level layout attributes have no parent to
    // resolve against.
    return ViewDataBinding.<OrderSettingFailMessageLayoutBinding>inflateInternal(inflater, R.layout.order_setting_fail_message_layout, null, false, component);
  }

  /**
   * Use this for an already inflated root of this layout. The default component is supplied before
   * delegating.
   */
  public static OrderSettingFailMessageLayoutBinding bind(@NonNull View view) {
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
  public static OrderSettingFailMessageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the general binding type, so a cast is required.
    return (OrderSettingFailMessageLayoutBinding)bind(component, view, R.layout.order_setting_fail_message_layout);
  }
}
