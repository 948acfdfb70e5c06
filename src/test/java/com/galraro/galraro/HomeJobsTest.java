package com.galraro.galraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Activities.Home.HomeActivityV1;
import com.galraro.galraro.Activities.Offers.NewOfferDetailsActivity;
import com.galraro.galraro.Activities.Offers.OffersActivity;
import com.galraro.galraro.ViewHolder.HomeFeed.HorizontalOffersViewHolder;

import org.junit.Test;

/** Part P2: the home feed, offers, loyalty cards and deep links. */
public class HomeJobsTest extends AppTest {

    static HomeActivityV1 home() {
        android.content.Intent next = signedInStart();
        assertStarted(next, HomeActivityV1.class);
        return launch(next);
    }

    static RecyclerView feed(HomeActivityV1 home) {
        RecyclerView feed = home.findViewById(R.id.feed_recycler);
        waitUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0, TIMEOUT);
        return feed;
    }

    /** The feed row holding a view holder of the given type, scrolled into view. */
    @SuppressWarnings("unchecked")
    static <T extends RecyclerView.ViewHolder> T row(RecyclerView list, Class<T> type) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (type.isInstance(h)) return (T) h;
        }
        throw new AssertionError("no " + type.getSimpleName() + " in the list");
    }

    @Test
    public void job13_homeFeedLoads() {
        HomeActivityV1 home = home();
        feed(home);
    }

    @Test
    public void job13_fabMenuAndToolbarOpenTheirScreens() {
        HomeActivityV1 home = home();
        feed(home);
        View root = home.getWindow().getDecorView();
        click(root, R.id.fabSearch);
        assertStarted(nextStarted(home), com.galraro.galraro.Activities.GlobalSearch.GlobalSearchMainActivity.class);
        click(root, R.id.civ_home_accounts);
        assertStarted(nextStarted(home), com.galraro.galraroK.ui.accounts.AccountActivity.class);
    }

    @Test
    public void job16_seeAllOffersOpensTheLoyaltyTabs() {
        HomeActivityV1 home = home();
        HorizontalOffersViewHolder offers = row(feed(home), HorizontalOffersViewHolder.class);
        click(offers.itemView, R.id.tv_see_all);
        OffersActivity tabs = launch(nextStarted(home));
        awaitFragment(tabs, com.galraro.galraro.Fragments.Loyalty.LoyaltyOffersFragment.class);
    }

    @Test
    public void job17_offerCardOpensDetailsAndActivates() {
        HomeActivityV1 home = home();
        HorizontalOffersViewHolder offers = row(feed(home), HorizontalOffersViewHolder.class);
        RecyclerView cards = offers.itemView.findViewById(R.id.rv_loyalty_offers);
        waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 1, TIMEOUT);
        RecyclerView.ViewHolder card = null;
        for (int i = 0; i < cards.getAdapter().getItemCount() && card == null; i++) {
            cards.scrollToPosition(i);
            cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            cards.layout(0, 0, 1080, 800);
            RecyclerView.ViewHolder h = cards.findViewHolderForAdapterPosition(i);
            if (h != null && h.itemView.findViewById(R.id.ThisOffer) != null) card = h;
        }
        assertNotNull("no offer card", card);
        click(card.itemView, R.id.ThisOffer);
        Intent next = nextStarted(home);
        assertStarted(next, NewOfferDetailsActivity.class);
        NewOfferDetailsActivity details = launch(next);
        android.widget.TextView done = details.findViewById(R.id.btnDone);
        click(details.getWindow().getDecorView(), R.id.btnDone);
        waitUntil(() -> done.getText().toString().equals(details.getString(R.string.button_deactivate)), TIMEOUT);
    }

    @Test
    public void job14_offerDeepLinkOpensTheOfferOnHome() {
        signIn(EMAIL, PASSWORD);
        android.preference.PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("isFirstRun", true).commit();
        // a push notification's intent: the splash with the link in "DL"
        Intent next = nextStarted(launch(launcherIntent().putExtra("DL", "galraro://offers/602")));
        assertStarted(next, HomeActivityV1.class);
        HomeActivityV1 home = launch(next);
        Intent offer = nextStarted(home);
        assertStarted(offer, NewOfferDetailsActivity.class);
        assertEquals(602, offer.getIntExtra("offerID", 0));
    }

    @Test
    public void job18_loyaltyCardTabShowsTheInStoreQrCode() {
        HomeActivityV1 home = home();
        com.galraro.galraroK.ui.loyalty.LoyaltyViewModel loyalty =
                new androidx.lifecycle.ViewModelProvider(home).get(com.galraro.galraroK.ui.loyalty.LoyaltyViewModel.class);
        loyalty.postLoyaltyApi(home, new com.galraro.galraroK.model.loyalty.LoyaltyRequest(true, "", ""));
        waitUntil(() -> loyalty.getLoyaltyDataObservable().getValue() != null, TIMEOUT);
        HorizontalOffersViewHolder offers = row(feed(home), HorizontalOffersViewHolder.class);
        click(offers.itemView, R.id.tv_see_all);
        OffersActivity tabs = launch(nextStarted(home));
        ((androidx.viewpager.widget.ViewPager) tabs.findViewById(R.id.loyaltyPager)).setCurrentItem(2, false);
        com.galraro.galraro.Fragments.Loyalty.AckrooLoyaltyViewHolderFragment card =
                awaitFragment(tabs, com.galraro.galraro.Fragments.Loyalty.AckrooLoyaltyViewHolderFragment.class);
        View qr = card.requireView().findViewById(R.id.qrCodeImage);
        waitUntilAdvancing(() -> qr.getVisibility() == View.VISIBLE, TIMEOUT);
        qr.performClick();
        com.galraro.galraro.Fragments.Pay.ScanLoyaltyBottomSheet sheet =
                awaitFragment(tabs, com.galraro.galraro.Fragments.Pay.ScanLoyaltyBottomSheet.class);
        android.widget.TextView number = sheet.requireView().findViewById(R.id.loyalty_card_number);
        assertTrue(number.getText().toString(), number.getText().toString().startsWith("7001"));
    }

    /** Two in-store payments (scan to pay, settled at the till) and the transactions list seen: the home feed asks for a rating. */
    @Test
    public void job47_rateAppPromptAfterTwoPurchases() {
        signIn(EMAIL, PASSWORD);
        com.galraro.galraro.APILayer.PaymentCode.PaymentCodeViewModel pay = new com.galraro.galraro.APILayer.PaymentCode.PaymentCodeViewModel();
        for (int i = 0; i < 2; i++) {
            pay.getPaymentCodeResponseMutableLiveData().setValue(null);
            pay.getPaymentCodeAsync(new com.galraro.galraro.APILayer.PaymentCode.PaymentCodeRequest());
            waitUntil(() -> pay.getPaymentCodeResponseMutableLiveData().getValue() != null, TIMEOUT);
            stub.backend.StubBackend.settlePaymentCode(pay.getPaymentCodeResponseMutableLiveData().getValue().getPaymentCode(), 12.0);
        }
        com.galraro.galraro.APILayer.Transactions.TransactionViewModel tx = new com.galraro.galraro.APILayer.Transactions.TransactionViewModel();
        tx.getTransactionMethodsAsync();
        waitUntil(() -> com.galraro.galraro.APILayer.Transactions.TransactionServiceManager.INSTANCE.getTransactionMethodsList().size() >= 2, TIMEOUT);
        // the last prompt was answered "later" a month ago
        android.content.SharedPreferences prefs = app().getSharedPreferences("credentialmarybrownsProduction", android.content.Context.MODE_PRIVATE);
        prefs.edit().putLong("previous_apprate_prompt", System.currentTimeMillis() - 30L * 24 * 3600 * 1000).commit();
        Intent next = nextStarted(launchSplash(true));
        HomeActivityV1 home = launch(next);
        feed(home);
        waitUntilAdvancing(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.Dialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.button1) != null, TIMEOUT);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.findViewById(android.R.id.button1).performClick();
        settle(500);
        assertTrue(!prefs.getBoolean("rate_available", true));
    }
}
