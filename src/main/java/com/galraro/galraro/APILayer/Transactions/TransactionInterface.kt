/*
 * Retrofit suspend GET for the transaction list; its absolute URL replaces any configured base
 * URL.
 */
package com.galraro.galraro.APILayer.Transactions

import retrofit2.Response
import retrofit2.http.GET

interface TransactionInterface {
    @GET("https://api.payments.example/consumer/v2/transactions")
    suspend fun getPaymentMethodsAsync(): Response<TransactionsDataResponse>
}
