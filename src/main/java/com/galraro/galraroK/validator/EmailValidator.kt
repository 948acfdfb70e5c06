/*
 * Sorts an optional string into empty, valid or invalid e-mail using one precompiled regular
 * expression.
 */
package com.galraro.galraroK.validator

import com.galraro.galraro.APILayer.SmsVerification.ValidationEnum

object EmailValidator {

    // Same pattern as the platform's e-mail address matcher
    private val emailPattern =
        Regex("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")

    /**
     * @return [ValidationEnum.EMPTY_VAL] for null or blank input, [ValidationEnum.INVALID] when the
     * trimmed text is not an e-mail address, else [ValidationEnum.VALID]
     */
    fun validateEmail(inputEmail: String?): ValidationEnum {
        return when {
            inputEmail.isNullOrBlank() -> ValidationEnum.EMPTY_VAL
            emailPattern.matches(inputEmail.trim()) -> ValidationEnum.VALID
            else -> ValidationEnum.INVALID
        }
    }
}
