/*
 * Runs three campus network calls on the view model's coroutine scope and reports each outcome
 * through single-fire observable events: one event for the campus fetch, and one shared by the
 * plain and single-sign-on authentication calls. Each call first posts a loading state, then
 * checks connectivity, calls the repository and turns the response into a success or an error.
 * Thrown exceptions become errors that carry the exception message. Both authentication methods
 * post the same data-free success to one event, so an observer can't tell which request produced a
 * result, and overlapping calls may interleave their postings.
 */
package com.galraro.galraroK.ui.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.galraro.MaryBrowns.R
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.model.Campus.AuthenticateCampusRequest
import com.galraro.galraroK.model.Campus.AuthenticateCampusRequestWithSSO
import com.galraro.galraroK.repository.Campus.CampusRepository
import com.galraro.smoothterminal.utils.Resource

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class CampusViewModel : ViewModel() {

    /**
     * Receives loading, then either success holding the response body or an error, all from
     * getCampusAsync.
     */
    val getCampusLiveData = SingleLiveEvent<Resource<Any>>()
    /**
     * Written by both authentication methods; a success here carries no data and only signals a
     * 2xx status.
     */
    val getAuthenticateCampusLiveData = SingleLiveEvent<Resource<Any>>()

    /**
     * Success is judged by response.isSuccessful, so every non-success status goes through
     * error-body parsing, with no split between 4xx and 5xx as the authentication methods make.
     */
    fun getCampusAsync() {
        viewModelScope.launch {
            // Loading is posted before the connectivity check, so observers see loading even when
            // the network check fails immediately after.
            getCampusLiveData.postValue(Resource.loading(null))
            try {
                coroutineScope {
                    var result: Resource<Any>?
                    if (CheckNetwork().isNetworkAvailable()) {
                        val response = CampusRepository.getCampusAsync()

                        if (response.isSuccessful) {
                            result = Resource.success(response.body())
                        } else {
                            // A fixed text stands in when the error body carries no message
                            val detailError = ErrorHandler.getDetailError(response.errorBody())
                            val errorMessage = detailError?.errorMessage
                            // If parsing yields no detail or no message, the result is an error
                            // with the generic text, e.g. Resource.error(null, "Error Occurred!")
                            // when the detail is null.
                            result = Resource.error(detailError, errorMessage ?: "Error Occurred!")
                        }

                        getCampusLiveData.postValue(result)
                    } else {
                        // Without connectivity no request is made and the localized no-network
                        // string is posted instead.
                        getCampusLiveData.postValue(
                            Resource.error(
                                null,
                                MyApplication.getAppContext()
                                    .getString(R.string.no_network_available)
                            )
                        )
                    }
                }

            } catch (e: Exception) {
                // Catches anything thrown by the connectivity check, the repository call or the
                // error parsing; an exception without a message falls back to the generic text.
                getCampusLiveData.postValue(Resource.error(null, e.message ?: "Error Occurred!"))
            }
        }
    }


    /**
     * Unlike the campus fetch, the outcome is chosen by status-code range rather than
     * isSuccessful.
     */
    fun authenticateCampusAsync(authenticateCampusRequest: AuthenticateCampusRequest) {
        viewModelScope.launch {
            getAuthenticateCampusLiveData.postValue(Resource.loading(null))
            try {
                coroutineScope {
                    if (CheckNetwork().isNetworkAvailable()) {

                        val response = CampusRepository.getCampusAuthenticateAsync(authenticateCampusRequest)

                        // Other status codes post the generic error
                        when (response.code()) {
                            in 200..299 -> {
                                // Any 2xx code, e.g. 204, counts as success, and the response body
                                // is never read.
                                getAuthenticateCampusLiveData.postValue(Resource.success(null))
                            }
                            in 400..499 -> {
                                // Only 4xx codes such as 401 or 422 have their error body parsed,
                                // so the server's message can reach the observer; a code like 503
                                // falls to the else branch and gets only the generic text.
                                val detailError = ErrorHandler.getDetailError(response.errorBody())
                                val errorMessage = detailError?.errorMessage
                                getAuthenticateCampusLiveData.postValue(
                                    Resource.error(detailError, errorMessage ?: "Error Occurred!")
                                )
                            }
                            else -> getAuthenticateCampusLiveData.postValue(Resource.error(null, "Error Occurred!"))
                        }
                    } else {
                        getAuthenticateCampusLiveData.postValue(
                            Resource.error(
                                null,
                                MyApplication.getAppContext()
                                    .getString(R.string.no_network_available)
                            )
                        )
                    }
                }

            } catch (e: Exception) {
                getAuthenticateCampusLiveData.postValue(
                    Resource.error(
                        null,
                        e.message ?: "Error Occurred!"
                    )
                )
            }
        }
    }


    /**
     * Uses the same status mapping and event as authenticateCampusAsync, differing only in the
     * request type and repository call.
     */
    fun authenticateCampusAsyncWithSSO(
        authenticateCampusRequest: AuthenticateCampusRequestWithSSO,
    ) {
        viewModelScope.launch {
            getAuthenticateCampusLiveData.postValue(Resource.loading(null))
            try {
                coroutineScope {
                    if (CheckNetwork().isNetworkAvailable()) {

                        val response = CampusRepository.getCampusAuthenticateAsyncWithSSO(authenticateCampusRequest)

                        // Other status codes post the generic error
                        when (response.code()) {
                            in 200..299 -> {
                                getAuthenticateCampusLiveData.postValue(Resource.success(null))
                            }
                            in 400..499 -> {
                                // As in the plain authentication path, a 4xx body without a
                                // parsable message still yields the generic text.
                                val detailError = ErrorHandler.getDetailError(response.errorBody())
                                val errorMessage = detailError?.errorMessage
                                getAuthenticateCampusLiveData.postValue(
                                    Resource.error(detailError, errorMessage ?: "Error Occurred!")
                                )
                            }
                            else -> getAuthenticateCampusLiveData.postValue(Resource.error(null, "Error Occurred!"))
                        }
                    } else {
                        getAuthenticateCampusLiveData.postValue(
                            Resource.error(
                                null,
                                MyApplication.getAppContext()
                                    .getString(R.string.no_network_available)
                            )
                        )
                    }
                }

            } catch (e: Exception) {
                // A message-less exception falls back to the generic text here as well.
                getAuthenticateCampusLiveData.postValue(
                    Resource.error(
                        null,
                        e.message ?: "Error Occurred!"
                    )
                )
            }
        }
    }
}
