/*
 * Fetches loyalty data through LoyaltyRepository and hands the results to LiveData observers. Each
 * fetch launches a coroutine in viewModelScope, shows a WaitDialog, awaits the repository call and
 * dismisses the dialog on the success, error and exception paths. The private fetchers return
 * one-shot SingleLiveEvents, and the public methods feed those into a mediator: either this
 * model's own mediator or the liveDataMerger of the activity-scoped HomeFeedViewModel. The
 * companion object holds the loyalty model, the PPO card data and the selected card as statics, so
 * every instance in the process shares them.
 */
package com.galraro.galraroK.ui.loyalty

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.galraro.galraro.APILayer.HomeFeed.HomeFeedViewModel
import com.galraro.galraro.utils.WaitDialog
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.model.loyalty.LoyaltyCardsPPOSystemData
import com.galraro.galraroK.model.loyalty.LoyaltyDataResponse
import com.galraro.galraroK.model.loyalty.LoyaltyModel
import com.galraro.galraroK.model.loyalty.LoyaltyModelData
import com.galraro.galraroK.model.loyalty.LoyaltyRequest
import com.galraro.galraroK.repository.loyalty.LoyaltyRepository
import com.galraro.smoothterminal.utils.Resource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class LoyaltyViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * getLoyalty and getLoyaltyApiBasedOnBusinessId both write to this on success.
     */
    val loyaltyObservable = MutableLiveData<LoyaltyModelData>()
    /**
     * On success this emits the loyaltyObservable LiveData object itself, not its value. On
     * failure it emits an error string, so observers must check the type.
     */
    val loyaltyModelMediatorLiveData = MediatorLiveData<Any>()


    /**
     * postLoyaltyApi posts success with null data or an error here. If an exception has no
     * message, it posts null.
     */
    val loyaltyDataObservable = MutableLiveData<Resource<Any>>()


    // Caches the first card entry of the PPO data, if any, and returns the cached entry
    fun getLoyaltyCardsData(): LoyaltyDataResponse {
        if (loyaltyCardsPPOData != null) {
            if (!loyaltyCardsPPOData!!.loyaltyDataResponse.isNullOrEmpty()) {
                loyaltyData = loyaltyCardsPPOData!!.loyaltyDataResponse!![0]
                return loyaltyData!!
            }
        }
        // If no card was ever cached, the !! throws NullPointerException.
        return loyaltyData!!
    }

    fun getLoyalty(context: Context) {
        val loyaltyModel = getLoyaltyApi(context)
        // Each call registers a new SingleLiveEvent source. The mediator only forwards while it
        // has an active observer.
        loyaltyModelMediatorLiveData.addSource(loyaltyModel) {
            if (it.loyalty != null) {
                loyalty = it.loyalty
                loyaltyObservable.value = it.loyalty
                loyaltyModelMediatorLiveData.value = loyaltyObservable
            } else if (it.error != null) {
                loyaltyModelMediatorLiveData.value = it.error
            }
        }
    }
    /**
     * The context must be a FragmentActivity, because the cast throws for any other type and for
     * null. The activity scope makes the HomeFeedViewModel, and so its merger, shared with other
     * fragments of that activity.
     */
    fun getLoyaltyApiBasedOnBusinessId(context: Context?, businessId: Int?) {
        val homeFeedViewModel =
            ViewModelProvider(context as FragmentActivity).get(HomeFeedViewModel::class.java)
        val loyaltyModel = getLoyaltyApiBasedOnBusinessIdAPI(context, businessId)
        homeFeedViewModel.liveDataMerger.addSource(loyaltyModel) {
            if (it.loyalty != null) {
                 loyalty = it.loyalty
                 // The source is removed before it is re-added because addSource throws
                 // IllegalArgumentException when the same source is added again with a different
                 // observer. Setting the value before addSource lets an active merger receive it
                 // right away.
                 homeFeedViewModel.liveDataMerger.removeSource(loyaltyObservable)
                 loyaltyObservable.value = it.loyalty
                 homeFeedViewModel.liveDataMerger.addSource(loyaltyObservable
                 ){
                homeFeedViewModel.liveDataMerger.value = it

                }
            } else if (it.error != null) {
                homeFeedViewModel.liveDataMerger.value = it.error
            }
        }
    }

    /**
     * Returns at once, and the result arrives later through postValue from the coroutine.
     */
    private fun getLoyaltyApi(context: Context): SingleLiveEvent<LoyaltyModel> {
        val loyaltyModelSingleLiveEvent = SingleLiveEvent<LoyaltyModel>()
        val dialog = WaitDialog(context)
        viewModelScope.launch {
            dialog.show()
            try {
                coroutineScope {
                    val response = LoyaltyRepository.getLoyaltyAsync()
                    if (response.isSuccessful) {
                        // If the body is null, this posts LoyaltyModel(null, null), which matches
                        // neither branch in the callers, so nothing is forwarded.
                        loyaltyModelSingleLiveEvent.postValue(
                            LoyaltyModel(response.body()?.loyalty, null)
                        )
                        dialog.dismiss()
                    } else {
                        val error = ErrorHandler.getDetailError(response.errorBody())
                        loyaltyModelSingleLiveEvent.postValue(
                            LoyaltyModel(null, error?.errors?.message)
                        )
                        dialog.dismiss()
                    }
                }
            } catch (ex: Exception) {
                // When the exception has no message, the fixed text is used so the error branch
                // still fires.
                loyaltyModelSingleLiveEvent.postValue(
                    LoyaltyModel(null, ex.message ?: "Error Occurred!")
                )
                dialog.dismiss()
            }
        }
        return loyaltyModelSingleLiveEvent
    }

    fun postLoyaltyApi(context: Context, loyaltyRequest: LoyaltyRequest) {
        val dialog = WaitDialog(context)
        viewModelScope.launch {
            dialog.show()
            try {
                coroutineScope {
                    val response = LoyaltyRepository.postLoyaltyAsync(loyaltyRequest)
                    if (response.isSuccessful) {

                        // A successful post carries no payload, so observers only learn that the
                        // call succeeded.
                        loyaltyDataObservable.postValue(
                            Resource.success(null)
                        )
                        dialog.dismiss()
                    } else {
                        val error = ErrorHandler.getDetailError(response.errorBody())
                        loyaltyDataObservable.postValue(
                            Resource.error(error, error?.errorMessage ?: "Error Occurred!")
                        )
                        dialog.dismiss()
                    }
                }
            } catch (ex: Exception) {
                loyaltyDataObservable.postValue(
                    ex.message?.let { Resource.error(it, it) }
                )
                dialog.dismiss()
            }
        }

    }

    /**
     * The businessId is passed to the repository unchanged, including null.
     */
    private fun getLoyaltyApiBasedOnBusinessIdAPI(context: Context, businessId: Int?): SingleLiveEvent<LoyaltyModel> {
        val loyaltyModelSingleLiveEvent = SingleLiveEvent<LoyaltyModel>()
        val dialog = WaitDialog(context)
        viewModelScope.launch {
            dialog.show()
            try {
                coroutineScope {
                    val response = LoyaltyRepository.getLoyaltyBasedOnBusinessIdAsync(businessId)
                    if (response.isSuccessful) {
                        loyaltyModelSingleLiveEvent.postValue(
                            LoyaltyModel(response.body()?.loyalty, null)
                        )
                        dialog.dismiss()
                    } else {
                        val error = ErrorHandler.getDetailError(response.errorBody())
                        loyaltyModelSingleLiveEvent.postValue(
                            LoyaltyModel(null, error?.errors?.message)
                        )
                        dialog.dismiss()
                    }
                }
            } catch (ex: Exception) {
                loyaltyModelSingleLiveEvent.postValue(
                    LoyaltyModel(null, ex.message ?: "Error Occurred!")
                )
                dialog.dismiss()
            }
        }
        return loyaltyModelSingleLiveEvent
    }


    /**
     * Posts nothing. On success it stores the body in the companion and calls getLoyaltyCardsData
     * to cache the first card, ignoring the return value. If the list is empty and no card was
     * cached before, that call throws, and the catch below only dismisses the dialog.
     */
    fun getLoyaltyCardsPPOData(context: Context) {
        val dialog = WaitDialog(context)
        viewModelScope.launch {
            dialog.show()
            try {
                coroutineScope {
                    val response = LoyaltyRepository.getLoyaltyCardsPPODataAsync()
                    if (response.isSuccessful) {
                        if(response.body() != null) {
                            loyaltyCardsPPOData = response.body()
                            getLoyaltyCardsData()

                        }
                        dialog.dismiss()
                    } else {
                        // The parsed error is discarded, so failures leave the cached values as
                        // they were.
                        ErrorHandler.getDetailError(response.errorBody())

                        dialog.dismiss()
                    }
                }
            } catch (ex: Exception) {
                dialog.dismiss()
            }
        }
    }

    /**
     * These statics outlive any single ViewModel, so a new instance reads what an earlier one
     * stored.
     */
    companion object {
        var loyalty: LoyaltyModelData? = null
        var loyaltyCardsPPOData: LoyaltyCardsPPOSystemData? = null
        var loyaltyData: LoyaltyDataResponse? = null


    }

}
