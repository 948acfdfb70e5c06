package com.galraro.galraro.APILayer.SubmitReview;

import com.galraro.galraro.Pojo.CommonResponseModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**Contains the interfaces used for order review submission.*/
public interface SubmitReviewInterface {

    /**
     * Absolute URL, so this request ignores the Retrofit base URL.
     */
    @POST("https://api.vendor.example/consumer/v2/reviews")
    Call<CommonResponseModel> submitReview(@Body SubmitReviewRequest submitReviewRequest);
}
