/*
 * Requests a verification code for the email, passing null in place of a value. Then main-thread
 * work stores the email as the contact if it changed, empties the code field and banner, and
 * dismisses both dialogs.
 */
package com.galraro.galraroK.ui.welcome.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun VerificationCodeFragment.sendContactCodeWithoutValue(
    scope: CoroutineScope,
    email: String
) {
    verificationCodeContactDetailsViewModel.sendVerificationCode(
        email,
        verificationMethod,
        null
    )

    scope.launch(Dispatchers.Main) {
        if (email != contactInfo) contactInfo = email
        binding.etVerificationCode.setText("")
        showHidePageBannerError("")
        waitDialog.dismiss()
        changeContactDialog.dismiss()
    }
}
