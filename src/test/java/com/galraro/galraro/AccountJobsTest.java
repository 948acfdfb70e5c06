/*
 * Runs the account screens end to end under Robolectric against a stub backend. Each test signs in
 * a seeded customer, goes from the splash to home and on to the screen under test. It then waits
 * for the backend's answer to appear in a view, a toast, a dialog or a singleton manager. The
 * helpers chain in that order: home feeds account, and account feeds row, payments, passwordForm
 * and applyPromoCode. tapCard and card read the list held by PaymentManager.INSTANCE. That list,
 * the static payment code and the loyalty data are filled asynchronously and shared across
 * screens, so tests poll them with waitUntil instead of reading them at once.
 */
package com.galraro.galraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Loyalty.LoyaltyServiceManager;
import com.galraro.galraro.APILayer.PaymentCode.PaymentCodeRequest;
import com.galraro.galraro.APILayer.PaymentCode.PaymentCodeServiceManager;
import com.galraro.galraro.APILayer.PaymentCode.PaymentCodeViewModel;
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsServiceManager;
import com.galraro.galraro.Activities.Address.DeliveryAddressActivity;
import com.galraro.galraro.Activities.Home.HomeActivityV1;
import com.galraro.galraro.Activities.Location.LocationActivity;
import com.galraro.galraro.Activities.Offers.LoyaltyHistoryActivity;
import com.galraro.galraro.Activities.PointsTransfer.TransferPointsActivity;
import com.galraro.galraro.Activities.Pay.ScanActivity;
import com.galraro.galraro.Activities.PaymentScreens.PaymentActivity;
import com.galraro.galraro.Configuration.Features.FeaturesConfig;
import com.galraro.galraro.Fragments.Account.GlobalCreditsFragment;
import com.galraro.galraro.Fragments.Account.ReferFriendFragment;
import com.galraro.galraro.Fragments.Account.ChildReferFriendFragment;
import com.galraro.galraro.Fragments.PaymentScreens.AddCardBottomFragment;
import com.galraro.galraro.Fragments.PaymentScreens.AddExistingGiftCardBottomFragment;
import com.galraro.galraro.Fragments.PaymentScreens.AddGiftCartOptionDialogBottomFragment;
import com.galraro.galraro.Fragments.PaymentScreens.CreateDigitalGiftCardBottomFragment;
import com.galraro.galraro.Fragments.PaymentScreens.AddPaypalCardBottomFragment;
import com.galraro.galraro.Fragments.PaymentScreens.AuthenticateCampusBottomModal;
import com.galraro.galraro.Fragments.PaymentScreens.CampusListBottomFragment;
import com.braintreepayments.api.DropInClient;
import com.galraro.galraro.Fragments.PaymentScreens.ReloadGiftCardBottomFragment;
import com.galraro.galraro.Fragments.PaymentScreens.MakeDefaultOrRemoveFragment;
import com.galraro.galraro.Fragments.PaymentScreens.DeletePaymentBottomSheetFragment;
import com.galraro.galraro.Fragments.Pay.ScanToLoyaltyFragment;
import com.galraro.galraroK.model.payment.PaymentCard;
import com.galraro.galraro.Services.InAppPaymentV2;
import com.galraro.galraroK.manager.PaymentManager;
import com.galraro.galraroK.ui.accounts.AccountActivity;
import com.galraro.galraroK.ui.accounts.ChangePasswordFragment;
import com.galraro.galraroK.ui.accounts.DeleteAccountFragment;
import com.galraro.galraroK.ui.accounts.ProfileDetailsFragment;
import com.galraro.galraroK.ui.accounts.ReceiptFragmentV2;
import com.galraro.galraroK.ui.accounts.TransactionsFragment;
import com.galraro.galraroK.ui.welcome.getStarted.GetStartedFragmentAsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.StubBackend;

/** The account menu, profile, password, transactions, credits, payments, gift cards, scan. */
public class AccountJobsTest extends AppTest {
    // Seeded customers of this part's tests (ava stays as seeded for the other parts).
    static final String BEN = "ben@example.com", BEN_PW = "Gravy123!";       // deletes his account
    /**
     * Each pair is an email and its password. A test that saves a change claims its own customer
     * here, so the change cannot move another test's expected values. The one password change to
     * EVE is reverted within its test.
     */
    static final String CLEO = "cleo@example.com", CLEO_PW = "Biscuit123!";  // changes her password
    static final String DANA = "dana@example.com", DANA_PW = "Coleslaw123!"; // profile, cards, scan to pay
    static final String EVE = "eve@example.com", EVE_PW = "Tater123!";       // default/removed card, PayPal, campus card

