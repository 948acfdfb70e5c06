/*
 * Drives the app under Robolectric through order and loyalty flows against a live backend:
 * reordering past orders from home, following an order's status on its home card and status
 * screen, rating and tracking orders, opening push notifications, and sending, refusing,
 * cancelling and claiming points transfers. The helper api sends requests under the current
 * session. It both sets up what a test needs, such as placed orders and sent transfers, and reads
 * back the backend's state to compare with the screen. Tests that need the user's data sign in
 * before launching home. The screen helpers chain launches and wait for lists that load
 * asynchronously before tapping rows by position.
 */
package com.galraro.galraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager;
import com.galraro.galraro.Activities.Home.HomeActivityV1;
import com.galraro.galraro.APILayer.PointTransfer.PointsTransferViewModel;
import com.galraro.galraro.Activities.Offers.LoyaltyHistoryActivity;
import com.galraro.galraro.Activities.OrderAhead.OAV2_Order_StatusActivity;
import com.galraro.galraro.Activities.OrderAhead.PreviousOrderActivity;
import com.galraro.galraro.Activities.PointsTransfer.BottomAlertFragment;
import com.galraro.galraro.Activities.PointsTransfer.TransferPointsActivity;
import com.galraro.galraro.Activities.Welcome.SplashScreen;
import com.galraro.galraro.Services.MyFirebaseMessagingService;
import com.galraro.galraroK.manager.PastOrdersManager;
import com.galraro.galraroK.model.loyalty.LoyaltyData;
import com.galraro.galraroK.ui.accounts.AccountActivity;
import com.galraro.galraroK.ui.accounts.OrderLoyaltyHistoryDetailFragment;
import com.galraro.galraroK.ui.loyalty.LoyaltyHistoryViewModel;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Order status, past orders, push, loyalty history and points transfer. */
public class OrderJobsTest extends AppTest {

    /** A call of the signed-in user straight to the backend (for what the user did earlier); the answer (its data when wrapped). */
    static com.google.gson.JsonElement api(String method, String path, String body) {
        // The path is appended to a fixed base. A null body is handed to method() as null, which
        // OkHttp requires for GET; POST needs a body. The token header carries session(), so the
        // call acts for whichever user is signed in when it runs.
        Request r = new Request.Builder().url("https://api.ordering.example/consumer/v2/" + path)
                .header("X-SP-API-Token", session())
                .method(method, body == null ? null : RequestBody.create(body, MediaType.get("application/json"))).build();
        // Try-with-resources closes the response, which releases its connection. Each call builds
        // a fresh OkHttpClient.
        try (Response res = new OkHttpClient().newCall(r).execute()) {
            // The body is read once as text so it can serve both as the failure message and as the
            // input to the parser.
            String text = res.body().string();
            // Any non-2xx status fails the test with the raw body as its message, so the backend's
            // error text appears in the report.
            assertTrue(text, res.isSuccessful());
            // The answer must be a JSON object; Gson's getAsJsonObject throws
            // IllegalStateException for an array or a primitive.
            com.google.gson.JsonObject answer = com.google.gson.JsonParser.parseString(text).getAsJsonObject();
            // This unwraps an envelope: {"data":{"order_id":7}} yields {"order_id":7}, and an
            // answer without data is returned whole, so callers read fields the same way in both
            // cases.
            return answer.has("data") ? answer.get("data") : answer;
        } catch (IOException e) {
            // I/O failures become assertion errors, so tests do not have to declare IOException.
            throw new AssertionError(e);
        }
    }

    /** An earlier order of the signed-in user (fries, pickup at the downtown store); returns its id. */
    static String pastOrder() {
        // This places a pickup order of one unit of product 104 at business 1. order_id is read
        // with getAsString, which also accepts a numeric JSON value.
        return api("POST", "orders", "{\"business_id\":1,\"order_type\":\"pickup\",\"cart\":[{\"config_products\":[{\"product_id\":104,\"quantity\":1}]}]}")
                .getAsJsonObject().get("order_id").getAsString();
    }

