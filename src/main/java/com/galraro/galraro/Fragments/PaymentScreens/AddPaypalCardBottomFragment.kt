/*
 * Lets the user link a PayPal account through Braintree Drop-in and saves it as a payment method.
 * Tapping the PayPal button launches Drop-in, and a successful result's nonce is sent through
 * PaymentViewModel as a "paypal" add-card request. When the add succeeds, the returned methods are
 * stored in PaymentManager and a reload is requested; the reload's success stores the list again
 * and closes the sheet. The client token lives in the companion object and must be set before
 * onCreateView, because the DropInClient is built there. The wait dialog shows on each LOADING
 * status and closes on the outcomes.
 */
package com.galraro.galraro.Fragments.PaymentScreens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.braintreepayments.api.DropInClient
import com.braintreepayments.api.DropInListener
import com.braintreepayments.api.DropInRequest
import com.braintreepayments.api.DropInResult
import com.braintreepayments.api.UserCanceledException
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.galraro.databinding.AddPaypalCardDialogBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.WaitDialog
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.manager.PaymentManager
import com.galraro.galraroK.model.payment.AddPaymentCardDetails
import com.galraro.galraroK.model.payment.AddPaymentCardRequest
import com.galraro.galraroK.model.payment.PaymentDataResponse
import com.galraro.galraroK.ui.payment.PaymentViewModel
import com.galraro.smoothterminal.utils.Status

class AddPaypalCardBottomFragment : BottomSheetDialogFragment(), View.OnClickListener,DropInListener {

    private lateinit var binding : AddPaypalCardDialogBinding
    private var waitDialog : WaitDialog? = null
    /**
     * Results from this client arrive at onDropInSuccess or onDropInFailure, because this fragment
     * is registered as its listener.
     */
    private lateinit var dropInClient : DropInClient
    private val paymentViewModel: PaymentViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        binding = AddPaypalCardDialogBinding.inflate(inflater, container, false)

        // Built with the token the companion holds right now, so a token set after this point does
        // not reach this client, although launchDropIn checks the newer value.
        dropInClient = DropInClient(this, clientToken)
        dropInClient.setListener(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewInflation()
        setUpViewModel()
    }

    private fun viewInflation(){
        waitDialog = WaitDialog(requireActivity())

        binding.ivCloseIconPaypal.setOnClickListener(this)
        binding.btnPaypalCard.setOnClickListener(this)
    }

    private fun setUpViewModel(){
        // This is the second stage, reached after add-card success calls getPaymentMethodsAsync;
        // only a PaymentDataResponse payload updates PaymentManager and dismisses the sheet.
        paymentViewModel.getPaymentMethodLiveEvent.observe(this){ methods ->
            when(methods.status){
                Status.SUCCESS -> {
                    waitDialog?.dismiss()

                    if (methods.data is PaymentDataResponse){
                        PaymentManager.setPaymentMethodsList(
                            (methods.data as PaymentDataResponse).data!!)
                        dismiss()
                    }
                }
                Status.ERROR -> {
                    waitDialog?.dismiss()

                    if (methods.data is ErrorResponse){
                        val error = methods.data as ErrorResponse
                    }
                }
                Status.LOADING -> {
                    waitDialog?.show()
                }
            }
        }

        paymentViewModel.addPaymentCardLiveEvent.observe(this){
            // The event value may be null, and null falls through to the empty else branch.
            when(it?.status){
                Status.SUCCESS -> {

                    if (it.data is PaymentDataResponse){
                        // The wait dialog is dismissed here only when the payload is a
                        // PaymentDataResponse; other payloads leave it showing.
                        waitDialog?.dismiss()

                        // Starts the reload whose result the observer above handles, including
                        // closing the sheet.
                        paymentViewModel.getPaymentMethodsAsync()

                        PaymentManager.setPaymentMethodsList(
                            (it.data as PaymentDataResponse).data!!)
                    }
                }
                Status.ERROR -> {
                    waitDialog?.dismiss()

                    // Shows the server's ErrorResponse message when one is present, otherwise the
                    // resource's own message.
                    if (it.data != null && it.data is ErrorResponse){
                        val error = it.data as ErrorResponse
                        Utilities.showToast(requireActivity(), error.errorMessage)
                    } else {
                        Utilities.showToast(requireActivity(), it.message)
                    }
                }
                Status.LOADING -> {
                    waitDialog?.show()
                }
                else -> {}
            }
        }
    }

    override fun onClick(view: View) {

        when(view.id){
            binding.ivCloseIconPaypal.id -> {
                this.dismiss()
            }

            binding.btnPaypalCard.id -> {
                launchDropIn()
            }
        }
    }

    private fun launchDropIn() {
        // The token defaults to an empty string when no token was supplied, and in that case a
        // toast is shown instead of launching.
        if (clientToken.isNotEmpty()){
            val dropInRequest = DropInRequest()
            // With these two flags set, the Drop-in screen offers neither card entry nor Google
            // Pay.
            dropInRequest.isGooglePayDisabled = true
            dropInRequest.isCardDisabled = true
            dropInClient.launchDropIn(dropInRequest)
        }else{
            Utilities.showToast(requireActivity(), "Paypal Payment Authentication is Failed")
        }
    }

    override fun onDropInSuccess(dropInResult: DropInResult) {
        // If the result carries no payment method, the nonce is null and is still sent on.
        val nonce: String? = dropInResult.paymentMethodNonce?.string

        val details = AddPaymentCardDetails()
        details.paymentMethodNonce = nonce

        val requestModel = AddPaymentCardRequest("paypal", details)

        paymentViewModel.addPaymentCardAsync(requestModel)
    }

    override fun onDropInFailure(error: Exception) {
        // A user cancel and any other failure both show the exception's message.
        if (error is UserCanceledException){
            Utilities.showToast(requireActivity(), error.message.toString())
        }else{
            Utilities.showToast(requireActivity(), error.message.toString())
        }
    }

    companion object {
        /**
         * Each newInstance call replaces this with the latest instance.
         */
        private lateinit var guestAddPaypalCardBottomFragment : AddPaypalCardBottomFragment

        /**
         * Shared by every instance, so a later newInstance changes the token seen by any instance
         * that creates its view or launches Drop-in afterward.
         */
        private var clientToken = ""

        fun setClientToken(token : String){
            clientToken = token
        }

        fun newInstance(client_token : String): AddPaypalCardBottomFragment {
            setClientToken(client_token)
            guestAddPaypalCardBottomFragment = AddPaypalCardBottomFragment()
            return guestAddPaypalCardBottomFragment
        }
    }

    /**
     * Always true, so the sheet can be dismissed without going through the close icon.
     */
    override fun isCancelable(): Boolean {
        return true
    }
}
