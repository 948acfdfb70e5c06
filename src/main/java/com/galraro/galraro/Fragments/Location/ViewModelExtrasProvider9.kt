/*
 * Resolves CreationExtras in three steps (producer, owner defaults, empty), so invoke never
 * returns null.
 */
package com.galraro.galraro.Fragments.Location

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider9(
    val extrasProducer: Function0<*>?,
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    /**
     * A producer returning any non-null value that is not CreationExtras fails at the cast.
     */
    override fun invoke() =
        extrasProducer?.invoke() as CreationExtras? ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
