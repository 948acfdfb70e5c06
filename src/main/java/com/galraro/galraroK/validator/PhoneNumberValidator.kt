package com.galraro.galraroK.validator

import com.galraro.galraro.APILayer.SmsVerification.ValidationEnum

object PhoneNumberValidator {


    /**
     * Validates phone number is not empty and is exactly 10 characters in length
     *
     * @param inputPhoneNumber {@link String} value of phone number
     * @return {@link ValidationEnum#INVALID} if value is not exactly 10 characters,
     * {@link ValidationEnum#EMPTY_VAL} if it is empty, else return {@link ValidationEnum#VALID}
     */
    fun validatePhoneNumber(inputPhoneNumber: String?): ValidationEnum {
        return when {
            // Whitespace-only input is treated as empty.
            inputPhoneNumber.isNullOrBlank() -> {
                ValidationEnum.EMPTY_VAL
            }
            inputPhoneNumber.length != 10 -> ValidationEnum.INVALID

            else -> {
                ValidationEnum.VALID
            }
        }
    }

}
