/*
 * Runs a login screen: it binds the layout, keeps the login button's enabled flag in step with the
 * email and password fields, and on click sends a login request or a password reset. onCreate sets
 * up the widgets first and then the two view models, and the text watchers and observers rely on
 * those view models. An email check reports back through an observer that sets isValid, and the
 * forgot-password click reads that flag. Reset responses come back on a LiveData held by the
 * class, and each one is shown as a toast or a snackbar.
 */
package com.galraro.galraroK.ui.welcome.login

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.google.firebase.iid.FirebaseInstanceId
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.ForgotPassword.ForgotPasswordViewModel
import com.galraro.galraro.Activities.Base.IntroFlowBaseActivity
import com.galraro.galraro.Activities.Login.ForgetPasswordActivity
import com.galraro.galraro.Configuration.Login.LoginConfig
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.Pojo.CommonResponseModel
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.FontStyleManager
import com.galraro.galraro.databinding.ActivityLoginBinding
import com.galraro.galraro.APILayer.SmsVerification.ValidationEnum

/**
 * Handles the clicks for both the forgot-password link and the continue button in onClick, telling
 * them apart by view id.
 */
class LoginActivity : IntroFlowBaseActivity(), View.OnClickListener {
    /**
     * Set to true only by the email-validation observer when it gets VALID, and read by the
     * forgot-password click.
     */
    private var isValid = false
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var forgotPasswordViewModel: ForgotPasswordViewModel
    private lateinit var binding : ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this , R.layout.activity_login)
        viewInflation()
        setupViewModel()
        binding.viewModel = loginViewModel
        binding.apply {
            toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
        }

        // When NEW_LOGIN is false, the launching intent must carry an "email" extra, or the !!
        // throws. The setText call fires the email watcher, which reads loginViewModel, so it has
        // to run after setupViewModel.
        if (KeysConfig.NEW_LOGIN) {
            binding.etLoginEmail.isFocusable = true
        } else {
            binding.etLoginEmail.setText(intent.getStringExtra("email")!!)
            binding.etLoginEmail.isFocusable = false
        }
    }

    fun viewInflation(){
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // A drawable with no intrinsic size reports a width of -1, so an empty logo slot collapses
        // to GONE instead of keeping its space.
        binding.ivLoginScreenLogoImage.visibility =
            if (binding.ivLoginScreenLogoImage.drawable.intrinsicWidth <= 0) View.GONE else View.VISIBLE

        // Hides the message view when the layout gives it no text.
        binding.tvLoginMessage.visibility =
            if (binding.tvLoginMessage.text.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.appbar.bringToFront()

        if (KeysConfig.isBackIconFontAwesome)
            binding.toolbar.navigationIcon = FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_onBoarding_toolbar_color)

        // The transformation method masks the typed characters, and the end icon tinted below
        // toggles that mask.
        binding.etLoginPassword.transformationMethod = PasswordTransformationMethod()
        binding.etLoginPassword.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD

        FontStyleManager.applyFontFamilyToEditText(
            binding.etLoginPassword, R.font.app_body)

        binding.tilLoginPasswordInputLayout.setEndIconTintList(ColorStateList.valueOf(
            ContextCompat.getColor(
                this,
                R.color.password_eye_color
            )
        ))

        // Runs after every email edit. The button is enabled only when both fields are non-blank
        // after trimming, so "  " in either field keeps it disabled.
        binding.etLoginEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val email: String = binding.etLoginEmail.text.toString()
                if (!(email.trim().isNotEmpty() && binding.etLoginPassword.text.toString().trim().isNotEmpty())) {
                    loginViewModel.isLoginButtonEnabled().set(false)
                } else {
                    loginViewModel.isLoginButtonEnabled().set(true)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // Runs on every password edit and looks only at the password. Blank text shows the
        // required-field error and disables the button. Any other text clears the error and
        // enables the button.
        binding.etLoginPassword.addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val password: String = binding.etLoginPassword.text.toString()
                if (password.trim().isEmpty()) {
                    binding.tilLoginPasswordInputLayout.isErrorEnabled = true
                    binding.tilLoginPasswordInputLayout.error = getString(R.string.Shared_requiredField_errorMessage)
                    loginViewModel.isLoginButtonEnabled().set(false)
                } else {
                    binding.tilLoginPasswordInputLayout.error = null
                    binding.tilLoginPasswordInputLayout.isErrorEnabled = false
                    loginViewModel.isLoginButtonEnabled().set(true)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(arg0: Editable) {

            }
        })


        binding.tvLoginForgotPassword.setOnClickListener(this@LoginActivity)

        binding.btnLoginContinue.setOnClickListener(this@LoginActivity)
    }

    private fun setupViewModel() {
        loginViewModel = ViewModelProviders.of(this).get(
            LoginViewModel::class.java)
        forgotPasswordViewModel = ViewModelProviders.of(this).get(
            ForgotPasswordViewModel::class.java)

        // Turns each validation result into the email field's error text, and only VALID sets
        // isValid. Other values are ignored.
        forgotPasswordViewModel.getvalidateEmailEvent().observe(this, androidx.lifecycle.Observer {
            when(it) {

                ValidationEnum.VALID -> {
                    //Proceed further
                    binding.tilLoginEmailInputLayout.error = null
                    isValid = true
                }

                ValidationEnum.INVALID -> binding.tilLoginEmailInputLayout.error =  getString(R.string.Entry_emptyEmail_errorMessage)

                ValidationEnum.EMPTY_VAL -> binding.tilLoginEmailInputLayout.error =  getString(R.string.Shared_requiredField_errorMessage)

                else -> {}
            }
        })

        // This LiveData is reached through the class rather than this instance. Responses are
        // ignored unless reset password is available. The answer an earlier screen left is
        // cleared first (to null, which is ignored here), so it isn't shown again.
        ForgotPasswordViewModel.forgotPasswordLiveDataMerger.value = null
        ForgotPasswordViewModel.forgotPasswordLiveDataMerger.observe(this,androidx.lifecycle.Observer<CommonResponseModel?>{
            if (LoginConfig.isResetPasswordAvailable){
            if (it is CommonResponseModel) {
                // A 204 code means the reset request succeeded, so a toast tells the user to check
                // their email. Any other code shows the response's error in a snackbar on the root
                // view.
                if (it.code == 204) {
                    Utilities.showToast(
                        applicationContext,
                        getString(R.string.Entry_requestResetPassword_successCheckEmail)
                    )
                } else {
                    val view: View = findViewById(android.R.id.content)
                    Utilities.showSnackBar(view.rootView, it.error)
                }
            }
        }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.tvLoginForgotPassword.id -> { //Do forgot password stuff here
                // Blocks repeat taps before the reset flow starts.
                Utilities.avoidDoubleClicks(binding.tvLoginForgotPassword)
                if (LoginConfig.isResetPasswordAvailable) {
                    // The trimmed email is stored and then validated. isValid is read right after
                    // validateEmail(), so the reset request goes out only if the flag is already
                    // true at that moment.
                    forgotPasswordViewModel.emailObservable.value = binding.etLoginEmail.text.toString().trim()
                    forgotPasswordViewModel.validateEmail()
                    if (isValid) {
                        forgotPasswordViewModel.forgotPassword(
                            activityWeakReference,
                            binding.etLoginEmail.text.toString().trim(),
                            "example_brand"
                        )
                    }
                }else{
                    // When in-screen reset is off, ForgetPasswordActivity opens instead, and it
                    // gets the untrimmed email as its "email" extra.
                    Intent(this,ForgetPasswordActivity::class.java).let {
                        it.putExtra("email",binding.etLoginEmail.text.toString())
                        startActivity(it)
                    }
                }

            }

            binding.btnLoginContinue.id -> {
                // The button is disabled first. If the password turns out blank, it stays disabled
                // until the password watcher enables it again on the next edit.
                loginViewModel.isLoginButtonEnabled().set(false)
                Utilities.avoidDoubleClicks(binding.btnLoginContinue)
                val password: String = binding.etLoginPassword.text.toString()
                if (password.trim().isEmpty()) {
                    binding.tilLoginPasswordInputLayout.error = getString(R.string.Shared_requiredField_errorMessage)
                }else {
                    // Starts as an empty string, so a null Firebase token is sent as "" and never
                    // as null.
                    var fcmToken: String? = ""
                    if (FirebaseInstanceId.getInstance().token != null) {
                        fcmToken = FirebaseInstanceId.getInstance().token
                    }

                    // The email goes as typed, while the password is trimmed. The trailing true,
                    // null and null are passed to logIn unchanged.
                    loginV2ViewModel.logIn(
                        activityWeakReference,
                        binding.etLoginEmail.text.toString(),
                        binding.etLoginPassword.text.toString().trim(),
                        fcmToken,
                        true,
                        null,
                        null
                    )


                }
            }
        }
    }

}
