/*
 * Supplies the CreationExtras used to create a ViewModel. A given extrasProducer always wins.
 * Without one, the lazily resolved owner's default extras are used if it offers them, and
 * otherwise CreationExtras.Empty.
 */
package com.galraro.galraro.Fragments.OrderSetting

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class DeliveryFragmentExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : (() -> CreationExtras) {
    /**
     * The elvis branch runs only when extrasProducer is null, so ownerLazy is resolved only in
     * that case.
     */
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: ownerLazy.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
}
