package com.galraro.galraroK.validator

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.SmsVerification.ValidationEnum
import com.galraro.galraro.APILayer.SmsVerification.ValidationEnum.*
import com.galraro.galraro.Configuration.Features.FeaturesConfig
import com.galraro.galraroK.fontawesome.FontAwesome
import com.galraro.galraroK.fontawesome.FontAwesomeDrawable

/**
 * A utility to validate passwords.
 */
object PasswordValidator {
    /**
     * A container for a class that knows whether a piece of
     * text qualifies as passing or failing a specific requirement for
     * a password to be complex.
     */
    class PasswordRequirement(val isComplex: Boolean) {
        /**
         * Each drawable is built once per requirement on first use and then reused; the context of
         * that first call is the one kept.
         */
        private var faCheckDrawable: FontAwesomeDrawable? = null
        private var faStaleDrawable: FontAwesomeDrawable? = null

        private fun getStaleDrawable(context: Context): FontAwesomeDrawable {
            var drawable = faStaleDrawable
            if (drawable == null) {
                drawable = FontAwesomeDrawable(context, R.string.Entry_create_new_password_complexity_circle, FontAwesome.Style.LIGHT)
                faStaleDrawable = drawable
            }
            return drawable
        }

        private fun getCheckDrawable(context: Context): FontAwesomeDrawable {
            var drawable = faCheckDrawable
            if (drawable == null) {
                drawable = FontAwesomeDrawable(context, R.string.Entry_create_new_password_complexity_check, FontAwesome.Style.SOLID)
                faCheckDrawable = drawable
            }
            return drawable
        }

        /**
         * @return the [FontAwesomeDrawable] that is most appropriate to represent
         * this requirement depending on whether it is currently met.
         */
        fun getDrawable(context: Context): FontAwesomeDrawable {
            // isComplex is fixed at construction, so a given requirement only ever creates one of
            // the two drawables.
            return if (isComplex) getCheckDrawable(context) else getStaleDrawable(context)
        }
    }

    /**
     * A container to hold a list of password requirements that will
     * determine whether a password is complex.
     */
    class PasswordComplexity(vararg val requirements: PasswordRequirement) {

        /**
         * @return whether a password is considered complex. Returns True if all
         * internal requirements are satisfied.
         */
        val isComplex: Boolean
            get() = requirements.all { it.isComplex }
    }

    /**
     * Order of requirements is length, digit, symbol, upper-and-lower case; updateComplexityUI
     * pairs them with its UI list by index, so both must keep the same order.
     */
    fun calculatePasswordComplexity(password: String): PasswordComplexity {
        val meetsMinLengthReq = password.length >= FeaturesConfig.passwordComplexityMinLength
        val meetsDigitReq = password.contains(Regex("[0-9]"))
        // The class covers ASCII punctuation only; a space or non-ASCII symbol does not satisfy
        // this requirement.
        val meetsSymbolReq = password.contains(Regex("[~`!@#\$%^&*()_+={\\[}\\]|:;\"'<,>.?/\\\\-]"))
        // Passes only when the text holds at least one uppercase and one lowercase ASCII letter,
        // e.g. "aB" passes, "AB" fails.
        val meetsCapitalReq = password.contains(Regex("(?=.*[A-Z])(?=.*[a-z]).*"))

        return PasswordComplexity(
            PasswordRequirement(meetsMinLengthReq),
            PasswordRequirement(meetsDigitReq),
            PasswordRequirement(meetsSymbolReq),
            PasswordRequirement(meetsCapitalReq)
        )
    }

    fun updateComplexityUI(
        context: Context,
        passwordComplexity: PasswordComplexity,
        uiPairList: List<Pair<ImageView, TextView>>,
        tilPassword: TextInputLayout,
        isError: Boolean
    ) {

        // Indexes requirements by the UI list position, so the list must not be longer than the
        // four requirements or this throws an index error.
        uiPairList.forEachIndexed { idx, (icon, text) ->
            updateComplexityRequirementUI(
                context,
                icon,
                text,
                passwordComplexity.requirements[idx],
                isError
            )
        }

       // The error text itself is hidden by hiding the layout's second child, leaving the error
       // state to show only through colouring.
       if (!passwordComplexity.isComplex && isError) {
           tilPassword.isErrorEnabled = true
           tilPassword.error = "N/A"
           if (tilPassword.childCount >= 2
           ) {
               // Assumes the layout's child at index 1 is the error view; other layouts would hide
               // a different view.
               val view = tilPassword.getChildAt(1)
               view.visibility = View.GONE
           }
       }else {
           tilPassword.isErrorEnabled = false
       }
    }

    fun updateComplexityRequirementUI(
        context: Context,
        imageView: ImageView,
        textView: TextView,
        passwordRequirement: PasswordRequirement,
        isError: Boolean
    ) {
        // Lazy, so only the colour actually chosen below is resolved.
        val errorColor by lazy { ContextCompat.getColor(context, R.color.password_complexity_error_color) }
        val staleColor by lazy { ContextCompat.getColor(context, R.color.password_complexity_stale_color) }

        // A requirement shows the error colour only when it is unmet and errors are being shown;
        // met requirements stay stale-coloured.
        val textColor =  if (!passwordRequirement.isComplex && isError) errorColor else staleColor

        // The drawable is shared and cached, so this colour change persists until the next update.
        val drawable = passwordRequirement.getDrawable(context).apply {
            setTextColor(textColor)
        }

        imageView.setImageDrawable(drawable)
        imageView.requestLayout()
        textView.setTextColor(textColor)
    }



    /**
     * Validates password is not empty of minimum length 3
     *
     * @param textInput {@link String} value of password
     * @return {@link ValidationEnum#VALID} if password is not empty and minimum length 3, else return {@link ValidationEnum#INVALID}
     */
    fun validatePassword(textInput: String?): ValidationEnum {
        // Blank input such as "   " is EMPTY_VAL; otherwise length is counted after trimming, so "
        // ab " is INVALID.
        return if (textInput.isNullOrBlank())  EMPTY_VAL  else  if (textInput.trim().length >= 3) VALID else INVALID
    }

    /**
     * Validates complex password is not empty, and all requirements from [PasswordComplexity]
     * are met
     *
     * @param textInput {@link String} value of password
     * @return {@link ValidationEnum#VALID} if password is not empty, and all [PasswordComplexity]
     * requirements are met, else return {@link ValidationEnum#INVALID}
     */
    fun validateComplexPassword(textInput: String?): ValidationEnum {
        // Whitespace around the password is not trimmed here, and spaces do not count as symbols.
        return if (textInput.isNullOrBlank())  EMPTY_VAL  else  if (calculatePasswordComplexity(textInput).isComplex) VALID else INVALID
    }
}
