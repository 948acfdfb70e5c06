/*
 * Runs an account deletion request on viewModelScope and reports its progress through one
 * SingleLiveEvent of Resource values. Each call posts loading first. It then posts a network error
 * without contacting the server, success for a 200 to 204 status, or the parsed detail error for
 * any other status. If anything throws, it posts the exception message instead.
 */
package com.galraro.galraro.APILayer.DeleteAccount

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galraro.MaryBrowns.R
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.repository.Account.DeleteAccountRepository
import com.galraro.smoothterminal.utils.Resource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class DeleteAccountViewModel(application: Application) : AndroidViewModel(application) {

    val deleteAccountLiveEvent = SingleLiveEvent<Resource<Any>>()

    fun deleteAccountAsync(deleteAccountRequest: DeleteAccountRequest) {
        viewModelScope.launch {
            // Loading is posted before the network check, so observers see it even when no request
            // is sent.
            deleteAccountLiveEvent.postValue(Resource.loading(null))
            try {
                coroutineScope {
                    if (!CheckNetwork().isNetworkAvailable()) {
                        deleteAccountLiveEvent.postValue(
                            Resource.error(
                                null,
                                MyApplication.getAppContext()
                                    .getString(R.string.no_network_available)
                            )
                        )
                        // Leaves only the coroutineScope block, so no repository call is made and
                        // nothing more is posted.
                        return@coroutineScope
                    } else {
                        val response = DeleteAccountRepository
                            .deleteAccountAsync(deleteAccountRequest)
                        // A null response leaves the code null, which fails the range check and
                        // sends a null error body to ErrorHandler.
                        val deleteAccountResponse = response?.code()
                        // Only 200 through 204 count as success: 204 passes, while 205 falls to
                        // the error branch.
                        if (deleteAccountResponse in 200..204) {
                            deleteAccountLiveEvent.postValue(Resource.success(null))
                        } else {
                            val detailError = ErrorHandler.getDetailError(response?.errorBody())
                            // When the error body yields no message, a fixed fallback text is used.
                            deleteAccountLiveEvent.postValue(
                                Resource.error(
                                    detailError,
                                    detailError?.errorMessage ?: "Error Occurred!"
                                ))
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions from the network check, the repository or error parsing end up here;
                // an exception without a message yields the fixed fallback text.
                deleteAccountLiveEvent.postValue(
                    Resource.error(
                        null,
                        e.message ?: "Error Occurred!"
                    )
                )
            }
        }
    }

}
