/*
 * Declares a bodyless Retrofit POST that opens a session, read as AnonymousLoginResponse.
 */
package com.galraro.galraro.APILayer.AnonymousSession;

import retrofit2.Call;
import retrofit2.http.POST;

public interface AnonymousSession {

    @POST("https://api.payments.example/consumer/v2/sessions")
    Call<AnonymousLoginResponse> CreateAnonymousSession();

}
