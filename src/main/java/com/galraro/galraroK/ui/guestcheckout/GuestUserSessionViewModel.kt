/*
 * Starts a guest checkout session from a request and reports progress through a one-shot live
 * event: loading first, then the guest token on success, or an error. Network availability is
 * checked before the repository call. An unsuccessful response, a missing network and any thrown
 * exception each become an error state with a message.
 */
package com.galraro.galraroK.ui.guestcheckout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.galraro.MaryBrowns.R
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.model.guestcheckout.InitGuestCheckoutRequest
import com.galraro.galraroK.repository.guestcheckout.GuestCheckoutRepository
import com.galraro.smoothterminal.utils.Resource

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class GuestUserSessionViewModel : ViewModel() {

    /**
     * Typed as Resource<Any> so success can carry the guest token and errors can carry the parsed
     * detail object.
     */
    val guestUserSessionLiveData = SingleLiveEvent<Resource<Any>>()

    fun initGuestCheckoutAsync(initGuestCheckoutRequest: InitGuestCheckoutRequest){

        viewModelScope.launch {

            guestUserSessionLiveData.postValue(Resource.loading(null))

            try {
                // Exceptions raised inside this block, including those from the repository call,
                // reach the catch below.
                coroutineScope {
                    if (CheckNetwork().isNetworkAvailable()) {
                        val response = GuestCheckoutRepository.initGuestCheckoutAsync(initGuestCheckoutRequest)
                        if (response.isSuccessful){
                            // The body is forced non-null, so a successful response with an empty
                            // body throws and is reported through the catch.
                            val guestUserSessionResponse = response.body()!!
                            guestUserSessionLiveData.postValue(Resource.success(guestUserSessionResponse.GuestUserToken))
                        }
                        else{
                            val detailError = ErrorHandler.getDetailError(response.errorBody())
                            // If the error body yields no message, a fixed fallback text is used.
                            guestUserSessionLiveData.postValue(
                                Resource.error(detailError, detailError?.errorMessage ?: "Error Occurred!")
                            )
                        }
                    } else {
                        guestUserSessionLiveData.postValue(Resource.error(null, MyApplication.getAppContext().getString(R.string.no_network_available)))
                    }
                }
            }
            catch (e: Exception) {
                // An exception without a message falls back to the same fixed text used for HTTP
                // errors.
                guestUserSessionLiveData.postValue(Resource.error(null, e.message ?: "Error Occurred!"))
            }
        }
    }
}
