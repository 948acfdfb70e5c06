package com.galraro.galraro.Activities.Login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputLayout;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.ForgotPassword.ForgotPasswordViewModel;
import com.galraro.galraro.Pojo.CommonResponseModel;
import com.galraro.galraro.databinding.ActivityForgetPasswordBinding;
import com.galraro.galraro.databinding.ActivityForgetPasswordBindingImpl;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;
import com.galraro.galraro.APILayer.SmsVerification.ValidationEnum;

/**
 * Asks the service to send a password reset email, for the address typed on the login screen
 * (extra "email"). Used when the login screen's own reset dialog is not available.
 */
public class ForgetPasswordActivity extends AppCompatActivity {

    private ActivityForgetPasswordBinding binding;
    private ForgotPasswordViewModel forgotPasswordViewModel;
    private TextInputLayout tilEmail;
    private EditText etEmail;
    private Button btnSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // The layout is not in the data binding mapper, so its binding is built directly on the
        // inflated root.
        binding = new ActivityForgetPasswordBindingImpl(null, ((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0));

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.forgot_password_title);
        toolbar.setNavigationIcon(FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color));
        toolbar.setNavigationOnClickListener(v -> finish());

        View content = LayoutInflater.from(this).inflate(R.layout.forget_password_content, binding.mainLayout, true);
        tilEmail = content.findViewById(R.id.til_forgot_password_email);
        etEmail = content.findViewById(R.id.et_forgot_password_email);
        btnSend = content.findViewById(R.id.btn_forgot_password_send);

        String email = getIntent().getStringExtra("email");
        if (email != null) {
            etEmail.setText(email);
        }

        setUpViewModel();
        btnSend.setOnClickListener(v -> {
            Utilities.avoidDoubleClicks(btnSend);
            forgotPasswordViewModel.getEmailObservable().setValue(etEmail.getText().toString().trim());
            forgotPasswordViewModel.validateEmail();
        });
    }

    private void setUpViewModel() {
        forgotPasswordViewModel = ViewModelProviders.of(this).get(ForgotPasswordViewModel.class);

        // A valid address is sent at once; the other results only mark the field.
        forgotPasswordViewModel.getvalidateEmailEvent().observe(this, validationEnum -> {
            if (validationEnum == ValidationEnum.VALID) {
                tilEmail.setError(null);
                forgotPasswordViewModel.forgotPassword(this, etEmail.getText().toString().trim(), "example_brand");
            } else if (validationEnum == ValidationEnum.INVALID) {
                tilEmail.setError(getString(R.string.Entry_email_invalidEmail_errorMessage));
            } else {
                tilEmail.setError(getString(R.string.Shared_requiredField_errorMessage));
            }
        });

        // A 204 means the reset email is on its way; anything else carries the reason it failed.
        // The merger is static: the answer an earlier screen left is cleared, not handled again.
        ForgotPasswordViewModel.forgotPasswordLiveDataMerger.setValue(null);
        ForgotPasswordViewModel.forgotPasswordLiveDataMerger.observe(this, response -> {
            if (response instanceof CommonResponseModel) {
                Integer code = response.getCode();
                if (code != null && code == 204) {
                    Utilities.showToast(getApplicationContext(), getString(R.string.Entry_requestResetPassword_successCheckEmail));
                    finish();
                } else {
                    Utilities.showAlerter(this, response.getError());
                }
            }
        });
    }
}
