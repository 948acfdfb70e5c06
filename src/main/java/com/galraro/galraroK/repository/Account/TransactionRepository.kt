/*
 * Suspending wrapper that requests payment methods from the transaction service.
 */
package com.galraro.galraroK.repository.Account

import com.galraro.galraroK.api.ApiFactory

object TransactionRepository{
    suspend fun getTransactionMethodsAsync() =
        ApiFactory.transactionService.getPaymentMethodsAsync()
}
