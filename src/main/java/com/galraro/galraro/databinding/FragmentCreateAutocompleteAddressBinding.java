/*
 * Holds typed references to the views of an address form: four text inputs, each paired with its
 * TextInputLayout wrapper, a list of places, a back icon, a clear icon, a save button, three
 * containers and a nested error layout binding. The protected constructor takes every reference in
 * alphabetical order of field name and stores each one once. The fields are final and marked
 * non-null, so a subclass must supply all of them.
 */
package com.galraro.galraro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentCreateAutocompleteAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout appLayout;

  /**
   * The edit field inside appLayout. Text is read from this field, while hint and error are
   * usually set on the wrapping layout.
   */
  @NonNull
  public final TextInputEditText appNum;

  /**
   * A nested binding for an included error layout, reached as an object and not as a single view.
   */
  @NonNull
  public final GenericErrorLayoutBinding autoAddressGenericErrorLayout;

  @NonNull
  public final ImageView btnBackAddressList;

  @NonNull
  public final Button btnSaveAddress;

  @NonNull
  public final ImageView clearAddressIcon;

  @NonNull
  public final LinearLayout deliveryOptionLayout;

  @NonNull
  public final TextInputEditText instruction;

  @NonNull
  public final TextInputLayout instructionLayout;

  @NonNull
  public final TextInputEditText orderType;

  @NonNull
  public final TextInputLayout ordertypeLayout;

  /**
   * A RecyclerView shows rows only after the caller sets an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView placeRecyclerView;

  @NonNull
  public final LinearLayout searchAddressLayout;

  @NonNull
  public final TextInputEditText streetName;

  @NonNull
  public final TextInputLayout streetNameLayout;

  @NonNull
  public final LinearLayout updateAddressLayout;

  /**
   * Parameters run in alphabetical order of field name, from appLayout to updateAddressLayout, and
   * callers must keep that order.
   */
  protected FragmentCreateAutocompleteAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout appLayout, TextInputEditText appNum,
      GenericErrorLayoutBinding autoAddressGenericErrorLayout, ImageView btnBackAddressList,
      Button btnSaveAddress, ImageView clearAddressIcon, LinearLayout deliveryOptionLayout,
      TextInputEditText instruction, TextInputLayout instructionLayout, TextInputEditText orderType,
      TextInputLayout ordertypeLayout, RecyclerView placeRecyclerView,
      LinearLayout searchAddressLayout, TextInputEditText streetName, TextInputLayout streetNameLayout,
      LinearLayout updateAddressLayout) {
    // _localFieldCount sets how many observable slots the base class tracks for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.appLayout = appLayout;
    this.appNum = appNum;
    this.autoAddressGenericErrorLayout = autoAddressGenericErrorLayout;
    this.btnBackAddressList = btnBackAddressList;
    this.btnSaveAddress = btnSaveAddress;
    this.clearAddressIcon = clearAddressIcon;
    this.deliveryOptionLayout = deliveryOptionLayout;
    this.instruction = instruction;
    this.instructionLayout = instructionLayout;
    this.orderType = orderType;
    this.ordertypeLayout = ordertypeLayout;
    this.placeRecyclerView = placeRecyclerView;
    this.searchAddressLayout = searchAddressLayout;
    this.streetName = streetName;
    this.streetNameLayout = streetNameLayout;
    this.updateAddressLayout = updateAddressLayout;
  }
}
