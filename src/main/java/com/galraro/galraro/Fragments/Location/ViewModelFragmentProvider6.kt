/*
 * Supplies the stored fragment, unchanged, whenever invoked as a Function0.
 */
package com.galraro.galraro.Fragments.Location

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider6(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
