/*
 * Screen for adding a gift card by its number and PIN, with a confirmation step before the request
 * is sent. Two text watchers decide when the Done button is enabled. A Done click runs validation,
 * which builds `addPaymentCardRequest` and shows a confirmation bottom sheet. Its positive
 * callback sends the request through `PaymentViewModel`. A LiveData observer then shows the wait
 * dialog, shows an error banner, or updates `PaymentManager` and finishes. `bottomAlertFragment`
 * holds whichever bottom sheet was shown last, and both callback objects dismiss through it.
 */
package com.galraro.galraro.Activities.LoyaltyRegistration

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.Activities.Base.BaseActivity
import com.galraro.galraro.Activities.PointsTransfer.BottomAlertFragment
import com.galraro.galraro.Configuration.Payment.PaymentConfig
import com.galraro.galraro.Interface.BottomAlertCallbacks
import com.galraro.galraro.databinding.ActivityBalanceTransferBinding
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.manager.PaymentManager
import com.galraro.galraroK.model.payment.AddPaymentCardDetails
import com.galraro.galraroK.model.payment.AddPaymentCardRequest
import com.galraro.galraroK.model.payment.PaymentDataResponse
import com.galraro.galraroK.ui.payment.PaymentViewModel
import com.galraro.smoothterminal.utils.Status

/**
 * Acts as its own click listener, so the Done button and the About PIN link share one `onClick`
 * that dispatches on view id.
 */
class BalanceTransferActivity : BaseActivity(), View.OnClickListener{


