/*
 * Gives signed-in screens a shared bottom menu and navigation. The menu's items are read once from
 * an asset and cached in a static list for the process; setupToolbarBasedOnBottomMenu chooses
 * between that menu and a back arrow, and setupBottomNavigationMenu draws one equal-width text
 * item per entry, keeping the cart item so the badge method can write the cart count into it. A
 * tap runs onBottomMenuItemClick, which picks an open method; all but openHomeScreen end in
 * openFromMenu. menuSelectedItem has to be set before the toolbar is built, since both the menu
 * choice and the highlight read it.
 */
package com.galraro.galraro.Activities.Base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Cards.CardServiceManager;
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager;
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsServiceManager;
import com.galraro.galraro.Activities.GlobalSearch.GlobalSearchMainActivity;
import com.galraro.galraro.Activities.Home.HomeActivityV1;
import com.galraro.galraro.Activities.Location.LocationActivity;
import com.galraro.galraro.Activities.Offers.OffersActivity;
import com.galraro.galraro.Activities.OrderAhead.OAV2Cart.CartActivity;
import com.galraro.galraro.Activities.OrderAhead.OA_Main;
import com.galraro.galraro.Activities.Pay.ScanActivity;
import com.galraro.galraro.Configuration.Features.FeaturesConfig;
import com.galraro.galraro.Configuration.Home.HomeFeedConfig;
import com.galraro.galraro.MyApplication;
import com.galraro.galraro.Network.NetworkChangeReceiver;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;
import com.galraro.galraro.utils.WaitDialog;
import com.galraro.galraroK.enums.BottomMenuItem;
import com.galraro.galraroK.enums.JsonFileNames;
import com.galraro.galraroK.enums.TypeOfMenu;
import com.galraro.galraroK.manager.MenuManager;
import com.galraro.galraroK.model.JsonMenuData;
import com.galraro.galraroK.model.JsonMenuItem;
import com.galraro.galraroK.model.loyalty.LoyaltyModelData;
import com.galraro.galraroK.ui.accounts.AccountActivity;
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Base of the app's screens after sign-in: the full-width bottom menu (built from the
 * BottomMenuConfiguration.json asset), its cart badge, the navigation behind its items, the
 * no-connection alert while the screen is in front, the loading dialog and small helpers the
 * screens share.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Cache shared by every screen: filled on the first getBottomMenuItems call and never reset
     * here, so the asset is read at most once per process.
     */
    private static List<BottomMenuItem> bottomMenuItems;

    /** The menu item of this screen, shown as selected. */
    protected BottomMenuItem menuSelectedItem;
    /**
     * Cart item's view from the last menu build; null when the menu has no cart or was never
     * built, and then the badge method does nothing.
     */
    private TextView cartMenuItemView;
    /** The loading dialog screens show while a request runs. */
    protected WaitDialog waitDialog;
    /**
     * One receiver per screen, tied to this activity; onResume and onPause register and unregister
     * it as a pair.
     */
    private final NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, so a subclass sees it only after its call to super.onCreate.
        waitDialog = new WaitDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering on every resume and releasing in onPause keeps the calls balanced;
        // unregistering a receiver that isn't registered throws IllegalArgumentException.
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        unregisterReceiver(networkChangeReceiver);
        super.onPause();
    }

    public WaitDialog getWaitDialog() {
        return waitDialog;
    }

    /** The items of the bottom menu, in order. */
    public static List<BottomMenuItem> getBottomMenuItems() {
        if (bottomMenuItems == null) {
            List<BottomMenuItem> items = new ArrayList<>();
            Context context = MyApplication.getAppContext();
            if (context != null) {
                try (InputStream is = context.getAssets().open(JsonFileNames.BOTTOM_MENU_CONFIGURATION.getFileName())) {
                    JsonMenuData data = new Gson().fromJson(new InputStreamReader(is, StandardCharsets.UTF_8), JsonMenuData.class);
                    if (data != null && data.getMenuItems() != null) {
                        for (JsonMenuItem item : data.getMenuItems()) {
                            // Titles that match no BottomMenuItem are skipped, so the list keeps
                            // the asset's order minus unknown entries.
                            BottomMenuItem menuItem = toMenuItem(item.getTitle());
                            if (menuItem != null) items.add(menuItem);
                        }
                    }
                } catch (Exception e) {
                    // Any failure, such as a missing asset or malformed JSON, drops the items
                    // already added, so the menu is all or nothing.
                    items.clear();
                }
            }
            // Cached even when empty, which is what stops the asset being read again.
            bottomMenuItems = items;
        }
        return bottomMenuItems;
    }

    private static BottomMenuItem toMenuItem(String title) {
        if (title == null) return null;
        try {
            return BottomMenuItem.valueOf(title.trim().toUpperCase(Locale.ROOT).replace(" ", ""));
        } catch (IllegalArgumentException e) {
            // valueOf throws for a name that isn't a constant; null tells the caller to skip the
            // title.
            return null;
        }
    }

    /** Whether the full-width bottom menu is in use and holds the cart. */
    public static boolean checkIfThereIsCartItemOnBottomMenu() {
        // The first call of this may trigger the asset read through getBottomMenuItems.
        return HomeFeedConfig.typeOfMenu == TypeOfMenu.BOTTOM_FULL_WIDTH_MENU
                && getBottomMenuItems().contains(BottomMenuItem.CART);
    }

    public Activity getActivityWeakReference() {
        return new WeakReference<Activity>(this).get();
    }

    public boolean isGuestUser() {
        // Boolean.TRUE.equals treats a null answer as not a guest.
        return Boolean.TRUE.equals(ProfileDetailsServiceManager.isGuestUser());
    }

    /** Whether the user has loyalty credits to spend. */
    public boolean isGlobalCreditsAvailable() {
        LoyaltyModelData loyalty = LoyaltyViewModel.Companion.getLoyalty();
        // A missing loyalty record or balance counts as no credits, and so does a balance of
        // exactly 0.0.
        return loyalty != null && loyalty.getCreditsAvailable() != null && loyalty.getCreditsAvailable() > 0.0;
    }

    /** Last four digits of the saved credit cards that have expired. */
    public List getExpiredCreditCardList() {
        return CardServiceManager.getExpiredCreditCardList();
    }

    /**
     * With the full-width menu and this screen on it, the menu replaces the toolbar's back arrow;
     * otherwise the menu is hidden and the arrow goes back.
     */
    public void setupToolbarBasedOnBottomMenu(Toolbar toolbar) {
        // When menuSelectedItem is null or not in the list, contains is false and the screen gets
        // the back arrow instead of the menu.
        if (HomeFeedConfig.typeOfMenu == TypeOfMenu.BOTTOM_FULL_WIDTH_MENU && getBottomMenuItems().contains(menuSelectedItem)) {
            toolbar.setNavigationIcon(null);
            setupBottomNavigationMenu();
        } else {
            hideFullWidthBottomMenu();
            toolbar.setNavigationIcon(FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color));
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    /** Fills the screen's bottomMenuLayout with the menu items and shows it. */
    protected void setupBottomNavigationMenu() {
        ViewGroup bottomMenuLayout = findViewById(R.id.bottomMenuLayout);
        // A layout without bottomMenuLayout leaves the screen unchanged.
        if (bottomMenuLayout == null) return;
        bottomMenuLayout.setVisibility(View.VISIBLE);
        // Starting from an empty layout and a null cart view lets this run again without
        // duplicating items or keeping a stale cart view.
        bottomMenuLayout.removeAllViews();
        cartMenuItemView = null;

        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (BottomMenuItem item : getBottomMenuItems()) {
            TextView itemView = new TextView(this);
            itemView.setGravity(Gravity.CENTER);
            // 12 dp in pixels: at density 2.0 this is 24 px of top and bottom padding.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            itemView.setPadding(0, padding, 0, padding);
            itemView.setText(menuTitle(item));
            itemView.setSelected(item == menuSelectedItem);
            itemView.setTextColor(ContextCompat.getColor(this, item == menuSelectedItem ? R.color.bottom_menu_selected_item_color : R.color.bottom_menu_item_color));
            itemView.setOnClickListener(v -> onBottomMenuItemClick(item));
            // Width 0 with weight 1 splits the row evenly: four items on a 1080 px row get 270 px
            // each.
            row.addView(itemView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            if (item == BottomMenuItem.CART) cartMenuItemView = itemView;
        }
        ViewGroup.LayoutParams params;
        // A ConstraintLayout child needs constraints: width 0 with start and end tied to the
        // parent spans its width, and the top and bottom ties centre the row vertically. Other
        // parents get a plain full-width row.
        if (bottomMenuLayout instanceof ConstraintLayout) {
            ConstraintLayout.LayoutParams cl = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            cl.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            cl.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            cl.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            cl.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params = cl;
        } else {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        bottomMenuLayout.addView(row, params);
        // Runs now so the cart count shows as soon as the menu appears.
        checkIfHasToAddBadgeToMenuItem();
    }

    private String menuTitle(BottomMenuItem item) {
        switch (item) {
            case HOME: return getString(R.string.bottom_menu_home);
            case MENU: return getString(R.string.bottom_menu_menu);
            case CART: return getString(R.string.bottom_menu_cart);
            case LOYALTY: return getString(R.string.bottom_menu_loyalty);
            case ACCOUNT: return getString(R.string.bottom_menu_account);
            case LOCATION: return getString(R.string.bottom_menu_location);
            case SCAN: return getString(R.string.bottom_menu_scan);
            // GLOBALSEARCH and any value not listed above get the search title.
            default: return getString(R.string.bottom_menu_search);
        }
    }

    protected void hideFullWidthBottomMenu() {
        View bottomMenuLayout = findViewById(R.id.bottomMenuLayout);
        // GONE rather than INVISIBLE, so the layout takes no space.
        if (bottomMenuLayout != null) bottomMenuLayout.setVisibility(View.GONE);
    }

    /** Shows the number of items in the cart on the cart menu item. */
    public void checkIfHasToAddBadgeToMenuItem() {
        if (cartMenuItemView == null) return;
        int count = CartManager.INSTANCE.getItemCountInCart();
        String title = getString(R.string.bottom_menu_cart);
        // Example: with 3 items the label becomes the cart title followed by " (3)"; with 0 it is
        // the plain title.
        cartMenuItemView.setText(count > 0 ? title + " (" + count + ")" : title);
    }

    /** Refreshes what shows the cart size on this screen. */
    protected void updateCartCounter() {
        // Protected so subclasses can add their own counters; here it only refreshes the menu
        // badge.
        checkIfHasToAddBadgeToMenuItem();
    }

    private void onBottomMenuItemClick(BottomMenuItem item) {
        // Tapping the current screen's item does nothing.
        if (item == menuSelectedItem) return;
        Utilities.avoidDoubleClicks(findViewById(R.id.bottomMenuLayout));
        switch (item) {
            case HOME: openHomeScreen(); break;
            case MENU: openMenuScreen(this); break;
            case CART: openCartScreen(this); break;
            case LOYALTY: openLoyaltyScreen(this); break;
            case ACCOUNT: openAccountScreen(this); break;
            case LOCATION: openLocationScreen(this); break;
            case SCAN: openScanToPayScreen(this); break;
            case GLOBALSEARCH: openGlobalSearchScreen(this); break;
        }
    }

    /** Back to the home screen, closing the screens above it. */
    public void openHomeScreen() {
        Intent intent = new Intent(this, HomeActivityV1.class);
        // CLEAR_TOP with SINGLE_TOP reuses a running home screen, finishing the screens above it
        // and delivering the intent to onNewIntent instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // Home itself isn't finished, as that would close the screen being returned to.
        if (!(this instanceof HomeActivityV1)) finish();
    }

    public void openMenuScreen(Activity previousActivity) {
        if (MenuManager.INSTANCE.getMenu() == null) {
            // Without a loaded menu the home screen asks for a store first.
            openHomeScreen();
            return;
        }
        Intent intent = new Intent(previousActivity, OA_Main.class);
        // Tells the menu screen whether the cart is reachable from the bottom menu.
        intent.putExtra("cart_item_included_on_bottom_menu", checkIfThereIsCartItemOnBottomMenu());
        openFromMenu(previousActivity, intent);
    }

    public void openCartScreen(Activity previousActivity) {
        Intent intent = new Intent(previousActivity, CartActivity.class);
        intent.putExtra("cart_item_included_on_bottom_menu", checkIfThereIsCartItemOnBottomMenu());
        openFromMenu(previousActivity, intent);
    }

    public void openLoyaltyScreen(Activity previousActivity) {
        openFromMenu(previousActivity, new Intent(previousActivity, OffersActivity.class));
    }

    public void openAccountScreen(Activity previousActivity) {
        // Guests are asked to log in instead of seeing the account screen.
        if (isGuestUser()) {
            Utilities.askUserToLogIn(previousActivity);
        } else {
            openFromMenu(previousActivity, new Intent(previousActivity, AccountActivity.class));
        }
    }

    public void openLocationScreen(Activity previousActivity) {
        Intent intent = new Intent(previousActivity, LocationActivity.class);
        // Every menu entry opens LocationActivity with "homescreen" as its FROM extra.
        intent.putExtra("FROM", "homescreen");
        openFromMenu(previousActivity, intent);
    }

    public void openScanToPayScreen(Activity previousActivity) {
        if (isGuestUser()) {
            Utilities.askUserToLogIn(previousActivity);
        } else if (!FeaturesConfig.isScanToPayAvailable && !FeaturesConfig.isScanToLoyaltyAvailable) {
            Utilities.showAlerter(previousActivity, getString(R.string.scan_to_pay_disable_message));
        } else {
            openFromMenu(previousActivity, new Intent(previousActivity, ScanActivity.class));
        }
    }

    public void openGlobalSearchScreen(Activity previousActivity) {
        openFromMenu(previousActivity, new Intent(previousActivity, GlobalSearchMainActivity.class));
    }

    /** Menu screens replace each other; the home screen stays underneath. */
    private void openFromMenu(Activity previousActivity, Intent intent) {
        // FLAG_ACTIVITY_NO_ANIMATION skips the transition between menu screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        previousActivity.startActivity(intent);
        // previousActivity, not this, is finished. Example: Home, then Cart, then Account finishes
        // Cart, so back from Account lands on Home.
        if (!(previousActivity instanceof HomeActivityV1)) previousActivity.finish();
    }
}
