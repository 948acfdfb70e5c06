/*
 * Turns an untyped owner producer into a typed one; a null or non-owner result fails the cast.
 */
package com.galraro.galraro.Fragments.Location

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider7(private val ownerProducer: Function0<*>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
