/*
 * Runs the email-first entry screen, where the user types an email, signs in with Facebook, or
 * continues as a guest. Typed text goes into CheckEmailV2ViewModel for validation. The result sets
 * the field's error and the Continue-enabled flag in GetStartedViewModel, which the layout binds
 * to. Both Continue and a successful Facebook profile lookup call checkUserEmailV2, and the
 * observers set up in setUpViewModel then open login, open registration, or log in with the stored
 * Facebook token. When fine-location permission is already granted, onCreate also saves a
 * latitude/longitude pair to shared preferences.
 */
package com.galraro.galraro.Activities.Welcome;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.LoginV2.GuestUserLoginViewModel;
import com.galraro.galraro.APILayer.RegistrationV2.CheckEmailV2Request;
import com.galraro.galraro.APILayer.RegistrationV2.CheckEmailV2ViewModel;
import com.galraro.galraro.Activities.Base.IntroFlowBaseActivity;
import com.galraro.galraro.Activities.Register.RegisterActivity;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.FirebaseAnalyticsManager.FBALoginManager;
import com.galraro.galraro.Services.GPSTrackerService;
import com.galraro.galraro.databinding.ActivityGetStartedBinding;
import com.galraro.galraro.APILayer.SmsVerification.ValidationEnum;
import com.galraro.galraroK.ui.welcome.GetStartedViewModel;
import com.galraro.galraroK.ui.welcome.login.LoginActivity;

import java.util.Arrays;

public class GetStartedActivity extends IntroFlowBaseActivity implements View.OnClickListener {

    Button facebookLogin;
    String emailText;
    EditText emailEditText;

    /**
     * Facebook access token kept from the login callback's onSuccess; facebookAutoLogin sends it
     * later, so it holds a value only after a Facebook login in this activity instance.
     */
    private String auth_code;
    GPSTrackerService gps;
    double latitude;
    double longitude;
    TextInputLayout emailInput;
    /**
     * Created in onCreate and fed by onActivityResult; without that forwarding the registered
     * FacebookCallback never fires.
     */
    private CallbackManager callbackManager;

