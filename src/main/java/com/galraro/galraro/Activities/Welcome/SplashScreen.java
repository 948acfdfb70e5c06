/*
 * Runs the launch screen: each resume asks the app-config view model for configuration, and a
 * successful result with a non-null configuration leads either to a Google Play in-app update
 * check or, after 900 ms, to routing. Routing sends a first-run user to onboarding. Otherwise it
 * stores any deep link and a latitude/longitude in the credentials preferences, then auto-logs in
 * when a saved session id exists or opens the get-started screen. Branch deep-link parameters are
 * parsed on start and on each new intent and passed to the points-transfer manager. The update
 * flow uses this activity as its install-state listener, and a result other than RESULT_OK starts
 * the update check again.
 */
package com.galraro.galraro.Activities.Welcome;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.AppConfig.AppConfigViewModel;
import com.galraro.galraro.APILayer.AppConfig.AppConfigurationResponse;
import com.galraro.galraro.APILayer.Business.BusinessServiceManager;
import com.galraro.galraro.APILayer.LoginV2.LoginServiceManager;
import com.galraro.galraro.APILayer.LoginV2.SessionManager;
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager;
import com.galraro.galraro.APILayer.PointTransfer.PointsTransferServiceManager;
import com.galraro.galraro.Activities.Base.IntroFlowBaseActivity;
import com.galraro.galraro.Configuration.Features.FeaturesConfig;
import com.galraro.galraro.DeepLinks.BranchIOData;
import com.galraro.galraro.Services.GPSTrackerService;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraroK.api.ErrorResponse;
import com.galraro.galraroK.ui.onboard.OnBoardActivity;
import com.galraro.galraroK.ui.welcome.getStarted.GetStartedFragmentAsActivity;

import io.branch.referral.Branch;

@Instrumented
public class SplashScreen extends IntroFlowBaseActivity implements InstallStateUpdatedListener{
    private SharedPreferences sharedPreferences;
    /**
     * Read once in onCreate from the "isFirstRun" key with a false default; false selects the
     * onboarding branch in performAction.
     */
    private Boolean showIntroScreen;
    /**
     * Filled from SessionManager in performAction; a non-empty value selects auto-login.
     */
    public String session_Id = "";
    private GPSTrackerService gps;
    private AppConfigViewModel appConfigViewModel;
    /**
     * Set only from a success whose configuration is non-null.
     */
    private AppConfigurationResponse appConfigurationResponseData;
    private Boolean isReceivedApiData, isVideoFinished;
    private VideoView videoView;
    private ImageView imageView;
    private AppUpdateManager appUpdateManager;
    public SplashScreen(){
        isReceivedApiData = isVideoFinished =  false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        videoView = findViewById(R.id.videoView);
        imageView = findViewById(R.id.splashImage);
        // The static splash image is shown and the video hidden, and the video flag is set as
        // though playback had already ended.
        isVideoFinished = true;
        imageView.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.GONE);

