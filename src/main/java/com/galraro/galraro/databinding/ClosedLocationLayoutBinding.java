/*
 * Exposes the three views of closed_location_layout (a card, a clock image and a text view) as
 * final fields, plus static factories that either inflate that layout or bind an existing view
 * tree. Every factory ends in a ViewDataBinding call keyed by R.layout.closed_location_layout.
 * Overloads without a component argument substitute DataBindingUtil's default component. The
 * subclass locates the views and supplies them to the protected constructor.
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

public abstract class ClosedLocationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvClosedLocation;

  @NonNull
  public final ImageView ivClosedLocationClock;

  @NonNull
  public final TextView tvClosedLocationText;

  /**
   * The card, image and text view arrive already cast by the subclass. The local field count it
   * passes is 0, because nothing in this layout is observed.
   */
  protected ClosedLocationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvClosedLocation, ImageView ivClosedLocationClock, TextView tvClosedLocationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvClosedLocation = cvClosedLocation;
    this.ivClosedLocationClock = ivClosedLocationClock;
    this.tvClosedLocationText = tvClosedLocationText;
  }

  /**
   * root may be null. When it is not null, it supplies layout parameters whether or not
   * attachToRoot adds the view to it.
   */
  @NonNull
  public static ClosedLocationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.closed_location_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ClosedLocationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The returned binding's type comes from the layout id, so this call yields the implementation
    // of this class.
    return ViewDataBinding.<ClosedLocationLayoutBinding>inflateInternal(inflater, R.layout.closed_location_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, which is the same as passing null and false
   * to the four-argument overload.
   */
  @NonNull
  public static ClosedLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.closed_location_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ClosedLocationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ClosedLocationLayoutBinding>inflateInternal(inflater, R.layout.closed_location_layout, null, false, component);
  }

  /**
   * Use this for a view already inflated from closed_location_layout. No new views are created.
   */
  public static ClosedLocationLayoutBinding bind(@NonNull View view) {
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
  public static ClosedLocationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this class's implementation in the base lookup.
    return (ClosedLocationLayoutBinding)bind(component, view, R.layout.closed_location_layout);
  }
}
