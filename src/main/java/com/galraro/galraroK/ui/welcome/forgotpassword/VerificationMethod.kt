/*
 * Login and password reset code pick their request by this value.
 */
package com.galraro.galraroK.ui.welcome.forgotpassword

/**
 * Where a verification code is sent and checked: to an email address or by SMS to a phone number.
 */
enum class VerificationMethod {
    EMAIL,
    SMS
}
