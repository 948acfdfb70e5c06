/*
 * Wraps a fragment as a no-argument function that returns that same instance on every call.
 */
package com.galraro.galraro.Fragments.Orderahead.Checkout

import androidx.fragment.app.Fragment

class FragmentProducer(private val thisViewModels: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
