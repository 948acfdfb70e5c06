/*
 * Validates an email field after every edit and reflects the result in the input layout's error
 * text, the change button and the fragment's isContactValid flag. Only afterTextChanged does any
 * work; the two other callbacks are no-ops.
 */
package com.galraro.galraroK.ui.welcome.login

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText

import com.google.android.material.textfield.TextInputLayout
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.SmsVerification.ValidationEnum
import com.galraro.galraroK.validator.EmailValidator

class SendViaOtherEmailTextWatcher(
  private val etTextView: EditText,
  private val etTextInputLayout: TextInputLayout,
  private val btnChange: Button,
  private val fragment: VerificationCodeFragment
) : TextWatcher {

  override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) = Unit

  override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) = Unit

  override fun afterTextChanged(editable: Editable) {
    // Reads the whole field text from the EditText, not from the editable argument, so it always
    // checks the current full value.
    when (EmailValidator.validateEmail(etTextView.text.toString())) {
      ValidationEnum.VALID -> {
        // Clearing the error and then disabling the error slot removes both the message and the
        // space the layout keeps for it.
        etTextInputLayout.error = null
        etTextInputLayout.isErrorEnabled = false
        btnChange.isEnabled = true
        fragment.isContactValid = true
      }
      ValidationEnum.EMPTY_VAL -> {
        // The button state is left as it was here, and only the error text and the validity flag
        // change.
        etTextInputLayout.error = fragment.getString(R.string.Shared_requiredField_errorMessage)
        fragment.isContactValid = false
      }
      ValidationEnum.INVALID -> {
        etTextInputLayout.error = fragment.getString(R.string.Entry_email_invalidEmail_errorMessage)
        fragment.isContactValid = false
      }
      else -> Unit
    }
  }
}
