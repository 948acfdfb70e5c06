/*
 * Robolectric tests of the signed-in home screen: the feed rows, the order-setting header, the
 * bottom menu, the no-connection alert, offer and loyalty screens, deep links handed to the
 * splash, and the rating prompt. Each test builds its start through shared helpers: home() or
 * homeFrom() signs in and launches the home activity, feed() requires the feed adapter to hold
 * rows, and holder() lays the list out row by row until one matches. Several tests change static
 * state (a fragment's static field, LoyaltyViewModel's companion value, HomeFeedConfig) and reset
 * or restore it themselves, so each test can run alone.
 */
package com.galraro.galraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Combo.ComboServiceManager;
import com.galraro.galraro.APILayer.PaymentCode.PaymentCodeRequest;
import com.galraro.galraro.APILayer.PaymentCode.PaymentCodeViewModel;
import com.galraro.galraro.APILayer.Transactions.TransactionServiceManager;
import com.galraro.galraro.APILayer.Transactions.TransactionViewModel;
import com.galraro.galraro.Configuration.Home.HomeFeedConfig;
import com.galraro.galraro.Activities.GlobalSearch.GlobalSearchMainActivity;
import com.galraro.galraro.Activities.Home.HomeActivityV1;
import com.galraro.galraro.Activities.Location.LocationActivity;
import com.galraro.galraro.Activities.Offers.NewOfferDetailsActivity;
import com.galraro.galraro.Activities.Offers.OffersActivity;
import com.galraro.galraro.Activities.LoyaltyRegistration.LoyaltyRegistrationActivity;
import com.galraro.galraro.Activities.OrderAhead.Combo.V2ComboDetailsActivity;
import com.galraro.galraro.Activities.OrderAhead.CustomizerV2.CV2ProductCustomizerMainScreen;
import com.galraro.galraro.Activities.OrderAhead.OA_Main;
import com.galraro.galraro.Activities.Pay.ScanActivity;
import com.galraro.galraro.Fragments.Loyalty.AckrooLoyaltyViewHolderFragment;
import com.galraro.galraro.Fragments.Loyalty.LoyaltyDetailsFragment;
import com.galraro.galraro.Fragments.Loyalty.LoyaltyOffersFragment;
import com.galraro.galraro.Fragments.OrderSetting.OrderSettingBottomSheetFragment;
import com.galraro.galraro.Fragments.OrderSetting.PickUpLocationFragment;
import com.galraro.galraro.Fragments.Pay.ScanLoyaltyBottomSheet;
import com.galraro.galraro.Fragments.PaymentScreens.CreateDigitalGiftCardBottomFragment;
import com.galraro.galraro.ViewHolder.HomeFeed.HorizontalOffersViewHolder;
import com.galraro.galraro.extras.Router;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraroK.manager.MenuManager;
import com.galraro.galraroK.manager.PaymentManager;
import com.galraro.galraroK.model.loyalty.LoyaltyRequest;
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel;
import com.galraro.smoothterminal.utils.Status;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

import stub.backend.StubBackend;

/** The home feed, offers, loyalty cards and deep links. */
public class HomeJobsTest extends AppTest {

    /**
     * The intent from signedInStart() must target HomeActivityV1 before it is launched, so a start
     * that lands anywhere else fails here instead of at a later cast.
     */
    static HomeActivityV1 home() {
        Intent next = signedInStart();
        assertStarted(next, HomeActivityV1.class);
        return launch(next);
    }

