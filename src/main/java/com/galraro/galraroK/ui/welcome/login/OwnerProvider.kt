/*
 * Forwards each call to the given owner producer, without caching its result.
 */
package com.galraro.galraroK.ui.welcome.login

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