    /** Signed in as the given customer and through the splash: the home screen it starts. */
    static HomeActivityV1 home(String email, String password) {
        // Sign-in comes first because the next assertion expects the splash to start home
        // directly. nextStarted takes the intent the splash asked for, and launch builds the
        // activity from it, so home runs with the extras the splash gave it.
        signIn(email, password);
        Intent next = nextStarted(launchSplash(true));
        assertStarted(next, HomeActivityV1.class);
        return launch(next);
    }

    /** Home's avatar tapped: the account screen as home starts it. */
    static AccountActivity account(String email, String password) {
        HomeActivityV1 home = home(email, password);
        // no profile picture: the header shows the customer's initials, the view a finger taps
        click(home.getWindow().getDecorView(), R.id.tv_home_accounts);
        // The account screen is built from the intent home produced, not created directly, so any
        // extras home adds on the tap reach it.
        Intent next = nextStarted(home);
        assertStarted(next, AccountActivity.class);
        return launch(next);
    }

    /** Swipes to the account row whose title is the given string and taps it. */
    static void row(AccountActivity a, int title) {
        // The title is resolved once from the activity's resources. Rows are then matched by text
        // rather than position, so the helper still finds a row after rows move. Children without
        // a title view are skipped, and the tap lands on the matched child's cell view.
        String want = a.getString(title);
        tapRow(a.findViewById(R.id.account_list_view), v -> {
            TextView t = v.findViewById(R.id.account_item_title_text);
            return t != null && want.contentEquals(t.getText());
        }, R.id.rl_account_list_item_cell);
    }

    static String text(View root, int id) {
        // The id must name an existing TextView under root; otherwise the cast or the call throws
        // and the test fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void accountMenuShowsUserAndRows() {
        AccountActivity a = account(EMAIL, PASSWORD);
        RecyclerView list = a.findViewById(R.id.account_list_view);
        // Checks only that the menu is populated (more than five rows), not an exact row count.
        assertTrue(list.getAdapter().getItemCount() > 5);
        assertEquals(EMAIL, text(a.getWindow().getDecorView(), R.id.user_email));
    }

    @Test
    public void rowsOpenTheirScreens() {
        AccountActivity a = account(EMAIL, PASSWORD);
        row(a, R.string.Account_deliveryAddress_title);
        Intent delivery = nextStarted(a);
        assertStarted(delivery, DeliveryAddressActivity.class);
        // The delivery address screen receives "account" as its FROM extra.
        assertEquals("account", delivery.getStringExtra("FROM"));
        row(a, R.string.Account_locations_title);
        assertStarted(nextStarted(a), LocationActivity.class);
        row(a, R.string.Account_loyaltyHistory_title);
        assertStarted(nextStarted(a), LoyaltyHistoryActivity.class);
        row(a, R.string.Account_transferCents_title);
        assertStarted(nextStarted(a), TransferPointsActivity.class);
        // contact us: a mail to support carrying the customer's details
        row(a, R.string.Account_contactUs_title);
        // The started intent is a chooser; the mail intent itself travels inside it under
        // EXTRA_INTENT.
        Intent mail = nextStarted(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(EMAIL));
    }

    @Test
    public void myDetailsSavesTheProfile() {
        AccountActivity a = account(DANA, DANA_PW);
        row(a, R.string.Account_myDetails_title);
        View v = awaitFragment(a, ProfileDetailsFragment.class).requireView();
        assertEquals(DANA, text(v, R.id.profile_email));
        type(v, R.id.profile_last_name, "Reid-Smith");
        click(v, R.id.btn_update_profile);
        // Toasts appear asynchronously after the update call, so the test polls the latest toast
        // text until it matches.
        waitUntil(() -> a.getString(R.string.profile_details_updated).equals(ShadowToast.getTextOfLatestToast()), TIMEOUT);
        // closed with back: the account header shows the saved name
        a.getOnBackPressedDispatcher().onBackPressed();
        // An empty back stack means the profile fragment has been popped and the account header is
        // visible again.
        waitUntilAdvancing(() -> a.getSupportFragmentManager().getBackStackEntryCount() == 0, TIMEOUT);
        // The seeded first name, unchanged, followed by the last name typed above.
        assertEquals("Dana Reid-Smith", text(a.getWindow().getDecorView(), R.id.user_name));
    }

