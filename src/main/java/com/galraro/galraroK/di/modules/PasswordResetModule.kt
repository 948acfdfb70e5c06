/*
 * Hand-wired factories for password reset. provideApi builds the API on a client that adds headers
 * but no session. Its result and a Gson go into providePasswordResetRepository, whose repository
 * is passed to provideCreateNewPasswordViewModel. Each call builds new instances, so nothing here
 * is shared between callers.
 */
package com.galraro.galraroK.di.modules

import com.google.gson.Gson
import com.galraro.galraroK.api.RetrofitFactory
import com.galraro.galraroK.api.interfaces.PasswordResetApi
import com.galraro.galraroK.repository.forgotpassword.PasswordResetRepository
import com.galraro.galraroK.ui.welcome.forgotpassword.CreateNewPasswordViewModel

object PasswordResetModule {

    fun provideCreateNewPasswordViewModel(repository: PasswordResetRepository) =
        CreateNewPasswordViewModel(repository)

    fun providePasswordResetRepository(
        api: PasswordResetApi,
        gson: Gson,
    ) = PasswordResetRepository(
        api = api,
        gson = gson,
    )

    fun provideApi(): PasswordResetApi {
        val retrofit = RetrofitFactory.retrofit(
            RetrofitFactory.httpClientWithHeaderWithoutSession
        )
        return retrofit.create(PasswordResetApi::class.java)
    }
}
