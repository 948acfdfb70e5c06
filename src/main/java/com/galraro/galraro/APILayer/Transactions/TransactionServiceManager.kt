/*
 * Caches the last transaction list in a process-wide singleton and passes each assignment on to
 * LiveData observers.
 */
package com.galraro.galraro.APILayer.Transactions

import androidx.lifecycle.MutableLiveData

object TransactionServiceManager {
    var livePaymentMethodList = MutableLiveData<List<Transactions>>()
    var transactionMethodsList = listOf<Transactions>()
        set(value) {
            field = value
            // postValue lets the list be set from a background thread.
            livePaymentMethodList.postValue(value)
        }
        get() = if (field.isEmpty()) arrayListOf() else field
}
