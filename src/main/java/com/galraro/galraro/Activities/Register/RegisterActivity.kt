/*
 * Runs the account registration screen. onCreate wires the views in viewInflation, creates the
 * view models and their observers in setUpViewModel, and only then applies intent extras, because
 * text set into the fields fires watchers that write into registrationV2ViewModel. Each edit to
 * first name, last name, password, phone or birth date is pushed into a RegistrationV2ViewModel
 * observable and validated there. The resulting ValidationEnum events come back through observers
 * that set or clear the TextInputLayout errors. Continue runs a local validation pass and then a
 * confirmation dialog, and only the dialog's send button builds the request and submits it.
 * Registration success opens SmsVerificationActivity. The picked birth date is shared through
 * DatePickerUtil and cleared when the activity is finally destroyed.
 */
package com.galraro.galraro.Activities.Register

import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.AdapterView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.iid.FirebaseInstanceId
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.APIError
import com.galraro.galraro.APILayer.LoginV2.LoginV2Response
import com.galraro.galraro.APILayer.RegistrationV2.RegistrationV2Request
import com.galraro.galraro.APILayer.RegistrationV2.RegistrationV2ViewModel
import com.galraro.galraro.APILayer.Tags.TagsData
import com.galraro.galraro.Activities.Base.BaseActivity
import com.galraro.galraro.Configuration.Features.FeaturesConfig
import com.galraro.galraro.extras.SmoothAlertDialog
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.FirebaseAnalyticsManager.FBALoginManager
import com.galraro.galraro.Fragments.DatePicker.DatePickerUtil
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.FontStyleManager
import com.galraro.galraro.databinding.ActivityRegisterBinding
import com.galraro.galraro.APILayer.SmsVerification.ValidationEnum
import com.galraro.galraroK.ui.welcome.RegisterViewModel

class RegisterActivity : BaseActivity(), View.OnClickListener, TextWatcher, AdapterView.OnItemSelectedListener {

    /**
     * Characters the referral-code filter rejects, tested by filter as one string with contains().
     */
    private val blockCharacterSet = "+~#^|$%&*!N;,./="
    private lateinit var binding: ActivityRegisterBinding


    /**
     * Both view models are lateinit and assigned in setUpViewModel, so any watcher or observer
     * that touches them before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var registrationV2ViewModel: RegistrationV2ViewModel
    private lateinit var viewModel: RegisterViewModel
    /**
     * Tag list the gender spinner selection is mapped into; the chosen entry's tagId goes into
     * tagsIds.
     */
    val tags = ArrayList<TagsData>()

    /**
     * Set from the intent in onCreate; it picks which analytics event
     * registrationSuccessResultAction logs and is passed on to the SMS verification screen.
     */
    private var signUpWithFacebook: Boolean = false
    /**
     * Ids sent as the request's last argument; each spinner selection replaces the list with a new
     * one-element list, and with no selection it stays empty.
     */
    var tagsIds: ArrayList<Int> = arrayListOf()
    private var validationFieldCount = 0

