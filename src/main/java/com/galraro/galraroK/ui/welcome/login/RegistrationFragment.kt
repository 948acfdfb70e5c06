/*
 * Runs the sign-up form. Each field is validated through RegistrationViewModel, whose per-field
 * LiveData events mark the inputs and fill a map of results; the fragment then builds a
 * RegistrationRequest, with a reCAPTCHA token when enabled, and sends it. A password watcher keeps
 * the four complexity rows current while the user types. Registration results come back as
 * LiveData: success stores the session and either opens SMS code entry or starts the token,
 * profile and business loads, and errors show in a banner at the top of the form.
 */
package com.galraro.galraroK.ui.welcome.login

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputLayout
import com.google.android.recaptcha.RecaptchaAction
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.BusinessViewModel
import com.galraro.galraro.APILayer.LoginV2.LoginServiceManager
import com.galraro.galraro.APILayer.LoginV2.LoginV2Response
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsViewModel
import com.galraro.galraro.APILayer.RegistrationV2.RegistrationRequest
import com.galraro.galraro.APILayer.RegistrationV2.RegistrationViewModel
import com.galraro.galraro.APILayer.SmsVerification.ValidationEnum
import com.galraro.galraro.Activities.Base.IntroFlowBaseFragment
import com.galraro.galraro.Configuration.Features.FeaturesConfig
import com.galraro.galraro.FirebaseAnalyticsManager.FBALoginManager
import com.galraro.galraro.ImageLoadingManager
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.MyApplication
import com.galraro.galraro.databinding.FragmentRegistrationBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.WaitDialog
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.ui.fireBaseToken.FireBaseTokenViewModel
import com.galraro.galraroK.validator.PasswordValidator
import com.galraro.smoothterminal.utils.Status

/**
 * The sign-up tab of the get started sheet. A new account that still has to confirm its phone
 * number goes on to the SMS code entry; a confirmed one is signed in straight away.
 */
class RegistrationFragment : Fragment() {

    private lateinit var binding: FragmentRegistrationBinding

    /**
     * Fragment-scoped, so validation events reach only this form; the business, profile and token
     * view models are activity-scoped and shared.
     */
    private val registrationViewModel: RegistrationViewModel by viewModels()
    private val businessViewModel: BusinessViewModel by activityViewModels()
    private val profileDetailsViewModel: ProfileDetailsViewModel by activityViewModels()
    private val fireBaseTokenViewModel: FireBaseTokenViewModel by activityViewModels()

    private val waitDialog: WaitDialog by lazy { WaitDialog(requireContext()) }

    /**
     * Both are filled from the arguments in onCreate; without arguments no badge is shown and the
     * form is not checked at start.
     */
    private var promoBadgeUrl: String? = null
    private var hasErrors = false

    /**
     * Result of the last check of each field, filled by the validation observers.
     */
    private val fieldValidation = HashMap<TextInputLayout, Boolean>()

    /**
     * Lazy because binding is only set in onCreateView; it is first used in viewInflation, after
     * the binding exists.
     */
    private val uiPairList by lazy {
        listOf(
            Pair(binding.includedNewPasswordLayout.ivComplexityOneCheck, binding.includedNewPasswordLayout.tvComplexityOne),
            Pair(binding.includedNewPasswordLayout.ivComplexityTwoCheck, binding.includedNewPasswordLayout.tvComplexityTwo),
            Pair(binding.includedNewPasswordLayout.ivComplexityThreeCheck, binding.includedNewPasswordLayout.tvComplexityThree),
            Pair(binding.includedNewPasswordLayout.ivComplexityFourCheck, binding.includedNewPasswordLayout.tvComplexityFour)
        )
    }

    companion object {
        private const val ARG_PROMO_BADGE_URL = "promo_badge_url"
        private const val ARG_HAS_ERRORS = "has_errors"

        /**
         * @param promoBadgeUrl image of a sign-up promotion shown above the form, if any
         * @param hasErrors the form opens with its fields already checked, so missing ones are marked
         */
        fun newInstance(promoBadgeUrl: String?, hasErrors: Boolean): RegistrationFragment {
            val fragment = RegistrationFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_PROMO_BADGE_URL, promoBadgeUrl)
                putBoolean(ARG_HAS_ERRORS, hasErrors)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            promoBadgeUrl = it.getString(ARG_PROMO_BADGE_URL)
            hasErrors = it.getBoolean(ARG_HAS_ERRORS)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRegistrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        viewInflation()
        viewModelObservers()
        // Runs after the observers are attached, so they are in place to mark the fields.
        if (hasErrors) {
            validateForm()
        }
    }

