/*
 * Passes the deletion request unchanged to the account-deletion service; it suspends, so callers
 * need a coroutine.
 */
package com.galraro.galraroK.repository.Account

import com.galraro.galraro.APILayer.DeleteAccount.DeleteAccountRequest
import com.galraro.galraroK.api.ApiFactory

object DeleteAccountRepository {
    suspend fun deleteAccountAsync(deleteAccountRequest: DeleteAccountRequest) =
        ApiFactory.deleteAccountService.deleteAccountAsync(deleteAccountRequest)
}
