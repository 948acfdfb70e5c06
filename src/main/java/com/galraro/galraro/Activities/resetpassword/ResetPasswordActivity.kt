/*
 * Screen where a user sets a new password from a reset link. The link's token and the typed
 * password become a ResetPasswordRequest handed to ResetPasswordViewModel. As the new password is
 * typed, its trimmed text feeds the view model's password observable, and the view model's static
 * success and failure LiveData drive alerts. Leaving by the toolbar or by back calls
 * LoginServiceManager.doLogOut, clears local preferences and restarts at a start screen in a fresh
 * task. onCreate wires the observers and views and reads the token before any click can reach
 * btnResetPasswordClick.
 */
package com.galraro.galraro.Activities.resetpassword

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.APIError
import com.galraro.galraro.APILayer.LoginV2.LoginServiceManager
import com.galraro.galraro.APILayer.LoginV2.ResetPasswordViewModel
import com.galraro.galraro.APILayer.resetpassword.ResetPasswordRequest
import com.galraro.galraro.APILayer.resetpassword.ResetPasswordResponse
import com.galraro.galraro.Activities.Welcome.GetStartedActivity
import com.galraro.galraro.Activities.Welcome.GetStartedNewActivity
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.FontStyleManager
import com.galraro.galraro.databinding.ActivityResetPasswordBinding

class ResetPasswordActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ActivityResetPasswordBinding
    private lateinit var resetPasswordViewModel: ResetPasswordViewModel
    /**
     * Reset token from the opening link. loadDataFromURI always assigns it, using an empty string
     * when it is absent, so the lateinit read on submit cannot fail once onCreate has run.
     */
    private lateinit var token: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password)
        resetPasswordViewModel = ViewModelProviders.of(this).get(ResetPasswordViewModel::class.java)
        // Observers are attached first and the token is read last; clicks cannot be delivered
        // until onCreate returns, so token is set before any submit.
        subscribers()
        setupViewComponents()
        loadDataFromURI()
    }

    private fun subscribers() {
        // These LiveData come from the ViewModel class itself, not from this instance; observing
        // with this activity as owner ties the observers to its lifecycle.
        val resetPasswordSuccessEvent = ResetPasswordViewModel.getResetSuccessEvent()
        resetPasswordSuccessEvent.observe(this, object : Observer<ResetPasswordResponse?> {
            override fun onChanged(resetPasswordResponse: ResetPasswordResponse?) {
                Utilities.showSuccessAlerter(this@ResetPasswordActivity, resetPasswordResponse!!.getMessage())
            }
        })

        val resetPasswordFailEvent = ResetPasswordViewModel.getResetFailEvent()
        resetPasswordFailEvent.observe(this, object : Observer<APIError?> {
            override fun onChanged(apiError: APIError?) {
                Utilities.showAlerter(this@ResetPasswordActivity, apiError!!.getError())
            }
        })
    }

    private fun setupViewComponents() {
        val tietNewPassword = binding.tietNewPassword
        binding.tietNewPassword.addTextChangedListener(tietNewPasswordChangedListener())

        tietNewPassword.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus)
                    binding.tilNewPasswordInput.setPasswordVisibilityToggleEnabled(true) }
        })

        val tietConfirmPassword = binding.tietConfirmPassword
        // Fires on both gaining and losing focus, so any focus change on the confirm field turns
        // its visibility toggle off, and nothing later on this screen turns it back on.
        tietConfirmPassword.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                binding.tilConfirmPasswordInput.setPasswordVisibilityToggleEnabled(false) }
        })

        val isBackIconFontAwesome = KeysConfig.isBackIconFontAwesome
        if (isBackIconFontAwesome)
            binding.toolbar.navigationIcon = FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_onBoarding_toolbar_color)

        val tvCapitalLetter: TextView? = findViewById(R.id.tv_capital_letter)
        val tvLowerCaseLetter: TextView? = findViewById(R.id.tv_lower_case_letter)
        val tvNumberLetter: TextView? = findViewById(R.id.tv_number_letter)
        val tvSpecialSymbol: TextView? = findViewById(R.id.tv_special_symbol)
        val tvMustHaveChar: TextView? = findViewById(R.id.tv_must_have_char)
        val capitalLetterIcon: ImageView? = findViewById(R.id.capital_letter_icon)
        val lowerLetterIcon: ImageView? = findViewById(R.id.lower_letter_icon)
        val oneNumberIcon: ImageView? = findViewById(R.id.one_number_icon)
        val specialSymbolIcon: ImageView? = findViewById(R.id.special_symbol_icon)
        val eightCharIcon: ImageView? = findViewById(R.id.eight_char_icon)

        binding.tilNewPasswordInput.setPasswordVisibilityToggleTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.change_password_eye_color)))
        binding.tilConfirmPasswordInput.setPasswordVisibilityToggleTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.change_password_eye_color)))
        // Both toggles start enabled; the focus listeners above then change them as the fields
        // gain and lose focus.
        binding.tilNewPasswordInput.setPasswordVisibilityToggleEnabled(true)
        binding.tilConfirmPasswordInput.setPasswordVisibilityToggleEnabled(true)

        FontStyleManager.applyFontFamilyToEditText(binding.tietNewPassword, R.font.app_body)
        FontStyleManager.applyFontFamilyToEditText(binding.tietConfirmPassword, R.font.app_body)
        // Clicks on the button go through onClick, which matches the button's id.
        binding.btnResetPassword.setOnClickListener(this)
        binding.toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@ResetPasswordActivity.goToLogin() }
        })
    }

    private fun tietNewPasswordChangedListener(): TextWatcher {
        return object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val tietNewPassword = binding.tietNewPassword
                val value = tietNewPassword.text.toString()
                // trim leading and trailing whitespace
                var first = 0
                var last = value.length - 1
                var started = false
                // Same rule as String.trim: any char at or below space counts as whitespace. first
                // walks right to a non-space, then last walks left. For example, "  ab " ends with
                // first 2 and last 3, giving "ab". An all-space or empty value leaves first past
                // last and yields an empty string.
                while (first <= last) {
                    val ch = if (!started) value[first] else value[last]
                    val whitespace = ch <= ' '
                    if (!started)
                        if (!whitespace) {
                            started = true
                        } else first++
                    else if (!whitespace) break
                    else last--
                }

                val result = value.subSequence(first, last + 1).toString()
                this@ResetPasswordActivity.handlePasswordComplexity(result)
            }

            override fun afterTextChanged(arg0: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        }
    }

    private fun handlePasswordComplexity(s: String) {
        // The trimmed text is stored in the view model's password observable and validatePassword
        // is then called, so validation is triggered on every text change rather than on submit.
        val passwordObservable = resetPasswordViewModel.getPasswordObservable()
        passwordObservable.value = s
        resetPasswordViewModel.validatePassword()
    }

    private fun loadDataFromURI() {
        val intent = getIntent()
        val data: Uri? = intent.data
        // Takes the token query parameter of the opening link: a link ending in ?token=abc gives
        // abc, and no link or no parameter gives an empty string.
        token = if (data != null) data.getQueryParameter("token") ?: "" else ""
    }

    private fun goToLogin() {
        logout()
        var intent: Intent? = null
        if (KeysConfig.NEW_LOGIN) {
            intent = Intent(this, GetStartedNewActivity::class.java)
        } else {
            intent = Intent(this, GetStartedActivity::class.java)
        }
        // The two flags are distinct bits, so adding them equals or-ing them. Together they open
        // the start screen in a cleared task, and finishAffinity closes this screen and the ones
        // below it in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finishAffinity()
    }

    private fun logout() {
        // Runs before the next screen starts, so that screen opens after the logout and the
        // preference clearing have been requested.
        LoginServiceManager.doLogOut(true)
        Utilities.clearLocalPreferencesExceptLastOrderAndParentBusiness(this, true)
    }

    override fun onBackPressed() {
        // super finishes this activity first; goToLogin still starts the start screen and closes
        // the rest of the task.
        super.onBackPressed()
        goToLogin() }

    override fun onClick(v: View?) {
        if (v?.id == R.id.btn_reset_password) btnResetPasswordClick() }

    private fun btnResetPasswordClick() {
        Utilities.avoidDoubleClicks(binding.btnResetPassword)

        val tietNewPassword = binding.tietNewPassword
        val newPasswordText = tietNewPassword.text
        val tietConfirmPassword = binding.tietConfirmPassword
        val confirmPasswordText = tietConfirmPassword.text

        if (!TextUtils.isEmpty(newPasswordText) && !TextUtils.isEmpty(confirmPasswordText)) {
            // Compares the raw, untrimmed texts, and the untrimmed new password is what gets sent.
            // For example, "abc " against "abc" is reported as not matching, even though the
            // complexity check saw "abc".
            if (newPasswordText.toString() == confirmPasswordText.toString()) {
                // token may be empty when the screen was opened without a token parameter; the
                // request is still sent.
                val resetPasswordRequest = ResetPasswordRequest(token, newPasswordText.toString())
                resetPasswordViewModel.resetPassword(this, resetPasswordRequest)
            } else Utilities.showAlerter(this, getString(R.string.passwords_donot_match))
        } else {
            Utilities.showAlerter(this, getString(R.string.fill_all_fields))
        }
    }
}
