/*
 * Shows a stored gift card's balance in a bottom sheet and lets the user reload it, delete it or
 * make it the default payment method. A caller must hand over the card through setPaymentCard
 * before the view is built, because view setup dereferences it with no null check. Delete and
 * set-default calls go through PaymentViewModel, and each success triggers a fresh payment-method
 * fetch. When that fetch succeeds, the list is stored in PaymentManager, a close signal is posted
 * and the sheet dismisses itself. A shared WaitDialog shows during loading, and errors appear in
 * an inline banner.
 */
package com.galraro.galraro.Fragments.PaymentScreens

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.Configuration.Payment.PaymentConfig
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.ReloadGiftCardBottomFragmentBinding
import com.galraro.galraro.extras.SmoothAlertDialog
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.WaitDialog
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.manager.PaymentManager
import com.galraro.galraroK.model.payment.PaymentCard
import com.galraro.galraroK.model.payment.PaymentDataResponse
import com.galraro.galraroK.ui.payment.PaymentViewModel
import com.galraro.smoothterminal.utils.Resource
import com.galraro.smoothterminal.utils.Status

class ReloadGiftCardBottomFragment : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Set by setPaymentCard and read with !! in viewInflation, setUpViewModel and onClick, so a
     * null card crashes the sheet as soon as its view is created.
     */
    private var paymentCardObject: PaymentCard? = null

    private val paymentViewModel: PaymentViewModel by viewModels()

    /**
     * Assigned in viewInflation, which runs before any observer is registered, so observer
     * callbacks find it already created.
     */
    private var waitDialog: WaitDialog? = null
    private lateinit var binding: ReloadGiftCardBottomFragmentBinding

    /**
     * viewInflation must run first so that waitDialog and the click listeners exist before
     * setUpViewModel attaches observers that use them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewInflation()
        setUpViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ReloadGiftCardBottomFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Must be called before the sheet is shown; the value is not saved in the fragment's
     * arguments.
     */
    fun setPaymentCard(paymentCardObject: PaymentCard?) {
        this.paymentCardObject = paymentCardObject

    }

    private fun setUpViewModel() {
        // A null balance is shown as "0", passed through the same roundString call so that both
        // cases are formatted alike.
        if(paymentCardObject!!.details.balance!=null) {
            binding.tvGiftCardBalanceAmount.setText(
                Utilities.roundString(
                    paymentCardObject!!.details.balance,
                    2,
                    2
                )
            )
        }
        else
        {
            binding.tvGiftCardBalanceAmount.setText(
                Utilities.roundString(
                    "0",
                    2,
                    2
                )
            )
        }
        // Handles the refetch that follows a successful delete or set-default; its success path is
        // the only place this observer closes the sheet.
        paymentViewModel.getPaymentMethodLiveEvent.observe(this){
            when (it.status) {
                Status.SUCCESS -> {
                    if (waitDialog != null)
                        waitDialog!!.dismiss()
                    // A success payload that is not a PaymentDataResponse only dismisses the wait
                    // dialog and leaves the sheet open.
                    if (it.data is PaymentDataResponse) {
                        val data = it.data as PaymentDataResponse
                        // Replaces the shared payment-method list; a null data field throws here.
                        PaymentManager.setPaymentMethodsList(data.data!!)
                        showHidePageBannerError("")

                        // Posts the close signal for whichever screen observes
                        // PaymentManager.isPaymentActivityClose, then closes this sheet.
                        PaymentManager.isPaymentActivityClose.postValue(true)
                        dismiss()
                    }
                }
                Status.ERROR -> {
                    if (waitDialog != null)
                        waitDialog!!.dismiss()
                    // Unlike the other two observers, this one has no fallback to
                    // response.message, so a non-ErrorResponse error shows no banner.
                    if (it.data is ErrorResponse) {
                        val errorResponse = it.data as ErrorResponse
                        showHidePageBannerError(errorResponse.errorMessage)
                    }
                }
                Status.LOADING -> {
                    if (waitDialog != null)
                        waitDialog!!.show()
                }
                else ->{

                }
            }
        }

        paymentViewModel.deletePaymentMethodLiveEvent.observe(this) { response: Resource<*>? ->
            if (response != null) {
                when (response.status) {
                    Status.SUCCESS -> {
                        if (waitDialog != null) waitDialog!!.dismiss()
                        // Does not dismiss directly; the refetch result reaches
                        // getPaymentMethodLiveEvent, and that observer closes the sheet.
                        paymentViewModel.getPaymentMethodsAsync()
                    }
                    Status.ERROR -> {
                        if (waitDialog != null) waitDialog!!.dismiss()
                        if (response.data != null && response.data is ErrorResponse) {
                            val data: ErrorResponse = response.data as ErrorResponse
                            showHidePageBannerError(data.errorMessage)
                        } else {
                            // Used when the error carries no ErrorResponse, so the banner shows
                            // the resource message as text.
                            showHidePageBannerError(response.message.toString())
                        }
                    }
                    Status.LOADING -> {
                        if (waitDialog != null) waitDialog!!.show()
                    }
                    else -> {}
                }
            }
        }


        paymentViewModel.setDefaultPaymentMethodLiveEvent.observe(this) { response: Resource<*>? ->
            if (response != null) {
                when (response.status) {
                    Status.SUCCESS -> {
                        if (waitDialog != null) waitDialog!!.dismiss()
                        // Same refetch path as delete, so a successful set-default also ends with
                        // the sheet closing once the new list arrives.
                        paymentViewModel.getPaymentMethodsAsync()

                        Utilities.showToast(context, getString(R.string.default_payment_method_set))

                        // Posting an empty string clears any checkout error alert, and the empty
                        // banner call hides this sheet's banner.
                        CartManager.checkoutHasErrorAlert.postValue("")
                        showHidePageBannerError("");
                    }
                    Status.ERROR -> {
                        if (waitDialog != null) waitDialog!!.dismiss()
                        if (response.data != null && response.data is ErrorResponse) {
                            val data: ErrorResponse = response.data as ErrorResponse
                            showHidePageBannerError(data.errorMessage)
                        } else {
                            showHidePageBannerError(response.message.toString())
                        }
                    }
                    Status.LOADING -> {
                        if (waitDialog != null) waitDialog!!.show()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun viewInflation()
    {
        waitDialog = WaitDialog(requireActivity())

        binding.ivClose.setOnClickListener(this)
        binding.btnAddFunds.setOnClickListener(this)
        binding.btnMakePaymentDefault.setOnClickListener(this)
        binding.ivDeleteCard.setOnClickListener(this)
        binding.tvRemoveCard.setOnClickListener(this)
        binding.llDeletePaymentMethod.setOnClickListener(this)
        // A card that is already preferred gets a disabled default button, so the set-default call
        // cannot be repeated for it.
        binding.btnMakePaymentDefault.isEnabled=!paymentCardObject!!.isPreferred

        FontManager.setFontAwesomeOnImageView(binding.ivDeleteCard,
            R.string.font_awesome_delete, R.color.delete_icon_show_cards_view_payment_method_screen,
            KeysConfig.fontAwesomeFontSize)

        // The banner starts hidden and is shown only by showHidePageBannerError with a non-empty
        // message.
        binding.giftCardGenericErrorLayout.cvGenericError.visibility = View.GONE

        FontManager.setFontAwesomeOnImageView(binding.giftCardGenericErrorLayout.ivGenericError,
            R.string.order_setting_pos_offline_alert_icon, R.color.generic_error_layout_icon_color,
            65)
        binding.giftCardGenericErrorLayout.tvGenericErrorText.maxLines = 15
        binding.giftCardGenericErrorLayout.cvGenericError.cardElevation = 0f
        binding.giftCardGenericErrorLayout.cvGenericError.radius = 0f

        // The reload entry point exists only when PaymentConfig enables gift card reload;
        // otherwise the button takes no space.
        binding.btnAddFunds.visibility=if(PaymentConfig.isGiftCardReloadEnabled)View.VISIBLE else View.GONE
    }


    companion object {
    }

    /**
     * Tells the sources apart by comparing view ids with the bound views, so every clickable view
     * set in viewInflation needs a branch here.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == binding.ivClose.id) {
            dismiss()
        } else if (id == binding.btnAddFunds.id) {
            val bundle = Bundle()
            val bottomFragment = CreateDigitalGiftCardBottomFragment()
            // The next sheet receives "reload" as its action, and the card itself is handed over
            // through the shared PaymentManager.paymentCard field instead of the bundle.
            bundle.putString("action", "reload")
            PaymentManager.paymentCard = paymentCardObject!!
            bottomFragment.show(requireActivity().supportFragmentManager, CreateDigitalGiftCardBottomFragment.getTAG())
            bottomFragment.arguments = bundle
            dismiss()
        }
        else if (id == binding.llDeletePaymentMethod.id || id == binding.tvRemoveCard.id || id == binding.ivDeleteCard.id) {
            // Deleting needs confirmation: only the positive button starts
            // deletePaymentMethodAsync, and the negative listener does nothing.
            SmoothAlertDialog.showAlertDialog(requireContext(), resources.getString(R.string.delete_card), resources.getString(R.string.delete_card_message), resources.getString(R.string.yes), resources.getString(R.string.no),
                DialogInterface.OnClickListener { dialog, which -> paymentViewModel.deletePaymentMethodAsync(paymentCardObject!!.id.toString()) }, DialogInterface.OnClickListener { dialog, which ->
            }, true)
        }
        else if (id == binding.btnMakePaymentDefault.id) {
            // Runs with no confirmation; the result arrives through
            // setDefaultPaymentMethodLiveEvent.
            paymentViewModel.setDefaultPaymentMethodAsync(paymentCardObject!!.id.toString())
        }
    }

    /**
     * An empty message hides the banner and clears its text, and any other text shows it; for
     * example, "" after a successful refetch removes an earlier "Card declined" banner.
     */
    fun showHidePageBannerError(errorMessage: String) {
        if (errorMessage.isEmpty()) {
            binding.giftCardGenericErrorLayout.cvGenericError.visibility = View.GONE
            binding.giftCardGenericErrorLayout.tvGenericErrorText.text = ""
        } else {
            binding.giftCardGenericErrorLayout.cvGenericError.visibility = View.VISIBLE
            binding.giftCardGenericErrorLayout.tvGenericErrorText.text = errorMessage
        }
    }
}
