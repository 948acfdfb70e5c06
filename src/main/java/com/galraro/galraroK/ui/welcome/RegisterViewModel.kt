package com.galraro.galraroK.ui.welcome

import androidx.lifecycle.ViewModel

/**
 * The registration screen's bound view model; the form's checks and the request live in
 * RegistrationV2ViewModel.
 */
class RegisterViewModel : ViewModel()
