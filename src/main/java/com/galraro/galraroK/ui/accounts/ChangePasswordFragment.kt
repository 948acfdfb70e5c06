/*
 * Runs a password-change form with three password fields, live complexity checks on the new
 * password and a submit button. Text watchers copy each trimmed field into the view model's
 * observables and ask it to validate. The view model answers through per-field validation events
 * that set or clear each field's error. A second set of watchers on the new and confirm fields
 * redraws complexity, shows a mismatch error and enables the button only for a complex, matching
 * pair. Clicking the button re-checks the fields locally and sends a JSON body through the view
 * model. Its result event then drives the wait dialog, a success alert with a delayed back-stack
 * pop, or an error banner.
 */
package com.galraro.galraroK.ui.accounts

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.textfield.TextInputLayout
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.ChangePassword.ChangePasswordViewModel
import com.galraro.galraro.APILayer.SmsVerification.ValidationEnum
import com.galraro.galraro.Activities.Base.BaseFragment
import com.galraro.galraro.Configuration.Features.FeaturesConfig
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.Pojo.password.ChangePassword
import com.galraro.galraro.databinding.ActivityChangePasswordBinding
import com.galraro.galraro.extras.SmoothDelayUtils
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.FontStyleManager
import com.galraro.galraro.utils.WaitDialog
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.validator.PasswordValidator
import com.galraro.smoothterminal.utils.Status

/**
 * Hosts the form and acts as its own click listener; in this code only the change-password button
 * is given this listener, so it is the only view that reaches onClick.
 */
class ChangePasswordFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: ActivityChangePasswordBinding
    /**
     * Latest field values: the watchers store trimmed text here, while onClick overwrites them
     * with the raw text just before building the request.
     */
    private lateinit var oldPassword: String
    private lateinit var newPassword: String
    private lateinit var confirmPassword: String
    /**
     * Assigned in setUpViewModel, which onViewCreated calls right after viewInflation; the
     * watchers registered in viewInflation dereference it, so no text change may reach them before
     * that assignment.
     */
    private lateinit var changePasswordViewModel: ChangePasswordViewModel
    /**
     * Shown on LOADING and dismissed on SUCCESS or ERROR of the change-password event.
     */
    private lateinit var waitDialog: WaitDialog


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // itself.
        binding = ActivityChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(itemView, savedInstanceState)
        viewInflation(itemView)
        setUpViewModel()
    }

    /**
     * Each pair joins a rule's check icon with its text, ordered One to Four, and is handed to
     * PasswordValidator.updateComplexityUI. Because the list is lazy, it is built on first use,
     * which must come after binding has been inflated.
     */
    private val uiPairList: List<Pair<ImageView, TextView>> by lazy {
        listOf(
            Pair(
                binding.includedNewPasswordLayout.ivComplexityOneCheck,
                binding.includedNewPasswordLayout.tvComplexityOne
            ),
            Pair(
                binding.includedNewPasswordLayout.ivComplexityTwoCheck,
                binding.includedNewPasswordLayout.tvComplexityTwo
            ),
            Pair(
                binding.includedNewPasswordLayout.ivComplexityThreeCheck,
                binding.includedNewPasswordLayout.tvComplexityThree
            ),
            Pair(
                binding.includedNewPasswordLayout.ivComplexityFourCheck,
                binding.includedNewPasswordLayout.tvComplexityFour
            )
        )
    }
    private fun viewInflation(view: View) {
        binding.newPasswordGenericErrorLayout.cvGenericError.visibility = View.GONE
        binding.btnChangePassword.isEnabled = false
        // Draws the rule list for an empty password with the error display off, so the rules show
        // the state an empty password yields before anything is typed.
        PasswordValidator.updateComplexityUI(
            requireContext(),
            PasswordValidator.calculatePasswordComplexity(""),
            uiPairList,
            binding.newPasswordInput,
            false
        )
        waitDialog = WaitDialog(context)
        binding.toolbarIncluded.activityTitle.setText(R.string.changePassword_title)
        binding.btnChangePassword.setOnClickListener(this)
        binding.oldPasswordInput.setEndIconTintList(
            ColorStateList.valueOf(requireActivity().resources.getColor(R.color.change_password_eye_color)))
        binding.newPasswordInput.setEndIconTintList(
            ColorStateList.valueOf(requireActivity().resources.getColor(R.color.change_password_eye_color)))
        binding.confirmPasswordInput.setEndIconTintList(
            ColorStateList.valueOf(requireActivity().resources.getColor(R.color.change_password_eye_color)))
        binding.oldPasswordInput.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        binding.newPasswordInput.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        binding.confirmPasswordInput.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        // The first rule's text is a format string that receives the configured minimum length.
        binding.includedNewPasswordLayout.tvComplexityOne.text = String.format(
            resources.getString(R.string.Entry_create_new_password_complexity_1),
            FeaturesConfig.passwordComplexityMinLength
        )

        FontStyleManager.applyFontFamilyToEditText(binding.etOldPassword, R.font.app_body)
        FontStyleManager.applyFontFamilyToEditText(binding.etNewPassword, R.font.app_body)
        FontStyleManager.applyFontFamilyToEditText(binding.tietConfirmPassword, R.font.app_body)
        if (KeysConfig.isBackIconFontAwesome) {
            binding.toolbarIncluded.toolbar.navigationIcon =
                FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color)
        }
        if (KeysConfig.isCloseIconFontAwesome) {
            FontManager.setFontAwesomeOnImageView(
                binding.btnClose,
                R.string.font_awesome_close,
                R.color.font_awesome_close_dialog_color,
                KeysConfig.fontAwesomeFontSize.toInt()
            )
        } else {
            binding.btnClose.setImageResource(R.drawable.close)
            val paddingDp = 8
            val density = resources.displayMetrics.density
            // Converts 8 dp to pixels, rounding to nearest: at density 1.5 this gives 8 * 1.5 +
            // 0.5 = 12.5, which is truncated to 12 px.
            val paddingPixel = (paddingDp * density + 0.5f).toInt()
            binding.btnClose.setPadding(paddingPixel, paddingPixel, paddingPixel, paddingPixel)
        }
        view.setOnTouchListener { _, _ -> true } //consumes touches so they don't reach views underneath
        binding.toolbarIncluded.toolbar.setNavigationOnClickListener {
            Utilities.hideKeyboard(binding.toolbarIncluded.toolbar)
            onBackPressed()
        }
        binding.etNewPassword.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus: Boolean ->
                if (hasFocus) {
                    binding.newPasswordInput.isErrorEnabled = false
                }
            }
        // First of two watchers on the new password. Watchers run in the order they were added, so
        // the view model receives the trimmed value before the second watcher redraws complexity
        // and the button. validateNewPassword answers through validateNewPasswordEvent, which is
        // observed in setUpViewModel.
        binding.etNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                newPassword =
                    binding.etNewPassword.text.toString().trim { it <= ' ' } //removing empty spaces
                changePasswordViewModel.newPasswordObservable.value = newPassword
                changePasswordViewModel.validateNewPassword()
            }

            override fun afterTextChanged(arg0: Editable) {}
        })
        // The old and confirm fields report in afterTextChanged rather than onTextChanged, but
        // follow the same pattern. Each stores the trimmed text, pushes it to the matching
        // observable, then asks for validation so that field's event observer can set or clear its
        // error.
        binding.etOldPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                oldPassword =
                    binding.etOldPassword.text.toString().trim { it <= ' ' } //removing empty spaces
                changePasswordViewModel.oldPasswordObservable.value = oldPassword
                changePasswordViewModel.validateOldPassword()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        binding.tietConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                confirmPassword =
                    binding.tietConfirmPassword.text.toString().trim { it <= ' ' } //removing empty spaces
                changePasswordViewModel.confirmPasswordObservable.value = confirmPassword
                changePasswordViewModel.validateConfirmPassword()

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // Redraws the complexity rules on every focus change. The last argument turns on the error
        // display only when the field loses focus while holding non-blank text, so an empty field
        // or a still-focused one shows no complexity error.
        binding.etNewPassword.setOnFocusChangeListener { _, hasFocus ->
            val password = binding.etNewPassword.text?.toString().orEmpty()
            val complexity = PasswordValidator.calculatePasswordComplexity(password)
            PasswordValidator.updateComplexityUI(
                requireContext(),
                complexity,
                uiPairList,
                binding.newPasswordInput,
                !hasFocus && (password.isNotBlank())
            )
        }
        // Compares the raw, untrimmed new text with the confirm text and refreshes the complexity
        // rules on each keystroke.
        binding.etNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.toString()?.let {
                    validatePasswords(
                        it,
                        binding.tietConfirmPassword.text.toString(),
                        validateComplexity = true
                    )
                    binding.etNewPassword.requestFocus()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Passes the confirm text as the password argument, so complexity is measured on the
        // confirm text. The button also requires both texts to be equal, so this gives the same
        // enable result as measuring the new password. The complexity rules are not redrawn from
        // here.
        binding.tietConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.toString()?.let {
                    validatePasswords(
                        it,
                        binding.etNewPassword.text.toString(),
                        validateComplexity = false
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        FontManager.setFontAwesomeOnImageView(
            binding.newPasswordGenericErrorLayout.ivGenericError,
            R.string.order_setting_pos_offline_alert_icon,
            R.color.generic_error_layout_icon_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
    }

    /**
     * An empty message hides the banner and clears its text; any other message shows it. onClick
     * calls this with an empty string so a previous server error disappears on each new attempt.
     */
    fun showHidePageBannerError(errorMessage: String) {
        if (errorMessage.isEmpty()) {
            binding.newPasswordGenericErrorLayout.cvGenericError.visibility = View.GONE
            binding.newPasswordGenericErrorLayout.tvGenericErrorText.setText("")
        } else {
            binding.newPasswordGenericErrorLayout.cvGenericError.visibility = View.VISIBLE
            binding.newPasswordGenericErrorLayout.tvGenericErrorText.setText(errorMessage)
        }
    }

    private fun setUpViewModel() {
        changePasswordViewModel =
            ViewModelProviders.of(this).get(ChangePasswordViewModel::class.java)
        // Drives the request lifecycle: LOADING shows the wait dialog, while SUCCESS and ERROR
        // dismiss it before doing anything else.
        changePasswordViewModel.changePasswordLiveEvent.observe(this) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    waitDialog.dismiss()
                    Utilities.showSuccessAlerter(
                        activity,
                        getString(R.string.Account_profile_updatedPassword_message)
                    )
                    // The isAdded check skips the pop when the fragment has already left its
                    // activity before the delayed callback runs. onBackPressed calls
                    // requireActivity, which throws when the fragment is detached.
                    SmoothDelayUtils.delay(1) { kotlin.run { if (isAdded) onBackPressed() } }
                }
                Status.ERROR -> {
                    waitDialog.dismiss()
                    // Only an ErrorResponse payload produces a banner; any other data just leaves
                    // the dialog dismissed and the page unchanged.
                    when (response.data) {
                        is ErrorResponse -> {
                            (response.data as ErrorResponse).let {
                                if (it.errors.getDetailsObject() != null) {
                                    val detailsObject = it.errors.getDetailsObject()
                                    // A detail is appended only when both it and the top-level
                                    // message are non-empty, and the password-change detail takes
                                    // precedence over the new-password detail. For example,
                                    // message A with pwdChangeError B shows A, then a space, a
                                    // line break and B. With an empty message the else branch
                                    // passes that empty message on, which hides the banner.
                                    if (detailsObject?.pwdChangeError != null && detailsObject.pwdChangeError != "" && it.errorMessage != null && it.errorMessage != "")
                                        showHidePageBannerError(it.errorMessage + " \n" + detailsObject.pwdChangeError)
                                    else if (detailsObject?.newPasswordError != null && detailsObject.newPasswordError != "" && it.errorMessage != null && it.errorMessage != "")
                                        showHidePageBannerError(it.errorMessage + " \n" + detailsObject.newPasswordError)
                                    else showHidePageBannerError(it.errorMessage)
                                } else {
                                    showHidePageBannerError(it.errorMessage)
                                }
                            }
                        }
                    }
                }
                Status.LOADING -> waitDialog.show()
            }
        }
        // Each field observer maps the view model's verdict onto its input. VALID clears the error
        // and disables the error slot, EMPTY_VAL shows the required-field message, and any other
        // value leaves the current error untouched.
        changePasswordViewModel.validateOldPasswordEvent.observe(this) { validation ->
            if (validation === ValidationEnum.VALID) {
                binding.oldPasswordInput.error = null
                binding.oldPasswordInput.isErrorEnabled = false
            } else if (validation === ValidationEnum.EMPTY_VAL) {
                binding.oldPasswordInput.error = getString(R.string.Shared_requiredField_errorMessage)
            }
        }
        changePasswordViewModel.validateNewPasswordEvent.observe(this) { validation ->
            if (validation === ValidationEnum.VALID) {
                binding.newPasswordInput.error = null
                binding.newPasswordInput.isErrorEnabled = false
            } else if (validation === ValidationEnum.EMPTY_VAL) {
                binding.newPasswordInput.error = getString(R.string.Shared_requiredField_errorMessage)
            }
        }
        changePasswordViewModel.validateConfirmPasswordEvent.observe(this) { validation ->
            if (validation === ValidationEnum.VALID) {
                binding.confirmPasswordInput.error = null
                binding.confirmPasswordInput.isErrorEnabled = false
            } else if (validation === ValidationEnum.EMPTY_VAL) {
                binding.confirmPasswordInput.error = getString(R.string.Shared_requiredField_errorMessage)
            }
        }
    }

    fun onBackPressed() {
        Utilities.hideKeyboard(binding.toolbarIncluded.toolbar)
        // Pops the back-stack entry named ChangePasswordFragment together with every entry above
        // it, so this fragment must have been added under that exact name.
        requireActivity().supportFragmentManager.popBackStack(
            "ChangePasswordFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_change_password -> {
                showHidePageBannerError("")
                // Every check below runs without returning early, so all empty fields are marked
                // in one click; valid only records whether any check failed.
                var valid = true
                ChangePasswordViewModel.isEditing = true
                // Raw text, not trimmed as in the watchers, so surrounding spaces count in these
                // checks and are sent as typed.
                oldPassword = binding.etOldPassword.text.toString()
                newPassword = binding.etNewPassword.text.toString()
                confirmPassword = binding.tietConfirmPassword.text.toString()

                if (oldPassword.contentEquals("")) {
                    binding.oldPasswordInput.error =
                        getString(R.string.Shared_requiredField_errorMessage)
                    valid = false
                }
                if (newPassword.contentEquals("")) {
                    binding.newPasswordInput.error =
                        getString(R.string.Shared_requiredField_errorMessage)
                    valid = false
                }
                if (confirmPassword.contentEquals("")) {
                    binding.confirmPasswordInput.error =
                        getString(R.string.Shared_requiredField_errorMessage)
                    valid = false
                }
                // Runs after the empty checks and overwrites the confirm field's message. With new
                // text abc and an empty confirm field, the confirm field shows the mismatch
                // message rather than the required one.
                if (!newPassword.contentEquals(confirmPassword)) {
                    binding.confirmPasswordInput.error =
                        getString(R.string.Account_profile_passwordValidation_message)
                    valid = false

                }
                if (valid) {
                    // The equality check above guarantees confirmPassword equals newPassword here,
                    // so passing newPassword in both later positions sends the confirmed value.
                    val changePassword = ChangePassword(oldPassword, newPassword, newPassword)
                    val changePasswordJson = changePassword.toJson(
                        ChangePassword(
                            oldPassword,
                            newPassword,
                            newPassword
                        )
                    )
                    // The outcome arrives through changePasswordLiveEvent, observed in
                    // setUpViewModel.
                    changePasswordViewModel.changePasswordAsync(changePasswordJson)
                }
            }
        }
    }

    /**
     * Shared by the new and confirm watchers. It works on raw text, so its verdict can differ from
     * the trimmed values the view model validates.
     */
    private fun validatePasswords(password: String, confirm: String, validateComplexity: Boolean) {
        val complexity = PasswordValidator.calculatePasswordComplexity(password)
        if (validateComplexity) {
            PasswordValidator.updateComplexityUI(
                requireContext(),
                complexity,
                uiPairList,
                binding.newPasswordInput,
                false
            )
        }

        // A mismatch error appears only once both sides hold non-blank text. With new text abc and
        // an empty confirm field, the error stays off, but the button stays disabled because the
        // texts differ.
        if (password.isNotBlank() && confirm.isNotBlank() && password != confirm) {
            binding.confirmPasswordInput.isErrorEnabled = true
            binding.confirmPasswordInput.error = getString(R.string.forgot_password_passwords_must_match)
        } else {
            binding.confirmPasswordInput.isErrorEnabled = false
        }
        // The button needs both the validator's isComplex flag and exact equality, so it is
        // disabled again as soon as either text changes and breaks the match.
        binding.btnChangePassword.isEnabled = complexity.isComplex && password == confirm
    }

}
