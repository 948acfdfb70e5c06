/*
 * Holds one observable flag, false until LoginFragment sets it after checking the fields; this
 * class never changes it.
 */
package com.galraro.galraroK.ui.welcome.login

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

/**
 * State of the login form: the continue button is enabled while both email and password hold
 * text. The bound layout colours the button from it.
 */
class LoginViewModel : ViewModel() {

    private val loginButtonEnabled = ObservableBoolean(false)

    fun isLoginButtonEnabled(): ObservableBoolean = loginButtonEnabled
}
