/*
 * Lets a signed-in user delete their account, either by re-entering a password or, when
 * passwordless login is on, by ticking a confirmation checkbox. onViewCreated first wires the
 * views and then subscribes to the view model's delete event. The delete button stays disabled
 * until the password has at least three characters or the checkbox is checked. A click sends a
 * DeleteAccountRequest through DeleteAccountViewModel, whose LOADING, SUCCESS and ERROR statuses
 * drive the wait dialog and the error banner. On success the user is logged out, local preferences
 * are cleared and the app restarts into a fresh task.
 */
package com.galraro.galraroK.ui.accounts

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.DeleteAccount.DeleteAccountRequest
import com.galraro.galraro.APILayer.DeleteAccount.DeleteAccountViewModel
import com.galraro.galraro.APILayer.LoginV2.LoginServiceManager
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsServiceManager
import com.galraro.galraro.Activities.Base.BaseFragment
import com.galraro.galraro.Configuration.Features.FeaturesConfig
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.FragmentDeleteAccountBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.FontStyleManager
import com.galraro.galraro.utils.WaitDialog
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.ui.welcome.getStarted.GetStartedFragmentAsActivity
import com.galraro.smoothterminal.utils.Status

/**
 * Registers itself as the click listener for the delete button, so every button press arrives in
 * onClick.
 */
class DeleteAccountFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: FragmentDeleteAccountBinding
    private lateinit var deleteAccountViewModel: DeleteAccountViewModel
    /**
     * Created in viewInflation and used by the view-model observer, so it must exist before any
     * status is delivered.
     */
    private lateinit var waitDialog: WaitDialog
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeleteAccountBinding.inflate(inflater, container, false)

        val view = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setUpViewModel: the observer touches waitDialog, and reading an
        // uninitialised lateinit property throws UninitializedPropertyAccessException.
        viewInflation()
        setUpViewModel()
    }

    private fun viewInflation() {
        binding.includeGenericErrorLayout.cvGenericError.visibility = View.GONE
        waitDialog = WaitDialog(context)
        binding.editPassword.transformationMethod = PasswordTransformationMethod()
        binding.editPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        FontStyleManager.applyFontFamilyToEditText(binding.editPassword, R.font.app_body)
        // Tints the password eye icon only while a context is attached; otherwise null is passed
        // and the default tint stays.
        binding.editPasswordLayout.setEndIconTintList(if (context != null) {
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.password_eye_color
                )
            )
        } else {
            null
        })
        // Starts disabled and is enabled only by the text watcher in password mode or by the
        // checkbox in passwordless mode.
        binding.btnDeleteAccount.isEnabled = false
        binding.includedToolbarLayout.activityTitle.setText(R.string.Account_profile_delete_account_title)
        binding.includedToolbarLayout.toolbar.setNavigationOnClickListener {
            onBackPress()
        }
        if (KeysConfig.isBackIconFontAwesome) {
            binding.includedToolbarLayout.toolbar.navigationIcon =
                FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color)
        }
        // These three settings make exactly one input visible: passwordless mode hides the heading
        // and password field and shows the checkbox, and password mode does the reverse.
        binding.deleteAccountHeading3.visibility =
            if (FeaturesConfig.isPasswordLessLoginEnabled) View.GONE else View.VISIBLE
        binding.editPasswordLayout.visibility =
            if (FeaturesConfig.isPasswordLessLoginEnabled) View.GONE else View.VISIBLE
        binding.checkboxDeleteAccount.visibility =
            if (FeaturesConfig.isPasswordLessLoginEnabled) View.VISIBLE else View.GONE

        binding.btnDeleteAccount.setOnClickListener(this)
        binding.editPassword.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                if (s != null && s.toString() != null) {
                    // Length of three or more enables the button, so typing "abc" enables it and
                    // deleting back to "ab" disables it. The count is untrimmed, so three spaces
                    // also enable it.
                    if (s.toString().length == 3 || s.toString().length > 3) {
                        binding.btnDeleteAccount.isEnabled = true
                    } else {
                        binding.btnDeleteAccount.isEnabled = false
                    }
                }


            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // The button follows the checkbox directly, so unchecking disables it again.
        binding.checkboxDeleteAccount.setOnCheckedChangeListener { compoundButton, isChecked ->
            binding.btnDeleteAccount.isEnabled = isChecked
        }
        //generic error layout
        FontManager.setFontAwesomeOnImageView(
            binding.includeGenericErrorLayout.ivGenericError,
            R.string.order_setting_pos_offline_alert_icon,
            R.color.generic_error_layout_icon_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
        binding.includeGenericErrorLayout.cvGenericError.visibility = View.GONE
        // Zero elevation and zero radius make the banner card sit flat and square against the
        // page.
        binding.includeGenericErrorLayout.cvGenericError.cardElevation = 0.0F


        binding.includeGenericErrorLayout.cvGenericError.radius = 0.0F
    }

    private fun onBackPress() {
        Utilities.hideKeyboard(binding.includedToolbarLayout.toolbar)
        // Pops every entry down to and including the one named "DeleteAccountFragment"; if no
        // entry has that name, nothing is popped.
        requireActivity().supportFragmentManager.popBackStack(
            "DeleteAccountFragment",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )


    }

    private fun setUpViewModel() {
        deleteAccountViewModel =
            ViewModelProviders.of(this).get(DeleteAccountViewModel::class.java)
        // Each status update changes the UI: LOADING shows the wait dialog, and SUCCESS or ERROR
        // dismiss it before acting.
        deleteAccountViewModel.deleteAccountLiveEvent.observe(
            this@DeleteAccountFragment
        ) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    waitDialog.dismiss()
                    Toast.makeText(
                        requireActivity(),
                        requireActivity().getString(R.string.Account_delete_success_message),
                        Toast.LENGTH_LONG
                    ).show()
                    // Ends the signed-in session and leaves this screen for good; no other UI
                    // update follows.
                    clearCache()
                }
                Status.ERROR -> {
                    waitDialog.dismiss()
                    // Only ErrorResponse payloads produce a banner; any other error payload just
                    // closes the dialog with no message.
                    if (response.data is ErrorResponse) {
                        val errorResponse = response.data
                        // When errors.detailsObject is present the text comes from errors.message,
                        // otherwise from the top-level errorMessage.
                        if ((errorResponse as ErrorResponse).errors.detailsObject != null
                        ) {
                            showHidePageBannerError(errorResponse.errors.message)
                        } else {
                            showHidePageBannerError(errorResponse.errorMessage)
                        }
                    }
                }
                Status.LOADING -> {
                    waitDialog.show()
                }
                else -> {}
            }
        }
    }

    /**
     * Logs out and clears preferences before the restart, so the new task starts without the
     * deleted account's data.
     */
    private fun clearCache() {
        LoginServiceManager.doLogOut(true);
        Utilities.clearLocalPreferencesExceptLastOrderAndParentBusiness(requireContext(), false);
        val myIntent = Intent(requireContext(), GetStartedFragmentAsActivity::class.java)
        // NEW_TASK with CLEAR_TASK makes the get-started screen the root of a new task, and
        // finishAffinity closes the remaining activities so Back cannot return to signed-in
        // screens.
        myIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(myIntent)
        requireActivity().finishAffinity()
    }

    /**
     * An empty message hides the banner and clears its text; onClick uses this to reset the banner
     * before each attempt.
     */
    fun showHidePageBannerError(errorMessage: String) {
        if (errorMessage.isEmpty()) {
            binding.includeGenericErrorLayout.cvGenericError.visibility = View.GONE
            binding.includeGenericErrorLayout.tvGenericErrorText.text = ""
        } else {
            binding.includeGenericErrorLayout.cvGenericError.visibility = View.VISIBLE
            binding.includeGenericErrorLayout.tvGenericErrorText.text = errorMessage

        }
    }

    private fun onContinueClick() {
        // Trims before checking, so a password of only spaces, which the watcher still counts
        // toward three characters, gets the required-field error.
        if (binding.editPassword.text.toString().trim().isEmpty()) {
            binding.editPasswordLayout.error =
                getString(R.string.Shared_requiredField_errorMessage)
        } else {
            val userProfileDetails =
                ProfileDetailsServiceManager.getUserProfileDetails()
            // Without stored profile details nothing is sent and no feedback is shown.
            if (userProfileDetails != null) {
                val password = binding.editPassword.text.toString().trim()
                // The trimmed password is what the request carries.
                val confirmPasswordRequest = DeleteAccountRequest(password)
                deleteAccountViewModel.deleteAccountAsync(confirmPasswordRequest)
            }
        }
    }

    override fun onClick(v: View?) {
        val viewId: Int? = v?.id
        // Only the delete button is handled; clicks from any other view are ignored.
        if (viewId == binding.btnDeleteAccount.id) {
            if (FeaturesConfig.isPasswordLessLoginEnabled) {
                showHidePageBannerError("")
                // Passwordless deletion sends a null password and skips the empty-field check.
                val confirmPasswordRequest = DeleteAccountRequest(null)
                deleteAccountViewModel.deleteAccountAsync(confirmPasswordRequest)
            } else {
                showHidePageBannerError("")
                onContinueClick()
            }

        }
    }


}
