/*
 * Function that returns the same Fragment it was constructed with on every call.
 */
package com.galraro.galraro.Fragments.PaymentScreens

import androidx.fragment.app.Fragment

class FragmentSupplier(
    private val thisViewModels: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }

}
