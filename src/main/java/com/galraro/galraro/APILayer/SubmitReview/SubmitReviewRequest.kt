/*
 * Request body for submitting a review, serialized by Gson from its three nullable fields.
 */
package com.galraro.galraro.APILayer.SubmitReview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubmitReviewRequest(@field:Expose
                    @field:SerializedName("order_id")
                    private var transactionId: Int? = null,
            @field:Expose
            @field:SerializedName("rating")
            private var rating: String? = null,
            @field:Expose
            @field:SerializedName("comment")
            private var comment: String? = null
)