    @Test
    public void myDetailsNeedsAFirstName() {
        AccountActivity a = account(EMAIL, PASSWORD);
        row(a, R.string.Account_myDetails_title);
        View v = awaitFragment(a, ProfileDetailsFragment.class).requireView();
        // A single space is typed so that whitespace-only input must count as missing.
        type(v, R.id.profile_first_name, " ");
        click(v, R.id.btn_update_profile);
        assertEquals(a.getString(R.string.Shared_requiredField_errorMessage),
                String.valueOf(((com.google.android.material.textfield.TextInputLayout) v.findViewById(R.id.profile_first_name_layout)).getError()));
        // The short settle leaves time for any request to go out. The cached profile must still
        // hold the seeded first name "Ava", showing nothing was saved.
        settle(300);
        assertEquals("Ava", ProfileDetailsServiceManager.getUserProfileDetails().getFirstName());
    }

    /** The promo code row's dialog: the code typed, Apply enabled and tapped. */
    static void applyPromoCode(AccountActivity a, String code) {
        row(a, R.string.Account_promo_code_option_when_loyalty_program_exists);
        // The promo dialog is taken as the newest dialog Robolectric has recorded, so no other
        // dialog may open between the tap and this line.
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(d, R.id.et_dialog_data, code);
        // Apply must be enabled once the code is typed; the click below would do nothing on a
        // disabled button.
        assertTrue(d.findViewById(R.id.btn_apply).isEnabled());
        click(d, R.id.btn_apply);
    }

    @Test
    public void promoCodeIsAppliedToTheAccount() {
        AccountActivity a = account(DANA, DANA_PW);
        applyPromoCode(a, "WELCOME5");
        waitUntil(() -> a.getString(R.string.account_promo_code_applied).equals(ShadowToast.getTextOfLatestToast()), TIMEOUT);
    }

    @Test
    public void creditsFromAPromoCodeShowInGlobalCredits() {
        AccountActivity a = account(EVE, EVE_PW);
        // Loyalty data must be loaded before the code is applied. Otherwise getLoyalty() in the
        // wait below could be null, and the balance read would throw instead of polling.
        waitUntil(() -> LoyaltyServiceManager.getLoyaltyServiceInstance(a).getLoyalty() != null, TIMEOUT);
        row(a, R.string.Account_promo_code_option_when_loyalty_program_exists);
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(d, R.id.et_dialog_data, "WELCOME5");
        click(d, R.id.btn_apply);
        // Double.valueOf(5.0).equals(...) compares the boxed value, so a null balance or an older
        // value simply keeps the wait going. Five credits here are later shown as "$5.00".
        waitUntil(() -> Double.valueOf(5.0).equals(LoyaltyServiceManager.getLoyaltyServiceInstance(a).getLoyalty().getCreditsAvailable()), TIMEOUT);
        row(a, R.string.Account_globalCredits_title);
        View v = awaitFragment(a, GlobalCreditsFragment.class).requireView();
        // The screen formats the 5.0 balance with a dollar sign and two decimals.
        assertEquals("$5.00", text(v, R.id.tv_global_credits));
    }

    /** The change-password row's form, filled in with the current and the new password (typed twice). */
    static View passwordForm(AccountActivity a, String current, String changed) {
        row(a, R.string.Account_changePassword_title);
        View v = awaitFragment(a, ChangePasswordFragment.class).requireView();
        type(v, R.id.et_old_password, current);
        type(v, R.id.et_new_password, changed);
        // The confirmation field gets the same new password, so the form's match check passes.
        type(v, R.id.tiet_confirm_password, changed);
        return v;
    }

    @Test
    public void changePasswordThenSignInWithTheNewOne() {
        AccountActivity a = account(CLEO, CLEO_PW);
        View v = passwordForm(a, CLEO_PW, "Poutine456!");
        // The button is enabled only after all three fields are filled as above.
        assertTrue(v.findViewById(R.id.btn_change_password).isEnabled());
        click(v, R.id.btn_change_password);
        // On success the password fragment pops itself, emptying the back stack.
        waitUntilAdvancing(() -> a.getSupportFragmentManager().getBackStackEntryCount() == 0, TIMEOUT);
        // A sign-in with the new password proves the backend stored it. CLEO is used only here, so
        // no other test depends on the old password.
        signIn(CLEO, "Poutine456!");
    }

    @Test
    public void wrongCurrentPasswordShowsTheBackendsErrorAndStays() {
        AccountActivity a = account(EMAIL, PASSWORD);
        View v = passwordForm(a, "NotMine123!", "Poutine456!");
        click(v, R.id.btn_change_password);
        View banner = v.findViewById(R.id.new_password_generic_error_layout);
        // The banner shows the backend's error message as received, so the wait matches on part of
        // that text.
        waitUntil(() -> text(banner, R.id.tv_generic_error_text).contains("current password is incorrect"), TIMEOUT);
        // On failure the form stays open for another try.
        assertNotNull(findFragment(a, ChangePasswordFragment.class));
    }

