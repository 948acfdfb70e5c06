/*
 * Collects a replacement phone number, normalizes it, and hands validation and submission to
 * ChangePhoneNumberViewModel. A tap stores the number in the view model and asks for validation;
 * the validation event then either marks the field or builds and sends the request. The success
 * event closes the screen with RESULT_CODE_SENT, and any server message is shown on the field.
 */
package com.galraro.galraro.Activities.Login;

import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputLayout;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.ChangePhoneNumber.ChangePhoneNumberPOJO;
import com.galraro.galraro.APILayer.ChangePhoneNumber.ChangePhoneNumberViewModel;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.APILayer.SmsVerification.ValidationEnum;

/**
 * Dialog screen of the SMS confirmation: the user gives another phone number, the service sends
 * the code there, and the screen closes with result code 200 so the caller can say so.
 */
public class ChangePhNumDialogActivity extends AppCompatActivity {

    /**
     * Result code the SMS screen checks for a number that was changed and sent a new code.
     */
    public static final int RESULT_CODE_SENT = 200;

    private ChangePhoneNumberViewModel changePhoneNumberViewModel;
    private TextInputLayout tilPhoneNumber;
    private EditText etPhoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_ph_num_dialog);
        // Touching outside the dialog does not close it, so the screen closes only through its
        // buttons, back, or a successful change.
        setFinishOnTouchOutside(false);

        tilPhoneNumber = findViewById(R.id.til_change_phone_number);
        etPhoneNumber = findViewById(R.id.et_change_phone_number);
        Button btnChange = findViewById(R.id.btn_change_phone_number);
        Button btnCancel = findViewById(R.id.btn_cancel_change_phone_number);

        setUpViewModel();

        btnChange.setOnClickListener(v -> {
            Utilities.avoidDoubleClicks(btnChange);
            // The value must be in the observable before validateMobile runs, because validation
            // checks what the observable holds.
            changePhoneNumberViewModel.getMobileObservable().setValue(phoneNumber());
            changePhoneNumberViewModel.validateMobile();
        });
        btnCancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    private String phoneNumber() {
        // normalizeNumber drops separators such as spaces, dashes and brackets and turns letters
        // into keypad digits, keeping a leading plus; for example, "(555) 123-4567" becomes
        // "5551234567".
        return PhoneNumberUtils.normalizeNumber(etPhoneNumber.getText().toString());
    }

    private void setUpViewModel() {
        changePhoneNumberViewModel = ViewModelProviders.of(this).get(ChangePhoneNumberViewModel.class);

        // Only a valid number is sent; the other results mark the field.
        changePhoneNumberViewModel.getvalidateMobileEvent().observe(this, validationEnum -> {
            if (validationEnum == ValidationEnum.VALID) {
                tilPhoneNumber.setError(null);
                ChangePhoneNumberPOJO changePhoneNumberPOJO = new ChangePhoneNumberPOJO();
                // The number is read again from the field, so the request carries whatever the
                // field holds when the validation event arrives.
                changePhoneNumberPOJO.setPhoneNumber(phoneNumber());
                changePhoneNumberPOJO.setPlatformId(2);
                changePhoneNumberViewModel.setChangePhoneNumber(this, changePhoneNumberPOJO);
            } else if (validationEnum == ValidationEnum.INVALID) {
                tilPhoneNumber.setError(getString(R.string.Entry_phonenumber_invalidMobileNumber_errorMessage));
            } else {
                tilPhoneNumber.setError(getString(R.string.Shared_requiredField_errorMessage));
            }
        });

        changePhoneNumberViewModel.getChangePhoneNumberSucessEvent().observe(this, message -> {
            // The success message is ignored; only the result code tells the caller that a new
            // code was sent.
            setResult(RESULT_CODE_SENT);
            finish();
        });

        changePhoneNumberViewModel.getUserMessage().observe(this, message -> {
            // A null message is ignored, so any earlier error stays on the field.
            if (message != null) {
                tilPhoneNumber.setError(String.valueOf(message));
            }
        });
    }
}
