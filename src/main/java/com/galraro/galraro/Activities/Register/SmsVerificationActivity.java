/*
 * Verifies the SMS code entered during sign-up or account reactivation. Each edit to the code
 * field normalizes the text and passes it to SmsVerificationV2ViewModel for validation. The VALID,
 * INVALID or EMPTY_VAL result then sets the field error and the continue-button flag in
 * SmsVerificationViewModel, which is bound to the layout. Pressing verify sends the code through
 * verifySMSV2. On success the screen logs analytics events and asks the inherited profile and
 * business view models to load data; on failure it shows the server error. Back opens an exit
 * dialog that clears the stored session and closes the task, and the change-number link opens a
 * dialog activity.
 */
package com.galraro.galraro.Activities.Register;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputLayout;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.LoginV2.LoginServiceManager;
import com.galraro.galraro.APILayer.LoginV2.SessionManager;
import com.galraro.galraro.APILayer.SmsVerification.SmsVerificationV2ViewModel;
import com.galraro.galraro.APILayer.SmsVerification.ValidationEnum;
import com.galraro.galraro.Activities.Base.IntroFlowBaseActivity;
import com.galraro.galraro.Activities.Login.ChangePhNumDialogActivity;
import com.galraro.galraro.extras.SmoothAlertDialog;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.FirebaseAnalyticsManager.FBALoginManager;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.utils.FontManager;
import com.galraro.galraro.databinding.ActivitySmsVerificationBinding;
import com.galraro.galraroK.ui.welcome.SmsVerificationViewModel;

/**
 * This Activity is to verify sms code
 **/

public class SmsVerificationActivity extends IntroFlowBaseActivity implements View.OnClickListener {

    private EditText smsCode;
    private TextView tvSmsVerificationDesc, tvSmsVerificationActivityTitle;

    private String sms_code;

    public Toolbar toolbar;

    //ViewModel Object
    private SmsVerificationV2ViewModel smsVerificationV2ViewModel;
    /**
     * Holds UI state such as the continue-button flag; it is handed to the layout binding in
     * onCreate.
     */
    private SmsVerificationViewModel smsVerificationViewModel;

