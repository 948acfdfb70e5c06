/*
 * Lets the user pick a default payment card from a bottom sheet and reports the choice back to the
 * gift-card creation screen. onCreate reads the "from" argument. setupDialog then builds the
 * views, fills the card list and attaches the view-model observers. Tapping a row asks
 * PaymentViewModel to set that card as default. When that succeeds, the list is fetched again,
 * stored in PaymentManager, and the sheet is dismissed. onDetach then writes the resulting default
 * into the gift-card screen's payment-method text, while any failure is shown in an inline error
 * banner.
 */
package com.galraro.galraro.Fragments.PaymentScreens

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.Adapters.Payment.PaymentCardBottomSelector
import com.galraro.galraro.databinding.PaymentSelectorModalBinding
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.WaitDialog
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.manager.PaymentManager
import com.galraro.galraroK.model.payment.PaymentCard
import com.galraro.galraroK.model.payment.PaymentDataResponse
import com.galraro.galraroK.ui.payment.PaymentViewModel
import com.galraro.smoothterminal.utils.Status

/**
 * The class is its own adapter callback, so row taps arrive at onItemClicked, and its own click
 * listener for the dismiss and back controls.
 */
class PaymentSelectorBottomFragment : BottomSheetDialogFragment(), PaymentCardBottomSelector.AdapterCallback, View.OnClickListener {
    private lateinit var binding: PaymentSelectorModalBinding
    private lateinit var paymentCardBottomSelector: PaymentCardBottomSelector

    private var waitDialog: WaitDialog? = null

    private val paymentViewModel: PaymentViewModel by viewModels()

    /**
     * This is the list handed to the adapter, and onItemClicked indexes into it by adapter
     * position, so it must hold exactly the rows on screen, including the filtered subset in
     * gift-card mode.
     */
    private var paymentMethods: MutableList<PaymentCard> = ArrayList()

