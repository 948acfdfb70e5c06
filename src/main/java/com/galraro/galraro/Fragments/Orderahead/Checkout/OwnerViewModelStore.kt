/*
 * Returns the view model store of the lazily resolved owner, which is resolved on the first call.
 */
package com.galraro.galraro.Fragments.Orderahead.Checkout

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class OwnerViewModelStore(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
