/*
 * Runs the product-availability lookup and reports its outcome only through EventBus posts, never
 * through return values. A wait dialog is shown first and dismissed on every exit: the offline
 * early return, the response callback and the failure callback. A successful body is posted as an
 * ApiResultEvent; offline, HTTP-error and transport failures are posted as APIError. Every event
 * carries the same request-name string.
 */
package com.galraro.galraro.APILayer.CheckAvailability

import android.content.Context
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.APIError
import com.galraro.galraro.APILayer.NYServices
import com.galraro.galraro.Endpoints
import com.galraro.galraro.EventBus.ApiResultEvent
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.WaitDialog
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckAvailabilityServiceManager {

    companion object {

        /**
         * Shared by every call; each post goes to whichever bus is assigned here when that line
         * runs.
         */
        var eventBus: EventBus = EventBus.getDefault()


        @JvmStatic
        fun checkAvailabilityOfProductForBusiness(context: Context, productID: Int) {

            // The dialog is shown before the network check, so the offline path must dismiss it
            // too.
            val waitDialog = WaitDialog(context)
            waitDialog.show()

            if (!CheckNetwork().isNetworkAvailable()) {
                waitDialog.dismiss()

                val apiError = APIError(
                    Endpoints.API_NO_NETWORK_ERROR,
                    context.getString(R.string.no_network_available),
                    "CHECK_PRODUCT_AVAILABILITY_REQUEST"
                )
                eventBus.post(apiError)

                return
            }

            val nyServices = NYServices.getNYServiceInstance(context)
            val call: Call<CheckAvailabilityResponse> =
                nyServices.checkAvailabilityOfProductForBusiness(productID)


            // enqueue runs the request asynchronously, so this method returns before any event is
            // posted.
            call.enqueue(object : Callback<CheckAvailabilityResponse> {

                override fun onResponse(
                    call: Call<CheckAvailabilityResponse>,
                    response: Response<CheckAvailabilityResponse>?
                ) {

                    waitDialog.dismiss()

                    // IntRange.contains accepts a nullable Int and returns false for null. A null
                    // response, or a code outside 200..599 such as 304, therefore matches no
                    // branch and posts nothing.
                    if ((response?.code() ?: null) in 200..299) {

                        //ALL GOOD
                        val apiResultEvent = ApiResultEvent(
                            response?.body(),
                            "CHECK_PRODUCT_AVAILABILITY_REQUEST"
                        )
                        eventBus.post(apiResultEvent)

                    } else if ((response?.code() ?: null) in 400..499) {
                        //ERRORS
                        //BAD REQUEST
                        val apiErrorResponse = Utilities.getDetailErrorFromAPIError(response?.errorBody())
                        // If no detail can be read from the error body, a 4xx response posts no
                        // event.
                        if (apiErrorResponse != null) {
                            val apiError = APIError(
                                Endpoints.API_ERROR_400,
                                apiErrorResponse.getDetailErrorMessage(),
                                "CHECK_PRODUCT_AVAILABILITY_REQUEST"
                            )
                            eventBus.post(apiError)
                        }
                    } else if ((response?.code() ?: null) in 500..599) {
                        //Server Error
                        val apiErrorResponse = Utilities.getDetailErrorFromAPIError(response?.errorBody())
                        if (apiErrorResponse != null) {
                            val apiError = APIError(
                                Endpoints.API_ERROR_500,
                                apiErrorResponse.getDetailErrorMessage(),
                                "CHECK_PRODUCT_AVAILABILITY_REQUEST"
                            )
                            eventBus.post(apiError)
                        }

                        // This post is unconditional, so a 5xx with a readable error body produces
                        // two APIError events: the detailed one above, then this generic one.
                        val apiError = APIError(
                            Endpoints.API_ERROR_500,
                            context.getString(R.string.Error_500),
                            "CHECK_PRODUCT_AVAILABILITY_REQUEST"
                        )
                        eventBus.post(apiError)
                    }
                }

                override fun onFailure(failedCall: Call<CheckAvailabilityResponse>, t: Throwable?) {
                    waitDialog.dismiss()
                    // Here call is the outer request, the same object that arrives as failedCall.
                    call.cancel()

                    // The message is null when t or its message is null.
                    val apiError = APIError(
                        Endpoints.API_FAILURE_ERROR,
                        t?.message,
                        "CHECK_PRODUCT_AVAILABILITY_REQUEST"
                    )
                    eventBus.post(apiError)
                }

            })

        }

    }


}
