/*
 * Exposes the seven views of the combo list item cell layout as final fields, including a nested
 * RecyclerView and a plain View. Instances come from inflate. The three-argument overload supplies
 * DataBindingUtil's default component, and the four-argument overload inflates
 * R.layout.combo_list_item_cell through ViewDataBinding and returns the concrete subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;

@SuppressWarnings("unchecked")
public abstract class ComboListItemCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPrice;

  @NonNull
  public final CardView comboCard;

  @NonNull
  public final ImageView comboImage;

  /**
   * This class sets neither an adapter nor a layout manager on the nested list, so the caller has
   * to supply both before it shows any items.
   */
  @NonNull
  public final RecyclerView comboItemStackView;

  /**
   * Typed as plain View, so only generic View calls apply to it.
   */
  @NonNull
  public final View separatorComboCell;

  @NonNull
  public final TextView tvComboLabel;

  @NonNull
  public final TextView tvComboLabel2;

  /**
   * Runs the ViewDataBinding constructor first, then fills each field from the argument at the
   * same position.
   */
  protected ComboListItemCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPrice, CardView comboCard, ImageView comboImage, RecyclerView comboItemStackView,
      View separatorComboCell, TextView tvComboLabel, TextView tvComboLabel2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrice = btnPrice;
    this.comboCard = comboCard;
    this.comboImage = comboImage;
    this.comboItemStackView = comboItemStackView;
    this.separatorComboCell = separatorComboCell;
    this.tvComboLabel = tvComboLabel;
    this.tvComboLabel2 = tvComboLabel2;
  }

  /**
   * A null root with attachToRoot false yields a detached cell that the caller can add later.
   */
  @NonNull
  public static ComboListItemCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that both paths reach, with inflateInternal returning the binding typed as
   * this class.
   */
  @NonNull
  @Deprecated
  public static ComboListItemCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComboListItemCellBinding>inflateInternal(inflater, R.layout.combo_list_item_cell, root, attachToRoot, component);
  }
}
