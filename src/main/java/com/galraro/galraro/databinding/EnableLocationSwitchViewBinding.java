/*
 * Binds the enable_location_switch_view layout and exposes four of its views: a CardView, a close
 * ImageView, a SwitchCompat and a message TextView. Overloads without a component use
 * DataBindingUtil's default and forward to the versions that pass
 * R.layout.enable_location_switch_view to ViewDataBinding. That call builds the concrete binding.
 * The abstract constructor stores the four views the subclass maps, so callers reach them directly
 * instead of calling findViewById.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class EnableLocationSwitchViewBinding extends ViewDataBinding {
  /**
   * Set once. EnableLocationSwitchViewBindingImpl maps R.id.card_view_enable_location_message to
   * slot 1 and passes that slot here.
   */
  @NonNull
  public final CardView cardViewEnableLocationMessage;

  /**
   * Taken from slot 1 after the card, through R.id.iv_enable_location_icon_close.
   */
  @NonNull
  public final ImageView ivEnableLocationIconClose;

  /**
   * Mapped from R.id.switch_enable_location at slot 3.
   */
  @NonNull
  public final SwitchCompat switchEnableLocation;

  /**
   * Mapped from R.id.tv_enable_location_message at slot 4.
   */
  @NonNull
  public final TextView tvEnableLocationMessage;

  /**
   * The view parameters follow the same order as slots 1 to 4 in the subclass. _localFieldCount is
   * 0 because nothing is observed.
   */
  protected EnableLocationSwitchViewBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardViewEnableLocationMessage, ImageView ivEnableLocationIconClose, SwitchCompat switchEnableLocation, TextView tvEnableLocationMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewEnableLocationMessage = cardViewEnableLocationMessage;
    this.ivEnableLocationIconClose = ivEnableLocationIconClose;
    this.switchEnableLocation = switchEnableLocation;
    this.tvEnableLocationMessage = tvEnableLocationMessage;
  }

  @NonNull
  public static EnableLocationSwitchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.enable_location_switch_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static EnableLocationSwitchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated view to root as part of inflation.
    return ViewDataBinding.<EnableLocationSwitchViewBinding>inflateInternal(inflater, R.layout.enable_location_switch_view, root, attachToRoot, component);
  }

  @NonNull
  public static EnableLocationSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The view has no parent, so its layout_ attributes are unresolved until a caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.enable_location_switch_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static EnableLocationSwitchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<EnableLocationSwitchViewBinding>inflateInternal(inflater, R.layout.enable_location_switch_view, null, false, component);
  }

  public static EnableLocationSwitchViewBinding bind(@NonNull View view) {
    // Binds a tree that already exists and creates no views.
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
  public static EnableLocationSwitchViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the concrete binding, and the result is cast to this type.
    return (EnableLocationSwitchViewBinding)bind(component, view, R.layout.enable_location_switch_view);
  }
}