        Utilities.hideSystemUI(this);
        /** Create a shared Preference for storing First Run Info.**/
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The key is written true once onboarding has been launched, so the false default stands
        // for an install that has not yet gone to onboarding.
        showIntroScreen = sharedPreferences.getBoolean("isFirstRun", false);
        // set default values for global observers
        OrderSettingServiceManager.getOrderTypeObservable().setValue("pickup");
        OrderSettingServiceManager.getOrderLaterObservable().setValue(false);
        OrderSettingServiceManager.getPickUpOrderTime().setValue(null);
        OrderSettingServiceManager.getDeliveryOrderTime().setValue(null);
        OrderSettingServiceManager.getDropOffOrderTime().setValue(null);
        BusinessServiceManager.getBusinessTabValueObservable().setValue("ALL_BUSINESSES");
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Cancels the notification whose id arrived in the launch intent; without that extra
            // the id is -1.
            notificationManager.cancel(getIntent().getIntExtra("NOTIFICATION_ID", -1));
        }
        // Runs before the config request, so a login response cached by an earlier login is not
        // reused.
        clearCachedResponses();
        setUpViewModel();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // gps is only created in performAction, so it can still be null when the activity pauses
        // before routing.
        if (gps != null)
            gps.stopUsingGPS();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Branch init
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).withData(this.getIntent() != null ? this.getIntent().getData() : null).init();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The stored intent is replaced before reInit, so Branch and the later getIntent reads in
        // performAction see the newest link data.
        this.setIntent(intent);
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit();
    }

    private void setUpViewModel() {
        // Results are observed for this activity's lifecycle, but the request is fired in
        // onResume, so every resume can deliver another result and rerun the update check or
        // routing.
        appConfigViewModel = ViewModelProviders.of(this).get(AppConfigViewModel.class);
        appConfigViewModel.getAppConfigurationSuccessResultEvent().observe(this, response -> {
            switch (response.getStatus()) {
                case SUCCESS:
                    if (response.getData() instanceof AppConfigurationResponse) {
                        AppConfigurationResponse configurationResponse = (AppConfigurationResponse) response.getData();
                        // A success carrying other data or a null configuration does nothing, and
                        // the screen stays as it is.
                        if (configurationResponse.getAppConfiguration() != null) {
                            appConfigurationResponseData = configurationResponse;
                            // A feature flag chooses between the Play update check and routing
                            // straight on.
                            if (FeaturesConfig.isAppUpdateAvailable) {
                                checkIfThereIsAnUpdate();
                            } else {
                                noUpdateApp();
                            }
                        }
                    }
                    break;
                case ERROR:
                    if (response.getData() instanceof ErrorResponse) {
                        ErrorResponse errorResponse = (ErrorResponse) response.getData();
                        // An error only shows an alert; routing waits for a later successful
                        // result.
                        Utilities.showAlerter(getActivityWeakReference(), errorResponse.getErrorMessage());
                    }
                    break;
            }
        });
    }

    private void noUpdateApp() {
        callingHandler();
    }

    private void performAction() {
        // First run: the flag is saved as true before onboarding opens, so the next launch takes
        // the else branch.
        if(!showIntroScreen) {
            SharedPreferences.Editor ispref = sharedPreferences.edit();
            ispref.putBoolean("isFirstRun", true);
            ispref.apply();

            Intent intent = new Intent(this, OnBoardActivity.class);
            startActivity(intent);
            finish();
        } else {
                        /*Check if already logged in or not*/
            SharedPreferences sp = getSharedPreferences("credentialmarybrownsProduction", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sp.edit();

            //get intent from notification extra
            Intent myIntent = getIntent();
            // The deep link comes from a non-empty "DL" extra when extras exist, otherwise from
            // the intent's data URI, otherwise "DL" is cleared; extras without a usable "DL" leave
            // the stored value unchanged.
            if (myIntent != null) {
                if (myIntent.getExtras() != null) {
                    if (myIntent.getExtras().getString("DL") != null && !TextUtils.isEmpty(myIntent.getExtras().getString("DL"))) {
                        editor.putString("DL", myIntent.getExtras().getString("DL"));
                        editor.apply();
                    }
                } else if (myIntent.getDataString() != null) {
                    editor.putString("DL", myIntent.getDataString());
                    editor.commit();
                } else {
                    editor.putString("DL", "");
                    editor.commit();
                }
            }

            /* Get lat lng from preference if location is not available  */
            double lat = 0.0, lng = 0.0;
            // Location order: a live GPS fix when location can be read, otherwise the latitude and
            // longitude saved earlier, and 0.0 for both when neither was saved.
            gps = new GPSTrackerService(this);
            session_Id = SessionManager.getSessionIDFromSharedPreferences();


            // First we check if Location is ON or OFF
            if (gps.canGetLocation()) {
                lat = gps.getLatitude();
                lng = gps.getLongitude();
                if (lat == 0.0 && lng == 0.0) {
                    lat = Double.parseDouble("0");
                    lng = Double.parseDouble("0");

                }
            } else if (sp.getString("latitude", "").equals("") && sp.getString("longitude", "").equals("")) {
                lat = Double.parseDouble("0");
                lng = Double.parseDouble("0");
            } else {
                lat = Double.parseDouble(sp.getString("latitude", ""));
                lng = Double.parseDouble(sp.getString("longitude", ""));
            }
            // The chosen pair is written back for later launches without location access; for
            // example, a fix of 43.6 and -79.4 is stored as the strings "43.6" and "-79.4".
            editor.putString("latitude", String.valueOf(lat));
            editor.putString("longitude", String.valueOf(lng));
            editor.commit();

        // With a session id, auto-login takes over navigation; without one the get-started screen
        // opens and this activity finishes.
        if (!TextUtils.isEmpty(session_Id)) {
                //if logged in
                autoLogin();
            } else {
                Intent intent = new Intent(this, GetStartedFragmentAsActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }


    private void callingHandler() {
        // Routing is posted with a 900 ms delay to the looper of the thread that calls this.
        new Handler().postDelayed(() -> performAction(), 900);
    }

    private void autoLogin() {
        // Check if already logged in or not
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // Without an FCM token, auto-login still runs, with no device token.
                        if (!task.isSuccessful()) {
                            loginV2ViewModel.autoLogIn(getActivityWeakReference(), null, true);
                            return;
                        }
                        // On success the FCM token is sent to auto-login as the device token.
                        String token = task.getResult();
                        if (FirebaseMessaging.getInstance().getToken() != null) {
                            loginV2ViewModel.autoLogIn(getActivityWeakReference(), token, true);
                        }
                    }
                });
    }

    private void checkIfThereIsAnUpdate() {
        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(getActivityWeakReference());
        //Register the Install Listener in SplashScreen Activity
        appUpdateManager.registerListener(this);
        // Requests the current update info.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            // An update is requested when one is available or a developer-triggered update is
            // already in progress, with immediate preferred over flexible; in every other case,
            // including a failed info request, routing goes ahead.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE || appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    requestUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE);
                } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    requestUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE);
                } else {
                    noUpdateApp();
                }
            } else {
                noUpdateApp();
            }
        });
        appUpdateInfoTask.addOnFailureListener(e -> {
            noUpdateApp();
        });
    }

    private void requestUpdate(AppUpdateInfo appUpdateInfo, int updateType) {
        try {
            // Request code 119 links this flow to onActivityResult; if the intent cannot be sent,
            // the exception is printed and neither routing nor a retry starts from here.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateType, this, 119);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    // Function to clear cached services after relogin
    private void clearCachedResponses() {
        LoginServiceManager.INSTANCE.setLoginV2Response(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fires on every resume, including the return from the update flow.
        appConfigViewModel.getAppConfig(getActivityWeakReference());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a declined update, starts the check again, so
        // the update keeps being offered while Play reports it available.
        if (requestCode == 119) {
            if (resultCode != RESULT_OK) {
                checkIfThereIsAnUpdate();
            }
        }
    }

    @Override
    public void onStateUpdate(InstallState state) {
        // For a flexible update, a finished download triggers completeUpdate to install it; once
        // installed, the listener is removed.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            appUpdateManager.completeUpdate();
        } else if (state.installStatus() == InstallStatus.INSTALLED) {
            appUpdateManager.unregisterListener(this);
        }
    }

    /**
     * Branch parameters are turned into text, mapped by Gson onto BranchIOData and stored on the
     * points-transfer manager; the error argument is not read, and null parameters store nothing.
     */
    private final Branch.BranchReferralInitListener branchReferralInitListener = (referringParams, error) -> {
        if (referringParams != null) {
            Gson gson = new Gson();
            BranchIOData branchIOData = gson.fromJson(String.valueOf(referringParams), BranchIOData.class);
            PointsTransferServiceManager.Companion.setBranchData(branchIOData);
        }
    };
}
