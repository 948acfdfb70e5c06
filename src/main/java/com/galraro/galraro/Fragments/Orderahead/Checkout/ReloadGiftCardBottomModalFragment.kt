/*
 * Shows a bottom sheet that reloads a gift card by a fixed amount, charged to a non-gift-card
 * payment method the user picks, and then makes the captured first payment method the default
 * again. Setup captures the first entry of PaymentManager.getPaymentMethodsList() as defaultCard
 * and wires observers on PaymentViewModel, so most work happens in observer callbacks and not in
 * click handlers. Picking a card, finishing a reload or pressing close all call
 * setDefaultPaymentMethodAsync. Its success triggers a fetch of payment methods, and that fetch
 * rebuilds the card list and may dismiss the sheet. The sheet and the rest of the app share state
 * through the PaymentManager list and the PaymentCodeServiceManager flags.
 */
package com.galraro.galraro.Fragments.Orderahead.Checkout

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.PaymentCode.PaymentCodeServiceManager
import com.galraro.galraro.APILayer.SmsVerification.ValidationEnum
import com.galraro.galraro.Adapters.Payment.PaymentCardBottomSelector
import com.galraro.galraro.Configuration.Features.FeaturesConfig
import com.galraro.galraro.Fragments.PaymentScreens.AddCardBottomFragment
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.ReloadGiftCardBottomSheetBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.WaitDialog
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.manager.PaymentManager
import com.galraro.galraroK.model.payment.CreateOrReloadGiftCardRequest
import com.galraro.galraroK.model.payment.PaymentCard
import com.galraro.galraroK.model.payment.PaymentDataResponse
import com.galraro.galraroK.ui.payment.PaymentViewModel
import com.galraro.galraroK.validator.PaymentValidator
import com.galraro.smoothterminal.utils.Status

/**
 * The reload amount comes in through the constructor and is written into the button text, the
 * balance label and every reload request.
 */
class ReloadGiftCardBottomModalFragment(private var reloadAmount: Int) : BottomSheetDialogFragment(), View.OnClickListener, PaymentCardBottomSelector.AdapterCallback {

    /**
     * Fragments need a no-argument constructor so the framework can recreate them; the amount
     * starts at 0 here and onCreate restores the saved value.
     */
    constructor() : this(0)

    private val paymentViewModel by viewModels<PaymentViewModel>()
    private lateinit var binding: ReloadGiftCardBottomSheetBinding
    private lateinit var paymentMethods: MutableList<PaymentCard>
    /**
     * Holds the first payment method at the time the view was created; every close, reload result
     * and reload request reads it, so it must be set before any click or observer callback runs.
     */
    private lateinit var defaultCard: PaymentCard
    private var oldDefaultGiftCard: PaymentCard? = null
    /**
     * Set only by the close icon, so the fetch observer dismisses the sheet only after the default
     * has been restored and the list fetched again.
     */
    private var closeBottomSheet = false
    private lateinit var paymentCardBottomSelector: PaymentCardBottomSelector
    /**
     * Trimmed CVV text; empty means the user has not entered one yet, which makes the reload click
     * open the CVV step instead of sending a request.
     */
    private var cvv = ""
    private var waitDialog: WaitDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to the current value when nothing was saved, so a constructor-supplied amount
        // survives a first creation.
        savedInstanceState?.let { reloadAmount = it.getInt("reloadAmount", reloadAmount) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that an instance rebuilt through the no-argument constructor gets the amount
        // back in onCreate.
        outState.putInt("reloadAmount", reloadAmount)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ReloadGiftCardBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewInflation()
        // viewInflation must run first because it sets defaultCard, which the observer callbacks
        // read.
        setUpViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tells the parent through the "reloadBottomSheetResult" fragment result each time the
        // view is torn down, whatever closed the sheet.
        parentFragmentManager.setFragmentResult("reloadBottomSheetResult", bundleOf("dismissed" to true))
    }