    /**
     * The whole inserted text is checked as a substring of blockCharacterSet. Typing "#" matches,
     * so the filter returns "" and the character is dropped. Returning null tells the framework to
     * keep the inserted text unchanged.
     */
    private val filter = InputFilter { source, start, end, dest, dstart, dend ->
        var filtered: String? = null
        if (source != null && blockCharacterSet.contains(source.toString() + "")) {
            filtered = ""
        }
        filtered
    }
    /**
     * Order matters here: binding must exist before viewInflation attaches listeners, and the view
     * models must exist before any setText below fires those listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        run {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_register)

            viewInflation()

            // This runs right after viewInflation and before any programmatic setText, because the
            // text watchers attached there write into registrationV2ViewModel.
            setUpViewModel()

        }


        // With NEW_LOGIN on, an email extra is optional, and when present and non-empty it fills
        // the field and locks it against focus. In the else branch the email extra is required,
        // because !! throws if getStringExtra returns null, and the field is always locked.
        if (KeysConfig.NEW_LOGIN) {
            if (intent.getStringExtra("email") != null && intent.getStringExtra("email")!!.isNotEmpty()) {
                binding.etRegisterScreenEmail.setText(intent.getStringExtra("email"))
                binding.etRegisterScreenEmail.isFocusable = false
            } else {
                binding.etRegisterScreenEmail.isFocusable = true
            }
            // An "exist" flag hides both the email and password fields and switches the title. The
            // validation in onContinueClick still reads the password field whether or not it is
            // visible, and checks it only while it is shown.
            if (intent.getBooleanExtra("exist", false)) {
                binding.tvRegisterScreenTitle.text = getString(R.string.Entry_register_navTitle2)
                binding.etRegisterScreenEmail.visibility = View.GONE
                binding.etRegisterScreenPassword.visibility = View.GONE
            } else {
                binding.tvRegisterScreenTitle.text = getString(R.string.Entry_register_navTitle)
                binding.etRegisterScreenEmail.visibility = View.VISIBLE
                binding.etRegisterScreenPassword.visibility = View.VISIBLE
            }
        } else {
            binding.etRegisterScreenEmail.isFocusable = false
            binding.tvRegisterScreenTitle.text = getString(R.string.Entry_register_navTitle)
            binding.etRegisterScreenEmail.visibility = View.VISIBLE
            binding.etRegisterScreenPassword.visibility = View.VISIBLE
            binding.etRegisterScreenEmail.setText(intent.getStringExtra("email")!!)
        }


        // get data from intent
        if (intent.getBooleanExtra("sign_up_with_facebook", false)) {
            signUpWithFacebook = true
        }

        // setText here fires the name watchers, so a prefilled name is validated at once and its
        // error state and the continue button update before the user types.
        if (intent.getStringExtra("first_name") != null && intent.getStringExtra("first_name")!!.isNotEmpty()) {
            binding.etRegisterScreenFirstName.setText(intent.getStringExtra("first_name"))
        }

        if (intent.getStringExtra("last_name") != null && intent.getStringExtra("last_name")!!.isNotEmpty()) {
            binding.etRegisterScreenLastName.setText(intent.getStringExtra("last_name"))
        }

        // Hands the layout's data-binding variable the RegisterViewModel; this must follow
        // setUpViewModel, where that lateinit field is assigned.
        binding.viewModel = viewModel

    }

    /**
     * called when password has been changed by user
     */
    private fun handlePasswordComplexity(s: String) {
        registrationV2ViewModel.passwordObservable.value = s
        registrationV2ViewModel.validatePassword()
    }

