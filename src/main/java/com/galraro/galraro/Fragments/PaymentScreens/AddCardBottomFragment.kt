/*
 * Collects the card holder, number, expiry and CVV, plus the postal code and street when the AVS
 * flags are on. It validates them on every edit and sends them as a credit card through this
 * sheet's own PaymentViewModel. onViewCreated first runs viewInflation, which sets up the views,
 * icons, brand list and text watchers and creates the WaitDialog. It then runs setupViewModel,
 * whose observer reacts to the add call. LOADING shows the wait dialog. SUCCESS stores the
 * returned methods, posts isPaymentActivityClose and dismisses. ERROR shows the message in the
 * banner. FeaturesConfig.isValidateAvs and isValidateAvsStreet together decide which fields are
 * shown, validated and sent.
 */
package com.galraro.galraro.Fragments.PaymentScreens

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.AppConfig.AppConfigServiceManager
import com.galraro.galraro.APILayer.SmsVerification.ValidationEnum
import com.galraro.galraro.Adapters.Payment.AcceptedPaymentMethodListAdapter
import com.galraro.galraro.Configuration.Features.FeaturesConfig
import com.galraro.galraro.Configuration.Payment.PaymentConfig
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.ActivityAddCardBinding
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.WaitDialog
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.manager.PaymentManager
import com.galraro.galraroK.model.payment.AddPaymentCardDetails
import com.galraro.galraroK.model.payment.AddPaymentCardRequest
import com.galraro.galraroK.model.payment.PaymentDataResponse
import com.galraro.galraroK.ui.payment.PaymentViewModel
import com.galraro.galraroK.validator.PaymentValidator
import com.galraro.smoothterminal.utils.Status

/**
 * Bottom sheet to add a credit card (POST payment-methods, type "credit_card"). On success the new
 * list of payment methods is stored in PaymentManager and the payment screens are told to close
 * or refresh, as the existing-gift-card sheet does.
 */
