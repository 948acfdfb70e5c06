/*
 * Runs the profile fetch and update calls and reports each through observable events. Both flows
 * run in viewModelScope and post a loading Resource. They then check connectivity and call
 * ProfileDetailsRepository. On success they store the returned profile in
 * ProfileDetailsServiceManager before posting success. HTTP failures, a missing network and thrown
 * exceptions each become an error Resource. Fetch results go to profileDetailsLiveEvent and update
 * results to patchUserProfileSuccessEvent.
 */
package com.galraro.galraro.APILayer.ProfileDetails

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galraro.MaryBrowns.R
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.manager.GuestUserDataManager
import com.galraro.smoothterminal.utils.Resource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class ProfileDetailsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Carries fetch state; its success data is the whole ProfileDetailsResponse, which is null
     * when a successful reply has no body.
     */
    val profileDetailsLiveEvent = SingleLiveEvent<Resource<Any>>()
    /**
     * Receives only the unwrapped profile, and only when a fetch returns a non-null body; failed
     * fetches and updates never set it.
     */
    internal val profileDetailsObservable = SingleLiveEvent<UserProfileDetails>()
    /**
     * Despite its name, it carries the update's loading and error states as well as success.
     */
    val patchUserProfileSuccessEvent = SingleLiveEvent<Resource<Any>>()
    fun getProfileData() {
        // Clears the guest flag before fetching; calling getProfileMethodsAsync directly leaves
        // the flag unchanged.
        GuestUserDataManager.isGuestUser = false
        getProfileMethodsAsync()
    }
    fun getProfileMethodsAsync() {
        viewModelScope.launch {
            // Observers see loading first, then success or error.
            profileDetailsLiveEvent.postValue(Resource.loading(null))
            try {
                // coroutineScope lets exceptions thrown by the repository call surface in this
                // try, so the catch below turns them into an error Resource.
                coroutineScope {

                    // When this check fails, no request is made and the error carries the
                    // no-network string resource instead of a server detail.
                    if (CheckNetwork().isNetworkAvailable()) {
                        val responseData = ProfileDetailsRepository.getProfileDetailsMethodsAsync()

                        if (responseData.isSuccessful) {
                            val profileDetailsRes = responseData.body()
                            if (profileDetailsRes != null) {
                                ProfileDetailsServiceManager.setUserProfileDetails(profileDetailsRes.userProfileDetails)
                                // Set with value, not postValue, which works because
                                // viewModelScope runs on the main thread. This event therefore
                                // reaches observers before the posted success on
                                // profileDetailsLiveEvent is delivered.
                                profileDetailsObservable.value = profileDetailsRes.userProfileDetails
                            }
                            // Posted even when the body was null, so observers can receive success
                            // with null data.
                            profileDetailsLiveEvent.postValue(Resource.success(profileDetailsRes))

                        } else {
                            // A fixed text stands in when the error body carries no message
                            val detailError = ErrorHandler.getDetailError(responseData.errorBody())
                            profileDetailsLiveEvent.postValue(
                                Resource.error(detailError, detailError?.errorMessage ?: "Error Occurred!")
                            )
                        }
                    } else {

                        val original_message = MyApplication.getAppContext().getString(R.string.no_network_available)
                        profileDetailsLiveEvent.postValue(Resource.error(null, original_message))
                    }
                }
            } catch (e: Exception) {
                // Exceptions are logged and reported as an error with no payload.
                LogInstrumentation.e(
                    "GET Profile Details",
                    " API Call GET Profile Methods Exception Endpoint : https://api.vendor.example/consumer/v2/customer/profile"
                )
                // Uses the exception message when present; otherwise it falls back to toString,
                // which for an exception without a message is its class name.
                profileDetailsLiveEvent.postValue(Resource.error(null, e.message ?: e.toString()))
            }
        }
    }
    /**
     * Mirrors the fetch flow for a PATCH but leaves the guest flag and profileDetailsObservable
     * untouched. Listeners on that event therefore do not hear of the saved profile.
     */
    fun updateProfileData(requestUpdateProfile: RequestUpdateProfile) {
        viewModelScope.launch {
            patchUserProfileSuccessEvent.postValue(Resource.loading(null))
            try {
                coroutineScope {

                    if (CheckNetwork().isNetworkAvailable()) {
                        val responseData = ProfileDetailsRepository.updateProfileDetailsMethodsAsync(requestUpdateProfile)

                        // Like the GET, a successful PATCH caches the saved profile it answers with
                        // before observers hear of it.
                        if (responseData.isSuccessful) {
                            val profileUpdateRes = responseData.body()
                            // A null body skips the cache write, yet success is still posted with
                            // null data.
                            profileUpdateRes?.let { ProfileDetailsServiceManager.setUserProfileDetails(it.userProfileDetails) }
                            patchUserProfileSuccessEvent.postValue(
                                Resource.success(
                                    profileUpdateRes
                                )
                            )
                        } else {
                            // A fixed text stands in when the error body carries no message
                            val detailError = ErrorHandler.getDetailError(responseData.errorBody())
                            patchUserProfileSuccessEvent.postValue(
                                Resource.error(detailError, detailError?.errorMessage ?: "Error Occurred!")
                            )
                        }
                    } else {
                        val original_message = MyApplication.getAppContext().getString(R.string.no_network_available)

                        // Same no-network text as the fetch; no PATCH is sent, so nothing is
                        // cached.
                        patchUserProfileSuccessEvent.postValue(Resource.error(null, original_message))
                    }
                }
            } catch (e: Exception) {
                // Logged and reported on patchUserProfileSuccessEvent as an error with null data.
                LogInstrumentation.e(
                    "Update Profile Details",
                    " API Call Update Profile Methods Exception Endpoint : https://api.vendor.example/consumer/v2/customer/profile"
                )
                patchUserProfileSuccessEvent.postValue(Resource.error(null, e.message ?: e.toString()))
            }
        }
    }
}
