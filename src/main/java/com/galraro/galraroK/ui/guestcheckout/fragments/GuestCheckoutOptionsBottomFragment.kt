/*
 * Bottom sheet that lets the user choose between checking out as a guest and logging in or signing
 * up. Login opens GetStartedFragment as a dialog with registration shown and skip hidden. Guest
 * checkout branches on SessionManager.isGuestSessionAvailable. Without a guest session, it clears
 * the cart validation state in CartManager and opens GuestOrderingBottomSheet. With a session, it
 * asks the activity-scoped GuestOrderingViewModel to validate the cart, then dismisses itself.
 */
package com.galraro.galraroK.ui.guestcheckout.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.LoginV2.SessionManager
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.Activities.OrderAhead.OAV2Cart.CartActivity
import com.galraro.galraro.databinding.FragmentGuestCheckoutOptionsBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraroK.ui.guestcheckout.GuestOrderingViewModel
import com.galraro.galraroK.ui.welcome.getStarted.GetStartedFragment

@Instrumented
class GuestCheckoutOptionsBottomFragment : BottomSheetDialogFragment(), View.OnClickListener {


    private lateinit var binding: FragmentGuestCheckoutOptionsBinding

    private var showSkipForNow = true

    companion object{
        var shouldShowSkipForNow = false
        /**
         * The flag goes into a plain field, not the fragment arguments, so an instance the system
         * recreates with the no-arg constructor starts again with the default of true.
         */
        fun newInstance(showFromCart: Boolean): GuestCheckoutOptionsBottomFragment {
            val bottomSheetDialogFragment = GuestCheckoutOptionsBottomFragment()
            bottomSheetDialogFragment.showSkipForNow = showFromCart
            return bottomSheetDialogFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGuestCheckoutOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewInflation()
    }

    private fun viewInflation() {
        binding.btnCheckoutAsGuest.setOnClickListener(this)
        binding.btnLoginOrSignupContinue.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        if (v?.id == binding.btnLoginOrSignupContinue.id){
            // The dialog goes onto the activity's fragment manager, not this sheet's child
            // manager, so it is not tied to this sheet's own child fragments.
            val fragment = GetStartedFragment.newInstance(null,shouldShowRegistration = true,showSkipForNow = false,stayOnSameScreen = false)
            fragment.show(requireActivity().supportFragmentManager,fragment.tag)
        }else if (v?.id == binding.btnCheckoutAsGuest.id){
            Utilities.avoidDoubleClicks(binding.btnCheckoutAsGuest)

            // Whether a guest session already exists picks the path: no session starts the guest
            // ordering sheet, an existing session goes straight to cart validation.
            if (!SessionManager.isGuestSessionAvailable) {
                // Resets the validation results kept in CartManager before a new guest flow
                // starts, so the new flow does not start from an earlier result.
                CartManager.cartProductsAfterValidateCart = null
                CartManager.cartUnavailableProductsDetails.value = null
                // postValue queues the empty alert for the main thread instead of setting it at
                // once, unlike the direct value assignment on the line above.
                CartManager.cartHasErrorAlert.postValue("")

                LogInstrumentation.e("get started : ","Guest session false ")
                // Opens the guest ordering sheet through the activity's fragment manager and
                // passes "cart" to it.
                GuestOrderingBottomSheet.show(requireActivity().supportFragmentManager,"cart")
            }else {
                //call cart validation api
                LogInstrumentation.e("get started : "," guest session true,  calling cart validation ")
                // The activity-scoped instance is shared with the other fragments of this
                // activity, so observers elsewhere can see the validation result.
                val guestOrderingViewModel =
                    ViewModelProviders.of(requireActivity()).get(GuestOrderingViewModel::class.java)
                // Validation is given the default tip from Utilities and the products currently in
                // CartManager.OAV2CartProducts.
                guestOrderingViewModel.getGuestUserCartValidationAsync(Utilities.getNewDefaultTipValue(), CartManager.OAV2CartProducts)

                // The sheet closes right after the validation call returns, and this fragment
                // never observes the result.
                this@GuestCheckoutOptionsBottomFragment.dismiss()

            }
        }
    }

    private fun dismissAllDialogs(manager: FragmentManager?) {
        val fragments = manager?.fragments  ?: return
        for (frag in fragments) {
            if (frag is DialogFragment) {
                frag.dismissAllowingStateLoss()
            }
            if (isAdded) {
                dismissAllDialogs(frag.childFragmentManager)
            }
        }
        if (requireActivity() !is CartActivity){
             requireActivity().finish()
        }
    }


    /**
     * Applies the bottom sheet theme from resources to this dialog.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

}