    /**
     * setup view model and observers
     */
    private fun setUpViewModel() {

        // ViewModelProviders.of(this) scopes both view models to this activity, so they keep their
        // state across configuration changes.
        registrationV2ViewModel = ViewModelProviders.of(this).get(RegistrationV2ViewModel::class.java)
        viewModel = ViewModelProviders.of(this).get(RegisterViewModel::class.java)
        // The success and fail events come from RegistrationV2ViewModel's class-level accessors
        // rather than the instance. They are observed with this activity as lifecycle owner, so
        // delivery stops when it is destroyed.
        RegistrationV2ViewModel.getRegisterSuccessEvent().observe(this, Observer<LoginV2Response> {
            registrationSuccessResultAction()
        })

        RegistrationV2ViewModel.getRegisterFailEvent().observe(this, Observer<APIError> {
            Utilities.showAlerter(getActivityWeakReference(), it.error)
        })

        // For each name field, VALID clears and disables the error and EMPTY_VAL shows the
        // required-field message. Any other value leaves whatever error is already shown.
        registrationV2ViewModel.validateFirstNameEvent.observe(this, Observer<ValidationEnum> {
            if (it == ValidationEnum.VALID) {
                binding.tilRegisterScreenFirstNameLayout.error = null
                binding.tilRegisterScreenFirstNameLayout.isErrorEnabled = false
            } else {
                if (it == ValidationEnum.EMPTY_VAL) {
                    binding.tilRegisterScreenFirstNameLayout.error = getString(R.string.Shared_requiredField_errorMessage)
                }
            }
        })

        registrationV2ViewModel.getvalidateLastNameEvent().observe(this, Observer<ValidationEnum> {
            if (it == ValidationEnum.VALID) {
                binding.tilRegisterScreenLastNameLayout.error = null
                binding.tilRegisterScreenLastNameLayout.isErrorEnabled = false
            } else {
                if (it == ValidationEnum.EMPTY_VAL) {
                    binding.tilRegisterScreenLastNameLayout.error = getString(R.string.Shared_requiredField_errorMessage)
                }
            }
        })

        // Password events map INVALID to the least-length message and EMPTY_VAL to the required
        // message; the empty case also resets the capital-letter hint colour.
        registrationV2ViewModel.getvalidatePasswordEvent().observe(this, Observer<ValidationEnum> {
            if (it == ValidationEnum.VALID) {
                binding.tilRegisterScreenPasswordLayout.error = null
                binding.tilRegisterScreenPasswordLayout.isErrorEnabled = false
            } else {
                if (it == ValidationEnum.INVALID) {
                    binding.tilRegisterScreenPasswordLayout.error = getString(R.string.Shared_textValidation_password_leastLength)
                } else {
                    if (it == ValidationEnum.EMPTY_VAL) {
                        binding.tilRegisterScreenPasswordLayout.error = getString(R.string.Shared_requiredField_errorMessage)
                        resetValidationMessageColor()
                    }
                }
            }
        })

        // Phone events follow the same scheme as the password: INVALID gives the invalid-number
        // message and EMPTY_VAL the required message.
        registrationV2ViewModel.getvalidateMobileEvent().observe(this, Observer<ValidationEnum> {
            if (it == ValidationEnum.VALID) {
                binding.tilRegisterScreenPhoneLayout.error = null
                binding.tilRegisterScreenPhoneLayout.isErrorEnabled = false
            } else {
                if (it == ValidationEnum.INVALID) {
                    binding.tilRegisterScreenPhoneLayout.error = getString(R.string.Entry_phonenumber_invalidMobileNumber_errorMessage)
                } else {
                    if (it == ValidationEnum.EMPTY_VAL) {
                        binding.tilRegisterScreenPhoneLayout.error = getString(R.string.Shared_requiredField_errorMessage)
                    }
                }
            }
        })

        registrationV2ViewModel.getvalidateBirthEvent().observe(this, Observer<ValidationEnum> {
            if (it == ValidationEnum.VALID) {
                binding.tilRegisterScreenBirthDateLayout.error = null
                binding.tilRegisterScreenBirthDateLayout.isErrorEnabled = false

            } else {
                if (it == ValidationEnum.EMPTY_VAL) {
                    binding.tilRegisterScreenBirthDateLayout.error = getString(R.string.Shared_requiredField_errorMessage)
                }
            }
        })

        // The picker publishes its choice through DatePickerUtil. Writing it into the birth date
        // field fires that field's watcher, which runs validateBirth and validateRegisterButton.
        DatePickerUtil.selectedDateString.observe(this, Observer<String> {
            binding.etRegisterScreenBirthDate.setText(it)

        })
    }

    /**
     * this method will reset the capital letter validation message's color to black
     */
    private fun resetValidationMessageColor() {
        binding.includedPasswordComplexity.tvCapitalLetter.setTextColor(ContextCompat.getColor(this, R.color.black))
    }

    /**
     *  handle what should happen once we registered successfully
     */
    private fun registrationSuccessResultAction() {
        // Logs one of two analytics events, chosen by signUpWithFacebook, before leaving the
        // screen.
        if (signUpWithFacebook) FBALoginManager.signUpWithFacebookEvent() else FBALoginManager.signUpEvent()

        val intent = Intent(this, SmsVerificationActivity::class.java)
        // The field's Editable goes in through the CharSequence overload of putExtra, not as a
        // String. This activity is not finished, so going back returns here.
        intent.putExtra("email", binding.etRegisterScreenEmail.text)

        intent.putExtra("sign_up_with_facebook", signUpWithFacebook)

        startActivity(intent)
    }


