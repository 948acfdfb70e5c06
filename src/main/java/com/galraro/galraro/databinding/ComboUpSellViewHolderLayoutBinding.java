/*
 * Holds typed references to the button, plain View, title group and two text views of the combo
 * up-sell view holder layout, set once by the protected constructor. Three-argument inflate adds
 * DataBindingUtil's default component. It then defers to the four-argument overload, which
 * inflates R.layout.combo_up_sell_view_holder_layout through ViewDataBinding and returns the
 * concrete subclass.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

@SuppressWarnings("unchecked")
public abstract class ComboUpSellViewHolderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnViewCombos;

  /**
   * Typed as plain View, so only generic View calls apply to it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView txtNumberOfCombosAvailable;

  @NonNull
  public final TextView txtheader;

  /**
   * Calls the ViewDataBinding constructor first, then stores each view argument in the field of
   * the same name, so a subclass must pass them in this order.
   */
  protected ComboUpSellViewHolderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnViewCombos, View divider, ConstraintLayout titleLayout,
      TextView txtNumberOfCombosAvailable, TextView txtheader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewCombos = btnViewCombos;
    this.divider = divider;
    this.titleLayout = titleLayout;
    this.txtNumberOfCombosAvailable = txtNumberOfCombosAvailable;
    this.txtheader = txtheader;
  }

  /**
   * A null root with attachToRoot false returns a detached view that the caller can add later.
   */
  @NonNull
  public static ComboUpSellViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that both paths reach; component may be null, and the result comes back
   * typed as this class.
   */
  @NonNull
  @Deprecated
  public static ComboUpSellViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComboUpSellViewHolderLayoutBinding>inflateInternal(inflater, R.layout.combo_up_sell_view_holder_layout, root, attachToRoot, component);
  }
}
