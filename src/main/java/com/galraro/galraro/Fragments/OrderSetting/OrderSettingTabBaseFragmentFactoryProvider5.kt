/*
 * Selects a ViewModelProvider.Factory, preferring the owner's default factory and using the
 * fragment's default factory as the fallback.
 */
package com.galraro.galraro.Fragments.OrderSetting

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class OrderSettingTabBaseFragmentFactoryProvider5(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        // This forces the lazy owner, which is resolved once and then reused.
        val owner = ownerLazy.value
        // For example, an owner lacking HasDefaultViewModelProviderFactory makes the cast null,
        // and the fragment's factory results.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
