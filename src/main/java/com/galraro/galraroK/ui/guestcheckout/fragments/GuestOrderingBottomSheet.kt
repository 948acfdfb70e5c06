/*
 * Runs the guest-checkout flow inside a non-cancelable bottom sheet that swaps child screens into
 * one frame container and keeps each screen on the child back stack. The child screens report
 * progress through an activity-scoped GuestOrderingViewModel, whose continueButtonLiveData emits a
 * string naming the finished screen or the chosen payment option. The observer uses that string to
 * open the next child or to start checkout validation, setting CartManager.payNow first. show()
 * must set sourceScreen before the sheet appears; onViewCreated then picks the starting child and
 * wires the observer. Dismissing the sheet dismisses every dialog in its manager tree and finishes
 * the host unless it is CartActivity.
 */
package com.galraro.galraroK.ui.guestcheckout.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.Place
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.Activities.OrderAhead.OAV2Cart.CartActivity
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.GuestOrderingLayoutBinding
import com.galraro.galraro.Extras.CustomDialog
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.WaitDialog
import com.galraro.galraroK.manager.GuestUserDataManager
import com.galraro.galraroK.ui.guestcheckout.GuestOrderingViewModel

@Instrumented
class GuestOrderingBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var binding: GuestOrderingLayoutBinding
    /**
     * Set only by show() before the dialog appears; CHANGE_PAYMENT selects the change-payment
     * starting screen and changes how the back arrow and close icon behave.
     */
    private var sourceScreen: String? = null
    /**
     * Holds "PaymentType" while the payment-type list is showing and "CardDetails" once card entry
     * is chosen; only the close-icon handler reads it, and only in change-payment mode.
     */
    private var paymentType: String? = null
    private var waitDialog: WaitDialog? = null

    companion object {
        const val TAG = "GuestOrderingBottomSheet"
        const val CHANGE_PAYMENT = "change_payment"
        /**
         * Kept in the companion and assigned in setupViewModel; openCheckoutScreen reads it, so
         * calling that before onViewCreated throws UninitializedPropertyAccessException.
         */
        lateinit var guestOrderingViewModel: GuestOrderingViewModel

        /**
         * isCancelable = false stops the back key and outside touches from dismissing the sheet,
         * so it closes only through dismiss() calls in this class.
         */
        fun show(fragmentManager: FragmentManager, source: String?) {
            val guestOrderingBottomSheet = GuestOrderingBottomSheet()
            guestOrderingBottomSheet.isCancelable =false
            guestOrderingBottomSheet.sourceScreen = source
            guestOrderingBottomSheet.show(fragmentManager, TAG)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GuestOrderingLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Setup initial view
        viewInflation()

        //View Model Setup
        setupViewModel()

    }

    private fun setupViewModel() {
        // Scoping to requireActivity() means any fragment in the same activity that asks for this
        // class gets the same instance and the same LiveData.
        guestOrderingViewModel = ViewModelProviders.of(requireActivity())[GuestOrderingViewModel::class.java]

        //Continue button Click LiveData
        val continueButtonLiveData = guestOrderingViewModel.continueButtonLiveData
        // The observer is bound to viewLifecycleOwner and stops when the view is destroyed.
        // Payment options are matched against localized strings from getString, and finished
        // screens against their TAG values; any other value only shows a toast.
        continueButtonLiveData.observe(viewLifecycleOwner, Observer { fragmentName: String? ->

            if (fragmentName == "GuestUserProfileDetailsFragment") {
                //Open Payment Type Fragment
                openChildFragment(PaymentTypeFragment(), PaymentTypeFragment.TAG)
            } else if (fragmentName == getString(R.string.GuestOrdering_credit_card_text)) {
                //Open Guest Card Details Fragment
                if (sourceScreen == CHANGE_PAYMENT) {
                    // In change-payment mode the back arrow is shown only when more than one
                    // payment type exists; with a single type, card details is the first screen
                    // and there is nothing to go back to.
                    if (GuestUserDataManager.paymentTypeList.size > 1) {
                        paymentType = "CardDetails"
                        binding.ivBackArrow.visibility = View.VISIBLE

                    } else {
                        paymentType = "CardDetails"
                        binding.ivBackArrow.visibility = View.GONE
                    }
                }
                // Set on every credit-card route whatever the source screen, so the close icon
                // treats the sheet as being on card details.
                paymentType = "CardDetails"

                openChildFragment(GuestCardDetailsFragment(), GuestCardDetailsFragment.TAG)

            } else if (fragmentName == getString(R.string.GuestOrdering_gift_card_text)) {
                //Open Guest Gift Card Details Fragment
                openChildFragment(GuestAddGiftCardDetailsFragment(), GuestAddGiftCardDetailsFragment.TAG)

            } else if (fragmentName == getString(R.string.GuestOrdering_pay_on_arrival_text)) {
                //Open Guest Checkout Screen for Pay on Arrival
                openCheckoutScreen(1)
                // Routes pass payNow codes as follows: 1 for pay on arrival, 2 for Google Pay, and
                // 0 once card, gift card or PayPal details are finished; the sheet is dismissed
                // right after validation is requested.
                dismiss()
            } else if (fragmentName == getString(R.string.google_pay)) {
                //Open Guest Checkout Screen for GooglePay
                openCheckoutScreen(2)
                dismiss()
            } else if (fragmentName == getString(R.string.GuestOrdering_paypal_text)) {
                //Open Guest Payment Type Paypal Fragment
                openChildFragment(GuestAddPaypalCardBottomFragment(), GuestAddPaypalCardBottomFragment.TAG)

            } else if (fragmentName == GuestCardDetailsFragment.TAG) {
                //Open Guest Checkout Screen for Card Type : Credit Card
                openCheckoutScreen(0)
                dismiss()
            } else if (fragmentName == GuestAddGiftCardDetailsFragment.TAG) {
                //Open Guest Checkout Screen for Card Type : Gift Card
                openCheckoutScreen(0)
                dismiss()
            } else if (fragmentName == GuestAddPaypalCardBottomFragment.TAG) {
                //Open Guest Checkout Screen for Card Type : Paypal
                openCheckoutScreen(0)
                dismiss()
            } else {
                //Unhandled callback
                Toast.makeText(requireContext(), fragmentName + " - Callback Not Handled", Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun openCheckoutScreen(payNow : Int) {
        // Stored in the shared CartManager before any check below, so the code is set even when
        // validation is never requested.
        CartManager.payNow = payNow
        val userSelectedPlaceData: UserSelectedPlaceData = UserSelectedPlaceData

        var place: Place? = null
        // A selected business id other than -1 takes priority over a picked-out location; if both
        // ids are -1, place stays null.
        if (userSelectedPlaceData.userSelectedBusinessId != -1) {
            place = userSelectedPlaceData.userSelectedPlace
        } else if (userSelectedPlaceData.userPickedOutALocationId != -1) {
            place = userSelectedPlaceData.userPickedOutALocation
        }
        // If checkout is not allowed, only a log entry is written and the user sees nothing.
        if (userSelectedPlaceData.isCheckoutIsAllowed()) {
            if (place!!.orderAheadEnabled) {
                // With parent-child businesses configured, the picked-out child location must also
                // have order-ahead enabled, so both checks must pass before the cart validation
                // request is made.
                if (!KeysConfig.hasParentChildBusiness) {
                    guestOrderingViewModel.getGuestUserCartValidationAsync(Utilities.getNewDefaultTipValue(), CartManager.OAV2CartProducts)
                } else {
                    val businessDetails: Place = userSelectedPlaceData.userPickedOutChildLocation!!
                    if (businessDetails.orderAheadEnabled) {
                        guestOrderingViewModel.getGuestUserCartValidationAsync(Utilities.getNewDefaultTipValue(), CartManager.OAV2CartProducts)
                    } else {
                        Utilities.showAlerter(activity, resources.getString(R.string.error_store_not_taking_order))
                    }
                }
            } else {
                Utilities.showAlerter(activity, resources.getString(R.string.error_store_not_taking_order))
            }
        } else {
            LogInstrumentation.e("Guest Bottom Sheet: ", " Alcohol Restriction ")
        }
    }

    private fun viewInflation() {
        waitDialog = WaitDialog(activity)

        //Based on Screen Calling Payment Type List is life cycle
        if (sourceScreen == CHANGE_PAYMENT) {
            binding.ivBackArrow.visibility = View.GONE
            if (GuestUserDataManager.paymentTypeList.size > 1) {
                paymentType = "PaymentType"
                //Open Payment Type Fragment
                if (childFragmentManager.backStackEntryCount == 0) openChildFragment(PaymentTypeFragment(), PaymentTypeFragment.TAG)
            } else {
                paymentType = "CardDetails"
                //Open Guest Card Details Fragment
                if (childFragmentManager.backStackEntryCount == 0) openChildFragment(GuestCardDetailsFragment(), GuestCardDetailsFragment.TAG)
            }

        } else {
            binding.ivBackArrow.visibility = View.VISIBLE
            //Open Guest User Profile Fragment
            if (childFragmentManager.backStackEntryCount == 0) openChildFragment(GuestUserProfileDetailsFragment(), "GuestUserProfileDetailsFragment")
        }
        // Runs on every view creation, so the guest flag is set again each time the sheet is
        // shown.
        GuestUserDataManager.setIsGuestUser(true)

        FontManager.setFontAwesomeOnImageView(binding.ivBackArrow, R.string.font_awesome_back_arrow, R.color.font_awesome_guest_ordering_back_arrow_color, KeysConfig.fontAwesomeFontSize.toInt())

        FontManager.setFontAwesomeOnImageView(binding.ivCloseIcon, R.string.font_awesome_close, R.color.font_awesome_guest_ordering_back_arrow_color, KeysConfig.fontAwesomeFontSize.toInt())

        //Clicks
        binding.ivBackArrow.setOnClickListener(this)
        binding.ivCloseIcon.setOnClickListener(this)

        // The global layout listener runs on every layout pass, so the expanded, non-hideable
        // state is applied again whenever the content changes size; the user cannot drag the sheet
        // down to close it.
        requireView().viewTreeObserver.addOnGlobalLayoutListener {
            val dialog = dialog as BottomSheetDialog?
            if (dialog != null) {
                val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.isHideable = false //Set to false if you don't want the dialog the be user dismissible. True => cancellable
                }
            }
        }
    }

    private fun openChildFragment(fragment: Fragment, tag: String) {
        // replace plus addToBackStack makes each screen one back-stack entry; the first animation
        // pair plays on forward navigation and the second pair on pop.
        childFragmentManager.beginTransaction().setCustomAnimations(R.anim.trans_left_in, R.anim.trans_left_out, R.anim.trans_right_in, R.anim.trans_right_out)
                .replace(R.id.fl_guest_ordering_flow, fragment)
                .addToBackStack(tag)
                .commit()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // With two or more entries, for example profile then payment types, the top one is
            // popped and the user returns to the profile; with one entry left, the sheet closes.
            binding.ivBackArrow.id -> {
                if (sourceScreen == CHANGE_PAYMENT) {

                    val currentFragment: Fragment? = childFragmentManager.findFragmentById(R.id.fl_guest_ordering_flow)
                    if (currentFragment != null) {
                        // Going back from card details in change-payment mode returns to the first
                        // screen, so the arrow is hidden before the pop.
                        if (currentFragment is GuestCardDetailsFragment) {
                            binding.ivBackArrow.visibility = View.GONE
                        }
                        if (currentFragment is PaymentTypeFragment) {
                            LogInstrumentation.e("Guest Bottom Sheet: ", "  Back Press click on PaymentTypeFragment : ")
                        }
                    }


                }
                if (childFragmentManager.backStackEntryCount > 1) {
                    childFragmentManager.popBackStack()
                } else {
                    this.dismiss()
                }
            }
            binding.ivCloseIcon.id -> {
                // If the profile was never filled in, the sheet closes at once; otherwise leaving
                // asks for confirmation, except in change-payment mode on the type list or on card
                // details that are not fully filled in, which close directly.
                if (GuestUserProfileDetailsFragment.userProfileDetailsFill) {
                    if (sourceScreen == CHANGE_PAYMENT) {
                        LogInstrumentation.e("Guest Bottom Sheet: ", "  X  Press click on Credit card screen  : $paymentType")
                        if (paymentType != null) {
                            if (paymentType == "PaymentType") {
                                dismiss()
                            } else {
                                if (GuestCardDetailsFragment.allCardDetailsFilled) {
                                    val title = resources.getString(R.string.guest_order_change_payment_method_title_exit)
                                    val message = resources.getString(R.string.guest_order_change_payment_method_message_exit)
                                    userDataClear(title, message)
                                } else {
                                    dismiss()
                                }
                            }
                        }
                    } else {
                        val title = resources.getString(R.string.guest_order_title_exit)
                        val message = resources.getString(R.string.guest_order_message_exit)
                        userDataClear(title, message)
                    }
                } else {
                    dismiss()
                }
            }
        }
    }

    /**
     * The confirm button dismisses this sheet and opens GuestCheckoutOptionsBottomFragment on the
     * activity's manager; the other button does nothing, which leaves the sheet open.
     */
    private fun userDataClear(title: String ,message: String) {
        CustomDialog(requireActivity(), title, message, getString(R.string.guest_order_button_text_exit), "",
                { _: DialogInterface?, _: Int ->
                    this@GuestOrderingBottomSheet.dismiss()
                    val bottomsheet = GuestCheckoutOptionsBottomFragment.newInstance(true)
                    bottomsheet.show(requireActivity().supportFragmentManager, bottomsheet.tag)
                },
                { _: DialogInterface?, _: Int -> }, true)
    }

    /**
     * Closing the sheet closes the whole dialog chain in the parent manager as well.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        //Dismiss all Dialogs on Close
        dismissAllDialogs(fragmentManager)
    }

    /**
     * Visits every fragment of the given manager and, recursively, of each child manager,
     * dismissing each DialogFragment while allowing state loss; a null manager returns at once.
     */
    private fun dismissAllDialogs(manager: FragmentManager?) {
        val allFragments = manager?.fragments ?: return
        for (fragment in allFragments) {
            if (fragment is DialogFragment) {
                fragment.dismissAllowingStateLoss()
            }
            dismissAllDialogs(fragment.childFragmentManager)
        }

        // This check sits inside the recursive function, so it runs once for each visited manager;
        // any host activity other than CartActivity is finished.
        if (requireActivity() !is CartActivity) {
            requireActivity().finish()
        }
    }

    /**
     * Every instance is styled with this theme instead of the default bottom-sheet theme.
     */
    override fun getTheme(): Int {
        return R.style.OrderSettingBottomSheetDialogTheme
    }
}
