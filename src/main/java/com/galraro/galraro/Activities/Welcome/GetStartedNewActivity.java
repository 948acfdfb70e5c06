/*
 * Runs an entry screen with Log in, Sign up and Skip actions. Log in and Sign up start their
 * activities with no extras. Skip creates a guest session, and its success event logs analytics
 * and loads business data through the base activity's view model. When fine-location permission is
 * already granted, creation also saves a latitude/longitude pair to shared preferences.
 */
package com.galraro.galraro.Activities.Welcome;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.LoginV2.GuestUserLoginViewModel;
import com.galraro.galraro.Activities.Base.IntroFlowBaseActivity;
import com.galraro.galraro.Activities.Register.RegisterActivity;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.FirebaseAnalyticsManager.FBALoginManager;
import com.galraro.galraro.Services.GPSTrackerService;
import com.galraro.galraroK.ui.welcome.login.LoginActivity;

public class GetStartedNewActivity extends IntroFlowBaseActivity implements View.OnClickListener {

    private Button btLogin, btSignup;
    private TextView tvSkipForNow;
    private GPSTrackerService gps;
    double latitude;
    double longitude;

    private GuestUserLoginViewModel guestUserLoginViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_started_new);
        viewInflation();
        // Reads location only when permission is already granted; no prompt is shown.
        askLocationPermission();
        // setupViewModel must run before setupSubscribers, which uses guestUserLoginViewModel.
        setupViewModel();
        setupSubscribers();

    }

    private void askLocationPermission() {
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
            // Coordinates are stored as String.valueOf text; apply writes asynchronously.
            SharedPreferences.Editor editor = getSharedPreferences("credentialmarybrownsProduction", MODE_PRIVATE).edit();
            editor.putString("latitude", String.valueOf(latitude));
            editor.putString("longitude", String.valueOf(longitude));
            editor.apply();
        }
    }

    public void viewInflation() {
        btLogin = (Button) findViewById(R.id.bt_login);
        btSignup = (Button) findViewById(R.id.bt_sign_up);
        tvSkipForNow = (TextView)findViewById(R.id.tv_skip_for_now);
        btLogin.setOnClickListener(this);
        btSignup.setOnClickListener(this);
        tvSkipForNow.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login: {

                // avoidDoubleClicks is called before navigating so a rapid second tap does not
                // start the activity twice.
                Utilities.avoidDoubleClicks(btLogin);
                startActivity(new Intent(this, LoginActivity.class));
                break;
            }
            case R.id.bt_sign_up: {

                Utilities.avoidDoubleClicks(btSignup);
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            }

            case R.id.tv_skip_for_now :
            {

                Utilities.avoidDoubleClicks(tvSkipForNow);
                // The result arrives through the guest-login observer registered in
                // setupSubscribers.
                createAnonymousSession();

                break;
            }

        }
    }

    private void setupViewModel() {
        guestUserLoginViewModel = ViewModelProviders.of(this).get(GuestUserLoginViewModel.class);
    }

    private void setupSubscribers() {
        // Observer is tied to this activity's lifecycle; on success it logs the guest login and
        // entry events before loading business data.
        guestUserLoginViewModel.getGuestLoginSuccessEvent().observe(this,
                guestLoginresponse -> {
                    FBALoginManager.guestLoginEvent();
                    FBALoginManager.entrySuccessEvent("guest");

                    businessViewModel.getBusinessData(getActivityWeakReference());
                });

    }
    /**
     * The view model is already created, since onCreate calls setupViewModel before any click can
     * reach here.
     */
    public void createAnonymousSession()
    {
        guestUserLoginViewModel.createAnonymousSession(getActivityWeakReference(),true);
    }
}
