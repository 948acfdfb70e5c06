/*
 * Drives the login form: it reads its arguments, binds the form inside a container, enables
 * Continue from the field contents, and on submit validates, gets an optional reCAPTCHA token and
 * asks the shared LoginV2ViewModel to log in or to start passwordless login. Forgot password sends
 * an email reset code through ContactDetailsViewModel and opens VerificationCodeFragment. Results
 * arrive as LiveData observed in viewModelObservers: a successful login starts token, profile and
 * business loads on activity-scoped view models, and errors go to an alert over the hosting sheet.
 * A wait dialog is shown while requests run.
 */
package com.galraro.galraroK.ui.welcome.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.recaptcha.RecaptchaAction
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.BusinessViewModel
import com.galraro.galraro.APILayer.LoginV2.GuestUserLoginViewModel
import com.galraro.galraro.APILayer.LoginV2.LoginServiceManager
import com.galraro.galraro.APILayer.LoginV2.LoginV2Response
import com.galraro.galraro.APILayer.LoginV2.LoginV2ViewModel
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsViewModel
import com.galraro.galraro.APILayer.SmsVerification.ValidationEnum
import com.galraro.galraro.Configuration.Features.FeaturesConfig
import com.galraro.galraro.FirebaseAnalyticsManager.FBALoginManager
import com.galraro.galraro.MyApplication
import com.galraro.galraro.databinding.ContentLoginBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.WaitDialog
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.ui.fireBaseToken.FireBaseTokenViewModel
import com.galraro.galraroK.ui.welcome.forgotpassword.ContactDetailsViewModel
import com.galraro.galraroK.ui.welcome.forgotpassword.VerificationMethod
import com.galraro.galraroK.validator.EmailValidator
import com.galraro.smoothterminal.utils.Status
import kotlinx.coroutines.launch

/**
 * The login tab of the get started sheet: email and password, or only a contact when passwordless
 * login is on. Signing in loads the Firebase token, the profile and the businesses; the sheet
 * hosting this tab takes the user on from the business answer.
 */
class LoginFragment : Fragment() {

    private lateinit var binding: ContentLoginBinding
    private lateinit var tvSkipForNow: TextView

    /**
     * Scoped to this fragment, so the button flag resets with the fragment; the login, business,
     * profile and token view models below are activity-scoped and shared with other fragments of
     * the same activity.
     */
    private val loginViewModel: LoginViewModel by viewModels()
    private val contactDetailsViewModel: ContactDetailsViewModel by viewModels()
    private val guestUserLoginViewModel: GuestUserLoginViewModel by viewModels()
    private val loginV2ViewModel: LoginV2ViewModel by activityViewModels()
    private val businessViewModel: BusinessViewModel by activityViewModels()
    private val profileDetailsViewModel: ProfileDetailsViewModel by activityViewModels()
    private val fireBaseTokenViewModel: FireBaseTokenViewModel by activityViewModels()

    /**
     * Created on first use, because requireContext fails before the fragment is attached;
     * onDestroyView dismisses it.
     */
    private val waitDialog: WaitDialog by lazy { WaitDialog(requireContext()) }

    /**
     * Filled from the arguments in onCreate; null means the email field starts empty.
     */
    private var userEmail: String? = null
    private var userEmailFromFragment = false
    private var showSkipForNow = false

    companion object {
        /**
         * Argument keys: newInstance writes them and onCreate reads them back, so both sides must
         * use the same keys.
         */
        private const val ARG_EMAIL = "email"
        private const val ARG_EMAIL_FROM_FRAGMENT = "user_email_from_fragment"
        private const val ARG_SHOW_SKIP_FOR_NOW = "show_skip_for_now"

        /**
         * @param email prefills the email field
         * @param userEmailFromFragment the email was already given on an earlier screen, so the
         * field is shown but can't be changed
         * @param showSkipForNow offers to go on as a guest without signing in
         */
        fun newInstance(email: String?, userEmailFromFragment: Boolean, showSkipForNow: Boolean): LoginFragment {
            val fragment = LoginFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_EMAIL, email)
                putBoolean(ARG_EMAIL_FROM_FRAGMENT, userEmailFromFragment)
                putBoolean(ARG_SHOW_SKIP_FOR_NOW, showSkipForNow)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment made without newInstance has no arguments, which leaves the email null and
        // both flags false.
        arguments?.let {
            userEmail = it.getString(ARG_EMAIL)
            userEmailFromFragment = it.getBoolean(ARG_EMAIL_FROM_FRAGMENT)
            showSkipForNow = it.getBoolean(ARG_SHOW_SKIP_FOR_NOW)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container layout holds the skip link and a frame that receives the form.
        val root = inflater.inflate(R.layout.login_fragment_container, container, false)
        // The checked-in binding has no inflate of its own; the mapper binds content_login.
        binding = DataBindingUtil.inflate(inflater, R.layout.content_login, root.findViewById<FrameLayout>(R.id.login_form_container), true)
        // Without this, the layout's expressions that refer to the view model have nothing to
        // read.
        binding.viewModel = loginViewModel
        // requireViewById throws if the container lacks the skip link rather than returning null.
        tvSkipForNow = ViewCompat.requireViewById(root, R.id.tv_skip_for_now)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the binding observe LiveData expressions against the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        viewInflation()
        viewModelObservers()
    }

    /**
     * Read from FeaturesConfig on every access rather than cached, so a change between calls takes
     * effect at once.
     */
    private val isPasswordLess: Boolean
        get() = FeaturesConfig.isPasswordLessLoginEnabled

    private fun viewInflation() {
        // Set in code so the password stays masked whatever the layout declares.
        binding.loginEtPassword.transformationMethod = PasswordTransformationMethod()
        if (isPasswordLess) {
            // Only the contact is asked for; the code sent to it replaces the password.
            binding.passwordInput.visibility = View.GONE
            binding.loginTxvForgotPassword.visibility = View.GONE
            binding.loginInputLayout.hint = getString(R.string.Entry_login_contactHint)
        }

        // Setting the text fires no watcher yet, because they are added below, so
        // updateLoginButtonState is called by hand for the prefilled value.
        userEmail?.let { binding.loginEtEmail.setText(it) }
        if (userEmailFromFragment) {
            // The text is still shown, but the field cannot take focus and so cannot be edited
            // from the keyboard.
            binding.loginEtEmail.isFocusable = false
        }
        updateLoginButtonState()

        // One watcher serves both fields: any edit clears both errors and rechecks the button.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.loginInputLayout.error = null
                binding.passwordInput.error = null
                updateLoginButtonState()
            }
        }
        binding.loginEtEmail.addTextChangedListener(watcher)
        binding.loginEtPassword.addTextChangedListener(watcher)

