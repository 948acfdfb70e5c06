/*
 * Two Robolectric tests walk the app's start path and save each screen it reaches through shoot.
 * Each test launches SplashScreen, then takes the intent the current activity started
 * (nextStarted) and launches that, so the screens follow the app's own routing rather than a fixed
 * list. The numeric prefixes keep the PNGs in run order, and screens whose class can vary carry
 * the class name.
 */
package com.galraro.galraro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galraro.MaryBrowns.R;
import com.galraro.galraroK.ui.onboard.OnBoardActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README "Start"): SplashScreen from the launcher intent, then each screen the
 * program itself starts, a PNG of each under app/target/screens/. Fresh install first, then with a
 * stored session. Not part of the normal suite (surefire's default includes don't match *Run).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreensRun extends AppTest {
    /**
     * A relative path, so it resolves against the working directory of the test run.
     */
    private static final File DIR = new File("target/screens");

    @Test
    public void freshInstall() throws IOException {
        Activity a = launchSplash(false);
        shoot(a, "1-fresh-splash");
        // The second screen is whatever the splash routed to, which is why its class name goes
        // into the file name.
        a = launch(nextStarted(a));
        shoot(a, "2-fresh-" + a.getClass().getSimpleName());
        // Only a run that reaches onboarding goes on: tapping skip makes it start the next screen,
        // which is launched and captured as shot 3.
        if (a instanceof OnBoardActivity) {
            click(a.getWindow().getDecorView(), R.id.bt_on_board_skip);
            a = launch(nextStarted(a));
            settle(2000);
            shoot(a, "3-fresh-" + a.getClass().getSimpleName());
        }
    }

    @Test
    public void storedSession() throws IOException {
        signIn(EMAIL, PASSWORD);
        // Sign-in comes first so a session is stored before the splash starts; with true,
        // StartTest sees the splash skip onboarding, so here the session decides the next screen.
        Activity a = launchSplash(true);
        shoot(a, "4-session-splash");
        a = launch(nextStarted(a));
        settle(3000);
        shoot(a, "5-session-" + a.getClass().getSimpleName());
    }

    /** Draws the activity's window and the dialogs shown over it at 1080x1920 into a PNG. */
    static void shoot(Activity a, String name) throws IOException {
        settle(300);
        // Dialogs have windows of their own that the activity's view tree does not draw, so each
        // showing DialogFragment dialog is added as a layer above the activity, in fragment
        // manager order.
        List<View> layers = new ArrayList<>();
        layers.add(a.getWindow().getDecorView());
        if (a instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                // Other fragments give null, and dialogs not yet created or already dismissed fail
                // the isShowing or window check, so they are skipped.
                Dialog d = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
                if (d != null && d.isShowing() && d.getWindow() != null) layers.add(d.getWindow().getDecorView());
            }
        }
        // A fixed size, whatever the emulated display, on white so that areas no layer paints are
        // not transparent.
        Bitmap bmp = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        for (View v : layers) {
            // Every layer is measured and laid out to the full bitmap, so a dialog's decor view
            // spans the whole image instead of its on-screen bounds, and later layers paint over
            // earlier ones.
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 1920);
            v.draw(c);
        }
        DIR.mkdirs();
        File out = new File(DIR, name + ".png");
        try (FileOutputStream o = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        // Prints the absolute path so the run's output shows where each screen went.
        System.out.println("screen: " + out.getAbsolutePath());
    }
}
