/*
 * Exposes the SMS verification calls as suspend functions that each pass the request straight to
 * the service held in ApiFactory.verifySMSCode and return its raw Retrofit Response. Callers must
 * check the success flag and body themselves, and the object keeps no state of its own between
 * calls.
 */
package com.galraro.galraroK.repository.smsverification

import com.galraro.galraro.Pojo.CommonResponseModel
import com.galraro.galraroK.api.ApiFactory
import com.galraro.galraroK.model.verification.ChangePhoneNumberRequest
import com.galraro.galraroK.model.verification.SMSCodeVerificationRequest
import retrofit2.Response

object SmsVerificationRepository {

    suspend fun verifySMSCodeAsync(sMSCodeVerificationRequest: SMSCodeVerificationRequest):
            Response<CommonResponseModel> {
        return ApiFactory.verifySMSCode.verifySMSCodeAsync(sMSCodeVerificationRequest)
    }

    suspend fun changePhoneNumberAsync(sMSCodeVerificationRequest: ChangePhoneNumberRequest):
            Response<CommonResponseModel> {
        return ApiFactory.verifySMSCode.changePhoneNumberAsync(sMSCodeVerificationRequest)
    }

    suspend fun resendCodeAsync():
            Response<CommonResponseModel> {
        return ApiFactory.verifySMSCode.resendSMSCodeAsync()
    }
}
