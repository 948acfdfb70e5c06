/*
 * Drives the app's entry screens under Robolectric, starting each test from a splash launch or a
 * directly launched screen. Each test types into views and clicks, then asserts which activity
 * starts next, whether a session is stored, or what error text appears. Verification codes and
 * reset links come from StubBackend, so what a test types is what the stubbed backend issued for
 * that phone or email. Several tests change shared state:
 * FeaturesConfig.isPasswordLessLoginEnabled, the stored session ID and the loaded profile details;
 * the two flag tests put the flag back in a finally block. The static LiveData events of the
 * password view models outlive a single test, so those tests snapshot the value before acting and
 * wait for it to change.
 */
package com.galraro.galraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.ForgotPassword.ForgotPasswordViewModel;
import com.galraro.galraro.APILayer.LoginV2.ResetPasswordViewModel;
import com.galraro.galraro.APILayer.LoginV2.SessionManager;
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsServiceManager;
import com.galraro.galraro.Activities.GivexLoyalty.AddLoyaltyNumberActivity;
import com.galraro.galraro.Activities.GivexLoyalty.CreateLoyaltyNumberActivity;
import com.galraro.galraro.Activities.GivexLoyalty.GivexLoyaltyRegistrationActivity;
import com.galraro.galraro.Activities.Home.HomeActivityV1;
import com.galraro.galraro.Activities.Login.ForgetPasswordActivity;
import com.galraro.galraro.Activities.LoyaltyRegistration.ExistingLoyaltyCardRegistrationActivity;
import com.galraro.galraro.Activities.LoyaltyRegistration.LoyaltyRegistrationActivity;
import com.galraro.galraro.Activities.LoyaltyRegistration.NewDigitalLoyaltyRegistrationActivity;
import com.galraro.galraro.Activities.Register.RegisterActivity;
import com.galraro.galraro.Activities.resetpassword.ResetPasswordActivity;
import com.galraro.galraro.Activities.Welcome.GetStartedNewActivity;
import com.galraro.galraro.Configuration.Features.FeaturesConfig;
import com.galraro.galraroK.manager.GuestUserDataManager;
import com.galraro.galraroK.model.loyalty.LoyaltyModelData;
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel;
import com.galraro.galraroK.ui.onboard.OnBoardActivity;
import com.galraro.galraroK.ui.pastorder.PastOrderViewModel;
import com.galraro.galraroK.ui.payment.PaymentViewModel;
import com.galraro.galraroK.ui.welcome.forgotpassword.CreateNewPasswordFragment;
import com.galraro.galraroK.ui.welcome.getStarted.GetStartedFragmentAsActivity;
import com.galraro.galraroK.ui.welcome.login.LoginActivity;
import com.galraro.galraroK.ui.welcome.login.LoginFragment;
import com.galraro.galraroK.ui.welcome.login.RegistrationFragment;
import com.galraro.galraroK.ui.welcome.login.VerificationCodeFragment;
import com.galraro.smoothterminal.utils.Resource;
import com.galraro.smoothterminal.utils.Status;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.StubBackend;

/**
 * Onboarding, the get started screens, guest session, email/password and passwordless login,
 * registration with the SMS code, forgot/reset password, loyalty enrolment.
 */
public class EntryJobsTest extends AppTest {

    /**
     * A splash launched with true must start the sheet activity, or the assert fails; the launched
     * activity is returned and callers wait for LoginFragment themselves.
     */
    private GetStartedFragmentAsActivity getStarted() {
        Intent next = nextStarted(launchSplash(true));
        assertStarted(next, GetStartedFragmentAsActivity.class);
        return launch(next);
    }

    /** Taps Continue once the form has enabled it, a frame after the typing, as a user sees it. */
    private static void tapContinue(View login) {
        // Typing does not necessarily enable the button in the same frame, so the click is made
        // only once the form reports it enabled.
        waitUntilAdvancing(() -> login.findViewById(R.id.login_btn_continue).isEnabled(), TIMEOUT);
        click(login, R.id.login_btn_continue);
    }

    /**
     * Valid credentials: home is started next, a session is stored, and the user is not flagged as
     * a guest.
     */
    @Test
    public void loginStoresTheSessionAndGoesHome() {
        GetStartedFragmentAsActivity a = getStarted();
        View login = awaitFragment(a, LoginFragment.class).requireView();
        type(login, R.id.login_et_email, EMAIL);
        type(login, R.id.login_et_password, PASSWORD);
        tapContinue(login);
        assertStarted(nextStarted(a), HomeActivityV1.class);
        assertFalse(session().isEmpty());
        assertFalse(GuestUserDataManager.INSTANCE.isGuestUser());
    }