    private fun setUpViewModel() {
        // A successful default change does not update the UI here; it starts a fetch of payment
        // methods, and the fetch observer below refreshes the list.
        paymentViewModel.setDefaultPaymentMethodLiveEvent.observe(this@ReloadGiftCardBottomModalFragment) { resources ->
            resources?.let { response ->
                when (response.status) {
                    Status.SUCCESS -> {
                        waitDialog?.dismiss()
                        paymentViewModel.getPaymentMethodsAsync()
                    }
                    Status.ERROR -> {
                        waitDialog?.dismiss()
                        if (response.data != null && response.data is ErrorResponse) {
                            (response.data as ErrorResponse).let { errorResponse ->
                            }
                        }
                    }
                    Status.LOADING -> waitDialog?.show()
                }
            }
        }
        paymentViewModel.reloadDigitalGiftCardLiveEvent.observe(this@ReloadGiftCardBottomModalFragment) { resources ->
            resources?.let { response ->
                when (response.status) {
                    Status.SUCCESS -> {
                        waitDialog?.dismiss()
                        // The flags are left in PaymentCodeServiceManager for other code;
                        // placeOrderAfterReload = true also lets the fetch observer dismiss the
                        // sheet once the default is restored.
                        PaymentCodeServiceManager.placeOrderAfterReload = true
                        PaymentCodeServiceManager.reloadError =""

                        // Restores the captured card as default; that call succeeds, triggers a
                        // fetch, and the fetch closes the sheet when the first method is a gift
                        // card.
                        paymentViewModel.setDefaultPaymentMethodAsync(defaultCard.id.toString())
                    }
                    Status.ERROR -> {
                        waitDialog?.dismiss()
                        binding.includeGenericErrorLayout.cvGenericError.visibility = View.VISIBLE
                        // The default is restored on failure too, but placeOrderAfterReload =
                        // false stops the fetch observer from dismissing, so the error card stays
                        // visible.
                        paymentViewModel.setDefaultPaymentMethodAsync(defaultCard.id.toString())
                        PaymentCodeServiceManager.placeOrderAfterReload = false
                        // Uses the server's error message when the payload is an ErrorResponse and
                        // otherwise falls back to the resource message.
                        if (response.data != null && response.data is ErrorResponse) {
                            (response.data as ErrorResponse).let { errorResponse ->
                                binding.includeGenericErrorLayout.tvGenericErrorText.text =
                                    errorResponse.errorMessage
                            }
                        } else {
                            binding.includeGenericErrorLayout.tvGenericErrorText.text =
                                response.message.toString()
                        }
                        // Returns from the CVV step to the card list and clears the CVV, so the
                        // next reload click asks for it again.
                        if (binding.llCvv.visibility == View.VISIBLE) {
                            binding.llCreditCard.visibility = View.VISIBLE
                            binding.llCvv.visibility = View.GONE
                            binding.etCvv.text!!.clear()
                            cvv = ""
                        }

                    }
                    Status.LOADING -> waitDialog?.show()
                }
            }
        }

        // Rebuilds the selector whenever PaymentManager.isPaymentActivityClose emits; it is bound
        // to viewLifecycleOwner, so it stops with the view.
        PaymentManager.isPaymentActivityClose.observe(viewLifecycleOwner){
            loadCardData()
        }

        paymentViewModel.getPaymentMethodLiveEvent.observe(this@ReloadGiftCardBottomModalFragment) { resources ->
            when (resources.status) {
                Status.SUCCESS -> {
                    waitDialog?.dismiss()
                    if (resources.data is PaymentDataResponse) {
                        // The fetched list is stored in PaymentManager before loadCardData,
                        // because loadCardData reads only from there.
                        PaymentManager.setPaymentMethodsList(
                            (resources.data as PaymentDataResponse).data!!)
                        loadCardData()


                        // Example: after a successful reload, placeOrderAfterReload is true and
                        // the first method is a gift card, so the balance is refreshed and the
                        // sheet closes; after a failed reload the flag is false and the sheet
                        // stays open.
                        if (PaymentManager.getPaymentMethodsList()[0].type == "gift_card" && PaymentCodeServiceManager.placeOrderAfterReload != false) {
                            binding.giftCardBalance.text = Utilities.roundString(
                                PaymentManager.getPaymentMethodsList()[0].giftCardBalance().toString(),
                                2,
                                2
                            )
                            PaymentCodeServiceManager.placeOrderAfterReload = true
                            dismiss()
                        }
                        // When a credit card comes first, for example after the user picked one,
                        // the adapter is refreshed and reload becomes available.
                        if (PaymentManager.getPaymentMethodsList()[0].type == "credit_card") {
                            paymentCardBottomSelector.notifyDataSetChanged()
                            binding.reload.isEnabled = true
                        }
                        // The close-icon path dismisses only when the refetched list again starts
                        // with a gift card.
                        if (PaymentManager.getPaymentMethodsList()[0].type == "gift_card"  ){
                            if(closeBottomSheet){
                                dismiss()
                            }
                        }

                    }
                }
                Status.ERROR -> {
                    waitDialog?.dismiss()
                    if (resources.data is ErrorResponse) {
                        (resources.data as ErrorResponse).let { errorResponse ->
                        }
                    }
                }
                Status.LOADING -> waitDialog?.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the selector on every resume, since PaymentManager.getPaymentMethodsList() may have
        // changed while the sheet was paused.
        loadCardData()
    }

    private fun viewInflation() {
        binding.includeGenericErrorLayout.cvGenericError.visibility = View.GONE
        FontManager.setFontAwesomeOnImageView(
            binding.includeGenericErrorLayout.ivGenericError,
            R.string.order_setting_pos_offline_alert_icon,
            R.color.generic_error_layout_icon_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
        // The reload-balance section is shown only when "google_pay" is among the accepted payment
        // methods.
        if (!PaymentManager.acceptedPaymentMethodList.contains("google_pay"))
            binding.llReloadBalance.visibility = View.GONE
        else
            binding.llReloadBalance.visibility = View.VISIBLE
        // The same reload amount is formatted into both the button label and the amount text.
        binding.reload.text = String.format(getString(R.string.reload_checkout), reloadAmount.toString())
        binding.giftCardBalanceText.text = String.format(getString(R.string.reload_gift_card_amount), reloadAmount.toString())
        binding.ivClose.setOnClickListener(this@ReloadGiftCardBottomModalFragment)
        binding.reload.setOnClickListener(this@ReloadGiftCardBottomModalFragment)
        binding.btnBackCvv.setOnClickListener(this@ReloadGiftCardBottomModalFragment)
        binding.clAddCreditCard.setOnClickListener(this@ReloadGiftCardBottomModalFragment)
        // The sheet requires a non-empty PaymentManager.getPaymentMethodsList(), because its first
        // entry is captured here as the card to restore as default when the sheet closes or a
        // reload finishes.
        defaultCard = PaymentManager.getPaymentMethodsList()[0]
        binding.giftCardBalance.text = Utilities.roundString(defaultCard.giftCardBalance().toString(), 2, 2)
        // Validates the CVV on every edit; only VALID enables the reload button, and any other
        // enum value outside the three handled ones leaves the button unchanged.
        binding.etCvv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Reads the field directly and trims it, so surrounding spaces never reach the
                // validator or the request.
                cvv = binding.etCvv.text.toString().trim()
                when (PaymentValidator.isValidCVVCode(cvv)) {
                    ValidationEnum.VALID -> {
                        binding.tlCvv.error = null
                        binding.tlCvv.isErrorEnabled = false
                        binding.reload.isEnabled = true
                    }
                    ValidationEnum.INVALID -> {
                        binding.tlCvv.error = getString(R.string.cvv_invalid)
                        binding.reload.isEnabled = false
                    }
                    ValidationEnum.EMPTY_VAL -> {
                        binding.tlCvv.error = getString(R.string.Shared_requiredField_errorMessage)
                        binding.reload.isEnabled = false
                    }
                    else -> {}
                }
            }
        })
    }
    /**
     * Builds the selector from PaymentManager.getPaymentMethodsList() only, so it always reflects the
     * latest fetched list.
     */
    private fun loadCardData() {
        // Only non-gift-card methods can be used to reload a gift card
        paymentMethods = mutableListOf()
        // Keeps only methods whose type does not contain "gift_card", because a gift card is not
        // offered as the source of its own reload.
        for (card in PaymentManager.getPaymentMethodsList()) {
            if (!card.type!!.contains("gift_card")) {
                paymentMethods.add(card)
            }
        }
        // With no usable card the list is hidden, no adapter is created and the title asks the
        // user to add a card.
        if (paymentMethods.size == 0) {
            binding.recyclerPaymentSelector.visibility = View.GONE
            binding.reloadTitle.text = getString(R.string.add_credit_card_reload)
        } else {
            binding.recyclerPaymentSelector.visibility = View.VISIBLE
            binding.reloadTitle.text = getString(R.string.select_credit_card)
            // A new adapter is built on every call, with this fragment as the callback that
            // receives onItemClicked.
            paymentCardBottomSelector =
                PaymentCardBottomSelector(requireContext(), paymentMethods, this)
            binding.recyclerPaymentSelector.layoutManager =
                LinearLayoutManager(activity)
            binding.recyclerPaymentSelector.adapter = paymentCardBottomSelector
            paymentCardBottomSelector.notifyDataSetChanged()

            // Reload is enabled here only when the first listed card is a preferred credit card;
            // otherwise the button keeps its current state.
            if (paymentMethods[0].type == "credit_card") {
                if(paymentMethods[0].isPreferred)
                {
                    binding.reload.isEnabled = true;
                }
            }
        }
    }


