/*
 * Shows a bottom sheet that either creates a new digital gift card or adds funds to an existing
 * one, depending on the "action" argument. The amount comes from a horizontal list of preset
 * values through onAmountClick, or from a custom-amount sheet through onAmountChange. Each path
 * sets amountToLoad and, together with the CVV watcher when FeaturesConfig.paymentCVVrequired is
 * on, decides whether the submit button is enabled. Submitting sends a
 * CreateOrReloadGiftCardRequest through PaymentViewModel; a successful result refreshes the
 * payment methods, stores them in PaymentManager, then requests loyalty data, and the arrival of
 * loyalty data dismisses the sheet. Errors from these calls appear in an inline banner, and state
 * is shared through PaymentManager, static fields of GiftCardFundsAdapter and this class's
 * companion object.
 */
package com.galraro.galraro.Fragments.PaymentScreens

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.APILayer.SmsVerification.ValidationEnum
import com.galraro.galraro.Adapters.Payment.GiftCardFundsAdapter
import com.galraro.galraro.Configuration.Features.FeaturesConfig
import com.galraro.galraro.databinding.CreateDigitalGiftCardDialogBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.WaitDialog
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.manager.PaymentManager
import com.galraro.galraroK.model.payment.CreateOrReloadGiftCardRequest
import com.galraro.galraroK.model.payment.PaymentCard
import com.galraro.galraroK.model.payment.PaymentDataResponse
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel
import com.galraro.galraroK.ui.payment.PaymentViewModel
import com.galraro.galraroK.validator.PaymentValidator
import com.galraro.smoothterminal.utils.Status
import kotlin.math.roundToInt

