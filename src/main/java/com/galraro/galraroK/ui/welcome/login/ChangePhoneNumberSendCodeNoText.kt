/*
 * Sends a verification code to the phone number with no extra text. Then, on the main dispatcher,
 * it stores the number as the fragment's contact info, clears the code field and the banner error,
 * and closes both dialogs.
 */
package com.galraro.galraroK.ui.welcome.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.changePhoneNumberSendCodeNoText(
  fragment: VerificationCodeFragment,
  phoneNumber: String
) {
  fragment.verificationCodeContactDetailsViewModel.sendVerificationCode(phoneNumber, fragment.verificationMethod, null)
  launch(Dispatchers.Main) {
    if (phoneNumber != fragment.contactInfo) {
      fragment.contactInfo = phoneNumber
    }
    fragment.binding.etVerificationCode.setText("")
    fragment.showHidePageBannerError("")
    fragment.waitDialog.dismiss()
    fragment.changeContactDialog.dismiss()
  }
}
