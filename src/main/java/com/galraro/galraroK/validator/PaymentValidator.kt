package com.galraro.galraroK.validator

import com.galraro.galraro.APILayer.SmsVerification.ValidationEnum
import com.galraro.galraro.APILayer.SmsVerification.ValidationEnum.*
import com.galraro.galraro.Configuration.Features.FeaturesConfig
import com.galraro.galraro.KeysConfig
import com.galraro.galraroK.validator.EmptyFieldValidator.isInputFieldEmpty
import java.text.ParseException
import java.util.regex.Pattern

object PaymentValidator {

    /**
     * PATTERN_AMEX is a const, inlined at compile time, so it is set before this initialiser runs.
     */
    private var amexCardType = Pattern.compile(PATTERN_AMEX)
    private var monthRegex = Pattern.compile(PATTERN_MONTH)

    /**
     * Matches numbers starting with 34 or 37 followed only by digits or spaces.
     */
    const val PATTERN_AMEX = "^3(4|7)[0-9 ]*"

    /**
     * Month 01 to 12, a slash and two year digits, e.g. "07/26"; the year is not compared with the
     * current date.
     */
    private const val PATTERN_MONTH = "(0[1-9]|10|11|12)/[0-9]{2}$"
    const val CARD_NUMBER_FORMAT = "XXXX XXXX XXXX XXXX"
    const val CARD_NUMBER_FORMAT_AMEX = "XXXX XXXXXX XXXXX"
    const val SPACE_SEPARATOR = " "
    const val CHAR_X = 'X'
    const val blockCharacterSet = "~#^|$%&*!@()"

    fun isValidCardNumber(inputCardNumber: String?): ValidationEnum {
      return when {

            inputCardNumber.isNullOrEmpty() -> {
                ValidationEnum.EMPTY_VAL
            }

          // Amex is checked before the 16-length rule, so a 16-character number starting 34 or 37
          // is INVALID, never VALID.
          amexCardType.matcher(inputCardNumber).matches() -> {
              when{
                  // Spaces are not counted, so a formatted "3400 000000 00000" has 15 digits.
                  inputCardNumber.replace(SPACE_SEPARATOR, "").length != 15 -> INVALID

                  !KeysConfig.isAMEXAvailable -> {
                      CARD_NOT_ACCEPTABLE  //Amex not available
                  }

                  else -> {
                      VALID  //Amex is available
                  }
              }
          }

            // Only length is checked for non-Amex numbers: no digit, prefix or checksum test, and
            // spaces do not count toward the 16.
            inputCardNumber.replace(SPACE_SEPARATOR, "").length != 16 -> {
                INVALID
            }

            else -> VALID

        }
    }

    /**
     * Validates CVV number is not empty and is 3 to 4 digits.
     *
     * @param inputCVV {@link String} value of CVV
     * @return {@link ValidationEnum#VALID} if value is not empty and is 3 to 4 digits in length,
     * else return {@link ValidationEnum#INVALID}
     */
    fun isValidCVVCode(inputCVV: String?): ValidationEnum {
        return when {

            inputCVV.isNullOrEmpty() -> {
                ValidationEnum.EMPTY_VAL
            }

            // Only length is checked; "ab1" counts as VALID.
            inputCVV.length in 3..4 -> {
                VALID
            }

            else -> {
                INVALID
            }

        }
    }

    /**
     * Validates Expiry date is in the month and year format (MM/yy)
     *
     * @param inputExpiryDate {@link String} value of expiry date
     * @return {@link ValidationEnum#VALID} if value is not empty and is in the format (MM/YY),
     * else return {@link ValidationEnum#INVALID}
     */
    fun isValidExpiryDate(inputExpiryDate: String?): ValidationEnum {
        return when {

            inputExpiryDate.isNullOrEmpty() -> {
                ValidationEnum.EMPTY_VAL
            }

            else -> {
                // The matcher does not throw ParseException; the cast after the catch would fail
                // if that branch ran.
                try {
                    //Matcher.matches() will return true only if regex match the whole input
                    if(monthRegex.matcher(inputExpiryDate).matches()) VALID else INVALID
                }catch (e: ParseException) {
                    e.printStackTrace()
                } as ValidationEnum
            }
        }
    }

    /**
     * Determines whether the "Add Card" button should be Enabled
     *
     * @return true if the entered card details pass validation for the current AVS settings
     */
    fun validateAddCardButton(
        name: String?,
        cardNumber: String?,
        date: String?,
        cvv: String?,
        streetName: String?,
        zipcodeFrontLeg: String?,
        zipcodeBackLeg: String?
    ): Boolean {

        when {

            // isInputFieldEmpty returns true for filled fields, so each branch requires the listed
            // fields to be present.
            FeaturesConfig.isValidateAvs && !FeaturesConfig.isValidateAvsStreet -> {
                if (isInputFieldEmpty(name) && isValidCardNumber(cardNumber) == VALID &&
                    isValidCVVCode(cvv) == VALID && isValidExpiryDate(date) == VALID && isInputFieldEmpty(streetName)
                ) {
                    return true
                }
            }

            // With only street validation on, the zip parts are required, not the street name.
            !FeaturesConfig.isValidateAvs && FeaturesConfig.isValidateAvsStreet -> {
                if (isInputFieldEmpty(name) && isValidCardNumber(cardNumber) == VALID &&
                    isValidCVVCode(cvv) == VALID && isValidExpiryDate(date) == VALID && isInputFieldEmpty(
                        zipcodeFrontLeg
                    ) && isInputFieldEmpty(
                        zipcodeBackLeg
                    )
                ) {
                    return true
                }
            }

            // With both flags off the zip parts must be empty, because these calls are negated.
            !FeaturesConfig.isValidateAvs && !FeaturesConfig.isValidateAvsStreet -> {
                if (isInputFieldEmpty(name) && isValidCardNumber(cardNumber) == VALID && isValidCVVCode(
                        cvv
                    ) == VALID && isValidExpiryDate(date) == VALID && !isInputFieldEmpty(
                        zipcodeFrontLeg
                    ) && !isInputFieldEmpty(
                        zipcodeBackLeg
                    )
                ) {
                    return true
                }
            }

            FeaturesConfig.isValidateAvs && FeaturesConfig.isValidateAvsStreet -> {
                if (isInputFieldEmpty(name) && isValidCardNumber(cardNumber) == VALID &&
                    isValidCVVCode(cvv) == VALID && isValidExpiryDate(date) == VALID &&
                    isInputFieldEmpty(
                        zipcodeFrontLeg
                    ) && isInputFieldEmpty(
                        streetName
                    ) && isInputFieldEmpty(zipcodeBackLeg)
                ) {
                    return true
                }
            }

        }
        // Reached when the matched branch's field checks fail.
        return false
    }

}
