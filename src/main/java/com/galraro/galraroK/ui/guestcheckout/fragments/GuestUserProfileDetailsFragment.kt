/*
 * Collects a guest's first name, last name, email and phone number, checks them as the user types,
 * and on continue sends them to start a guest checkout session. onViewCreated wires the text
 * watchers and may request a PayPal client token, then registers observers. A successful session
 * saves the guest session id, requests a Firebase token, and tells GuestOrderingBottomSheet which
 * label to use based on how many payment types are available. A Firebase token that arrives is
 * used to sign in with FirebaseAuth. Other screens can read state through the companion fields
 * userProfileDetailsFill and clientToken and through GuestUserDataManager.paymentTypeList.
 */
package com.galraro.galraroK.ui.guestcheckout.fragments

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.APIError
import com.galraro.galraro.APILayer.Business.BusinessServiceManager
import com.galraro.galraro.APILayer.LoginV2.SessionManager
import com.galraro.galraro.Activities.Base.BaseFragment
import com.galraro.galraro.Configuration.Payment.PaymentConfig
import com.galraro.galraro.databinding.GuestUserProfileDetailsBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.WaitDialog
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.manager.FireBaseTokenManager
import com.galraro.galraroK.manager.GuestUserDataManager
import com.galraro.galraroK.manager.PaymentManager
import com.galraro.galraroK.model.firebasetoken.FirebaseTokenResponse
import com.galraro.galraroK.model.guestcheckout.GuestUserToken
import com.galraro.galraroK.model.guestcheckout.InitGuestCheckoutRequest
import com.galraro.galraroK.model.payment.PaypalClientTokenResponse
import com.galraro.galraroK.ui.fireBaseToken.FireBaseTokenViewModel
import com.galraro.galraroK.ui.guestcheckout.GuestUserSessionViewModel
import com.galraro.galraroK.ui.payment.PaymentViewModel
import com.galraro.smoothterminal.utils.Resource
import com.galraro.smoothterminal.utils.Status

/**
 * Handles clicks itself through View.OnClickListener, which only the continue button is routed to.
 */