        binding.loginBtnContinue.setOnClickListener {
            Utilities.avoidDoubleClicks(binding.loginBtnContinue)
            onContinueClick()
        }
        binding.loginTxvForgotPassword.setOnClickListener {
            Utilities.avoidDoubleClicks(binding.loginTxvForgotPassword)
            onForgotPasswordClick()
        }

        // Hidden unless the caller asked for it; the click starts an anonymous session, and the
        // guest observers below carry on from there.
        tvSkipForNow.visibility = if (showSkipForNow) View.VISIBLE else View.GONE
        tvSkipForNow.setOnClickListener {
            Utilities.avoidDoubleClicks(tvSkipForNow)
            guestUserLoginViewModel.createAnonymousSession(requireActivity(), true)
        }
    }

    /**
     * The button is enabled while the email, and the password when one is asked for, hold text.
     */
    private fun updateLoginButtonState() {
        // Trimming means a field holding only spaces counts as empty, so "  " keeps the button
        // off.
        val hasEmail = binding.loginEtEmail.text.toString().trim().isNotEmpty()
        // In passwordless mode the hidden password field is ignored, and the email field alone
        // decides.
        val hasPassword = isPasswordLess || binding.loginEtPassword.text.toString().trim().isNotEmpty()
        loginViewModel.isLoginButtonEnabled().set(hasEmail && hasPassword)
    }

    private fun onContinueClick() {
        val contact = binding.loginEtEmail.text.toString().trim()
        // Passwordless mode also takes phone numbers, so the email check below is skipped for it.
        if (isPasswordLess) {
            passwordLessLogIn(contact)
            return
        }
        if (!isEmailAccepted(contact)) return
        // The password is trimmed as well, so leading or trailing spaces are not sent.
        val password = binding.loginEtPassword.text.toString().trim()
        if (password.isEmpty()) {
            binding.passwordInput.error = getString(R.string.Shared_requiredField_errorMessage)
            return
        }
        // The request runs only once the captcha step succeeds, or at once when captcha is off.
        withCaptcha { token, siteKey ->
            loginV2ViewModel.logIn(requireContext(), contact, password, LoginServiceManager.deviceToken, false, token, siteKey)
        }
    }

    /**
     * An email address gets the code by email; anything else is taken as a phone number.
     */
    private fun passwordLessLogIn(contact: String) {
        // The contact arrives trimmed, so input of whitespace only also ends here.
        if (contact.isEmpty()) {
            binding.loginInputLayout.error = getString(R.string.Shared_requiredField_errorMessage)
            return
        }
        val byEmail = EmailValidator.validateEmail(contact) == ValidationEnum.VALID
        // Contact and method are stored in the shared LoginServiceManager before the request,
        // because the code verification classes read them from there later.
        LoginServiceManager.setPasswordLessContactInfo(contact)
        LoginServiceManager.setPasswordLessLoginMethod(if (byEmail) VerificationMethod.EMAIL else VerificationMethod.SMS)
        withCaptcha { token, siteKey ->
            if (byEmail) {
                // Exactly one of the email and phone arguments is set; the other is null.
                loginV2ViewModel.passwordLessLogIn(requireContext(), contact, null, false, token, siteKey)
            } else {
                loginV2ViewModel.passwordLessLogIn(requireContext(), null, contact, false, token, siteKey)
            }
        }
    }

    /**
     * Sends a reset code to the typed email and opens the code entry for it.
     */
    private fun onForgotPasswordClick() {
        val email = binding.loginEtEmail.text.toString().trim()
        // Reset codes are sent only by email here, so the field must hold a valid address.
        if (!isEmailAccepted(email)) return
        withCaptcha { token, _ ->
            waitDialog.show()
            // Tied to the view's lifecycle, so the coroutine is cancelled if the view is destroyed
            // before the reply arrives.
            viewLifecycleOwner.lifecycleScope.launch {
                val response = contactDetailsViewModel.sendVerificationCode(email, VerificationMethod.EMAIL, token)
                waitDialog.dismiss()
                if (response.isSuccessful) {
                    // The same captcha token is handed to the code screen.
                    val verificationCodeFragment = VerificationCodeFragment(email, VerificationMethod.EMAIL, token)
                    // Shown through the activity's fragment manager rather than this fragment's
                    // child manager.
                    verificationCodeFragment.show(requireActivity().supportFragmentManager, "forgot_password")
                } else {
                    // Falls back to a generic message when the service sent none.
                    binding.loginInputLayout.error = response.errorResponse?.errorMessage
                        ?: getString(R.string.Entry_login_resetCodeFailed)
                }
            }
        }
    }

    private fun isEmailAccepted(email: String): Boolean {
        // Used by both login and forgot password; as a side effect it also sets or clears the
        // field's error.
        return when (EmailValidator.validateEmail(email)) {
            ValidationEnum.VALID -> {
                binding.loginInputLayout.error = null
                true
            }
            ValidationEnum.EMPTY_VAL -> {
                binding.loginInputLayout.error = getString(R.string.Shared_requiredField_errorMessage)
                false
            }
            else -> {
                binding.loginInputLayout.error = getString(R.string.Entry_email_invalidEmail_errorMessage)
                false
            }
        }
    }

    /**
     * Runs the action with a reCAPTCHA token and the site key when captcha is on, else with nulls.
     */
    private fun withCaptcha(action: (String?, String?) -> Unit) {
        val client = MyApplication.recaptchaTasksClient
        // A missing client is treated the same as captcha being off.
        if (!FeaturesConfig.isCaptchaEnabled || client == null) {
            action(null, null)
            return
        }
        // The listeners are tied to the activity, so they are removed if it stops before the task
        // ends; on failure the action never runs.
        client.executeTask(RecaptchaAction.LOGIN)
            .addOnSuccessListener(requireActivity()) { token -> action(token, "YOUR_RECAPTCHA_SITE_KEY") }
            .addOnFailureListener(requireActivity()) {
                showError(getString(R.string.Entry_login_captchaFailed))
            }
    }

    private fun viewModelObservers() {
        // Activity-scoped, so an event can come from a login started elsewhere in the same
        // activity; a null resource has a null status and falls to the dismiss branch.
        loginV2ViewModel.loginSuccessLiveEvent.observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                Status.LOADING -> waitDialog.show()
                Status.SUCCESS -> {
                    waitDialog.dismiss()
                    // Only a LoginV2Response counts as a login; other success data just closes the
                    // dialog.
                    if (resource.data is LoginV2Response) {
                        FBALoginManager.loginEvent()
                        FBALoginManager.entrySuccessEvent("email")
                        // The three loads start in parallel, and nothing here waits for them.
                        fireBaseTokenViewModel.getFireBaseTokenAsync()
                        profileDetailsViewModel.getProfileData()
                        businessViewModel.getBusinessData(requireActivity())
                    }
                }
                Status.ERROR -> {
                    waitDialog.dismiss()
                    val data = resource.data
                    // Prefers the service's own message over the resource message; showError
                    // ignores null or empty text.
                    showError(if (data is ErrorResponse) data.errorMessage else resource.message)
                }
                else -> waitDialog.dismiss()
            }
        }

        // A guest session skips the token and profile loads and goes straight to the businesses.
        guestUserLoginViewModel.getGuestLoginSuccessEvent().observe(viewLifecycleOwner) {
            FBALoginManager.guestLoginEvent()
            FBALoginManager.entrySuccessEvent("guest")
            businessViewModel.getBusinessData(requireActivity())
        }
        guestUserLoginViewModel.getGuestLoginFailEvent().observe(viewLifecycleOwner) { error ->
            showError(error?.error)
        }
    }

    /**
     * The alert is shown over the sheet's own window, since the sheet covers the activity.
     */
    private fun showError(message: String?) {
        // Null and empty messages are dropped, so callers can pass optional errors unchanged.
        if (message.isNullOrEmpty()) return
        // Falls back to the activity when the parent is not a dialog fragment or its dialog is
        // gone.
        val sheetDialog = (parentFragment as? DialogFragment)?.dialog
        if (sheetDialog != null) {
            Utilities.showAlerter(sheetDialog, message)
        } else {
            Utilities.showAlerter(requireActivity(), message)
        }
    }

    override fun onDestroyView() {
        // Closes a dialog left open by a request that is still running when the view goes.
        waitDialog.dismiss()
        super.onDestroyView()
    }
}
