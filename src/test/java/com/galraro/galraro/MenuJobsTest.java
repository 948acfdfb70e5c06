/*
 * Drives the app's menu, product customizer, combos, favourites, menu search, global search and
 * scan-and-go screens under Robolectric, asserting what each screen shows and how the cart count
 * changes. Most tests start at home, wait for MenuManager's menu preload, open the menu screen
 * from the bottom menu and move screen to screen by launching each Intent that nextStarted
 * reports. Static helpers (viewWithText, tab, settled, customizer, tapInOptionTabs, pickFromGroup,
 * menuSearch, globalSearch, scan) are chained by the tests and hold no state of their own.
 * CartManager.INSTANCE, MenuManager.INSTANCE and the order-type observable are shared singletons,
 * so tests compare cart counts against a before value or call startNewOrder first.
 */
package com.galraro.galraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Activities.Home.HomeActivityV1;
import com.galraro.galraro.Activities.OrderAhead.OA_Main;
import com.galraro.galraro.Fragments.Orderahead.TapBuilderFragment;
import com.galraro.galraroK.manager.MenuManager;
import com.galraro.galraroK.ui.favourite.FavouriteProductViewModel;
import com.galraro.smoothterminal.utils.Resource;
import com.galraro.smoothterminal.utils.Status;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;

import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager;
import com.galraro.galraro.Activities.OrderAhead.Combo.V2ComboDetailsActivity;
import com.galraro.galraro.Activities.OrderAhead.CustomizerV2.CV2ProductCustomizerMainScreen;
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager;
import com.galraro.galraroK.ui.scanAndGo.ScanAnotherProductDialog;
import com.galraro.galraro.Activities.OrderAhead.CustomizerV2.CV2ProductCustomizerOptionTabsActivity;
import com.galraro.galraro.Fragments.Orderahead.CustomizerV2.NewOptionCustomizerFragment;
import com.galraro.galraro.Activities.OrderAhead.SearchActivity;
import com.galraro.galraro.Activities.OrderAhead.OAV2Cart.CartActivity;
import com.galraro.galraro.Activities.OrderAhead.verticalcustomizer.createFavouriteActivity;
import com.galraro.galraro.Fragments.Orderahead.MyCombosFragment;
import com.galraro.galraro.Fragments.Orderahead.SearchFragment;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;


import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.Activities.GivexLoyalty.ScanBarcodeActivity;
import com.galraro.galraro.Activities.GlobalSearch.GlobalSearchMainActivity;
import com.galraro.galraro.Fragments.Combo.ComboProductSelectorModel;
import com.galraro.galraro.Fragments.Orderahead.FavouritesFragment;
import com.galraro.galraro.Fragments.Orderahead.MyOrdersFragment;
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The menu, product customizer, combos, favourites and search. */
public class MenuJobsTest extends AppTest {

    /** A view under root showing exactly text (the bottom menu's items have no ids). */
    static View viewWithText(View root, String text) {
        // String.contentEquals compares the characters of any CharSequence, so a Spannable label
        // matches as long as it holds exactly the same text.
        return viewWithText(root, text::contentEquals);
    }