@Instrumented
class GuestUserProfileDetailsFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; as a lateinit, any use before inflation throws.
     */
    private lateinit var binding: GuestUserProfileDetailsBinding

    /**
     * Scoped to this fragment, so it is discarded with the fragment.
     */
    private val guestUserSessionViewModel: GuestUserSessionViewModel by viewModels()
    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity.
     */
    private val fireBaseTokenViewModel: FireBaseTokenViewModel by activityViewModels()

    /**
     * Created in viewInflation; the observers use safe calls, so nothing happens to the dialog
     * before that.
     */
    private var waitDialog: WaitDialog? = null
    /**
     * Assigned on first use in firebaseAuthWithCustomToken.
     */
    private var firebaseAuth: FirebaseAuth? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GuestUserProfileDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        const val TAG = "GuestUserProfileDetailsFragment"

        /**
         * Static, so it outlives the fragment; it is true once any of the four fields has text and
         * is reset to false each time the view is set up.
         */
        var userProfileDetailsFill: Boolean = false

        /**
         * Starts empty and stays empty unless a PayPal client token response succeeds.
         */
        var clientToken: String = ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupViewModel so that waitDialog exists when the first LOADING or
        // result arrives.
        viewInflation()
        setupViewModel()
    }

    private fun setupViewModel() {

        guestUserSessionViewModel.guestUserSessionLiveData.observe(
            viewLifecycleOwner
        ) {
            // A null emission has no status and falls through to the empty else branch.
            when (it?.status) {

                Status.SUCCESS -> {
                    waitDialog?.dismiss()

                    // Only GuestUserToken data moves the flow on; any other success payload just
                    // closes the dialog.
                    if (it.data is GuestUserToken) {
                        val token = it.data as GuestUserToken
                        SessionManager.saveGuestSessionIdInSharedPreferences(token.token)

                        // The answer comes back through firebaseTokenResponseLiveEvent, observed
                        // below.
                        fireBaseTokenViewModel.getFireBaseTokenAsync()

                        // Credit card is always in the list, so size 1 means it is the only
                        // option; the bottom sheet then gets the credit card text, otherwise it
                        // gets TAG. The call also overwrites GuestUserDataManager.paymentTypeList.
                        if (setAndReturnPaymentTypeList().size == 1) {
                            GuestOrderingBottomSheet.guestOrderingViewModel.continueButtonLiveData.setValue(
                                resources.getString(R.string.GuestOrdering_credit_card_text)
                            )
                        } else {
                            GuestOrderingBottomSheet.guestOrderingViewModel.continueButtonLiveData.setValue(
                                TAG
                            )
                        }
                    }

                }

                Status.ERROR -> {
                    waitDialog?.dismiss()
                    // Shows the APIError text when the payload carries one, otherwise the
                    // resource's own message.
                    if (it.data != null && it.data is APIError) {
                        val errorResponse = it.data as APIError
                        Utilities.showAlerter(requireActivity(), errorResponse.error)
                    } else {
                        Utilities.showAlerter(requireActivity(), it.message)
                    }
                }

                Status.LOADING -> waitDialog?.show()

                else -> {}
            }
        }

        fireBaseTokenViewModel.firebaseTokenResponseLiveEvent.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    var response: FirebaseTokenResponse? = null
                    val fireBaseToken: String?
                    response = it.data as FirebaseTokenResponse?
                    fireBaseToken = response?.firebaseData?.fireBaseToken

                    // Throws a NullPointerException if the payload, its firebaseData or the token
                    // is null.
                    FireBaseTokenManager.setFirebaseAuthenticationToken(fireBaseToken!!)

                    firebaseAuthWithCustomToken(fireBaseToken)
                }

                Status.ERROR -> {
                    if (it.data is ErrorResponse) {
                        val errorResponse = it.data as ErrorResponse
                    }
                }

                else -> {}
            }
        }

    }

    private fun viewInflation() {
        // The PayPal token is requested only when the accepted methods contain "paypal".
        if (PaymentManager.acceptedPaymentMethodList.contains("paypal")) {
            paypalClientToken()
        }
        userProfileDetailsFill = false

        waitDialog = WaitDialog(activity)

        binding.tvGuestCheckoutTitle.text =
            getString(R.string.GuestOrdering_user_details_title)

        binding.continueButton.setOnClickListener(this)

        // The button label uses the same size-1 rule as the success branch, so it reads "continue
        // to payment" when credit card is the only choice.
        if (setAndReturnPaymentTypeList().size == 1) {
            binding.continueButton.text =
                resources.getString(R.string.GuestOrdering_continue_to_payment_button_text)
        } else {
            binding.continueButton.text =
                resources.getString(R.string.GuestOrdering_continue_button_text)
        }

        // Each name and email change rechecks whether the button may be enabled and refreshes the
        // fill flag.
        binding.userFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                validateContinueButton()

                validatePersonalDetails()
            }
        })
        binding.userLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                validateContinueButton()

                validatePersonalDetails()
            }
        })

        binding.userEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                validateContinueButton()

                validatePersonalDetails()
            }
        })

        Utilities.ccpDialogCustomize(binding.ccpDialog.countryCodePicker)

        // The 14-character limit applies to the visible text, so any separators added by the
        // formatting watcher below count toward it.
        binding.ccpDialog.etPhoneNumber.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(14)
        )

        val countryCode = binding.ccpDialog.countryCodePicker
        countryCode.registerCarrierNumberEditText(binding.ccpDialog.etPhoneNumber)

        binding.ccpDialog.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // normalizeNumber strips formatting, so "555-123-4567" becomes "5551234567", which
                // is 10 digits.
                val s: String = PhoneNumberUtils.normalizeNumber(
                    binding.ccpDialog.etPhoneNumber.text.toString()
                )
                // Sets or clears the phone error on every keystroke, unlike the other fields,
                // which show errors only on submit.
                validatePhoneNumber(s, binding.userPhoneLayout)
                validateContinueButton()

                validatePersonalDetails()
            }
        })
        // Formats the typed number using US rules, independent of the country picked in the
        // picker.
        binding.ccpDialog.etPhoneNumber.addTextChangedListener(
            PhoneNumberFormattingTextWatcher("US")
        )

        // Gaining focus triggers the clipboard phone formatting helper, so a pasted number can
        // arrive already processed.
        binding.ccpDialog.etPhoneNumber.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    Utilities.formatClipboardPhoneNumber(context)
                }
            }
    }

    /**
     * The button is enabled only when the first name is non-blank after trimming, the other fields
     * are non-empty, and the phone normalizes to exactly 10 digits. For example, "555-123-456"
     * gives 9 digits and keeps it disabled. Only the first name is trimmed.
     */
    private fun validateContinueButton() {
        binding.continueButton.isEnabled =
            binding.userFirstName.text.toString().trim().length > 0 &&
                    binding.userLastName.text.toString().length > 0 &&
                    binding.userEmail.text.toString().length > 0 &&
                    binding.ccpDialog.etPhoneNumber.text.toString().length > 0 &&
                    PhoneNumberUtils.normalizeNumber(
                        binding.ccpDialog.etPhoneNumber.text.toString()
                    ).length == 10
    }

    override fun onClick(view: View) {
        when (view.id) {
            binding.continueButton.id -> {
                // When validation fails, no request is sent and the failing field's layout shows
                // the error.
                if (validateForm()) {
                    // These fixed platform id and source values go into every guest checkout
                    // request.
                    val siteID = 2
                    val restaurantIdentifier = "mary_browns"
                    val firstName: String = binding.userFirstName.text.toString()
                    val lastName: String = binding.userLastName.text.toString()
                    val email: String = binding.userEmail.text.toString()
                    // The phone is sent as normalized digits, not as the formatted text shown.
                    val phone: String = PhoneNumberUtils.normalizeNumber(
                        binding.ccpDialog.etPhoneNumber.text.toString()
                    )

                    val initGuestCheckoutRequest = InitGuestCheckoutRequest(
                        source = restaurantIdentifier,
                        platform_id = siteID,
                        firstName = firstName,
                        lastName = lastName,
                        email = email,
                        phoneNumber = phone
                    )

                    // The outcome arrives through guestUserSessionLiveData, handled in
                    // setupViewModel.
                    guestUserSessionViewModel.initGuestCheckoutAsync(initGuestCheckoutRequest)
                }
            }
        }
    }

    /**
     * The && chain stops at the first failing check, so later fields keep whatever error they
     * showed before.
     */
    private fun validateForm(): Boolean {
        return (validateIsNotEmpty(
            binding.userFirstName.text.toString(),
            binding.userFirstNameLayout
        ) &&
                validateIsNotEmpty(
                    binding.userLastName.text.toString(),
                    binding.userLastNameLayout
                ) &&
                validateEmail(
                    binding.userEmail.text.toString(),
                    binding.userEmailLayout
                ) &&
                validatePhoneNumber(
                    PhoneNumberUtils.normalizeNumber(
                        binding.ccpDialog.etPhoneNumber.text.toString()
                    ),
                    binding.userPhoneLayout
                ))
    }

    /**
     * An empty value gets the required-field error. Lengths of 9 or more other than 10 get the
     * invalid-number error, so 9 or 11 digits fail. Lengths from 1 to 8 return true, and for those
     * the continue button's own 10-digit rule is what blocks submission.
     */
    private fun validatePhoneNumber(phoneNumber: String, userPhoneLayout: TextInputLayout): Boolean {
        return if (!validateIsNotEmpty(phoneNumber, userPhoneLayout)) {
            false
        } else {
            if (phoneNumber.length != 10 && phoneNumber.length >= 9) {
                userPhoneLayout.error =
                    getString(R.string.Entry_phonenumber_invalidMobileNumber_errorMessage)
                false
            } else {
                userPhoneLayout.error = null
                true
            }
        }
    }

    /**
     * The emptiness check runs first, so an empty address shows the required-field message rather
     * than the invalid one; otherwise Utilities.isEmailValid decides.
     */
    private fun validateEmail(email: String, userEmailLayout: TextInputLayout): Boolean {
        return if (!validateIsNotEmpty(email, userEmailLayout)) {
            false
        } else if (Utilities.isEmailValid(email)) {
            userEmailLayout.error = null
            true
        } else {
            userEmailLayout.error = getString(R.string.Entry_emptyEmail_errorMessage)
            false
        }
    }

    /**
     * No trimming is done, so a value of only spaces passes and clears the error.
     */
    private fun validateIsNotEmpty(
        stringToBeValidated: String,
        textInputLayout: TextInputLayout
    ): Boolean {
        return if (stringToBeValidated.isEmpty()) {
            textInputLayout.error = getString(R.string.Shared_requiredField_errorMessage)
            false
        } else {
            textInputLayout.error = null
            true
        }
    }

    /**
     * Builds a new list on each call. Credit card is always first, then pay on arrival, gift card,
     * PayPal and Google Pay in that fixed order when enabled. The result is also stored in
     * GuestUserDataManager.paymentTypeList. With only PayPal enabled, for example, the list has
     * two entries.
     */
    fun setAndReturnPaymentTypeList(): ArrayList<String> {
        val paymerntTypeList = ArrayList<String>()

        paymerntTypeList.add(resources.getString(R.string.GuestOrdering_credit_card_text))

        if (BusinessServiceManager.checkPayOnArrivalFlag()) {
            paymerntTypeList.add(resources.getString(R.string.GuestOrdering_pay_on_arrival_text))
        }

        if (PaymentConfig.isGiftCardAvailable) {
            paymerntTypeList.add(resources.getString(R.string.GuestOrdering_gift_card_text))
        }

        if (PaymentManager.acceptedPaymentMethodList.contains("paypal")) {
            paymerntTypeList.add(resources.getString(R.string.GuestOrdering_paypal_text))
        }

        if (PaymentManager.acceptedPaymentMethodList.contains("google_pay")) {
            paymerntTypeList.add(resources.getString(R.string.google_pay))
        }
        GuestUserDataManager.paymentTypeList = paymerntTypeList

        return paymerntTypeList
    }

    /**
     * The flag is false only when all four fields are empty; text in any single field sets it to
     * true.
     */
    private fun validatePersonalDetails() {
        if (binding.userFirstName.text.isNullOrEmpty() &&
            binding.userLastName.text.isNullOrEmpty() &&
            binding.userEmail.text.isNullOrEmpty() &&
            binding.ccpDialog.etPhoneNumber.text.isNullOrEmpty()
        ) {

            userProfileDetailsFill = false

        } else {
            userProfileDetailsFill = true
        }
    }

    /**
     * Sign-in runs asynchronously, and its result is only logged. Success is logged too, at error
     * level, and nothing in this screen waits on it.
     */
    fun firebaseAuthWithCustomToken(firebaseAuthenticationToken: String) {
        if (firebaseAuth == null) {
            firebaseAuth = FirebaseAuth.getInstance()
        }
        firebaseAuth!!.signInWithCustomToken(firebaseAuthenticationToken)
            .addOnCompleteListener { task ->
                if (task.isSuccessful()) {
                    LogInstrumentation.e("Guest Profile Fragment", " signInWithCustomToken  task.isSuccessful()    ")
                } else {
                    // Chooses between logging the exception message and a generic line when there
                    // is no exception or message.
                    if (task != null && task.exception != null) {
                        if (task.exception!!.message != null) {
                            LogInstrumentation.e(
                                "Guest Profile Fragment",
                                " firebaseAuth  signInWithCustomToken  task.getException()  " + task.exception!!.message
                            )
                        } else {
                            LogInstrumentation.e(
                                "Guest Profile Fragment",
                                " firebaseAuth  signInWithCustomToken task.getException()  "
                            )
                        }
                    } else {
                        LogInstrumentation.e("Guest Profile Fragment", " firebaseAuth  signInWithCustomToken task.getException()  ")
                    }
                }
            }
    }

    private fun paypalClientToken() {
        // The request is issued before the observer is registered on the view's lifecycle.
        paymentViewModel.paypalClientTokenMethodsAsync()

        paymentViewModel.paypalClientTokenResponseLiveEvent.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data is PaypalClientTokenResponse) {
                        // Stores the token in the companion so it can be read after this fragment
                        // is gone.
                        clientToken = (it.data as PaypalClientTokenResponse).getClientToken()
                    }
                }

                Status.ERROR -> {
                    if (it.data is ErrorResponse) {
                        val errorResponse = it.data as ErrorResponse
                        // Only ErrorResponse payloads produce an alert; other error payloads are
                        // ignored.
                        Utilities.showAlerter(requireActivity(), errorResponse.errorMessage)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * The viewModels() delegate is lazy, so declaring it last still makes it available when
     * paypalClientToken runs from onViewCreated.
     */
    private val paymentViewModel: PaymentViewModel by viewModels()
}
