/*
 * Callback that hands over the text entered when a dialog button is pressed.
 */
package com.galraro.galraroK.api.interfaces

interface GetInputAlterDialogCallback {
    fun actionOnDialogButton(input: String)
}
