/*
 * Picks the factory that creates view models: the owner's default factory when it has one,
 * otherwise the given fragment's default factory.
 */
package com.galraro.galraro.Fragments.Orderahead.Checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class OwnerViewModelFactory(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // An owner that does not provide default factories yields null here, so the fragment's
        // factory is used.
        val factoryPromise = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if (factoryPromise != null) factoryPromise
        else thisViewModels.defaultViewModelProviderFactory
    }
}
