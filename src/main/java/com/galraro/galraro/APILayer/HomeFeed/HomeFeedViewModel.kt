/*
 * Loads the home feed for a business and publishes both the request state and the display-ready
 * rows through one MediatorLiveData. The network call runs in viewModelScope and posts loading,
 * error or success Resource values. A successful body goes to the list builder, which reshapes the
 * rows according to HomeFeedConfig flags and whether a user profile is loaded. The built list
 * reaches observers through a private MutableLiveData that is re-attached to the merger on each
 * build, so observers of the merger receive values of mixed types.
 */
package com.galraro.galraro.APILayer.HomeFeed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsServiceManager
import com.galraro.galraro.Configuration.Home.HomeFeedConfig
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.extras.Utilities
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.smoothterminal.utils.Resource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class HomeFeedViewModel(application: Application) : AndroidViewModel(application){
    /**
     * Typed Any because it carries both Resource wrappers and plain lists of HomeFeed, so
     * observers must tell them apart by type.
     */
    var liveDataMerger = MediatorLiveData<Any>()
    /**
     * Holds the most recently built list; getHomeFeedResponse detaches it and adds it again on
     * every build.
     */
    private val homeFeedObservable = MutableLiveData<List<HomeFeed>>();

    fun getHomeFeedBasedOnBusinessId(businessId: Int?) {
        // A null id does nothing: no source is added and no request starts.
        businessId?.let {businessId->
            liveDataMerger.addSource(getHomeFeedBasedOnBusinessIdApi(businessId)){data->
                data?.let {
                    getHomeFeedResponse(data)
                }
            }
        }
    }
    /**
     * Starts the request asynchronously and returns at once with the MutableLiveData it created;
     * every outcome is posted to liveDataMerger rather than to that returned object.
     */
    private fun getHomeFeedBasedOnBusinessIdApi(businessId: Int?): MutableLiveData<HomeFeedData> {
        val data = MutableLiveData<HomeFeedData>()

        viewModelScope.launch {
            liveDataMerger.postValue(Resource.loading(null))
            try {
                coroutineScope {
                    // Without a network the loading state is replaced by an error and the
                    // repository is never called.
                    if (!CheckNetwork().isNetworkAvailable()) {
                        liveDataMerger.postValue(
                            Resource.error(
                                null,
                                MyApplication.getAppContext().getString(R.string.no_network_available)
                            )
                        )
                        return@coroutineScope
                    }

                    val response = HomeFeedRepository.getHomeFeedBasedOnBusinessIdAsync(businessId)
                    if (response.isSuccessful) {
                        // A successful response is taken to carry a body; a null body throws here
                        // and is reported by the catch below.
                        val body = response.body()!!
                        // The list is applied synchronously inside the builder, while the success
                        // Resource is queued with postValue and so is dispatched after it.
                        getHomeFeedResponse(body)
                        liveDataMerger.postValue(Resource.success(body))
                    } else {
                        val apiError = ErrorHandler.getDetailError(response.errorBody())
                        // When the error body carries no message, a fixed fallback text is used.
                        liveDataMerger.postValue(Resource.error(apiError, apiError?.errorMessage ?: "Error Occurred!"))
                    }
                }
            } catch (throwable: Exception) {
                // Exceptions from the network check, the repository call or the list building all
                // end here and are reported with their message, or with their string form when the
                // message is null.
                LogInstrumentation.e("Home Feed Based On Business Id Data ", " API Call GET Home Feed Methods Exception Endpoint : https://api.shop.example/consumer/v2/feed");
                liveDataMerger.postValue(Resource.error(null, throwable.message ?: throwable.toString()))
            }
        }
        return data
    }

    private fun getHomeFeedResponse(data: HomeFeedData) {
        if (data.data != null) {
            // This list is the response's own, and the insertion below changes it in place.
            val homeFeedList = data.data!!

            val finalHomeFeedList = ArrayList<HomeFeed>()
            // Logged in User reorder
            val reorderFeed = HomeFeed().apply {
                title = "THE USUAL?"
                feedStyleType = "horizontal_cards"
                feedType = "reorder"
                listActionLabel = "SEE ALL"
            }

            val loyaltyHistoryFeed = HomeFeed().apply {
                title = "Your History"
                feedStyleType = "single_card"
                feedType = "loyalty_history"
                listActionLabel = "SEE ALL"
                items = ArrayList()
            }

            if (homeFeedList.size > 0) {
                // current order
                if (homeFeedList[0].feedType != "currentOrder") {
                    // Unless the first row's type equals "currentOrder", an empty "current_order"
                    // placeholder is put at index 0, so the list grows by one.
                    homeFeedList.add(
                        0,
                        HomeFeed().apply {
                            feedType = "current_order"
                            title = "Current Order"
                            feedStyleType = "single_card"
                            items = ArrayList()
                        }
                    )
                }

                var itemExists = false

                // Add reorder only if user is logged in
                for (feed in homeFeedList) {
                    // Offer rows are kept only when a profile is loaded; without one they are
                    // dropped, yet itemExists is still set. Example: [A, all_offers, B] with a
                    // profile, reorder enabled and ABOVE_OFFER becomes [current_order, A, reorder,
                    // all_offers, B].
                    if (feed.feedType == "all_offers" || feed.feedType=="high_milestone") {
                        if(ProfileDetailsServiceManager.getUserProfileDetails()!=null)
                        {
                            if(HomeFeedConfig.isReorderFromHomeEnabled)
                            {
                                // If the position is neither ABOVE_OFFER nor BELOW_OFFER, the
                                // offer row is added on its own here.
                                if(HomeFeedConfig.REORDER_CELL_POSITION.equals("ABOVE_OFFER"))
                                {
                                    finalHomeFeedList.add(reorderFeed)
                                    finalHomeFeedList.add(feed)
                                }
                                else if(HomeFeedConfig.REORDER_CELL_POSITION.equals("BELOW_OFFER"))
                                {
                                    finalHomeFeedList.add(feed)
                                    finalHomeFeedList.add(reorderFeed)
                                }
                                else
                                {
                                    finalHomeFeedList.add(feed)
                                }

                            }
                            else
                            {
                                finalHomeFeedList.add(feed)
                            }
                        }
                        itemExists = true
                    } else {
                        finalHomeFeedList.add(feed)
                    }
                }

                // If no offers item exists in home feed, add reorder feed row to the second position
                if(HomeFeedConfig.REORDER_CELL_POSITION.equals("ABOVE_OFFER") && HomeFeedConfig.isReorderFromHomeEnabled && !itemExists) {
                    // Index 1 is in range because the list holds at least its first row; this
                    // insert does not check for a profile.
                    finalHomeFeedList.add(1, reorderFeed)
                }
                // AT_BOTTOM appends the reorder row regardless of the enabled flag or the login
                // state.
                if(HomeFeedConfig.REORDER_CELL_POSITION.equals("AT_BOTTOM"))
                {
                    finalHomeFeedList.add(reorderFeed)
                }

                if (HomeFeedConfig.isLoyaltyHistoryFromHomeEnabled && ProfileDetailsServiceManager.getUserProfileDetails()!=null){
                    finalHomeFeedList.add(loyaltyHistoryFeed)
                }

                // The source is removed before being re-added because addSource rejects a LiveData
                // already registered with a different observer; setting the value first lets the
                // new observer deliver the list once the merger is active.
                liveDataMerger.removeSource(homeFeedObservable)
                homeFeedObservable.value = finalHomeFeedList
                liveDataMerger.addSource(homeFeedObservable) { list ->
                    liveDataMerger.value = list
                }

            }else{
                liveDataMerger.removeSource(homeFeedObservable)
                // An empty feed falls back to the list read from the app's bundled asset,
                // published the same way.
                homeFeedObservable.value = Utilities.loadJSONFromAsset(getApplication())
                liveDataMerger.addSource(homeFeedObservable) { list ->
                    liveDataMerger.value = list
                }
            }

        } else if (data.data != null) {
            liveDataMerger.value = data.data
        }
    }

}
