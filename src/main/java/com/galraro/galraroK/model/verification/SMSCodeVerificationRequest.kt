/*
 * Request body sending an SMS verification code under the sms_code key.
 */
package com.galraro.galraroK.model.verification

import com.google.gson.annotations.SerializedName

data class SMSCodeVerificationRequest ( @SerializedName("sms_code") var smsCode: String = "")
