/*
 * Applies a promo code asynchronously and reports the outcome on the EventBus instead of returning
 * it. applyPromoCode shows a wait dialog, checks connectivity and enqueues the POST built from the
 * caller's JSON object. The dialog is dismissed before either an ApiResultEvent is posted on a 2xx
 * or an APIError is posted, with its code chosen by status range or by transport failure.
 * @JvmStatic on the companion method lets Java call it as a static method. Apart from the bus, no
 * state is kept between calls.
 */
package com.galraro.galraro.APILayer.promocode

import android.content.Context
import com.google.gson.JsonObject
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.APIError
import com.galraro.galraro.APILayer.NYServices
import com.galraro.galraro.Endpoints
import com.galraro.galraro.EventBus.ApiResultEvent
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.Pojo.CommonResponseModel
import com.galraro.galraro.utils.WaitDialog
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PromoCodeServiceManager {

    companion object {

        /**
         * This field is reassignable, and each post uses whatever it holds when the post runs.
         */
        var eventBus: EventBus = EventBus.getDefault()

        @JvmStatic
        fun applyPromoCode(
            context: Context,
            jsonObject: JsonObject
        ) {
            // The dialog is shown before the network check, so the offline branch has to dismiss
            // it as well.
            var waitDialog = WaitDialog(context)
            waitDialog.show()

            if (CheckNetwork().isNetworkAvailable.not()) {
                waitDialog.dismiss()
                val apiError = APIError(
                    Endpoints.API_NO_NETWORK_ERROR,
                    context.getString(R.string.no_network_available),
                    "https://api.orderhub.example/consumer/v2/coupons/apply"
                )
                eventBus.post(apiError)
                return
            }
            var nyService = NYServices.getNYServiceInstance(context)
            // The JSON object is sent unchanged as the request body, and its fields are not
            // checked here.
            val applyPromoCodeCall = nyService.applyPromoCode(jsonObject)
            applyPromoCodeCall.enqueue(object : Callback<CommonResponseModel?> {
                override fun onResponse(
                    call: Call<CommonResponseModel?>?,
                    response: Response<CommonResponseModel?>?
                ) {
                    waitDialog.dismiss()
                    // A null response fails all three range tests, and codes outside 200..599 post
                    // no event.
                    if (response?.code() in 200..299) {
                        val apiResultEvent = ApiResultEvent(response?.body(), "https://api.orderhub.example/consumer/v2/coupons/apply")
                        eventBus.post(apiResultEvent)
                    } else if (response?.code() in 400..499) {
                        val errorBody = response?.errorBody()
                        val errorMessage = Utilities.getDetailErrorFromAPIError(errorBody)
                        // A 4xx whose error body yields no detail message posts nothing.
                        errorMessage?.let {
                            val apiError = APIError(
                                Endpoints.API_ERROR_400,
                                errorMessage.detailErrorMessage,
                                "https://api.orderhub.example/consumer/v2/coupons/apply"
                            )
                            eventBus.post(apiError)
                        }
                    } else if (response?.code() in 500..599) {
                        val errorBody = response?.errorBody()
                        val errorMessage = Utilities.getDetailErrorFromAPIError(errorBody)
                        errorMessage?.let {
                            val apiError = APIError(
                                Endpoints.API_ERROR_500,
                                errorMessage.detailErrorMessage,
                                "https://api.orderhub.example/consumer/v2/coupons/apply"
                            )
                            eventBus.post(apiError)
                        }
                        // This is posted for every 5xx, after any parsed detail error from just
                        // above.
                        val apiError = APIError(
                            Endpoints.API_ERROR_500,
                            context.getString(R.string.Error_500),
                            "https://api.orderhub.example/consumer/v2/coupons/apply"
                        )
                        eventBus.post(apiError)
                    }

                }

                override fun onFailure(call: Call<CommonResponseModel?>?, t: Throwable?) {
                    waitDialog.dismiss()
                    // Cancels the failed call, then posts its throwable message, which may be
                    // null, under the failure code.
                    applyPromoCodeCall.cancel()
                    val apiError = APIError(
                        Endpoints.API_FAILURE_ERROR,
                        t?.message,
                        "https://api.orderhub.example/consumer/v2/coupons/apply"
                    )
                    eventBus.post(apiError)
                }
            })

        }
    }
}
