/*
 * Picks the repository call by verification method and returns the service's response model, which
 * the caller checks for success. The no-argument constructor builds the repository from
 * PasswordResetModule's API and the shared Gson, so the default view model provider can create it;
 * the primary constructor accepts any repository.
 */
package com.galraro.galraroK.ui.welcome.forgotpassword

import androidx.lifecycle.ViewModel
import com.galraro.galraroK.api.interfaces.PasswordResetApi
import com.galraro.galraroK.di.modules.PasswordResetModule
import com.galraro.galraroK.di.modules.Singletons
import com.galraro.galraroK.repository.forgotpassword.PasswordResetRepository

/**
 * Sends a password reset code to the contact the user gave, by email or by SMS.
 */
class ContactDetailsViewModel(private val repository: PasswordResetRepository) : ViewModel() {

    constructor() : this(
        PasswordResetModule.providePasswordResetRepository(
            PasswordResetModule.provideApi(),
            Singletons.provideGson()
        )
    )

    /**
     * SMS destinations are reduced to digits, as when the code is verified.
     */
    suspend fun sendVerificationCode(
        destination: String,
        method: VerificationMethod,
        captchaToken: String?
    ): PasswordResetApi.SendVerificationCodeResponseModel = when (method) {
        VerificationMethod.EMAIL -> repository.sendEmailVerificationCode(destination, captchaToken)
        // For example "(555) 123-4567" is sent as "5551234567".
        VerificationMethod.SMS -> repository.sendSMSVerificationCode(
            destination.replace("[^0-9]".toRegex(), ""), captchaToken
        )
    }
}
