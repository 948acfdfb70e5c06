/*
 * Holds typed references to the five views of the combo-in-offer item cell layout, set once
 * through the protected constructor. Instances come from inflate. The three-argument form adds the
 * default binding component, and the four-argument form has ViewDataBinding inflate
 * R.layout.combo_in_offer_item_cell and return the concrete subclass.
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

@SuppressWarnings("unchecked")
public abstract class ComboInOfferItemCellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnIncart;

  @NonNull
  public final TextView comboBadge;

  /**
   * The card fills slot 0 in the subclass, so it is the layout's root and the view the binding is
   * rooted at.
   */
  @NonNull
  public final CardView comboCard;

  @NonNull
  public final ImageView comboImage;

  @NonNull
  public final TextView tvComboName;

  /**
   * Stores each view argument in its field after the superclass constructor runs, so a subclass
   * must supply the views in this order.
   */
  protected ComboInOfferItemCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnIncart, TextView comboBadge, CardView comboCard, ImageView comboImage,
      TextView tvComboName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnIncart = btnIncart;
    this.comboBadge = comboBadge;
    this.comboCard = comboCard;
    this.comboImage = comboImage;
    this.tvComboName = tvComboName;
  }

  /**
   * Passes DataBindingUtil's default component, possibly null, on to the four-argument overload.
   */
  @NonNull
  public static ComboInOfferItemCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates by resource id and returns the result typed as this class; component may be null.
   */
  @NonNull
  @Deprecated
  public static ComboInOfferItemCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComboInOfferItemCellBinding>inflateInternal(inflater, R.layout.combo_in_offer_item_cell, root, attachToRoot, component);
  }
}