    /**
     * Set from intent extras; it decides which sign-up analytics event is logged after
     * verification succeeds.
     */
    private boolean signUpWithFacebook = false;
    private boolean isInActiveUser = false;
    /**
     * Filled from the login response when one exists; if it stays empty, the description that
     * would show it is hidden.
     */
    private String userPhoneNumber = "";
    private TextInputLayout smsLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and returns its binding in one call, replacing a plain
        // setContentView.
        ActivitySmsVerificationBinding activitySmsVerificationBinding = DataBindingUtil.setContentView(SmsVerificationActivity.this, R.layout.activity_sms_verification);
        viewInflation();
        setUpViewModel();
        // Must run after viewInflation, because it writes to the description and title views found
        // there.
        getIntentData();
        FBALoginManager.entrySmsVerificationScreenEvent();
        // Done after setUpViewModel, since smsVerificationViewModel is still null before it.
        activitySmsVerificationBinding.setViewModel(smsVerificationViewModel);

    }

    /**
     * get required intent data in this method
     */
    public void getIntentData() {
        if (getIntent().getBooleanExtra("sign_up_with_facebook", false)) {
            signUpWithFacebook = true;
        }
        if (getIntent().getBooleanExtra("inactive_user_verify_account", false)) {
            isInActiveUser = true;
        }
        if (LoginServiceManager.INSTANCE.getLoginV2Response() != null) {
            userPhoneNumber = LoginServiceManager.INSTANCE.getLoginV2Response().getPhoneNumber();
        }
        String smsCodeLabel = getResources().getString(R.string.Entry_verifySMS_codeField, userPhoneNumber);
        // Hidden when no number is known, so the label never shows a blank number.
        tvSmsVerificationDesc.setVisibility(TextUtils.isEmpty(userPhoneNumber) ? View.GONE : View.VISIBLE);
        tvSmsVerificationDesc.setText(smsCodeLabel);
        tvSmsVerificationActivityTitle.setText(getResources().getString(R.string.Entry_verifySMS_navTitle));
    }


    /**
     * Inflate the assigns view here
     */

    void viewInflation() {
        // ADJUST_PAN shifts the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.
                SOFT_INPUT_ADJUST_PAN);
        smsCode = findViewById(R.id.edt_sms_code);
        TextView changePhoneNumber = findViewById(R.id.sms_txt_change_phone_number);
        Button btnVerify = findViewById(R.id.btn_verify);
        toolbar = findViewById(R.id.toolbar);
        smsLayout = findViewById(R.id.sms_layout);
        TextView tvSmsVerificationTitle = findViewById(R.id.tv_sms_verification_title);
        // The title view is shown only when the layout gives it text.
        String title = tvSmsVerificationTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            tvSmsVerificationTitle.setVisibility(View.GONE);
        } else {
            tvSmsVerificationTitle.setVisibility(View.VISIBLE);
        }
        tvSmsVerificationDesc = findViewById(R.id.tv_sms_verification_desc);
        tvSmsVerificationActivityTitle = findViewById(R.id.activity_title);
        changePhoneNumber.setOnClickListener(this);
        btnVerify.setOnClickListener(this);

        if (KeysConfig.isBackIconFontAwesome) {
            toolbar.setNavigationIcon(FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_onBoarding_toolbar_color));
        }

        changePhoneNumber.setVisibility(View.VISIBLE);

        if (KeysConfig.isBackIconFontAwesome) {
            toolbar.setNavigationIcon(FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color));
        }
        // The back arrow goes through onBackPressed, so it shows the exit dialog like the hardware
        // back key.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        smsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Validation runs on every edit, so the button state always matches the current
                // text.
                validateContinueButton();
            }
        });
    }

    @Override
    public void onClick(View view) {
        Utilities.avoidDoubleClicks(view);
        switch (view.getId()) {
            case R.id.btn_verify:
                checkSmsCode();
                break;

            case R.id.sms_txt_change_phone_number:
                changePhoneNumber();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never leaves this screen directly; the user must confirm
        // exit or stay.
        showExitAppDialog();
    }

    private void validateContinueButton() {
        // normalizeNumber drops separators such as spaces and dashes, so "12 34-56" becomes
        // "123456" before validation.
        sms_code = PhoneNumberUtils.normalizeNumber(smsCode.getText().toString());
        // The code is stored in the view model's observable first, then validation is asked for;
        // the result comes back through getValidateSMSEvent.
        smsVerificationV2ViewModel.getSmsObservable().setValue(sms_code);
        smsVerificationV2ViewModel.validateSMS();
    }


    private void setUpViewModel() {
        //Here create View model reference object
        smsVerificationV2ViewModel = ViewModelProviders.of(this).get(SmsVerificationV2ViewModel.class);
        smsVerificationViewModel = ViewModelProviders.of(this).get(SmsVerificationViewModel.class);


        // Only VALID enables the continue button. INVALID and EMPTY_VAL disable it and show
        // different messages.
        smsVerificationV2ViewModel.getValidateSMSEvent().observe(this, ve -> {
            if (ve == ValidationEnum.VALID) {
                smsVerificationViewModel.isContinueButtonEnabled().set(true);
                // An empty string clears any earlier error on the field.
                smsLayout.setError("");
            } else if (ve == ValidationEnum.INVALID) {
                smsLayout.setError(getString(R.string.Entry_verifySMS_invalidSMSCode_errorMessage));
                smsVerificationViewModel.isContinueButtonEnabled().set(false);
            } else if (ve == ValidationEnum.EMPTY_VAL) {
                smsLayout.setError(getString(R.string.Shared_requiredField_errorMessage));
                smsVerificationViewModel.isContinueButtonEnabled().set(false);
            }
        });

        // The success and fail events are read from the class rather than the instance. The intent
        // flags decide between the "fbsignup" and "signup" events, and the inactive-user event is
        // logged as well when that flag is set.
        SmsVerificationV2ViewModel.getSmsVerificationSuccessEvent().observe(this, s -> {
            FBALoginManager.smsVerificationSuccessEvent();
            if (signUpWithFacebook) {
                FBALoginManager.entrySuccessEvent("fbsignup");
            } else {
                FBALoginManager.entrySuccessEvent("signup");
            }

            if (isInActiveUser) {
                FBALoginManager.entrySuccessEvent("inactive_user_verify_account");
            }
            // These view models come from the base activity; they load profile and business data
            // once verification has succeeded.
            profileDetailsViewModel.getProfileData();
            businessViewModel.getBusinessData(getActivityWeakReference());


        });

        SmsVerificationV2ViewModel.getSmsVerificationFailEvent().observe(this, e -> {
            Utilities.showAlerter(SmsVerificationActivity.this, e.getError());

        });



    }


    public void showExitAppDialog() {
        // Confirming runs closeActivity, and cancelling only dismisses the dialog.
        SmoothAlertDialog.showAlertDialog(SmsVerificationActivity.this,
                getString(R.string.app_name_production),
                getString(R.string.exit_app_string),
                getString(R.string.exit),
                getString(R.string.Shared_alertView_cancelButton),
                (dialog, which) -> closeActivity(),
                (dialog, which) -> dialog.dismiss(),
                false);
    }

    private void closeActivity() {
        // The session ID is cleared before finishAffinity, which closes this activity and every
        // activity below it in the same task.
        SessionManager.removeSessionIDFromSharedPreferences();
        finishAffinity();
    }

    /*When user presses verify button we verify the Sms Code*/
    public void checkSmsCode() {
        sms_code = PhoneNumberUtils.normalizeNumber(smsCode.getText().toString());
        // The same normalization as in validateContinueButton is used, so the code sent is the
        // code that was validated.
        smsVerificationV2ViewModel.verifySMSV2(getActivityWeakReference(), sms_code, true);
    }

    public void changePhoneNumber() {
        Intent changePhoneNumberIntent = new Intent(SmsVerificationActivity.this, ChangePhNumDialogActivity.class);
        // Request code 0 matches the check in onActivityResult.
        startActivityForResult(changePhoneNumberIntent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_CODE_SENT for request 0 shows the success message; a cancel or any other
        // result does nothing.
        if (requestCode == 0 && resultCode == ChangePhNumDialogActivity.RESULT_CODE_SENT) {
            String message = getString(R.string.Entry_verifySMS_successMessage);
            Utilities.showSuccessAlerter(SmsVerificationActivity.this, message);
        }
    }

}