    @Test
    public void deleteAccountFromMyDetails() {
        AccountActivity a = account(BEN, BEN_PW);
        row(a, R.string.Account_myDetails_title);
        click(awaitFragment(a, ProfileDetailsFragment.class).requireView(), R.id.tv_delete_account);
        View v = awaitFragment(a, DeleteAccountFragment.class).requireView();
        type(v, R.id.edit_password, BEN_PW);
        assertTrue(v.findViewById(R.id.btn_delete_account).isEnabled());
        click(v, R.id.btn_delete_account);
        // After deletion the app starts the get-started screen instead of returning to the account
        // menu.
        assertStarted(nextStarted(a), GetStartedFragmentAsActivity.class);
        // The stored session must be cleared along with the account.
        assertTrue(session().isEmpty());
    }

    @Test
    public void wrongPasswordKeepsTheAccount() {
        AccountActivity a = account(EMAIL, PASSWORD);
        row(a, R.string.Account_myDetails_title);
        click(awaitFragment(a, ProfileDetailsFragment.class).requireView(), R.id.tv_delete_account);
        View v = awaitFragment(a, DeleteAccountFragment.class).requireView();
        type(v, R.id.edit_password, "NotMine123!");
        click(v, R.id.btn_delete_account);
        View banner = v.findViewById(R.id.include_generic_error_layout);
        waitUntil(() -> text(banner, R.id.tv_generic_error_text).contains("password is incorrect"), TIMEOUT);
        // A rejected password must leave the customer signed in.
        assertFalse(session().isEmpty());
    }