class AddCardBottomFragment : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Scoped to this fragment, so the add-card event and its state go away with the sheet and are
     * not shared with the payment screen.
     */
    private val paymentViewModel: PaymentViewModel by viewModels()
    private lateinit var binding: ActivityAddCardBinding
    /**
     * Created in viewInflation; the observer only reaches it through safe calls.
     */
    private var waitDialog: WaitDialog? = null

    companion object {
        /**
         * from names what the card is being added for; the sheet is the same in every case.
         */
        fun newInstance(from: String): AddCardBottomFragment {
            val fragment = AddCardBottomFragment()
            val bundle = Bundle()
            bundle.putString("from", from)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogThemeNoFloating)
    }

    /**
     * Opens the sheet expanded and skips the collapsed state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            val behavior: BottomSheetBehavior<FrameLayout> = dialog.behavior
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityAddCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewInflation()
        setupViewModel()
    }

    private fun viewInflation() {
        waitDialog = WaitDialog(requireActivity())
        // The layout carries both a payment-screen header and a guest-user header, and this sheet
        // always shows the first.
        binding.rlPaymentScreenHeader.visibility = View.VISIBLE
        binding.llGuestUserHeader.visibility = View.GONE
        binding.tvAddCardTitle.text = getString(R.string.add_credit_card_title)
        binding.btnAddCard.text = getString(R.string.add_card_button)
        // Add starts disabled, and only validateAddCardButton, run from the text watchers, ever
        // enables it, so an untouched form cannot be submitted.
        binding.btnAddCard.isEnabled = false
        binding.cvGenericError.visibility = View.GONE

        // The street lines follow isValidateAvsStreet and the postal code follows isValidateAvs.
        // validateAddCardButton and addCard check the same flags, so a hidden field is neither
        // validated nor sent.
        binding.llStreet.visibility = if (FeaturesConfig.isValidateAvsStreet) View.VISIBLE else View.GONE
        binding.llPostalCode.visibility = if (FeaturesConfig.isValidateAvs) View.VISIBLE else View.GONE
        binding.avsDisclaimerLayout.visibility = if (PaymentConfig.isPreAuthTextEnabled) View.VISIBLE else View.GONE
        binding.ivScanCard.visibility = if (PaymentConfig.isScanCardAvailable) View.VISIBLE else View.GONE
        binding.ivClearNumber.visibility = View.GONE

        val iconSize = KeysConfig.fontAwesomeFontSize.toInt()
        FontManager.setFontAwesomeOnImageView(binding.ivClose, R.string.font_awesome_close, R.color.font_awesome_close_dialog_color, iconSize)
        FontManager.setFontAwesomeOnImageView(binding.ivScanCard, R.string.font_awesome_camera_icon, R.color.font_awesome_camera_color, iconSize)
        FontManager.setFontAwesomeOnImageView(binding.ivClearNumber, R.string.font_awesome_clear_number_close_icon, R.color.font_awesome_clear_number_close_icon, iconSize)
        FontManager.setTextFromFontAwesome(binding.avsDisclaimerIcon, R.string.font_awesome_info, R.color.title_add_a_credit_card)

        // The card brands the app accepts, gift cards left out.
        binding.rvBrands.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // filter builds a new list, so leaving out "giftcard" does not change the configured
        // accepted_payment_method list.
        binding.rvBrands.adapter = AcceptedPaymentMethodListAdapter(requireContext(),
            AppConfigServiceManager.accepted_payment_method.filter { it != "giftcard" }.toMutableList())

        binding.ivClose.setOnClickListener(this)
        binding.ivClearNumber.setOnClickListener(this)
        binding.btnAddCard.setOnClickListener(this)

        // One watcher serves six fields and acts only after each edit. Every edit re-runs the
        // whole validation, so the error markers on all fields are refreshed, not just the one on
        // the field being typed in.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                validateAddCardButton()
            }
        }
        binding.etCardholderName.addTextChangedListener(watcher)
        binding.etCardNumber.addTextChangedListener(watcher)
        binding.etCvv.addTextChangedListener(watcher)
        binding.etPostalCode.addTextChangedListener(watcher)
        binding.etStreetNumber.addTextChangedListener(watcher)
        binding.etStreetName.addTextChangedListener(watcher)
        binding.etExpiryDate.addTextChangedListener(object : TextWatcher {
            // The text length before the edit, used to tell typing forward from deleting.
            private var before = 0
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                before = s.length
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The slash is added after the month while typing: "07" becomes "07/".
                if (s.length == 2 && before < 2) {
                    s.append("/")
                }
                validateAddCardButton()
            }
        })
    }

    /**
     * Spaces are removed, so "1234 5678" becomes "12345678". Validation and addCard both use this,
     * so the number that is checked is the number that is sent.
     */
    private fun cardNumber(): String = binding.etCardNumber.text.toString().replace(" ", "").trim()

    /**
     * Enables Add only when every field the AVS settings ask for is valid, and marks the fields
     * that are not.
     */
    private fun validateAddCardButton() {
        val cardNumber = cardNumber()
        // The clear icon appears only while there is a number to clear.
        binding.ivClearNumber.visibility = if (cardNumber.isEmpty()) View.GONE else View.VISIBLE
        // A card that is not accepted gets its own message, separate from a malformed number; any
        // other result clears the error.
        binding.tlCardNumber.error = when (PaymentValidator.isValidCardNumber(cardNumber)) {
            ValidationEnum.INVALID -> getString(R.string.card_invalid)
            ValidationEnum.CARD_NOT_ACCEPTABLE -> getString(R.string.we_dont_accept_this_card)
            else -> null
        }
        binding.tlExpiryDate.error =
            if (PaymentValidator.isValidExpiryDate(binding.etExpiryDate.text.toString()) == ValidationEnum.INVALID) getString(R.string.date_invalid) else null
        binding.tlCvv.error =
            if (PaymentValidator.isValidCVVCode(binding.etCvv.text.toString().trim()) == ValidationEnum.INVALID) getString(R.string.cvv_invalid) else null

        // Fields whose AVS flag is off are passed as empty strings, whatever the hidden inputs
        // hold.
        val postalCode = if (FeaturesConfig.isValidateAvs) binding.etPostalCode.text.toString() else ""
        val streetNumber = if (FeaturesConfig.isValidateAvsStreet) binding.etStreetNumber.text.toString() else ""
        val streetName = if (FeaturesConfig.isValidateAvsStreet) binding.etStreetName.text.toString() else ""
        binding.btnAddCard.isEnabled = PaymentValidator.validateAddCardButton(
            binding.etCardholderName.text.toString().trim(), cardNumber,
            binding.etExpiryDate.text.toString().trim(), binding.etCvv.text.toString().trim(),
            postalCode, streetNumber, streetName
        )
    }

    private fun addCard() {
        // Runs only from the Add button, which the watchers keep disabled until
        // validateAddCardButton passes, so no second check is made here.
        val details = AddPaymentCardDetails()
        details.cardHolderName = binding.etCardholderName.text.toString().trim()
        details.cardNumber = cardNumber()
        details.cvv = binding.etCvv.text.toString().trim()
        // The expiry is sent in the form PaymentManager.formatExpiry produces from the typed text,
        // not as typed.
        details.expiryDate = PaymentManager.formatExpiry(binding.etExpiryDate.text.toString().trim())
        // When these flags are off, the fields are not set at all, and the request carries
        // AddPaymentCardDetails' own defaults for them.
        if (FeaturesConfig.isValidateAvs) {
            details.postalCode = binding.etPostalCode.text.toString().trim()
        }
        if (FeaturesConfig.isValidateAvsStreet) {
            details.streetNumber = binding.etStreetNumber.text.toString().trim()
            details.streetName = binding.etStreetName.text.toString().trim()
        }
        // The result arrives through addPaymentCardLiveEvent, which setupViewModel observes.
        paymentViewModel.addPaymentCardAsync(AddPaymentCardRequest("credit_card", details))
    }

    private fun setupViewModel() {
        // Observed with the fragment as lifecycle owner; a null resource is ignored.
        paymentViewModel.addPaymentCardLiveEvent.observe(this) { resource ->
            if (resource != null) {
                when (resource.status) {
                    Status.SUCCESS -> {
                        waitDialog?.dismiss()
                        // A success whose data is not a PaymentDataResponse only hides the wait
                        // dialog and leaves the sheet open.
                        if (resource.data is PaymentDataResponse) {
                            // The shared methods list is replaced and the banner is cleared.
                            // isPaymentActivityClose then tells the payment screens to close or
                            // refresh before this sheet dismisses.
                            PaymentManager.setPaymentMethodsList((resource.data as PaymentDataResponse).data!!)
                            showHidePageBannerError("")
                            PaymentManager.isPaymentActivityClose.postValue(true)
                            dismiss()
                        }
                    }
                    Status.ERROR -> {
                        waitDialog?.dismiss()
                        // A typed ErrorResponse supplies the message; otherwise the resource's own
                        // message is shown. Either way the sheet stays open for another try.
                        if (resource.data is ErrorResponse) {
                            showHidePageBannerError((resource.data as ErrorResponse).errorMessage)
                        } else {
                            showHidePageBannerError("${resource.message}")
                        }
                    }
                    Status.LOADING -> waitDialog?.show()
                    else -> {}
                }
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            binding.ivClose.id -> dismiss()
            // Setting empty text fires the watcher, which re-runs validation and hides this icon
            // again.
            binding.ivClearNumber.id -> binding.etCardNumber.setText("")
            binding.btnAddCard.id -> addCard()
        }
    }

    /**
     * An empty message hides the banner; any other message shows it.
     */
    private fun showHidePageBannerError(errorMessage: String) {
        if (errorMessage.isEmpty()) {
            binding.cvGenericError.visibility = View.GONE
            binding.tvGenericErrorText.text = ""
        } else {
            binding.cvGenericError.visibility = View.VISIBLE
            binding.tvGenericErrorText.text = errorMessage
        }
    }
}
