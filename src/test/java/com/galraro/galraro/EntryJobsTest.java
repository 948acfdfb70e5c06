package com.galraro.galraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.LoginV2.SessionManager;
import com.galraro.galraro.Activities.Home.HomeActivityV1;
import com.galraro.galraroK.manager.GuestUserDataManager;
import com.galraro.galraroK.ui.welcome.getStarted.GetStartedFragmentAsActivity;
import com.galraro.galraroK.ui.welcome.login.LoginFragment;
import com.galraro.galraroK.ui.welcome.login.RegistrationFragment;
import com.galraro.galraroK.ui.welcome.login.VerificationCodeFragment;

import org.junit.Test;

import stub.backend.StubBackend;

/** Jobs 5, 6, 8: guest session, email/password login, registration with the SMS code. */
public class EntryJobsTest extends AppTest {

    private GetStartedFragmentAsActivity getStarted() {
        Intent next = nextStarted(launchSplash(true));
        assertStarted(next, GetStartedFragmentAsActivity.class);
        return launch(next);
    }

    @Test
    public void job6_loginStoresTheSessionAndGoesHome() {
        GetStartedFragmentAsActivity a = getStarted();
        View login = awaitFragment(a, LoginFragment.class).requireView();
        type(login, R.id.login_et_email, EMAIL);
        type(login, R.id.login_et_password, PASSWORD);
        click(login, R.id.login_btn_continue);
        assertStarted(nextStarted(a), HomeActivityV1.class);
        assertFalse(session().isEmpty());
        assertFalse(GuestUserDataManager.INSTANCE.isGuestUser());
    }

    @Test
    public void job6_wrongPasswordStoresNoSessionAndStays() {
        GetStartedFragmentAsActivity a = getStarted();
        View login = awaitFragment(a, LoginFragment.class).requireView();
        type(login, R.id.login_et_email, EMAIL);
        type(login, R.id.login_et_password, "wrong-password-1");
        click(login, R.id.login_btn_continue);
        settle(3000);
        assertNull(shadowOf(a).peekNextStartedActivity());
        assertTrue(session().isEmpty());
    }

    @Test
    public void job8_registrationThenSmsCodeSignsIn() {
        GetStartedFragmentAsActivity a = getStarted();
        awaitFragment(a, LoginFragment.class);
        // the sign-up tab of the sheet's pager
        androidx.viewpager2.widget.ViewPager2 pager = findFragment(a, com.galraro.galraroK.ui.welcome.getStarted.GetStartedFragment.class)
                .requireView().findViewById(R.id.pager);
        pager.setCurrentItem(1, false);
        View reg = awaitFragment(a, RegistrationFragment.class).requireView();
        String n = String.valueOf(System.nanoTime() % 10000);
        String phone = "709556" + "0000".substring(n.length()) + n;
        String email = "new" + System.nanoTime() + "@example.com";
        type(reg, R.id.et_first_name, "Nora");
        type(reg, R.id.et_last_name, "Test");
        type(reg, R.id.etEmail, email);
        type(reg, R.id.et_phone, phone);
        type(reg, R.id.et_password, "Biscuit123!");
        click(reg, R.id.btn_register);
        VerificationCodeFragment codeScreen = awaitFragment(a, VerificationCodeFragment.class);
        String code = StubBackend.lastCodeFor(phone);
        assertNotNull("no SMS code sent to " + phone, code);
        View v = codeScreen.requireView();
        type(v, R.id.et_verification_code, code);
        click(v, R.id.btn_verify);
        assertStarted(nextStarted(a), HomeActivityV1.class);
        assertFalse(SessionManager.getSessionIDFromSharedPreferences().isEmpty());
    }
}
