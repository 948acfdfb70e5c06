/*
 * Four Robolectric tests check where SplashScreen sends the user at start: to onboarding on a
 * first run, and otherwise to GetStarted or to home, depending on the stored session. Each test
 * reads the intent the splash started and checks its target with assertStarted.
 */
package com.galraro.galraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.lifecycle.ViewModelProvider;

import com.galraro.galraro.APILayer.AppConfig.AppConfigViewModel;
import com.galraro.galraro.Activities.Home.HomeActivityV1;
import com.galraro.galraro.Activities.Welcome.SplashScreen;
import com.galraro.galraroK.ui.onboard.OnBoardActivity;
import com.galraro.galraroK.ui.welcome.getStarted.GetStartedFragmentAsActivity;

import org.junit.Test;

import java.time.Duration;

/** The start: SplashScreen fetches the config, waits 900 ms and routes. */
public class StartTest extends AppTest {

    @Test
    public void firstRunGoesToOnboardingAfterTheDelay() {
        SplashScreen splash = launchSplash(false);
        assertEquals(SplashScreen.class, splash.getClass());
        // The provider is scoped to the splash, so this returns the splash's own config view
        // model, and the test can wait for its success event.
        AppConfigViewModel config = new ViewModelProvider(splash).get(AppConfigViewModel.class);
        waitUntil(() -> config.getAppConfigurationSuccessResultEvent().getValue() != null, TIMEOUT);
        // Idling 800 ms after the config result, short of the 900 ms delay, must leave no activity
        // started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertNull("routed before the 900 ms delay", shadowOf(splash).peekNextStartedActivity());
        assertStarted(nextStarted(splash), OnBoardActivity.class);
        assertTrue(splash.isFinishing());
        // The default is false, so this passes only if the run stored true under isFirstRun.
        assertTrue("intro marked as seen", PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("isFirstRun", false));
    }

    @Test
    public void noSessionGoesToGetStarted() {
        SplashScreen splash = launchSplash(true);
        assertStarted(nextStarted(splash), GetStartedFragmentAsActivity.class);
    }

    @Test
    public void storedSessionAutoLogsInAndGoesHome() {
        Intent next = signedInStart();
        // one business mode (KeysConfig.hasParentChildBusiness false) and seeded stores: home
        assertStarted(next, HomeActivityV1.class);
    }

    @Test
    public void unknownSessionFailsAutoLoginAndGoesToGetStarted() {
        // Stores a session id the backend never issued; commit writes it before the splash
        // launches, and the test expects the failed auto-login to lead to GetStarted.
        app().getSharedPreferences("credentialmarybrownsProduction", 0).edit().putString("session_id", "not-a-session").commit();
        SplashScreen splash = launchSplash(true);
        assertStarted(nextStarted(splash), GetStartedFragmentAsActivity.class);
    }
}
