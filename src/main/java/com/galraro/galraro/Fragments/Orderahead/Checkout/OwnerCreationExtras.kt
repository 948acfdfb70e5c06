/*
 * Supplies the creation extras a view model is built with, preferring the caller's producer and
 * falling back to the owner's defaults.
 */
package com.galraro.galraro.Fragments.Orderahead.Checkout

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class OwnerCreationExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val factoryPromise = extrasProducer?.invoke()
        // A missing producer, or one that returns null, falls through to the owner.
        if (factoryPromise != null) {
            return factoryPromise
        }
        val owner = ownerDelegate.value
        // Owners that offer no defaults get the empty extras.
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else CreationExtras.Empty
    }
}
