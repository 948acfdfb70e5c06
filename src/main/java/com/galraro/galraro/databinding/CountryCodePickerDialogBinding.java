/*
 * Declares the phone-entry dialog's views as public fields: a label, the CountryCodePicker and its
 * container, a number input and a number text. A concrete binding fills them from an inflated
 * layout.
 */
package com.galraro.galraro.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;

public abstract class CountryCodePickerDialogBinding extends ViewDataBinding {
  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final LinearLayout linearLayoutCodePicker;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView tvPhoneLabelCcp;

  protected CountryCodePickerDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CountryCodePicker countryCodePicker, EditText etPhoneNumber,
      LinearLayout linearLayoutCodePicker, TextView phoneNumber, TextView tvPhoneLabelCcp) {
    // The local field count passed up sizes the base class's observable slots; the concrete
    // binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCodePicker = countryCodePicker;
    this.etPhoneNumber = etPhoneNumber;
    this.linearLayoutCodePicker = linearLayoutCodePicker;
    this.phoneNumber = phoneNumber;
    this.tvPhoneLabelCcp = tvPhoneLabelCcp;
  }
}
