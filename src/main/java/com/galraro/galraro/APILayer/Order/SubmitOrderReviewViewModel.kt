/*
 * Submits a rating and comment for the first entry of PastOrdersManager.pastOrdersList and reports
 * the outcome through submitReviewLiveData. submitReviewAsync checks the list, posts a loading
 * Resource, checks connectivity, and enqueues a Retrofit call whose callback maps the HTTP status
 * range to a success or error Resource. A successful rating of 4 or more also writes the current
 * time to default shared preferences. If the list is null or empty, or its first entry is null,
 * nothing is posted at all.
 */
package com.galraro.galraro.APILayer.Order

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.SubmitReview.SubmitReviewRequest
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.Pojo.CommonResponseModel
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.manager.PastOrdersManager
import com.galraro.galraroK.repository.orderrating.SubmitReviewRepository
import com.galraro.smoothterminal.utils.Resource
import java.util.Date
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubmitOrderReviewViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Observers first see a loading Resource, then a success or error Resource from the callback,
     * the offline branch or the catch block.
     */
    val submitReviewLiveData = SingleLiveEvent<Resource<Any>>()

    fun submitReviewAsync(
        rating: Float,
        comments: String,
        context: Context
    ) {
        // Only the entry at index 0 of this shared list is reviewed; the rest of the list is
        // ignored.
        val lastItemOrder = PastOrdersManager.pastOrdersList

        lastItemOrder?.apply {
            if (isNotEmpty() && get(0) != null) {

                viewModelScope.launch {

                    // Loading is posted before the connectivity check, so the offline path still
                    // shows loading followed by an error.
                    submitReviewLiveData.postValue(Resource.loading(null))

                    try {
                        // Only exceptions thrown while checking the network or building and
                        // enqueuing the request reach the catch below, because enqueue returns at
                        // once and the callback runs later outside this try.
                        coroutineScope {
                            if (CheckNetwork().isNetworkAvailable()) {

                                // The rating is sent as text through a string template, so 4f
                                // becomes "4.0" and 4.5f becomes "4.5". If the repository returns
                                // null, no callback is set up and loading stays the last posted
                                // state.
                                SubmitReviewRepository.submitRatingAsync(
                                    SubmitReviewRequest(
                                        get(0).orderID.toInt(),
                                        "$rating", comments
                                    )
                                )?.enqueue(object :
                                    Callback<CommonResponseModel?> {
                                    override fun onResponse(
                                        call: Call<CommonResponseModel?>,
                                        response: Response<CommonResponseModel?>
                                    ) {
                                        val errorCode = response.code()
                                        // Only 2xx, 4xx and 5xx codes are handled; any other code
                                        // posts nothing after loading.
                                        when (errorCode) {
                                            in 200..299 -> {
                                                val userListResponseBody = response.body()
                                                // This assigns value directly instead of posting it,
                                                // which depends on the callback running on the main
                                                // thread, as Retrofit's Android default does. The
                                                // success body may be null.
                                                submitReviewLiveData.value =
                                                    Resource.success(userListResponseBody)

                                                // The threshold is inclusive: 4.0 stores the
                                                // timestamp and 3.9 does not.
                                                if (rating >= 4) {
                                                    // Store the time of this high rating
                                                    val promptCount: Date =
                                                        Date(System.currentTimeMillis())

                                                    val sharedPreferences =
                                                        PreferenceManager.getDefaultSharedPreferences(
                                                            context
                                                        )
                                                    // The time is stored as epoch milliseconds, and
                                                    // apply() writes it to disk asynchronously.
                                                    sharedPreferences
                                                        .edit()
                                                        .putLong(
                                                            "previous_apprate_prompt",
                                                            promptCount.time
                                                        )
                                                        .apply()
                                                }
                                            }

                                            in 400..499 -> {
                                                // A fixed text stands in when the error body has no
                                                // errorMessage.
                                                submitReviewLiveData.postValue(
                                                    ErrorHandler.getDetailError(response.errorBody())
                                                        .let { error ->
                                                            Resource.error(error, error?.errorMessage ?: "Error Occurred!")
                                                        })
                                            }
                                            in 500..599 -> {
                                                // 5xx bodies are parsed by Utilities, while 4xx
                                                // bodies go through ErrorHandler.
                                                val errorResponse =
                                                    Utilities.getDetailErrorFromAPIError(response.errorBody())
                                                // The message is the error object's toString(), not
                                                // a field taken from it; a null parse result gets the
                                                // fixed text.
                                                submitReviewLiveData.postValue(
                                                    Resource.error(
                                                        errorResponse,
                                                        errorResponse?.toString() ?: "Error Occurred!"
                                                    )
                                                )
                                            }
                                        }
                                    }

                                    // Transport failures, such as timeouts or a lost connection,
                                    // arrive here instead of onResponse and carry no error object.
                                    override fun onFailure(
                                        call: Call<CommonResponseModel?>,
                                        errorUnknown: Throwable
                                    ) {
                                        submitReviewLiveData.postValue(
                                            Resource.error(
                                                null,
                                                errorUnknown.message ?: "Error Occurred!"
                                            )
                                        )
                                    }
                                })
                            } else {
                                // The offline message comes from a string resource read through
                                // the application-wide context, not the context passed in.
                                submitReviewLiveData.postValue(
                                    Resource.error(
                                        null,
                                        MyApplication.getAppContext().getString(R.string.no_network_available)
                                    )
                                )
                            }
                        }
                    } catch (errorUnknown: Exception) {
                        // Any Exception thrown synchronously becomes an error Resource, using its
                        // message or the fixed fallback text.
                        submitReviewLiveData.postValue(
                            Resource.error(
                                null,
                                errorUnknown.message ?: "Error Occurred!"
                            )
                        )
                    }
                }

            }
        }
    }
}
