/*
 * Shows a bottom sheet where the user types and confirms a new password during a reset, then sends
 * it with a reset token. newInstance puts the token string in the fragment arguments, and
 * passwordResetToken reads it back lazily when a save runs. Text watchers on both fields call
 * validatePasswords, which recomputes complexity through PasswordValidator, shows or clears the
 * mismatch error, and enables Save only for a complex password that both fields repeat exactly.
 * onSave checks the same condition, calls the view model on the IO dispatcher behind a wait
 * dialog, then either dismisses the sheet or shows the server's error in the banner. uiPairList
 * reads binding, so it must be read only after onCreateView has assigned it.
 */
package com.galraro.galraroK.ui.welcome.forgotpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.Configuration.Features.FeaturesConfig
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.FragmentCreateNewPasswordBinding
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.WaitDialog
import com.galraro.galraroK.model.verification.PasswordResetToken
import com.galraro.galraroK.validator.PasswordValidator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class CreateNewPasswordFragment : Hilt_CreateNewPasswordFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: FragmentCreateNewPasswordBinding
    private val viewModel: CreateNewPasswordViewModel by viewModels()
    // Read from the arguments, so a sheet the system recreates still saves with the token.
    private val passwordResetToken by lazy {
        // requireArguments() and the "!!" mean the fragment must carry a "token" string argument,
        // as newInstance sets, or the first save throws.
        PasswordResetToken(PasswordResetToken.TokenData(requireArguments().getString("token")!!))
    }

    companion object {
        /**
         * Stores only the token string under "token", the same key passwordResetToken reads, so
         * the token can be rebuilt from arguments alone.
         */
        fun newInstance(passwordResetToken: PasswordResetToken): CreateNewPasswordFragment {
            val fragment = CreateNewPasswordFragment()
            val bundle = Bundle()
            bundle.putString("token", passwordResetToken.tokenData.token)
            fragment.arguments = bundle
            return fragment
        }
    }

    // This is needed for updateComplexityUI.
    private val uiPairList by lazy {
        // Built on first use, which happens in viewInflation after binding exists; each pair joins
        // a rule's check icon with that rule's text view.
        listOf(
            Pair(binding.includedNewPasswordLayout.ivComplexityOneCheck, binding.includedNewPasswordLayout.tvComplexityOne),
            Pair(binding.includedNewPasswordLayout.ivComplexityTwoCheck, binding.includedNewPasswordLayout.tvComplexityTwo),
            Pair(binding.includedNewPasswordLayout.ivComplexityThreeCheck, binding.includedNewPasswordLayout.tvComplexityThree),
            Pair(binding.includedNewPasswordLayout.ivComplexityFourCheck, binding.includedNewPasswordLayout.tvComplexityFour)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateNewPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Update the UI.
        viewInflation()
    }

    /**
     * An empty message hides the banner and clears its text, and any other text shows it; onSave
     * passes "" to clear an old error before each attempt.
     */
    fun showHidePageBannerError(errorMessage: String) {
        if (errorMessage.isEmpty()) {
            binding.newPasswordGenericErrorLayout.cvGenericError.visibility = View.GONE
            binding.newPasswordGenericErrorLayout.tvGenericErrorText.text = ""
        } else {
            binding.newPasswordGenericErrorLayout.cvGenericError.visibility = View.VISIBLE
            binding.newPasswordGenericErrorLayout.tvGenericErrorText.text = errorMessage
        }
    }

    private fun viewInflation() {
        // The banner starts hidden and appears only after a failed save.
        binding.newPasswordGenericErrorLayout.cvGenericError.visibility = View.GONE

        // Reset the complexity indicators for an empty password.
        PasswordValidator.updateComplexityUI(
            requireContext(),
            PasswordValidator.calculatePasswordComplexity(""),
            uiPairList,
            binding.tilPassword,
            false)

        // Set the icon of the generic error banner.
        FontManager.setFontAwesomeOnImageView(
            binding.newPasswordGenericErrorLayout.ivGenericError,
            R.string.order_setting_pos_offline_alert_icon,
            R.color.generic_error_layout_icon_color,
            KeysConfig.fontAwesomeFontSize.toInt())

        // Set the password complexity text.
        binding.includedNewPasswordLayout.tvComplexityOne.text =
            String.format(resources.getString(R.string.Entry_create_new_password_complexity_1), FeaturesConfig.passwordComplexityMinLength)

        viewModel
        binding.ivClose.setOnClickListener {
            navigateToLogin()
        }

        // When the new password edit text changes, validate the entered passwords.
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            // Each change in the new password field revalidates using this text and the confirm
            // field's current text, and refreshes the complexity indicators.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                text?.let {
                    validatePasswords(
                        newPassword = it.toString(),
                        confirmPassword = binding.etConfirmPassword.text.toString(),
                        shouldUpdateComplexityBar = true)

                    // TODO: Move the keyboard focus to the confirm password text field when the entered password is complex.
                    binding.etPassword.requestFocus()
                }
            }
            override fun afterTextChanged(text: Editable?) {}
        })

        // The final flag is true only when focus leaves the field while it holds non-blank text;
        // for example, typing "abc" and tapping elsewhere passes true, while refocusing or an
        // empty field passes false.
        binding.etPassword.setOnFocusChangeListener { _, hasFocus ->
            val currentValue = binding.etPassword.text?.toString() ?: ""
            PasswordValidator.updateComplexityUI(
                requireContext(),
                PasswordValidator.calculatePasswordComplexity(currentValue),
                uiPairList,
                binding.tilPassword,
                !hasFocus && !currentValue.isBlank()
            )
        }

        // When the confirm password edit text changes, validate the entered passwords.
        binding.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            // The confirm text goes in as newPassword here, and the indicators are not refreshed.
            // Save also needs both texts to be equal, so the button ends up in the same state
            // either way.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                text?.let {
                    validatePasswords(
                        newPassword = it.toString(),
                        confirmPassword = binding.etPassword.text.toString(),
                        shouldUpdateComplexityBar = false)
                }
            }
            override fun afterTextChanged(text: Editable?) {}
        })

        binding.btnSave.apply {
            setOnClickListener {
                onSave()
            }
        }
    }

    private fun onSave() {
        val newPassword = binding.etPassword.text.toString()
        val confirmPassword = binding.etConfirmPassword.text.toString()
        showHidePageBannerError("")
        // Repeats the Save button's rule, so a save with a weak or mismatched password does
        // nothing and only clears the banner.
        if (PasswordValidator.calculatePasswordComplexity(newPassword).isComplex && newPassword == confirmPassword) {

            // Start the wait spinner.
            val waitDialog = WaitDialog(context)
            waitDialog.show()

            // The request runs off the main thread. The inner Main launch is a child of this
            // coroutine, so both end if the lifecycle scope is cancelled.
            lifecycleScope.launch(Dispatchers.IO) {
                val response = viewModel.updatePassword(passwordResetToken, newPassword)
                // TODO: Handle response properly.

                // Dismiss the wait spinner and show the result on the main thread.
                launch(Dispatchers.Main) {
                    waitDialog.dismiss()
                    if (response!!.isSuccessful) {
                        navigateToLogin()
                    } else {
                        // A failed response with no errorResponse just closes the spinner and
                        // shows nothing.
                        response.errorResponse?.let {

                            // Show message and errors.details.
                            if (it.errors.detailsObject != null) {
                                if (!it.errors.detailsObject?.equals("")!!) {
                                    // Example: errorMessage "Invalid" and passwordError "Too
                                    // short" produce the banner "Invalid\nToo short". If either
                                    // one is empty, the else branch shows passwordError whenever
                                    // it is non-null; an empty passwordError therefore hides the
                                    // banner.
                                    if (it.errors.detailsObject?.passwordError?.isNotEmpty() == true && it.errorMessage?.isNotEmpty() == true) {
                                        val errorString = "${it.errorMessage}\n${it.errors.detailsObject?.passwordError}"
                                        showHidePageBannerError(errorString)
                                    } else {
                                        showHidePageBannerError(
                                            it.errors.detailsObject?.passwordError ?: it.errorMessage)
                                    }
                                } else {
                                    showHidePageBannerError(it.errorMessage)
                                }
                            } else { // Show message.
                                showHidePageBannerError(it.errorMessage)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Both the close icon and a successful save end here; dismiss() closes the sheet.
     */
    fun navigateToLogin() {
        dismiss()
    }

    private fun validatePasswords(
        newPassword: String,
        confirmPassword: String,
        shouldUpdateComplexityBar: Boolean
    ) {

        // If the passwords don't match, alert the user that the passwords don't match.
        val passwordComplexity = PasswordValidator.calculatePasswordComplexity(newPassword)

        // Only the new-password watcher asks for the indicator refresh, because only that field's
        // text is the password being measured.
        if (shouldUpdateComplexityBar) {
            // Update the complexity indicators.
            PasswordValidator.updateComplexityUI(requireContext(), passwordComplexity, uiPairList, binding.tilPassword, false)
        }

        // A blank field clears the mismatch error, so no mismatch is shown before both fields have
        // text. For example, "abc1" against "abc" shows the error, but "abc1" against "" does not.
        if (newPassword.isBlank() || confirmPassword.isBlank()) {
            binding.tilConfirmPassword.isErrorEnabled = false
        } else if (newPassword != confirmPassword) {
            binding.tilConfirmPassword.isErrorEnabled = true
            binding.tilConfirmPassword.error = getString(R.string.forgot_password_passwords_must_match)
        } else {
            binding.tilConfirmPassword.isErrorEnabled = false
        }
        // The button state is recomputed on every change in either field, apart from whether the
        // error is shown.
        binding.btnSave.isEnabled = passwordComplexity.isComplex && newPassword == confirmPassword
    }
}
