/*
 * Returns true only for non-null text with at least one character.
 */
package com.galraro.galraroK.validator

object EmptyFieldValidator {

    fun isInputFieldEmpty(textInput: String?): Boolean {
        // Whitespace-only input such as " " still returns true.
        return if (textInput !== null && textInput != "") {
            true
        } else false
    }
}
