/*
 * Submits an order rating through ApiFactory.submitRatingService.
 */
package com.galraro.galraroK.repository.orderrating

import com.galraro.galraro.APILayer.SubmitReview.SubmitReviewRequest
import com.galraro.galraro.Pojo.CommonResponseModel
import com.galraro.galraroK.api.ApiFactory
import retrofit2.Call

object SubmitReviewRepository {
    /**
     * Despite the Async name this is not suspend: it returns an unexecuted Retrofit Call, which
     * the caller must enqueue or execute, and only once.
     */
    fun submitRatingAsync(submitReviewRequest: SubmitReviewRequest): Call<CommonResponseModel> {
        return ApiFactory.submitRatingService.submitReview(submitReviewRequest)
    }
}