    /**
     * Sets up every view listener, filter, icon and visibility rule; it runs once from onCreate
     * before setUpViewModel.
     */
    private fun viewInflation() {
        binding.toolbar.setNavigationOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
        binding.tvRegisterScreenInfoText.visibility = View.GONE

        // A drawable that reports no positive intrinsic width hides the logo; a plain colour
        // drawable, for example, reports -1.
        val drawable = binding.ivRegisterScreenLogoImage.drawable
        val intrinsicWidth = drawable.intrinsicWidth
        binding.ivRegisterScreenLogoImage.visibility =
            if (intrinsicWidth > 0) View.VISIBLE else View.GONE

        binding.spRegisterScreenGender.setOnItemSelectedListener(this)

        binding.etRegisterScreenReferralCode.filters = arrayOf(filter)
        binding.tvRegisterScreenPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()

        // LengthFilter counts the formatting characters the watcher inserts. A ten-digit number
        // written as (123) 456-7890 is exactly 14 characters.
        val maxLength = 14
        binding.etRegisterScreenPhone.filters = arrayOf<InputFilter>(LengthFilter(maxLength))
        binding.etRegisterScreenPhone.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        binding.etRegisterScreenReferralCode.filters = arrayOf(filter)
        binding.etRegisterScreenPhone.filters = arrayOf<InputFilter>(LengthFilter(maxLength))
        binding.etRegisterScreenPhone.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        binding.tvRegisterScreenPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()

        // These three views share onClick, which tells them apart by view id.
        binding.btnRegisterScreenContinue.setOnClickListener(this)
        binding.etRegisterScreenBirthDate.setOnClickListener(this)
        binding.ivRegisterScreenInfo.setOnClickListener(this)


        FontManager.setFontAwesomeOnImageView(
            binding.ivRegisterScreenInfo,
            R.string.font_awesome_info,
            R.color.font_awesome_info_color,
            KeysConfig.fontAwesomeFontSize
        );

        // Each password requirement icon starts with the unfulfilled glyph.
        FontManager.setFontAwesomeOnImageView(
            binding.includedPasswordComplexity.capitalLetterIcon,
            R.string.font_awesome_requirement_unfulfilled,
            R.color.font_awesome_info_color,
            KeysConfig.fontAwesomeFontSize
        )
        FontManager.setFontAwesomeOnImageView(
            binding.includedPasswordComplexity.lowerLetterIcon,
            R.string.font_awesome_requirement_unfulfilled,
            R.color.font_awesome_info_color,
            KeysConfig.fontAwesomeFontSize
        )
        FontManager.setFontAwesomeOnImageView(
            binding.includedPasswordComplexity.oneNumberIcon,
            R.string.font_awesome_requirement_unfulfilled,
            R.color.font_awesome_info_color,
            KeysConfig.fontAwesomeFontSize
        )
        FontManager.setFontAwesomeOnImageView(
            binding.includedPasswordComplexity.specialSymbolIcon,
            R.string.font_awesome_requirement_unfulfilled,
            R.color.font_awesome_info_color,
            KeysConfig.fontAwesomeFontSize
        )
        FontManager.setFontAwesomeOnImageView(
            binding.includedPasswordComplexity.eightCharIcon,
            R.string.font_awesome_requirement_unfulfilled,
            R.color.font_awesome_info_color,
            KeysConfig.fontAwesomeFontSize
        )


        if (KeysConfig.isBackIconFontAwesome) {
            binding.toolbar.navigationIcon =
                FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_onBoarding_toolbar_color)
        }

        // Birth date, promo code and referral code visibility follow config flags. The request
        // getter reads promo and referral text whether or not the fields are shown.
        binding.tilRegisterScreenBirthDateLayout.visibility =
            if (FeaturesConfig.isBirthdayAvailable) View.VISIBLE else View.GONE

        binding.tilRegisterScreenPromoCodeLayout.visibility =
            if (KeysConfig.isPromoCodeAvailable) View.VISIBLE else View.GONE
        binding.tilRegisterScreenReferralCodeLayout.visibility =
            if (FeaturesConfig.isReferralCodeAvailable) View.VISIBLE else View.GONE

        // The gender spinner and its label are hidden unconditionally, as is the password
        // complexity panel.
        binding.spRegisterScreenGender.visibility = View.GONE
        binding.tvRegisterScreenGenderLabel.visibility = View.GONE