class CreateDigitalGiftCardBottomFragment : BottomSheetDialogFragment(), View.OnClickListener,
    GiftCardFundsAdapter.AdapterCallback {

    /**
     * Static members survive across instances: paymentMethod is overwritten by each run of
     * viewInflation and keeps the selected-payment-method TextView of the most recent sheet.
     */
    companion object {
        private var TAG = "create_digital_gift_card"
        fun getTAG(): String {
            return TAG
        }

        private var paymentMethod: TextView? = null
        fun getPaymentMethod(): TextView? {
            return paymentMethod
        }
    }

    private lateinit var binding: CreateDigitalGiftCardDialogBinding
    private var waitDialog: WaitDialog? = null
    /**
     * Set only in "reload" mode from PaymentManager.paymentCard; on submit its id becomes
     * reloadPaymentMethodId, so it stays null in create mode.
     */
    private var paymentCard: PaymentCard? = null
    private var giftCardFundsAdapter: GiftCardFundsAdapter? = null
    /**
     * Holds the chosen amount as text, from a preset or a custom entry; while it is empty, submit
     * shows a toast instead of sending a request.
     */
    private var amountToLoad = ""
    /**
     * The layout treats any value other than "reload" as create mode, while submit treats any
     * value other than "create" as a reload.
     */
    private var action = ""
    private var fundsOptionsList: List<String>? = null
    /**
     * Last custom amount, kept so the custom-amount sheet can be pre-filled when it is reopened.
     */
    private var savedAmount = ""
    private val paymentViewModel: PaymentViewModel by viewModels()
    private val loyaltyViewModel: LoyaltyViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CreateDigitalGiftCardDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getString returns null when the key is absent, and toString turns that into the text
        // "null".
        action = requireArguments().getString("action").toString()
        when (requireArguments().getString("action")) {
            "reload" -> {
                binding.lyBalance.visibility = View.VISIBLE
                paymentCard = PaymentManager.paymentCard
                val balance = Utilities.roundString(paymentCard!!.details.balance, 2, 2)
                binding.tvGiftCardBalanceAmount.text = balance
                binding.btnGetDigitalCard.text = context?.getString(R.string.add_funds_button_text)
            }
            else -> {
                binding.lyBalance.visibility = View.GONE
                binding.btnGetDigitalCard.text = context?.getString(R.string.create_digital_gift_card_button_text)
            }
        }
        // viewInflation runs first so the wait dialog, the adapter and the CVV watcher exist
        // before any observer registered in setUpViewModel delivers a stored value on
        // subscription.
        viewInflation()
        setUpViewModel()
        showSelectedPaymentCardInfo()
    }

    private fun viewInflation() {
        waitDialog =
            requireActivity().let { WaitDialog(it) }
        // findViewById also checks the view itself, so this stores the same TextView in the static
        // field.
        paymentMethod = binding.tvSelectedPaymentMethod.findViewById(R.id.tv_selected_payment_method)

        binding.ivClose.setOnClickListener(this)
        binding.paymentLayout.setOnClickListener(this)
        binding.tvCustomizeAmount.setOnClickListener(this)
        binding.btnGetDigitalCard.setOnClickListener(this)
        // Starts disabled; it is enabled only once an amount is chosen and, when CVV is required,
        // the CVV field is not empty.
        binding.btnGetDigitalCard.isEnabled = false
        //Show right arrow
        FontManager.setFontAwesomeOnImageView(
            binding.ivRightArrow,
            R.string.font_awesome_next_arrow,
            R.color.font_awesome_next_arrow_location_color, 65
        )
        // isSelected is static and shared by every adapter instance, so it is reset here to keep a
        // selection from an earlier sheet from enabling submit.
        GiftCardFundsAdapter.isSelected = false
        // The same list is given to the adapter and indexed by position in onAmountClick, so both
        // must see identical entries in the same order.
        fundsOptionsList = resources.getStringArray(R.array.gift_card_funds_list).toList()
        binding.rvReloadAmountOptions.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        binding.rvReloadAmountOptions.itemAnimator = DefaultItemAnimator()
        binding.rvReloadAmountOptions.layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        giftCardFundsAdapter = GiftCardFundsAdapter(
            requireContext(), fundsOptionsList!!, this
        )
        binding.rvReloadAmountOptions.adapter = giftCardFundsAdapter

        //Alert settings
        binding.giftCardGenericErrorLayout.cvGenericError.visibility = View.GONE
        //Set the icons of the alerts
        FontManager.setFontAwesomeOnImageView(
            binding.giftCardGenericErrorLayout.ivGenericError,
            R.string.order_setting_pos_offline_alert_icon,
            R.color.generic_error_layout_icon_color, 65
        )
        //Add property to read the full message
        binding.giftCardGenericErrorLayout.tvGenericErrorText.maxLines = 15
        binding.giftCardGenericErrorLayout.cvGenericError.cardElevation = 0F
        binding.giftCardGenericErrorLayout.cvGenericError.radius = 0F
        // Without the CVV flag, the field is hidden and enabling submit depends only on having an
        // amount.
        if (!FeaturesConfig.paymentCVVrequired) {
            binding.tlCvv.visibility = View.GONE
        } else {
            binding.tlCvv.visibility = View.VISIBLE
            binding.etCvv.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(editable: Editable) {
                    val input = editable.toString()
                    if (input.isNotEmpty()) {
                        when (PaymentValidator.isValidCVVCode(input)) {
                            ValidationEnum.VALID -> {
                                binding.tlCvv.error = null
                                binding.tlCvv.isErrorEnabled = false
                                // Submit is enabled if a preset is selected, or if the custom chip
                                // shows something other than the "others" text, meaning a custom
                                // amount was entered.
                                binding.btnGetDigitalCard.isEnabled =
                                    GiftCardFundsAdapter.isSelected
                                            || !binding.tvCustomizeAmount.text.equals(resources.getString(R.string.others))
                            }
                            ValidationEnum.INVALID -> {
                                binding.tlCvv.error = getString(R.string.cvv_invalid)
                                binding.btnGetDigitalCard.isEnabled = false

                            }
                            ValidationEnum.EMPTY_VAL -> {
                                binding.tlCvv.error =
                                    getString(R.string.Shared_requiredField_errorMessage)
                                binding.btnGetDigitalCard.isEnabled = false
                            }
                            else -> {}
                        }
                    } else {
                        // Clearing the field disables submit but sets no error text.
                        binding.btnGetDigitalCard.isEnabled = false
                    }
                }
            })
        }

    }



    private fun setUpViewModel() {
        // For creation, LOADING shows the wait dialog, and SUCCESS clears the cart alert and the
        // banner, then refreshes payment methods so the chain continues in
        // getPaymentMethodLiveEvent.
        paymentViewModel.createDigitalGiftCardLiveEvent.observe(this) {
            when(it?.status){
                Status.SUCCESS -> {
                    waitDialog?.dismiss()
                    CartManager.checkoutHasErrorAlert.postValue("")
                    showHidePageBannerError("")
                    //Refresh payment methods to update gift card amount
                    paymentViewModel.getPaymentMethodsAsync()
                }
                Status.LOADING -> waitDialog?.show()
                Status.ERROR -> {
                    waitDialog?.dismiss()
                    // An ErrorResponse shows its errorMessage, or nothing if that is null; any
                    // other error shows the resource message, which becomes the text "null" when
                    // the message is null.
                    if(it.data is ErrorResponse){
                        (it.data as ErrorResponse).errorMessage?.let { it1 ->
                            showHidePageBannerError(
                                it1
                            )
                        }
                    } else{
                        showHidePageBannerError("${it.message}")
                    }
                }
                else -> {}
            }
        }

        // For a reload, SUCCESS always requests a refresh; when data is a PaymentDataResponse, the
        // list is also stored at once and a second refresh is requested.
        paymentViewModel.reloadDigitalGiftCardLiveEvent.observe(this) {
            when(it?.status){
                Status.SUCCESS -> {
                    waitDialog?.dismiss()
                    showHidePageBannerError("")
                    //Refresh payment methods to update gift card amount
                    paymentViewModel.getPaymentMethodsAsync()
                    if(it.data is PaymentDataResponse){
                        // data!! throws if the response body carries no list.
                        PaymentManager.setPaymentMethodsList((it.data as PaymentDataResponse).data!!)
                        paymentViewModel.getPaymentMethodsAsync()
                    }

                }
                Status.LOADING -> waitDialog?.show()
                Status.ERROR -> {
                    waitDialog?.dismiss()
                    if(it.data is ErrorResponse){
                        (it.data as ErrorResponse).errorMessage?.let { it1 ->
                            showHidePageBannerError(
                                it1
                            )
                        }
                    } else{
                        showHidePageBannerError("${it.message}")
                    }
                }
                else -> {}
            }
        }


        // it!! throws on a null event; SUCCESS stores the fresh list in PaymentManager, hides the
        // banner and asks for loyalty data, whose arrival closes the sheet.
        paymentViewModel.getPaymentMethodLiveEvent.observe(this) {
            when(it!!.status) {
                Status.SUCCESS -> {
                    waitDialog?.dismiss()
                    if(it.data is PaymentDataResponse) {
                        PaymentManager.setPaymentMethodsList((it.data as PaymentDataResponse).data!!)
                        //hide the error banner
                        showHidePageBannerError("")
                        // When the fragment is detached, context is null, loyalty is not requested
                        // and the sheet stays open.
                        context?.let { loyaltyViewModel.getLoyalty(it) }
                    }
                }

                Status.ERROR -> {
                    waitDialog?.dismiss()
                    if(it.data is ErrorResponse) {
                        // Only an ErrorResponse produces a banner here; other errors just dismiss
                        // the wait dialog.
                        showHidePageBannerError((it.data as ErrorResponse).errorMessage)
                    }
                }

                Status.LOADING -> waitDialog?.show()
                else -> {}
            }

        }

        // Any loyalty emission closes the sheet, which is the last step after a successful create
        // or reload; this observer alone is bound to viewLifecycleOwner rather than to the
        // fragment.
        loyaltyViewModel.loyaltyModelMediatorLiveData.observe(viewLifecycleOwner) {
            dismiss()
        }

        // Whenever the shared payment-method list changes, the label is refreshed; the CVV entered
        // for the previous card is cleared and submit disabled until a new one is typed.
        PaymentManager.livePaymentMethodList.observe(this) {
            showSelectedPaymentCardInfo()
            if(FeaturesConfig.paymentCVVrequired) {
                binding.etCvv.text?.clear()
                binding.btnGetDigitalCard.isEnabled = false
            }

        }
    }

    /**
     * Nothing changes when there is no default method. A gift-card default cannot pay, so the
     * label shows a select prompt if methods exist or the no-payment text otherwise; a card such
     * as cardType "Visa" with lastFour "1234" shows "Visa ****** 1234". type!! throws if the type
     * is null, and the type is tested with contains here but with equality in onClick.
     */
    private fun showSelectedPaymentCardInfo() {
        if (PaymentManager.defaultPaymentMethod() != null) {
            val selectedPaymentMethod = PaymentManager.defaultPaymentMethod()
            val type = selectedPaymentMethod!!.type
            if (type!!.contains("gift_card")) {
                if (PaymentManager.getPaymentMethodsList().isNotEmpty()) {
                    binding.tvSelectedPaymentMethod.text = resources.getString(R.string.select_payment)
                } else {
                    binding.tvSelectedPaymentMethod.text = resources.getString(R.string.no_payment)
                }
            } else {
                binding.tvSelectedPaymentMethod.text = selectedPaymentMethod.details.cardType + " ****** " + selectedPaymentMethod.details.lastFour
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            //Close this bottom sheet
            binding.ivClose.id -> dismiss()
            //Open the Payment selector
            binding.paymentLayout.id -> when {
                // With no methods, or when the first method is a gift card, the add-card sheet
                // opens; only index 0 is checked before the selector opens.
                PaymentManager.getPaymentMethodsList().isEmpty() -> openAddPayment()
                PaymentManager.getPaymentMethodsList()[0].type == "gift_card" -> openAddPayment()
                else -> openPaymentSelector()
            }
            //Open the Custom Amount bottom to reload the gift card
            binding.tvCustomizeAmount.id -> {
                val bundle = Bundle()

                // A chip still showing the "others" text means no custom amount exists yet, so the
                // custom sheet opens empty; otherwise it is pre-filled with savedAmount.
                if(binding.tvCustomizeAmount.text == resources.getString(R.string.others)) {
                    bundle.putString("gift_card_custom_amount", "")

                } else {
                    bundle.putString("gift_card_custom_amount", savedAmount)
                }


                val customAmountFragment = CustomAmountToReloadGiftCardFragment()
                customAmountFragment.show(requireActivity().supportFragmentManager, "add_custom_amount")
                customAmountFragment.arguments = bundle
            }
            binding.btnGetDigitalCard.id -> {
                val selectedPaymentMethod = PaymentManager.defaultPaymentMethod()
                // A gift card cannot fund another gift card, so the user is asked to choose a
                // different method; the !! throws when there is no default method.
                if(selectedPaymentMethod!!.type == "gift_card") {
                    Utilities.showToast(requireContext(), getString(R.string.choose_valid_payment_method))
                } else {
                    val createOrReloadGiftCardRequest = CreateOrReloadGiftCardRequest()
                    if (amountToLoad.isNotEmpty()) {
                        createOrReloadGiftCardRequest.amount = amountToLoad.toDouble().roundToInt()
                        if(FeaturesConfig.paymentCVVrequired) {
                            createOrReloadGiftCardRequest.cvv = binding.etCvv.text.toString()
                        }

                        // Only "create" creates a card; every other action reloads and
                        // dereferences paymentCard, which is set only in reload mode.
                        if (action == "create") {
                            paymentViewModel.createDigitalGiftCardAsync(createOrReloadGiftCardRequest)
                        } else {
                            createOrReloadGiftCardRequest.reloadPaymentMethodId = paymentCard!!.id
                            paymentViewModel.reloadDigitalGiftCardSync(createOrReloadGiftCardRequest)
                        }
                    } else {
                        Utilities.showToast(
                            context,
                            getString(R.string.choose_an_amount)
                        )
                    }
                }
            }
        }
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    fun onAmountChange(customizeAmount: String) {

        amountToLoad = customizeAmount
        savedAmount = customizeAmount
        binding.tvCustomizeAmount.text = Utilities.roundString(customizeAmount, 2, 0)
        binding.tvCustomizeAmount.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.tip_value_selected_text_color
            )
        )
        binding.tvCustomizeAmount.backgroundTintList = ContextCompat.getColorStateList(
            requireContext(),
            R.color.selected_tip_layout_bgcolor
        )
        // selectedPosition -1 clears the highlighted preset, and the following full redraw lets
        // the adapter repaint every item without it.
        GiftCardFundsAdapter.selectedPosition = -1

        giftCardFundsAdapter!!.notifyDataSetChanged()

        // With CVV required, submit is enabled only when the CVV text is not empty, without
        // checking its validity; this method never disables the button.
        if(FeaturesConfig.paymentCVVrequired) {
            if(binding.etCvv.text!!.isNotEmpty()) {
                binding.btnGetDigitalCard.isEnabled = true
            }
        } else {
            binding.btnGetDigitalCard.isEnabled = true
        }

    }

    @SuppressLint("SuspiciousIndentation")
    private fun openAddPayment() {
        val addPaymentInsideBottomFragment =
            AddCardBottomFragment.newInstance(resources.getString(R.string.add_gift_card_text))

        // The add-card sheet cannot be dismissed by tapping outside or pressing back.
        addPaymentInsideBottomFragment.isCancelable = false
        addPaymentInsideBottomFragment.show(
            requireActivity().supportFragmentManager,
            "fragment_edit_name"
        )

    }

    private fun openPaymentSelector() {
        val paymentSelectorFragment = PaymentSelectorBottomFragment(
        )
        val bundle = Bundle()
        // The "from" value tells the selector sheet which screen opened it.
        bundle.putString("from", "load_gift_card")
        paymentSelectorFragment.arguments = bundle
        paymentSelectorFragment.show(
            requireActivity().supportFragmentManager,
            ""
        )

    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForColorStateLists")
    override fun onAmountClick(position: Int) {
        binding.tvCustomizeAmount.text = resources.getText(R.string.others)
        binding.tvCustomizeAmount.backgroundTintList = ContextCompat.getColorStateList(
            requireContext(),
            R.color.unselected_tip_layout_bgcolor
        )
        binding.tvCustomizeAmount.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.tip_value_unselected_text_color
            )
        )
        Utilities.hideKeyboard(binding.tvCustomizeAmount)

        if (GiftCardFundsAdapter.isSelected) {
            amountToLoad = fundsOptionsList?.get(position)!!

            if(FeaturesConfig.paymentCVVrequired) {
                if(binding.etCvv.text!!.isNotEmpty()) {
                    binding.btnGetDigitalCard.isEnabled = true
                }
            } else {
                binding.btnGetDigitalCard.isEnabled = true
            }
        } else {
            amountToLoad = ""
            binding.btnGetDigitalCard.isEnabled = false

        }
    }

    /**
     * An empty message hides the banner and clears its text; any other text shows the banner with
     * that message, so callers pass "" after a success.
     */
    fun showHidePageBannerError(errorMessage: String) {
        if (errorMessage.isEmpty()) {
            binding.giftCardGenericErrorLayout.cvGenericError.visibility = View.GONE
            // Set the error text here
            binding.giftCardGenericErrorLayout.tvGenericErrorText.text = ""
        } else {
            binding.giftCardGenericErrorLayout.cvGenericError.visibility = View.VISIBLE
            // Set the error text here
            binding.giftCardGenericErrorLayout.tvGenericErrorText.text = errorMessage
        }
    }

    /**
     * Every dismissal, whether from the close icon, the loyalty result or a swipe, posts true to
     * PaymentManager.isPaymentActivityClose.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        PaymentManager.isPaymentActivityClose.postValue(true)
    }

}
