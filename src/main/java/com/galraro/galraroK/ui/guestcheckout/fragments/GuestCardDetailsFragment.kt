/*
 * Drives the guest checkout screen where a shopper types card details, reformats and validates
 * them while they type, and hands the finished card to the activity's shared guest ordering view
 * model. On view creation, viewInflation shows or hides the address and scan-card controls
 * according to feature flags, fills the accepted-brand strip, attaches one TextWatcher per field
 * and prefills any card already held by GuestUserDataManager. Each watcher caches its field's
 * text, sets that field's inline error and calls validateAddCardButton to enable or disable the
 * button. A button tap runs sendCreditCardInfo, which checks the fields again, stores an
 * AddPaymentCardDetails and publishes TAG on continueButtonLiveData.
 */
package com.galraro.galraroK.ui.guestcheckout.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.AppConfig.AppConfigServiceManager
import com.galraro.galraro.APILayer.SmsVerification.ValidationEnum
import com.galraro.galraro.Activities.Base.BaseFragment
import com.galraro.galraro.Adapters.Payment.AcceptedPaymentMethodListAdapter
import com.galraro.galraro.Configuration.Features.FeaturesConfig
import com.galraro.galraro.Configuration.Payment.PaymentConfig
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.ActivityAddCardBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.enums.TypeOfPaymentCards
import com.galraro.galraroK.manager.GuestUserDataManager
import com.galraro.galraroK.manager.PaymentManager
import com.galraro.galraroK.model.payment.AddPaymentCardDetails
import com.galraro.galraroK.ui.guestcheckout.GuestOrderingViewModel
import com.galraro.galraroK.validator.EmptyFieldValidator
import com.galraro.galraroK.validator.PaymentValidator
import java.text.ParseException
import java.util.regex.Pattern

@Instrumented
class GuestCardDetailsFragment : BaseFragment(), View.OnClickListener {
    /**
     * Separator that the card-number watcher inserts and removes; handleCardNumber takes its own
     * separator argument, which defaults to the same single space.
     */
    private val space = ' '
    /**
     * Brand keys for the accepted-cards strip; it stays empty when the app config lists no
     * methods.
     */
    private var acceptedPaymentMethodList: MutableList<String> = ArrayList()
    private lateinit var acceptedPaymentMethodListAdapter: AcceptedPaymentMethodListAdapter
    /**
     * These fields cache the latest field text; watchers and validateAddCardButton overwrite them
     * on every edit, and cardNumber holds the spaced display form in the watcher but the
     * space-free form after validateAddCardButton or sendCreditCardInfo.
     */
    private var cardNumber: String? = null
    /**
     * Card number with all spaces removed, rebuilt by the card-number watcher and passed to
     * PaymentValidator.isValidCardNumber.
     */
    private var rawCardNumber: String? = null
    private var expDate: String? = null
    private var cvvcode: String? = null
    private var cardholder: String? = null
    private var streetNumber: String? = null
    private var streetName: String? = null
    private var postalCode: String? = null
    /**
     * Scoped to the activity by setupViewModel, so other fragments of the same activity get the
     * same instance; it must be set before the add button can be tapped.
     */
    private lateinit var guestOrderingViewModel: GuestOrderingViewModel

    private lateinit var binding: ActivityAddCardBinding

    /**
     * Companion members are one copy per process, not per fragment, so they keep their values
     * across fragment instances.
     */
    companion object {
        var TAG = "GuestCardDetailsFragment"
        /**
         * Both flags are set to true by every validateAddCardButton call; the prefill path in
         * viewInflation then sets allCardDetailsFilled back to false.
         */
        var allCardDetailsFilled = false
        var userCardDetailsFill = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keeps the binding for the view's life; every other method reads fields through it, so
        // none of them may run before onCreateView.
        binding = ActivityAddCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewInflation attaches the watchers before it prefills saved data, so the prefill
        // setText calls already run those watchers.
        viewInflation()
        setupViewModel()
    }

