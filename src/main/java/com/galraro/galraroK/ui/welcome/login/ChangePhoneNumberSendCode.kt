/*
 * Sends a verification code to the phone number using the fragment's verification method and the
 * given text, then launches the code-sent UI update on the main dispatcher.
 */
package com.galraro.galraroK.ui.welcome.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.changePhoneNumberSendCode(
  fragment: VerificationCodeFragment,
  phoneNumber: String,
  text: String
) {
  fragment.verificationCodeContactDetailsViewModel.sendVerificationCode(
    phoneNumber, fragment.verificationMethod, text.toString())
  launch(Dispatchers.Main) {
    changePhoneNumberCodeSentUi(phoneNumber, fragment)
  }
}