    /** Home of a user with an earlier order. */
    static HomeActivityV1 homeWithOrder() {
        // Sign-in must come first because pastOrder sends its request under the session that
        // signIn sets.
        signIn(EMAIL, PASSWORD);
        pastOrder();
        // Home is launched last, so it loads after the order already exists on the backend.
        return HomeJobsTest.home();
    }

    /** The feed position of the first row of the given view type, or -1. */
    static int row(RecyclerView feed, int viewType) {
        // A feed whose adapter is not set yet reports no row, so callers can poll this inside a
        // wait.
        if (feed.getAdapter() == null) return -1;
        // The scan returns the first match: for item view types [3, 11, 11] and viewType 11, the
        // result is 1.
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++)
            if (feed.getAdapter().getItemViewType(i) == viewType) return i;
        return -1;
    }

    @Test
    public void reorderFromHome() {
        HomeActivityV1 home = homeWithOrder();
        RecyclerView feed = home.findViewById(R.id.feed_recycler);
        // Both conditions are polled: the manager must report past orders, and the feed must
        // contain a row of view type 11, which the tap below then uses.
        waitUntil(() -> PastOrdersManager.INSTANCE.getUserHasPastOrders() && row(feed, 11) >= 0, TIMEOUT);
        // the cell's date opens the order (its middle is the product list, which takes a touch itself)
        tapRow(feed, row(feed, 11), R.id.tv_reorder_order_date);
        Intent next = nextStarted(home);
        assertStarted(next, PreviousOrderActivity.class);
        PreviousOrderActivity previous = launch(next);
        RecyclerView list = previous.findViewById(R.id.past_order_view);
        // The screen must show exactly as many rows as PastOrdersManager holds, which ties the
        // list to that singleton.
        assertEquals(PastOrdersManager.INSTANCE.getPastOrdersList().size(), list.getAdapter().getItemCount());
        // Only the first laid-out child is inspected, so at least one row must already be
        // attached.
        View add = list.getChildAt(0).findViewById(R.id.btn_reorder_add_all);
        assertEquals(View.VISIBLE, add.getVisibility());
        // The cart size is captured right before the tap, so the check below measures only what
        // the tap added.
        int before = CartManager.INSTANCE.getOAV2CartProducts().size();
        tap(add);
        assertEquals(before + 1, CartManager.INSTANCE.getOAV2CartProducts().size());
        // After adding items, the past-order screen is expected to open the cart screen as its
        // next activity.
        assertStarted(nextStarted(previous), com.galraro.galraro.Activities.OrderAhead.OAV2Cart.CartActivity.class);
    }

    /**
     * A reorder whose chosen items the product still offers has nothing unavailable, also when the product
     * now has an option with no items of its own (its choices in sub-options) and a chosen item has no sub-items.
     */
    @Test
    public void reorderOfOfferedItemsCountsNoneUnavailable() {
        // current is the product as offered now. Option 201 offers items 301 and 302. Option 205
        // has an empty item list, and its choice, item 310, sits in sub-option 206.
        com.google.gson.Gson gson = new com.google.gson.Gson();
        com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct current = gson.fromJson("{\"product_id\":101,\"options\":[{\"option_id\":201,\"items\":[{\"item_id\":301},{\"item_id\":302}]},"
                + "{\"option_id\":205,\"items\":[],\"sub_options\":[{\"option_id\":206,\"items\":[{\"item_id\":310}]}]}]}", com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct.class);
        // ordered holds only option 201 with item 301, which has no sub-items. That is the earlier
        // order's choice, and it is still offered.
        com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct ordered = gson.fromJson("{\"product_id\":101,\"options\":[{\"option_id\":201,\"minimum_pick\":0,\"maximum_pick\":1,\"included_pick\":0,"
                + "\"items\":[{\"item_id\":301,\"price\":1.0,\"quantity\":1,\"count_as\":1}]}]}", com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct.class);
        // The ordered product and its own options are wrapped in a DynamicProduct and compared
        // against current. The empty option 205 and the missing sub-items must not count as
        // unavailable, so the expected count is 0.
        assertEquals(0, com.galraro.galraro.Managers.CustomizerManager.getUnavailableItemsCountForReOrder(current,
                new com.galraro.galraro.Pojo.OrderAhead.DynamicProduct(ordered, ordered.getProductOptions())));
    }

    @Test
    public void liveOrderStatusOnHome() {
        signIn(EMAIL, PASSWORD);
        String id = pastOrder();
        HomeActivityV1 home = HomeJobsTest.home();
        // The card shows the status the backend gives the order as the card is read (it moves on every
        // status_step_seconds): a pickup order is received (0), being prepared (1), then picked up (2, 5).
        java.util.Map<String, Integer> titles = java.util.Map.of("0", R.string.order_placed_card_title_msg,
                "1", R.string.order_status_being_prepared_title_msg, "2", R.string.order_status_picked_up_title,
                "5", R.string.order_status_picked_up_title);
        // card[0] holds the card's text and card[1] the expected title or null. The arrays let the
        // lambda write them and the catch block report their last values.
        String[] card = new String[2];
        try {
            waitUntilAdvancing(() -> {
                // The status is read before and after the card is read. The expected title is set
                // only when the two reads agree, which brackets the UI read.
                String before = api("GET", "orders/" + id, null).getAsJsonObject().get("status").getAsString();
                card[0] = ((TextView) orderCard(home, id).findViewById(R.id.orderCardsStatus)).getText().toString();
                String now = api("GET", "orders/" + id, null).getAsJsonObject().get("status").getAsString();
                // If a step lands between the reads, for example "0" before and "1" after, card[1]
                // is null. The comparison then fails and the poll tries again instead of checking
                // the card against a stale status.
                card[1] = before.equals(now) ? home.getString(titles.get(now)) : null;
                return card[0].equals(card[1]);
            }, TIMEOUT);
        } catch (AssertionError timedOut) {
            assertEquals("the card of order " + id, card[1], card[0]);
            throw timedOut;
        }
        // Tapping the order's current-order view on its card must open the status screen for that
        // order.
        tapOrderCard(home, id, R.id.feedcurrentOrderCard);
        Intent next = nextStarted(home);
        assertStarted(next, OAV2_Order_StatusActivity.class);
        OAV2_Order_StatusActivity status = launch(next);
        RecyclerView content = status.findViewById(R.id.orderContent);
        // The status screen counts as loaded once its content list has at least one item.
        waitUntilAdvancing(() -> content.getAdapter() != null && content.getAdapter().getItemCount() > 0, TIMEOUT);
    }

    @Test
    public void pushOpensSplashWithItsLink() {
        signIn(EMAIL, PASSWORD);
        // The MESSAGING_EVENT action, limited to the app's package, must resolve in the manifest
        // to this service, so the service tested is the one Firebase messaging would deliver to.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app().getPackageName());
        assertEquals(MyFirebaseMessagingService.class.getName(),
                app().getPackageManager().resolveService(event, 0).serviceInfo.name);
        // setupService creates the service and runs onCreate before the message is handed over
        // directly.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // This is a data-only message. The text goes under message and the deep link under url,
        // and the RemoteMessage is built straight from the Bundle.
        Bundle data = new Bundle();
        data.putString("message", "20% off today");
        data.putString("url", "galraro://app/offers");
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow returns the notification posted with id 0 and no tag, so the service must
        // post under that id.
        Notification n = shadowOf(nm).getNotification(0);
        // The saved intent of the content PendingIntent is what a tap would fire, and it must
        // target SplashScreen.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertStarted(tap, SplashScreen.class);
        // isFirstRun is set to true in the default preferences before SplashScreen launches; the
        // link-claim test below does the same.
        android.preference.PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("isFirstRun", true).commit();
        SplashScreen splash = launch(tap);
        Intent next = nextStarted(splash);
        android.content.SharedPreferences prefs = app().getSharedPreferences("credentialmarybrownsProduction", 0);
        // The splash stores the link under key DL before it hands over to home.
        assertEquals("galraro://app/offers", prefs.getString("DL", ""));
        assertStarted(next, HomeActivityV1.class);
        launch(next);
        // Once home has started, DL must become empty. A missing key reads as "", so removing the
        // key also satisfies the wait.
        waitUntilAdvancing(() -> prefs.getString("DL", "").isEmpty(), TIMEOUT);
    }

    /** Signed in, home, its avatar, then the account row at index (3 loyalty history, 5 transfer cents). */
    static Intent accountRow(int index) {
        HomeActivityV1 home = HomeJobsTest.home();
        // The click goes through home's decor view to the accounts view and is expected to start
        // AccountActivity.
        click(home.getWindow().getDecorView(), R.id.tv_home_accounts);
        Intent next = nextStarted(home);
        assertStarted(next, AccountActivity.class);
        AccountActivity account = launch(next);
        // The loyalty data the account screen loads must exist before a row is tapped.
        waitUntil(() -> com.galraro.galraroK.ui.loyalty.LoyaltyViewModel.Companion.getLoyalty() != null, TIMEOUT);
        RecyclerView rows = account.findViewById(R.id.account_list_view);
        // index is an adapter position in the account list; per the helper's doc, 3 is loyalty
        // history and 5 is transfer.
        tapRow(rows, index, R.id.rl_account_list_item_cell);
        // The started intent is returned without checking its target, so each caller asserts the
        // activity it expects.
        return nextStarted(account);
    }

    @Test
    public void transferPoints() {
        Intent next = accountRow(5);
        assertStarted(next, TransferPointsActivity.class);
        TransferPointsActivity transfer = launch(next);
        View root = transfer.getWindow().getDecorView();
        type(root, R.id.etEmail, "friend@example.com");
        type(root, R.id.etPointsAmount, "100");
        click(root, R.id.btnProceedPointsTransfer);
        // Proceeding with a valid email and amount opens a confirmation sheet, and its positive
        // button confirms the transfer.
        BottomAlertFragment confirm = awaitFragment(transfer, BottomAlertFragment.class);
        click(confirm.getView(), R.id.btnPositive);
        // The result sheet is told apart from the confirmation by identity. It must be a different
        // BottomAlertFragment instance with its view created.
        waitUntilAdvancing(() -> {
            BottomAlertFragment f = findFragment(transfer, BottomAlertFragment.class);
            return f != null && f != confirm && f.getView() != null;
        }, TIMEOUT);
        TextView title = findFragment(transfer, BottomAlertFragment.class).getView().findViewById(R.id.tv_title);
        // The result sheet's title must read as the sent message.
        assertEquals(transfer.getString(R.string.PointsTransfer_sent_string), title.getText().toString());
    }

    @Test
    public void loyaltyHistoryOpensAnOrder() {
        signIn(EMAIL, PASSWORD);
        pastOrder();
        Intent next = accountRow(3);
        assertStarted(next, LoyaltyHistoryActivity.class);
        // The history model is polled before the screen launches, until at least one entry carries
        // an order id. That covers the order placed above and guarantees the loop below ends.
        waitUntil(() -> LoyaltyHistoryViewModel.Companion.getLoyaltyDataList().stream().anyMatch(e -> e.getOrderId() != null), TIMEOUT);
        LoyaltyHistoryActivity history = launch(next);
        List<LoyaltyData> entries = LoyaltyHistoryViewModel.Companion.getLoyaltyDataList();
        RecyclerView list = history.findViewById(R.id.rv_loyalty_history);
        // The history list must show one row per model entry, so list positions and model indexes
        // line up.
        assertEquals(entries.size(), list.getAdapter().getItemCount());
        int order = 0;
        while (entries.get(order).getOrderId() == null) order++;
        tapRow(list, order, R.id.cv_loyalty_history);
        awaitFragment(history, OrderLoyaltyHistoryDetailFragment.class);
    }

    /** Signed in, home, account, transfer cents: the transfer screen with the user's balance loaded. */
    static TransferPointsActivity transferScreen() {
        Intent next = accountRow(5);
        assertStarted(next, TransferPointsActivity.class);
        return launch(next);
    }

    @Test
    public void sendingToYourselfShowsTheBackendsError() {
        TransferPointsActivity transfer = transferScreen();
        View root = transfer.getWindow().getDecorView();
        type(root, R.id.etEmail, EMAIL);
        type(root, R.id.etPointsAmount, "50");
        click(root, R.id.btnProceedPointsTransfer);
        click(awaitFragment(transfer, BottomAlertFragment.class).getView(), R.id.btnPositive);
        // The view model is fetched from the activity's own ViewModelStore, the store the screen's
        // activity-scoped view model uses.
        PointsTransferViewModel vm = new androidx.lifecycle.ViewModelProvider(transfer).get(PointsTransferViewModel.class);
        waitUntil(() -> vm.getUserMessage().getValue() != null, TIMEOUT);
        // The backend's refusal text is expected to reach the view model's message unchanged.
        assertEquals("You can't send points to yourself.", vm.getUserMessage().getValue());
        // The email field must still hold the typed address after the refusal.
        assertEquals(EMAIL, ((TextView) root.findViewById(R.id.etEmail)).getText().toString());
    }

    @Test
    public void moreThanTheBalanceIsRefusedOnTheScreen() {
        TransferPointsActivity transfer = transferScreen();
        View root = transfer.getWindow().getDecorView();
        type(root, R.id.etEmail, "friend@example.com");
        type(root, R.id.etPointsAmount, "999999");
        click(root, R.id.btnProceedPointsTransfer);
        // After a short settle, no sheet may have opened: an amount above the balance is refused
        // on the screen itself.
        settle(300);
        assertEquals(null, findFragment(transfer, BottomAlertFragment.class));
        com.google.android.material.textfield.TextInputLayout amount = transfer.findViewById(R.id.tlPointsAmount);
        // String.valueOf turns a null error into "null", so a missing error shows up as a readable
        // mismatch rather than an exception.
        assertEquals(transfer.getString(R.string.PointsTransfer_amount_field_errorMessage), String.valueOf(amount.getError()));
    }

    /** The phone turns under the transfer's confirmation sheet: it closes rather than come back blank. */
    @Test
    public void transferSheetClosesWhenThePhoneTurns() {
        // open returns the ActivityController, which the test needs in order to call recreate.
        org.robolectric.android.controller.ActivityController<TransferPointsActivity> screen = open(TransferPointsActivity.class, accountRow(5));
        View root = screen.get().getWindow().getDecorView();
        type(root, R.id.etEmail, "friend@example.com");
        type(root, R.id.etPointsAmount, "100");
        click(root, R.id.btnProceedPointsTransfer);
        awaitFragment(screen.get(), BottomAlertFragment.class);
        // recreate runs the activity through teardown and a new instance, as a configuration
        // change would.
        screen.recreate();
        TransferPointsActivity turned = screen.get();
        // The recreated activity must end up with no BottomAlertFragment.
        waitUntilAdvancing(() -> findFragment(turned, BottomAlertFragment.class) == null, TIMEOUT);
    }

    @Test
    public void cancelASentTransferFromHistory() {
        signIn(EMAIL, PASSWORD);
        // A transfer of 50 points is sent through the backend under the signed-in session, and its
        // numeric id is kept.
        int id = api("POST", "customer/points-transfer", "{\"email\":\"pal@example.com\",\"points\":50}")
                .getAsJsonObject().get("points_program_transfer_id").getAsInt();
        Intent next = accountRow(3);
        // Entries are compared with ==, which works because both sides are ints; the history must
        // list the new transfer before the screen launches.
        waitUntil(() -> LoyaltyHistoryViewModel.Companion.getLoyaltyDataList().stream().anyMatch(e -> e.getPointsProgramTransferId() == id), TIMEOUT);
        LoyaltyHistoryActivity history = launch(next);
        List<LoyaltyData> entries = LoyaltyHistoryViewModel.Companion.getLoyaltyDataList();
        int at = 0;
        while (entries.get(at).getPointsProgramTransferId() != id) at++;
        RecyclerView list = history.findViewById(R.id.rv_loyalty_history);
        tapRow(list, at, R.id.cv_loyalty_history);
        com.galraro.galraroK.ui.accounts.PointsTransferDetailsFragment details =
                awaitFragment(history, com.galraro.galraroK.ui.accounts.PointsTransferDetailsFragment.class);
        // Cancelling opens a BottomAlertFragment, and its positive button confirms the
        // cancellation.
        click(details.getView(), R.id.btnCancelPointTransferRequest);
        click(awaitFragment(history, BottomAlertFragment.class).getView(), R.id.btnPositive);
        // Success is judged on the backend: the transfer's status must become cancelled.
        waitUntilAdvancing(() -> "cancelled".equals(api("GET", "customer/points-transfer/" + id, null)
                .getAsJsonObject().get("status").getAsString()), TIMEOUT);
    }

    @Test
    public void pointsSentByLinkAreClaimedOnceSignedIn() {
        signIn(EMAIL, PASSWORD);
        // The first user sends 50 points to the recipient's email, and the backend issues a claim
        // code for it.
        api("POST", "customer/points-transfer", "{\"email\":\"lena@example.com\",\"points\":50}");
        // The deep link carries the last code the backend issued for that recipient as its token.
        String link = "marybrowns://points_transfer?token=" + stub.backend.StubBackend.lastCodeFor("lena@example.com");
        // Signing in as the recipient makes the claim run for the account that should receive the
        // points.
        signIn("lena@example.com", PASSWORD);
        android.preference.PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("isFirstRun", true).commit();
        // The link reaches SplashScreen as a VIEW intent, as an opened link would.
        SplashScreen splash = launch(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)).setClass(app(), SplashScreen.class));
        HomeActivityV1 home = launch(nextStarted(splash));
        // The expected text includes the leading spaces and newlines, so the lookup must match the
        // view's text including them.
        String claimed = "   \n  \n" + home.getString(R.string.PointsTransfer_claimed_string);
        waitUntil(() -> MenuJobsTest.viewWithText(home.getWindow().getDecorView(), claimed) != null, TIMEOUT);
        // The recipient's balance must reach exactly 50, the amount sent.
        waitUntil(() -> com.galraro.galraroK.ui.loyalty.LoyaltyViewModel.Companion.getLoyalty() != null && com.galraro.galraroK.ui.loyalty.LoyaltyViewModel.Companion
                .getLoyalty().getLoyaltyResponse().getDetails().getCurrentPointsBalance() == 50, TIMEOUT);
        // The pending link data is expected to be null once the claim has gone through.
        assertEquals(null, com.galraro.galraro.APILayer.PointTransfer.PointsTransferServiceManager.Companion.getBranchData());
    }

    @Test
    public void newTokenWithAnExpiredSessionShowsTheBackendsError() {
        // A session id the backend rejects is stored where the app reads its session.
        app().getSharedPreferences("credentialmarybrownsProduction", 0).edit().putString("session_id", "expired-session").commit();
        // onNewToken is called directly on a freshly set up service, and the backend's refusal is
        // expected as a toast.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("fcm-token-2");
        waitUntil(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null, TIMEOUT);
        assertEquals("Your session has expired. Please sign in again.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Signed in with a new order, home, the order's status card tapped: its status screen. */
    static OAV2_Order_StatusActivity statusScreenOfNewOrder() {
        signIn(EMAIL, PASSWORD);
        String id = pastOrder();
        HomeActivityV1 home = HomeJobsTest.home();
        tapOrderCard(home, id, R.id.feedcurrentOrderCard);
        // The intent the tapped card starts is launched directly, with no check of its target.
        return launch(nextStarted(home));
    }

    /** Taps view id on home's status card of the order with this id. */
    static void tapOrderCard(HomeActivityV1 home, String id, int view) {
        int at = orderCardAt(home, id);
        // The recycler is passed as a supplier, so each attempt to tap looks it up again on home.
        tapRow(() -> home.findViewById(R.id.multiple_order_status_recyclerView), at, view);
    }

    /** Home's status card of the order with this id, scrolled to. */
    static View orderCard(HomeActivityV1 home, String id) {
        int at = orderCardAt(home, id);
        RecyclerView cards = home.findViewById(R.id.multiple_order_status_recyclerView);
        // Scrolling makes the position get laid out; findViewHolderForAdapterPosition returns null
        // until a holder is bound there.
        cards.scrollToPosition(at);
        waitUntil(() -> cards.findViewHolderForAdapterPosition(at) != null, TIMEOUT);
        return cards.findViewHolderForAdapterPosition(at).itemView;
    }

    /** The position of the order with this id among home's status cards. */
    static int orderCardAt(HomeActivityV1 home, String id) {
        // A one-element array lets the lambda pass the found position out.
        int[] at = {-1};
        waitUntilAdvancing(() -> {
            RecyclerView cards = home.findViewById(R.id.multiple_order_status_recyclerView);
            // A missing list or adapter counts as not found yet, so the poll continues.
            if (cards == null || cards.getAdapter() == null) return false;
            List<com.galraro.galraro.APILayer.Order.Order> orders =
                    ((com.galraro.galraro.Adapters.Feed.MultipleOrderStatusAdaptor) cards.getAdapter()).getCurrentOrderList();
            // The scan keeps the last card whose order id matches; for ids [a, b] and id b, at is
            // 1.
            for (int i = 0; i < orders.size(); i++) if (id.equals(orders.get(i).getOrderID())) at[0] = i;
            return at[0] >= 0;
        }, TIMEOUT);
        return at[0];
    }

    @Test
    public void trackTheDriverOfADeliveryOnItsWay() throws IOException {
        signIn(EMAIL, PASSWORD);
        // This places a delivery order for two units of product 101 with a street address and
        // coordinates, so the order can reach the on-its-way step.
        String id = api("POST", "orders", "{\"business_id\":1,\"order_type\":\"delivery\",\"delivery_address\":{\"line1\":\"220 Yonge Street\","
                + "\"city\":\"Toronto\",\"latitude\":43.6544,\"longitude\":-79.3807},\"cart\":[{\"config_products\":[{\"product_id\":101,\"quantity\":2}]}]}")
                .getAsJsonObject().get("order_id").getAsString();
        HomeActivityV1 home = HomeJobsTest.home();
        // on its way two status steps after it was placed: its card offers to track the driver
        waitUntilAdvancing(() -> orderCard(home, id).findViewById(R.id.ll_track_driver).isShown(), 60_000);
        View track = orderCard(home, id).findViewById(R.id.ll_track_driver);
        // The track view must contain the track-driver text and show it.
        View words = MenuJobsTest.viewWithText(track, home.getString(R.string.track_driver_text));
        assertTrue("Track driver is not shown", words != null && words.isShown());
        tapOrderCard(home, id, R.id.ll_track_driver);
        Intent next = nextStarted(home);
        assertStarted(next, com.galraro.galraro.Activities.OrderAhead.DoorDashOrderTrackingActivity.class);
        // The tracking screen receives its page as the url extra, which must be https.
        String url = next.getStringExtra("url");
        assertTrue(url, url.startsWith("https://"));
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            String text = page.body().string();
            // The status message is read from the backend's copy of the order under its firebase
            // path.
            String message = api("GET", "firebase/orders/" + id + ".json", null).getAsJsonObject().get("status_change_message").getAsString();
            // The fetched page must succeed and show both the order number and that current status
            // message.
            assertTrue(text, page.isSuccessful() && text.contains("Order #" + id) && text.contains(message));
        }
    }

    @Test
    public void statusScreenFollowsTheOrderLive() {
        OAV2_Order_StatusActivity status = statusScreenOfNewOrder();
        // The screen must first show the placed title, then the preparing title once the backend's
        // status moves on.
        String placed = status.getString(R.string.order_placed_card_title_msg);
        String preparing = status.getString(R.string.order_status_being_prepared_title_msg);
        waitUntilAdvancing(() -> {
            TextView t = status.findViewById(R.id.orderCardsStatus);
            return t != null && placed.equals(t.getText().toString());
        }, TIMEOUT);
        // the kitchen starts on it (the backend's status moves on after status_step_seconds); the open screen follows
        waitUntilAdvancing(() -> preparing.equals(((TextView) status.findViewById(R.id.orderCardsStatus)).getText().toString()), 40_000);
        // A pickup order must not show the track-driver view.
        assertFalse("a pickup order has no Track driver", status.findViewById(R.id.ll_track_driver).isShown());
    }

    @Test
    public void rateTheOrderOnceReady() {
        OAV2_Order_StatusActivity status = statusScreenOfNewOrder();
        // The order id comes from the order the manager holds for the details screen, which is the
        // order this screen opened.
        String id = com.galraro.galraroK.manager.PastOrdersManager.INSTANCE.getOrderForDetailsScreen().getOrderID();
        RecyclerView content = status.findViewById(R.id.orderContent);
        // the rating card shows once the order is ready (two status steps after it was placed)
        View[] card = new View[1];
        waitUntilAdvancing(() -> {
            // This finds the content row of view type 9, scrolls to it and reads the bound holder.
            // The result stays false until that row's cv_rating is visible.
            int at = row(content, 9);
            if (at < 0) return false;
            content.scrollToPosition(at);
            RecyclerView.ViewHolder h = content.findViewHolderForAdapterPosition(at);
            card[0] = h == null ? null : h.itemView;
            return card[0] != null && card[0].findViewById(R.id.cv_rating).getVisibility() == View.VISIBLE;
        }, 60_000);
        ((android.widget.RatingBar) card[0].findViewById(R.id.rating)).setRating(4);
        type(card[0], R.id.instructions, "Hot and crispy");
        click(card[0], R.id.btnSubmit);
        // The backend must record a review for the order; the first review's rating and comment
        // must match what was entered.
        waitUntil(() -> api("GET", "orders/" + id, null).getAsJsonObject().getAsJsonArray("reviews").size() > 0, TIMEOUT);
        com.google.gson.JsonObject review = api("GET", "orders/" + id, null).getAsJsonObject().getAsJsonArray("reviews").get(0).getAsJsonObject();
        assertEquals(4.0, review.get("rating").getAsDouble(), 0);
        assertEquals("Hot and crispy", review.get("comment").getAsString());
    }

    /** Reorder on home's card of an order of two items: both go in the cart, and one cart screen opens, not one per item. */
    @Test
    public void reorderAnOrderOfTwoOpensTheCartOnce() {
        signIn(EMAIL, PASSWORD);
        String id = api("POST", "orders", "{\"business_id\":1,\"order_type\":\"pickup\",\"cart\":[{\"config_products\":[{\"product_id\":104,\"quantity\":1}]},"
                + "{\"config_products\":[{\"product_id\":105,\"quantity\":1}]}]}").getAsJsonObject().get("order_id").getAsString();
        HomeActivityV1 home = HomeJobsTest.home();
        RecyclerView feed = home.findViewById(R.id.feed_recycler);
        int[] at = {-1};
        waitUntil(() -> {
            // at is the order's index in the manager's past-orders list, and it is used below as
            // the position in the reorder card list.
            List<com.galraro.galraro.APILayer.Order.Order> orders = PastOrdersManager.INSTANCE.getPastOrdersList();
            for (int i = 0; i < orders.size(); i++) if (id.equals(orders.get(i).getOrderID())) at[0] = i;
            return at[0] >= 0 && row(feed, 11) >= 0;
        }, TIMEOUT);
        // the order's card in home's reorder row (the feed scrolled to that row)
        java.util.function.Supplier<RecyclerView> cards = () -> {
            View reorder = feed.getLayoutManager().findViewByPosition(row(feed, 11));
            if (reorder == null) feed.scrollToPosition(row(feed, 11));
            return reorder == null ? null : reorder.findViewById(R.id.recycler_reorder_list);
        };
        CartManager.INSTANCE.startNewOrder(); // an empty cart, with nothing left from an earlier test
        tapRow(cards, at[0], R.id.btn_reorder_add_all);
        // Both products of the order, 104 and 105, must be in the emptied cart after a single tap.
        assertEquals(2, CartManager.INSTANCE.getOAV2CartProducts().size());
        // nextStarted takes the first started activity, which must be the cart screen.
        assertStarted(nextStarted(home), com.galraro.galraro.Activities.OrderAhead.OAV2Cart.CartActivity.class);
        settle(300);
        // After settling, getNextStartedActivity pops the next queued start, and null means no
        // second cart screen was started.
        Intent second = shadowOf(home).getNextStartedActivity();
        assertTrue("another screen started: " + second, second == null);
    }
}
