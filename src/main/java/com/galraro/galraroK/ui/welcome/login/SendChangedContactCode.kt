/*
 * Asks the view model to send a verification code for the changed contact value. Then, on the main
 * thread, it stores the email as the contact when it differs, clears the code field and banner,
 * and closes both dialogs.
 */
package com.galraro.galraroK.ui.welcome.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun VerificationCodeFragment.sendChangedContactCode(
    scope: CoroutineScope,
    email: String,
    value: String
) {
    verificationCodeContactDetailsViewModel.sendVerificationCode(
        email,
        verificationMethod,
        value.toString()
    )

    // Update contact state and close dialogs on the main thread.
    scope.launch(Dispatchers.Main) {
        if (email != contactInfo) contactInfo = email
        binding.etVerificationCode.setText("")
        showHidePageBannerError("")
        waitDialog.dismiss()
        changeContactDialog.dismiss()
    }
}
