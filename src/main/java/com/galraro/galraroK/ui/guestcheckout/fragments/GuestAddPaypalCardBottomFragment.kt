/*
 * Lets a guest pay with PayPal through the Braintree Drop-in UI and hands the resulting nonce to
 * the guest checkout flow. onCreateView builds the DropInClient from the client token held by
 * GuestUserProfileDetailsFragment and registers this fragment as its listener. viewInflation
 * fetches the activity-scoped GuestOrderingViewModel and wires up the clicks. Tapping the PayPal
 * button launches Drop-in with Google Pay and card entry turned off. On success the nonce is
 * stored through GuestUserDataManager and TAG is posted to the shared view model so the checkout
 * can move on; on failure a toast shows the error message.
 */
package com.galraro.galraroK.ui.guestcheckout.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import com.braintreepayments.api.DropInClient
import com.braintreepayments.api.DropInListener
import com.braintreepayments.api.DropInRequest
import com.braintreepayments.api.DropInResult
import com.braintreepayments.api.UserCanceledException
import com.galraro.galraro.Activities.Base.BaseFragment
import com.galraro.galraro.databinding.AddPaypalCardDialogBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.WaitDialog
import com.galraro.galraroK.manager.GuestUserDataManager
import com.galraro.galraroK.model.payment.AddPaymentCardDetails
import com.galraro.galraroK.ui.guestcheckout.GuestOrderingViewModel
import com.galraro.galraroK.ui.payment.PaymentViewModel

class GuestAddPaypalCardBottomFragment : BaseFragment(), View.OnClickListener, DropInListener {

    private lateinit var binding: AddPaypalCardDialogBinding
    private lateinit var dropInClient: DropInClient
    private var waitDialog: WaitDialog? = null
    private val paymentViewModel: PaymentViewModel by viewModels()
    private lateinit var guestOrderingViewModel : GuestOrderingViewModel

    companion object {
        var allCardDetailsFilled = false
        var userCardDetailsFill = false

        var TAG = "GuestAddPaypalFragment"

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddPaypalCardDialogBinding.inflate(inflater, container, false)
        // The token is read once, here, and passed into the client, so a token set after the view
        // is created does not reach this client.
        dropInClient = DropInClient(this, GuestUserProfileDetailsFragment.clientToken)
        dropInClient.setListener(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewInflation()
    }

    private fun viewInflation() {

        // Scoping to the activity gives the same view model instance that other fragments of this
        // activity use, which is how onDropInSuccess reaches them.
        guestOrderingViewModel = ViewModelProviders.of(requireActivity()).get(GuestOrderingViewModel::class.java)
        waitDialog = WaitDialog(requireActivity())

        binding.rlAddGiftCardHeader.visibility = View.GONE

        binding.ivCloseIconPaypal.setOnClickListener(this)
        binding.btnPaypalCard.setOnClickListener(this)



    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.btnPaypalCard.id -> {
                launchDropIn()
            }
        }
    }


    private fun launchDropIn() {
        // With a null or empty token, Drop-in is never launched and only a toast is shown.
        if (GuestUserProfileDetailsFragment.clientToken.isNullOrEmpty()) {
            Utilities.showToast(requireActivity(), "Paypal Payment Authentication is Failed")

        } else {

            val dropInRequest = DropInRequest()
            dropInRequest.isGooglePayDisabled = true
            dropInRequest.isCardDisabled = true
            dropInClient.launchDropIn(dropInRequest)

        }
    }

    override fun onDropInSuccess(dropInResult: DropInResult) {
        // If the result carries no payment method, the nonce stays null and is stored as null.
        val nonce = dropInResult.paymentMethodNonce?.string
        val addPaymentCardDetails = AddPaymentCardDetails()
        addPaymentCardDetails.paymentMethodNonce = nonce
        // Saves the details under the "paypal" type so later guest checkout steps can read the
        // chosen method from GuestUserDataManager.
        GuestUserDataManager.GuestUserCardObject("paypal",addPaymentCardDetails)
        // Posting TAG tells observers which fragment finished, so they can tell this success apart
        // from other values on the same LiveData.
        guestOrderingViewModel.continueButtonLiveData.value = TAG
    }

    /**
     * A user cancel and any other error both end the same way, with the exception message shown as
     * a toast.
     */
    override fun onDropInFailure(error: Exception) {
        if (error is UserCanceledException) {
            Utilities.showToast(requireActivity(), error.message.toString())

        } else {
            Utilities.showToast(requireActivity(), error.message.toString())

        }
    }
}
