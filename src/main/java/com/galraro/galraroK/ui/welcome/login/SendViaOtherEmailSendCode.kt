/*
 * Starts a passwordless email login for a new email address and resets the verification page for
 * that address. When captcha is enabled, the login waits for a reCAPTCHA LOGIN token. Both login
 * branches record the email and the EMAIL method in LoginServiceManager before calling the view
 * model's passwordLessLogIn. The UI reset is launched separately from the login request.
 */
package com.galraro.galraroK.ui.welcome.login

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.recaptcha.RecaptchaAction
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.LoginV2.LoginServiceManager
import com.galraro.galraro.Configuration.Features.FeaturesConfig
import com.galraro.galraro.MyApplication
import com.galraro.galraroK.ui.welcome.forgotpassword.VerificationMethod

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.sendViaOtherEmailSendCode(
  fragment: VerificationCodeFragment,
  email: String
) {
  // When passwordless login is disabled, no request is made, but the UI reset below still runs.
  if (FeaturesConfig.isPasswordLessLoginEnabled) {
    if (FeaturesConfig.isCaptchaEnabled) {
      // Fails fast with IllegalStateException if captcha is enabled but no reCAPTCHA client was
      // created, before the double-bang dereference below.
      checkNotNull(MyApplication.recaptchaTasksClient)
      // With no attached activity nothing is sent, and a failed token request is shown in the page
      // banner after the dialogs close.
      fragment.activity?.let { activity ->
        MyApplication.recaptchaTasksClient!!.executeTask(RecaptchaAction.LOGIN)
          .addOnSuccessListener(
            activity,
            OnSuccessListener { token ->
              LoginServiceManager.setPasswordLessContactInfo(email)
              LoginServiceManager.setPasswordLessLoginMethod(VerificationMethod.EMAIL)
              fragment.loginV2ViewModel.passwordLessLogIn(
                fragment.context,
                email,
                null,
                true,
                token.toString(),
                "YOUR_RECAPTCHA_SITE_KEY"
              )
            }).addOnFailureListener(
            activity,
            OnFailureListener {
              fragment.showHidePageBannerError(activity.getString(R.string.Entry_login_captchaFailed))
            })
      }
    } else {
      // Without captcha, the request goes out straight away, with a null token and a null key.
      LoginServiceManager.setPasswordLessContactInfo(email)
      LoginServiceManager.setPasswordLessLoginMethod(VerificationMethod.EMAIL)
      fragment.loginV2ViewModel.passwordLessLogIn(fragment.context, email, null,
        true,
        null,
        null)
    }
  }
  // This does not wait for the reCAPTCHA task. The code field, banner and dialogs are reset as
  // soon as the request has been started.
  launch(Dispatchers.Main) {
    if (email != fragment.contactInfo) {
      fragment.contactInfo = email
    }
    fragment.binding.etVerificationCode.setText("")
    fragment.showHidePageBannerError("")
    fragment.waitDialog.dismiss()
    fragment.changeContactDialog.dismiss()
  }
}
