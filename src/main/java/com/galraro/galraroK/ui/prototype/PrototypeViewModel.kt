/*
 * Builds a preferences helper and a login repository from the application instance when created,
 * then raises a one-time onboarding event if the first-run flag is still set. login runs the
 * repository call in a coroutine and publishes the result through loginResponse.
 */
package com.galraro.galraroK.ui.prototype

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.galraro.galraro.MyApplication
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.login.LoginRepository
import com.galraro.galraroK.api.login.LoginRequest
import com.galraro.galraroK.api.login.LoginResponse
import com.galraro.galraroK.util.SharedPreferenceUtil

import kotlinx.coroutines.launch

class PrototypeViewModel : ViewModel(){


    val openOnBoardScreen: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() } //for opening the onBoarding page for the first time

    val loginResponse: MutableLiveData<LoginResponse> by lazy { MutableLiveData<LoginResponse>() }


    private val sharedPreferenceUtil: SharedPreferenceUtil
    private val loginRepository: LoginRepository


    init {
        val application = MyApplication.getsInstance()

        sharedPreferenceUtil = SharedPreferenceUtil(application)
        loginRepository = LoginRepository(sharedPreferenceUtil)


        // This must stay after sharedPreferenceUtil is assigned, because the check writes the flag
        // through it.
        checkIfHasToshowOnBoardScreen()
    }


    //for opening the onBoarding page for the first time
    private fun checkIfHasToshowOnBoardScreen(){
        val preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(MyApplication.getsInstance())
        // A missing key reads as true, so a fresh install counts as a first run. Writing false
        // then stops any later instance from raising the event again.
        if (preferences.getBoolean("is_first_run", true)) {
            // Code to run once
            sharedPreferenceUtil.putBoolean("is_first_run", false)

            openOnBoardScreen.call()
        }
    }



    fun login(loginRequest: LoginRequest, autoLogin: Boolean){
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so value is set directly. If login is
            // called again before this finishes, the result that finishes last wins.
            loginResponse.value = loginRepository.login(loginRequest, autoLogin)
        }
    }



}
