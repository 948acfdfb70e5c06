/*
 * Declares the Retrofit calls for a password reset, with their Gson request bodies and result
 * holders. Each call returns a raw Call<ResponseBody> that the caller must execute or enqueue and
 * then parse itself. The reset body takes a token string, and the verification result model
 * carries a PasswordResetToken.
 */
package com.galraro.galraroK.api.interfaces

import com.google.gson.annotations.SerializedName
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.model.verification.PasswordResetToken
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface PasswordResetApi {

    /**
     * The absolute URL replaces whatever base URL the Retrofit instance was built with; the other
     * two calls do the same.
     */
    @POST("https://api.vendor.example/consumer/v2/password/forgot-password")
    fun sendVerificationCode(@Body request: SendVerificationCodeModel): Call<ResponseBody>

    @POST("https://api.vendor.example/consumer/v2/password/confirm-verification-code")
    fun verifyVerificationCode(@Body request: VerifyVerificationCodeModel): Call<ResponseBody>

    @POST("https://api.vendor.example/consumer/v2/password/reset")
    fun resetPassword(@Body request: ResetPasswordModel): Call<ResponseBody>

    /**
     * Email and phone number are both nullable, so either one can identify the account. The
     * captcha and platform fields are mutable with null defaults, so they can be filled in after
     * construction.
     */
    class SendVerificationCodeModel(@SerializedName("email") val email: String?, @SerializedName("phone_number") val phoneNumber: String?, @SerializedName("source") val source: String, @SerializedName("captcha_token") var captchaToken: String? = null, @SerializedName("site_key") var site_key: String? = null, @SerializedName("platform_id") var platform_id: Int? = null)

    class SendVerificationCodeResponseModel(val isSuccessful: Boolean, val errorResponse: ErrorResponse?)

    class VerifyVerificationCodeModel(@SerializedName("email") val email: String?, @SerializedName("phone_number") val phoneNumber: String?, @SerializedName("verification_code") val verificationCode: String, @SerializedName("source") val source: String)

    class VerifyVerificationCodeResponseModel(val token: PasswordResetToken?, val errorResponse: ErrorResponse?)

    class ResetPasswordModel(@SerializedName("token") val token: String, @SerializedName("password") val password: String)
    class ResetPasswordResponseModel(val isSuccessful: Boolean, val errorResponse: com.galraro.galraroK.api.ErrorResponse?)
}
