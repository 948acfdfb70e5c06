package com.galraro.galraroK.ui.promocode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.galraro.MaryBrowns.R
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.model.promocode.PromoCodeRequest
import com.galraro.galraroK.repository.promocode.PromoCodeRepository
import com.galraro.smoothterminal.utils.Resource

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class PromoCodeViewModel : ViewModel()  {


    /**
     * Each state is posted once and delivered as a single event, so late observers do not replay
     * an old result.
     */
    val promoCodeLiveEvent = SingleLiveEvent<Resource<Any>>()


    fun applyPromoCodeAsync(promoCodeRequest: PromoCodeRequest){
       viewModelScope.launch {
            promoCodeLiveEvent.postValue(Resource.loading(null))
            try {
                coroutineScope {
                    // Returning from the coroutineScope ends only this block, so the no-network
                    // error is the last value posted and no request is made.
                    if (!CheckNetwork().isNetworkAvailable()) { //if network is unavailable
                        //then get error message from strings.xml
                        val error = MyApplication.getAppContext().getString(R.string.no_network_available)

                        //then return an error Resource/object
                        promoCodeLiveEvent.postValue(Resource.error(null, error))
                        // Observers see loading first, then exactly one of success or error.
                        return@coroutineScope
                    }


                    //then if yes, call the api endpoint
                    val getPromoResponse = PromoCodeRepository.applyPromoCodeAsync(promoCodeRequest)


                    //check if the response code falls between successful ranges
                    if (getPromoResponse?.code() in 200..204) { //checking response code if successful or failed
                        promoCodeLiveEvent.postValue(Resource.success(getPromoResponse?.body())) //return the successful body
                    }else {

                        //if an error occurred, then get the error response from the error Body

                        //then parse the response in a form that it can be presented to th user
                        val error = ErrorHandler.getDetailError(getPromoResponse?.errorBody()) //convert the error body to a Resource

                        //posts an error with the fallback text when no error message could be read
                        promoCodeLiveEvent.postValue(
                            error?.errorMessage?.let {
                                Resource.error(
                                    error, it
                                )
                            } ?: Resource.error(null, "Error Occurred!")
                        )  //return the error

                    }

                }
            }catch (ex: Exception){
                // Any exception thrown while checking the network or calling the repository ends
                // up here as an error Resource instead of crashing the coroutine.
                promoCodeLiveEvent.postValue(Resource.error(null, ex.message ?: "Error Occurred!")) //returns an error message
            }
        }
    }

}
