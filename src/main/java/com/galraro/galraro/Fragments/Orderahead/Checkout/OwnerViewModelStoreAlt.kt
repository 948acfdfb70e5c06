/*
 * Yields the owner's view model store; the lazy owner is resolved on the first invoke only.
 */
package com.galraro.galraro.Fragments.Orderahead.Checkout

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class OwnerViewModelStoreAlt(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
