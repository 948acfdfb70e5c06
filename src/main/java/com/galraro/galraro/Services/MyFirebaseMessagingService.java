/*
 * Turns incoming Firebase Cloud Messaging data payloads into a single notification and
 * re-registers the device token with the backend when it changes. onMessageReceived hands each
 * message with data to sendNotification. sendNotification ensures the channel exists, shows the
 * "message" value as big text and opens SplashScreen with the "url" value as the DL extra. When a
 * session ID is stored, onNewToken has updateToken fetch the current token and send it with the
 * saved latitude and longitude in an auto-login request, storing the returned session on success.
 */
package com.galraro.galraro.Services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.ErrorHandler.detailErrorHandler;
import com.galraro.galraro.APILayer.LoginV2.LoginV2Request;
import com.galraro.galraro.APILayer.LoginV2.LoginV2Response;
import com.galraro.galraro.APILayer.LoginV2.SessionManager;
import com.galraro.galraro.APILayer.NYServices;
import com.galraro.galraro.Activities.Welcome.SplashScreen;
import com.galraro.galraro.Network.CheckNetwork;
import com.galraro.galraro.extras.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if (remoteMessage != null) {
            if (remoteMessage.getData() != null) {
                sendNotification(remoteMessage);
            }
        }
    }

    private void sendNotification(RemoteMessage remoteMessage) {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Returns quietly when the NotificationManager is unavailable, so the message is dropped
        // without a notification.
        if (remoteMessage.getData() == null || notificationManager == null)
            return;

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        // Channels exist only from Android 8.0 (API 26); calling createNotificationChannel on
        // every message is harmless because re-creating an existing channel ID does not change its
        // importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(getString(R.string.CHANNEL_ID), name, importance);
            mChannel.setDescription(description);
            notificationManager.createNotificationChannel(mChannel);
        }
        // Below API 26 the channel ID is ignored and PRIORITY_DEFAULT governs how the notification
        // is shown.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, getString(R.string.CHANNEL_ID))
                        .setSmallIcon(R.drawable.ic_notification_icon)
                        .setColor(getApplicationContext().getResources().getColor(R.color.app_notification_icon_color))
                        .setContentTitle(getString(R.string.app_name_production))
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setSound(defaultSoundUri);

        String message = remoteMessage.getData().get("message");
        // No content text is set, so the message appears only through the big-text style; without
        // a "message" key the notification shows just the title.
        if (message != null) {
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(message);
            notificationBuilder.setStyle(bigTextStyle);
        }

        Intent intent = new Intent(this, SplashScreen.class);
        // TextUtils.isEmpty covers both a missing and an empty "url", so DL is only added when
        // there is a link.
        if (!TextUtils.isEmpty(remoteMessage.getData().get("url"))) {
            intent.putExtra("DL", remoteMessage.getData().get("url"));
        }
        intent.putExtra("NOTIFICATION_ID", 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent;
        // From Android 12 (API 31) a PendingIntent must declare its mutability, so FLAG_MUTABLE is
        // added there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
            // PendingIntent whose extras are replaced; after messages A then B, tapping either
            // opens with B's DL value.
            pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        notificationBuilder.setContentIntent(pendingIntent)
                .addAction(R.drawable.ic_notification_icon,
                        getResources().getString(R.string.Notification_open_action_text),
                        pendingIntent)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true);

        // Fixed ID 0 makes each new message replace the previous notification, and
        // setOnlyAlertOnce keeps the replacement from sounding again while the old one is still
        // shown.
        notificationManager.notify(0, notificationBuilder.build());
    }





    @Override
    public void onNewToken(String s) {
        // The token s only goes to super; updateToken fetches the token again through
        // FirebaseMessaging.
        super.onNewToken(s);
        // Without a stored session ID the new token is not sent anywhere.
        if (!TextUtils.isEmpty(SessionManager.getSessionIDFromSharedPreferences())) {
            updateToken();
        }
    }

    private void updateToken() {
        SharedPreferences signupPrefs = getSharedPreferences("credentialmarybrownsProduction", MODE_PRIVATE);
        boolean isConnected = new CheckNetwork().isNetworkAvailable();
        if (isConnected) {
            // Missing coordinates default to "0"; both values are read now and captured by the
            // callback below.
            String longitude = signupPrefs.getString("longitude", "0");
            String latitude = signupPrefs.getString("latitude", "0");
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(Task<String> task) {
                            // A failed token fetch ends here with no retry and no message.
                            if (!task.isSuccessful()) {
                                return;
                            }
                            String firebasetoken = task.getResult();
                            LoginV2Request loginV2Request = new LoginV2Request();
                            loginV2Request.loginV2AutoRequest(latitude, longitude, "mary_browns", 2, firebasetoken);
                            NYServices.getNYServiceInstance(MyFirebaseMessagingService.this)
                                    .AutoLoginV2(loginV2Request)
                                    .enqueue(new Callback<LoginV2Response>() {
                                        @Override
                                        public void onResponse(Call<LoginV2Response> call, Response<LoginV2Response> response) {
                                            if ((response.code() >= 200) && (response.code() <= 299)) {
                                                if (response.body() != null) { //AUTO LOGIN SUCCESS CASE
                                                    // On a 2xx with a body the response replaces the
                                                    // stored session; a 2xx with no body changes
                                                    // nothing.
                                                    SessionManager.saveSessionIDInSharedPreferences(response.body());
                                                }
                                            } else if ((response.code() >= 400) && (response.code() <= 499)) {
                                                // A 4xx shows a toast only if the error body yields
                                                // a detail message; a 5xx falls back to the
                                                // Error_500 text; other codes are ignored.
                                                detailErrorHandler errorhandlerResponse = Utilities.getDetailErrorFromAPIError(response.errorBody());
                                                if (errorhandlerResponse != null) {
                                                    Utilities.showToast(MyFirebaseMessagingService.this.getApplicationContext(), errorhandlerResponse.getDetailErrorMessage());
                                                }
                                            } else if ((response.code() >= 500) && (response.code() <= 599)) {
                                                detailErrorHandler errorhandlerResponse = Utilities.getDetailErrorFromAPIError(response.errorBody());
                                                if (errorhandlerResponse != null) {
                                                    Utilities.showToast(MyFirebaseMessagingService.this.getApplicationContext(), errorhandlerResponse.getDetailErrorMessage());
                                                } else {
                                                    Utilities.showToast(MyFirebaseMessagingService.this.getApplicationContext(), MyFirebaseMessagingService.this.getApplicationContext().getString(R.string.Error_500));
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<LoginV2Response> call, Throwable t) {
                                            call.cancel();
                                            // A transport failure shows the Throwable's message as
                                            // a toast.
                                            Utilities.showToast(MyFirebaseMessagingService.this.getApplicationContext(), t.getMessage());
                                        }
                                    });
                        }
                    });
        }
    }

}