    private fun viewInflation() {
        // The banner starts hidden with its text cleared.
        showHidePageBannerError("")
        FontManager.setFontAwesomeOnImageView(
            binding.genericErrorLayout.ivGenericError,
            R.string.order_setting_pos_offline_alert_icon,
            R.color.generic_error_layout_icon_color,
            KeysConfig.fontAwesomeFontSize.toInt())

        // Copied to a local val so the null check smart-casts it for the loader.
        val badgeUrl = promoBadgeUrl
        if (badgeUrl.isNullOrEmpty()) {
            binding.ivPromoBadge.visibility = View.GONE
        } else {
            binding.ivPromoBadge.visibility = View.VISIBLE
            ImageLoadingManager.loadImageView(requireContext(), binding.ivPromoBadge, badgeUrl)
        }

        // The first rule's text gets the configured minimum length filled into its format string.
        binding.includedNewPasswordLayout.tvComplexityOne.text =
            String.format(getString(R.string.Entry_create_new_password_complexity_1), FeaturesConfig.passwordComplexityMinLength)
        // Drawn once for an empty password so the rows reflect the empty field before any typing;
        // the final false differs from the true used in validateForm when a password fails.
        PasswordValidator.updateComplexityUI(
            requireContext(), PasswordValidator.calculatePasswordComplexity(""), uiPairList, binding.tilPassword, false)

        // Editing a field removes its error at once without rechecking it; the next check happens
        // on register.
        clearErrorOnEdit(binding.etFirstName, binding.tilFirstName)
        clearErrorOnEdit(binding.etLastName, binding.tilLastName)
        clearErrorOnEdit(binding.etEmail, binding.tilEmail)
        clearErrorOnEdit(binding.etPhone, binding.tilPhone)
        // The password field redraws the complexity rows on every edit instead of only clearing
        // its error.
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                PasswordValidator.updateComplexityUI(
                    requireContext(),
                    PasswordValidator.calculatePasswordComplexity(s?.toString() ?: ""),
                    uiPairList,
                    binding.tilPassword,
                    false)
            }
        })

        binding.btnRegister.setOnClickListener {
            Utilities.avoidDoubleClicks(binding.btnRegister)
            Utilities.hideKeyboard(binding.btnRegister)
            onRegisterClick()
        }
    }

    private fun clearErrorOnEdit(editText: EditText, inputLayout: TextInputLayout) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                inputLayout.error = null
                inputLayout.isErrorEnabled = false
            }
        })
    }

    /**
     * An empty message hides the banner; any other message shows it with that text.
     */
    private fun showHidePageBannerError(errorMessage: String?) {
        // Null counts as empty, so a failure without a message hides the banner rather than
        // showing it blank.
        if (errorMessage.isNullOrEmpty()) {
            binding.genericErrorLayout.cvGenericError.visibility = View.GONE
            binding.genericErrorLayout.tvGenericErrorText.text = ""
        } else {
            binding.genericErrorLayout.cvGenericError.visibility = View.VISIBLE
            binding.genericErrorLayout.tvGenericErrorText.text = errorMessage
        }
    }

    /**
     * Runs every field check; the observers below mark each field and record the result.
     * @return whether every field passed
     */
    private fun validateForm(): Boolean {
        // Cleared first so results from an earlier attempt cannot count as passes now.
        fieldValidation.clear()
        registrationViewModel.firstNameObservable.value = binding.etFirstName.text.toString().trim()
        registrationViewModel.validateFirstName()
        registrationViewModel.lastNameObservable.value = binding.etLastName.text.toString().trim()
        registrationViewModel.validateLastName()
        registrationViewModel.emailObservable.value = binding.etEmail.text.toString().trim()
        registrationViewModel.validateEmail()
        // normalizeNumber keeps the digits and a leading plus, so "+1 (555) 010-0100" becomes
        // "+15550100100".
        registrationViewModel.mobileObservable.value = PhoneNumberUtils.normalizeNumber(binding.etPhone.text.toString())
        registrationViewModel.validateMobile()
        // Names and email are trimmed but the password is not, so spaces in a password count.
        registrationViewModel.passwordObservable.value = binding.etPassword.text.toString()
        registrationViewModel.validatePassword()

        // The service asks for the same complexity as a new password.
        val complexity = PasswordValidator.calculatePasswordComplexity(binding.etPassword.text.toString())
        // An empty or otherwise failed password keeps the error from its own check; only a
        // password that passed that check is held to the complexity rules, and it is then marked
        // failed.
        if (fieldValidation[binding.tilPassword] == true && !complexity.isComplex) {
            PasswordValidator.updateComplexityUI(requireContext(), complexity, uiPairList, binding.tilPassword, true)
            fieldValidation[binding.tilPassword] = false
        }
        // A field with no entry in the map fails, for example when its event never fired.
        return listOf(binding.tilFirstName, binding.tilLastName, binding.tilEmail, binding.tilPhone, binding.tilPassword)
            .all { fieldValidation[it] == true }
    }

    private fun onRegisterClick() {
        showHidePageBannerError("")
        // The banner is cleared first so a stale error does not linger over a new attempt; an
        // invalid form stops before any captcha call.
        if (!validateForm()) return

        val client = MyApplication.recaptchaTasksClient
        // Same rule as on the login tab: with no client or with captcha off, registration runs at
        // once without a token.
        if (FeaturesConfig.isCaptchaEnabled && client != null) {
            client.executeTask(RecaptchaAction.LOGIN)
                .addOnSuccessListener(requireActivity()) { token -> register(token, "YOUR_RECAPTCHA_SITE_KEY") }
                .addOnFailureListener(requireActivity()) {
                    showHidePageBannerError(getString(R.string.Entry_login_captchaFailed))
                }
        } else {
            register(null, null)
        }
    }

    private fun register(captchaToken: String?, siteKey: String?) {
        // The arguments are positional, so their order must match RegistrationRequest's
        // constructor; the phone is normalized as in validateForm, and the password is left
        // untrimmed.
        val request = RegistrationRequest(
            binding.etEmail.text.toString().trim(),
            binding.etFirstName.text.toString().trim(),
            binding.etLastName.text.toString().trim(),
            PhoneNumberUtils.normalizeNumber(binding.etPhone.text.toString()),
            binding.cbMarketing.isChecked,
            binding.etPassword.text.toString(),
            "mary_browns",
            LoginServiceManager.deviceToken,
            null,
            2,
            null,
            null,
            null,
            captchaToken,
            siteKey
        )
        // The result comes back on registrationLiveEvent, which viewModelObservers observes.
        registrationViewModel.registrationAsync(request)
    }

    private fun viewModelObservers() {
        // First and last name have no specific message, so an invalid value shows the
        // required-field text.
        observeValidation(registrationViewModel.getValidateFirstNameEvent(), binding.tilFirstName, null)
        observeValidation(registrationViewModel.getValidateLastNameEvent(), binding.tilLastName, null)
        observeValidation(registrationViewModel.getValidateEmailEvent(), binding.tilEmail, R.string.Entry_email_invalidEmail_errorMessage)
        observeValidation(registrationViewModel.getValidateMobileEvent(), binding.tilPhone, R.string.Entry_phonenumber_invalidMobileNumber_errorMessage)
        observeValidation(registrationViewModel.getValidatePasswordEvent(), binding.tilPassword, R.string.Shared_textValidation_password_leastLength)

        // Success data other than a LoginV2Response closes the dialog and does nothing more; a
        // null resource also falls through to the dismiss branch.
        registrationViewModel.registrationLiveEvent.observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                Status.LOADING -> waitDialog.show()
                Status.SUCCESS -> {
                    waitDialog.dismiss()
                    val response = resource.data
                    if (response is LoginV2Response) {
                        onRegistered(response)
                    }
                }
                Status.ERROR -> {
                    waitDialog.dismiss()
                    val data = resource.data
                    // Uses the service message first, then the resource message; if both are empty
                    // the banner stays hidden.
                    showHidePageBannerError(if (data is ErrorResponse) data.errorMessage else resource.message)
                }
                else -> waitDialog.dismiss()
            }
        }
    }

    private fun observeValidation(
        event: androidx.lifecycle.LiveData<ValidationEnum>,
        inputLayout: TextInputLayout,
        invalidMessage: Int?
    ) {
        // The map entry is overwritten on every event, so only the latest result for a field
        // counts.
        event.observe(viewLifecycleOwner) { result ->
            when (result) {
                ValidationEnum.VALID -> {
                    inputLayout.error = null
                    inputLayout.isErrorEnabled = false
                    fieldValidation[inputLayout] = true
                }
                ValidationEnum.EMPTY_VAL -> {
                    inputLayout.error = getString(R.string.Shared_requiredField_errorMessage)
                    fieldValidation[inputLayout] = false
                }
                else -> {
                    // Unexpected results use the field's own message, or the required-field text
                    // when the field has none.
                    inputLayout.error = getString(invalidMessage ?: R.string.Shared_requiredField_errorMessage)
                    fieldValidation[inputLayout] = false
                }
            }
        }
    }

    /**
     * The session is stored by the view model. An unconfirmed account confirms its phone number
     * first; the get started sheet makes way for the code entry.
     */
    private fun onRegistered(response: LoginV2Response) {
        FBALoginManager.signUpEvent()
        // Flags the flow as a new registration for the intro screens before branching.
        IntroFlowBaseFragment.setNewUserRegistration(true)
        LoginServiceManager.setLoginV2Response(response)
        // Compared as an exact string, so any other status, including null, counts as confirmed.
        if (response.status == "UNCONFIRMED") {
            // Shown through the activity's fragment manager, so it does not belong to the sheet
            // that is dismissed next.
            VerificationCodeFragment().show(requireActivity().supportFragmentManager, "register")
            (parentFragment as? DialogFragment)?.dismiss()
        } else {
            // The same loads that follow a login.
            FBALoginManager.entrySuccessEvent("signup")
            fireBaseTokenViewModel.getFireBaseTokenAsync()
            profileDetailsViewModel.getProfileData()
            businessViewModel.getBusinessData(requireActivity())
        }
    }

    override fun onDestroyView() {
        // Closes a wait dialog left up by a request that is still running when the view goes.
        waitDialog.dismiss()
        super.onDestroyView()
    }
}