        binding.includedPasswordComplexity.passwordComplexityLayout.visibility = View.GONE
        // Raises the app bar above overlapping siblings in drawing order.
        binding.appbar.bringToFront()

        // validations
        binding.etRegisterScreenFirstName.addTextChangedListener(this)
        // With the activity as watcher, each edit to these four fields calls
        // validateRegisterButton twice, once from onTextChanged and once from afterTextChanged.
        binding.etRegisterScreenLastName.addTextChangedListener(this)
        binding.etRegisterScreenPassword.addTextChangedListener(this)
        binding.etRegisterScreenPhone.addTextChangedListener(this)

        // Capitalises the first letter of each sentence typed into the name fields.
        binding.etRegisterScreenFirstName.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES

        binding.etRegisterScreenLastName.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES

        // Start with the Eye icon (password is hidden)
        binding.tilRegisterScreenPasswordLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE)

// Set the initial visibility
        binding.etRegisterScreenPassword.transformationMethod = PasswordTransformationMethod()
        binding.etRegisterScreenPassword.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        // Applied after the input type, because a password input type switches the field to a
        // monospace typeface, which this call replaces.
        FontStyleManager.applyFontFamilyToEditText(binding.etRegisterScreenPassword, R.font.app_body)

        // Optionally, customize the tint for the Eye icon
        binding.tilRegisterScreenPasswordLayout.setEndIconTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.password_eye_color)))

        // The password field reasserts the eye toggle on gaining focus; the other three fields do
        // it on both gaining and losing focus.
        binding.etRegisterScreenPassword.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    binding.tilRegisterScreenPasswordLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE)
                }
            }

        binding.etRegisterScreenFirstName.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                binding.tilRegisterScreenPasswordLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE)
            }

        binding.etRegisterScreenLastName.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                binding.tilRegisterScreenPasswordLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE)
            }

        binding.etRegisterScreenPhone.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                binding.tilRegisterScreenPasswordLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE)
            }


        binding.etRegisterScreenPassword.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Reads the field's current text rather than s and trims it, so leading or
                // trailing spaces never reach the password validation.
                handlePasswordComplexity(binding.etRegisterScreenPassword.text.toString().trim())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(arg0: Editable) {}
        })

        // validation implementation
        binding.etRegisterScreenFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Trimmed text is stored before validateFirstName runs, so the validation reads
                // the value just typed.
                registrationV2ViewModel.firstNameObservable.value = binding.etRegisterScreenFirstName.text.toString().trim()
                registrationV2ViewModel.validateFirstName()
            }
        })

        binding.etRegisterScreenLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                registrationV2ViewModel.lastNameObservable.value = binding.etRegisterScreenLastName.text.toString().trim()
                registrationV2ViewModel.validateLastName()
            }
        })

        binding.etRegisterScreenPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // normalizeNumber strips formatting, so "(123) 456" is stored as "123456" and
                // validateMobile sees digits only.
                registrationV2ViewModel.mobileObservable.value = PhoneNumberUtils.normalizeNumber(binding.etRegisterScreenPhone.text.toString())
                registrationV2ViewModel.validateMobile()
            }
        })

        binding.etRegisterScreenBirthDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // The birth date text is passed through normalizeNumber before validateBirth, so
                // separators are dropped from the stored value. This watcher also rechecks the
                // continue button.
                registrationV2ViewModel.birthObservable.value = PhoneNumberUtils.normalizeNumber(binding.etRegisterScreenBirthDate.text.toString())
                registrationV2ViewModel.validateBirth()
                validateRegisterButton()
            }
        })

        // Focusing the field opens the picker, as a click does through onClick.
        binding.etRegisterScreenBirthDate.onFocusChangeListener = View.OnFocusChangeListener { view1: View, hasFocus: Boolean ->
            if (hasFocus) {
                showDatePickerDialog()
            }
        }

        // Position 0 disables continue; any later position n maps to tags[n - 1], so the spinner's
        // first row is not a tag.
        binding.spRegisterScreenGender.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapter: AdapterView<*>?, view1: View, position: Int, id: Long) {
                if (position > 0) {
                    tagsIds = ArrayList()
                    tagsIds.add(tags.get(position - 1).tagId)
                    validateRegisterButton()
                } else {
                    binding.btnRegisterScreenContinue.isEnabled = false
                }
            }

            override fun onNothingSelected(adapter: AdapterView<*>?) {
                binding.btnRegisterScreenContinue.isEnabled = false
            }
        }

    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == binding.ivRegisterScreenInfo.id) {
            // The info icon toggles the help text between shown and gone.
            if (binding.tvRegisterScreenInfoText.visibility == View.VISIBLE) {
                binding.tvRegisterScreenInfoText.visibility = View.GONE
            } else {
                binding.tvRegisterScreenInfoText.visibility = View.VISIBLE
            }
        } else if (id == binding.etRegisterScreenBirthDate.id) {
            showDatePickerDialog()
        } else if (id == binding.btnRegisterScreenContinue.id) {
            onContinueClick()
        }
    }

    /**
     * Runs every check rather than stopping at the first failure, so each invalid field gets its
     * error at once. The confirmation dialog appears only if all checks pass.
     */
    private fun onContinueClick() {

        var valid = true

        val password = binding.etRegisterScreenPassword.text.toString().trim()
        // The password checks run only while the field is visible, which is not the case when
        // onCreate received the "exist" flag.
        if (binding.etRegisterScreenPassword.visibility == View.VISIBLE && password.isEmpty()) {
            valid = false
            binding.tilRegisterScreenPasswordLayout.error = getString(R.string.Shared_requiredField_errorMessage)
        }

        // An empty password also has fewer than 3 characters, so this message replaces the
        // required-field one set just above.
        if (binding.etRegisterScreenPassword.visibility == View.VISIBLE && password.length < 3) {
            valid = false
            binding.tilRegisterScreenPasswordLayout.error = getString(R.string.Shared_textValidation_password_leastLength)
        }

        val firstName = binding.etRegisterScreenFirstName.text.toString().trim()
        if (firstName.isEmpty()) {
            valid = false
            binding.tilRegisterScreenFirstNameLayout.error = getString(R.string.Shared_requiredField_errorMessage)
        }


        // A name containing &, = or a double quote is rejected with the invalid-character message,
        // which replaces the empty-field message when both apply.
        if (firstName.contains("&") || firstName.contains("=") || firstName.contains("\"")) {
            valid = false
            binding.tilRegisterScreenFirstNameLayout.error = getString(R.string.Entry_invalidCharacter_errorMessage)
        }

        val lastName = binding.etRegisterScreenLastName.text.toString().trim()
        if (lastName.isEmpty()) {
            valid = false
            binding.tilRegisterScreenLastNameLayout.error = getString(R.string.Shared_requiredField_errorMessage)
        }


        if (lastName.contains("&") || lastName.contains("=") || lastName.contains("\"")) {
            valid = false
            binding.tilRegisterScreenLastNameLayout.error = getString(R.string.Entry_invalidCharacter_errorMessage)
        }


        var phone = PhoneNumberUtils.normalizeNumber(binding.etRegisterScreenPhone.text.toString())

        if (phone.isEmpty()) {
            valid = false
            binding.tilRegisterScreenPhoneLayout.error = getString(R.string.Shared_requiredField_errorMessage)
        }


        phone = PhoneNumberUtils.normalizeNumber(binding.etRegisterScreenPhone.text.toString())
        // Exactly 10 digits are needed after normalizing; "(123) 456-7890" becomes "1234567890"
        // and passes. For an empty field this message replaces the required-field one.
        if (phone.length != 10) {
            valid = false
            binding.tilRegisterScreenPhoneLayout.error =
                getString(R.string.Entry_phonenumber_invalidMobileNumber_errorMessage)
        }

        if (valid) {
            showConfirmMobileDialog()
        }
    }

    /**
     * Maps the position straight to tags without an offset, replacing tagsIds with that one tag's
     * id.
     */
    override fun onItemSelected(adapter: AdapterView<*>?, view: View, position: Int, id: Long) {
        tagsIds = ArrayList()
        tagsIds.add(tags[position].tagId)
    }

    override fun onNothingSelected(adapter: AdapterView<*>?) {

    }


    private fun showDatePickerDialog() {
        DatePickerUtil.showDatePickerDialog(supportFragmentManager)
    }

    override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {

    }

    override fun onTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
        validateRegisterButton()
    }

    override fun afterTextChanged(arg0: Editable) {
        validateRegisterButton()
    }

    /**
     * Rechecks the same rules as onContinueClick, without error messages and regardless of
     * password visibility: password at least 3 characters, both names non-empty, and exactly 10
     * phone digits.
     */
    private fun validateRegisterButton() {
        var valid = true

        val password = binding.etRegisterScreenPassword.text.toString().trim()
        if (password.length < 3 || TextUtils.isEmpty(password)) {
            valid = false
        }

        val firstName = binding.etRegisterScreenFirstName.text.toString().trim()
        if (TextUtils.isEmpty(firstName)) {
            valid = false
        }

        val lastName = binding.etRegisterScreenLastName.text.toString().trim()
        if (TextUtils.isEmpty(lastName)) {
            valid = false
        }


        val phone = PhoneNumberUtils.normalizeNumber(binding.etRegisterScreenPhone.text.toString())
        if (phone.length != 10) {
            valid = false
        }

        if (!valid) {
            binding.btnRegisterScreenContinue.isEnabled = false
        }

        binding.btnRegisterScreenContinue.isEnabled = validationFieldCount == 0

    }


    /**
     * Submits the request built by the getter below; the outcome comes back through the success
     * and fail events observed in setUpViewModel.
     */
    fun register() {
        registrationV2ViewModel.register(getActivityWeakReference(), this.registrationV2RequestObject)
    }

    /**
     * Recomputed on every access, so each call builds a fresh request from the fields as they are
     * at that moment.
     */
    private val registrationV2RequestObject: RegistrationV2Request
        get() {
            // The token stays null when the instance token is not yet available, and null is
            // passed into the request.
            var firebaseToken: String? = null
            if (FirebaseInstanceId.getInstance().token != null) {
                firebaseToken = FirebaseInstanceId.getInstance().token
            }

            val email = binding.etRegisterScreenEmail.text.toString().trim()
            val firstName = binding.etRegisterScreenFirstName.text.toString().trim()
            val lastName = binding.etRegisterScreenLastName.text.toString().trim()
            val phone = PhoneNumberUtils.normalizeNumber(binding.etRegisterScreenPhone.text.toString())
            val marketing = binding.switchRegisterScreenMarketing.isChecked
            val password = binding.etRegisterScreenPassword.text.toString().trim()

            // The birth date comes from DatePickerUtil's registration string, not from the text
            // shown in the field.
            val birthDate = DatePickerUtil.selectedDateStringForRegistration
            // Promo and referral codes are sent untrimmed, unlike the other text fields.
            val promoCode = binding.etRegisterScreenPromoCode.text.toString()
            val referralCode = binding.etRegisterScreenReferralCode.text.toString()
            return RegistrationV2Request(
                email,
                firstName,
                lastName,
                phone,
                marketing,
                password,
                "YOUR_APP_ID",
                firebaseToken,
                birthDate,
                2,
                promoCode,
                referralCode,
                tagsIds
            )
        }

    /**
     * show dialog to let user know number where code is sent to
     */
    private fun showConfirmMobileDialog() {

        // Shows the number formatted for US conventions. Send calls register, and edit only
        // dismisses the dialog so the user can correct the fields.
        SmoothAlertDialog.showAlertDialog(
            this,
            resources.getString(R.string.Entry_register_confirmTitle),
            getString(R.string.Entry_register_confirmMessage) + " " + PhoneNumberUtils.formatNumber(
                binding.etRegisterScreenPhone.text.toString().trim(),
                "US"
            ),
            getString(R.string.send),
            getString(R.string.edit),
            DialogInterface.OnClickListener { dialogInterface, _ -> register() },
            DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface.dismiss() },
            false
        )
    }

    override fun onDestroy() {
        // The picker's selection lives outside this activity, so it is cleared here. Otherwise the
        // next registration screen would start with this screen's date. This happens before
        // super.onDestroy while the activity is still intact, and not when it is only recreated.
        if (!isChangingConfigurations) DatePickerUtil.clearSelectionData()
        super.onDestroy()
    }
}
