/*
 * Each public method builds its request model and passes the Call to execute. execute runs it
 * blocking on the IO dispatcher and sorts the outcome into body text or a parsed ErrorResponse.
 * That result becomes a success flag or a token, plus the error. The expected order is: send a
 * code, verify it to obtain a PasswordResetToken, then call resetPassword with that token. The one
 * Gson instance parses both token and error bodies.
 */
package com.galraro.galraroK.repository.forgotpassword

import com.google.gson.Gson
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.api.interfaces.PasswordResetApi
import com.galraro.galraroK.model.verification.PasswordResetToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Runs the three password reset calls on the IO dispatcher and turns their raw bodies into the
 * response models of [PasswordResetApi]: a success, or the parsed [ErrorResponse].
 */
class PasswordResetRepository(
    private val api: PasswordResetApi,
    private val gson: Gson,
) {

    /**
     * The email and SMS variants differ only in which of email or phone number is filled; the
     * other stays null, and the same SOURCE goes with each.
     */
    suspend fun sendEmailVerificationCode(email: String, captchaToken: String?): PasswordResetApi.SendVerificationCodeResponseModel =
        sendVerificationCode(PasswordResetApi.SendVerificationCodeModel(email, null, SOURCE, captchaToken))

    suspend fun sendSMSVerificationCode(phoneNumber: String, captchaToken: String?): PasswordResetApi.SendVerificationCodeResponseModel =
        sendVerificationCode(PasswordResetApi.SendVerificationCodeModel(null, phoneNumber, SOURCE, captchaToken))

    suspend fun verifyEmailVerificationCode(email: String, code: String): PasswordResetApi.VerifyVerificationCodeResponseModel =
        verifyVerificationCode(PasswordResetApi.VerifyVerificationCodeModel(email, null, code, SOURCE))

    suspend fun verifySMSVerificationCode(phoneNumber: String, code: String): PasswordResetApi.VerifyVerificationCodeResponseModel =
        verifyVerificationCode(PasswordResetApi.VerifyVerificationCodeModel(null, phoneNumber, code, SOURCE))

    /**
     * The token is the one the confirmed code gave; the password replaces the old one.
     */
    suspend fun resetPassword(token: PasswordResetToken, password: String): PasswordResetApi.ResetPasswordResponseModel {
        val result = execute(api.resetPassword(PasswordResetApi.ResetPasswordModel(token.tokenData.token, password)))
        // Success means any 2xx answer. A 2xx with no body still counts, because execute turns a
        // missing body into empty text.
        return PasswordResetApi.ResetPasswordResponseModel(result.body != null, result.error)
    }

    private suspend fun sendVerificationCode(request: PasswordResetApi.SendVerificationCodeModel): PasswordResetApi.SendVerificationCodeResponseModel {
        val result = execute(api.sendVerificationCode(request))
        return PasswordResetApi.SendVerificationCodeResponseModel(result.body != null, result.error)
    }

    private suspend fun verifyVerificationCode(request: PasswordResetApi.VerifyVerificationCodeModel): PasswordResetApi.VerifyVerificationCodeResponseModel {
        val result = execute(api.verifyVerificationCode(request))
        // Gson gives null for empty text, so a 2xx with no body yields a null token, just as a
        // failed call does.
        val token = result.body?.let { gson.fromJson(it, PasswordResetToken::class.java) }
        return PasswordResetApi.VerifyVerificationCodeResponseModel(token, result.error)
    }

    /**
     * A 2xx answer gives its body text (empty when there is none); any other answer gives the parsed
     * error. When the server can't be reached there is neither.
     */
    private suspend fun execute(call: Call<ResponseBody>): CallResult = withContext(Dispatchers.IO) {
        try {
            // execute blocks the thread until the answer arrives, which is why this runs on
            // Dispatchers.IO.
            val response = call.execute()
            if (response.isSuccessful) {
                CallResult(response.body()?.string() ?: "", null)
            } else {
                CallResult(null, parseError(response.errorBody()?.string()))
            }
        } catch (e: Exception) {
            // Any exception, such as no network or a timeout, gives neither body nor error, so
            // callers see a failure with no message.
            CallResult(null, null)
        }
    }

    private fun parseError(json: String?): ErrorResponse? {
        return try {
            // An error body that is empty or does not parse as an ErrorResponse gives null instead
            // of throwing.
            if (json.isNullOrEmpty()) null else gson.fromJson(json, ErrorResponse::class.java)
        } catch (e: Exception) {
            null
        }
    }

    private class CallResult(val body: String?, val error: ErrorResponse?)

    companion object {
        private const val SOURCE = "mary_browns"
    }
}
