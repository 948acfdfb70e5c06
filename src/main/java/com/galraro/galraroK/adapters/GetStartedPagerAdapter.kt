/*
 * Supplies a ViewPager2 with a login page and, when shouldShowRegistration is true, a registration
 * page, built once from the constructor arguments and then served by position.
 */
package com.galraro.galraroK.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galraro.galraroK.ui.welcome.login.LoginFragment
import com.galraro.galraroK.ui.welcome.login.RegistrationFragment

class GetStartedPagerAdapter(
    fragment: Fragment,
    userEmail: String?,
    shouldShowRegistration: Boolean,
    shouldShowSkipForNow: Boolean
) : FragmentStateAdapter(fragment) {

    /**
     * Built on the first getItemCount or createFragment call, and lazy keeps these same fragment
     * instances for every later call.
     */
    private val fragmentList: List<Fragment> by lazy {
        val loginFragment = LoginFragment.newInstance(
            email = userEmail,
            userEmailFromFragment = false,
            showSkipForNow = shouldShowSkipForNow
        )

        val registrationFragment = RegistrationFragment.newInstance(
            promoBadgeUrl = null,
            hasErrors = false
        )

        // With registration, position 0 is login and 1 is registration, so the item count is 2;
        // otherwise it is 1.
        if (shouldShowRegistration) {
            listOf(loginFragment, registrationFragment)
        } else {
            listOf(loginFragment)
        }
    }

    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int): Fragment = fragmentList[position]
}
