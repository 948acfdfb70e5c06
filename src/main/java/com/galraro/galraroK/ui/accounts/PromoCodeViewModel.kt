/*
 * Sends a promo code through the repository on the view model's coroutine scope and reports
 * progress to observers through one single-shot live event. Each call posts a loading Resource
 * first, then an error if no network is available. Otherwise it posts success with the response
 * body for status codes 200 to 204, or an error built from the parsed error body.
 */
package com.galraro.galraroK.ui.accounts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.galraro.MaryBrowns.R
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.repository.Account.PromoCodeRepository
import com.galraro.smoothterminal.utils.Resource

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class PromoCodeViewModel : ViewModel() {

    /**
     * Each call posts loading first, then one final success or error Resource.
     */
    val applyPromoCodeLiveEvent = SingleLiveEvent<Resource<Any?>>()

    fun applyPromoCodeAsync(jsonObject: JsonObject) {
        viewModelScope.launch {
            try {
                applyPromoCodeLiveEvent.postValue(Resource.loading(null))
                coroutineScope {
                    if (!CheckNetwork().isNetworkAvailable()) {
                        applyPromoCodeLiveEvent.postValue(Resource.error(null, MyApplication.getAppContext()
                                .getString(R.string.no_network_available)))
                        // Returning from coroutineScope ends only this block, so the repository
                        // call is skipped.
                        return@coroutineScope
                    }
                    val jsonFromServer = PromoCodeRepository.applyPromoCodeAsync(jsonObject)
                    // A null response gives a null code, which the range never contains, so it
                    // takes the error branch; 204 counts as success, while 205 does not.
                    if (IntRange(200, 204).contains(jsonFromServer?.code())) {
                        applyPromoCodeLiveEvent.postValue(Resource.success(jsonFromServer?.body()))
                    } else {
                        // If no detailed error can be parsed, or it has no errorMessage, the let
                        // yields null and observers receive an error Resource with the fallback
                        // text.
                        applyPromoCodeLiveEvent.postValue(
                                ErrorHandler.getDetailError(jsonFromServer?.errorBody())?.let {
                                    Resource.error(
                                            it,
                                            it.errorMessage ?: return@let null
                                    )
                                } ?: Resource.error(null, "Error Occurred!")
                        )
                    }
                }
            } catch (e: Exception) {
                // Exceptions from the network check, the repository call or error parsing all end
                // here, with a fallback text when the message is null.
                applyPromoCodeLiveEvent.postValue(
                        Resource.error(
                                null,
                                e.message ?: "Error Occurred!"
                        )
                )
            }
        }
    }
}
