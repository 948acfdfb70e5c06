/*
 * Wraps an owner function and runs it again on every call, returning its owner without caching it.
 */
package com.galraro.galraro.Fragments.Orderahead.Checkout

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
