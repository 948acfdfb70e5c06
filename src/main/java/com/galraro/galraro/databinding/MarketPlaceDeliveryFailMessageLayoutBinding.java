/*
 * Typed access to the views of the market_place_delivery_fail_message_layout resource: a card, an
 * info image and a text view, each held in a final field set once by the constructor. Callers
 * obtain an instance through the static inflate or bind methods. These always pass that layout id
 * to the ViewDataBinding base class and cast its result back to this type. The overloads without a
 * component argument add DataBindingUtil's default component and delegate to the overloads that
 * take one, so every path ends in inflateInternal or the base bind.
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

public abstract class MarketPlaceDeliveryFailMessageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvMarketplaceFail;

  @NonNull
  public final ImageView ivMarketPlaceFailInfo;

  @NonNull
  public final TextView tvOrderSettingFailText;

  /**
   * Only subclasses call this. They pass the views already cast from their binding array, and
   * _localFieldCount goes straight to the base class.
   */
  protected MarketPlaceDeliveryFailMessageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvMarketplaceFail, ImageView ivMarketPlaceFailInfo, TextView tvOrderSettingFailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMarketplaceFail = cvMarketplaceFail;
    this.ivMarketPlaceFailInfo = ivMarketPlaceFailInfo;
    this.tvOrderSettingFailText = tvOrderSettingFailText;
  }

  /**
   * Passes attachToRoot through unchanged, so with true the inflated layout is added to root. The
   * default component fills the argument the caller left out.
   */
  @NonNull
  public static MarketPlaceDeliveryFailMessageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.market_place_delivery_fail_message_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static MarketPlaceDeliveryFailMessageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MarketPlaceDeliveryFailMessageLayoutBinding>inflateInternal(inflater, R.layout.market_place_delivery_fail_message_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, which leaves the caller to add getRoot() to a
   * view tree.
   */
  @NonNull
  public static MarketPlaceDeliveryFailMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.market_place_delivery_fail_message_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static MarketPlaceDeliveryFailMessageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MarketPlaceDeliveryFailMessageLayoutBinding>inflateInternal(inflater, R.layout.market_place_delivery_fail_message_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one. Unlike the
   * inflate methods, the result is not marked non-null.
   */
  public static MarketPlaceDeliveryFailMessageLayoutBinding bind(@NonNull View view) {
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
  public static MarketPlaceDeliveryFailMessageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding belongs to the view, and its result is cast
    // back to this type.
    return (MarketPlaceDeliveryFailMessageLayoutBinding)bind(component, view, R.layout.market_place_delivery_fail_message_layout);
  }
}