    /**
     * Stays "" when the fragment has no arguments.
     */
    private var fromActivity: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = this.arguments
        if (bundle != null) {
            // The value read here decides in loadCardData whether gift cards are filtered out of
            // the list.
            fromActivity = bundle.getString("from")
        }
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // The order matters: the binding must exist before initViews, and initViews creates the
        // adapter that setUpViewModel's observers later call notifyDataSetChanged on.
        binding = PaymentSelectorModalBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(binding.root)
        // Outside taps do not close the sheet, so it closes only through the dismiss and back
        // controls or a successful fetch.
        dialog.setCanceledOnTouchOutside(false)
        val contentView = binding.root
        this.initViews(contentView)
        this.setUpViewModel()
    }

    private fun initViews(view: View) {
        this.waitDialog = WaitDialog(requireActivity())
        this.binding.txtDismiss.setOnClickListener(this)
        this.binding.btnBack.setImageDrawable(
                FontManager.setBackArrowOnToolbar(
                        R.color.payments_bottom_modal_title_color
                )
        )
        this.binding.btnBack.setOnClickListener(this)
        // The banner starts hidden and is only shown again through showHidePageBannerError.
        binding.paymentSelectorGenericErrorLayout.cvGenericError.visibility = View.GONE
        FontManager.setFontAwesomeOnImageView(binding.paymentSelectorGenericErrorLayout.ivGenericError,
                R.string.order_setting_pos_offline_alert_icon,
                R.color.generic_error_layout_icon_color,
                65)
        binding.paymentSelectorGenericErrorLayout.tvGenericErrorText.maxLines = 15
        binding.paymentSelectorGenericErrorLayout.cvGenericError.cardElevation = 0F
        binding.paymentSelectorGenericErrorLayout.cvGenericError.radius = 0F

        loadCardData()

        // Keep the bottom sheet fully expanded and not swipe-dismissable
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val dialog = dialog as BottomSheetDialog?
            if (dialog != null) {
                val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behaviour = BottomSheetBehavior.from(bottomSheet)
                    behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                    behaviour.isHideable = false
                }
            }

        }

    }

    private fun loadCardData(){

        // When loading a gift card, gift cards themselves can't be used as the payment method
        if (fromActivity!!.contains("load_gift_card")) {
            for (paymentMethod in PaymentManager.getPaymentMethodsList()){
                if (!paymentMethod.type!!.contains("gift_card")){
                    paymentMethods.add(paymentMethod)
                }
            }
        }else {
            // In this branch the list is shared with PaymentManager rather than copied, so
            // reassigning PaymentManager.getPaymentMethodsList() later leaves this adapter pointing at
            // the old list.
            paymentMethods = PaymentManager.getPaymentMethodsList() as MutableList<PaymentCard>
        }

        // The fragment is passed as the callback, so each tapped position comes back to
        // onItemClicked.
        paymentCardBottomSelector = PaymentCardBottomSelector(requireContext(), paymentMethods, this)
        binding.recyclerPaymentSelector.layoutManager = LinearLayoutManager(activity)
        binding.recyclerPaymentSelector.adapter = paymentCardBottomSelector
        paymentCardBottomSelector.notifyDataSetChanged()
    }

    override fun onDetach() {
        super.onDetach()

        // Because the sheet dismisses itself right after storing the fresh list, this reads the
        // updated default. A gift-card default shows a "no payment" message. Any other card shows,
        // for example, cardType "X" with lastFour "1234" as "X ****** 1234".
        if (PaymentManager.defaultPaymentMethod() != null) {
            if (PaymentManager.defaultPaymentMethod()!!.type!!.contains("gift_card")) {
                CreateDigitalGiftCardBottomFragment.getPaymentMethod()!!.setText(resources.getString(R.string.no_payment_added_to_buy_gift_card))
            } else {
                val currentCard =
                        PaymentManager.defaultPaymentMethod()!!.details.cardType + " ****** " + PaymentManager.defaultPaymentMethod()!!.details.lastFour
                CreateDigitalGiftCardBottomFragment.getPaymentMethod()!!.text = currentCard
            }
        }

    }

    private fun setUpViewModel() {

        // Setting the default is the first of two steps: its success starts
        // getPaymentMethodsAsync, and the second observer finishes the flow.
        paymentViewModel.setDefaultPaymentMethodLiveEvent.observe(this) { result ->
            if (result != null) {
                when (result.status) {
                    Status.SUCCESS -> {
                        waitDialog?.dismiss()
                        paymentViewModel.getPaymentMethodsAsync()
                        paymentCardBottomSelector.notifyDataSetChanged()
                        // An empty message hides the banner left by an earlier error.
                        showHidePageBannerError("")
                    }
                    Status.ERROR -> {
                        waitDialog?.dismiss()
                        // An ErrorResponse payload supplies its own errorMessage; otherwise the
                        // result's message text is shown.
                        if (result.data != null && result.data is ErrorResponse) {
                            val checkErrorResponse = result.data as ErrorResponse
                            showHidePageBannerError(checkErrorResponse.errorMessage)
                        } else {
                            showHidePageBannerError(result.message.toString())
                        }
                    }
                    Status.LOADING -> {
                        waitDialog?.show()
                    }
                }
            }
        }

        // The result is assumed non-null here, unlike the null check in the observer above.
        paymentViewModel.getPaymentMethodLiveEvent.observe(this) { result ->
            when (result!!.status) {
                Status.SUCCESS -> {
                    waitDialog?.dismiss()

                    if (result.data is PaymentDataResponse) {
                        // The fetched list is stored in PaymentManager before dismiss, so onDetach
                        // sees the new default.
                        PaymentManager.setPaymentMethodsList(
                                (result.data as PaymentDataResponse).data!!)
                        paymentCardBottomSelector.notifyDataSetChanged()
                        showHidePageBannerError("")
                        // Dismissing leads to onDetach, which updates the gift-card screen's
                        // payment text.
                        dismiss()
                    }
                }
                Status.ERROR -> {
                    waitDialog?.dismiss()

                    // An error without an ErrorResponse payload only hides the wait dialog and
                    // leaves the banner as it was.
                    if (result.data is ErrorResponse) {
                        val errorResponse = result.data as ErrorResponse
                        showHidePageBannerError(errorResponse.errorMessage)
                    }
                }
                Status.LOADING -> {
                    waitDialog?.show()
                }
                else -> {}
            }
        }
    }

    override fun onItemClicked(position: Int) {
        // The position maps into paymentMethods, so in gift-card mode it refers to the filtered
        // list, not PaymentManager's full one.
        paymentViewModel.setDefaultPaymentMethodAsync(paymentMethods[position].id.toString())

    }

    override fun onClick(v: View) {
        val id = v.id

        // Dismiss also closes the dialog fragment tagged "create_digital_card" if one is found,
        // while back closes only this sheet.
        if (id == binding.txtDismiss.id) {
            dismiss()
            val createGiftCardDialog = requireActivity().supportFragmentManager.findFragmentByTag("create_digital_card")
            if (createGiftCardDialog != null){
                (createGiftCardDialog as DialogFragment).dismiss()
            }
        }else if (id == binding.btnBack.id) {
            dismiss()
        }
    }

    /**
     * An empty message hides the banner and clears its text. Any other message shows the banner
     * with that text.
     */
    fun showHidePageBannerError(errorMessage: String) {
        if (errorMessage.isEmpty()) {
            binding.paymentSelectorGenericErrorLayout.cvGenericError.visibility = View.GONE
            binding.paymentSelectorGenericErrorLayout.tvGenericErrorText.text = ""
        } else {
            binding.paymentSelectorGenericErrorLayout.cvGenericError.visibility = View.VISIBLE
            binding.paymentSelectorGenericErrorLayout.tvGenericErrorText.text = errorMessage
        }
    }
}