    /**
     * Re-reads every field and builds the update flag; update becomes true only when the
     * cardholder name is non-empty, and each later empty or failing check can only set it back to
     * false. Postal code and street fields are checked only when their AVS flags are on. When
     * update survives, the card is stored under the "credit_card" key and TAG is posted so the
     * activity can move on.
     */
    private fun sendCreditCardInfo() {
        cardholder = binding.etCardholderName.text.toString().trim()
        // Spaces are stripped so the stored number holds only the digits the user typed.
        cardNumber = binding.etCardNumber.text.toString().replace(" ", "").trim()
        cvvcode = binding.etCvv.text.toString().trim()
        expDate = binding.etExpiryDate.text.toString().trim()
        postalCode = binding.etPostalCode.text.toString()
        streetNumber = binding.etStreetNumber.text.toString()
        streetName = binding.etStreetName.text.toString()
        var update = false
        if (cardholder == "") {
            binding.tlCardholderName.error = getString(R.string.Shared_requiredField_errorMessage)
        } else {
            update = true
        }
        if (cardNumber == "") {
            binding.tlCardNumber.error = getString(R.string.Shared_requiredField_errorMessage)
            cardNumber?.let {
                if (it.length in 1..15) {
                    binding.tlCardNumber.error = getString(R.string.card_invalid)
                }
            }
            update = false
        }
        if (TextUtils.isEmpty(cvvcode)) {
            binding.tlCvv.error = getString(R.string.Shared_requiredField_errorMessage)
            update = false
        }
        // A CVV of one or two characters gets the invalid message; an empty CVV also fails here
        // because its length is 0, so the invalid message replaces the required-field one set just
        // above.
        cvvcode?.let {
            if (it.length < 3) {
                binding.tlCvv.error = getString(R.string.cvv_invalid)
                update = false
            }
        }
        if (FeaturesConfig.isValidateAvs) {
            if (postalCode == "") {
                binding.tlPostalCode.error = getString(R.string.Shared_requiredField_errorMessage)
                update = false
            }
        }
        if (FeaturesConfig.isValidateAvsStreet) {
            if (streetNumber == "") {
                binding.tlStreetNumber.error = getString(R.string.Shared_requiredField_errorMessage)
                update = false
            }
            if (streetName == "") {
                binding.tlStreetName.error = getString(R.string.Shared_requiredField_errorMessage)
                update = false
            }
        }
        if (expDate == "") {
            binding.tlExpiryDate.error = getString(R.string.Shared_requiredField_errorMessage)
            try {
                if (!PaymentManager.isValidMonth(expDate.toString())) {
                    binding.tlExpiryDate.error = getString(R.string.date_invalid)
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            update = false
        }
        // A ParseException from formatExpiry is only printed, so the card is still saved with
        // expiryDate left unset.
        if (update) {
            binding.btnAddCard.isEnabled = true
            val CardObject = AddPaymentCardDetails()
            CardObject.cardHolderName = cardholder
            CardObject.cardNumber = cardNumber
            CardObject.cvv = cvvcode
            try {
                CardObject.expiryDate = expDate?.let { PaymentManager.formatExpiry(it) }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            if (FeaturesConfig.isValidateAvs) {
                CardObject.postalCode = postalCode
            }
            if (FeaturesConfig.isValidateAvsStreet) {
                CardObject.streetName = streetName
                CardObject.streetNumber = streetNumber
            }
            // Only the AVS fields whose flags are on are copied, so disabled address fields stay
            // unset on the stored object.
            GuestUserDataManager.GuestUserCardObject("credit_card", CardObject)
            GuestUserDataManager.GuestUserCardObject().creditCard!!
            // Posting this fragment's TAG tells observers of the shared view model which step
            // finished.
            guestOrderingViewModel.continueButtonLiveData.value = TAG
        }
    }

    /**
     * Called from every watcher after each edit; it also runs during the prefill setText calls
     * because the watchers are attached first.
     */
    fun validateAddCardButton() {
        //get entered values
        cardholder = binding.etCardholderName.text.toString().trim()
        cardNumber = binding.etCardNumber.text.toString().replace(" ", "").trim()
        cvvcode = binding.etCvv.text.toString().trim()
        expDate = binding.etExpiryDate.text.toString().trim()
        postalCode = binding.etPostalCode.text.toString()
        streetNumber = binding.etStreetNumber.text.toString()
        streetName = binding.etStreetName.text.toString()

        // The four branches cover every combination of the two AVS flags; a field whose flag is
        // off is passed as an empty string so PaymentValidator gets a fixed seven-argument shape.
        // With only postal validation on, street number and name go in as "".
        if (FeaturesConfig.isValidateAvs && !FeaturesConfig.isValidateAvsStreet) {
            binding.btnAddCard.isEnabled = PaymentValidator.validateAddCardButton(
                cardholder!!, cardNumber!!, expDate!!, cvvcode!!,
                postalCode!!, "", ""
            )
        } else if (!FeaturesConfig.isValidateAvs && FeaturesConfig.isValidateAvsStreet) {
            binding.btnAddCard.isEnabled = PaymentValidator.validateAddCardButton(
                cardholder!!, cardNumber!!, expDate!!, cvvcode!!,
                "", streetNumber!!, streetName!!
            )
        } else if (FeaturesConfig.isValidateAvs && FeaturesConfig.isValidateAvsStreet) {
            binding.btnAddCard.isEnabled = PaymentValidator.validateAddCardButton(
                cardholder!!,
                cardNumber!!,
                expDate!!,
                cvvcode!!,
                postalCode!!,
                streetNumber!!,
                streetName!!
            )
        } else if (!FeaturesConfig.isValidateAvs && !FeaturesConfig.isValidateAvsStreet) {
            binding.btnAddCard.isEnabled = PaymentValidator.validateAddCardButton(
                cardholder!!, cardNumber!!, expDate!!, cvvcode!!, "", "", ""
            )
        }

        // Set unconditionally, even when the button has just been disabled.
        userCardDetailsFill = true
        allCardDetailsFilled = true
    }

    /**
     * Shows the guest header in place of the normal payment header, sets field visibility and
     * keyboard actions from the feature flags, wires the button, builds the brand strip, attaches
     * the watchers and finally prefills a saved card.
     */
    fun viewInflation() {
        // Sets a companion flag on GuestUserProfileDetailsFragment as soon as this screen's views
        // are set up.
        GuestUserProfileDetailsFragment.userProfileDetailsFill = true
        binding.rlPaymentScreenHeader.visibility = View.GONE
        binding.llGuestUserHeader.visibility = View.VISIBLE
        // The two flag blocks run in this order, so the second decides the postal code's IME
        // action: with both flags on, postal code first gets NEXT and then DONE.
        if (FeaturesConfig.isValidateAvsStreet) {
            binding.llStreet.visibility = View.VISIBLE
            binding.etStreetName.imeOptions = EditorInfo.IME_ACTION_DONE
            binding.etPostalCode.imeOptions = EditorInfo.IME_ACTION_NEXT
        } else {
            binding.llStreet.visibility = View.GONE
            binding.etPostalCode.imeOptions = EditorInfo.IME_ACTION_DONE
        }
        if (FeaturesConfig.isValidateAvs) {
            binding.llPostalCode.visibility = View.VISIBLE
            binding.etPostalCode.imeOptions = EditorInfo.IME_ACTION_DONE
            binding.etCardholderName.imeOptions = EditorInfo.IME_ACTION_NEXT
        } else {
            binding.llPostalCode.visibility = View.GONE
            binding.etCardholderName.imeOptions = EditorInfo.IME_ACTION_DONE
        }
        if (PaymentConfig.isPreAuthTextEnabled) {
            binding.avsDisclaimerLayout.visibility = View.VISIBLE
        } else {
            binding.avsDisclaimerLayout.visibility = View.GONE
        }
        // Read once and converted with toInt for both icon image views.
        val iconSize = KeysConfig.fontAwesomeFontSize

        //Show Scan Card button
        if (PaymentConfig.isScanCardAvailable) {
            binding.ivScanCard.visibility = View.VISIBLE
        } else {
            binding.ivScanCard.visibility = View.GONE
        }

        FontManager.setFontAwesomeOnImageView(
            binding.ivScanCard,
            R.string.font_awesome_camera_icon,
            R.color.font_awesome_camera_color,
            iconSize.toInt()
        )
        FontManager.setFontAwesomeOnImageView(
            binding.ivClearNumber,
            R.string.font_awesome_clear_number_close_icon,
            R.color.font_awesome_clear_number_close_icon,
            iconSize.toInt()
        )

        FontManager.setTextFromFontAwesome(
            binding.avsDisclaimerIcon,
            R.string.font_awesome_info,
            R.color.title_add_a_credit_card
        )

        binding.btnAddCard.text = getString(R.string.GuestOrdering_payment_button_text)
        binding.btnAddCard.setOnClickListener(this)
        // Starts disabled; only validateAddCardButton or the card-number watcher change it after
        // this.
        binding.btnAddCard.isEnabled = false
        binding.ivClearNumber.setOnClickListener(this)

        inflateAcceptedCardTypesList()

        // Watchers must be in place before the prefill below, so the setText calls format the
        // number and run the validators.
        validatePaymentFields()

        // Prefill the form when a card was already entered
        try {
            val cardData = GuestUserDataManager.GuestUserCardObject().creditCard!!
            // Stored expiry uses the yyyy-MM-dd form and is shown as MM/yy, for example
            // "2027-08-31" becomes "08/27".
            val date = Utilities.changeDateTimeFormat(
                "yyyy-MM-dd", "MM/yy",
                cardData.expiryDate.toString()
            )
            // Formats the stored digits with spaces before display; the watcher formats them again
            // and gets the same string.
            binding.etCardNumber.setText(handleCardNumber(cardData.cardNumber.toString()))
            binding.etExpiryDate.setText(date)
            binding.etCvv.setText(cardData.cvv)
            binding.etCardholderName.setText(cardData.cardHolderName)
            if (FeaturesConfig.isValidateAvsStreet) {
                binding.etStreetName.setText(cardData.streetName)
                binding.etStreetNumber.setText(cardData.streetNumber)
            }
            if (FeaturesConfig.isValidateAvs) {
                binding.etPostalCode.setText(cardData.postalCode)
            }

            // With a card already saved, the button says update and is disabled again after the
            // watchers ran, and allCardDetailsFilled is cleared.
            binding.btnAddCard.text = getString(R.string.update)
            binding.btnAddCard.isEnabled = false
            userCardDetailsFill = true
            allCardDetailsFilled = false
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Drops the "giftcard" entry because this screen only takes cards; if the config list is empty
     * the field keeps its empty initial list and the strip shows nothing.
     */
    private fun inflateAcceptedCardTypesList() {
        if (!AppConfigServiceManager.accepted_payment_method.isEmpty()) {
            acceptedPaymentMethodList = AppConfigServiceManager.accepted_payment_method
                .filter { it != "giftcard" }
                .toMutableList()
        }
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvBrands.layoutManager = layoutManager
        binding.rvBrands.itemAnimator = DefaultItemAnimator()

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // setMargins takes pixels, so this is 20 pixels on each side whatever the screen density.
        val rightPadding: Int = 20
        params.setMargins(rightPadding, 0, rightPadding, 0)
        binding.rvBrands.layoutParams = params

        acceptedPaymentMethodListAdapter =
            AcceptedPaymentMethodListAdapter(requireContext(), acceptedPaymentMethodList)
        binding.rvBrands.adapter = acceptedPaymentMethodListAdapter
    }

    /**
     * ViewModelProviders.of(requireActivity()) returns the instance held by the activity, which is
     * how this fragment's result reaches the activity and other fragments.
     */
    private fun setupViewModel() {
        guestOrderingViewModel =
            ViewModelProviders.of(requireActivity()).get(GuestOrderingViewModel::class.java)
    }

    /**
     * Adds one watcher per field. Each one copies its field into the cached value, updates that
     * field's error, and ends with validateAddCardButton so the button state follows every
     * keystroke.
     */
    private fun validatePaymentFields() {
        binding.etCardholderName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                cardholder = binding.etCardholderName.text.toString().trim()
                // A true result from isInputFieldEmpty clears the error and a false one shows the
                // required-field message; the same rule is used for postal code and both street
                // fields.
                if (EmptyFieldValidator.isInputFieldEmpty(cardholder!!)) {
                    binding.tlCardholderName.error = null
                    binding.tlCardholderName.isErrorEnabled = false
                } else {
                    binding.tlCardholderName.error =
                        getString(R.string.Shared_requiredField_errorMessage)
                }
                validateAddCardButton()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })


        //Set card number parameters
        binding.etCardNumber.addTextChangedListener(object : TextWatcher {
            @SuppressLint("ResourceAsColor")
            override fun afterTextChanged(editable: Editable) {
                // A scan icon and a clear icon share the end of the field: any text shows clear,
                // an empty field shows scan only when scanning is enabled.
                if (editable.isNotEmpty()) {
                    binding.ivScanCard.visibility = View.GONE
                    binding.ivClearNumber.visibility = View.VISIBLE
                } else {
                    if (PaymentConfig.isScanCardAvailable) {
                        binding.ivScanCard.visibility = View.VISIBLE
                    }
                    binding.ivClearNumber.visibility = View.GONE
                }
                if (editable.isNotEmpty()) {
                    // delete a trailing space when the length is a multiple of 5
                    if (editable.length % 5 == 0) {
                        //get the last char
                        val c = editable[editable.length - 1]
                        if (space == c) {
                            editable.delete(editable.length - 1, editable.length)
                        }
                    }
                }
                // Insert char where needed.
                if (editable.isNotEmpty() && editable.length % 5 == 0) {
                    val c = editable[editable.length - 1]
                    // Only if its a digit where there should be a space we insert a space
                    if (Character.isDigit(c) && TextUtils.split(
                            editable.toString(),
                            space.toString()
                        ).size <= 3
                    ) {
                        editable.insert(editable.length - 1, space.toString())
                    }
                }
                //Show user entered card data as handled
                cardNumber = handleCardNumber(editable.toString())
                // The listener is removed before setText and added back afterwards; without that,
                // setText would call afterTextChanged again from inside itself.
                binding.etCardNumber.removeTextChangedListener(this)
                binding.etCardNumber.setText(cardNumber)

                //Remove all whitespaces from entered card number
                rawCardNumber = cardNumber!!.replace(" ", "")
                //check card pattern with card number
                val cardPattern: String? =
                    if (selectCardType(rawCardNumber) == TypeOfPaymentCards.AMEX_CARD) {
                        "XXXX XXXXXX XXXXX"
                    } else {
                        "XXXX XXXX XXXX XXXX"
                    }
                // The cursor goes to the end of the formatted text, capped at the pattern length
                // of 17 or 19 characters.
                var length = cardPattern!!.length
                //Keep the cursor within the pattern length
                if (cardNumber!!.length <= cardPattern.length) {
                    length = cardNumber!!.length
                }
                //Set cursor at last position after entered and displaying card number
                binding.etCardNumber.setSelection(length)
                binding.etCardNumber.addTextChangedListener(this)
                //Start verify card length and card number
                val cardNumberValidationResult =
                    PaymentValidator.isValidCardNumber(rawCardNumber!!)
                when (cardNumberValidationResult) {
                    ValidationEnum.VALID -> {
                        binding.tlCardNumber.error = null
                        binding.tlCardNumber.isErrorEnabled = false
                    }
                    ValidationEnum.INVALID -> binding.tlCardNumber.error =
                        getString(R.string.card_invalid)
                    ValidationEnum.EMPTY_VAL -> {
                        binding.tlCardNumber.error =
                            getString(R.string.Shared_requiredField_errorMessage)
                        // An empty number disables the button here, though validateAddCardButton
                        // below sets its state again.
                        binding.btnAddCard.isEnabled = false
                    }
                    ValidationEnum.CARD_NOT_ACCEPTABLE -> binding.tlCardNumber.error =
                        getString(R.string.we_dont_accept_this_card)
                    else -> {}
                }
                validateAddCardButton()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.etExpiryDate.addTextChangedListener(object : TextWatcher {
            // Text length captured before each change, so the slash is added only while the text
            // grows.
            var len = 0
            override fun afterTextChanged(s: Editable) {
                expDate = binding.etExpiryDate.text.toString()
                //Auto add slash to datepicker view.
                if (expDate!!.length == 2 && len < expDate!!.length) {
                    binding.etExpiryDate.append("/")
                }
                val expDateValidationResult = PaymentValidator.isValidExpiryDate(expDate!!)
                when (expDateValidationResult) {
                    ValidationEnum.VALID -> {
                        binding.tlExpiryDate.error = null
                        binding.tlExpiryDate.isErrorEnabled = false
                    }
                    ValidationEnum.INVALID -> binding.tlExpiryDate.error =
                        getString(R.string.date_invalid)
                    ValidationEnum.EMPTY_VAL -> binding.tlExpiryDate.error =
                        getString(R.string.Shared_requiredField_errorMessage)
                    else -> {}
                }
                validateAddCardButton()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                len = binding.etExpiryDate.text.toString().length
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.etCvv.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                cvvcode = binding.etCvv.text.toString().trim()
                // PaymentValidator decides validity; the switch only maps its result to an error
                // message, and other enum values leave the error as it was.
                val cvvCodeValidationResult = PaymentValidator.isValidCVVCode(cvvcode!!)
                when (cvvCodeValidationResult) {
                    ValidationEnum.VALID -> {
                        binding.tlCvv.error = null
                        binding.tlCvv.isErrorEnabled = false
                    }
                    ValidationEnum.INVALID -> binding.tlCvv.error =
                        getString(R.string.cvv_invalid)
                    ValidationEnum.EMPTY_VAL -> binding.tlCvv.error =
                        getString(R.string.Shared_requiredField_errorMessage)
                    else -> {}
                }
                validateAddCardButton()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.etPostalCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                postalCode = binding.etPostalCode.text.toString()
                if (EmptyFieldValidator.isInputFieldEmpty(postalCode!!)) {
                    binding.tlPostalCode.error = null
                    binding.tlPostalCode.isErrorEnabled = false
                } else {
                    binding.tlPostalCode.error =
                        getString(R.string.Shared_requiredField_errorMessage)
                }
                validateAddCardButton()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.etStreetNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                streetNumber = binding.etStreetNumber.text.toString()
                if (EmptyFieldValidator.isInputFieldEmpty(streetNumber!!)) {
                    binding.tlStreetNumber.error = null
                    binding.tlStreetNumber.isErrorEnabled = false
                } else {
                    binding.tlStreetNumber.error =
                        getString(R.string.Shared_requiredField_errorMessage)
                }
                validateAddCardButton()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.etStreetName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                streetName = binding.etStreetName.text.toString()
                if (EmptyFieldValidator.isInputFieldEmpty(streetName!!)) {
                    binding.tlStreetName.error = null
                    binding.tlStreetName.isErrorEnabled = false
                } else {
                    binding.tlStreetName.error =
                        getString(R.string.Shared_requiredField_errorMessage)
                }
                validateAddCardButton()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * This method allow us to handle entered card data by any separator ( Default is space (" ")
     * Ex: If user enters 4111111111111111 than this method allow us to handle like 4111 1111 1111 1111
     *
     * @param inputCardNumber which is entered by user.
     * @param separator  space(" "). If you want replace any separator space char.
     * @return handled card data after replace any separator
     */
    @JvmOverloads
    fun handleCardNumber(inputCardNumber: String, separator: String? = " "): String {
        // A null separator throws on the !! before any formatting.
        val cardNumber = inputCardNumber.replace(separator!!, "")
        val cardTypePattern: String? =
            if (selectCardType(inputCardNumber) == TypeOfPaymentCards.AMEX_CARD) {
                "XXXX XXXXXX XXXXX"
            } else {
                "XXXX XXXX XXXX XXXX"
            }
        val stringBuilder = StringBuilder()
        var index = 0
        var i = 0
        // Copies one digit for each X and the pattern's own space for anything else, stopping when
        // either the pattern or the digits run out. Digits beyond the pattern's X count are
        // dropped, and no trailing space is added after the last digit: "378282246310005" becomes
        // "3782 822463 10005", and "41111" becomes "4111 1".
        while (i < cardTypePattern!!.length && cardNumber.length > index) {
            if (cardTypePattern[i] == 'X') {
                stringBuilder.append(cardNumber[index])
                index++
            } else {
                stringBuilder.append(cardTypePattern[i])
            }
            i++
        }
        return stringBuilder.toString()
    }

    /**
     * Returns AMEX_CARD for text starting 34 or 37 and followed only by digits or spaces,
     * otherwise UNKNOWN_CARD, and sets the CVV hint to match. A null argument throws on the !!
     * below.
     */
    fun selectCardType(entryCardNumber: String?): TypeOfPaymentCards {
        // matches() tests the whole string, so any character that is neither a digit nor a space
        // makes the result UNKNOWN_CARD.
        val amexPattern = Pattern.compile("^3(4|7)[0-9 ]*")
        if (amexPattern.matcher(entryCardNumber!!).matches()) {
            binding.etCvv.setHint(R.string.amex_cvv)
            return TypeOfPaymentCards.AMEX_CARD
        }
        binding.etCvv.setHint(R.string.Cvv)
        return TypeOfPaymentCards.UNKNOWN_CARD
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The add button is matched through its binding id and the clear icon through its
            // resource id; clearing the number runs the card-number watcher with empty text, which
            // brings back the scan icon when enabled.
            binding.btnAddCard.id -> sendCreditCardInfo()
            R.id.iv_clear_number -> binding.etCardNumber.setText("")
        }
    }
}