    /**
     * Depth-first, pre-order search: the root is checked before its children, and the first match
     * in child order wins. Returns null when nothing matches, including when root is null, because
     * null is neither a TextView nor a ViewGroup.
     */
    static View viewWithText(View root, java.util.function.Predicate<CharSequence> text) {
        if (root instanceof TextView && text.test(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                // Recursing into each child, and returning as soon as one branch finds a match,
                // stops the walk at the first hit instead of visiting the whole tree.
                View v = viewWithText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The screen's bottom-menu item with this title, or with its count after it ("Cart (1)"). */
    static View bottomMenuItem(android.app.Activity screen, int title) {
        String t = screen.getString(title);
        // Pattern.quote escapes the title so characters like parentheses in it count literally,
        // and the optional group allows one space plus a bracketed number. For a title "Cart",
        // both "Cart" and "Cart (1)" match, while "Carts" and "Cart (one)" do not. The search
        // starts at bottomMenuLayout, so labels elsewhere on the screen are never picked.
        View item = viewWithText(screen.findViewById(R.id.bottomMenuLayout), s -> s.toString().matches(java.util.regex.Pattern.quote(t) + "( \\(\\d+\\))?"));
        assertNotNull("no " + t + " item on the bottom menu", item);
        return item;
    }

    /** Home, once its menu preload is in, then the bottom menu's Menu item: the menu screen. */
    static OA_Main menu() {
        return menu(homeWithMenu());
    }

    /** Home once its menu preload (of the picked store) is in. */
    static HomeActivityV1 homeWithMenu() {
        HomeActivityV1 home = HomeJobsTest.home();
        // Without the preloaded menu, firstCategory and the category tab counts would read a null
        // menu.
        waitUntil(() -> MenuManager.INSTANCE.getMenu() != null, TIMEOUT);
        return home;
    }

    static OA_Main menu(HomeActivityV1 home) {
        // Tapping the item only requests the start; the Intent is read back and launched by hand
        // on the next lines.
        tap(bottomMenuItem(home, R.string.bottom_menu_menu));
        Intent next = nextStarted(home);
        assertStarted(next, OA_Main.class);
        OA_Main menu = launch(next);
        // The screen has settled once its favourites are in: their arrival rebuilds the tabs.
        MutableLiveData<Resource<Object>> favourites =
                ViewModelProviders.of(menu).get(FavouriteProductViewModel.class).getGetFavouriteProductsEvent();
        // Any status other than LOADING counts as settled, so an error result ends the wait just
        // as a success does. Waiting on a null value alone would return before the request had
        // begun.
        waitUntil(() -> favourites.getValue() != null && favourites.getValue().getStatus() != Status.LOADING, TIMEOUT);
        return menu;
    }

    /** The product list of the menu's first category tab (after the 4 tabs of MenuSettings.json). */
    static RecyclerView firstCategory(OA_Main menu) {
        ViewPager pager = menu.findViewById(R.id.pager);
        // Categories come from MenuManager's cached menu, which is the same data the pager was
        // built from.
        int categories = MenuManager.INSTANCE.getMenu().getCategoryList().size();
        assertTrue("no categories", categories > 0);
        // With, for example, 3 categories the pager holds 7 pages, and position 4 is the first
        // category.
        assertEquals(4 + categories, pager.getAdapter().getCount());
        tab(menu, 4);
        TapBuilderFragment tab = awaitFragment(menu, TapBuilderFragment.class);
        RecyclerView products = tab.getView().findViewById(R.id.recyclerview);
        // The adapter can have rows before any is laid out, so the wait also requires a bound view
        // holder at position 0, which callers then read directly.
        waitUntilAdvancing(() -> products.getAdapter().getItemCount() > 0
                && products.findViewHolderForAdapterPosition(0) != null, TIMEOUT);
        return products;
    }

    /** Taps the menu's tab at position (swiping the tab strip to it) and waits for its page to settle. */
    static void tab(OA_Main menu, int position) {
        ViewPager pager = menu.findViewById(R.id.pager);
        // Reaches the TabLayout's tab view so that a real tap goes through its click handler
        // rather than setting the pager's item directly.
        View tab = ((com.google.android.material.tabs.TabLayout) menu.findViewById(R.id.tabs)).getTabAt(position).view;
        // The tab strip scrolls sideways, so a tab beyond its visible part has to be brought into
        // view before a tap can land on it.
        scrollTo(tab);
        tap(tab);
        // The tab switches the pager's current item at once; only the scroll animation still has
        // to finish, which settled waits for.
        assertEquals(position, pager.getCurrentItem());
        settled(pager);
    }

    /** Waits for pager's smooth scroll to end: a page stands still in view. Robolectric draws no frames, and a ViewPager moves its scroll on as it is drawn (computeScroll): each step runs one. */
    static void settled(ViewPager pager) {
        // Held in an array so the lambda can update it across polls. With -1 the first read never
        // counts as still while the scroll is at 0 or more, so stillness needs two equal reads in
        // a row.
        int[] last = {-1};
        waitUntilAdvancing(() -> {
            pager.computeScroll();
            boolean still = pager.getScrollX() == last[0];
            last[0] = pager.getScrollX();
            // Besides not moving, the scroll must line up exactly with a page's left edge, so a
            // fling halted between two pages keeps the loop waiting.
            for (int i = 0; still && i < pager.getChildCount(); i++)
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return true;
            return false;
        }, TIMEOUT);
    }

    @Test
    public void menuShowsTheStoresCategories() {
        // Compares the first row's name with the first product of the first category in
        // MenuManager's menu, so the expected name comes from the store's data rather than being
        // hard-coded.
        OA_Main menu = menu();
        RecyclerView products = firstCategory(menu);
        TextView name = products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvProductName);
        assertEquals(MenuManager.INSTANCE.getMenu().getCategoryList().get(0).getCategoryProducts().get(0).getProductName(),
                name.getText().toString());
        // The classic burger as configured by default: a single with its included toppings.
        TextView price = products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvPrice);
        assertTrue(price.getText().toString(), price.getText().toString().contains("8.99"));
    }

    /** The phone turns on a guest's category tab (no favourites come in to rebuild the tabs): the tab comes back listing its products. */
    @Test
    public void categoryTabListsTheProductsAfterThePhoneTurns() {
        // A guest gets no favourites request, so menu(home)'s wait on favourites would not apply;
        // the menu screen is opened here by hand instead.
        HomeActivityV1 home = CartJobsTest.guestHome();
        waitUntil(() -> MenuManager.INSTANCE.getMenu() != null, TIMEOUT);
        tap(bottomMenuItem(home, R.string.bottom_menu_menu));
        // open returns an ActivityController rather than a started activity, which is what lets
        // recreate below rebuild the screen as a rotation would.
        org.robolectric.android.controller.ActivityController<OA_Main> screen = open(OA_Main.class, nextStarted(home));
        ViewPager pager = screen.get().findViewById(R.id.pager);
        // Pager count minus category count is the number of fixed tabs, which is the position of
        // the first category tab (4 with the menu settings described above).
        tab(screen.get(), pager.getAdapter().getCount() - MenuManager.INSTANCE.getMenu().getCategoryList().size());
        awaitFragment(screen.get(), TapBuilderFragment.class);
        // After recreate, screen.get() is the new activity instance, so every view lookup after
        // this line goes through it again.
        screen.recreate();
        RecyclerView products = awaitFragment(screen.get(), TapBuilderFragment.class).requireView().findViewById(R.id.recyclerview);
        waitUntilAdvancing(() -> products.getAdapter().getItemCount() > 0, TIMEOUT);
    }

    @Test
    public void productCustomisedIntoTheCart() {
        CV2ProductCustomizerMainScreen customizer = customizer(0);
        TextView price = customizer.findViewById(R.id.txt_product_configured_price);
        assertTrue(price.getText().toString(), price.getText().toString().contains("8.99"));
        // The first option tab is the cheese; Cheddar adds 1.00.
        tapInOptionTabs(customizer, "Cheddar");
        // 8.99 plus Cheddar's 1.00 gives 9.99, the configured price read from the same TextView
        // once the option tabs have closed.
        assertTrue(price.getText().toString(), price.getText().toString().contains("9.99"));

        int before = CartManager.INSTANCE.getItemCountInCart();
        // The add button is clicked by id under the content view; a successful add both raises the
        // cart count by one and finishes the customizer.
        click(customizer.findViewById(android.R.id.content), R.id.buttonPanel);
        assertEquals(before + 1, CartManager.INSTANCE.getItemCountInCart());
        assertTrue(customizer.isFinishing());
    }

    @Test
    public void chosenSizeReachesTheCartAtItsOwnPriceWithItsToppings() {
        // Starting a new order empties the shared cart, so the cart screen later holds only the
        // product added here.
        CartManager.INSTANCE.startNewOrder();
        OA_Main menu = menu();
        CV2ProductCustomizerMainScreen customizer = customizer(menu, 0);
        // Bacon twice over the two included toppings: 3.00 on top of the single's 8.99
        tapInOptionTabs(customizer, "Bacon", "Bacon");
        TextView price = customizer.findViewById(R.id.txt_product_configured_price);
        // 11.99 minus 8.99 is the 3.00 the two taps of Bacon add.
        assertTrue(price.getText().toString(), price.getText().toString().contains("11.99"));
        RecyclerView sizes = customizer.findViewById(R.id.variantRV);
        // Exactly two sizes are expected, and position 1 is read below as the second.
        waitUntilAdvancing(() -> sizes.getAdapter() != null && sizes.getAdapter().getItemCount() == 2, TIMEOUT);
        // Single, Double: the second pill, swiped into view
        sizes.scrollToPosition(1);
        waitUntilAdvancing(() -> sizes.findViewHolderForAdapterPosition(1) != null, TIMEOUT);
        assertNotNull(viewWithText(sizes.findViewHolderForAdapterPosition(1).itemView, "Double"));
        tapRow(sizes, 1, R.id.variant_pills_layout);
        // the double's 11.49 with the same toppings
        waitUntil(() -> price.getText().toString().contains("14.49"), TIMEOUT);
        View add = customizer.findViewById(R.id.buttonPanel);
        scrollTo(add);
        tap(add);
        assertTrue(customizer.isFinishing());

        // The bottom menu's Cart item (the menu hides its cart button when the bottom menu holds the cart), with or without its count.
        tap(bottomMenuItem(menu, R.string.bottom_menu_cart));
        Intent next = nextStarted(menu);
        assertStarted(next, CartActivity.class);
        CartActivity cart = launch(next);
        CartJobsTest.awaitValidated(cart);
        RecyclerView lines = cart.findViewById(R.id.cart_recycler_view);
        // One-element array so the polling lambda can store the price view it finds.
        TextView[] line = new TextView[1];
        waitUntilAdvancing(() -> {
            // Keeps the last child that has a tvPrice, so with several such rows the check reads
            // the lowest one laid out.
            for (int i = 0; i < lines.getChildCount(); i++)
                if (lines.getChildAt(i).findViewById(R.id.tvPrice) != null) line[0] = lines.getChildAt(i).findViewById(R.id.tvPrice);
            return line[0] != null;
        }, TIMEOUT);
        // The cart line keeps the double's configured 14.49, proving the size and toppings
        // travelled with the product.
        assertTrue(line[0].getText().toString(), line[0].getText().toString().contains("14.49"));
    }

    @Test
    public void requiredOptionLeftEmptyKeepsTheProductOutOfTheCart() {
        // The veggie burger's sauce is required (one pick, garlic aioli by default).
        CV2ProductCustomizerMainScreen customizer = customizer(1);
        // Tapping the only, already picked sauce clears it, leaving the required option with no
        // pick.
        tapInOptionTabs(customizer, "Garlic aioli");
        int before = CartManager.INSTANCE.getItemCountInCart();
        click(customizer.findViewById(android.R.id.content), R.id.buttonPanel);
        // An add refused for the empty required option leaves the cart count unchanged and the
        // customizer open.
        assertEquals(before, CartManager.INSTANCE.getItemCountInCart());
        assertTrue(!customizer.isFinishing());
    }

    /** The option tabs are open when the phone turns: the page comes back listing its option's items. */
    @Test
    public void optionTabsListTheItemsAfterThePhoneTurns() {
        CV2ProductCustomizerMainScreen customizer = customizer(0);
        // Opens the option tabs the same way tapInOptionTabs does, but through open so the screen
        // can be recreated.
        tapFirstOptionPill(customizer);
        org.robolectric.android.controller.ActivityController<CV2ProductCustomizerOptionTabsActivity> tabs =
                open(CV2ProductCustomizerOptionTabsActivity.class, nextStarted(customizer));
        awaitFragment(tabs.get(), NewOptionCustomizerFragment.class);
        tabs.recreate();
        RecyclerView items = awaitFragment(tabs.get(), NewOptionCustomizerFragment.class).requireView().findViewById(R.id.option_customizer);
        // The recreated fragment's list must get an adapter with at least one item, so a page that
        // comes back empty keeps the wait going until it times out.
        waitUntilAdvancing(() -> items.getAdapter() != null && items.getAdapter().getItemCount() > 0, TIMEOUT);
    }

    /** The customizer of the first category's product at position, once the product is loaded. */
    static CV2ProductCustomizerMainScreen customizer(int position) {
        // Builds a fresh menu screen each time, so every call pays for home, the menu preload and
        // the favourites wait.
        return customizer(menu(), position);
    }

    static CV2ProductCustomizerMainScreen customizer(OA_Main menu, int position) {
        RecyclerView products = firstCategory(menu);
        // Taps the product card inside the row at position, which starts the customizer read back
        // by startedCustomizer.
        tapRow(products, position, R.id.product_card);
        return startedCustomizer(menu);
    }

    /** The customizer that the screen started, once its product is loaded. */
    static CV2ProductCustomizerMainScreen startedCustomizer(android.app.Activity from) {
        Intent next = nextStarted(from);
        assertStarted(next, CV2ProductCustomizerMainScreen.class);
        CV2ProductCustomizerMainScreen customizer = launch(next);
        TextView name = customizer.findViewById(R.id.txtProductName);
        // The product name fills in only once the product has loaded; checks made earlier would
        // find an empty screen.
        waitUntil(() -> name.getText().length() > 0, TIMEOUT);
        return customizer;
    }

    /** Taps the first option's pill (edit, or empty when nothing is picked), once the option list shows it. */
    static void tapFirstOptionPill(CV2ProductCustomizerMainScreen customizer) {
        RecyclerView options = customizer.findViewById(R.id.optionCustomizer);
        View[] pill = new View[1];
        waitUntilAdvancing(() -> {
            // Only the first laid-out child of the option list is used, so this is always the
            // first option shown.
            View first = options.getChildCount() > 0 ? options.getChildAt(0) : null;
            // A row with a pick shows the edit pill, an empty row only the action layout; the edit
            // pill is preferred whenever it exists.
            pill[0] = first == null ? null : first.findViewById(first.findViewById(R.id.edit_pills_layout) != null ? R.id.edit_pills_layout : R.id.option_action_layout);
            return pill[0] != null;
        }, TIMEOUT);
        tap(pill[0]);
    }

    /** The first option's pill (edit, or empty when nothing is picked) opens the option tabs: taps each item named in turn (swiping on to the page that lists it), then Done (back to the customizer). */
    static void tapInOptionTabs(CV2ProductCustomizerMainScreen customizer, String... taps) {
        tapFirstOptionPill(customizer);
        Intent tabsIntent = nextStarted(customizer);
        assertStarted(tabsIntent, CV2ProductCustomizerOptionTabsActivity.class);
        CV2ProductCustomizerOptionTabsActivity tabs = launch(tabsIntent);
        // Waiting for the first option page keeps the pager lookup and loop below from running
        // before any page exists.
        awaitFragment(tabs, NewOptionCustomizerFragment.class);
        ViewPager pages = tabs.findViewById(R.id.categoryPager);
        for (String item : taps) {
            // Reset per item, so each name is searched for from scratch; within one wait it is
            // never cleared, and once found it stays found.
            RecyclerView[] in = new RecyclerView[1];
            waitUntilAdvancing(() -> {
                pages.computeScroll(); // a frame (see settled)
                boolean scrolled = false;
                for (androidx.fragment.app.Fragment page : tabs.getSupportFragmentManager().getFragments()) {
                    // the pages on screen only
                    if (!(page instanceof NewOptionCustomizerFragment) || page.getView() == null
                            || !page.getView().getGlobalVisibleRect(new android.graphics.Rect())) continue;
                    RecyclerView items = page.getView().findViewById(R.id.option_customizer);
                    for (int i = 0; i < items.getChildCount(); i++)
                        if (viewWithText(items.getChildAt(i), item) != null) in[0] = items;
                    // Scrolls half a page down per poll while the item is not in the laid-out rows
                    // and more rows exist below, so long lists are walked a piece at a time.
                    if (in[0] == null && items.canScrollVertically(1)) {
                        items.scrollBy(0, items.getHeight() / 2);
                        scrolled = true;
                    }
                }
                // The pager advances to the next page only when no visible page still had rows to
                // scroll to; on the last page it stops and the wait runs out instead.
                if (in[0] == null && !scrolled && pages.getCurrentItem() + 1 < pages.getAdapter().getCount()) pages.setCurrentItem(pages.getCurrentItem() + 1);
                return in[0] != null;
            }, TIMEOUT);
            // The page swipe must finish before tapping, or the tap could land on a row that is
            // still moving.
            settled(pages);
            // The row is matched by its text rather than a position, because positions change as
            // the list scrolls.
            tapRow(in[0], v -> viewWithText(v, item) != null, R.id.item_layout);
        }
        click(tabs.findViewById(android.R.id.content), R.id.btn_done);
        assertTrue(tabs.isFinishing());
        // The tabs' result is handed to the customizer through receiveResult as RESULT_CANCELED
        // with no data, and idling the main looper then runs the work that follows it before
        // callers read the customizer again.
        shadowOf(customizer).receiveResult(tabsIntent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void comboOpensFromTheCombosTab() {
        OA_Main menu = menu();
        // Position 0 is the combos tab, one of the fixed tabs before the categories.
        tab(menu, 0);
        MyCombosFragment tab = awaitFragment(menu, MyCombosFragment.class);
        RecyclerView combos = tab.getView().findViewById(R.id.combosRecyclerView);
        tapRow(combos, 0, R.id.comboCard);
        Intent next = nextStarted(menu);
        assertStarted(next, V2ComboDetailsActivity.class);
        V2ComboDetailsActivity combo = launch(next);
        RecyclerView groups = combo.findViewById(R.id.rv_combo_products_details);
        // Three groups are expected: the burger at 0, the side at 1 and the drink at 2. Requiring
        // a holder at 2 means all three rows are laid out before rows are tapped.
        waitUntilAdvancing(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 3
                && groups.findViewHolderForAdapterPosition(2) != null, TIMEOUT);
        View add = combo.findViewById(R.id.buttonPanel);
        assertTrue("a combo with nothing picked can't be added", !add.isEnabled());

        // The side (its first product has nothing to choose) goes straight into the combo.
        ComboProductSelectorModel sheet = pickFromGroup(combo, groups, 1);
        // The sheet leaving the activity is the sign the side was picked with no further screen.
        waitUntilAdvancing(() -> !sheet.isAdded(), TIMEOUT);
        // The burger has options: the sheet opens the customizer for it.
        pickFromGroup(combo, groups, 0);
        CV2ProductCustomizerMainScreen customizer = startedCustomizer(combo);
        // The customizer's add finishes it; its pick goes back into the combo, not the cart, which
        // is checked later by the cart count rising by one only after the combo's add.
        click(customizer.findViewById(android.R.id.content), R.id.buttonPanel);
        assertTrue(customizer.isFinishing());

        // The drink group has one product, which the combo screen picks itself.
        waitUntilAdvancing(add::isEnabled, TIMEOUT);
        int before = CartManager.INSTANCE.getItemCountInCart();
        tap(add);
        assertEquals(before + 1, CartManager.INSTANCE.getItemCountInCart());
    }

    /** Taps a combo group's empty card and, in the sheet that lists its products, the first one. */
    static ComboProductSelectorModel pickFromGroup(V2ComboDetailsActivity combo, RecyclerView groups, int group) {
        // Taps the group's empty layout, so a group that already has a pick would not open the
        // sheet this way.
        tapRow(groups, group, R.id.rl_combo_product_empty_layout);
        ComboProductSelectorModel sheet = awaitFragment(combo, ComboProductSelectorModel.class);
        RecyclerView products = sheet.getView().findViewById(R.id.comboProductRecyclerView);
        tapRow(products, 0, R.id.product_card);
        // Returned so callers can wait for the sheet to close after a pick that needs no
        // customizer.
        return sheet;
    }

    /** The menu's search button: the search screen's fragment. */
    static SearchFragment menuSearch() {
        OA_Main menu = menu();
        // Clicking the search button by id under the content view starts SearchActivity, whose
        // fragment holds the search box and lists.
        click(menu.findViewById(android.R.id.content), R.id.searchBtn);
        Intent next = nextStarted(menu);
        assertStarted(next, SearchActivity.class);
        SearchActivity search = launch(next);
        return awaitFragment(search, SearchFragment.class);
    }

    @Test
    public void menuSearchFiltersProducts() {
        SearchFragment fragment = menuSearch();
        SearchView box = fragment.getView().findViewById(R.id.searchViewProduct);
        RecyclerView list = fragment.getView().findViewById(R.id.searchProductList);
        // The false submit flag only sets the text, so the results must come from filtering as the
        // query changes.
        box.setQuery("burger", false);
        // Three matches for "burger"; the list must also be visible, since it is hidden while
        // nothing is shown.
        waitUntilAdvancing(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 3
                && list.findViewHolderForAdapterPosition(0) != null, TIMEOUT);
        // The box stays above the results: a finger clears the query and types another.
        tap(box.findViewById(R.id.search_close_btn));
        assertEquals("", box.getQuery().toString());
        box.setQuery("veggie", false);
        // After "veggie" only one product is left, and its card starts the customizer.
        waitUntilAdvancing(() -> list.getAdapter().getItemCount() == 1, TIMEOUT);
        // A found product's card opens it.
        tapRow(list, 0, R.id.product_card);
        assertStarted(nextStarted(fragment.requireActivity()), CV2ProductCustomizerMainScreen.class);
    }

    @Test
    public void menuSearchWithNoMatchShowsTheNoResultPanel() {
        SearchFragment fragment = menuSearch();
        SearchView box = fragment.getView().findViewById(R.id.searchViewProduct);
        View list = fragment.getView().findViewById(R.id.searchProductList);
        View none = fragment.getView().findViewById(R.id.no_search_result);
        box.setQuery("pizza", false);
        // For a query with no match the no-result panel must show and the list must be gone, not
        // just empty.
        waitUntilAdvancing(() -> none.getVisibility() == View.VISIBLE && list.getVisibility() == View.GONE, TIMEOUT);
    }

    @Test
    public void tagChosenInTheSearchFilterShowsAndCancels() {
        SearchFragment fragment = menuSearch();
        RecyclerView tags = fragment.getView().findViewById(R.id.tagsRecyclerView);
        RecyclerView chosen = fragment.getView().findViewById(R.id.selection_tags);
        // The tags list loads on its own, so the first tag's holder must exist before its name is
        // read.
        waitUntilAdvancing(() -> tags.isShown() && tags.findViewHolderForAdapterPosition(0) != null, TIMEOUT);
        RecyclerView products = fragment.getView().findViewById(R.id.searchProductList);
        View tag = tags.findViewHolderForAdapterPosition(0).itemView;
        String name = ((TextView) tag.findViewById(R.id.tagName)).getText().toString();
        // The first tag is expected to be Vegetarian, which the product set below depends on.
        assertEquals("Vegetarian", name);
        tapRow(tags, 0, R.id.tag_item_click);
        waitUntilAdvancing(() -> chosen.isShown() && chosen.findViewHolderForAdapterPosition(0) != null, TIMEOUT);
        View chip = chosen.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(name, ((TextView) chip.findViewById(R.id.item_Title)).getText().toString());
        // the menu for the tag (GET menu?tags): seed-catalog's vegetarian products sold at the store
        waitUntilAdvancing(() -> products.isShown() && products.getAdapter().getItemCount() > 0, TIMEOUT);
        // Compared as sets, so the order of rows does not matter.
        assertEquals(java.util.Set.of("Veggie Burger", "Fries", "Onion Rings"), productNames(products));
        tapRow(chosen, 0, R.id.cancel_button);
        waitUntilAdvancing(() -> chosen.getAdapter().getItemCount() == 0 && !chosen.isShown(), TIMEOUT);
        // Cancelling the only chip hides the chip list and the products and shows the tags again.
        assertTrue("back to the tags", tags.isShown() && !products.isShown());
    }

    /** The names of the products a search list holds. */
    static java.util.Set<String> productNames(RecyclerView list) {
        // A HashSet, so duplicate names collapse and order is lost; callers compare whole sets.
        java.util.Set<String> names = new java.util.HashSet<>();
        // Reads the adapter's items field, which includes rows not laid out on screen; any adapter
        // other than Oav2MenuFlexibleAdaptor throws ClassCastException here.
        for (var item : ((com.galraro.galraro.Adapters.OrderAhead.menu.Oav2MenuFlexibleAdaptor) list.getAdapter()).items) {
            names.add(item.getProduct().getProductName());
        }
        return names;
    }

    @Test
    public void favouriteNamedInTheCartShowsInTheFavouritesTab() {
        HomeActivityV1 home = homeWithMenu();
        // The cart's product cell provides the heart used below; the get(0) later reads the cart's
        // first product.
        CartActivity cart = CartJobsTest.cart(home);
        CartJobsTest.awaitValidated(cart);
        // The heart on the cart's product cell opens the naming dialog.
        View decor = cart.getWindow().getDecorView();
        // The heart is looked up from the decor view, so a match anywhere in the window counts.
        waitUntilAdvancing(() -> decor.findViewById(R.id.img_fav) != null, TIMEOUT);
        click(decor, R.id.img_fav);
        Intent dialogIntent = nextStarted(cart);
        assertStarted(dialogIntent, createFavouriteActivity.class);
        createFavouriteActivity dialog = launch(dialogIntent);
        // nanoTime keeps the name unique across runs against the same account, so a favourite left
        // by an earlier run cannot satisfy the checks.
        String name = "Usual " + System.nanoTime();
        type(dialog.findViewById(android.R.id.content), R.id.favName, name);
        click(dialog.findViewById(android.R.id.content), R.id.btnOk);
        assertTrue(dialog.isFinishing());
        // Passes the dialog's own result code and Intent to the cart, so the cart handles exactly
        // what the dialog set when it closed.
        shadowOf(cart).receiveResult(dialogIntent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        DynamicProduct item = (DynamicProduct) CartManager.INSTANCE.getOAV2CartProducts().get(0);
        // The first cart product is cast to DynamicProduct; its favourited flag turning true shows
        // the cart has handled the result.
        waitUntilAdvancing(item::getFavourited, TIMEOUT);

        OA_Main menu = menu(home);
        // Position 2 is the favourites tab.
        tab(menu, 2);
        // Its add button puts the favourite, as configured, into the cart.
        int before = CartManager.INSTANCE.getItemCountInCart();
        tapFavourite(menu, name, R.id.btn_add_product);
        // waitUntilAdvancing is used because the add updates the cart count asynchronously.
        waitUntilAdvancing(() -> CartManager.INSTANCE.getItemCountInCart() == before + 1, TIMEOUT);
        // Its heart removes it from the list.
        tapFavourite(menu, name, R.id.iv_remove_product);
        waitUntilAdvancing(() -> {
            // The fragment and its list are looked up again on each poll, since removing the
            // favourite can rebuild them.
            RecyclerView list = findFragment(menu, FavouritesFragment.class).getView().findViewById(R.id.rv_fav_product);
            for (int i = 0; i < list.getChildCount(); i++)
                if (viewWithText(list.getChildAt(i), name) != null) return false;
            return true;
        }, TIMEOUT);
    }

    @Test
    public void myOrdersTabOpensTheUsersFavouritesAndPastOrders() {
        // Signing in comes first so the API calls below are made for this user.
        signIn(EMAIL, PASSWORD);
        String name = "Usual " + System.nanoTime();
        // Creates the favourite straight through the API, with the nanoTime name so this run's
        // favourite is the one the list is searched for.
        OrderJobsTest.api("POST", "favourite-products", "{\"business_id\":1,\"name\":\"" + name
                + "\",\"config_products\":[{\"product_id\":105,\"quantity\":1}]}");
        // Adds a past order so the past orders panel has something to list.
        OrderJobsTest.pastOrder();
        OA_Main menu = menu();
        // Position 1 is the My Orders tab.
        tab(menu, 1);
        MyOrdersFragment tab = awaitFragment(menu, MyOrdersFragment.class);
        View root = tab.requireView();
        View favourites = root.findViewById(R.id.ll_favourite), pastOrders = root.findViewById(R.id.ll_previous_order);
        // Non-zero heights show both panels are laid out, which the title checks below rely on.
        waitUntilAdvancing(() -> favourites.getHeight() > 0 && pastOrders.getHeight() > 0, TIMEOUT);
        assertNotNull(viewWithText(favourites, menu.getString(R.string.menu_title_favourite)));
        assertNotNull(viewWithText(pastOrders, menu.getString(R.string.menu_title_past_orders)));

        click(root, R.id.ll_favourite);
        waitUntilAdvancing(() -> {
            // The favourites list lives inside the fl_favourites container; a null or hidden list
            // keeps waiting.
            RecyclerView list = root.findViewById(R.id.fl_favourites).findViewById(R.id.rv_fav_product);
            if (list == null || !list.isShown()) return false;
            for (int i = 0; i < list.getChildCount(); i++)
                if (viewWithText(list.getChildAt(i), name) != null) return true;
            return false;
        }, TIMEOUT);
        click(root, R.id.ll_previous_order);
        waitUntilAdvancing(() -> {
            // Any row in the past orders list passes; its content is not checked.
            RecyclerView list = root.findViewById(R.id.fl_past_order).findViewById(R.id.pastOrdersRecyclerView);
            return list != null && list.isShown() && list.getChildCount() > 0;
        }, TIMEOUT);
    }

    /** Taps view id in the favourites tab's row showing name, once listed. */
    static void tapFavourite(OA_Main menu, String name, int id) {
        // A supplier rather than a list, so the fragment and its list are looked up again each
        // time the helper reads them.
        tapRow(() -> {
            FavouritesFragment tab = findFragment(menu, FavouritesFragment.class);
            return tab == null || tab.getView() == null ? null : tab.getView().findViewById(R.id.rv_fav_product);
        }, RecyclerView.NO_POSITION, v -> viewWithText(v, name) != null, id);
    }

    /** Home's bottom menu Search item: the global search screen. */
    static GlobalSearchMainActivity globalSearch() {
        // Unlike the menu helpers, this does not wait for the menu preload.
        HomeActivityV1 home = HomeJobsTest.home();
        tap(bottomMenuItem(home, R.string.bottom_menu_search));
        Intent next = nextStarted(home);
        assertStarted(next, GlobalSearchMainActivity.class);
        return launch(next);
    }

    @Test
    public void globalSearchWithNoMatchShowsTheEmptyView() {
        GlobalSearchMainActivity search = globalSearch();
        SearchView box = search.findViewById(R.id.global_search_view);
        View list = search.findViewById(R.id.searchProductList);
        View empty = search.findViewById(R.id.empty_view);
        View initial = search.findViewById(R.id.initial_empty_view);
        // The true submit flag runs the search as a keyboard submit would.
        box.setQuery("pizza", true);
        // Besides the empty view, the initial view must be gone, so the check is not passed by the
        // screen still in its opening state.
        waitUntilAdvancing(() -> empty.getVisibility() == View.VISIBLE && initial.getVisibility() == View.GONE
                && list.getVisibility() == View.GONE, TIMEOUT);
        View none = viewWithText(empty, search.getString(R.string.empty_search_result_title));
        assertNotNull("no-result text", none);
        // isShown plus a positive height rules out a text that exists but is hidden or has no
        // size.
        assertTrue("no-result text shown", none.isShown() && none.getHeight() > 0);
    }

    @Test
    public void globalSearchFindsProductsByStore() {
        GlobalSearchMainActivity search = globalSearch();
        SearchView box = search.findViewById(R.id.global_search_view);
        RecyclerView list = search.findViewById(R.id.searchProductList);
        box.setQuery("burger", true);
        // Results are grouped by store; the list's own items are store rows.
        waitUntilAdvancing(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null
                && list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null, TIMEOUT);
        // A store's product row opens that product, once the store's menu is in.
        tapRow(() -> list.findViewById(R.id.rv_products), 0, R.id.global_search_product_layout);
        assertStarted(nextStarted(search), CV2ProductCustomizerMainScreen.class);
    }

    /** The scan-and-go scanner, camera allowed, as ChildBusinessesActivity starts it; it "sees" upc. */
    static ScanBarcodeActivity scan(String upc) {
        // The preload must be done first, since scanned codes are looked up in the store's menu.
        homeWithMenu();
        // With CAMERA granted the scanner starts scanning instead of asking for permission.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        Intent scan = new Intent(app(), ScanBarcodeActivity.class);
        // The scanner gets the same bottom-menu cart flag a real start passes, as read from
        // BaseActivity.
        scan.putExtra("cart_item_included_on_bottom_menu", BaseActivity.checkIfThereIsCartItemOnBottomMenu());
        ScanBarcodeActivity scanner = launch(scan);
        Barcode code = new Barcode();
        // Both the raw and display value are set to upc, so it does not matter which one the
        // scanner reads.
        code.rawValue = code.displayValue = upc;
        // Hands the barcode to the detector, as if the camera had just read it.
        BarcodeDetector.detectForTest(code);
        return scanner;
    }

    @Test
    public void unknownBarcodeOffersTheProductSearch() {
        ScanBarcodeActivity scanner = scan("000000000000");
        // Idling the main looper lets the lookup's posted work run, so the dialog is up before it
        // is read.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button is the one that starts the search screen for this case.
        tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        Intent next = nextStarted(scanner);
        assertStarted(next, SearchActivity.class);
        // The FROM extra tells the search screen where it was opened from.
        assertEquals("SCAN_AND_GO", next.getStringExtra("FROM"));
    }

    @Test
    public void scannedBarcodeOpensItsProduct() {
        // This code maps to the Classic Burger in the store's menu, as the name check below
        // asserts.
        ScanBarcodeActivity scanner = scan("062000010111");
        Intent next = nextStarted(scanner);
        assertStarted(next, CV2ProductCustomizerMainScreen.class);
        CV2ProductCustomizerMainScreen customizer = launch(next);
        TextView name = customizer.findViewById(R.id.txtProductName);
        waitUntil(() -> "Classic Burger".contentEquals(name.getText()), TIMEOUT);
    }

    /** Scan and go: the phone turns under the "added to cart" sheet; it comes back with the product and still answers. */
    @Test
    public void scanAndGoAddedSheetStaysWhenThePhoneTurns() {
        // The order type lives in a shared observable; it is saved here and restored in finally so
        // later tests are not left in scan-and-go mode even when an assertion fails.
        String orderType = OrderSettingServiceManager.getOrderTypeObservable().getValue();
        try {
            CartManager.INSTANCE.startNewOrder();
            // scan itself opens home first; the customizer it starts is opened through open so it
            // can be recreated.
            Intent next = nextStarted(scan("062000010111"));
            ActivityController<CV2ProductCustomizerMainScreen> screen =
                    open(CV2ProductCustomizerMainScreen.class, next);
            TextView name = screen.get().findViewById(R.id.txtProductName);
            waitUntil(() -> "Classic Burger".contentEquals(name.getText()), TIMEOUT);
            // the order type the scan option sets (the home that the scan opens first sets its own)
            OrderSettingServiceManager.getOrderTypeObservable().setValue("scan_and_go");
            click(screen.get().findViewById(android.R.id.content), R.id.buttonPanel);
            // In scan-and-go mode the add shows the ScanAnotherProductDialog sheet instead of just
            // closing.
            awaitFragment(screen.get(), ScanAnotherProductDialog.class);
            screen.recreate();
            CV2ProductCustomizerMainScreen turned = screen.get();
            // The sheet is awaited again on the recreated activity, which must bring it back with
            // the product's title.
            View sheet = awaitFragment(turned, ScanAnotherProductDialog.class).requireView();
            assertEquals("Classic Burger", ((TextView) sheet.findViewById(R.id.tv_scan_product_title)).getText().toString());
            click(sheet, R.id.btn_scan_another_product);
            // Scan another product closes the customizer, which shows the recreated sheet still
            // works.
            assertTrue(turned.isFinishing());
        } finally {
            OrderSettingServiceManager.getOrderTypeObservable().setValue(orderType);
        }
    }

    @Test
    public void menuSearchAfterACancelledTagListsOnlyTheMatches() {
        SearchFragment fragment = menuSearch();
        RecyclerView tags = fragment.getView().findViewById(R.id.tagsRecyclerView);
        RecyclerView chosen = fragment.getView().findViewById(R.id.selection_tags);
        RecyclerView products = fragment.getView().findViewById(R.id.searchProductList);
        SearchView box = fragment.getView().findViewById(R.id.searchViewProduct);
        // a text search first: the filter is built then, before the tag's lists come in
        box.setQuery("pizza", false);
        waitUntilAdvancing(() -> fragment.getView().findViewById(R.id.no_search_result).isShown() && !products.isShown(), TIMEOUT);
        tapRow(tags, 0, R.id.tag_item_click);
        waitUntilAdvancing(() -> chosen.findViewHolderForAdapterPosition(0) != null
                && productNames(products).equals(java.util.Set.of("Veggie Burger", "Fries", "Onion Rings")), TIMEOUT);
        tapRow(chosen, 0, R.id.cancel_button);
        // After cancelling, the product list hides again until a new query comes in.
        waitUntilAdvancing(() -> chosen.getAdapter().getItemCount() == 0 && !products.isShown(), TIMEOUT);
        box.setQuery("rings", false);
        waitUntilAdvancing(products::isShown, TIMEOUT);
        // Only Onion Rings, so no product kept from the cancelled tag's list shows up in the text
        // search.
        assertEquals(java.util.Set.of("Onion Rings"), productNames(products));
    }

    @Test
    public void globalSearchOpensWithoutTheEmptyView() {
        GlobalSearchMainActivity search = globalSearch();
        assertTrue("search box shown", search.findViewById(R.id.global_search_view).isShown());
        // On opening, before any query, the no-result view must stay hidden.
        assertTrue("no-result view shown on opening", !search.findViewById(R.id.empty_view).isShown());
    }

    @Test
    public void beerAddedAfterASodaAsksForFood() {
        // The cart is emptied first, so the count of 2 below is exactly the two products added
        // here.
        CartManager.INSTANCE.startNewOrder();
        SearchFragment fragment = menuSearch();
        SearchView box = fragment.getView().findViewById(R.id.searchViewProduct);
        RecyclerView list = fragment.getView().findViewById(R.id.searchProductList);
        // A soda (a drink, not food), then a craft beer, at a store that needs food with alcohol.
        for (String product : new String[] {"soda", "craft"}) {
            box.setQuery(product, false);
            waitUntilAdvancing(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 1
                    && list.findViewHolderForAdapterPosition(0) != null, TIMEOUT);
            tapRow(list, 0, R.id.product_card);
            // The customizer is started from the search activity hosting the fragment.
            CV2ProductCustomizerMainScreen customizer = startedCustomizer(fragment.requireActivity());
            click(customizer.findViewById(android.R.id.content), R.id.buttonPanel);
            assertTrue(customizer.isFinishing());
        }
        assertEquals(2, CartManager.INSTANCE.getItemCountInCart());
        // The toast text is compared with the app's food-required message; ShadowToast keeps the
        // latest toast, which is polled until it matches.
        waitUntil(() -> fragment.getString(R.string.food_is_required_message).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), TIMEOUT);
    }

    @Test
    public void leavingAComboWithAPickAsksFirst() {
        OA_Main menu = menu();
        // Position 0 is the combos tab, as in comboOpensFromTheCombosTab.
        tab(menu, 0);
        RecyclerView combos = awaitFragment(menu, MyCombosFragment.class).getView().findViewById(R.id.combosRecyclerView);
        tapRow(combos, 0, R.id.comboCard);
        V2ComboDetailsActivity combo = launch(nextStarted(menu));
        RecyclerView groups = combo.findViewById(R.id.rv_combo_products_details);
        waitUntilAdvancing(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 3
                && groups.findViewHolderForAdapterPosition(2) != null, TIMEOUT);
        // Picking the side gives the combo one pick, which is what makes leaving ask first.
        ComboProductSelectorModel sheet = pickFromGroup(combo, groups, 1);
        waitUntilAdvancing(() -> !sheet.isAdded(), TIMEOUT);
        // The toolbar tap is meant to leave; with a pick made it must show a dialog and keep the
        // screen open.
        tap(combo.findViewById(R.id.toolbar));
        assertTrue("closed without asking", !combo.isFinishing());
        // The dialog's delete-and-proceed button is tapped by id on the latest dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_delete_card_and_proceed));
        assertTrue(combo.isFinishing());
        // The test expects the combo to finish with result code 100 after the dialog's confirm.
        assertEquals(100, shadowOf(combo).getResultCode());
    }
}