    static RecyclerView feed(HomeActivityV1 home) {
        // The waitUntil condition checks the adapter for null first, so the list may still be
        // unset when this is called; callers get a list with at least one row, which holder()
        // relies on for getAdapter().
        RecyclerView feed = home.findViewById(R.id.feed_recycler);
        waitUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0, TIMEOUT);
        return feed;
    }

    /** The first view holder of the list that matches, scrolled into view. */
    static RecyclerView.ViewHolder holder(RecyclerView list, Predicate<RecyclerView.ViewHolder> match) {
        // The list needs an adapter, or this loop throws a NullPointerException; with zero rows it
        // skips straight to the AssertionError. Rows are tried in adapter order, so the first
        // match by position wins.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // RecyclerView only makes view holders for positions it has laid out, so each step
            // scrolls, then measures at an exact 1080 × 1920 and lays out at that size. Without
            // this, findViewHolderForAdapterPosition would return null for rows below the fold.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && match.test(h)) return h;
        }
        throw new AssertionError("no such row in the list");
    }

    /** The home feed's offers row. */
    static HorizontalOffersViewHolder offersRow(HomeActivityV1 home) {
        // The cast holds because the predicate only accepts HorizontalOffersViewHolder instances;
        // without an offers row, holder() throws instead.
        return (HorizontalOffersViewHolder) holder(feed(home), h -> h instanceof HorizontalOffersViewHolder);
    }

    /** Signed in, the splash started with the given intent, and the home screen it leads to. */
    static HomeActivityV1 homeFrom(Intent splash) {
        signIn(EMAIL, PASSWORD);
        // The flag is written with commit(), which returns only after the write, so the value is
        // already stored when the splash launched on the next line reads its preferences.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("isFirstRun", true).commit();
        Intent next = nextStarted(launch(splash));
        assertStarted(next, HomeActivityV1.class);
        return launch(next);
    }

    private static SharedPreferences prefs() {
        // Opens the named preference file that the deep-link and rating tests read and write
        // ("DL", "rate_available", "previous_apprate_prompt"); the name is used as it stands.
        return app().getSharedPreferences("credentialmarybrownsProduction", Context.MODE_PRIVATE);
    }

    @Test
    public void homeFeedLoads() {
        HomeActivityV1 home = home();
        RecyclerView feed = feed(home);
        // every row of the store's feed binds (offers, featured products, combos...)
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            // The loop index is copied into a final local because the lambda cannot capture the
            // changing i. Asking holder() for each position in turn makes every row bind once, and
            // a row that throws while binding fails the test.
            int row = i;
            holder(feed, h -> h.getAdapterPosition() == row);
        }
        RecyclerView cards = offersRow(home).itemView.findViewById(R.id.rv_loyalty_offers);
        // Requires more than one card in the offers row, not just one.
        waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 1, TIMEOUT);
        // a featured product's card opens its product
        waitUntil(() -> MenuManager.INSTANCE.getMenu() != null, TIMEOUT);
        // The tapped row is the first that holds a FeedLayout child, found by holder(); the same
        // id is then passed as the view to tap inside that row.
        tapRow(feed, holder(feed, h -> h.itemView.findViewById(R.id.FeedLayout) != null).getAdapterPosition(), R.id.FeedLayout);
        assertStarted(nextStarted(home), CV2ProductCustomizerMainScreen.class);
    }

    /**
     * The header's "Pick up from" row opens the order settings; with a later time picked there, the header still
     * shows the store name with a readable width and stays a short card above the feed (texts measured as on a device).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void orderSettingHeaderOpensTheOrderSettings() {
        // The location permission is granted before launch so the order-settings sheet can come up
        // without a permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivityV1 home = home();
        feed(home);
        click(home.getWindow().getDecorView(), R.id.orderSettingLayout);
        View done = awaitFragment(home, OrderSettingBottomSheetFragment.class).getView().findViewById(R.id.btnDone);
        // Picking a later time only starts once the Done button is enabled.
        waitUntilAdvancing(done::isEnabled, TIMEOUT);
        String later = LocationJobsTest.orderLater(awaitFragment(home, PickUpLocationFragment.class).getView());
        tap(done);
        TextView time = home.findViewById(R.id.orderLaterTime), name = home.findViewById(R.id.CardView_location_selector_location);
        View card = home.findViewById(R.id.cardView_location_selector);
        // The expected header text is the picked time in the "yyyy-MM-dd HH:mm:ss" form, rewritten
        // into the header's "EEE MMM dd - hh:mm aa" form by the same helper.
        String shown = Utilities.changeDateTimeFormat("yyyy-MM-dd HH:mm:ss", "EEE MMM dd - hh:mm aa", later);
        // isLayoutRequested() must be false too, so the widths and heights read below come from a
        // finished layout and not from a pass still pending.
        waitUntilAdvancing(() -> !card.isLayoutRequested() && shown.contentEquals(time.getText()), TIMEOUT);
        // With a 1080 px wide card, the name must be wider than 360 px, and the card must be under
        // 480 px tall (a quarter of the 1920 px height). The message reports the name and both
        // sizes when the check fails.
        assertTrue(name.getText() + " " + name.getWidth() + " px wide, header " + card.getHeight() + " px tall",
                name.getWidth() > card.getWidth() / 3 && card.getHeight() < 1920 / 4);
    }

    @Test
    public void bottomMenuOpensSearchScanAndStores() {
        HomeActivityV1 home = home();
        View menu = home.findViewById(R.id.bottomMenuLayout);
        int[] titles = {R.string.bottom_menu_search, R.string.bottom_menu_scan, R.string.bottom_menu_location};
        Class<?>[] screens = {GlobalSearchMainActivity.class, ScanActivity.class, LocationActivity.class};
        // titles[i] and screens[i] are parallel arrays: each bottom-menu item, found by its
        // visible text, must start the screen at the same index.
        for (int i = 0; i < titles.length; i++) {
            View item = MenuJobsTest.viewWithText(menu, home.getString(titles[i]));
            assertNotNull("no " + home.getString(titles[i]) + " item on the bottom menu", item);
            tap(item);
            assertStarted(nextStarted(home), screens[i]);
        }
    }

    @Test
    public void lostConnectionShowsTheNoConnectionAlert() {
        HomeActivityV1 home = home();
        feed(home);
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info set on the shadow, a call to getActiveNetworkInfo() returns
        // null, the same as a lost connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        // The CONNECTIVITY_ACTION broadcast prompts any registered receiver to check the
        // connection again; changing the shadow alone sends no broadcast.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The dialog counts only if it is showing and its window holds the network alert title
        // text, so an older dialog left over from another step does not pass.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && MenuJobsTest.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                        home.getString(R.string.network_alert_title)) != null, TIMEOUT);
    }

    @Test
    public void offerDeepLinkOpensTheOfferOnHome() {
        // a push notification's intent: the splash with the link in "DL"
        HomeActivityV1 home = homeFrom(launcherIntent().putExtra("DL", "galraro://offers/602"));
        Intent offer = nextStarted(home);
        assertStarted(offer, NewOfferDetailsActivity.class);
        // The default of 0 makes a missing "offerID" extra fail as well as a wrong one.
        assertEquals(602, offer.getIntExtra("offerID", 0));
    }

    @Test
    public void linkToAMissingOfferStaysHomeAndIsHandledOnce() {
        HomeActivityV1 home = homeFrom(launcherIntent().putExtra("DL", "galraro://offers/999"));
        feed(home);
        // With no offer 999, nothing should start. The settle gives the home screen time to act on
        // the link before the check.
        settle(2000);
        assertEquals(null, shadowOf(home).peekNextStartedActivity());
        // A null default tells an absent key apart from one the home screen has emptied, so the
        // test passes only if the stored link was cleared after it was handled.
        assertEquals("", prefs().getString("DL", null));
    }

    @Test
    public void productDeepLinkOpensTheCustomizer() {
        // a link opened from outside the app: the splash's data URI
        HomeActivityV1 home = homeFrom(launcherIntent().setData(Uri.parse("galraro://products/101")));
        assertStarted(nextStarted(home), CV2ProductCustomizerMainScreen.class);
    }

    /** The router's other actions, as the home screen hands it a stored link. */
    @Test
    public void linksOpenTheirScreens() {
        HomeActivityV1 home = home();
        feed(home);
        // No link is routed until the menu has loaded.
        waitUntil(() -> MenuManager.INSTANCE.getMenu() != null, TIMEOUT);
        String[][] links = {
                {"galraro://app/businesses", LocationActivity.class.getName()},
                {"galraro://order_ahead", OA_Main.class.getName()},
                {"galraro://category/1", OA_Main.class.getName()},
                {"galraro://pay_in_store", ScanActivity.class.getName()},
                {"galraro://combos/401", V2ComboDetailsActivity.class.getName()}};
        // Each row pairs a link with the activity class it must start. The class name is compared,
        // and the link is the assertion message, so a failure names the link that went wrong.
        for (String[] link : links) {
            // The home activity is passed both as the context and as the third argument of
            // performAction.
            Router.performAction(home, link[0], home);
            Intent next = nextStarted(home);
            assertEquals(link[0], link[1], next.getComponent().getClassName());
        }
    }

    @Test
    public void seeAllOffersOpensTheLoyaltyTabs() {
        HomeActivityV1 home = home();
        // The "see all" control inside the offers row is tapped, found at that row's adapter
        // position.
        tapRow(feed(home), offersRow(home).getAdapterPosition(), R.id.tv_see_all);
        OffersActivity tabs = launch(nextStarted(home));
        View rewards = awaitFragment(tabs, LoyaltyOffersFragment.class).requireView();
        RecyclerView list = rewards.findViewById(R.id.offersCustomFeedRecyclerView);
        // the rewards tab lists the store's offers (POST offers)
        waitUntilAdvancing(() -> {
            RecyclerView inner = list.findViewById(R.id.offersRecyclerView);
            return inner != null && inner.getAdapter() != null && inner.getAdapter().getItemCount() > 0;
        }, TIMEOUT);
        // an offer's card opens the offer
        tapRow(() -> list.findViewById(R.id.offersRecyclerView), 0, R.id.offer_cell);
        assertStarted(nextStarted(tabs), NewOfferDetailsActivity.class);
        // the tabs fill the screen down to the bottom menu, under a bar that holds the title
        ViewPager pager = tabs.findViewById(R.id.loyaltyPager);
        // The pager's bottom must equal the bottom menu's top, so the tabs reach the menu with no
        // gap and no overlap.
        assertEquals(tabs.findViewById(R.id.bottomMenuLayout).getTop(), pager.getBottom());
        TextView title = tabs.findViewById(R.id.activity_title);
        // The title must be a direct child of the toolbar, shown, and given some height.
        assertTrue(title.getParent() == tabs.findViewById(R.id.toolbar) && title.isShown() && title.getHeight() > 0);
        assertEquals(tabs.getString(R.string.offers_activity), title.getText().toString());
        // the program's details tab
        pager.setCurrentItem(1, false);
        awaitFragment(tabs, LoyaltyDetailsFragment.class);
    }

    @Test
    public void offerCardOpensDetailsAndActivates() {
        HomeActivityV1 home = home();
        RecyclerView cards = offersRow(home).itemView.findViewById(R.id.rv_loyalty_offers);
        waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 1, TIMEOUT);
        // The first card that holds a ThisOffer view is found by holder(), which scrolls it into
        // view.
        int at = holder(cards, h -> h.itemView.findViewById(R.id.ThisOffer) != null).getAdapterPosition();
        tapRow(() -> home.findViewById(R.id.rv_loyalty_offers), at, R.id.ThisOffer);
        Intent next = nextStarted(home);
        assertStarted(next, NewOfferDetailsActivity.class);
        NewOfferDetailsActivity details = launch(next);
        TextView done = details.findViewById(R.id.btnDone);
        // The first click must turn the button's text into the deactivate label; the second must
        // turn it back, so activating and deactivating are both covered.
        click(details.getWindow().getDecorView(), R.id.btnDone);
        waitUntil(() -> done.getText().toString().equals(details.getString(R.string.button_deactivate)), TIMEOUT);
        click(details.getWindow().getDecorView(), R.id.btnDone);
        waitUntil(() -> !done.getText().toString().equals(details.getString(R.string.button_deactivate)), TIMEOUT);
    }

    @Test
    public void offerProductOpensTheCustomizer() {
        // Offer 601 is opened through a deep link so the details screen below starts with a real
        // offer intent.
        HomeActivityV1 home = homeFrom(launcherIntent().putExtra("DL", "galraro://offers/601"));
        Intent offer = nextStarted(home);
        waitUntil(() -> MenuManager.INSTANCE.getMenu() != null, TIMEOUT);
        NewOfferDetailsActivity details = launch(offer);
        RecyclerView products = details.findViewById(R.id.productView_rewards);
        waitUntil(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0, TIMEOUT);
        tapRow(products, 0, R.id.product_card);
        Intent customizer = nextStarted(details);
        assertStarted(customizer, CV2ProductCustomizerMainScreen.class);
        // The offer's id must reach the customizer as the "offer_id" extra; 0 is the value for a
        // missing extra.
        assertEquals(601, customizer.getIntExtra("offer_id", 0));
    }

    @Test
    public void offerComboOpensTheComboScreen() {
        HomeActivityV1 home = homeFrom(launcherIntent().putExtra("DL", "galraro://offers/603"));
        Intent offer = nextStarted(home);
        // The combo list in ComboServiceManager must be filled before the details screen launches.
        waitUntil(() -> !ComboServiceManager.INSTANCE.getCombosList().isEmpty(), TIMEOUT);
        NewOfferDetailsActivity details = launch(offer);
        RecyclerView combos = details.findViewById(R.id.combos_rewards);
        waitUntil(() -> combos.getAdapter() != null && combos.getAdapter().getItemCount() > 0, TIMEOUT);
        // View.NO_ID stands where the other taps name a child view id.
        tapRow(combos, 0, View.NO_ID);
        assertStarted(nextStarted(details), V2ComboDetailsActivity.class);
    }

    /** Home, a digital loyalty card joined (once), then the loyalty screen's Ackroo card tab. */
    private static View ackrooCard() {
        HomeActivityV1 home = home();
        LoyaltyViewModel loyalty = new ViewModelProvider(home).get(LoyaltyViewModel.class);
        // A loyalty request is posted through the home screen's view model, and the wait below
        // requires its observable to hold a value before the tab opens.
        loyalty.postLoyaltyApi(home, new LoyaltyRequest(true, "", ""));
        waitUntil(() -> loyalty.getLoyaltyDataObservable().getValue() != null, TIMEOUT);
        View card = loyaltyTab(home);
        View qr = card.findViewById(R.id.qrCodeImage);
        // The QR code becoming visible is taken as the card tab being loaded with the joined
        // card's data.
        waitUntilAdvancing(() -> qr.getVisibility() == View.VISIBLE, TIMEOUT);
        // joined: no "Join now"; each balance stands in the card beside its label
        assertTrue(!card.findViewById(R.id.title_join_now).isShown());
        // Both balance views must share one parent, which keeps the label and its value together
        // in the card.
        assertEquals(card.findViewById(R.id.giftBalanceTitle).getParent(), card.findViewById(R.id.txtGiftBalance).getParent());
        return card;
    }

    /**
     * The loyalty screen's Ackroo card tab, opened from home's offers row. As in a new process, the tab gets a
     * fragment of its own: the one instance the fragment keeps stays with an earlier test's loyalty screen.
     */
    private static View loyaltyTab(HomeActivityV1 home) {
        try {
            // The fragment keeps its instance in this private static field. Setting it to null
            // makes the tab create a new fragment for this activity; the first null in set() is
            // the receiver, as the field is static.
            java.lang.reflect.Field f = AckrooLoyaltyViewHolderFragment.class.getDeclaredField("ackrooLoyaltyViewHolderFragment");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            // The checked reflection exception is rethrown as an AssertionError, so the helper
            // needs no throws clause and a renamed field fails the test.
            throw new AssertionError(e);
        }
        tapRow(feed(home), offersRow(home).getAdapterPosition(), R.id.tv_see_all);
        OffersActivity tabs = launch(nextStarted(home));
        ((ViewPager) tabs.findViewById(R.id.loyaltyPager)).setCurrentItem(2, false);
        return awaitFragment(tabs, AckrooLoyaltyViewHolderFragment.class).requireView();
    }

    /** A customer without a card: the tab's Join now row, holding its texts, opens the loyalty registration. */
    @Test
    public void joinNowOpensTheLoyaltyRegistration() {
        // The companion's value is cleared first, so the wait below passes only once a value is
        // set again after this sign-in.
        LoyaltyViewModel.Companion.setLoyalty(null);
        HomeActivityV1 home = AccountJobsTest.home("gus@example.com", PASSWORD);
        waitUntil(() -> LoyaltyViewModel.Companion.getLoyalty() != null, TIMEOUT);
        View join = loyaltyTab(home).findViewById(R.id.loyalty_join_now_layout);
        waitUntilAdvancing(join::isShown, TIMEOUT);
        assertNotNull("Join now outside its row", join.findViewById(R.id.title_join_now));
        tap(join);
        // The join row's context is the OffersActivity that loyaltyTab() launched, so the
        // registration start is read from that activity.
        assertStarted(nextStarted((OffersActivity) join.getContext()), LoyaltyRegistrationActivity.class);
    }

    @Test
    public void loyaltyCardShowsTheInStoreQrCode() {
        View card = ackrooCard();
        click(card, R.id.qrCodeImage);
        OffersActivity tabs = (OffersActivity) card.getContext();
        View sheet = awaitFragment(tabs, ScanLoyaltyBottomSheet.class).requireView();
        TextView number = sheet.findViewById(R.id.loyalty_card_number);
        // The card number is the failure message, so a mismatch shows what the sheet displayed.
        assertTrue(number.getText().toString(), number.getText().toString().startsWith("7001"));
    }

    @Test
    public void giftCardReloadFromTheLoyaltyCard() {
        View card = ackrooCard();
        // The balance is read as a string and parsed before the reload, to give the base for the
        // expected total.
        double before = Double.parseDouble(PaymentManager.INSTANCE.getAckrooGiftCard().getDetails().getBalance());
        click(card, R.id.btn_reload_gift_card_option);
        OffersActivity tabs = (OffersActivity) card.getContext();
        View sheet = awaitFragment(tabs, CreateDigitalGiftCardBottomFragment.class).requireView();
        RecyclerView amounts = sheet.findViewById(R.id.rv_reload_amount_options);
        // The first amount option is picked before the purchase button is clicked; the wait below
        // expects that option to add 10.
        tapRow(amounts, 0, R.id.tvAmount);
        click(sheet, R.id.btn_get_digital_card);
        waitUntil(() -> Double.parseDouble(PaymentManager.INSTANCE.getAckrooGiftCard().getDetails().getBalance()) == before + 10, TIMEOUT);
        // The loyalty card shows the reloaded gift card's balance.
        TextView shown = card.findViewById(R.id.txtGiftBalance);
        // The expected text is the new balance rounded by the same helper with 2 and 2 as its
        // arguments, so a balance of 25.0 becomes the string for 35.0 before that rounding.
        String after = Utilities.roundString(String.valueOf(before + 10), 2, 2);
        waitUntilAdvancing(() -> after.contentEquals(shown.getText()), TIMEOUT);
    }

    /**
     * Two in-store payments (scan to pay, settled at the till), the transactions list seen, the last
     * rating prompt answered "later" a month ago: the home feed's rating dialog.
     */
    private static Dialog ratePrompt() {
        signIn(EMAIL, PASSWORD);
        PaymentCodeViewModel pay = new PaymentCodeViewModel();
        for (int i = 0; i < 2; i++) {
            // The live data is reset to null on each pass, so the wait below sees this pass's
            // payment code and not the one from the pass before.
            pay.getPaymentCodeResponseMutableLiveData().setValue(null);
            pay.getPaymentCodeAsync(new PaymentCodeRequest());
            waitUntil(() -> pay.getPaymentCodeResponseMutableLiveData().getValue() != null, TIMEOUT);
            // Each code is settled at 12.0 in the stub backend, giving two finished in-store
            // payments.
            StubBackend.settlePaymentCode(pay.getPaymentCodeResponseMutableLiveData().getValue().getPaymentCode(), 12.0);
        }
        TransactionViewModel tx = new TransactionViewModel();
        tx.getTransactionMethodsAsync();
        waitUntil(() -> tx.getGetTransactionListLiveEvent().getValue() != null
                && tx.getGetTransactionListLiveEvent().getValue().getStatus() == Status.SUCCESS, TIMEOUT);
        // At least two transactions must be listed before the rating condition is set up.
        assertTrue(TransactionServiceManager.INSTANCE.getTransactionMethodsList().size() >= 2);
        // The time product uses a long (30L), because 30 × 24 × 3600 × 1000 = 2,592,000,000
        // overflows an int. The stored time is therefore 30 days before now.
        prefs().edit().putBoolean("rate_available", true)
                .putLong("previous_apprate_prompt", System.currentTimeMillis() - 30L * 24 * 3600 * 1000).commit();
        feed(launch(nextStarted(launchSplash(true))));
        // android.R.id.button1 is the AlertDialog's positive button, so the dialog returned is one
        // with a positive answer.
        waitUntilAdvancing(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.button1) != null, TIMEOUT);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void rateNowStopsFurtherPrompts() {
        tap(ratePrompt().findViewById(android.R.id.button1));
        settle(300);
        // The default of true means an absent key fails too; only a stored false passes.
        assertTrue(!prefs().getBoolean("rate_available", true));
    }

    /** The loyalty QR sheet is open when the phone turns: the screen comes back with the sheet. */
    @Test
    public void loyaltyQrSheetStaysOpenWhenThePhoneTurns() {
        View card = ackrooCard();
        click(card, R.id.qrCodeImage);
        OffersActivity tabs = (OffersActivity) card.getContext();
        awaitFragment(tabs, ScanLoyaltyBottomSheet.class);
        // A one-element array lets the anonymous callback hand the new activity out, since
        // captured locals must be effectively final.
        OffersActivity[] turned = new OffersActivity[1];
        android.app.Application.ActivityLifecycleCallbacks watch = new android.app.Application.ActivityLifecycleCallbacks() {
            // recreate() builds a new OffersActivity, and this keeps the first one created that is
            // not the old instance.
            @Override public void onActivityCreated(android.app.Activity a, android.os.Bundle state) { if (a instanceof OffersActivity && a != tabs) turned[0] = (OffersActivity) a; }
            @Override public void onActivityStarted(android.app.Activity a) {}
            @Override public void onActivityResumed(android.app.Activity a) {}
            @Override public void onActivityPaused(android.app.Activity a) {}
            @Override public void onActivityStopped(android.app.Activity a) {}
            @Override public void onActivitySaveInstanceState(android.app.Activity a, android.os.Bundle state) {}
            @Override public void onActivityDestroyed(android.app.Activity a) {}
        };
        app().registerActivityLifecycleCallbacks(watch);
        try {
            tabs.recreate();
            waitUntilAdvancing(() -> turned[0] != null, TIMEOUT);
            awaitFragment(turned[0], ScanLoyaltyBottomSheet.class);
        } finally {
            app().unregisterActivityLifecycleCallbacks(watch);
        }
    }

    /** With the reorder row configured at the bottom, the signed-in feed still shows its offers row. */
    @Test
    public void reorderAtBottomKeepsTheOffersRow() {
        // The static setting is saved and restored in finally, so tests run after this one see the
        // original reorder position.
        String position = HomeFeedConfig.REORDER_CELL_POSITION;
        HomeFeedConfig.REORDER_CELL_POSITION = "AT_BOTTOM";
        try {
            assertNotNull(offersRow(home()));
        } finally {
            HomeFeedConfig.REORDER_CELL_POSITION = position;
        }
    }
}
