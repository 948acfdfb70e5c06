/*
 * Drives the verification-code sheet of the intro flow. The view wiring in viewInflation sends
 * taps to verifyCode, resendCode and the change-contact dialog. Each of these picks one of three
 * branches from isPasswordReset and passwordlessLoginMethod. Password-reset calls are awaited in
 * lifecycleScope and handled inline. SMS confirmation, passwordless sign-in and phone changes
 * answer through the LiveData events observed in viewModelObservers. One wait dialog is shared by
 * every branch: requests show it and terminal events dismiss it. The change-contact dialog and its
 * binding are created lazily on the first tap of the change link.
 */
package com.galraro.galraroK.ui.welcome.login

import android.app.AlertDialog
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.recaptcha.RecaptchaAction
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.ChangePhoneNumber.ChangeContactViewModel
import com.galraro.galraro.APILayer.LoginV2.LoginServiceManager
import com.galraro.galraro.APILayer.LoginV2.LoginV2Response
import com.galraro.galraro.APILayer.SmsVerification.ValidationEnum
import com.galraro.galraro.Activities.Base.IntroFlowBaseFragment
import com.galraro.galraro.Configuration.Features.FeaturesConfig
import com.galraro.galraro.FirebaseAnalyticsManager.FBALoginManager
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.MyApplication
import com.galraro.galraro.databinding.ChangeContactDialogBinding
import com.galraro.galraro.databinding.FragmentVerificationCodeBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.WaitDialog
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.di.modules.PasswordResetModule
import com.galraro.galraroK.di.modules.Singletons
import com.galraro.galraroK.model.verification.ChangePhoneNumberRequest
import com.galraro.galraroK.model.verification.SMSCodeVerificationRequest
import com.galraro.galraroK.ui.welcome.forgotpassword.ContactDetailsViewModel
import com.galraro.galraroK.ui.welcome.forgotpassword.VerificationMethod
import com.galraro.galraroK.ui.welcome.getStarted.GetStartedFragment
import com.galraro.galraroK.validator.PhoneNumberValidator
import com.galraro.smoothterminal.utils.Resource
import com.galraro.smoothterminal.utils.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The code entry sheet. It serves three flows:
 * - password reset, when a contact and its [VerificationMethod] are given: the code is checked
 *   against the password service and the new-password sheet follows;
 * - passwordless login, when [passwordlessLoginMethod] is given: the code signs the user in;
 * - otherwise the SMS confirmation of a new or unconfirmed account.
 * Signing in ends the way the rest of the intro flow does: the business list decides where to go.
 */
