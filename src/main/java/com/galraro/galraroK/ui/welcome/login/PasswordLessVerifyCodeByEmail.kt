/*
 * Wraps one passwordless code check for email contacts: invoke hands the stored contact, the typed
 * code and the stored device token to LoginV2ViewModel.verifyCode. The result comes back through
 * that view model, not from invoke, and LoginFragment must have stored the contact beforehand.
 */
package com.galraro.galraroK.ui.welcome.login

import android.content.Context
import com.galraro.galraro.APILayer.LoginV2.LoginServiceManager
import com.galraro.galraro.APILayer.LoginV2.LoginV2ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Same verification as [PasswordLessVerifyCodeByPhone], but the contact info goes in as the email
 * and null as the phone number.
 */
internal class PasswordLessVerifyCodeByEmail(
    private val loginViewModel: LoginV2ViewModel,
    private val ctx: Context,
    private val verificationCode: String
) {
    fun invoke(scope: CoroutineScope) {
        loginViewModel.verifyCode(
            ctx,
            LoginServiceManager.passwordLessContactInfo,
            null,
            verificationCode,
            false,
            LoginServiceManager.deviceToken
        )
        // Empty job on the main dispatcher
        scope.launch(Dispatchers.Main) {}
    }
}
