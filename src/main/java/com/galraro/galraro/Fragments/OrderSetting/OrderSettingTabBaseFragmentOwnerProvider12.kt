/*
 * Forwards every call to ownerProducer. It adds no caching, so each call may produce the owner
 * anew.
 */
package com.galraro.galraro.Fragments.OrderSetting

import androidx.lifecycle.ViewModelStoreOwner

class OrderSettingTabBaseFragmentOwnerProvider12(val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer()
}