    private lateinit var binding: ActivityBalanceTransferBinding
    /**
     * Reassigned each time a sheet is shown, so a dismiss through this field always targets the
     * latest sheet, whether it is the About PIN sheet or the confirmation.
     */
    private lateinit var bottomAlertFragment: BottomSheetDialogFragment
    private val paymentViewModel: PaymentViewModel by viewModels()
    /**
     * Set only when validation passes, which happens before the confirmation sheet can be
     * answered, so the positive callback always reads a request built from the latest input.
     */
    private lateinit var addPaymentCardRequest: AddPaymentCardRequest

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init binding
        binding = ActivityBalanceTransferBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // INFLATE VIEWS
        viewInflation()


    }

    // viewInflation
    private fun viewInflation() {
        binding.appbar.activityTitle.text =
            getString(R.string.loyalty_balance_transfer_title)
        binding.appbar.toolbar.navigationIcon =
            FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color)
        binding.appbar.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.tvAboutPin.setOnClickListener(this)
        // The banner starts hidden, and `showHidePageBannerError` toggles it afterwards.
        binding.loyaltyGenericErrorLayout.cvGenericError.visibility = View.GONE
        FontManager.setFontAwesomeOnImageView(
            binding.loyaltyGenericErrorLayout.ivGenericError,
            R.string.order_setting_pos_offline_alert_icon,
            R.color.generic_error_layout_icon_color,
            65
        )
        // Allows long server messages to wrap over up to 15 lines, and draws the card flat with no
        // elevation or rounding.
        binding.loyaltyGenericErrorLayout.tvGenericErrorText.maxLines = 15
        binding.loyaltyGenericErrorLayout.cvGenericError.cardElevation = 0F
        binding.loyaltyGenericErrorLayout.cvGenericError.radius = 0F
        binding.btnDone.setOnClickListener(this)
        // The button stays disabled until the required text fields are filled.
        binding.btnDone.isEnabled = false
        binding.etGiftCardNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // The button is enabled only when the required fields have text. Each watcher
                    // updates the state only while the other field is non-empty, or here when the
                    // PIN is optional. Otherwise the button keeps its previous state.
                    if (binding.etPinNumber.text.isNotEmpty() || !PaymentConfig.isGiftCardPinNumberMandatory)
                        binding.btnDone.isEnabled = s.isNotEmpty()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Example with the PIN mandatory: a card number is filled in and the PIN is cleared, so
        // the button is disabled. With the PIN optional, clearing it keeps the button enabled
        // while the card number has text.
        binding.etPinNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (binding.etGiftCardNumber.text.isNotEmpty())
                        binding.btnDone.isEnabled = s.isNotEmpty() || !PaymentConfig.isGiftCardPinNumberMandatory
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        //Livedata Observer
        paymentViewModel.addPaymentCardLiveEvent.observe(this) {
            // Only non-null events are handled, and each status maps to one UI reaction.
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // The success branch acts only when the payload is a
                        // `PaymentDataResponse`.
                        if (resource.data is PaymentDataResponse) {
                            waitDialog?.dismiss()
                            val paymentList = resource.data.data
                            // The returned list replaces the payment methods held by
                            // `PaymentManager`.
                            PaymentManager.setPaymentMethodsList(paymentList!!)
                            showHidePageBannerError("")
                            // Publishes true on `PaymentManager`'s shared flag so any observer of
                            // it can react once the card has been added.
                            PaymentManager.isPaymentActivityClose.postValue(true)
                            Toast.makeText(this, getString(R.string.balance_transfer_toast), Toast.LENGTH_LONG).show()
                            finish()

                        }
                    }
                    Status.ERROR -> {
                        waitDialog?.dismiss()
                        // Prefers the server's `errorMessage`. Otherwise it falls back to the
                        // resource message, which `toString()` turns into the text "null" when
                        // that message is absent.
                        if (resource.data is ErrorResponse) {
                            showHidePageBannerError(resource.data.errorMessage)
                        } else {
                            showHidePageBannerError(resource.message.toString())
                        }
                    }
                    Status.LOADING -> {
                        // `waitDialog` comes from `BaseActivity`, and the safe call skips showing
                        // when it is null.
                        waitDialog?.show()
                    }
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.btnDone.id -> addExistingGiftCardValidation()
            binding.tvAboutPin.id -> onAboutPinClick()
        }
    }

    // about pin
    private fun onAboutPinClick() {
        val title = getString(R.string.loyalty_card_about_pin_title)
        val description = getString(R.string.loyalty_card_about_pin_description)
        // Informational sheet with an "OK" positive label and an empty negative label. Both of its
        // callbacks only dismiss it.
        bottomAlertFragment = BottomAlertFragment.newInstance(
            null,
            null,
            title,
            description,
            "OK",
            "",
            doneBottomAlertCallbacks,
            true,
            false
        )
        bottomAlertFragment.show(supportFragmentManager,bottomAlertFragment.tag)
    }

    // done bottom alert callbacks
    private val doneBottomAlertCallbacks: BottomAlertCallbacks = object : BottomAlertCallbacks {
        override fun bottomAlertPositiveClick() {
            bottomAlertFragment.dismiss()
        }

        override fun bottomAlertNegativeClick() {
            bottomAlertFragment.dismiss()
        }
    }

    /**
     * An empty string hides the banner and clears its text, and any other string shows it. The
     * success path uses this to clear earlier errors.
     */
    fun showHidePageBannerError(errorMessage: String) {
        if (errorMessage.isEmpty()) {
            binding.loyaltyGenericErrorLayout.cvGenericError.visibility = View.GONE
            binding.loyaltyGenericErrorLayout.tvGenericErrorText.text = ""
        } else {
            binding.loyaltyGenericErrorLayout.cvGenericError.visibility = View.VISIBLE
            binding.loyaltyGenericErrorLayout.tvGenericErrorText.text = errorMessage
        }
    }

    /**
     * Checks the input, sets inline errors, and on success prepares the request and asks for
     * confirmation instead of sending right away.
     */
    private fun addExistingGiftCardValidation() {
        val etGiftCardNumber =
            binding.etGiftCardNumber.text.toString().replace(" ", "").trim()
        val etPinNumber = binding.etPinNumber.text.toString().trim()
        var proceedScreen = true
        if (etGiftCardNumber == "") {
            binding.lyGiftCardNumber.error =
                getString(R.string.Shared_requiredField_errorMessage)
            proceedScreen = false
        }

        // This runs after the empty check, so an empty field ends up showing the invalid-card
        // message instead of the required-field one. "1234" (length 4) fails, and "12345" passes.
        if (etGiftCardNumber.length <= 4) {
            binding.lyGiftCardNumber.error = getString(R.string.card_invalid)
            proceedScreen = false
        }

        // The PIN is checked only when the config makes it mandatory. Otherwise an empty PIN is
        // sent as is.
        if (PaymentConfig.isGiftCardPinNumberMandatory && etPinNumber == "") {
            binding.lyEtPinNumber.error =
                getString(R.string.Shared_requiredField_errorMessage)
            proceedScreen = false
        }

        // Old inline errors are cleared only once every check has passed.
        if (proceedScreen) {
            binding.lyGiftCardNumber.error = null
            binding.lyEtPinNumber.error = null
            val addPaymentCardDetails = AddPaymentCardDetails()
            addPaymentCardDetails.cardNumber = etGiftCardNumber
            addPaymentCardDetails.pin = etPinNumber
            val title = getString(R.string.balance_transfer_popup_title)
            val description = getString(R.string.balance_transfer_detail_message)
            // The length is at least 5 here, and the last four characters are taken, so
            // "123456789012" gives "9012".
            val cardNumberLastFourDigit = etGiftCardNumber.substring(etGiftCardNumber.length-4,etGiftCardNumber.length);

            // The last four digits fill the format placeholder in the confirmation message.
            val descriptionContent =
                String.format(description, cardNumberLastFourDigit)
            val yesButton = getString(R.string.balance_transfer_popup_btn)

            bottomAlertFragment = BottomAlertFragment.newInstance(
                null,
                null,
                title,
                descriptionContent,
                yesButton,
                "",
                balanceTransferBottomAlertCallbacks,
                true,
                false
            )
            bottomAlertFragment.show(supportFragmentManager, bottomAlertFragment.tag)

              // Built after the sheet is shown but within the same call, so it exists before the
              // user can tap the positive button.
              addPaymentCardRequest = AddPaymentCardRequest("gift_card",addPaymentCardDetails)
        }
    }

    // balanceTransferBottomAlertCallbacks
    private val balanceTransferBottomAlertCallbacks: BottomAlertCallbacks =
        object : BottomAlertCallbacks {
            override fun bottomAlertPositiveClick() {
                // Starts the add-card call. Loading, error and success come back through the
                // observer set up in `viewInflation`.
                paymentViewModel.addPaymentCardAsync(addPaymentCardRequest)
                bottomAlertFragment.dismiss()
            }

            override fun bottomAlertNegativeClick() {
                bottomAlertFragment.dismiss()
            }
        }
}
