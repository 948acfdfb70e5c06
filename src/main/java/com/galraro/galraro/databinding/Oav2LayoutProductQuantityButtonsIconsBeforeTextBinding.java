/*
 * Gives typed access to the six views of the
 * oav2_layout_product_quantity_buttons_icons_before_text layout: edit, minus, plus, delete and
 * favourite icons and the txtqty quantity text. The protected constructor stores each view in a
 * final field, taking them from the concrete subclass, which maps them from the inflated tree.
 * Every inflate overload reaches ViewDataBinding.inflateInternal and every bind overload reaches
 * ViewDataBinding.bind with this layout's resource id. They use
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class Oav2LayoutProductQuantityButtonsIconsBeforeTextBinding extends ViewDataBinding {
  /**
   * Although named as a button, btnEditProduct is an ImageView, as are btnMinus and btnPlus. No
   * click listener is attached in this class, so the caller wires them.
   */
  @NonNull
  public final ImageView btnEditProduct;

  @NonNull
  public final ImageView btnMinus;

  @NonNull
  public final ImageView btnPlus;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final ImageView imgFav;

  /**
   * txtqty is only a TextView reference, and the quantity it shows is whatever the caller sets,
   * since nothing here keeps it in step with the minus and plus icons.
   */
  @NonNull
  public final TextView txtqty;

  /**
   * Views must be passed in field order, matching the subclass casts of slots 1 to 6.
   */
  protected Oav2LayoutProductQuantityButtonsIconsBeforeTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnEditProduct, ImageView btnMinus, ImageView btnPlus, ImageView imgDel, ImageView imgFav, TextView txtqty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditProduct = btnEditProduct;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.imgDel = imgDel;
    this.imgFav = imgFav;
    this.txtqty = txtqty;
  }

  @NonNull
  public static Oav2LayoutProductQuantityButtonsIconsBeforeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless the app set one on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.oav2_layout_product_quantity_buttons_icons_before_text, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static Oav2LayoutProductQuantityButtonsIconsBeforeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout parameters but the caller adds the view.
    return ViewDataBinding.<Oav2LayoutProductQuantityButtonsIconsBeforeTextBinding>inflateInternal(inflater, R.layout.oav2_layout_product_quantity_buttons_icons_before_text, root, attachToRoot, component);
  }

  @NonNull
  public static Oav2LayoutProductQuantityButtonsIconsBeforeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.oav2_layout_product_quantity_buttons_icons_before_text, null, false, component)
   */
  @NonNull
  @Deprecated
  public static Oav2LayoutProductQuantityButtonsIconsBeforeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given at all, so no layout parameters are taken from a container.
    return ViewDataBinding.<Oav2LayoutProductQuantityButtonsIconsBeforeTextBinding>inflateInternal(inflater, R.layout.oav2_layout_product_quantity_buttons_icons_before_text, null, false, component);
  }

  public static Oav2LayoutProductQuantityButtonsIconsBeforeTextBinding bind(@NonNull View view) {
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
  public static Oav2LayoutProductQuantityButtonsIconsBeforeTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the runtime builds, and the cast narrows the
    // general ViewDataBinding it returns.
    return (Oav2LayoutProductQuantityButtonsIconsBeforeTextBinding)bind(component, view, R.layout.oav2_layout_product_quantity_buttons_icons_before_text);
  }
}
