/*
 * Passes the token of a confirmed reset code and the chosen password to the repository and returns
 * its response, which may be null. It keeps no state of its own, so the same instance can be
 * called again after a failure.
 */
package com.galraro.galraroK.ui.welcome.forgotpassword

import androidx.lifecycle.ViewModel
import com.galraro.galraroK.api.interfaces.PasswordResetApi
import com.galraro.galraroK.di.modules.PasswordResetModule
import com.galraro.galraroK.di.modules.Singletons
import com.galraro.galraroK.model.verification.PasswordResetToken
import com.galraro.galraroK.repository.forgotpassword.PasswordResetRepository

/**
 * Saves the new password with the token of the confirmed reset code.
 */
class CreateNewPasswordViewModel(private val repository: PasswordResetRepository) : ViewModel() {

    /**
     * The no-argument form is the one a view model provider calls; it wires the repository the way
     * PasswordResetModule provides it.
     */
    constructor() : this(
        PasswordResetModule.providePasswordResetRepository(
            PasswordResetModule.provideApi(),
            Singletons.provideGson()
        )
    )

    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun updatePassword(
        passwordResetToken: PasswordResetToken,
        newPassword: String
    ): PasswordResetApi.ResetPasswordResponseModel? =
        repository.resetPassword(passwordResetToken, newPassword)
}
