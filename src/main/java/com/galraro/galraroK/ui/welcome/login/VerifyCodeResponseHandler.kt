/*
 * Handles a verify-code result. The wait dialog closes first, and a null response stops there. A
 * token opens the new-password screen and closes this one; otherwise the error message goes to the
 * page banner.
 */
package com.galraro.galraroK.ui.welcome.login

import com.galraro.galraroK.api.interfaces.PasswordResetApi
import com.galraro.galraroK.ui.welcome.forgotpassword.CreateNewPasswordFragment

internal fun VerificationCodeFragment.handleVerifyCodeResponse(
    response: PasswordResetApi.VerifyVerificationCodeResponseModel?
) {
    waitDialog.dismiss()
    if (response == null) return

    val token = response.token
    val errorResponse = response.errorResponse

    // The token wins: if both are set, the error is not shown, and if neither is set, nothing
    // further happens.
    when {
        token != null -> {
            // Forward the reset token to the new-password screen.
            val changePasswordFrag = CreateNewPasswordFragment.newInstance(token)
            changePasswordFrag.show(requireActivity().supportFragmentManager, changePasswordFrag.tag)

            // Clear any previous page-level banner before closing.
            showHidePageBannerError("")
            dismiss()
        }

        errorResponse != null -> {
            showHidePageBannerError(errorResponse.errorMessage)
        }
    }
}
