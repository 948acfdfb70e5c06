/*
 * Wraps five points-transfer API calls (fetch all, fetch one by id, transfer, cancel and claim)
 * and reports each outcome on a shared EventBus instead of returning a value. Every method shows a
 * WaitDialog and checks connectivity, then either posts a NetworkFailureEvent or enqueues an
 * asynchronous Retrofit call obtained from NYServices. The callback dismisses the dialog and maps
 * the HTTP status to an ApiResultEvent for 2xx or an APIError for 4xx and 5xx, while a transport
 * failure posts an APIFailureEvent. Each event carries a fixed string tag per method, so
 * subscribers must match on that tag to tell these requests apart.
 */
package com.galraro.galraro.APILayer.PointTransfer

import android.content.Context

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.APIError
import com.galraro.galraro.APILayer.NYServices
import com.galraro.galraro.DeepLinks.BranchIOData
import com.galraro.galraro.Endpoints
import com.galraro.galraro.EventBus.APIFailureEvent
import com.galraro.galraro.EventBus.ApiResultEvent
import com.galraro.galraro.EventBus.NetworkFailureEvent
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.Pojo.CommonResponseModel
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.WaitDialog

import kotlin.ranges.IntRange

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PointsTransferServiceManager {
    companion object{

        /**
         * Declared var, so assigning another EventBus redirects every later post from all five
         * methods, and subscribers registered only on the default bus would then receive nothing.
         */
        var eventBus: EventBus = EventBus.getDefault()
        /**
         * Cache of the last 2xx body from getPointsTransferDetails; each success overwrites it,
         * possibly with null when the body is absent, and error or failure paths leave the
         * previous value in place.
         */
        var allPointsTransferData: AllPointsTransferData? = null
        /**
         * Companion-level field, so a value stored here is shared by every caller in the process
         * and persists until something reassigns it.
         */
        var pointsTransferDetail: PointsTransferDetails? = null
        /**
         * Shared the same way as the fields above; its value lives as long as the process or until
         * reassigned.
         */
        var branchData: BranchIOData? = null

        /**
         * Fetches the full points-transfer data. On success the body is both cached in
         * allPointsTransferData and posted, so a subscriber can read either the event payload or
         * the field. Every event from this method uses the GET_POINTS_TRANSFER tag.
         */
        @JvmStatic
        fun getPointsTransferDetails(context: Context) {
            // The dialog is shown before the network check, so every exit below (offline,
            // response, failure) dismisses it first; a new path added here must do the same or the
            // dialog stays on screen.
            var waitDialog = WaitDialog(context)
            waitDialog.show()
            // When offline, no request is made and only the NetworkFailureEvent is posted, so
            // subscribers must handle that event to learn the call never started.
            if (!CheckNetwork().isNetworkAvailable()) {
                waitDialog.dismiss()
                eventBus.post(NetworkFailureEvent("GET_POINTS_TRANSFER"))
            } else {
                var pointsTransferCall =
                    NYServices.getNYServiceInstance(context).pointsTransferDetails
                // enqueue returns at once and runs the request in the background, so this method
                // returns before any event is posted; on Android, Retrofit delivers the callback
                // on the main thread, where dismissing the dialog is allowed.
                pointsTransferCall.enqueue(object : Callback<AllPointsTransferData> {
                    override fun onResponse(
                        call: Call<AllPointsTransferData>?,
                        response: Response<AllPointsTransferData>?
                    ) {
                        waitDialog.dismiss()
                        // The three status checks are independent ifs over disjoint ranges, so at
                        // most one fires. A null response yields a null code, and the nullable-Int
                        // contains returns false, so nothing is posted. A code outside 200..599,
                        // such as 304, also posts no event.
                        var range = IntRange(200, 299)
                        if (response?.code() in range) {
                            // With a 2xx that carries no content, such as 204, body() is null, so
                            // a null is cached and a null payload is posted.
                            allPointsTransferData = response?.body()
                            var apiResultEvent = ApiResultEvent(allPointsTransferData,"GET_POINTS_TRANSFER")
                            eventBus.post(apiResultEvent)
                        }


                        // The same range variable is reused for each check. For example, 404 fails
                        // 200..299 and passes 400..499, so an APIError with API_ERROR_400 is
                        // posted.
                        range = IntRange(400, 499)
                        if (response?.code() in range) {
                            // A 4xx response posts an API_ERROR_400 error with the detail from the
                            // error body, or the generic message when it cannot be parsed, like
                            // the 5xx branch.
                            var errorObject =
                                Utilities.getDetailErrorFromAPIError(response?.errorBody())
                            if (errorObject != null) {
                                var error = APIError(
                                    Endpoints.API_ERROR_400,
                                    errorObject.getDetailErrorMessage(),
                                    "GET_POINTS_TRANSFER"
                                )
                                eventBus.post(error)
                            } else {
                                var error = APIError(
                                    Endpoints.API_ERROR_400,
                                    context.getString(R.string.Error_500),
                                    "GET_POINTS_TRANSFER"
                                )
                                eventBus.post(error)
                            }
                        }


                        range = IntRange(500, 599)
                        if (response?.code() in range) {
                            // A 503 lands here and posts API_ERROR_500. The detail parsed from the
                            // error body is preferred; otherwise the Error_500 string resource is
                            // used, the same fallback text the 4xx branch uses.
                            var errorObject =
                                Utilities.getDetailErrorFromAPIError(response?.errorBody())
                            if (errorObject != null) {
                                var error = APIError(
                                    Endpoints.API_ERROR_500,
                                    errorObject.getDetailErrorMessage(),
                                    "GET_POINTS_TRANSFER"
                                )
                                eventBus.post(error)
                            } else {
                                var error = APIError(
                                    Endpoints.API_ERROR_500,
                                    context.getString(R.string.Error_500),
                                    "GET_POINTS_TRANSFER"
                                )
                                eventBus.post(error)
                            }

                        }
                    }

                    // Runs for transport problems such as a timeout or an unreachable host, not
                    // for HTTP error codes. The Throwable is not forwarded, so subscribers learn
                    // only the tag.
                    override fun onFailure(call: Call<AllPointsTransferData>?, t: Throwable?) {
                        waitDialog.dismiss()
                        // Marks the call as canceled; nothing here retries it, so any retry is up
                        // to whoever handles the APIFailureEvent.
                        pointsTransferCall.cancel()
                        eventBus.post(APIFailureEvent("GET_POINTS_TRANSFER"))
                    }
                })
            }
        }

        /**
         * Fetches one transfer by id. Unlike the list call, nothing is cached. The posted payload
         * is the nested pointsTransferDetails of the body, not the body itself. Every event uses
         * GET_POINTS_TRANSFER_BY_ID.
         */
        @JvmStatic
        fun getPointsTransferDetailsById(context: Context,id: Int) {
            var waitDialog = WaitDialog(context)
            waitDialog.show()
            if (!CheckNetwork().isNetworkAvailable()) {
                waitDialog.dismiss()
                eventBus.post(NetworkFailureEvent("GET_POINTS_TRANSFER_BY_ID"))
            } else {
                var pointsTransferCall =
                    NYServices.getNYServiceInstance(context).getPointsTransferDetailsById(id)
                pointsTransferCall.enqueue(object : Callback<PointsTransferData> {
                    override fun onResponse(
                        call: Call<PointsTransferData>?,
                        response: Response<PointsTransferData>?
                    ) {
                        waitDialog.dismiss()
                        var range = IntRange(200, 299)
                        if (response?.code() in range) {
                            // The safe calls make the payload null instead of throwing when a 2xx
                            // arrives with no body or without that field.
                            var apiResultEvent = ApiResultEvent(response?.body()?.pointsTransferDetails, "GET_POINTS_TRANSFER_BY_ID")
                            eventBus.post(apiResultEvent)
                        }


                        range = IntRange(400, 499)
                        // Same mapping as the list call: a 4xx becomes API_ERROR_400, with the
                        // parsed detail or the Error_500 text when none can be read.
                        if (response?.code() in range) {
                            var errorObject =
                                Utilities.getDetailErrorFromAPIError(response?.errorBody())
                            if (errorObject != null) {
                                var error = APIError(
                                    Endpoints.API_ERROR_400,
                                    errorObject.getDetailErrorMessage(),
                                    "GET_POINTS_TRANSFER_BY_ID"
                                )
                                eventBus.post(error)
                            } else {
                                var error = APIError(
                                    Endpoints.API_ERROR_400,
                                    context.getString(R.string.Error_500),
                                    "GET_POINTS_TRANSFER_BY_ID"
                                )
                                eventBus.post(error)
                            }
                        }


                        range = IntRange(500, 599)
                        // A 5xx becomes API_ERROR_500, with the same detail-or-fallback choice as
                        // above.
                        if (response?.code() in range) {
                            var errorObject =
                                Utilities.getDetailErrorFromAPIError(response?.errorBody())
                            if (errorObject != null) {
                                var error = APIError(
                                    Endpoints.API_ERROR_500,
                                    errorObject.getDetailErrorMessage(),
                                    "GET_POINTS_TRANSFER_BY_ID"
                                )
                                eventBus.post(error)
                            } else {
                                var error = APIError(
                                    Endpoints.API_ERROR_500,
                                    context.getString(R.string.Error_500),
                                    "GET_POINTS_TRANSFER_BY_ID"
                                )
                                eventBus.post(error)
                            }
                        }
                    }

                    // Reports only the tag; the dialog is dismissed before posting, so a
                    // subscriber can show its own message without the dialog covering it.
                    override fun onFailure(call: Call<PointsTransferData>?, t: Throwable?) {
                        waitDialog.dismiss()
                        pointsTransferCall.cancel()
                        eventBus.post(APIFailureEvent("GET_POINTS_TRANSFER_BY_ID"))
                    }
                })
            }
        }

        /**
         * Sends a transfer request built by the caller and posts the PointsTransferDetails reply
         * under POST_POINTS_TRANSFER. The reply is not written to pointsTransferDetail, so a
         * caller that needs it later must take it from the event.
         */
        @JvmStatic
        fun transferPoints(
            context: Context,
            postPointTransferRequestData: PostPointTransferRequestData
        ) {
            var waitDialog = WaitDialog(context)
            waitDialog.show()
            if (!CheckNetwork().isNetworkAvailable()) {
                waitDialog.dismiss()
                eventBus.post(NetworkFailureEvent("POST_POINTS_TRANSFER"))
            } else {
                var postPointsTransferCall =
                    NYServices.getNYServiceInstance(context)
                        .transferPoints(postPointTransferRequestData)
                // The call is enqueued once; on failure it is only reported, so sending the same
                // transfer again is left to the caller.
                postPointsTransferCall.enqueue(object : Callback<PointsTransferDetails> {
                    override fun onResponse(
                        call: Call<PointsTransferDetails>?,
                        response: Response<PointsTransferDetails>?
                    ) {
                        waitDialog.dismiss()
                        var range = IntRange(200, 299)
                        if (response?.code() in range) {
                            // The whole body is posted as is, which may be null for a 2xx with no
                            // content.
                            var apiResultEvent = ApiResultEvent(response?.body(), "POST_POINTS_TRANSFER")
                            eventBus.post(apiResultEvent)
                        }


                        range = IntRange(400, 499)
                        // A 4xx posts API_ERROR_400 with the server's detail message when the
                        // error body can be parsed, otherwise the Error_500 text.
                        if (response?.code() in range) {
                            var errorObject =
                                Utilities.getDetailErrorFromAPIError(response?.errorBody())
                            if (errorObject != null) {
                                var error = APIError(
                                    Endpoints.API_ERROR_400,
                                    errorObject.getDetailErrorMessage(),
                                    "POST_POINTS_TRANSFER"
                                )
                                eventBus.post(error)
                            } else {
                                var error = APIError(
                                    Endpoints.API_ERROR_400,
                                    context.getString(R.string.Error_500),
                                    "POST_POINTS_TRANSFER"
                                )
                                eventBus.post(error)
                            }
                        }


                        range = IntRange(500, 599)
                        // A 5xx posts API_ERROR_500; the caller gets the code and message but no
                        // body, so it cannot tell from this event whether the transfer took
                        // effect.
                        if (response?.code() in range) {
                            var errorObject =
                                Utilities.getDetailErrorFromAPIError(response?.errorBody())
                            if (errorObject != null) {
                                var error = APIError(
                                    Endpoints.API_ERROR_500,
                                    errorObject.getDetailErrorMessage(), "POST_POINTS_TRANSFER"
                                )
                                eventBus.post(error)
                            }else {
                                var error = APIError(
                                    Endpoints.API_ERROR_500,
                                    context.getString(R.string.Error_500),
                                    "POST_POINTS_TRANSFER"
                                )
                                eventBus.post(error)
                            }
                        }
                    }

                    // Transport failure: the dialog is dismissed, the call is canceled and only
                    // the POST_POINTS_TRANSFER tag is posted.
                    override fun onFailure(call: Call<PointsTransferDetails>?, t: Throwable?) {
                        waitDialog.dismiss()
                        postPointsTransferCall.cancel()
                        eventBus.post(APIFailureEvent("POST_POINTS_TRANSFER"))
                    }
                })
            }
        }

        /**
         * Sends the cancel-transfer request for the given id through NYServices and posts the
         * CommonResponseModel body under CANCEL_POINTS_TRANSFER. Each call enqueues a new request;
         * the class keeps no record of pending cancellations.
         */
        @JvmStatic
        fun getCancelTransferPointsRequest(context: Context,id: Int) {
            var waitDialog = WaitDialog(context)
            waitDialog.show()
            if (!CheckNetwork().isNetworkAvailable()) {
                waitDialog.dismiss()
                eventBus.post(NetworkFailureEvent("CANCEL_POINTS_TRANSFER"))
            } else {
                var cancelRequestCall =
                    NYServices.getNYServiceInstance(context).getCancelTransferPointsRequest(id)
                cancelRequestCall.enqueue(object : Callback<CommonResponseModel> {
                    override fun onResponse(
                        call: Call<CommonResponseModel>?,
                        response: Response<CommonResponseModel>?
                    ) {
                        waitDialog.dismiss()
                        var range = IntRange(200, 299)
                        // Any 2xx counts as success, and the body is posted without inspecting any
                        // status field inside CommonResponseModel.
                        if (response?.code() in range) {
                            var apiResultEvent = ApiResultEvent(response?.body(),
                                "CANCEL_POINTS_TRANSFER")
                            eventBus.post(apiResultEvent)
                        }


                        range = IntRange(400, 499)
                        // Error mapping matches the other methods: 4xx gives API_ERROR_400 with
                        // the parsed detail or the Error_500 fallback.
                        if (response?.code() in range) {
                            var errorObject =
                                Utilities.getDetailErrorFromAPIError(response?.errorBody())
                            if (errorObject != null) {
                                var error = APIError(
                                    Endpoints.API_ERROR_400,
                                    errorObject.getDetailErrorMessage(),
                                    "CANCEL_POINTS_TRANSFER"
                                )
                                eventBus.post(error)
                            } else {
                                var error = APIError(
                                    Endpoints.API_ERROR_400,
                                    context.getString(R.string.Error_500),
                                    "CANCEL_POINTS_TRANSFER"
                                )
                                eventBus.post(error)
                            }
                        }


                        range = IntRange(500, 599)
                        // 5xx gives API_ERROR_500 with the same detail-or-fallback rule.
                        if (response?.code() in range) {
                            var errorObject =
                                Utilities.getDetailErrorFromAPIError(response?.errorBody())
                            if (errorObject != null) {
                                var error = APIError(
                                    Endpoints.API_ERROR_500,
                                    errorObject.getDetailErrorMessage(),
                                    "CANCEL_POINTS_TRANSFER"
                                )
                                eventBus.post(error)
                            }else {
                                var error = APIError(
                                    Endpoints.API_ERROR_500,
                                    context.getString(R.string.Error_500),
                                    "CANCEL_POINTS_TRANSFER"
                                )
                                eventBus.post(error)
                            }
                        }
                    }

                    // Posts only the CANCEL_POINTS_TRANSFER tag after dismissing the dialog and
                    // canceling the call.
                    override fun onFailure(call: Call<CommonResponseModel>?, t: Throwable?) {
                        waitDialog.dismiss()
                        cancelRequestCall.cancel()
                        eventBus.post(APIFailureEvent("CANCEL_POINTS_TRANSFER"))
                    }
                })
            }
        }

        /**
         * Sends the caller's ClaimPointTransferRequest and posts the CommonResponseModel body
         * under CLAIM_POINTS_TRANSFER. As with the other methods, a subscriber must watch
         * ApiResultEvent, APIError, NetworkFailureEvent and APIFailureEvent for this tag to see
         * every possible outcome.
         */
        @JvmStatic
        fun claimPointsTransfer(context: Context,claimPointTransferRequest: ClaimPointTransferRequest) {
            var waitDialog = WaitDialog(context)
            waitDialog.show()
            if (!CheckNetwork().isNetworkAvailable()) {
                waitDialog.dismiss()
                eventBus.post(NetworkFailureEvent("CLAIM_POINTS_TRANSFER"))
            } else {
                // The request object is passed through unchanged; its contents are serialized by
                // the NYServices interface.
                var claimCall =
                    NYServices.getNYServiceInstance(context)
                        .claimPointsTransfer(claimPointTransferRequest)
                claimCall.enqueue(object : Callback<CommonResponseModel> {
                    override fun onResponse(
                        call: Call<CommonResponseModel>?,
                        response: Response<CommonResponseModel>?
                    ) {
                        waitDialog.dismiss()
                        var range = IntRange(200, 299)
                        // A 2xx posts the body even when it is null, so subscribers should handle
                        // a null payload.
                        if (response?.code() in range) {
                            var apiResultEvent = ApiResultEvent(response?.body(),
                                "CLAIM_POINTS_TRANSFER")
                            eventBus.post(apiResultEvent)
                        }


                        range = IntRange(400, 499)
                        // A 4xx posts API_ERROR_400 with the parsed detail or the Error_500 text.
                        if (response?.code() in range) {
                            var errorObject =
                                Utilities.getDetailErrorFromAPIError(response?.errorBody())
                            if (errorObject != null) {
                                var error = APIError(
                                    Endpoints.API_ERROR_400,
                                    errorObject.getDetailErrorMessage(),
                                    "CLAIM_POINTS_TRANSFER"
                                )
                                eventBus.post(error)
                            } else {
                                var error = APIError(
                                    Endpoints.API_ERROR_400,
                                    context.getString(R.string.Error_500),
                                    "CLAIM_POINTS_TRANSFER"
                                )
                                eventBus.post(error)
                            }
                        }


                        range = IntRange(500, 599)
                        // A 5xx posts API_ERROR_500 with the parsed detail or the Error_500 text.
                        if (response?.code() in range) {
                            var errorObject =
                                Utilities.getDetailErrorFromAPIError(response?.errorBody())
                            if (errorObject != null) {
                                var error = APIError(
                                    Endpoints.API_ERROR_500,
                                    errorObject.getDetailErrorMessage(),
                                    "CLAIM_POINTS_TRANSFER"
                                )
                                eventBus.post(error)
                            }else {
                                var error = APIError(
                                    Endpoints.API_ERROR_500,
                                    context.getString(R.string.Error_500),
                                    "CLAIM_POINTS_TRANSFER"
                                )
                                eventBus.post(error)
                            }
                        }
                    }

                    // Transport failure: the dialog is dismissed, the call is canceled and an
                    // APIFailureEvent tagged CLAIM_POINTS_TRANSFER is posted without the
                    // underlying error.
                    override fun onFailure(call: Call<CommonResponseModel>?, t: Throwable?) {
                        waitDialog.dismiss()
                        claimCall.cancel()
                        eventBus.post(APIFailureEvent("CLAIM_POINTS_TRANSFER"))
                    }
                })
            }
        }
    }
}
