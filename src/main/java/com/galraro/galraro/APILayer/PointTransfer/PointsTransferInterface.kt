/*
 * Declares the Retrofit calls for points transfers: create one, list all, fetch one by id, claim
 * one by token, and cancel one by id. Each call wraps the matching model from this package or the
 * shared CommonResponseModel. Every endpoint uses an absolute URL, so Retrofit ignores any base
 * URL for these calls.
 */
package com.galraro.galraro.APILayer.PointTransfer

import com.galraro.galraro.Pojo.CommonResponseModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PointsTransferInterface {
    /**
     * Plain string tags, one for each endpoint; nothing in this interface reads them.
     */
    companion object {
        const val POST_POINTS_TRANSFER = "POST_POINTS_TRANSFER"
        const val GET_POINTS_TRANSFER = "GET_POINTS_TRANSFER"
        const val GET_POINTS_TRANSFER_BY_ID = "GET_POINTS_TRANSFER_BY_ID"
        const val CLAIM_POINTS_TRANSFER = "CLAIM_POINTS_TRANSFER"
        const val CANCEL_POINTS_TRANSFER = "CANCEL_POINTS_TRANSFER"
    }

    /**
     * The reply is parsed as a bare transfer record, with no "data" wrapper.
     */
    @POST("https://api.loyalty-app.example/consumer/v2/customer/points-transfer")
    fun transferPoints(@Body postPointTransferRequestData: PostPointTransferRequestData): Call<PointsTransferDetails>

    @GET("https://api.loyalty-app.example/consumer/v2/customer/points-transfer")
    fun getPointsTransferDetails(): Call<AllPointsTransferData>

    /**
     * The Int id fills the path segment. Unlike transferPoints, this reply wraps the record under
     * "data".
     */
    @GET("https://api.loyalty-app.example/consumer/v2/customer/points-transfer/{points_program_transfer_id}")
    fun getPointsTransferDetailsById(
        @Path("points_program_transfer_id") pointsTransferId: Int,
    ): Call<PointsTransferData>

    /**
     * A claim sends a token in the JSON body, not a numeric transfer id in the path.
     */
    @POST("https://api.loyalty-app.example/consumer/v2/customer/points-transfer/claim")
    fun claimPointsTransfer(@Body pointsTransferId: ClaimPointTransferRequest): Call<CommonResponseModel>

    /**
     * Cancel is a POST with no body; only the path id identifies the transfer.
     */
    @POST("https://api.loyalty-app.example/consumer/v2/customer/points-transfer/{points_program_transfer_id}/cancel")
    fun getCancelTransferPointsRequest(@Path("points_program_transfer_id") id: Int): Call<CommonResponseModel>

}
