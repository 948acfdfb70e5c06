/*
 * Phone verification calls for registration: confirm an SMS code, request a resend, or change the
 * number. Resend takes no body or parameters. Resend and change use PATCH, while confirmation uses
 * POST.
 */
package com.galraro.galraroK.api.interfaces

import com.galraro.galraro.Pojo.CommonResponseModel
import com.galraro.galraroK.model.verification.ChangePhoneNumberRequest
import com.galraro.galraroK.model.verification.SMSCodeVerificationRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST

interface SmsVerificationInterface {

    @POST("https://api.vendor.example/consumer/v2/registration/phone/confirmation")
    suspend fun verifySMSCodeAsync(@Body body: SMSCodeVerificationRequest): Response<CommonResponseModel>

    @PATCH("https://api.vendor.example/consumer/v2/registration/phone/resend")
    suspend fun resendSMSCodeAsync(): Response<CommonResponseModel>

    @PATCH("https://api.vendor.example/consumer/v2/registration/phone")
    suspend fun changePhoneNumberAsync(@Body body: ChangePhoneNumberRequest): Response<CommonResponseModel>
}
