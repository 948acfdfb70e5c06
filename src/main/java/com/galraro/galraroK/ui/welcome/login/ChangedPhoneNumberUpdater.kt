package com.galraro.galraroK.ui.welcome.login

/**
 * Touches views directly, so callers must already be on the main thread.
 */
internal fun VerificationCodeFragment.applyChangedPhoneNumber(phoneNumber: String) {
    // Store the new number, reset the entered code and close the dialogs.
    if (phoneNumber != contactInfo) contactInfo = phoneNumber
    binding.etVerificationCode.setText("")
    showHidePageBannerError("")
    waitDialog.dismiss()
    changeContactDialog.dismiss()
}
