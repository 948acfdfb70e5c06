/*
 * Declares typed handles for the delivery address info layout: two nested bindings for included
 * layouts, two buttons, a back arrow, two containers, a floating edit button and a message text.
 * Subclasses pass every view in through the protected constructor. The static inflate methods
 * build an instance from the layout resource through inflateInternal of the data binding library.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.clans.fab.FloatingActionButton;
import com.galraro.MaryBrowns.R;

public abstract class FragmentAutoCompleteDeliveryAddressInfoBinding extends ViewDataBinding {
  /**
   * A binding object for an included layout rather than a plain view; its own views are reached
   * through it.
   */
  @NonNull
  public final AddAutoCompleteAddressLayoutBinding addAutoAddress;

  @NonNull
  public final Button btnDeliverHere;

  @NonNull
  public final Button btnUpdateAddress;

  /**
   * A nested binding as well, so its pending state and rebinds are handled by the subclass along
   * with this one.
   */
  @NonNull
  public final GenericErrorLayoutBinding genericLayoutAuto;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final LinearLayout llUpdateAddress;

  @NonNull
  public final LinearLayout mainLayoutAddress;

  /**
   * The floating button type comes from the com.github.clans.fab library, not from the Material
   * components library.
   */
  @NonNull
  public final FloatingActionButton mfabEdit;

  @NonNull
  public final TextView tvDeleteAddressMsg;

  /**
   * Parameters come in alphabetical order of field name, and a subclass must pass its views in
   * exactly that order.
   */
  protected FragmentAutoCompleteDeliveryAddressInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AddAutoCompleteAddressLayoutBinding addAutoAddress,
      Button btnDeliverHere, Button btnUpdateAddress, GenericErrorLayoutBinding genericLayoutAuto,
      ImageView ivBackArrow, LinearLayout llUpdateAddress, LinearLayout mainLayoutAddress,
      FloatingActionButton mfabEdit, TextView tvDeleteAddressMsg) {
    // _localFieldCount tells the base class how many observable slots to track. The subclass in
    // this package passes 2, one for each nested binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.addAutoAddress = addAutoAddress;
    this.btnDeliverHere = btnDeliverHere;
    this.btnUpdateAddress = btnUpdateAddress;
    this.genericLayoutAuto = genericLayoutAuto;
    this.ivBackArrow = ivBackArrow;
    this.llUpdateAddress = llUpdateAddress;
    this.mainLayoutAddress = mainLayoutAddress;
    this.mfabEdit = mfabEdit;
    this.tvDeleteAddressMsg = tvDeleteAddressMsg;
  }

  @NonNull
  public static FragmentAutoCompleteDeliveryAddressInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutoCompleteDeliveryAddressInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the resource and returns the binding created for it. attachToRoot
    // has the same meaning as in LayoutInflater.
    return ViewDataBinding.<FragmentAutoCompleteDeliveryAddressInfoBinding>inflateInternal(inflater, R.layout.fragment_auto_complete_delivery_address_info, root, attachToRoot, component);
  }
}
