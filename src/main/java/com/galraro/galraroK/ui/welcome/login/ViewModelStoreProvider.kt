/*
 * Returns the view model store of the lazily resolved owner, which is resolved on the first call
 * and then reused.
 */
package com.galraro.galraroK.ui.welcome.login

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
