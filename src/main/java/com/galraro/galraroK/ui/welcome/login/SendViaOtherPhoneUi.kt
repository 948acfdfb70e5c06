/*
 * Refreshes the verification page after a phone contact change, on the caller's thread. When the
 * number differs, it stores the trimmed field text formatted for the US, then clears the code and
 * the banner, updates the shown number and closes both dialogs.
 */
package com.galraro.galraroK.ui.welcome.login

import android.telephony.PhoneNumberUtils
import android.widget.EditText

internal fun updateSendViaOtherPhoneUi(
    phoneNumber: String,
    fragment: VerificationCodeFragment,
    etTextView: EditText
) {
  if (phoneNumber != fragment.contactInfo) {
    fragment.contactInfo = PhoneNumberUtils.formatNumber(
      etTextView.text.toString().trim(), "US")
  }
  fragment.binding.etVerificationCode.setText("")
  fragment.showHidePageBannerError("")
  fragment.updatePhoneNumber(fragment.contactInfo)
  fragment.waitDialog.dismiss()
  fragment.changeContactDialog.dismiss()
}
