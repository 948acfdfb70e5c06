/*
 * Watches an email field and, after each edit, runs EmailValidator on the full text. It shows or
 * clears an error on the surrounding TextInputLayout and stores the outcome in the fragment's
 * isContactValid flag. Only a valid result enables the button, and only afterTextChanged does any
 * work.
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

/**
 * Validates the field as an email address and records the result on the fragment.
 */
internal class ChangeEmailTextWatcher(
    private val etTextView: EditText,
    private val etTextInputLayout: TextInputLayout,
    private val btnChange: Button,
    private val fragment: VerificationCodeFragment
) : TextWatcher {

    /**
     * Nothing is needed before or during a change; validation waits until the text is final.
     */
    override fun beforeTextChanged(
        charSequence: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {

    }
    override fun onTextChanged(
        charSequence: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {

    }
    /**
     * Revalidates the whole field text on every edit rather than the changed range.
     */
    override fun afterTextChanged(editable: Editable) {
        when (EmailValidator.validateEmail(etTextView.text.toString())) {
            ValidationEnum.VALID -> {
                // Both the message and the error slot are cleared, so the layout stops reserving
                // room for an error.
                etTextInputLayout.error = null
                etTextInputLayout.isErrorEnabled = false
                btnChange.isEnabled = true
                fragment.isContactValid = true
            }

            // The change button is not disabled here, so it stays enabled after an earlier valid
            // entry.
            ValidationEnum.INVALID -> {
                etTextInputLayout.error = fragment.getString(R.string.Entry_email_invalidEmail_errorMessage)
                fragment.isContactValid = false
            }

            // An empty field gets the required-field message instead of the invalid-email one.
            ValidationEnum.EMPTY_VAL -> {
                etTextInputLayout.error = fragment.getString(R.string.Shared_requiredField_errorMessage)
                fragment.isContactValid = false
            }

            else -> {}
        }
    }

}
