/*
 * Function that forwards each call to ownerProducer, so the owner is fetched anew every time the
 * function is invoked.
 */
package com.galraro.galraro.Fragments.PaymentScreens

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerSupplier (
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
