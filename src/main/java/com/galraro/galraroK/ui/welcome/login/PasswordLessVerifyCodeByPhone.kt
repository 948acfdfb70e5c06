/*
 * Wraps one passwordless code check for phone contacts: invoke passes the typed code to
 * LoginV2ViewModel.verifyCode and returns nothing, so callers observe that view model for the
 * outcome. LoginFragment stores the contact in LoginServiceManager before any code is sent.
 */
package com.galraro.galraroK.ui.welcome.login

import android.content.Context
import com.galraro.galraro.APILayer.LoginV2.LoginServiceManager
import com.galraro.galraro.APILayer.LoginV2.LoginV2ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Verifies a passwordless code with the stored contact info as the phone number and null as the
 * email.
 */
internal class PasswordLessVerifyCodeByPhone(
    private val loginViewModel: LoginV2ViewModel,
    private val ctx: Context,
    private val verificationCode: String
) {
    fun invoke(scope: CoroutineScope) {
        // Contact info and device token are read from the shared login state at call time, not at
        // construction.
        loginViewModel.verifyCode(
            ctx,
            null,
            LoginServiceManager.passwordLessContactInfo,
            verificationCode,
            false,
            LoginServiceManager.deviceToken
        )
        // Empty job on the main dispatcher
        scope.launch(Dispatchers.Main) {}
    }
}
