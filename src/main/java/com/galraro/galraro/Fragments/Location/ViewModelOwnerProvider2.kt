/*
 * Invokes the untyped producer on every call and casts the result to ViewModelStoreOwner.
 */
package com.galraro.galraro.Fragments.Location

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider2(private val ownerProducer: Function0<*>) : Function0<ViewModelStoreOwner> {
    override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
