/*
 * Application subclass that sets up process-wide state once in onCreate and hands it out through
 * static getters to code that has no Context. onCreate stores the instance and application context
 * first, then builds analytics, the search index and, behind a feature flag, the bot-check client.
 * The analytics and colour-scheme getters fill their fields lazily from appContext, so they depend
 * on onCreate having run. The colour scheme goes asset to Gson to a validity check, with an empty
 * fallback. Section lookups in the string scheme never return null.
 */
package com.galraro.galraro;

import android.app.Application;
import android.content.Context;

import com.algolia.search.saas.Client;
import com.algolia.search.saas.Index;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Configuration.Features.FeaturesConfig;
import com.galraro.galraroK.enums.JsonFileNames;
import com.galraro.galraroK.model.ColorScheme;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import dagger.hilt.android.HiltAndroidApp;

/**
 * The application: holds the app context for code that has none at hand, and sets up the shared
 * clients at start (analytics, the hosted product search index, and the bot check when captcha
 * is on). The colour scheme comes from the ColorScheme.json asset; the string scheme
 * holds per-section text overrides (none are configured, so screens use their string resources).
 */
@HiltAndroidApp(Application.class)
public class MyApplication extends Hilt_MyApplication {

    /**
     * Set in onCreate; null until then.
     */
    private static MyApplication sInstance;
    /**
     * Public and mutable; the lazy getters below read it, so it must be set before they run.
     */
    public static Context appContext;
    /**
     * Filled eagerly in onCreate and refilled by getFireBaseAnalytics if it is still null.
     */
    private static FirebaseAnalytics fireBaseAnalytics;
    /**
     * Null until the first getColorScheme call; after that it is always a non-null scheme.
     */
    private static ColorScheme colorScheme;
    /**
     * Final and created empty; the getters below return this same instance.
     */
    private static final HashMap<String, HashMap<String, String>> stringScheme = new HashMap<>();

    /** Product search index of the global search screen. */
    public static Index algoliaIndex;
    /** Bot check client; null until created, and only created when captcha is enabled. */
    public static RecaptchaTasksClient recaptchaTasksClient;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // The application context lives as long as the process, so keeping it in a static holds no
        // Activity.
        appContext = getApplicationContext();

        fireBaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Both credentials and the index name come from string resources, and the index is built
        // on every start whether or not search is used.
        algoliaIndex = new Client(getString(R.string.algolia_application_id), getString(R.string.algolia_search_api_key))
                .getIndex(getString(R.string.algolia_index_name));

        // The flag is read once at start, so changing it later does not create the client.
        if (FeaturesConfig.isCaptchaEnabled) {
            // The client arrives asynchronously: recaptchaTasksClient stays null until the success
            // listener runs, and stays null if the call fails, so callers must check for null.
            Recaptcha.getTasksClient(this, getString(R.string.recaptcha_site_key))
                    .addOnSuccessListener(client -> recaptchaTasksClient = client);
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static MyApplication getsInstance() {
        return sInstance;
    }

    public static FirebaseAnalytics getFireBaseAnalytics() {
        // This covers a call made before onCreate set the field; the instance comes from
        // appContext.
        if (fireBaseAnalytics == null) {
            fireBaseAnalytics = FirebaseAnalytics.getInstance(appContext);
        }
        return fireBaseAnalytics;
    }

    /** The app's colour themes, read once from the ColorScheme.json asset; empty without it. */
    public static ColorScheme getColorScheme() {
        // The fallback scheme is cached too, so a missing or bad asset is not read again on later
        // calls.
        if (colorScheme == null) {
            colorScheme = loadColorScheme(appContext);
        }
        return colorScheme;
    }

    /** Text overrides by section and key. */
    public static HashMap<String, HashMap<String, String>> getStringScheme() {
        return stringScheme;
    }

    /** The text overrides of one section; an empty map when the section has none. */
    public static HashMap<String, String> getStringSchemeSec(String section) {
        // For an unknown section a new empty map comes back that is not stored, so entries put
        // into it are lost.
        HashMap<String, String> sectionScheme = stringScheme.get(section);
        return sectionScheme != null ? sectionScheme : new HashMap<>();
    }

    private static ColorScheme loadColorScheme(Context context) {
        ColorScheme scheme = null;
        // A null context, as before onCreate, skips the read and falls through to the fallback.
        if (context != null) {
            // try-with-resources closes the asset stream on success and on failure.
            try (InputStream is = context.getAssets().open(JsonFileNames.COLOR_SCHEME.getFileName())) {
                scheme = new Gson().fromJson(new InputStreamReader(is, StandardCharsets.UTF_8), ColorScheme.class);
            } catch (Exception e) {
                // Any failure, such as a missing file or malformed JSON, ends in the fallback
                // below.
                scheme = null;
            }
        }
        // Gson leaves a field null when its key is absent, so each required part is checked. If
        // any one is missing, the whole scheme becomes empty themes and mapper with "." as the
        // separator.
        if (scheme == null || scheme.getThemes() == null || scheme.getMapper() == null || scheme.getSeparator() == null) {
            scheme = new ColorScheme(new HashMap<>(), new HashMap<>(), ".");
        }
        return scheme;
    }
}
