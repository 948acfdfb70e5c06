/*
 * Produces the CreationExtras handed to ViewModel creation, taking them from extrasProducer when
 * present.
 */
package com.galraro.galraro.Fragments.OrderSetting

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class OrderSettingTabBaseFragmentExtrasProvider4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    /**
     * If extrasProducer is null, reading ownerLazy.value resolves the owner here. A non-null
     * producer leaves the owner untouched. Owners without default extras fall back to
     * CreationExtras.Empty.
     */
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: ownerLazy.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
}