    @Test
    public void signOutReturnsToGetStarted() {
        AccountActivity a = account(EMAIL, PASSWORD);
        row(a, R.string.Account_signOut_title);
        // Sign-out happens only after the positive button of the confirmation dialog is pressed.
        tap(alertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertStarted(nextStarted(a), GetStartedFragmentAsActivity.class);
        assertTrue(session().isEmpty());
    }

    /** The cashier scans the code the app was given for the customer and charges amount. */
    static Integer cashierSettles(double amount) {
        // A payment code must already have been fetched; if getQrCode() is still null, this line
        // throws. The stub backend settles the charge against that code for the given amount.
        String code = PaymentCodeServiceManager.getQrCode().getPaymentCode();
        return StubBackend.settlePaymentCode(code, amount);
    }

    @Test
    public void transactionOpensItsReceipt() {
        AccountActivity a = account(DANA, DANA_PW);
        // Clearing the cached code makes the wait below see a freshly fetched one, not a code left
        // by an earlier test.
        PaymentCodeServiceManager.setQrCode(null);
        PaymentCodeViewModel codes = new PaymentCodeViewModel();
        codes.getPaymentCodeAsync(new PaymentCodeRequest());
        waitUntil(() -> PaymentCodeServiceManager.getQrCode() != null, TIMEOUT);
        // The 8.75 charged here is the total later looked for in both the transaction row and the
        // receipt.
        cashierSettles(8.75);
        row(a, R.string.Account_orderDetails_title);
        TransactionsFragment f = awaitFragment(a, TransactionsFragment.class);
        RecyclerView list = f.requireView().findViewById(R.id.transactionHistoryRecyclerView);
        // the list first shows the transactions cached from an earlier sign-in; wait for this customer's own
        waitUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.transaction_card) != null
                && text(list.getChildAt(0), R.id.txtTotal).contains("8.75"), TIMEOUT);
        // the sale was made at a store: its row names it
        assertEquals("Galraro Downtown", text(list.getChildAt(0), R.id.storeName).trim());
        // Taps the card view of the first row, which the wait above confirmed is this charge.
        tapRow(list, 0, R.id.transaction_card);
        View receipt = awaitFragment(a, ReceiptFragmentV2.class).requireView();
        waitUntil(() -> text(receipt, R.id.receipt_order_total).contains("8.75"), TIMEOUT);
    }

    @Test
    public void globalCreditsShowTheBalance() {
        AccountActivity a = account(EMAIL, PASSWORD);
        waitUntil(() -> LoyaltyServiceManager.getLoyaltyServiceInstance(a).getLoyalty() != null, TIMEOUT);
        row(a, R.string.Account_globalCredits_title);
        View v = awaitFragment(a, GlobalCreditsFragment.class).requireView();
        // EMAIL's seeded balance of 2.5 is shown as "$2.50".
        assertEquals("$2.50", text(v, R.id.tv_global_credits));
    }

    @Test
    public void referAFriendShowsTheReferralCode() {
        AccountActivity a = account(EMAIL, PASSWORD);
        waitUntil(() -> LoyaltyServiceManager.getLoyaltyServiceInstance(a).getLoyalty() != null, TIMEOUT);
        row(a, R.string.Account_referFriend_title);
        View v = awaitFragment(a, ReferFriendFragment.class).requireView();
        // ava's code as the backend issues it, and the share sheet sends it
        assertTrue(text(v, R.id.tv_refer_friend_desc), text(v, R.id.tv_refer_friend_desc).contains("MB6VR"));
        View child = awaitFragment(a, ChildReferFriendFragment.class).requireView();
        assertEquals("MB6VR", text(child, R.id.txtrefercode));
        click(child, R.id.btnMore);
        // The share action starts a chooser, and the text being shared sits in the wrapped intent.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("MB6VR"));
    }

    static PaymentActivity payments(String email, String password) {
        AccountActivity a = account(email, password);
        row(a, R.string.Account_paymentMethods_title);
        Intent next = nextStarted(a);
        assertStarted(next, PaymentActivity.class);
        return launch(next);
    }

    @Test
    public void addCreditCard() {
        PaymentActivity p = payments(DANA, DANA_PW);
        RecyclerView list = p.findViewById(R.id.rv_payment_method_list);
        // The list must finish loading before the count is taken; otherwise before could be 0 and
        // the +1 check would pass or fail by timing.
        waitUntil(() -> list.getAdapter().getItemCount() > 0, TIMEOUT);
        // Count taken before adding the card; both the manager's list and the adapter must end at
        // exactly one more.
        int before = PaymentManager.INSTANCE.getPaymentMethodsList().size();
        click(p.getWindow().getDecorView(), R.id.cl_add_credit_card);
        View v = awaitFragment(p, AddCardBottomFragment.class).requireView();
        type(v, R.id.et_cardholder_name, "Dana Reid");
        type(v, R.id.et_card_number, "5555555555554444");
        type(v, R.id.et_expiry_date, "09/31");
        type(v, R.id.et_cvv, "123");
        assertTrue(v.findViewById(R.id.btn_add_card).isEnabled());
        click(v, R.id.btn_add_card);
        // Both counts must grow, so the data and the screen agree that one card was added.
        waitUntil(() -> PaymentManager.INSTANCE.getPaymentMethodsList().size() == before + 1
                && list.getAdapter().getItemCount() == before + 1, TIMEOUT);
    }

    /** Taps the saved payment method with the given id on the payment screen. */
    static void tapCard(PaymentActivity p, int id) {
        RecyclerView list = p.findViewById(R.id.rv_payment_method_list);
        // A one-element array lets the lambda record the index. If several cards match, the last
        // one wins.
        int[] at = {-1};
        waitUntil(() -> {
            java.util.List<PaymentCard> cards = PaymentManager.INSTANCE.getPaymentMethodsList();
            for (int i = 0; i < cards.size(); i++) if (cards.get(i).getId() == id) at[0] = i;
            return at[0] >= 0;
        }, TIMEOUT);
        // The row is tapped by its position in the manager's list, which assumes the adapter shows
        // cards in the same order.
        tapRow(list, at[0], R.id.payment_card);
    }

    static PaymentCard card(int id) {
        // Returns null when no card has the id; tests use that to confirm a removal.
        for (PaymentCard c : PaymentManager.INSTANCE.getPaymentMethodsList()) if (c.getId() == id) return c;
        return null;
    }

    @Test
    public void shortCardNumberKeepsAddDisabled() {
        PaymentActivity p = payments(EVE, EVE_PW);
        click(p.getWindow().getDecorView(), R.id.cl_add_credit_card);
        View v = awaitFragment(p, AddCardBottomFragment.class).requireView();
        type(v, R.id.et_cardholder_name, "Eve Ward");
        type(v, R.id.et_card_number, "41111111111111"); // 14 digits
        type(v, R.id.et_expiry_date, "09/31");
        type(v, R.id.et_cvv, "123");
        // With 14 digits the button stays disabled and the field shows the invalid-card error
        // instead.
        assertFalse(v.findViewById(R.id.btn_add_card).isEnabled());
        assertEquals(p.getString(R.string.card_invalid),
                String.valueOf(((com.google.android.material.textfield.TextInputLayout) v.findViewById(R.id.tl_card_number)).getError()));
    }

    @Test
    public void makeCardTheDefault() {
        PaymentActivity p = payments(EVE, EVE_PW);
        // 642 is one of EVE's seeded cards; 641 is the card that was preferred before this test.
        tapCard(p, 642);
        click(awaitFragment(p, MakeDefaultOrRemoveFragment.class).requireView(), R.id.btn_make_payment_default);
        // card(642) is checked for null before use, but card(641) is assumed present. The wait
        // passes only when the preferred flag has moved from 641 to 642.
        waitUntil(() -> card(642) != null && card(642).isPreferred() && !card(641).isPreferred(), TIMEOUT);
    }

    @Test
    public void removeCardAfterConfirming() {
        PaymentActivity p = payments(EVE, EVE_PW);
        tapCard(p, 643);
        click(awaitFragment(p, MakeDefaultOrRemoveFragment.class).requireView(), R.id.tv_remove_payment_method);
        tap(alertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // Only 643 may disappear; 641 must remain, so a call that removed the wrong card, or all
        // cards, fails the test.
        waitUntil(() -> card(643) == null && card(641) != null, TIMEOUT);
    }

    /** The phone turns under the delete payment sheet, whose answer can't be kept: it closes rather than come back unable to delete. */
    @Test
    public void deletePaymentSheetClosesWhenThePhoneTurns() {
        AccountActivity a = account(EVE, EVE_PW);
        row(a, R.string.Account_paymentMethods_title);
        // A controller is kept, rather than a launched activity, so the test can recreate the
        // screen the way a rotation would.
        org.robolectric.android.controller.ActivityController<PaymentActivity> screen = open(PaymentActivity.class, nextStarted(a));
        // An empty callback is enough; this test only checks whether the sheet outlives the
        // recreation.
        DeletePaymentBottomSheetFragment.Companion.newInstance(() -> { }).show(screen.get().getSupportFragmentManager(), "DeletePayment");
        awaitFragment(screen.get(), DeletePaymentBottomSheetFragment.class);
        screen.recreate();
        PaymentActivity turned = screen.get();
        // The recreated activity is a new instance, so the lookup must use turned, not screen's
        // earlier activity.
        waitUntilAdvancing(() -> findFragment(turned, DeletePaymentBottomSheetFragment.class) == null, TIMEOUT);
    }

    @Test
    public void addPaypalThroughDropIn() {
        PaymentActivity p = payments(EVE, EVE_PW);
        // The drop-in flow needs the client token, and the count below needs the loaded list; the
        // test waits for both first.
        waitUntil(() -> !p.getClientToken().isEmpty() && !PaymentManager.INSTANCE.getPaymentMethodsList().isEmpty(), TIMEOUT);
        int before = PaymentManager.INSTANCE.getPaymentMethodsList().size();
        click(p.getWindow().getDecorView(), R.id.cl_add_paypal_card);
        View v = awaitFragment(p, AddPaypalCardBottomFragment.class).requireView();
        // The nonce is static state, so it is set before the click. The finally block resets it so
        // later tests start without a canned answer, even if the wait fails.
        DropInClient.setNonceForTest("fake-paypal-nonce-7731");
        try {
            click(v, R.id.btn_paypal_card);
            waitUntil(() -> PaymentManager.INSTANCE.getPaymentMethodsList().size() == before + 1, TIMEOUT);
        } finally {
            DropInClient.setNonceForTest(null);
        }
        // The new method is appended, so it sits at index before; a PayPal method reports type
        // "paypal".
        assertEquals("paypal", PaymentManager.INSTANCE.getPaymentMethodsList().get(before).getType());
    }

    @Test
    public void connectCampusCardWithItsPassword() {
        PaymentActivity p = payments(EVE, EVE_PW);
        waitUntil(() -> !PaymentManager.INSTANCE.getPaymentMethodsList().isEmpty(), TIMEOUT);
        click(p.getWindow().getDecorView(), R.id.cl_add_campus_card);
        RecyclerView campuses = awaitFragment(p, CampusListBottomFragment.class).requireView().findViewById(R.id.rv_campus_list);
        waitUntil(() -> campuses.getChildCount() > 0, TIMEOUT);
        tapRow(campuses, 0, R.id.cv_campus); // the password campus
        View v = awaitFragment(p, AuthenticateCampusBottomModal.class).requireView();
        type(v, R.id.et_userName, "student1");
        type(v, R.id.et_password, "campus123");
        click(v, R.id.btn_connect_campus_card);
        waitUntil(() -> {
            // Passes once any method of type "campus_card" is present.
            for (PaymentCard c : PaymentManager.INSTANCE.getPaymentMethodsList()) if ("campus_card".equals(c.getType())) return true;
            return false;
        }, TIMEOUT);
    }

    /** The payment screen's add-gift-card row, "existing card", then the card's number and PIN added: the sheet. */
    static View existingGiftCardAdded(PaymentActivity p, String number, String pin) {
        click(p.getWindow().getDecorView(), R.id.cl_add_gift_card);
        click(awaitFragment(p, AddGiftCartOptionDialogBottomFragment.class).requireView(), R.id.btn_existing_giftcard_option);
        View v = awaitFragment(p, AddExistingGiftCardBottomFragment.class).requireView();
        type(v, R.id.et_gift_card_number, number);
        type(v, R.id.et_pin_number, pin);
        // The add button must be enabled once number and PIN are typed.
        assertTrue(v.findViewById(R.id.btn_add_existing_gift_card).isEnabled());
        click(v, R.id.btn_add_existing_gift_card);
        return v;
    }

    @Test
    public void addExistingGiftCard() {
        PaymentActivity p = payments(DANA, DANA_PW);
        waitUntil(() -> !PaymentManager.INSTANCE.getPaymentMethodsList().isEmpty(), TIMEOUT);
        int before = PaymentManager.INSTANCE.getPaymentMethodsList().size();
        existingGiftCardAdded(p, "6006490000067890", "5678");
        waitUntil(() -> PaymentManager.INSTANCE.getPaymentMethodsList().size() == before + 1, TIMEOUT);
    }

    @Test
    public void wrongGiftCardPinShowsTheBackendsErrorAndAddsNothing() {
        PaymentActivity p = payments(EVE, EVE_PW);
        waitUntil(() -> !PaymentManager.INSTANCE.getPaymentMethodsList().isEmpty(), TIMEOUT);
        int before = PaymentManager.INSTANCE.getPaymentMethodsList().size();
        // The same card number with PIN 1234 is accepted in removeGiftCardFromItsSheet, so 9999 is
        // the wrong PIN.
        View v = existingGiftCardAdded(p, "6006490000012345", "9999");
        View banner = v.findViewById(R.id.gift_card_generic_error_layout);
        waitUntil(() -> text(banner, R.id.tv_generic_error_text).contains("number or PIN is incorrect"), TIMEOUT);
        // A rejected card must leave the count where it was.
        assertEquals(before, PaymentManager.INSTANCE.getPaymentMethodsList().size());
    }

    @Test
    public void buyDigitalGiftCardWithTheDefaultCard() {
        PaymentActivity p = payments(DANA, DANA_PW);
        waitUntil(() -> !PaymentManager.INSTANCE.getPaymentMethodsList().isEmpty(), TIMEOUT);
        int before = PaymentManager.INSTANCE.getPaymentMethodsList().size();
        click(p.getWindow().getDecorView(), R.id.cl_add_gift_card);
        click(awaitFragment(p, AddGiftCartOptionDialogBottomFragment.class).requireView(), R.id.btn_create_new_giftcard_option);
        View v = awaitFragment(p, CreateDigitalGiftCardBottomFragment.class).requireView();
        RecyclerView amounts = v.findViewById(R.id.rv_reload_amount_options);
        waitUntil(() -> amounts.getChildCount() > 0, TIMEOUT);
        // The first amount option is chosen; the buy button only needs some amount selected.
        tapRow(amounts, 0, R.id.tvAmount);
        assertTrue(v.findViewById(R.id.btn_get_digital_card).isEnabled());
        click(v, R.id.btn_get_digital_card);
        waitUntil(() -> PaymentManager.INSTANCE.getPaymentMethodsList().size() == before + 1, TIMEOUT);
    }

    @Test
    public void reloadGiftCardAddsToItsBalance() {
        PaymentActivity p = payments(DANA, DANA_PW);
        tapCard(p, 632);
        click(awaitFragment(p, ReloadGiftCardBottomFragment.class).requireView(), R.id.btn_add_funds);
        View v = awaitFragment(p, CreateDigitalGiftCardBottomFragment.class).requireView();
        RecyclerView amounts = v.findViewById(R.id.rv_reload_amount_options);
        waitUntil(() -> amounts.getChildCount() > 0, TIMEOUT);
        tapRow(amounts, 0, R.id.tvAmount); // 10
        click(v, R.id.btn_get_digital_card);
        // The wait expects "15.00" after a 10 reload, so card 632 starts at 5.00. The balance is
        // compared as a string, formatted to two decimals.
        waitUntil(() -> card(632) != null && "15.00".equals(card(632).getDetails().getBalance()), TIMEOUT);
    }

    @Test
    public void removeGiftCardFromItsSheet() {
        PaymentActivity p = payments(EVE, EVE_PW);
        waitUntil(() -> !PaymentManager.INSTANCE.getPaymentMethodsList().isEmpty(), TIMEOUT);
        existingGiftCardAdded(p, "6006490000012345", "1234");
        // An id of 0 means "not found yet", so the wait relies on real card ids being nonzero. The
        // last gift card in the list is chosen.
        int[] id = {0};
        waitUntil(() -> {
            for (PaymentCard c : PaymentManager.INSTANCE.getPaymentMethodsList()) if ("gift_card".equals(c.getType())) id[0] = c.getId();
            return id[0] != 0;
        }, TIMEOUT);
        tapCard(p, id[0]);
        click(awaitFragment(p, ReloadGiftCardBottomFragment.class).requireView(), R.id.ll_delete_payment_method);
        tap(alertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // The gift card must be gone while card 641 stays, so only the one card was removed.
        waitUntil(() -> card(id[0]) == null && card(641) != null, TIMEOUT);
    }

    @Test
    public void scanToPayShowsTheReceipt() {
        // The cached code is cleared before home opens, so the scan screen must fetch a new one
        // for this customer.
        PaymentCodeServiceManager.setQrCode(null);
        HomeActivityV1 home = home(DANA, DANA_PW);
        // The scan-to-pay feature flag is loaded asynchronously, and the scan menu item depends on
        // it.
        waitUntil(() -> FeaturesConfig.isScanToPayAvailable, TIMEOUT);
        tap(MenuJobsTest.bottomMenuItem(home, R.string.bottom_menu_scan));
        Intent next = nextStarted(home);
        assertStarted(next, ScanActivity.class);
        ScanActivity scan = launch(next);
        Intent[] service = new Intent[1];
        // Assignment inside the condition keeps the started service intent; the loop ends on the
        // first service start.
        waitUntil(() -> (service[0] = shadowOf(app()).getNextStartedService()) != null, TIMEOUT);
        assertEquals(InAppPaymentV2.class.getName(), service[0].getComponent().getClassName());
        // the loyalty tab shows the customer's code too
        ScanToLoyaltyFragment loyalty = awaitFragment(scan, ScanToLoyaltyFragment.class);
        assertNotNull(((android.widget.ImageView) loyalty.requireView().findViewById(R.id.iv_loyalty_qr_code)).getDrawable());
        cashierSettles(6.0);
        // Robolectric does not run a service just because it was started. The test builds it from
        // the captured intent and starts it by hand, after the cashier has settled, so the service
        // finds the payment.
        Robolectric.buildService(InAppPaymentV2.class, service[0]).create().startCommand(0, 1);
        View receipt = awaitFragment(scan, ReceiptFragmentV2.class).requireView();
        waitUntil(() -> text(receipt, R.id.receipt_order_total).contains("6.00"), TIMEOUT);
    }

    @Test
    public void backRightAfterThePasswordChangeLeavesTheScreenCleanly() {
        AccountActivity a = account(EVE, EVE_PW);
        click(passwordForm(a, EVE_PW, "Poutine456!"), R.id.btn_change_password);
        View decor = a.getWindow().getDecorView();
        // The success alert is found by the tag the alert library gives its view. Its appearance
        // marks the moment the change succeeded.
        waitUntil(() -> decor.findViewWithTag("com.tapadoo.alerter.Alert") != null, TIMEOUT);
        // the customer goes back at once, before the screen closes by itself
        a.getOnBackPressedDispatcher().onBackPressed();
        // After the wait, the password fragment must be gone and nothing may fail while the screen
        // finishes on its own.
        settle(1500);
        org.junit.Assert.assertNull(findFragment(a, ChangePasswordFragment.class));
        // and changes it back, as the other parts expect it
        click(passwordForm(a, "Poutine456!", EVE_PW), R.id.btn_change_password);
        waitUntilAdvancing(() -> a.getSupportFragmentManager().getBackStackEntryCount() == 0, TIMEOUT);
        signIn(EVE, EVE_PW);
    }

    @Test
    public void aPromoCodeOfTheMinimumLengthIsSent() {
        AccountActivity a = account(EMAIL, PASSWORD);
        // three characters: as many as the dialog asks for
        applyPromoCode(a, "ABC");
        View decor = a.getWindow().getDecorView();
        // The error is matched by text anywhere in the window, since the check only needs the
        // rejection message to appear.
        waitUntil(() -> MenuJobsTest.viewWithText(decor, t -> t.toString().contains("promo code is not valid")) != null, TIMEOUT);
    }
}
