/*
 * Holds typed references to the views of the account_item_cell layout and inflates that layout.
 * The subclass constructor fills each public final field exactly once. The three-argument inflate
 * passes DataBindingUtil's default component to the four-argument form, which calls
 * ViewDataBinding.inflateInternal with the layout id. Callers then read the fields directly to set
 * the cell's text and icons.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class AccountItemCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountItemCreditText;

  @NonNull
  public final View accountItemDividerLine;

  @NonNull
  public final ImageView accountItemIcon;

  /**
   * Badge image drawn over the account icon, inside accountItemIconLayout.
   */
  @NonNull
  public final ImageView accountItemIconExpiryBadge;

  @NonNull
  public final ConstraintLayout accountItemIconLayout;

  @NonNull
  public final ImageView accountItemNextIcon;

  @NonNull
  public final TextView accountItemTitleText;

  /**
   * Root layout of the cell; the subclass takes it from binding slot 0.
   */
  @NonNull
  public final RelativeLayout rlAccountListItemCell;

  /**
   * _localFieldCount is forwarded unchanged. The subclass passes 0 because it observes nothing.
   */
  protected AccountItemCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountItemCreditText, View accountItemDividerLine, ImageView accountItemIcon,
      ImageView accountItemIconExpiryBadge, ConstraintLayout accountItemIconLayout,
      ImageView accountItemNextIcon, TextView accountItemTitleText,
      RelativeLayout rlAccountListItemCell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountItemCreditText = accountItemCreditText;
    this.accountItemDividerLine = accountItemDividerLine;
    this.accountItemIcon = accountItemIcon;
    this.accountItemIconExpiryBadge = accountItemIconExpiryBadge;
    this.accountItemIconLayout = accountItemIconLayout;
    this.accountItemNextIcon = accountItemNextIcon;
    this.accountItemTitleText = accountItemTitleText;
    this.rlAccountListItemCell = rlAccountListItemCell;
  }

  /**
   * As with LayoutInflater, attachToRoot set to true adds the inflated view to root.
   */
  @NonNull
  public static AccountItemCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit binding component instead of the default one.
   */
  @NonNull
  @Deprecated
  public static AccountItemCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountItemCellBinding>inflateInternal(inflater, R.layout.account_item_cell, root, attachToRoot, component);
  }
}
