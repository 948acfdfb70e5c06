/*
 * Forwards a caller-built JSON password-change body to the password service, returning its
 * suspending result.
 */
package com.galraro.galraroK.repository.Account

import com.google.gson.JsonObject
import com.galraro.galraroK.api.ApiFactory

object ChangePasswordRepository {
    suspend fun changePasswordAsync(body: JsonObject) =
        ApiFactory.changePasswordService.changePasswordAsync(body)
}
