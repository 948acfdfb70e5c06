/*
 * Runs the app's real activities under Robolectric against the in-process backend that StubBackend
 * starts, and gives subclasses the helpers they drive screens with. The @Before hooks reset
 * process-wide singletons before each test: the view model factory, EventBus subscribers, the
 * order-settings sheet events and the manifest's content providers. launch and open record every
 * controller in the static opened list, and closeOpenedScreens empties it in reverse after each
 * test. Network results arrive on other threads, so every wait helper pumps the main looper and
 * sleeps in real time until a condition holds. tap and tapRow send real down/up touch events
 * through the window's root, so hit-testing and covering views behave as on a device.
 */
package com.galraro.galraro;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.galraro.APILayer.LoginV2.LoginV2ViewModel;
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData;
import com.galraro.galraro.viewModelUtils.SingleLiveEvent;
import com.galraro.galraro.viewModelUtils.SmoothViewModel;
import com.galraro.galraro.APILayer.LoginV2.SessionManager;
import com.galraro.galraro.Activities.Welcome.SplashScreen;
import com.galraro.smoothterminal.utils.Resource;
import com.galraro.smoothterminal.utils.Status;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

import stub.backend.StubBackend;

/** Runs the app under Robolectric against the stand-in backend (started once per JVM). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
// The JDK's own TLS on both ends: with Conscrypt first among the providers, the in-process
// backend's TLS handshake fails (NamedGroup: unhandled field class ECFieldF2m).
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class AppTest {
    /**
     * The account that signIn and signedInStart use; the backend must accept it, or signIn's
     * assertion fails.
     */
    public static final String EMAIL = "ava@example.com";
    public static final String PASSWORD = "Chicken123!";
    /**
     * Milliseconds of real time, not looper time, given to every wait below; running past it
     * throws AssertionError.
     */
    public static final long TIMEOUT = 20_000;

    @BeforeClass
    public static void startBackend() throws ClassNotFoundException {
        StubBackend.ensureStarted();
        // On a device Retrofit hands Callback results to the main thread; it picks that platform by
        // the VM name, which on this JVM isn't Dalvik. Let it choose as on a device (OkHttp keeps
        // the JDK's).
        String vm = System.getProperty("java.vm.name");
        // Class.forName with initialize set to true runs retrofit2.Platform's static setup now,
        // while the property reads Dalvik, so its platform choice is fixed for the rest of the
        // JVM. Loading it after the property is restored would pick the plain JVM platform
        // instead.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppTest.class.getClassLoader());
        } finally {
            // Restored in finally so code that reads the VM name later sees the real value, even
            // if loading the class fails.
            System.setProperty("java.vm.name", vm);
        }
    }

    /** A device's process start creates the manifest's content providers (Picasso's among them); Robolectric makes them only on first use. */
    @Before
    public void installProviders() throws Exception {
        // Without GET_PROVIDERS the returned PackageInfo leaves providers null.
        ProviderInfo[] providers = app().getPackageManager()
                .getPackageInfo(app().getPackageName(), PackageManager.GET_PROVIDERS).providers;
        // A manifest with no providers leaves nothing to install.
        if (providers == null) return;
        for (ProviderInfo p : providers) {
            // Each provider class is loaded by its manifest name; a name that is not a
            // ContentProvider subclass fails the cast and stops the test in setup.
            Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class), p.authority);
        }
    }

    /**
     * A process has one Application; Robolectric makes one per test, but the view model factory's
     * cached instance keeps the first, so AndroidViewModels (the guest session's, which stores the
     * session through getApplication()) would write to an earlier test's preferences.
     */
    @Before
    public void freshViewModelFactory() throws Exception {
        // sInstance is the factory's static cached instance, reached by reflection because it is
        // private; a missing field throws NoSuchFieldException and every test fails in setup.
        java.lang.reflect.Field f = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        // Static field, so the target object is null. Setting the value to null makes the next
        // factory request build a new instance around this test's Application.
        f.set(null, null);
    }

    /**
     * Spinners as on a device: setSelection reports a selection only when it changes, at layout.
     * (Robolectric's default reports every call at once, so a listener that selects the prompt
     * again, as the order-later time spinner's does, recurses without end.)
     */
    @BeforeClass
    public static void deviceSpinners() {
        // Set in @BeforeClass so the property is in place before any activity in the class is
        // built.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /**
     * A fresh process's order-settings sheet events. These single-delivery events outlive a test's
     * screens and keep a value that no observer took for the next one: an earlier test's late value
     * would reach this test's sheet.
     */
    @Before
    public void freshSheetEvents() {
        // Each order type (pickup, delivery, drop-off) has its own event, so all three are
        // replaced; a stale value in any one would reach that tab's Done button.
        UserSelectedPlaceData.INSTANCE.setDoneButtonEnabledStateLivaDataForPickUP(new SingleLiveEvent<>());
        UserSelectedPlaceData.INSTANCE.setDoneButtonEnabledStateLivaDataForDelivery(new SingleLiveEvent<>());
        UserSelectedPlaceData.INSTANCE.setDoneButtonEnabledStateLivaDataForDropOff(new SingleLiveEvent<>());
    }

    /**
     * View models that a test makes itself belong to no screen, so they stay on the app's EventBus
     * and would act on a later test's results. Earlier tests' view models leave the bus, as a
     * device's would when their screens close.
     */
    @Before
    @SuppressWarnings("unchecked")
    public void earlierViewModelsOffTheBus() throws Exception {
        // typesBySubscriber is EventBus's private map keyed by registered subscriber, so its key
        // set lists everything currently registered.
        java.lang.reflect.Field f = EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        // The keys are copied into a new list first because unregister removes entries from that
        // same map, and iterating the live key set while it shrinks would throw
        // ConcurrentModificationException. Only SmoothViewModel subscribers are removed; every
        // other subscriber stays registered.
        for (Object s : new java.util.ArrayList<>(((java.util.Map<Object, ?>) f.get(EventBus.getDefault())).keySet()))
            if (s instanceof SmoothViewModel) EventBus.getDefault().unregister(s);
    }

    /** The screens this test opened (launch, open), in the order it opened them. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * When a test ends, what it opened closes as when the user leaves it: its screens are paused, stopped and
     * destroyed (their observers and view models go), and a window still shown then (a dialog) is removed, as a
     * device removes an ended screen's leaked windows. An answer to this test that comes back late then reaches no
     * screen of it, instead of laying one out inside the next test's start.
     */
    @After
    public void closeOpenedScreens() {
        try {
            // Closed newest first, so a screen started from another goes before the screen under
            // it, as back presses would close them. close() drives pause, stop and destroy.
            for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).close();
        } finally {
            // The list is cleared in finally, so a close that throws does not leave controllers
            // behind for the next test to close again.
            opened.clear();
            // true removes each window at once rather than through a posted task, so nothing of
            // this test is still attached when the next test starts.
            for (View window : WindowManagerGlobal.getInstance().getWindowViews())
                WindowManagerGlobal.getInstance().removeView(window, true);
            // Runs the tasks the closes and removals posted, so they do not run inside the next
            // test.
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * A new Application each test, which is why freshViewModelFactory has to drop the cached
     * factory.
     */
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper's due tasks and sleeps until cond holds: Retrofit and coroutine results
     * reach the main looper from OkHttp threads. The looper clock stays put.
     */
    public static void waitUntil(BooleanSupplier cond, long timeoutMs) {
        // The deadline uses wall time because results come from real OkHttp threads; the looper
        // clock does not move here.
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // Runs only the tasks already due at the current looper time; anything posted with a
            // delay stays queued.
            ShadowLooper.idleMainLooper();
            if (cond.getAsBoolean()) return;
            // Checked after the condition, so a condition that becomes true on the last pass still
            // returns normally.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out after " + timeoutMs + " ms");
            // Gives background threads time to post their results instead of spinning the CPU.
            sleep(15);
        }
    }

    /** Like waitUntil, but the looper clock also moves on with real time (for the app's own delays). */
    public static void waitUntilAdvancing(BooleanSupplier cond, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // Each pass moves the looper clock 50 ms but sleeps only about 15 ms of real time, so
            // looper time runs ahead. For example, 20 passes take roughly 300 ms of real time and
            // advance the looper by 1000 ms, which lets debounces and animations finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out after " + timeoutMs + " ms");
            sleep(15);
        }
    }

    /** Lets ms of real time pass, running what reaches the main looper. */
    public static void settle(long ms) {
        // Waits unconditionally. A 400 ms settle makes about 26 passes of at least 15 ms each and
        // moves the looper clock by up to about 1.3 s.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(15);
        }
    }

    /** The next activity a started, waiting for it (the looper clock moving on). */
    public static Intent nextStarted(Activity a) {
        // A one-element array because the lambda can assign only through a captured final
        // reference; it keeps the intent the condition saw.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so this
        // yields the oldest start not yet read, not necessarily the latest one. That is why
        // callers clear the queue before a tap whose start they want.
        waitUntilAdvancing(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null, TIMEOUT);
        return next[0];
    }

    public static void assertStarted(Intent intent, Class<?> screen) {
        assertNotNull(intent);
        // An implicit intent has a null component and fails this assertion, with the component
        // named in the message.
        assertTrue("started " + intent.getComponent(), intent.getComponent() != null
                && intent.getComponent().getClassName().equals(screen.getName()));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            // The intent needs an explicit component, because its class name is what gets loaded.
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // Going through open registers the controller, so closeOpenedScreens closes this
            // screen at the end of the test.
            ActivityController<T> ctl = open(c, intent);
            // Runs what create, start and resume posted before the activity is returned.
            ShadowLooper.idleMainLooper();
            return ctl.get();
        } catch (ClassNotFoundException e) {
            // Wraps the checked exception so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** Opens screen c with intent, for tests that leave and return through its controller; it closes when the test ends. */
    public static <T extends Activity> ActivityController<T> open(Class<T> c, Intent intent) {
        ActivityController<T> ctl = Robolectric.buildActivity(c, intent);
        // Recorded before setup, so a screen whose setup throws is still closed when the test
        // ends.
        opened.add(ctl);
        return ctl.setup();
    }

    public static Intent launcherIntent() {
        // The app's own launcher activity, as the home screen would start it.
        Intent i = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertNotNull("no launcher", i);
        return i;
    }

    /** The splash from the launcher intent; after a first run the intro counts as seen. */
    public static SplashScreen launchSplash(boolean introSeen) {
        // The value goes in as given: true means the intro was already seen, as the method's doc
        // says. commit writes synchronously, so the splash reads it on its first frame.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("isFirstRun", introSeen).commit();
        return launch(launcherIntent());
    }

    public static String session() {
        // signIn treats an empty value as signed out.
        return SessionManager.getSessionIDFromSharedPreferences();
    }

    /** Signs in with the app's own login call; the view model stores the session as the app does. */
    public static String signIn(String email, String password) {
        // This view model belongs to no screen; the next test's earlierViewModelsOffTheBus takes
        // it off the EventBus.
        LoginV2ViewModel vm = new LoginV2ViewModel(app());
        // Cleared first so the wait below can end only on the session this login stores, not on
        // one left from earlier.
        SessionManager.removeSessionIDFromSharedPreferences();
        vm.logIn(app(), email, password, null, false, null, null);
        // Also stops on an ERROR result, so a refused login fails at once with its message instead
        // of after the whole TIMEOUT.
        waitUntil(() -> !session().isEmpty() || failed(vm.getLoginSuccessLiveEvent().getValue()), TIMEOUT);
        Resource<?> r = vm.getLoginSuccessLiveEvent().getValue();
        // The message shows the result's status and message, or null when no result arrived.
        assertTrue("login: " + (r == null ? null : r.getStatus() + " " + r.getMessage()), !session().isEmpty());
        return session();
    }

    /**
     * null, LOADING and SUCCESS all count as not failed.
     */
    private static boolean failed(Resource<?> r) {
        return r != null && r.getStatus() == Status.ERROR;
    }

    /** Signed in and through the splash's own routing: the screen it starts (profile and stores loaded). */
    public static Intent signedInStart() {
        // Signed in before the splash launches, so its routing sees a stored session.
        signIn(EMAIL, PASSWORD);
        return nextStarted(launchSplash(true));
    }

    /** A fragment of the given type anywhere under the activity's fragment managers. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T findFragment(FragmentActivity a, Class<T> type) {
        // A breadth-first walk that starts from the activity's top-level fragments.
        ArrayDeque<Fragment> todo = new ArrayDeque<>(a.getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.poll();
            // The first match in breadth order is returned, so a shallower fragment wins over a
            // nested one of the same type.
            if (type.isInstance(f)) return (T) f;
            // Only an added fragment's child manager is read; a fragment that is not attached has
            // no usable child manager.
            if (f.isAdded()) todo.addAll(f.getChildFragmentManager().getFragments());
        }
        // null when no fragment of the type exists at any depth.
        return null;
    }

    public static <T extends Fragment> T awaitFragment(FragmentActivity a, Class<T> type) {
        // Also waits for the fragment's view, so callers can call requireView right away.
        waitUntilAdvancing(() -> { T f = findFragment(a, type); return f != null && f.getView() != null; }, TIMEOUT);
        // Looked up again after the wait, so a fragment replaced meanwhile is returned as it is
        // now.
        return findFragment(a, type);
    }

    /**
     * setText sets the text directly, without key events; the field's text watchers still fire.
     */
    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static void click(View root, int id) {
        // A missing id fails here with its resource name; getResourceEntryName itself throws for
        // an id the resources lack.
        assertNotNull("no view " + app().getResources().getResourceEntryName(id), root.findViewById(id));
        // a user waits for it to be on screen: a screen reloading its data hides a row a moment (tap says if it never shows)
        if (!root.findViewById(id).isShown()) {
            // A timeout is swallowed, so tap's assertions report exactly why the view cannot be
            // tapped.
            try {
                waitUntilAdvancing(() -> root.findViewById(id) != null && root.findViewById(id).isShown(), TIMEOUT);
            } catch (AssertionError neverShown) {
                // tap tells
            }
        }
        // Looked up again because the screen may have replaced the view while it was waiting.
        tap(root.findViewById(id));
    }

    /**
     * Taps v as a finger does: after layout, only a view that is shown, has a size and whose middle lies inside its
     * window; the touch goes down and up at that point on the window's root, so a view covering v takes it.
     */
    static void tap(View v) {
        // Up to ten 16 ms frames of looper time, at most 160 ms, while the view or its window
        // still waits for layout; otherwise its size and position would be stale.
        for (int frame = 0; frame < 10 && (v.isLayoutRequested() || v.getRootView().isLayoutRequested()); frame++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        // A view without an id is named by toString in the failure messages.
        String name = v.getId() == View.NO_ID ? v.toString() : app().getResources().getResourceEntryName(v.getId());
        assertTrue(name + " is not shown", v.isShown());
        assertTrue(name + " has no size on screen: " + v.getWidth() + "x" + v.getHeight(), v.getWidth() > 0 && v.getHeight() > 0);
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // For example, a view at (40, 100) in the window that is 200×50 is tapped at (140, 125).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        // A view scrolled or sized outside the window fails here, where a finger could not reach
        // it either.
        assertTrue(name + "'s middle (" + x + ", " + y + ") lies outside its window " + root.getWidth() + "x" + root.getHeight(),
                x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        // Both events share down time t, and the up comes 50 ms later, so the gesture reads as a
        // short tap rather than a long press.
        long t = SystemClock.uptimeMillis();
        // Dispatched to the root so hit-testing runs through the whole hierarchy; a view that
        // covers v receives the touch instead.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click handlers and whatever they posted.
        ShadowLooper.idleMainLooper();
    }

    /** Taps view id in the list's row at position (the row itself for View.NO_ID): see {@link #tapRow(Supplier, int, Predicate, int)}. */
    static void tapRow(RecyclerView list, int position, int id) {
        tapRow(() -> list, position, id);
    }

    /** As above, for a list that stands in another list's row (lists() finds the one on screen, which that list's rebinding may replace). */
    static void tapRow(Supplier<RecyclerView> lists, int position, int id) {
        // Rows are direct children of the list, so the row's parent is the list, and its adapter
        // position is compared with position.
        tapRow(lists, position, row -> ((RecyclerView) row.getParent()).getChildAdapterPosition(row) == position, id);
    }

    /** Taps view id in the list's first row that which accepts (the row itself for View.NO_ID): see below. */
    static void tapRow(RecyclerView list, Predicate<View> which, int id) {
        // NO_POSITION means no scroll is tried; the wait lasts until an accepted row appears by
        // itself.
        tapRow(() -> list, RecyclerView.NO_POSITION, which, id);
    }

    /**
     * Taps view id in the first row that which accepts, of the list that lists() gives, as it is on screen at the moment
     * of the tap: the row is brought on screen (the list scrolled to position when no row of it is there), the list is
     * let rest until it has stopped rebinding (no adapter change, pending update, layout or item animation for
     * QUIET_MS), and the row is looked up again just before the tap (an observer's notifyDataSetChanged detaches or
     * rebinds a row held across the looper's idling).
     */
    static void tapRow(Supplier<RecyclerView> lists, int position, Predicate<View> which, int id) {
        // The time the list was last seen changing; an array so the observer and the lambda can
        // both update it.
        long[] changed = {System.currentTimeMillis()};
        // Any adapter notification counts as a change and restarts the quiet period.
        RecyclerView.AdapterDataObserver rebinds = new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { changed[0] = System.currentTimeMillis(); }
            @Override public void onItemRangeChanged(int start, int count) { onChanged(); }
            @Override public void onItemRangeInserted(int start, int count) { onChanged(); }
            @Override public void onItemRangeRemoved(int start, int count) { onChanged(); }
            @Override public void onItemRangeMoved(int from, int to, int count) { onChanged(); }
        };
        RecyclerView.Adapter<?>[] watched = {null};
        View[] target = {null};
        try {
            waitUntilAdvancing(() -> {
                long now = System.currentTimeMillis();
                RecyclerView list = lists.get();
                RecyclerView.Adapter<?> adapter = list == null ? null : list.getAdapter();
                // A new adapter, or a list replaced by the supplier, moves the observer to that
                // adapter and counts as a change.
                if (adapter != watched[0]) {
                    if (watched[0] != null) watched[0].unregisterAdapterDataObserver(rebinds);
                    watched[0] = adapter;
                    if (adapter != null) adapter.registerAdapterDataObserver(rebinds);
                    changed[0] = now;
                }
                // Hidden, pending, laying out or animating: not ready yet, and the quiet period
                // starts again.
                if (list == null || !list.isShown() || list.hasPendingAdapterUpdates() || list.isLayoutRequested()
                        || (list.getItemAnimator() != null && list.getItemAnimator().isRunning())) {
                    changed[0] = now;
                    return false;
                }
                // Reset on every pass, so a row found on an earlier pass and detached since is
                // never tapped.
                target[0] = null;
                for (int i = 0; i < list.getChildCount() && target[0] == null; i++)
                    if (which.test(list.getChildAt(i))) target[0] = id == View.NO_ID ? list.getChildAt(i) : list.getChildAt(i).findViewById(id);
                if (target[0] == null || !target[0].isShown()) {
                    // Scrolls only when a position is known; a call that finds its row by
                    // predicate alone waits for the row to appear.
                    if (position != RecyclerView.NO_POSITION) list.scrollToPosition(position);
                    changed[0] = now;
                    return false;
                }
                int[] before = new int[2], after = new int[2];
                target[0].getLocationInWindow(before);
                // requestRectangleOnScreen with immediate set to true scrolls the parents at once.
                // If the target's window position then differs, the list is still moving.
                target[0].requestRectangleOnScreen(new Rect(0, 0, target[0].getWidth(), target[0].getHeight()), true);
                target[0].getLocationInWindow(after);
                if (before[0] != after[0] || before[1] != after[1]) changed[0] = now;
                // Example: the last change is seen at 1000 ms. A check at 1300 ms returns false;
                // one at 1510 ms returns true, because 510 ≥ 500.
                return now - changed[0] >= QUIET_MS;
            }, TIMEOUT);
        } finally {
            // The observer is removed even on timeout, so later notifications no longer write into
            // this call's array.
            if (watched[0] != null) watched[0].unregisterAdapterDataObserver(rebinds);
        }
        // Taps the target as it was last looked up inside the wait.
        tap(target[0]);
    }

    /** How long a list shows the same rows before a row of it is tapped. */
    static final long QUIET_MS = 500;

    /** The AlertDialog on screen that asks the user (a shown one with a positive button), not a wait dialog shown after it. */
    static android.app.AlertDialog alertDialog() {
        // Set only when a dialog matches, and a later match in the shown list overwrites an
        // earlier one, so the last matching dialog is returned.
        android.app.AlertDialog[] ask = {null};
        waitUntil(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs())
                if (d instanceof android.app.AlertDialog && d.isShowing()
                        && ((android.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE) != null) ask[0] = (android.app.AlertDialog) d;
            return ask[0] != null;
        }, TIMEOUT);
        return ask[0];
    }

    /** Brings v on screen as a user's swipe would: its scrolling parents scroll to it. */
    static void scrollTo(View v) {
        // The first settle lets pending layout give v its size before its rectangle is requested.
        settle(100);
        // The rectangle is in v's own coordinates and covers the whole view.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        // Lets the scrolling parents move and lay out again before the caller taps.
        settle(300);
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The interrupt flag is restored instead of thrown, and the caller's wait loop carries
            // on.
            Thread.currentThread().interrupt();
        }
    }
}