    private GetStartedViewModel viewModel;
    private Button continueButton;
    private TextView getStartedTitle, getStartedDescription;
    private ImageView getStartedLogoImage;
    TextView skipForNow;
    CheckEmailV2ViewModel checkEmailV2ViewModel;
    GuestUserLoginViewModel guestUserLoginViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGetStartedBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_get_started);
        // Views are looked up first so emailEditText and emailInput exist before the intent
        // prefill, the observers and the text watcher use them; setUpViewModel must run before
        // setViewModel, which needs a non-null viewModel.
        viewInflation();
        setUpViewModel();
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        callbackManager = CallbackManager.Factory.create();
        // onSuccess keeps the token and fetches the profile; cancel and error both clear the SDK's
        // current token and show the same failure toast.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        auth_code = loginResult.getAccessToken().getToken();
                        getProfileRequest();
                    }

                    @Override
                    public void onCancel() {
                        AccessToken.setCurrentAccessToken(null);
                        Utilities.showToastMessage(GetStartedActivity.this, getString(R.string.Entry_welcome_faceboookFailureAlert_title));
                    }

                    @Override
                    public void onError(FacebookException error) {
                        AccessToken.setCurrentAccessToken(null);
                        Utilities.showToastMessage(GetStartedActivity.this, getString(R.string.Entry_welcome_faceboookFailureAlert_title));
                    }
                });

        // An "email" extra prefills the field and enables Continue; a missing intent, missing
        // extra or empty string leaves it disabled.
        Intent intent = getIntent();
        if (intent != null) {
            String email = intent.getStringExtra("email");

            if (email != null && !email.isEmpty()) {
                emailEditText.setText(email);
                viewModel.isContinueButtonEnabled().set(true);
            } else {
                viewModel.isContinueButtonEnabled().set(false);
            }
        }
        else {
            viewModel.isContinueButtonEnabled().set(false);
        }

        // Location is read only when permission is already granted; no prompt is shown here, and
        // nothing is stored otherwise.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            gps = new GPSTrackerService(this);
            if (gps.canGetLocation()) {
                latitude = gps.getLatitude();
                longitude = gps.getLongitude();
            } else {
                // fall back to a fixed default location
                latitude = Double.parseDouble("43.6562488");
                longitude = Double.parseDouble("-79.3800697");
            }
            // Coordinates are stored as String.valueOf text (a latitude of 1.5 becomes "1.5");
            // apply writes asynchronously.
            SharedPreferences.Editor editor = getSharedPreferences("credentialmarybrownsProduction", MODE_PRIVATE).edit();
            editor.putString("latitude", String.valueOf(latitude));
            editor.putString("longitude", String.valueOf(longitude));
            editor.apply();
        }

        // This runs after the intent check, so Continue starts disabled unless an email was
        // prefilled. The email validation observer updates it on later edits.
        viewModel.isContinueButtonEnabled().set(!TextUtils.isEmpty(emailEditText.getText()));

        // The watcher is added after the programmatic setText above, so a prefilled email is not
        // validated until the user edits the field.
        verifyEditTextViews();
        FBALoginManager.entryStartEvent();
    }

    /**
     * Providers are scoped to this activity, and each observer is bound to its lifecycle, so
     * events arriving after destruction are dropped.
     */
    private void setUpViewModel() {
        viewModel = ViewModelProviders.of(this).get(GetStartedViewModel.class);
        checkEmailV2ViewModel = ViewModelProviders.of(this).get(CheckEmailV2ViewModel.class);
        guestUserLoginViewModel = ViewModelProviders.of(this).get(GuestUserLoginViewModel.class);

        guestUserLoginViewModel.getGuestLoginSuccessEvent().observe(this,
                guestLoginresponse -> {
                    FBALoginManager.guestLoginEvent();
                    FBALoginManager.entrySuccessEvent("guest");

                    // After a guest session is created, business data is loaded through the base
                    // activity's view model.
                    businessViewModel.getBusinessData(getActivityWeakReference());
                });


        // VALID clears the error and its reserved space. INVALID and EMPTY_VAL show different
        // messages and disable Continue. Any other value leaves the state unchanged.
        checkEmailV2ViewModel.getValidateEmailEvent().observe(this, validationEnum -> {
            if (validationEnum == ValidationEnum.VALID) {
                emailInput.setError(null);
                emailInput.setErrorEnabled(false);
                viewModel.isContinueButtonEnabled().set(true);
            } else if (validationEnum == ValidationEnum.INVALID) {
                emailInput.setError(getString(R.string.Entry_emptyEmail_errorMessage));

                viewModel.isContinueButtonEnabled().set(false);
            } else if (validationEnum == ValidationEnum.EMPTY_VAL) {
                emailInput.setError(getString(R.string.Shared_requiredField_errorMessage));

                viewModel.isContinueButtonEnabled().set(false);
            }
        });

        // Login and register both pass emailText, the trimmed text last read by the watcher or by
        // onClick; register also sends exist=false.
        checkEmailV2ViewModel.getLogInEvent().observe(this , CheckEmailV2Response -> {
            Intent onBoradingIntent = new Intent(this, LoginActivity.class);
            onBoradingIntent.putExtra("email",emailText);
            startActivity(onBoradingIntent);
        });

        checkEmailV2ViewModel.getRegisterEvent().observe(this , CheckEmailV2Response -> {
            Intent onBoradingIntent = new Intent(this, RegisterActivity.class);
            onBoradingIntent.putExtra("email",emailText);
            onBoradingIntent.putExtra("exist",false);
            startActivity(onBoradingIntent);
        });

        // Logs in with the token saved in auth_code.
        checkEmailV2ViewModel.getFbLogInEvent().observe(this , CheckEmailV2Response -> {
            facebookAutoLogin();
        });

        // Shows the API error's message as an alert.
        checkEmailV2ViewModel.getCheckEmailFailEvent().observe(this , apiError ->{
            Utilities.showAlerter(this, apiError.getError());
        });
    }

    public void verifyEditTextViews() {

        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The trimmed value is pushed into the view model before validateEmail, so
                // validation sees the latest text.
                emailText = emailEditText.getText().toString().trim();
                checkEmailV2ViewModel.getEmailObservable().setValue(emailText);
                viewModel.isContinueButtonEnabled().set(true);
                checkEmailV2ViewModel.validateEmail();
            }
        });
    }


    public void viewInflation() {
        getStartedLogoImage = (ImageView) findViewById(R.id.iv_get_started_logo_image);
        // A drawable with no intrinsic width (0, or -1 for drawables without a size) hides the
        // logo.
        getStartedLogoImage.setVisibility(getStartedLogoImage.getDrawable().getIntrinsicWidth() > 0 ? View.VISIBLE : View.GONE);

        getStartedTitle = (TextView) findViewById(R.id.tv_get_started_title);
        // Empty title or description text collapses the view instead of leaving blank space.
        getStartedTitle.setVisibility(TextUtils.isEmpty(getStartedTitle.getText()) ? View.GONE : View.VISIBLE);

        getStartedDescription = (TextView) findViewById(R.id.tv_get_started_description);
        getStartedDescription.setVisibility(TextUtils.isEmpty(getStartedDescription.getText()) ? View.GONE : View.VISIBLE);

        continueButton = (Button)findViewById(R.id.Continue);
        continueButton.setOnClickListener(this);
        emailInput = (TextInputLayout) findViewById(R.id.email_input);
        emailEditText = findViewById(R.id.emailEditText);

        FrameLayout layout = (FrameLayout)findViewById(R.id.main_layout);
        // Pan mode shifts the window so the focused field stays visible above the keyboard,
        // without resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        facebookLogin = (Button)findViewById(R.id.fbLogin);
        facebookLogin.setOnClickListener(this);
        skipForNow = (TextView)findViewById(R.id.skipForNow);
        skipForNow.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Continue: {

                Utilities.hideKeyboard(view);
                Utilities.avoidDoubleClicks(continueButton);
                emailText = emailEditText.getText().toString().trim();
                // Continue validates again locally: empty text shows the required-field message,
                // malformed text shows the invalid-email message, and only a well-formed email is
                // sent to checkUserEmailV2 with false as the third argument.
                if (emailText.isEmpty()) {
                    viewModel.isContinueButtonEnabled().set(false);
                    emailInput.setError(getString(R.string.Shared_requiredField_errorMessage));
                } else if (!Utilities.isEmailValid(emailText)) {
                    viewModel.isContinueButtonEnabled().set(false);
                    emailInput.setError(getString(R.string.Entry_emptyEmail_errorMessage));
                } else {
                    viewModel.isContinueButtonEnabled().set(true);
                    CheckEmailV2Request checkEmailV2Request = new CheckEmailV2Request(emailText, "mary_browns");
                    checkEmailV2ViewModel.checkUserEmailV2(getActivityWeakReference(), checkEmailV2Request,false,true);
                }
                break;
            }

            case R.id.fbLogin: {
                // Asks for the email and public_profile read permissions; the result comes back
                // through onActivityResult to the registered callback.
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email","public_profile"));
                break;
            }

            case R.id.skipForNow :
            {

                Utilities.avoidDoubleClicks(skipForNow);
                createAnonymousSession();

                break;
            }

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    //FACEBOOK

    /**
     * FacebookAPI's calling for fetching user data
     */
    private void getProfileRequest() {
        try {
            // Requests the signed-in user's profile with the current access token. A response with
            // no error and a user object passes its email to facebookCheckEmail. getString throws
            // when the user has no "email" field, which the catch turns into a longer alert; other
            // failures show a toast.
            final GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), (user, graphResponse) -> {
                try {
                    if (graphResponse != null && graphResponse.getError() == null && user != null) {
                        facebookCheckEmail(user.getString("email"));
                    } else {
                        Utilities.showToastMessage(GetStartedActivity.this, getString(R.string.Entry_welcome_faceboookFailureAlert_title));
                    }
                } catch (Exception ex) {
                    // if user email is nil
                    if (user != null && !user.has("email")) {

                        Utilities.showLongAlerter(GetStartedActivity.this, getString(R.string.Entry_welcome_faceboookFailureAlert_title), getString(R.string.Entry_welcome_faceboookFailureAlert_message));
                    } else {
                        Utilities.showToastMessage(GetStartedActivity.this, getString(R.string.Entry_welcome_faceboookFailureAlert_title));
                    }
                }
            });
            Bundle parameters = new Bundle();
            // Only these fields are returned; without "email" here the getString call above would
            // always throw.
            parameters.putString("fields", "id,first_name,last_name,email");
            request.setParameters(parameters);
            request.executeAsync();
        } catch (Exception e) {
            // Covers failures while building or starting the request, which stop before any
            // callback runs.
            e.printStackTrace();
            Utilities.showToastMessage(GetStartedActivity.this, getString(R.string.Entry_welcome_faceboookFailureAlert_title));
        }
    }

    /**
     * Runs the same email check as Continue, using the Facebook address and true as the third
     * argument.
     */
    private void facebookCheckEmail(String facebookEmail) {
        CheckEmailV2Request checkEmailV2Request = new CheckEmailV2Request(facebookEmail, "mary_browns");
        checkEmailV2ViewModel.checkUserEmailV2(getActivityWeakReference(), checkEmailV2Request,true,true);
    }

    private void facebookAutoLogin(){
        String fcm="";
        // Falls back to an empty FCM token when Firebase has none yet.
        if (FirebaseInstanceId.getInstance().getToken()!= null && FirebaseInstanceId.getInstance().getToken() != null) {
             fcm = FirebaseInstanceId.getInstance().getToken();
        }
        // Uses the base activity's login view model; auth_code must already be set by the Facebook
        // callback.
        loginV2ViewModel.loginWithFacebook(getActivityWeakReference(),auth_code,fcm,true);
    }
    /**
     * Guest login; the success observer in setUpViewModel handles the result.
     */
    public void createAnonymousSession()
    {
        guestUserLoginViewModel.createAnonymousSession(getActivityWeakReference(),true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // gps is null when location permission was not granted at creation.
        if (gps != null)
            gps.stopUsingGPS();
    }
}
