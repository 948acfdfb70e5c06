/*
 * Sends a password-reset request through the Retrofit service from NYServices and reports the
 * outcome only by posting to the default EventBus, never by returning a value. resetPassword shows
 * a wait dialog, checks connectivity, then enqueues the call. Each path (no network, any response,
 * failure) dismisses the dialog before it posts. Success posts an ApiResultEvent with a locally
 * built message. Errors post an APIError with an Endpoints code and a message taken from the error
 * body or from a string resource.
 */
package com.galraro.galraro.APILayer.resetpassword

import android.content.Context

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.APIError
import com.galraro.galraro.APILayer.NYServices
import com.galraro.galraro.Endpoints
import com.galraro.galraro.EventBus.ApiResultEvent
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.APILayer.ErrorHandler.detailErrorHandler
import com.galraro.galraro.utils.WaitDialog

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResetPasswordServiceManager {
    companion object {
        /**
         * Shared context passed to NYServices.getNYServiceInstance when the call is built;
         * resetPassword uses this field there rather than its own context argument.
         */
        var ctx: Context? = null
        /**
         * Every event from this class goes to this bus, so only subscribers registered on the
         * default EventBus receive results.
         */
        var eventBus = EventBus.getDefault()

        @JvmStatic
        fun resetPassword(context: Context, resetPasswordRequest: ResetPasswordRequest) {
            val waitDialog = WaitDialog(context)
            // The dialog is shown before the connectivity check, so every branch below has to
            // dismiss it.
            waitDialog.show()

            if (!CheckNetwork().isNetworkAvailable()) {
                waitDialog.dismiss()
                eventBus.post(APIError(Endpoints.API_NO_NETWORK_ERROR, context.getString(R.string.no_network_available), "https://api.payments.example/consumer/v2/password/reset"))
            } else {
                var resetPasswordCall: Call<ResetPasswordResponse> = NYServices.getNYServiceInstance(ctx).resetPassword(resetPasswordRequest)
                resetPasswordCall.enqueue(object : Callback<ResetPasswordResponse> {
                    override fun onResponse(call: Call<ResetPasswordResponse>?, response: Response<ResetPasswordResponse>?) {
                        // Stop dialog - you have response from server
                        waitDialog.dismiss()
                        // Status codes are sorted into these ranges. A code outside 200..599
                        // matches no branch and posts nothing. So does a null response, because
                        // the null-safe code() makes each in test false.
                        val range200 = 200..299
                        val range400 = 400..499
                        val range500 = 500..599
                        val response1 = response

                        // region success
                        if (response1?.code() in range200) {
                            // The response body is not read on success: a new
                            // ResetPasswordResponse gets a fixed string resource as its message,
                            // so subscribers always see the same text.
                            val data = ResetPasswordResponse()
                            data.setMessage(context.getString(R.string.Account_profile_updatedPassword_message))
                            val resultEvent = ApiResultEvent(data, "https://api.payments.example/consumer/v2/password/reset")
                            eventBus.post(resultEvent)
                        } else if (response1?.code() in range400) {
                            // region api error 400
                            val detailErrorFromAPIError: detailErrorHandler? = Utilities.getDetailErrorFromAPIError(response1?.errorBody())
                            // A 4xx whose error body gives no detail falls back to a generic
                            // message, like the 5xx branch.
                            if (detailErrorFromAPIError != null) {
                                val apiError = APIError(Endpoints.API_ERROR_400, detailErrorFromAPIError.getDetailErrorMessage(), "https://api.payments.example/consumer/v2/password/reset")
                                eventBus.post(apiError)
                            } else {
                                val apiError = APIError(Endpoints.API_ERROR_400, context.getString(R.string.Error_500), "https://api.payments.example/consumer/v2/password/reset")
                                eventBus.post(apiError)
                            }
                        } else if (response1?.code() in range500) {
                            // region api error 500
                            val detailErrorFromAPIError: detailErrorHandler? = Utilities.getDetailErrorFromAPIError(response1?.errorBody())
                            // Same parsing as the 4xx branch but tagged API_ERROR_500; for
                            // example, a 503 whose body yields no detail posts API_ERROR_500 with
                            // the Error_500 string.
                            if (detailErrorFromAPIError != null) {
                                val apiError = APIError(Endpoints.API_ERROR_500, detailErrorFromAPIError.getDetailErrorMessage(), "https://api.payments.example/consumer/v2/password/reset")
                                eventBus.post(apiError)
                            } else {
                                val apiError = APIError(Endpoints.API_ERROR_500, context.getString(R.string.Error_500), "https://api.payments.example/consumer/v2/password/reset")
                                eventBus.post(apiError)
                            }
                        }
                    }

                    override fun onFailure(call: Call<ResetPasswordResponse>?, t: Throwable?) {
                        waitDialog.dismiss()
                        // Retrofit calls this for network or processing exceptions; the
                        // throwable's message, which may be null, becomes the error text under
                        // API_FAILURE_ERROR.
                        resetPasswordCall.cancel()
                        val apiError = APIError(Endpoints.API_FAILURE_ERROR, t?.message, "https://api.payments.example/consumer/v2/password/reset")
                        eventBus.post(apiError)
                    }
                })
            }
        }
    }
}
