/*
 * Starts points-transfer requests through PointsTransferServiceManager and turns the results into
 * one-shot UI events. The request methods return nothing. Their outcomes arrive later as
 * subscribed events and are matched by the end_point string. A success sets one of the five
 * SingleLiveEvent fields. An error for the same five endpoints is passed to setUserMessage.
 */
package com.galraro.galraro.APILayer.PointTransfer

import android.app.Application
import android.content.Context
import com.galraro.galraro.APILayer.APIError
import com.galraro.galraro.EventBus.APIFailureEvent
import com.galraro.galraro.EventBus.ApiResultEvent
import com.galraro.galraro.EventBus.NetworkFailureEvent
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraro.viewModelUtils.SmoothViewModel
import org.greenrobot.eventbus.Subscribe

class PointsTransferViewModel(application: Application) : SmoothViewModel(application) {
    /**
     * Receives the list only when a "GET_POINTS_TRANSFER" response is an AllPointsTransferData.
     */
    var pointsTransfersSingleLiveEvent: SingleLiveEvent<AllPointsTransferData> = SingleLiveEvent()
    var pointsTransferDetailSingleLiveEvent: SingleLiveEvent<PointsTransferDetails> = SingleLiveEvent()
    /**
     * Carries no payload and is fired with call() once a posted transfer returns
     * PointsTransferDetails.
     */
    var postPointsTransferSuccessSingleLiveEvent: SingleLiveEvent<*> = SingleLiveEvent<Any>()
    /**
     * Fires on every "CLAIM_POINTS_TRANSFER" result, even when the response is null.
     */
    var claimPointsTransferSingleLiveEvent: SingleLiveEvent<*> = SingleLiveEvent<Any>()
    /**
     * Set to true on each cancel result; nothing in this class sets it to false.
     */
    var cancelPointsTransferSingleLiveEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    fun getPointsTransferData(context: Context?) {
        // A null context throws NullPointerException here, before any request is sent.
        PointsTransferServiceManager.getPointsTransferDetails(context!!)
    }

    fun getPointsTransferDataByID(context: Context?, pointsTransferId: Int?) {
        // Both arguments are forced non-null, so a null id throws here instead of reaching the
        // service manager.
        PointsTransferServiceManager.getPointsTransferDetailsById(context!!, pointsTransferId!!)
    }

    fun transferPoints(context: Context, pointTransferRequestData: PostPointTransferRequestData) {
        PointsTransferServiceManager.transferPoints(context, pointTransferRequestData)
    }
    fun getCancelTransferPointsRequest(context: Context?, pointsTransferId: Int?){
        PointsTransferServiceManager.getCancelTransferPointsRequest(context!!, pointsTransferId!!)
    }

    fun claimPointsTransfer(
        context: Context?,
        claimPointTransferRequest: ClaimPointTransferRequest
    ) {
        PointsTransferServiceManager.claimPointsTransfer(context!!, claimPointTransferRequest)
    }

    @Subscribe
    fun onApiResultEvent(apiResultEvent: ApiResultEvent) {
        // The strings must match end_point exactly as the service layer sets it; any other value
        // is ignored.
        when (apiResultEvent.end_point) {
            "GET_POINTS_TRANSFER" -> {
                apiResultEvent.response?.let {
                    // A response of any other type is dropped silently and no event fires.
                    if(it is AllPointsTransferData) {
                        pointsTransfersSingleLiveEvent.value = it
                    }
                }
            }
            "GET_POINTS_TRANSFER_BY_ID" -> {
                apiResultEvent.response?.let {
                    if(it is PointsTransferDetails) {
                        pointsTransferDetailSingleLiveEvent.value = it
                    }
                }
            }
            "POST_POINTS_TRANSFER" -> {
                apiResultEvent.response?.let {
                    if(it is PointsTransferDetails) postPointsTransferSuccessSingleLiveEvent.call()
                }
            }
            "CLAIM_POINTS_TRANSFER" -> {
                // Unlike the other branches, this one neither null-checks nor type-checks the
                // response.
                claimPointsTransferSingleLiveEvent.call()
            }
            "CANCEL_POINTS_TRANSFER" -> {cancelPointsTransferSingleLiveEvent.value = true

            }

        }

    }

    @Subscribe
    fun onAPIErrorEvent(apiError: APIError) {
        // Errors for these five endpoints become a user message; other endpoints are ignored.
        when (apiError.end_point) {
            "GET_POINTS_TRANSFER" -> {
                setUserMessage(apiError.error)
            }
            "GET_POINTS_TRANSFER_BY_ID" -> {
                setUserMessage(apiError.error)
            }
            "CLAIM_POINTS_TRANSFER" -> {
                setUserMessage(apiError.error)
            }
            "CANCEL_POINTS_TRANSFER" -> {
                setUserMessage(apiError.error)
            }
            "POST_POINTS_TRANSFER" -> {
                setUserMessage(apiError.error)
            }
        }

    }

    @Subscribe
    fun onAPIFailureEvent(apiFailureEvent: APIFailureEvent) {

    }

    @Subscribe
    fun onNetworkFailureEvent(networkFailureEvent: NetworkFailureEvent) {

    }
}
