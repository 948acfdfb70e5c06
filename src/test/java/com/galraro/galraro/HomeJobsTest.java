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
        waitUntil(() -> com.galraro.galraroK.manager.MenuManager.INSTANCE.getMenu() != null, TIMEOUT);
        View root = home.getWindow().getDecorView();
        click(root, R.id.fabOrderNow);
        assertStarted(nextStarted(home), com.galraro.galraro.Activities.OrderAhead.OA_Main.class);
        click(root, R.id.fabCart);
        assertStarted(nextStarted(home), com.galraro.galraro.Activities.OrderAhead.OAV2Cart.CartActivity.class);
        click(root, R.id.fabPayNow);
        assertStarted(nextStarted(home), com.galraro.galraro.Activities.Pay.ScanActivity.class);
        click(root, R.id.fabSearch);
        assertStarted(nextStarted(home), com.galraro.galraro.Activities.GlobalSearch.GlobalSearchMainActivity.class);
        click(root, R.id.civ_home_accounts);
        assertStarted(nextStarted(home), com.galraro.galraroK.ui.accounts.AccountActivity.class);
        click(root, R.id.parentBusinessTopBarLayout);
        assertStarted(nextStarted(home), com.galraro.galraro.Activities.Location.LocationActivity.class);
    }

    @Test
    public void job16_seeAllOffersOpensTheLoyaltyTabs() {
        HomeActivityV1 home = home();
        HorizontalOffersViewHolder offers = row(feed(home), HorizontalOffersViewHolder.class);
        click(offers.itemView, R.id.tv_see_all);
        OffersActivity tabs = launch(nextStarted(home));
        View rewards = awaitFragment(tabs, com.galraro.galraro.Fragments.Loyalty.LoyaltyOffersFragment.class).requireView();
        RecyclerView list = rewards.findViewById(R.id.offersCustomFeedRecyclerView);
        // the rewards tab lists the store's offers (POST offers)
        waitUntilAdvancing(() -> {
            RecyclerView inner = list.findViewById(R.id.offersRecyclerView);
            return inner != null && inner.getAdapter() != null && inner.getAdapter().getItemCount() > 0;
        }, TIMEOUT);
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
        click(details.getWindow().getDecorView(), R.id.btnDone);
        waitUntil(() -> !done.getText().toString().equals(details.getString(R.string.button_deactivate)), TIMEOUT);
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

    /** Home, a digital loyalty card joined (once), then the loyalty screen's Ackroo card tab. */
    private static View ackrooCard() {
        HomeActivityV1 home = home();
        com.galraro.galraroK.ui.loyalty.LoyaltyViewModel loyalty =
                new androidx.lifecycle.ViewModelProvider(home).get(com.galraro.galraroK.ui.loyalty.LoyaltyViewModel.class);
        loyalty.postLoyaltyApi(home, new com.galraro.galraroK.model.loyalty.LoyaltyRequest(true, "", ""));
        waitUntil(() -> loyalty.getLoyaltyDataObservable().getValue() != null, TIMEOUT);
        HorizontalOffersViewHolder offers = row(feed(home), HorizontalOffersViewHolder.class);
        click(offers.itemView, R.id.tv_see_all);
        OffersActivity tabs = launch(nextStarted(home));
        ((androidx.viewpager.widget.ViewPager) tabs.findViewById(R.id.loyaltyPager)).setCurrentItem(2, false);
        View card = awaitFragment(tabs, com.galraro.galraro.Fragments.Loyalty.AckrooLoyaltyViewHolderFragment.class).requireView();
        View qr = card.findViewById(R.id.qrCodeImage);
        waitUntilAdvancing(() -> qr.getVisibility() == View.VISIBLE, TIMEOUT);
        return card;
    }

    @Test
    public void job14_linkToAMissingOfferStaysHomeAndIsHandledOnce() {
        signIn(EMAIL, PASSWORD);
        android.preference.PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("isFirstRun", true).commit();
        HomeActivityV1 home = launch(nextStarted(launch(launcherIntent().putExtra("DL", "galraro://offers/999"))));
        feed(home);
        settle(2000);
        assertEquals(null, shadowOf(home).peekNextStartedActivity());
        assertEquals("", prefs().getString("DL", null));
    }

    @Test
    public void job14_productDeepLinkOpensTheCustomizer() {
        signIn(EMAIL, PASSWORD);
        android.preference.PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("isFirstRun", true).commit();
        // a link opened from outside the app: the splash's data URI
        Intent link = launcherIntent().setData(android.net.Uri.parse("galraro://products/101"));
        HomeActivityV1 home = launch(nextStarted(launch(link)));
        assertStarted(nextStarted(home), com.galraro.galraro.Activities.OrderAhead.CustomizerV2.CV2ProductCustomizerMainScreen.class);
    }

    @Test
    public void job18_loyaltyCardShowsTheInStoreQrCode() {
        View card = ackrooCard();
        click(card, R.id.qrCodeImage);
        OffersActivity tabs = (OffersActivity) card.getContext();
        View sheet = awaitFragment(tabs, com.galraro.galraro.Fragments.Pay.ScanLoyaltyBottomSheet.class).requireView();
        android.widget.TextView number = sheet.findViewById(R.id.loyalty_card_number);
        assertTrue(number.getText().toString(), number.getText().toString().startsWith("7001"));
    }

    @Test
    public void job18_giftCardReloadFromTheLoyaltyCard() {
        View card = ackrooCard();
        double before = Double.parseDouble(com.galraro.galraroK.manager.PaymentManager.INSTANCE.getAckrooGiftCard().getDetails().getBalance());
        click(card, R.id.btn_reload_gift_card_option);
        OffersActivity tabs = (OffersActivity) card.getContext();
        View sheet = awaitFragment(tabs, com.galraro.galraro.Fragments.PaymentScreens.CreateDigitalGiftCardBottomFragment.class).requireView();
        RecyclerView amounts = sheet.findViewById(R.id.rv_reload_amount_options);
        waitUntilAdvancing(() -> amounts.findViewHolderForAdapterPosition(0) != null, TIMEOUT);
        amounts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAmount).performClick();
        click(sheet, R.id.btn_get_digital_card);
        waitUntil(() -> Double.parseDouble(com.galraro.galraroK.manager.PaymentManager.INSTANCE.getAckrooGiftCard().getDetails().getBalance()) == before + 10, TIMEOUT);
    }

    private static android.content.SharedPreferences prefs() {
        return app().getSharedPreferences("credentialmarybrownsProduction", android.content.Context.MODE_PRIVATE);
    }

    /**
     * Two in-store payments (scan to pay, settled at the till), the transactions list seen, the last
     * rating prompt answered "later" a month ago: the home feed's rating dialog.
     */
    private static android.app.Dialog ratePrompt() {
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
        waitUntil(() -> tx.getGetTransactionListLiveEvent().getValue() != null
                && tx.getGetTransactionListLiveEvent().getValue().getStatus() == com.galraro.smoothterminal.utils.Status.SUCCESS, TIMEOUT);
        assertTrue(com.galraro.galraro.APILayer.Transactions.TransactionServiceManager.INSTANCE.getTransactionMethodsList().size() >= 2);
        prefs().edit().putBoolean("rate_available", true)
                .putLong("previous_apprate_prompt", System.currentTimeMillis() - 30L * 24 * 3600 * 1000).commit();
        feed(launch(nextStarted(launchSplash(true))));
        waitUntilAdvancing(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.button1) != null, TIMEOUT);
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    @Test
    public void job47_rateNowStopsFurtherPrompts() {
        ratePrompt().findViewById(android.R.id.button1).performClick();
        settle(300);
        assertTrue(!prefs().getBoolean("rate_available", true));
    }
}