class VerificationCodeFragment(
    contactInfo: String? = null,
    verificationMethod: VerificationMethod? = null,
    private val captchaToken: String? = null,
    private val passwordlessLoginMethod: VerificationMethod? = null
) : IntroFlowBaseFragment() {

    /**
     * Set in onCreateView, and every view method reads it, so none of them may run before the view
     * exists.
     */
    lateinit var binding: FragmentVerificationCodeBinding

    /**
     * Where the code was sent: the reset contact, the passwordless contact or the account's phone.
     */
    var contactInfo: String? = contactInfo
        ?: if (passwordlessLoginMethod != null) LoginServiceManager.passwordLessContactInfo
        else LoginServiceManager.loginV2Response?.phoneNumber

    /**
     * Takes the reset method when one is given, else the passwordless one, else SMS. For example,
     * a passwordless EMAIL login yields EMAIL, and the plain account confirmation yields SMS.
     */
    val verificationMethod: VerificationMethod = verificationMethod ?: passwordlessLoginMethod ?: VerificationMethod.SMS

    /**
     * Set by the change-contact text watchers; the dialog's button sends only a valid contact.
     */
    var isContactValid = false

    /**
     * This initializer reads the constructor parameter, not the defaulted property above it. So it
     * is true only when a reset method was passed in, and a passwordless-only sheet stays false
     * even though verificationMethod is then non-null.
     */
    private val isPasswordReset = verificationMethod != null

    /**
     * Lazy because requireContext is valid only once the fragment is attached.
     */
    val waitDialog: WaitDialog by lazy { WaitDialog(requireContext()) }

    /**
     * Assigned inside buildChangeContactDialog, so it may be read only after changeContactDialog
     * has been accessed once.
     */
    private lateinit var changeContactBinding: ChangeContactDialogBinding
    val changeContactDialog: AlertDialog by lazy { buildChangeContactDialog() }

    /**
     * One lazily resolved owner backs the two view models below, so both use the same
     * ViewModelStore. NONE skips synchronization of the lazy.
     */
    private val ownerLazy: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, OwnerProvider(FragmentProvider(this)))

    /**
     * Built by the default factory; resendCode uses it to send a fresh reset code.
     */
    val verificationCodeContactDetailsViewModel: ContactDetailsViewModel by createViewModelLazy(
        ContactDetailsViewModel::class,
        ViewModelStoreProvider(ownerLazy),
        CreationExtrasProvider(null, ownerLazy),
        DefaultViewModelFactoryProducer(this, ownerLazy)
    )

    /**
     * The factory lambda reads verificationCodeViewModelFactory only on first access, after
     * construction. The property is declared further down but is already set by then. A custom
     * factory is needed because the view model takes the application and a password reset
     * repository as constructor arguments.
     */
    private val verificationCodeViewModel: VerificationCodeViewModel by createViewModelLazy(
        VerificationCodeViewModel::class,
        ViewModelStoreProvider(ownerLazy),
        CreationExtrasProvider(null, ownerLazy)
    ) { verificationCodeViewModelFactory }

    /**
     * Scoped to this fragment. It resends SMS codes and changes the account phone, and it answers
     * on changePhoneNumberEvent.
     */
    private val changeContactViewModel: ChangeContactViewModel by viewModels()

    /**
     * Ignores modelClass and always builds a VerificationCodeViewModel, so it may serve only that
     * class, which is why the cast is unchecked.
     */
    private val verificationCodeViewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            VerificationCodeViewModel(
                requireActivity().application,
                PasswordResetModule.providePasswordResetRepository(PasswordResetModule.provideApi(), Singletons.provideGson())
            ) as T
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        binding = FragmentVerificationCodeBinding.inflate(inflater, container, false)
        // Only the close icon leaves this sheet.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewInflation()
        // Observers are registered here rather than in onCreateView because they are bound to
        // viewLifecycleOwner.
        viewModelObservers()
        FBALoginManager.entrySmsVerificationScreenEvent()
    }

    private fun viewInflation() {
        // The sheet opens with the error banner hidden.
        showHidePageBannerError("")
        FontManager.setFontAwesomeOnImageView(
            binding.genericErrorLayout.ivGenericError,
            R.string.order_setting_pos_offline_alert_icon,
            R.color.generic_error_layout_icon_color,
            KeysConfig.fontAwesomeFontSize.toInt())
        FontManager.setFontAwesomeOnImageView(
            binding.ivClose,
            R.string.font_awesome_close,
            R.color.font_awesome_guest_ordering_back_arrow_color,
            KeysConfig.fontAwesomeFontSize.toInt())

        // Uses the resolved contactInfo, so the message names the reset contact, the passwordless
        // contact or the account phone.
        updatePhoneNumber(contactInfo)
        binding.tvChangeContact.text = getString(
            when {
                // Passwordless is tested first, so a passwordless EMAIL sheet shows the
                // other-email text rather than the change-email text.
                passwordlessLoginMethod != null -> R.string.Entry_verifyCode_useOtherEmail
                verificationMethod == VerificationMethod.EMAIL -> R.string.Entry_verifyCode_changeEmail
                else -> R.string.Entry_verifyCode_changePhone
            })

        // The button stays off until the field has non-blank text, and the watcher below keeps it
        // in step with the field.
        binding.btnVerify.isEnabled = false
        binding.etVerificationCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.btnVerify.isEnabled = !s.isNullOrBlank()
            }
        })

        binding.btnVerify.setOnClickListener {
            Utilities.avoidDoubleClicks(binding.btnVerify)
            // trim drops spaces pasted around the code, and verifyCode rejects a result that is
            // then empty.
            verifyCode(binding.etVerificationCode.text.toString().trim())
        }
        binding.tvResendCode.setOnClickListener {
            Utilities.avoidDoubleClicks(binding.tvResendCode)
            resendCode()
        }
        binding.tvChangeContact.setOnClickListener {
            // The dialog is built on first use, and with it changeContactBinding.
            val dialog = changeContactDialog
            // Clearing the text fires the contact watcher, which may set an error and the valid
            // flag. The error and the button are reset after it so the dialog opens without an
            // error.
            changeContactBinding.etContact.setText("")
            changeContactBinding.tilContact.error = null
            changeContactBinding.btnChange.isEnabled = false
            dialog.show()
        }
        binding.ivClose.setOnClickListener { close() }
    }

    /**
     * An empty message hides the banner; any other message shows it with that text.
     */
    fun showHidePageBannerError(errorMessage: String?) {
        // Null counts as empty too, so an error response with no message hides the banner rather
        // than showing a blank one.
        if (errorMessage.isNullOrEmpty()) {
            binding.genericErrorLayout.cvGenericError.visibility = View.GONE
            binding.genericErrorLayout.tvGenericErrorText.text = ""
        } else {
            binding.genericErrorLayout.cvGenericError.visibility = View.VISIBLE
            binding.genericErrorLayout.tvGenericErrorText.text = errorMessage
        }
    }

    /**
     * Shows where the code went.
     */
    fun updatePhoneNumber(contact: String?) {
        // A null contact shows as empty text inside the message.
        binding.tvMessage.text = String.format(getString(R.string.Entry_verifyCode_message), contact ?: "")
    }

    private fun verifyCode(code: String) {
        // An empty code marks the field as required and sends nothing.
        if (code.isEmpty()) {
            binding.tilVerificationCode.error = getString(R.string.Shared_requiredField_errorMessage)
            return
        }
        // Old field and banner errors are cleared before each new attempt.
        binding.tilVerificationCode.error = null
        showHidePageBannerError("")
        when {
            isPasswordReset -> {
                // A reset needs the contact; when it is null, nothing is sent.
                val destination = contactInfo ?: return
                waitDialog.show()
                lifecycleScope.launch {
                    // The reset check is a suspend call, and its result goes to
                    // handleVerifyCodeResponse.
                    handleVerifyCodeResponse(
                        verificationCodeViewModel.verifyVerificationCode(destination, code, verificationMethod))
                }
            }
            passwordlessLoginMethod != null -> {
                if (verificationMethod == VerificationMethod.EMAIL) {
                    // Email and phone each have their own passwordless use case. Both are invoked
                    // on lifecycleScope with the shared loginV2ViewModel and the entered code.
                    PasswordLessVerifyCodeByEmail(loginV2ViewModel, requireContext(), code).invoke(lifecycleScope)
                } else {
                    PasswordLessVerifyCodeByPhone(loginV2ViewModel, requireContext(), code).invoke(lifecycleScope)
                }
            }
            else -> verificationCodeViewModel.verifySMSCodeAsync(SMSCodeVerificationRequest(code))
        }
    }

    private fun resendCode() {
        showHidePageBannerError("")
        // contactInfo is a var, so a local copy lets the null check smart-cast it for the calls
        // below.
        val contact = contactInfo
        when {
            isPasswordReset -> {
                if (contact == null) return
                waitDialog.show()
                // The captcha token given to the constructor is reused for every resend. The wait
                // dialog closes before either outcome is shown.
                lifecycleScope.launch {
                    val response = verificationCodeContactDetailsViewModel.sendVerificationCode(contact, verificationMethod, captchaToken)
                    waitDialog.dismiss()
                    if (response.isSuccessful) {
                        Utilities.showSuccessAlerter(requireActivity(), getString(R.string.Entry_verifyCode_codeSent))
                    } else {
                        showHidePageBannerError(response.errorResponse?.errorMessage)
                    }
                }
            }
            // A new passwordless request answers with a fresh code sheet, which replaces this one.
            passwordlessLoginMethod != null -> {
                // The contact goes into the email slot or the phone slot of passwordLessLogIn,
                // depending on the method; the other slot is null.
                if (verificationMethod == VerificationMethod.EMAIL) {
                    loginV2ViewModel.passwordLessLogIn(context, contact, null, false, null, null)
                } else {
                    loginV2ViewModel.passwordLessLogIn(context, null, contact, false, null, null)
                }
            }
            else -> changeContactViewModel.resendCode()
        }
    }

    /**
     * Runs once, through the changeContactDialog lazy, and assigns changeContactBinding as a side
     * effect.
     */
    private fun buildChangeContactDialog(): AlertDialog {
        changeContactBinding = ChangeContactDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val etContact = changeContactBinding.etContact
        val tilContact = changeContactBinding.tilContact
        val btnChange = changeContactBinding.btnChange

        // Passwordless sign-in always offers another email, even when its method is SMS. Resets
        // follow their own method.
        val sendsEmail = passwordlessLoginMethod != null || verificationMethod == VerificationMethod.EMAIL
        if (sendsEmail) {
            changeContactBinding.tvTitle.text = getString(R.string.Entry_verifyCode_enterEmail)
            etContact.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            if (passwordlessLoginMethod != null) {
                // Passwordless and reset emails use different watchers. Both receive the field,
                // its layout, the button and this fragment.
                etContact.addTextChangedListener(SendViaOtherEmailTextWatcher(etContact, tilContact, btnChange, this))
            } else {
                etContact.addTextChangedListener(ChangeEmailTextWatcher(etContact, tilContact, btnChange, this))
            }
        } else {
            changeContactBinding.tvTitle.text = getString(R.string.Entry_verifyCode_enterPhone)
            etContact.inputType = InputType.TYPE_CLASS_PHONE
            etContact.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // normalizeNumber strips formatting before validation, so "(555) 123-4567"
                    // becomes "5551234567".
                    val phone = PhoneNumberUtils.normalizeNumber(etContact.text.toString())
                    // Any result other than VALID or INVALID shows the required-field error and
                    // clears the flag.
                    when (PhoneNumberValidator.validatePhoneNumber(phone)) {
                        ValidationEnum.VALID -> {
                            tilContact.error = null
                            isContactValid = true
                        }
                        ValidationEnum.INVALID -> {
                            tilContact.error = getString(R.string.Entry_phonenumber_invalidMobileNumber_errorMessage)
                            isContactValid = false
                        }
                        else -> {
                            tilContact.error = getString(R.string.Shared_requiredField_errorMessage)
                            isContactValid = false
                        }
                    }
                    // The button follows the flag, so it is enabled only for a number that passed
                    // validation.
                    btnChange.isEnabled = isContactValid
                }
            })
        }

        btnChange.setOnClickListener {
            // Only a contact marked valid is sent, trimmed of surrounding spaces.
            if (isContactValid) {
                changeContact(etContact.text.toString().trim())
            }
        }
        // Cancel dismisses without sending. The change link's click handler resets the field the
        // next time the dialog opens.
        changeContactBinding.btnCancel.setOnClickListener { changeContactDialog.dismiss() }

        return AlertDialog.Builder(requireContext())
            .setView(changeContactBinding.root)
            .create()
    }

    private fun changeContact(contact: String) {
        // Shown before any branch runs. In the account phone change, the observer on
        // changePhoneNumberEvent dismisses it on error.
        waitDialog.show()
        when {
            // Passwordless is tested first, so that flow never asks for a captcha token.
            passwordlessLoginMethod != null -> lifecycleScope.launch {
                sendViaOtherEmailSendCode(this@VerificationCodeFragment, contact)
            }
            isPasswordReset && verificationMethod == VerificationMethod.EMAIL ->
                withCaptcha { token ->
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The send runs on Dispatchers.IO. The email helpers receive the coroutine
                        // scope, while the phone helpers below receive the fragment.
                        if (token != null) sendChangedContactCode(this, contact, token)
                        else sendContactCodeWithoutValue(this, contact)
                    }
                }
            isPasswordReset ->
                withCaptcha { token ->
                    lifecycleScope.launch(Dispatchers.IO) {
                        if (token != null) changePhoneNumberSendCode(this@VerificationCodeFragment, contact, token)
                        else changePhoneNumberSendCodeNoText(this@VerificationCodeFragment, contact)
                    }
                }
            // The account's number itself changes; the service sends the new code there.
            else -> changeContactViewModel.changePhoneNumber(
                ChangePhoneNumberRequest(PhoneNumberUtils.normalizeNumber(contact), 2))
        }
    }

    /**
     * Hands a reCAPTCHA token to the action when captcha is on, or null when it is off or no token
     * could be had.
     */
    private fun withCaptcha(action: (String?) -> Unit) {
        // With captcha turned off or no client available, the action runs at once with null.
        val client = MyApplication.recaptchaTasksClient
        if (!FeaturesConfig.isCaptchaEnabled || client == null) {
            action(null)
            return
        }
        // The listeners are bound to the activity and are removed when it stops, so a token that
        // arrives after that is not delivered. The LOGIN action is used for every send here.
        client.executeTask(RecaptchaAction.LOGIN)
            .addOnSuccessListener(requireActivity()) { token -> action(token) }
            .addOnFailureListener(requireActivity()) { action(null) }
    }

    private fun viewModelObservers() {
        // Passwordless sign-in answers on the shared login events.
        loginV2ViewModel.loginSuccessLiveEvent.observe(viewLifecycleOwner) { resource ->
            handleSignInResource(resource) {
                // Only a LoginV2Response counts as a sign-in; any other data on the event is
                // ignored.
                if (it is LoginV2Response) {
                    FBALoginManager.entrySuccessEvent("passwordless")
                    onSignedIn()
                }
            }
        }

        verificationCodeViewModel.verifySMSCodeCardLiveEvent.observe(viewLifecycleOwner) { resource ->
            handleSignInResource(resource) {
                FBALoginManager.smsVerificationSuccessEvent()
                // newUserRegistration decides whether analytics logs a sign-up or an
                // inactive-account confirmation.
                FBALoginManager.entrySuccessEvent(if (IntroFlowBaseFragment.newUserRegistration) "signup" else "inactive_user_verify_account")
                onSignedIn()
            }
        }

        changeContactViewModel.changePhoneNumberEvent.observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                // A null resource has a null status and reaches the final branch, which only
                // dismisses the wait dialog.
                Status.LOADING -> waitDialog.show()
                Status.SUCCESS -> {
                    // While the change dialog is still open, updateSendViaOtherPhoneUi gets the
                    // entered number and the wait dialog is not dismissed here. Otherwise only the
                    // wait dialog closes.
                    if (changeContactDialog.isShowing) {
                        updateSendViaOtherPhoneUi(
                            changeContactBinding.etContact.text.toString(), this, changeContactBinding.etContact)
                    } else {
                        waitDialog.dismiss()
                    }
                    // The success alert is shown on both paths.
                    Utilities.showSuccessAlerter(requireActivity(), getString(R.string.Entry_verifySMS_successMessage))
                }
                Status.ERROR -> {
                    waitDialog.dismiss()
                    showErrorMessage(resource)
                }
                else -> waitDialog.dismiss()
            }
        }
    }

    /**
     * Shared by both sign-in observers. LOADING shows the wait dialog and every other status
     * dismisses it. Only SUCCESS calls onSuccess, passing the data, which may be null.
     */
    private fun handleSignInResource(resource: Resource<Any>?, onSuccess: (Any?) -> Unit) {
        // An event with no value only closes the wait dialog.
        if (resource == null) {
            waitDialog.dismiss()
            return
        }
        when (resource.status) {
            Status.LOADING -> waitDialog.show()
            Status.SUCCESS -> {
                waitDialog.dismiss()
                onSuccess(resource.data)
            }
            Status.ERROR -> {
                waitDialog.dismiss()
                showErrorMessage(resource)
            }
            else -> waitDialog.dismiss()
        }
    }

    private fun showErrorMessage(resource: Resource<Any>) {
        val data = resource.data
        // An ErrorResponse carried as data supplies the message; otherwise the resource's own
        // message is used. A null from either source hides the banner.
        showHidePageBannerError(if (data is ErrorResponse) data.errorMessage else resource.message)
    }

    /**
     * The session is stored by now: the Firebase token, the profile and the businesses are loaded,
     * and the business answer takes the user on.
     */
    private fun onSignedIn() {
        // Clears any banner left from an earlier failed attempt.
        showHidePageBannerError("")
        fireBaseTokenViewModel.getFireBaseTokenAsync()
        profileDetailsViewModel.getProfileData()
        businessViewModel.getBusinessData(requireActivity())
    }

    /**
     * Leaves the code entry. A reset returns to the login sheet below it; the other flows bring
     * the get started sheet back if it is no longer there.
     */
    private fun close() {
        // Taken from the activity rather than this fragment, because the get started sheet is
        // shown there after this one is dismissed.
        val fragmentManager = requireActivity().supportFragmentManager
        dismiss()
        // Only non-reset flows bring back the get started sheet, and only when no
        // GetStartedFragment is attached, so a second copy is not stacked.
        if (!isPasswordReset && fragmentManager.fragments.none { it is GetStartedFragment }) {
            // Reuses the static shouldStayOnSameScreen and shouldShowSkipForNow values held by
            // GetStartedFragment.
            val getStartedFragment = GetStartedFragment.newInstance(
                null, true, GetStartedFragment.shouldStayOnSameScreen, GetStartedFragment.shouldShowSkipForNow)
            getStartedFragment.show(fragmentManager, getStartedFragment.tag)
        }
    }

    override fun onDestroyView() {
        // Reading waitDialog here creates it if it was never shown. requireContext is still valid
        // at this point, so that creation works.
        waitDialog.dismiss()
        super.onDestroyView()
    }
}

/**
 * A code went to a new phone number: the screen shows the new number and starts over.
 */
internal fun changePhoneNumberCodeSentUi(phoneNumber: String, fragment: VerificationCodeFragment) {
    fragment.applyChangedPhoneNumber(phoneNumber)
}

