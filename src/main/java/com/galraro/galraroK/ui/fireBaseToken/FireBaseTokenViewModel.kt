/*
 * Fetches a Firebase token through FirebaseTokenRepository in viewModelScope and reports the
 * outcome on firebaseTokenResponseLiveEvent as a Resource. getFireBaseTokenAsync first checks
 * connectivity and posts an error with the no_network_available text if offline. Otherwise, a
 * successful response posts its body as success, and a failed one posts the error detail parsed by
 * ErrorHandler. Exceptions raised inside are logged and posted as an error Resource, so no failure
 * escapes the coroutine unreported.
 */
package com.galraro.galraroK.ui.fireBaseToken

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galraro.MaryBrowns.R
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.model.firebasetoken.FirebaseTokenResponse
import com.galraro.galraroK.repository.FirebaseTokenRepository.FirebaseTokenRepository
import com.galraro.smoothterminal.utils.Resource

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class FireBaseTokenViewModel : ViewModel() {

    /**
     * Resource<Any> lets the typed response body and the parsed error detail object travel on the
     * same stream.
     */
    val firebaseTokenResponseLiveEvent =
        SingleLiveEvent<Resource<Any>>()

    fun getFireBaseTokenAsync() {
        viewModelScope.launch {
            try {
                // coroutineScope provides the label for the early offline return, and exceptions
                // from the repository call propagate out of it to the catch below.
                coroutineScope {
                    if (!CheckNetwork().isNetworkAvailable()) {
                        firebaseTokenResponseLiveEvent.postValue(
                            Resource.error(
                                null,
                                MyApplication.getAppContext()
                                    .getString(R.string.no_network_available)
                            )
                        )
                        return@coroutineScope
                    }
                    val response = FirebaseTokenRepository.getFirebaseTokenAsync()
                    if (response.isSuccessful) {
                        // The cast target is nullable, so a response with an empty body posts
                        // success with null data instead of throwing.
                        val getResponse = response.body() as FirebaseTokenResponse?
                        firebaseTokenResponseLiveEvent.postValue(
                            Resource.success(getResponse)
                        )
                    } else {
                        val error = ErrorHandler.getDetailError(response.errorBody())
                        // If the error body has no errorMessage, a fixed fallback text is used.
                        firebaseTokenResponseLiveEvent.postValue(
                            Resource.error(
                                error,
                                error?.errorMessage ?: "Error Occurred!"
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                LogInstrumentation.e(" VM Fire", "  Firebase Token  response  Exception ")
                // The exception message can be null, so the same fallback text as for HTTP errors
                // is used.
                firebaseTokenResponseLiveEvent.postValue(Resource.error(null, e.message ?: "Error Occurred!"))
            }
        }
    }

}
