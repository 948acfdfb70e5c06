/*
 * Each invocation returns the same fragment that was passed in.
 */
package com.galraro.galraro.Fragments.OrderSetting

import androidx.fragment.app.Fragment

class OrderSettingTabBaseFragmentFragmentProvider11(val fragment: Fragment) :
    Function0<Fragment> {
    override operator fun invoke(): Fragment {
        return fragment
    }
}
