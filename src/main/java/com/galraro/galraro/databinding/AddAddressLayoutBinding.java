/*
 * Holds the typed handles for an address entry form. It covers text inputs with their
 * TextInputLayout wrappers, three auto-complete fields, a province spinner, and the edit and
 * delete controls with their icons and labels. The protected constructor is the only place the
 * public final fields are set, and it does nothing beyond storing each argument. The concrete
 * subclass locates every view in the inflated tree and passes it in; this class observes nothing
 * itself.
 */
package com.galraro.galraro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AddAddressLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout appLayout;

  @NonNull
  public final TextInputEditText appNum;

  /**
   * City, direction and suffix are auto-complete fields, so their text can come from typing or
   * from a picked suggestion.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView city;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputLayout countryLayout;

  @NonNull
  public final TextInputEditText countryName;

  @NonNull
  public final AppCompatAutoCompleteTextView direction;

  @NonNull
  public final TextInputLayout directionLayout;

  @NonNull
  public final TextInputEditText instruction;

  @NonNull
  public final TextInputLayout instructionLayout;

  @NonNull
  public final ImageView ivDeleteAddress;

  @NonNull
  public final ImageView ivEditAddress;

  @NonNull
  public final LinearLayout lyDeleteDeliveryAddress;

  @NonNull
  public final LinearLayout lyDeleteEditAddress;

  @NonNull
  public final LinearLayout lyEditDeliveryAddress;

  @NonNull
  public final TextInputEditText orderType;

  @NonNull
  public final TextInputLayout ordertypeLayout;

  @NonNull
  public final TextInputEditText postalCode;

  @NonNull
  public final TextInputLayout postalCodeLayout;

  /**
   * The province comes from a Spinner rather than a text field, so it is read as a selected item,
   * not as typed text.
   */
  @NonNull
  public final Spinner provinceSpinner;

  @NonNull
  public final TextInputEditText streetName;

  @NonNull
  public final TextInputLayout streetNameLayout;

  @NonNull
  public final TextInputEditText streetNum;

  @NonNull
  public final TextInputLayout streetNumLayout;

  @NonNull
  public final TextInputLayout streetTypeLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView suffix;

  @NonNull
  public final TextView textViewDeleteAddress;

  @NonNull
  public final TextView textViewEditAddress;

  @NonNull
  public final TextView tvAddressFootnote;

  /**
   * Twenty-nine views are passed by position, and many share TextInputLayout or TextInputEditText,
   * so a swapped pair compiles yet wires the wrong view; _localFieldCount goes straight to the
   * parent.
   */
  protected AddAddressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout appLayout, TextInputEditText appNum, AppCompatAutoCompleteTextView city,
      TextInputLayout cityLayout, TextInputLayout countryLayout, TextInputEditText countryName,
      AppCompatAutoCompleteTextView direction, TextInputLayout directionLayout,
      TextInputEditText instruction, TextInputLayout instructionLayout, ImageView ivDeleteAddress,
      ImageView ivEditAddress, LinearLayout lyDeleteDeliveryAddress,
      LinearLayout lyDeleteEditAddress, LinearLayout lyEditDeliveryAddress,
      TextInputEditText orderType, TextInputLayout ordertypeLayout, TextInputEditText postalCode,
      TextInputLayout postalCodeLayout, Spinner provinceSpinner, TextInputEditText streetName,
      TextInputLayout streetNameLayout, TextInputEditText streetNum,
      TextInputLayout streetNumLayout, TextInputLayout streetTypeLayout,
      AppCompatAutoCompleteTextView suffix, TextView textViewDeleteAddress,
      TextView textViewEditAddress, TextView tvAddressFootnote) {
    // Fields are assigned only after the parent constructor returns, so the parent sees none of
    // them during its own setup.
    super(_bindingComponent, _root, _localFieldCount);
    this.appLayout = appLayout;
    this.appNum = appNum;
    this.city = city;
    this.cityLayout = cityLayout;
    this.countryLayout = countryLayout;
    this.countryName = countryName;
    this.direction = direction;
    this.directionLayout = directionLayout;
    this.instruction = instruction;
    this.instructionLayout = instructionLayout;
    this.ivDeleteAddress = ivDeleteAddress;
    this.ivEditAddress = ivEditAddress;
    this.lyDeleteDeliveryAddress = lyDeleteDeliveryAddress;
    this.lyDeleteEditAddress = lyDeleteEditAddress;
    this.lyEditDeliveryAddress = lyEditDeliveryAddress;
    this.orderType = orderType;
    this.ordertypeLayout = ordertypeLayout;
    this.postalCode = postalCode;
    this.postalCodeLayout = postalCodeLayout;
    this.provinceSpinner = provinceSpinner;
    this.streetName = streetName;
    this.streetNameLayout = streetNameLayout;
    this.streetNum = streetNum;
    this.streetNumLayout = streetNumLayout;
    this.streetTypeLayout = streetTypeLayout;
    this.suffix = suffix;
    this.textViewDeleteAddress = textViewDeleteAddress;
    this.textViewEditAddress = textViewEditAddress;
    this.tvAddressFootnote = tvAddressFootnote;
  }
}
