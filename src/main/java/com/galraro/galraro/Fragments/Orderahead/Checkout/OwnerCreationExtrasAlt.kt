/*
 * Produces the creation extras for a view model: the explicit producer's result first, else the
 * owner's default extras, else an empty set.
 */
package com.galraro.galraro.Fragments.Orderahead.Checkout

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class OwnerCreationExtrasAlt(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val factoryPromise = extrasProducer?.invoke()
        if (factoryPromise != null) {
            return factoryPromise
        }
        // The lazy owner is read only when no explicit extras were produced.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else CreationExtras.Empty
    }
}
