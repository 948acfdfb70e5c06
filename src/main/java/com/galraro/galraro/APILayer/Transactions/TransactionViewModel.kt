package com.galraro.galraro.APILayer.Transactions

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.galraro.MaryBrowns.R
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.repository.Account.TransactionRepository
import com.galraro.smoothterminal.utils.Resource
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class TransactionViewModel : ViewModel() {
    val getTransactionListLiveEvent: SingleLiveEvent<Resource<Any?>> = SingleLiveEvent()
    val transactionMediatorLiveData: MediatorLiveData<*> = MediatorLiveData<Any?>()

    /**
     * Posts loading first, then exactly one success, error or no-network result; an exception
     * is posted as an error.
     */
    fun getTransactionMethodsAsync() {
        viewModelScope.launch {
            getTransactionListLiveEvent.postValue(Resource.loading(null))
            try {
                // Exceptions from the inner scope propagate to the surrounding catch rather than
                // cancelling viewModelScope.
                coroutineScope {
                    if (CheckNetwork().isNetworkAvailable()) {
                        val transactionResponse = TransactionRepository.getTransactionMethodsAsync()
                        if (transactionResponse.isSuccessful) {
                            val transactionsDataResponse = transactionResponse.body()
                            // A missing body or null data throws here, lands in the catch, and
                            // leaves the cached list unchanged; the catch posts the error.
                            TransactionServiceManager.transactionMethodsList =
                                transactionsDataResponse?.data!!
                            getTransactionListLiveEvent.postValue(
                                Resource.success(
                                    transactionsDataResponse
                                )
                            )
                        } else {
                            // If the error body yields no message, a fixed fallback text is used.
                            val errorParsed = ErrorHandler.getDetailError(transactionResponse.errorBody())
                            getTransactionListLiveEvent.postValue(
                                Resource.error(
                                    errorParsed,
                                    errorParsed?.errorMessage ?: "Error Occurred!"
                                )
                            )
                        }
                    } else {
                        // Offline is reported as an error with no data, using the localized
                        // no-network string.
                        getTransactionListLiveEvent.postValue(
                            Resource.error(
                                null,
                                MyApplication.getAppContext()
                                    .getString(R.string.no_network_available)
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Only the endpoint is logged; the exception is posted as an error, so observers
                // do not stay on loading.
                LogInstrumentation.e(
                    "Transaction Data ",
                    " API Call GET Transaction Methods Exception Endpoint : https://api.payments.example/consumer/v2/transactions"
                )
                getTransactionListLiveEvent.postValue(Resource.error(null, e.message ?: "Error Occurred!"))
            }
        }
    }
}