    @SuppressLint("SuspiciousIndentation")
    override fun onClick(v: View?) {
        when (v!!.id) {
            binding.clAddCreditCard.id -> {
                openAddPayment()
            }
            binding.ivClose.id -> {
                // Close does not dismiss right away; it restores the default card and lets the
                // fetch observer dismiss once closeBottomSheet is set.
                closeBottomSheet = true
                paymentViewModel.setDefaultPaymentMethodAsync(defaultCard.id.toString())

            }
            // Leaving the CVV step discards any typed CVV so a stale value is never sent.
            binding.btnBackCvv.id -> {
                binding.llCreditCard.visibility = View.VISIBLE
                binding.llCvv.visibility = View.GONE
                binding.reload.isEnabled = true
                binding.etCvv.text!!.clear()
                cvv = ""
            }
            binding.reload.id -> {
                // When CVV is required, the first click with no CVV opens the CVV step with reload
                // disabled until the watcher accepts the input. A click with the step already open
                // but the field empty only shows the required-field error.
                if (FeaturesConfig.paymentCVVrequired) {
                    if (cvv.isEmpty()) {
                        if (binding.llCvv.visibility == View.VISIBLE)
                            binding.tlCvv.error =
                                getString(R.string.Shared_requiredField_errorMessage)
                        else {
                            binding.llCreditCard.visibility = View.GONE
                            binding.llCvv.visibility = View.VISIBLE
                            binding.reload.isEnabled = false
                            binding.etCvv.requestFocus()
                            Utilities.showKeyboard(binding.etCvv)
                        }
                    } else {
                        // The button is disabled before sending to block repeated submissions; the
                        // request goes out only when defaultCard.isPreferred.
                        binding.reload.isEnabled = false
                        val reloadGiftCardReq = CreateOrReloadGiftCardRequest()
                        reloadGiftCardReq.amount = reloadAmount
                        reloadGiftCardReq.cvv = cvv
                        if (defaultCard.isPreferred) {
                            reloadGiftCardReq.reloadPaymentMethodId = defaultCard.id
                            paymentViewModel.reloadDigitalGiftCardSync(reloadGiftCardReq)
                        }
                    }
                } else {
                    // Without the CVV requirement the request carries only the amount and the
                    // paying method id.
                    binding.reload.isEnabled = false
                    val reloadGiftCardReq = CreateOrReloadGiftCardRequest()
                    reloadGiftCardReq.amount = reloadAmount
                    if (defaultCard.isPreferred) {
                        reloadGiftCardReq.reloadPaymentMethodId = defaultCard.id
                        paymentViewModel.reloadDigitalGiftCardSync(reloadGiftCardReq)
                    }
                }
            }
        }
    }

    /**
     * Choosing a card makes it the server default, and the resulting fetch rebuilds the list and
     * enables reload when a credit card comes first; a gift-card defaultCard is kept in
     * oldDefaultGiftCard first.
     */
    override fun onItemClicked(position: Int) {
        if (defaultCard.type == "gift_card")
            oldDefaultGiftCard = defaultCard
        paymentViewModel.setDefaultPaymentMethodAsync(paymentMethods[position].id.toString())
    }

    private fun openAddPayment() {
        // The add-card dialog is shown in the activity's fragment manager and is not cancelable,
        // so the back key and outside touches do not close it.
        val addCardBottom: DialogFragment = AddCardBottomFragment.newInstance(resources.getString(R.string.add_gift_card_text))
        addCardBottom.isCancelable = false
        addCardBottom.show(requireActivity().supportFragmentManager, "fragment_edit_name")
    }
}
