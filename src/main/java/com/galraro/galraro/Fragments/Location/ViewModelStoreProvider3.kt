/*
 * Reads viewModelStore from the owner delegate, so the owner is created only once invoke runs.
 */
package com.galraro.galraro.Fragments.Location

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider3(val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