    @Test
    public void wrongPasswordStoresNoSessionAndStays() {
        GetStartedFragmentAsActivity a = getStarted();
        View login = awaitFragment(a, LoginFragment.class).requireView();
        type(login, R.id.login_et_email, EMAIL);
        type(login, R.id.login_et_password, "wrong-password-1");
        tapContinue(login);
        // The pause gives the refused login time to answer; afterwards no activity may have been
        // started and the session must still be empty.
        settle(3000);
        assertNull(shadowOf(a).peekNextStartedActivity());
        assertTrue(session().isEmpty());
    }

    /** The get started sheet stays a single sheet when the phone turns: the restored one, no second on top. */
    @Test
    public void getStartedSheetShowsOnceWhenThePhoneTurns() {
        Intent next = nextStarted(launchSplash(true));
        assertStarted(next, GetStartedFragmentAsActivity.class);
        // open keeps the controller rather than only the activity, so the screen can be recreated
        // the way a rotation would.
        org.robolectric.android.controller.ActivityController<GetStartedFragmentAsActivity> screen =
                open(GetStartedFragmentAsActivity.class, next);
        awaitFragment(screen.get(), LoginFragment.class);
        screen.recreate();
        GetStartedFragmentAsActivity a = screen.get();
        awaitFragment(a, LoginFragment.class);
        // Counts every GetStartedFragment after recreation: 1 means the restored sheet was kept, 2
        // would mean a fresh one was added over it.
        long sheets = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.galraro.galraroK.ui.welcome.getStarted.GetStartedFragment).count();
        assertEquals(1, sheets);
    }

    /** The sign-up tab filled in for a new customer with the given phone and sent: the SMS code sheet. */
    private static VerificationCodeFragment signUp(GetStartedFragmentAsActivity a, String phone) {
        // The pager is looked up inside the sheet's view, so the sheet must be up before the tab
        // can be switched.
        awaitFragment(a, LoginFragment.class);
        // the sign-up tab of the sheet's pager
        androidx.viewpager2.widget.ViewPager2 pager = findFragment(a, com.galraro.galraroK.ui.welcome.getStarted.GetStartedFragment.class)
                .requireView().findViewById(R.id.pager);
        // Item 1 of the pager is the sign-up tab; false skips the scroll animation so the
        // RegistrationFragment appears without one.
        pager.setCurrentItem(1, false);
        View reg = awaitFragment(a, RegistrationFragment.class).requireView();
        // nanoTime makes the email different on every call, so repeated sign-ups never collide
        // with an account the stub already holds.
        String email = "new" + System.nanoTime() + "@example.com";
        type(reg, R.id.et_first_name, "Nora");
        type(reg, R.id.et_last_name, "Test");
        type(reg, R.id.etEmail, email);
        type(reg, R.id.et_phone, phone);
        type(reg, R.id.et_password, "Biscuit123!");
        click(reg, R.id.btn_register);
        // Returns the code sheet; the caller fetches the actual code from StubBackend.
        return awaitFragment(a, VerificationCodeFragment.class);
    }

    @Test
    public void registrationThenSmsCodeSignsIn() {
        GetStartedFragmentAsActivity a = getStarted();
        // The remainder is at most four digits and is left-padded to four, e.g. 42 gives "42",
        // "0000".substring(2) is "00", so the phone is 7095560042: always ten digits.
        String n = String.valueOf(System.nanoTime() % 10000);
        String phone = "709556" + "0000".substring(n.length()) + n;
        VerificationCodeFragment codeScreen = signUp(a, phone);
        // The stub records the last code sent to each phone; null means no SMS went out for this
        // number.
        String code = StubBackend.lastCodeFor(phone);
        assertNotNull("no SMS code sent to " + phone, code);
        View v = codeScreen.requireView();
        type(v, R.id.et_verification_code, code);
        click(v, R.id.btn_verify);
        assertStarted(nextStarted(a), HomeActivityV1.class);
        // Reads the session ID straight from SessionManager's shared preferences.
        assertFalse(SessionManager.getSessionIDFromSharedPreferences().isEmpty());
    }

    @Test
    public void changePhoneNumberSendsTheCodeToTheNewNumber() {
        GetStartedFragmentAsActivity a = getStarted();
        String n = String.valueOf(System.nanoTime() % 10000);
        // Both numbers share the padded suffix and differ only in their sixth digit (709556 vs
        // 709557), so each is ten digits and they never match.
        String suffix = "0000".substring(n.length()) + n, newPhone = "709557" + suffix;
        View v = signUp(a, "709556" + suffix).requireView();
        click(v, R.id.tv_change_contact);
        // The change-contact control opens a dialog, so its fields are found through the latest
        // dialog's decor view, not the fragment's.
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(d, R.id.et_contact, newPhone);
        click(d, R.id.btnChange);
        // First the stub must have sent a code to the new number.
        waitUntil(() -> StubBackend.lastCodeFor(newPhone) != null, TIMEOUT);
        TextView message = v.findViewById(R.id.tv_message);
        // Then the code sheet's message must name it; removing every non-digit lets a formatted
        // number, with spaces or dashes, match the raw digits.
        waitUntil(() -> message.getText().toString().replaceAll("\\D", "").contains(newPhone), TIMEOUT);
    }

    @Test
    public void onboardingPagesThenSkipOpensGetStarted() {
        // A splash launched with false goes to onboarding instead of the sheet.
        Intent next = nextStarted(launchSplash(false));
        assertStarted(next, OnBoardActivity.class);
        OnBoardActivity a = launch(next);
        View root = a.getWindow().getDecorView();
        androidx.viewpager2.widget.ViewPager2 pager = root.findViewById(R.id.vp_on_board);
        // Next can only move if there are at least two pages.
        assertTrue("pages", pager.getAdapter().getItemCount() > 1);
        click(root, R.id.bt_on_board_next);
        // The pause lets the pager finish moving before its index is read.
        settle(500);
        assertEquals(1, pager.getCurrentItem());
        click(root, R.id.bt_on_board_skip);
        assertStarted(nextStarted(a), GetStartedNewActivity.class);
    }

    /** The screen onboarding opens. */
    private GetStartedNewActivity getStartedNew() {
        // Skips onboarding at once to reach the get started screen it opens.
        OnBoardActivity onBoard = launch(nextStarted(launchSplash(false)));
        click(onBoard.getWindow().getDecorView(), R.id.bt_on_board_skip);
        return launch(nextStarted(onBoard));
    }

    @Test
    public void getStartedOpensLoginAndSignUpAndSkipGoesHomeAsGuest() {
        GetStartedNewActivity a = getStartedNew();
        View root = a.getWindow().getDecorView();
        // The get started screen stays current, so its login and sign-up buttons are clicked on
        // the same view tree, each checked against the activity it starts.
        click(root, R.id.bt_login);
        assertStarted(nextStarted(a), LoginActivity.class);
        click(root, R.id.bt_sign_up);
        assertStarted(nextStarted(a), RegisterActivity.class);
        // Clearing the session first makes the later non-empty check prove that skip stored a new
        // guest session, not that an old one was left over.
        SessionManager.removeSessionIDFromSharedPreferences();
        TextView skip = root.findViewById(R.id.tv_skip_for_now);
        assertEquals(a.getString(R.string.Entry_login_skipForNow), skip.getText().toString());
        // isShown with a positive width requires the link to be laid out and visible on screen,
        // not just flagged VISIBLE.
        assertTrue("skip for now shown", skip.isShown() && skip.getWidth() > 0);
        click(root, R.id.tv_skip_for_now);
        Intent next = nextStarted(a);
        assertStarted(next, HomeActivityV1.class);
        assertFalse("guest session stored", session().isEmpty());
        // home asks for the anonymous session's payment methods, past orders and loyalty; once they are back it shows
        // no error banner (the wait ends early on a banner: a loyalty error leaves its data unset)
        HomeActivityV1 home = launch(next);
        // A provider on home returns the view models home itself uses, so their LiveData reflects
        // home's own calls.
        ViewModelProvider models = new ViewModelProvider(home);
        LiveData<Resource<Object>> methods = models.get(PaymentViewModel.class).getGetPaymentMethodLiveEvent();
        LiveData<Resource<Object>> orders = models.get(PastOrderViewModel.class).getGetPastOrdersResponseLivEvent();
        LiveData<LoyaltyModelData> loyalty = models.get(LoyaltyViewModel.class).getLoyaltyObservable();
        View decor = home.getWindow().getDecorView();
        // && binds tighter than ||, so the wait ends when all three answers are back, or as soon
        // as a banner appears.
        waitUntil(() -> answered(methods) && answered(orders) && loyalty.getValue() != null
                || decor.findViewWithTag("com.tapadoo.alerter.Alert") != null, TIMEOUT);
        // Whether the wait ended on answers or on a banner, no banner may be present.
        assertNull("error banner on home", decor.findViewWithTag("com.tapadoo.alerter.Alert"));
    }

    /** A call's answer is back: its event holds a success or an error. */
    private static boolean answered(LiveData<Resource<Object>> event) {
        // Null means nothing has been posted yet and LOADING means the call is still in flight;
        // any other status is a success or an error.
        return event.getValue() != null && event.getValue().getStatus() != Status.LOADING;
    }

    @Test
    public void guestAskedToSignInGetsTheSheetWithoutSkip() {
        GetStartedFragmentAsActivity a = getStarted();
        View login = awaitFragment(a, LoginFragment.class).requireView();
        // Clearing the profile makes home treat the user as having none loaded.
        ProfileDetailsServiceManager.setUserProfileDetails(null); // as in a new process: no profile loaded
        click(login, R.id.tv_skip_for_now);
        HomeActivityV1 home = launch(nextStarted(a));
        View decor = home.getWindow().getDecorView();
        // For a guest, the accounts tab raises a sign-in prompt dialog instead of opening
        // accounts.
        click(decor, R.id.tv_home_accounts);
        android.app.AlertDialog ask = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no sign-in prompt", ask);
        // The positive button is the sign-in choice: it must drop the guest session and start the
        // sheet activity.
        tap(ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        Intent next = nextStarted(home);
        assertStarted(next, GetStartedFragmentAsActivity.class);
        assertTrue("guest session dropped", session().isEmpty());
        GetStartedFragmentAsActivity sheet = launch(next);
        View l2 = awaitFragment(sheet, LoginFragment.class).requireView();
        // The sheet opened from this prompt hides skip, so the guest cannot skip again.
        assertEquals(View.GONE, l2.findViewById(R.id.tv_skip_for_now).getVisibility());
    }

    @Test
    public void guestSessionGoesHome() {
        GetStartedFragmentAsActivity a = getStarted();
        View login = awaitFragment(a, LoginFragment.class).requireView();
        // Reached from the splash, the sheet offers skip.
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_skip_for_now).getVisibility());
        SessionManager.removeSessionIDFromSharedPreferences();
        click(login, R.id.tv_skip_for_now);
        assertStarted(nextStarted(a), HomeActivityV1.class);
        assertFalse("guest session stored", session().isEmpty());
    }

    @Test
    public void passwordlessEmailCodeSignsIn() {
        Intent next = nextStarted(launchSplash(true));
        // The flag is static; it is set before the sheet is launched so the sheet is built in
        // passwordless mode, and the finally block restores false for later tests.
        FeaturesConfig.isPasswordLessLoginEnabled = true; // as the config answers when it is on
        try {
            GetStartedFragmentAsActivity a = launch(next);
            View login = awaitFragment(a, LoginFragment.class).requireView();
            // Without a password field, Continue enables on the email alone.
            assertEquals(View.GONE, login.findViewById(R.id.password_input).getVisibility());
            type(login, R.id.login_et_email, EMAIL);
            tapContinue(login);
            VerificationCodeFragment codeScreen = awaitFragment(a, VerificationCodeFragment.class);
            // In this mode the code is sent to the email address, so it is looked up by email.
            String code = StubBackend.lastCodeFor(EMAIL);
            assertNotNull("no code emailed", code);
            View v = codeScreen.requireView();
            type(v, R.id.et_verification_code, code);
            click(v, R.id.btn_verify);
            assertStarted(nextStarted(a), HomeActivityV1.class);
            assertFalse(session().isEmpty());
        } finally {
            FeaturesConfig.isPasswordLessLoginEnabled = false;
        }
    }

    @Test
    public void forgotPasswordCodeThenNewPasswordSignsIn() {
        String email = "rita@example.com", newPassword = "Gravy456!";
        GetStartedFragmentAsActivity a = getStarted();
        View login = awaitFragment(a, LoginFragment.class).requireView();
        type(login, R.id.login_et_email, email);
        // Forgot password on the sheet sends a code to the typed email and opens the code sheet.
        click(login, R.id.login_txv_forgot_password);
        VerificationCodeFragment codeScreen = awaitFragment(a, VerificationCodeFragment.class);
        String code = StubBackend.lastCodeFor(email);
        assertNotNull("no reset code emailed", code);
        type(codeScreen.requireView(), R.id.et_verification_code, code);
        click(codeScreen.requireView(), R.id.btn_verify);
        // A correct code leads to the new-password fragment.
        CreateNewPasswordFragment create = awaitFragment(a, CreateNewPasswordFragment.class);
        View v = create.requireView();
        type(v, R.id.et_password, newPassword);
        type(v, R.id.et_confirm_password, newPassword);
        click(v, R.id.btn_save);
        // The fragment's removal marks the save as done; signing in with the new password then
        // shows the backend stored it.
        waitUntilAdvancing(() -> findFragment(a, CreateNewPasswordFragment.class) == null, TIMEOUT);
        signIn(email, newPassword);
    }

    /** The new password sheet is open when the phone turns: it comes back and saves with the code's token. */
    @Test
    public void newPasswordSheetSavesAfterThePhoneTurns() {
        // A different password than the other reset test, which uses the same account, so each
        // test sets a value the account did not already have.
        String email = "rita@example.com", newPassword = "Gravy457!";
        org.robolectric.android.controller.ActivityController<GetStartedFragmentAsActivity> screen =
                open(GetStartedFragmentAsActivity.class, nextStarted(launchSplash(true)));
        View login = awaitFragment(screen.get(), LoginFragment.class).requireView();
        type(login, R.id.login_et_email, email);
        click(login, R.id.login_txv_forgot_password);
        View code = awaitFragment(screen.get(), VerificationCodeFragment.class).requireView();
        type(code, R.id.et_verification_code, StubBackend.lastCodeFor(email));
        click(code, R.id.btn_verify);
        awaitFragment(screen.get(), CreateNewPasswordFragment.class);
        // Recreated while the new-password fragment shows, as on rotation; saving afterwards still
        // needs the token the code earned.
        screen.recreate();
        GetStartedFragmentAsActivity a = screen.get();
        View v = awaitFragment(a, CreateNewPasswordFragment.class).requireView();
        type(v, R.id.et_password, newPassword);
        type(v, R.id.et_confirm_password, newPassword);
        click(v, R.id.btn_save);
        waitUntilAdvancing(() -> findFragment(a, CreateNewPasswordFragment.class) == null, TIMEOUT);
        signIn(email, newPassword);
    }

    @Test
    public void resetLinkFromForgotPasswordEmailSetsNewPassword() {
        String email = "liam@example.com", newPassword = "Poutine789!";
        // This path uses the older screens: onboarding, the get started screen, then
        // LoginActivity.
        GetStartedNewActivity start = getStartedNew();
        click(start.getWindow().getDecorView(), R.id.bt_login);
        LoginActivity login = launch(nextStarted(start));
        View lv = login.getWindow().getDecorView();
        type(lv, R.id.et_login_email, email);
        click(lv, R.id.tv_login_forgot_password);
        Intent forgot = nextStarted(login);
        assertStarted(forgot, ForgetPasswordActivity.class);
        ForgetPasswordActivity f = launch(forgot);
        click(f.getWindow().getDecorView(), R.id.btn_forgot_password_send);
        // The wait also ends if the screen finishes, so it does not run to the timeout when no
        // link comes; the assert below then says which.
        waitUntil(() -> StubBackend.lastResetLinkFor(email) != null || f.isFinishing(), TIMEOUT);
        String link = StubBackend.lastResetLinkFor(email);
        assertNotNull("no reset link emailed", link);
        // the link opens the reset screen, as the manifest's filter routes it
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Restricting the intent to this app's package means only its own manifest filters can
        // match the link.
        view.setPackage(app().getPackageName());
        // resolveActivity picks the activity whose filter takes the link, and setComponent makes
        // the launched intent explicit for it.
        Intent resolved = new Intent(view).setComponent(
                app().getPackageManager().resolveActivity(view, 0).activityInfo.getComponentName());
        android.app.Activity reset = launch(resolved);
        View rv = reset.getWindow().getDecorView();
        type(rv, R.id.tiet_new_password, newPassword);
        type(rv, R.id.tiet_confirm_password, newPassword);
        // The success event is static, so its current value is kept and the wait compares by
        // reference; a value left by an earlier test cannot end it.
        Object before = ResetPasswordViewModel.getResetSuccessEvent().getValue();
        click(rv, R.id.btn_reset_password);
        waitUntil(() -> ResetPasswordViewModel.getResetSuccessEvent().getValue() != before, TIMEOUT);
        reset.onBackPressed(); // leaving the screen goes back to the start
        assertStarted(nextStarted(reset), GetStartedNewActivity.class);
        signIn(email, newPassword);
    }

    @Test
    public void forgotPasswordForAnUnknownEmailShowsTheBackendError() {
        // Opened directly with the email passed as an extra, so nothing is typed.
        ForgetPasswordActivity f = launch(new Intent(app(), ForgetPasswordActivity.class).putExtra("email", "nobody@example.com"));
        Object before = ForgotPasswordViewModel.forgotPasswordLiveDataMerger.getValue();
        click(f.getWindow().getDecorView(), R.id.btn_forgot_password_send);
        // Same snapshot-and-compare wait as the reset event, on the forgot-password merger.
        waitUntil(() -> ForgotPasswordViewModel.forgotPasswordLiveDataMerger.getValue() != before, TIMEOUT);
        assertEquals("We couldn't find an account with that email.", ForgotPasswordViewModel.forgotPasswordLiveDataMerger.getValue().getError());
    }

    @Test
    public void newDigitalLoyaltyCardThenHome() {
        signIn("lena@example.com", PASSWORD);
        LoyaltyRegistrationActivity a = launch(new Intent(app(), LoyaltyRegistrationActivity.class));
        click(a.getWindow().getDecorView(), R.id.btn_new_loyalty_card);
        Intent next = nextStarted(a);
        assertStarted(next, NewDigitalLoyaltyRegistrationActivity.class);
        NewDigitalLoyaltyRegistrationActivity n = launch(next);
        View done = n.findViewById(R.id.btn_done);
        // Done appears only once the new card has been set up, so it is awaited before the click.
        waitUntilAdvancing(() -> done.getVisibility() == View.VISIBLE, TIMEOUT);
        click(n.getWindow().getDecorView(), R.id.btn_done);
        assertStarted(nextStarted(n), HomeActivityV1.class);
    }

    @Test
    public void givexCreateLoyaltyNumber() {
        signIn("gus@example.com", PASSWORD);
        // Every loyalty registration screen in these tests is opened with the "activity" extra set
        // to "HomeActivityV1".
        Intent i = new Intent(app(), GivexLoyaltyRegistrationActivity.class).putExtra("activity", "HomeActivityV1");
        GivexLoyaltyRegistrationActivity a = launch(i);
        click(a.getWindow().getDecorView(), R.id.btnCreateCode);
        assertStarted(nextStarted(a), CreateLoyaltyNumberActivity.class);
    }

    @Test
    public void wrongCodeShowsTheBackendErrorAndStays() {
        Intent next = nextStarted(launchSplash(true));
        FeaturesConfig.isPasswordLessLoginEnabled = true;
        try {
            GetStartedFragmentAsActivity a = launch(next);
            View login = awaitFragment(a, LoginFragment.class).requireView();
            type(login, R.id.login_et_email, EMAIL);
            tapContinue(login);
            View v = awaitFragment(a, VerificationCodeFragment.class).requireView();
            String code = StubBackend.lastCodeFor(EMAIL);
            // Picks a code that can never match: 0000, unless the stub's code is 0000, then 1111.
            type(v, R.id.et_verification_code, "0000".equals(code) ? "1111" : "0000");
            click(v, R.id.btn_verify);
            TextView banner = v.findViewById(R.id.tv_generic_error_text);
            waitUntil(() -> banner.getText().length() > 0, TIMEOUT);
            assertEquals("The verification code is invalid or has expired.", banner.getText().toString());
            // The refusal keeps the user on the code sheet: no activity is started.
            assertNull(shadowOf(a).peekNextStartedActivity());
        } finally {
            FeaturesConfig.isPasswordLessLoginEnabled = false;
        }
    }

    @Test
    public void unknownEmailShowsTheBackendErrorAndSendsNoCode() {
        GetStartedFragmentAsActivity a = getStarted();
        View login = awaitFragment(a, LoginFragment.class).requireView();
        type(login, R.id.login_et_email, "nobody@example.com");
        click(login, R.id.login_txv_forgot_password);
        // Here the refusal lands as an error on the email field's layout, not a banner.
        com.google.android.material.textfield.TextInputLayout field = login.findViewById(R.id.login_input_layout);
        waitUntil(() -> field.getError() != null, TIMEOUT);
        assertEquals("We couldn't find an account with that email.", field.getError().toString());
        // No code sheet is opened for the unknown email.
        assertNull(findFragment(a, VerificationCodeFragment.class));
    }

    @Test
    public void wrongCardPinShowsTheBackendErrorAndStays() {
        signIn("omar@example.com", PASSWORD);
        LoyaltyRegistrationActivity a = launch(new Intent(app(), LoyaltyRegistrationActivity.class));
        click(a.getWindow().getDecorView(), R.id.btn_have_loyalty);
        ExistingLoyaltyCardRegistrationActivity e = launch(nextStarted(a));
        View root = e.getWindow().getDecorView();
        // The stub refuses this card number and PIN pair, as the asserted message shows.
        type(root, R.id.et_gift_card_number, "7001000100010001");
        type(root, R.id.et_pin_number, "9999");
        click(root, R.id.btn_link_loyalty);
        TextView banner = e.findViewById(R.id.tv_generic_error_text);
        View card = e.findViewById(R.id.cv_generic_error);
        // The text is read only after the error card becomes visible.
        waitUntil(() -> card.getVisibility() == View.VISIBLE, TIMEOUT);
        assertEquals("The loyalty card number or PIN is incorrect.", banner.getText().toString());
        assertNull(shadowOf(e).peekNextStartedActivity());
    }

    @Test
    public void addExistingGivexNumberLinksItAndGoesHome() {
        signIn("pia@example.com", PASSWORD);
        Intent i = new Intent(app(), GivexLoyaltyRegistrationActivity.class).putExtra("activity", "HomeActivityV1");
        GivexLoyaltyRegistrationActivity a = launch(i);
        click(a.getWindow().getDecorView(), R.id.btnLoyaltyNumber);
        Intent ask = nextStarted(a);
        assertStarted(ask, AddLoyaltyNumberActivity.class);
        AddLoyaltyNumberActivity add = launch(ask);
        type(add.getWindow().getDecorView(), R.id.loyaltyEditText, "7001000100010001");
        click(add.getWindow().getDecorView(), R.id.btnAddLoyaltyNumber);
        // The add screen finishes at once with its result; receiveResult hands that result intent
        // back to the registration screen, which should then go home.
        assertTrue(add.isFinishing());
        shadowOf(a).receiveResult(ask, android.app.Activity.RESULT_OK, shadowOf(add).getResultIntent());
        assertStarted(nextStarted(a), HomeActivityV1.class);
    }

    @Test
    public void invalidLinkShowsTheBackendErrorAndStays() {
        // setClass makes the intent explicit, so it reaches the reset screen without any filter
        // matching; the token is one the stub refuses.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("marybrowns-reset://password?token=expired"))
                .setClass(app(), ResetPasswordActivity.class);
        ResetPasswordActivity reset = launch(link);
        View rv = reset.getWindow().getDecorView();
        type(rv, R.id.tiet_new_password, "Poutine789!");
        type(rv, R.id.tiet_confirm_password, "Poutine789!");
        Object before = ResetPasswordViewModel.getResetFailEvent().getValue();
        click(rv, R.id.btn_reset_password);
        // Waits on the fail event by reference, like the success event, and no screen may be
        // started.
        waitUntil(() -> ResetPasswordViewModel.getResetFailEvent().getValue() != before, TIMEOUT);
        assertEquals("This password reset link is invalid or has expired.",
                ResetPasswordViewModel.getResetFailEvent().getValue().getError());
        assertNull(shadowOf(reset).peekNextStartedActivity());
    }

    @Test
    public void registrationWithAnEightDigitPhoneIsRefused() {
        GetStartedFragmentAsActivity a = getStarted();
        awaitFragment(a, LoginFragment.class);
        androidx.viewpager2.widget.ViewPager2 pager = findFragment(a, com.galraro.galraroK.ui.welcome.getStarted.GetStartedFragment.class)
                .requireView().findViewById(R.id.pager);
        pager.setCurrentItem(1, false);
        View reg = awaitFragment(a, RegistrationFragment.class).requireView();
        // Only two digits this time: e.g. 7 gives "7", padded with "00".substring(1) = "0", so the
        // phone is 70955607, eight digits.
        String n = String.valueOf(System.nanoTime() % 100);
        String phone = "709556" + "00".substring(n.length()) + n;
        type(reg, R.id.et_first_name, "Nora");
        type(reg, R.id.et_last_name, "Test");
        type(reg, R.id.etEmail, "new" + System.nanoTime() + "@example.com");
        type(reg, R.id.et_phone, phone);
        type(reg, R.id.et_password, "Biscuit123!");
        click(reg, R.id.btn_register);
        // A refusal has nothing to wait for, so a fixed pause gives any SMS the chance to go out
        // before checking none did.
        settle(3000);
        com.google.android.material.textfield.TextInputLayout til = reg.findViewById(R.id.til_phone);
        // String.valueOf turns a missing error into "null", so a missing message fails the
        // comparison instead of throwing.
        assertEquals(a.getString(R.string.Entry_phonenumber_invalidMobileNumber_errorMessage), String.valueOf(til.getError()));
        assertNull("SMS code sent to " + phone, StubBackend.lastCodeFor(phone));
        assertNull(findFragment(a, VerificationCodeFragment.class));
    }

    /** A new phone number shorter than ten digits can't be sent from the change-contact dialog. */
    @Test
    public void changePhoneNumberRefusesAShortNumber() {
        GetStartedFragmentAsActivity a = getStarted();
        String n = String.valueOf(System.nanoTime() % 10000);
        View v = signUp(a, "709556" + "0000".substring(n.length()) + n).requireView();
        click(v, R.id.tv_change_contact);
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Five digits are too few, so the Change button must stay disabled.
        type(d, R.id.et_contact, "70955");
        assertFalse(d.findViewById(R.id.btnChange).isEnabled());
    }

    @Test
    public void givexErrorIsNotShownAgainWhenTheScreenResumes() {
        signIn("omar@example.com", PASSWORD);
        org.robolectric.android.controller.ActivityController<GivexLoyaltyRegistrationActivity> screen = open(GivexLoyaltyRegistrationActivity.class,
                new Intent(app(), GivexLoyaltyRegistrationActivity.class).putExtra("activity", "HomeActivityV1"));
        GivexLoyaltyRegistrationActivity a = screen.get();
        click(a.getWindow().getDecorView(), R.id.btnLoyaltyNumber);
        Intent ask = nextStarted(a);
        // a number the backend doesn't know: its error on the banner
        shadowOf(a).receiveResult(ask, android.app.Activity.RESULT_OK, new Intent().putExtra("loyaltyCardNumber", "7001999999999999"));
        android.view.ViewGroup decor = (android.view.ViewGroup) a.getWindow().getDecorView();
        waitUntil(() -> decor.findViewWithTag("com.tapadoo.alerter.Alert") != null, TIMEOUT);
        // Removing the banner means any banner found after the resume must be a new one.
        decor.removeView(decor.findViewWithTag("com.tapadoo.alerter.Alert"));
        // Pausing and resuming the same instance must not replay the earlier error.
        screen.pause().resume();
        assertNull("the old error again", decor.findViewWithTag("com.tapadoo.alerter.Alert"));
    }

    /** After one reset is sent, the Forgot password screen opened again stays open for another. */
    @Test
    public void forgotPasswordScreenOpenedAgainAfterAResetStaysOpen() {
        Intent i = new Intent(app(), ForgetPasswordActivity.class).putExtra("email", "gus@example.com");
        ForgetPasswordActivity f = launch(i);
        click(f.getWindow().getDecorView(), R.id.btn_forgot_password_send);
        // A successful send finishes the screen.
        waitUntil(f::isFinishing, TIMEOUT);
        // The same intent launched again gives a new instance, which must not finish at once
        // because of the earlier send.
        assertFalse(((ForgetPasswordActivity) launch(i)).isFinishing());
    }

    /** An error left by an earlier failed link isn't shown on a new registration screen. */
    @Test
    public void givexErrorIsNotShownOnTheNextScreen() {
        signIn("omar@example.com", PASSWORD);
        Intent i = new Intent(app(), GivexLoyaltyRegistrationActivity.class).putExtra("activity", "HomeActivityV1");
        GivexLoyaltyRegistrationActivity a = launch(i);
        click(a.getWindow().getDecorView(), R.id.btnLoyaltyNumber);
        shadowOf(a).receiveResult(nextStarted(a), android.app.Activity.RESULT_OK, new Intent().putExtra("loyaltyCardNumber", "7001999999999999"));
        waitUntil(() -> a.getWindow().getDecorView().findViewWithTag("com.tapadoo.alerter.Alert") != null, TIMEOUT);
        // A second instance from the same intent must start without the first one's banner.
        GivexLoyaltyRegistrationActivity b = launch(i);
        assertNull("the old error again", b.getWindow().getDecorView().findViewWithTag("com.tapadoo.alerter.Alert"));
    }
}
