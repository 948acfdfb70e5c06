/*
 * Returns the ViewModelStore of the lazily held owner.
 */
package com.galraro.galraro.Fragments.OrderSetting

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class OrderSettingTabBaseFragmentStoreProvider13(val ownerLazy: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    /**
     * The first call resolves ownerLazy, and later calls reuse that owner and read its store
     * again.
     */
    override operator fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
