/*
 * Shows the order-ahead menu as a row of tabs over either a horizontal ViewPager or a vertical
 * ViewPager2, picked by MenuConfig.scrollToSwitchTabsEnabled. The tabs are the entries loaded from
 * MenuSettings.json followed by the menu's categories. onCreate reads the intent, inflates views,
 * registers LiveData observers and then builds the pager; the observers use tvCounter, waitDialog
 * and the pagers, so they must come after viewInflation. A product-cell click fetches the product,
 * which is then quick-added, added from a past order, or opened in the customizer. Combo reorders,
 * cart changes and location changes are handled by their own observers, and a location change
 * rebuilds the tabs.
 */
package com.galraro.galraro.Activities.OrderAhead;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Business.Place;
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData;
import com.galraro.galraro.APILayer.Combo.ComboCustomizerManager;
import com.galraro.galraro.APILayer.Combo.ComboServiceManager;
import com.galraro.galraro.APILayer.Combo.ComboViewModel;
import com.galraro.galraro.APILayer.Menu.MenuSettingObject;
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager;
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.NYCategory;
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.OAProductData;
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager;
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsServiceManager;
import com.galraro.galraro.Activities.Base.OrderSummaryViewBaseActivity;
import com.galraro.galraro.Activities.OrderAhead.Combo.V2ComboDetailsActivity;
import com.galraro.galraro.Activities.OrderAhead.CustomizerV2.CV2ProductCustomizerMainScreen;
import com.galraro.galraro.Activities.OrderAhead.OAV2Cart.CartActivity;
import com.galraro.galraro.Adapters.OrderAhead.menu.MenuTabViewAdapter;
import com.galraro.galraro.Adapters.OrderAhead.menu.V2MenuTabViewAdapter;
import com.galraro.galraro.Configuration.Home.HomeFeedConfig;
import com.galraro.galraro.Configuration.OrderAhead.Menu.MenuConfig;
import com.galraro.galraro.FirebaseAnalyticsManager.FBAHomeFeedManager;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Managers.CustomizerManager;
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo;
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicComboProductItemGroup;
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct;
import com.galraro.galraro.extras.SmoothTabLayout;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;
import com.galraro.galraroK.api.ErrorResponse;
import com.galraro.galraroK.enums.BottomMenuItem;
import com.galraro.galraroK.enums.TypeOfMenu;
import com.galraro.galraroK.manager.MenuManager;
import com.galraro.galraroK.manager.PastOrdersManager;
import com.galraro.galraroK.ui.favourite.FavouriteProductViewModel;
import com.galraro.galraroK.ui.product.ProductsViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Handles clicks on the cart FAB, the order-setting bar and the search button through one onClick
 * switch keyed on view id.
 */
public class OA_Main extends OrderSummaryViewBaseActivity implements  View.OnClickListener {

    private MenuTabViewAdapter menuTabViewAdapter;
    private Toolbar toolbar;
    private TextView activity_title;
    private TextView tvCounter;
    /**
     * Static, so the last sub-category id read from an intent stays visible to other code after
     * this activity is gone; -1 when the extra is absent.
     */
    public static int SUB_CATEGORY_ID = -1;
    /**
     * Id of the category whose tab should open first; -1 when absent, which makes the tab
     * selectors fall back to their defaults.
     */
    private int categoryId;
    private int subCategoryID;
    private ViewPager viewPager;
    private SmoothTabLayout tabLayout;
    private ViewPager2 viewPager2;
    private ImageView btnSearch;
    /**
     * Result of the combo availability loop; it is a field, so with an empty group list the loop
     * does not run and the value from the previous combo is kept.
     */
    private boolean isAvailable = false;
    /**
     * Starts empty so the tab selectors can call indexOf and size before a menu is loaded; the
     * pager setup methods replace it with the menu's list.
     */
    private List<NYCategory> categoryList = new ArrayList<>();
    /**
     * When true and the menu type is BOTTOM_FULL_WIDTH_MENU, the cart count goes on the bottom
     * menu badge and the FAB is hidden.
     */
    private boolean isCartItemIncludedOnBottomMenu;
    private ComboViewModel comboViewModel;

    /**
     * Snapshot of the picked location taken in setupViewModel and reloadTab;
     * locationChangeObserver compares new places against it.
     */
    private Place selectedPlaceData;
    private Place childBusinessPlaceData;
    private ProductsViewModel productsViewModel;
    private FavouriteProductViewModel favouriteProductViewModel;
    /**
     * Loaded from MenuSettings.json on each pager setup; its size gives
     * quantityOfPrecedingCategories and, in ViewPager2 mode, it supplies the tab titles.
     */
    private ArrayList<MenuSettingObject> menuSettingObjectArrayList;
    /**
     * This variable indicates how many categories there exist before product categories. F.e my orders, favourites
     * etc.
     */
    private int quantityOfPrecedingCategories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_main);
        // Must run before viewInflation, which reads isCartItemIncludedOnBottomMenu to decide
        // whether the cart FAB is shown.
        getArguments();
        viewInflation("menu");

        // Observers are registered after viewInflation because their callbacks write to tvCounter
        // and waitDialog.
        setupViewModel();
        locationChangeObserver();

        // Guests skip the favourites fetch; for signed-in users the favourites event later
        // rebuilds the pager, so it can be built twice.
        if (!isGuestUser()) {
            favouriteProductViewModel.getFavouriteProductsAsync();
        }
        if (MenuConfig.scrollToSwitchTabsEnabled) {
            setUpTabViewPager2();
        } else {
            setUpTabViewPager();
        }

        // The one-shot flag is cleared before the modal opens, so the order-setting sheet opens
        // only on the first menu screen that sees it set.
        if (UserSelectedPlaceData.INSTANCE.getOpenOrderSettingOnMenuScreenOpen()) {
            UserSelectedPlaceData.INSTANCE.setOpenOrderSettingOnMenuScreenOpen(false);
            super.openOrderSettingBottomModal();
        }
    }

    private void getArguments() {
        this.categoryId = getIntent().getIntExtra("category_id", -1);
        // The chained assignment stores the same extra in both the static field and the instance
        // field.
        SUB_CATEGORY_ID = this.subCategoryID = getIntent().getIntExtra("sub_category_id", -1);

        isCartItemIncludedOnBottomMenu = getIntent().getBooleanExtra("cart_item_included_on_bottom_menu", false);
    }

    private void setupViewModel() {
        selectedPlaceData = UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation();
        childBusinessPlaceData = UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation();
        // ViewModels are scoped to this activity, so all three survive configuration changes
        // together.
        productsViewModel = ViewModelProviders.of(this).get(ProductsViewModel.class);
        favouriteProductViewModel = ViewModelProviders.of(this).get(FavouriteProductViewModel.class);
        comboViewModel = ViewModelProviders.of(this).get(ComboViewModel.class);

        // Each product-cell tap from MenuManager starts an async fetch; the result arrives through
        // getGetProductSingleLiveEvent below.
        MenuManager.INSTANCE.getMenuProductCellClickEvent().observe(this, product -> {
            productsViewModel.getProductAsync(product.getProductID(),"GETPRODUCT", product.getVariantID(), product.isHasValidConfiguration());
        });

        // LOADING shows the wait dialog, and both SUCCESS and ERROR dismiss it before acting on
        // the payload.
        productsViewModel.getGetProductSingleLiveEvent().observe(this, responseProduct -> {
            switch (responseProduct.getStatus()) {

                case SUCCESS:

                    /*
                     * products response
                     * */
                    waitDialog.dismiss();
                    // Only an OAProductData payload is handled; any other success payload only
                    // closes the dialog.
                    if (responseProduct.getData() instanceof OAProductData) {
                        OAProductData oaProductData = (OAProductData)responseProduct.getData();
                        NYProduct nyProduct = ((OAProductData)responseProduct.getData()).getProduct();
                        // A non-null dynamicProductForReorder means the fetch serves a reorder, so
                        // the past selection is checked against the fresh product instead of being
                        // quick-added.
                        if(CustomizerManager.dynamicProductForReorder != null) {
                            // Counts options from the past order that the freshly fetched product
                            // no longer offers; one or more sends the user to the customizer.
                            int unavailableItemsCount = CustomizerManager.getUnavailableItemsCountForReOrder(nyProduct, CustomizerManager.dynamicProductForReorder);
                            if (unavailableItemsCount > 0) {
                                Intent intent = new Intent(this, CV2ProductCustomizerMainScreen.class);
                                intent.putExtra("from", "REORDER");
                                intent.putExtra("CUSTOMIZEPRODUCTNOTES", CustomizerManager.dynamicProductForReorder.getAdditionalNotes());
                                // The reorder product is loaded into the customizer before its
                                // screen starts, together with the past order's notes.
                                CustomizerManager.startNewProductCustomizer(CustomizerManager.dynamicProductForReorder);
                                startActivity(intent);
                            } else {
                                // With nothing unavailable, the past product is re-added with its
                                // stored options, and a toast shows "<name> <added message>".
                                CartManager.INSTANCE.addProductToCartFromPastOrder(new DynamicProduct(CustomizerManager.dynamicProductForReorder.getProduct(), CustomizerManager.dynamicProductForReorder.getProduct().getProductOptions()));
                                Utilities.showToast(this, String.format("%s %s", CustomizerManager.dynamicProductForReorder.getProduct().getProductName(), getString(R.string.product_added_to_cart_message)));
                                /*Show the food required message when no food has been added to the cart*/
                                if(!CartManager.INSTANCE.isFoodAddedToCart()){
                                    CartManager.INSTANCE.showFoodRequiredToastMessage();
                                }

                            }
                        } else {
                            // A normal menu tap adds the product straight to the cart with its own
                            // option set, without the customizer.
                            quickAdd(oaProductData);
                        }

                    }

                    break;

                case ERROR:

                    /*
                     * products error response
                     * */
                    waitDialog.dismiss();
                    // On an ErrorResponse the alert is shown and the menu activity finishes; other
                    // error payloads leave the screen open.
                    if (responseProduct.getData() instanceof ErrorResponse) {
                        ErrorResponse error = (ErrorResponse) responseProduct.getData();
                        Utilities.showAlerter(getActivityWeakReference(), error.getErrorMessage());
                        finish();
                    }

                    break;

                case LOADING:

                    /*
                     * products loading response
                     * */
                    waitDialog.show();

                    break;

            }

        });

        favouriteProductViewModel.getGetFavouriteProductsEvent().observe(this, o -> {
            if (MenuConfig.scrollToSwitchTabsEnabled) {
                setUpTabViewPager2();
            } else {
                setUpTabViewPager();
            }

        });
        // Observing the Cart and quantity of the product and update based on the quantity.
        CartManager.INSTANCE.getLiveMutableOAV2CartProducts().observe(this, dynamicProducts -> {
            // Example: three items with FAB layout shows "3" on the FAB counter; with the bottom
            // menu layout the badge is updated instead and the counter stays hidden.
            if (CartManager.INSTANCE.getItemCountInCart() > 0) {
                // Based on the configuration showing the items in the bottom menu/fab button
                if (HomeFeedConfig.typeOfMenu.equals(TypeOfMenu.BOTTOM_FULL_WIDTH_MENU) && isCartItemIncludedOnBottomMenu) {
                    setAmountOfCartItemOnBottomMenu();
                } else {
                    setAmountOfCartItemOnFabButton();
                }
            } else {
                // An empty cart always hides the FAB counter, whatever the menu layout.
                tvCounter.setVisibility(View.GONE);
            }

        });
        CartManager.INSTANCE.getFoodRequiredAlert().observe(this, s -> {
            Utilities.showToast(this, s);
        });

        /*
         * Observing the combo loaded for reorder and either adding it to the cart
         * or opening the combo customizer
         * */
        comboViewModel.getSingleComboObservable().observe(this, OldNyCombo -> {
            // A non-null old combo means a previously ordered combo is being reordered; otherwise
            // the loaded combo is opened fresh in the combo details screen.
            if (ComboServiceManager.INSTANCE.getOldCombo() != null) {
                Intent intent = new Intent(this, V2ComboDetailsActivity.class);
                intent.putExtra("from", "reorder");
                ComboServiceManager.INSTANCE.getOldCombo().setComboCustomizationMode(1);
                CustomizerManager.setComboOpenFromReorder(true);
                // The current price overrides from the loaded combo replace those on the old
                // combo, so a reorder uses the latest prices.
                ComboServiceManager.INSTANCE.getOldCombo().getCombo().setComboPriceOverrideArrayList(OldNyCombo.getCombo().getComboPriceOverrideArrayList());
                // With an equal group count, the old selections are reused as they are; each group
                // must have a selected, available product for a direct add.
                if (OldNyCombo.getCombo().getComboItemGroupsArrayList().size() == ComboServiceManager.INSTANCE.getOldCombo().getCombo().getComboItemGroupsArrayList().size()) {
                    // Stops at the first group with no selection or an unavailable product.
                    // Example: groups [available, unavailable, available] end at the second group
                    // with isAvailable false.
                    for (DynamicComboProductItemGroup comboDynamicProduct : ComboServiceManager.INSTANCE.getOldCombo().getDynamicComboProductItemGroups()) {
                        if (comboDynamicProduct.getSelectedDynamicProduct() != null) {
                            if (comboDynamicProduct.getSelectedDynamicProduct().isProductAvailable()) {
                                isAvailable = true;
                            } else {
                                isAvailable = false;
                                break;
                            }
                        } else {
                            isAvailable = false;
                            break;
                        }

                    }
                    if (!isAvailable) {
                        // Any gap sends the old combo to the customizer under request code 107,
                        // whose result is checked in onActivityResult.
                        ComboCustomizerManager.INSTANCE.startNewComboCustomizer(ComboServiceManager.INSTANCE.getOldCombo(), false);
                        startActivityForResult(intent, 107);
                    } else {
                        CartManager.INSTANCE.addComboToCart(ComboServiceManager.INSTANCE.getOldCombo(), false);
                        Utilities.showToast(this, String.format("%s %s", ComboServiceManager.INSTANCE.getOldCombo().getCombo().getComboName(), getString(R.string.product_added_to_cart_message)));
                    }
                } else {
                    // Group counts differ, so a fresh combo is built and every fresh group whose
                    // id matches an old group is replaced by the old one. Example: fresh ids 1,2,3
                    // and old ids 1,3 replace positions 0 and 2, while group 2 stays fresh.
                    DynamicCombo comboFresh = new DynamicCombo(OldNyCombo.getCombo());
                    ArrayList<DynamicComboProductItemGroup> comboProductItems = comboFresh.getDynamicComboProductItemGroups();
                    for (DynamicComboProductItemGroup dynamicProduct1 : comboProductItems) {
                        for (DynamicComboProductItemGroup dynamicProduct : ComboServiceManager.INSTANCE.getOldCombo().getDynamicComboProductItemGroups()) {
                            if (Objects.equals(dynamicProduct.getComboItemGroups().getComboItemGroupId(), dynamicProduct1.getComboItemGroups().getComboItemGroupId())) {
                                // set replaces an element without changing the list's size, so it
                                // is allowed while the for-each loop walks the same list.
                                comboProductItems.set(comboProductItems.indexOf(dynamicProduct1), dynamicProduct);
                            }
                        }
                    }
                    comboFresh.setComboCustomizationMode(1);
                    ComboCustomizerManager.INSTANCE.startNewComboCustomizer(comboFresh, false);
                    // Reuses the intent built above, which already carries from=reorder.
                    startActivityForResult(intent, 107);
                }
            } else {
                // Without an old combo, a new DynamicCombo in customization mode 1 is logged to
                // analytics and opened under request code 107.
                DynamicCombo comboReorder = new DynamicCombo(OldNyCombo.getCombo());
                comboReorder.setComboCustomizationMode(1);
                ComboCustomizerManager.INSTANCE.startNewComboCustomizer(comboReorder, false);
                FBAHomeFeedManager.homeFeedOpenComboEvent(comboReorder);
                Intent intent = new Intent(getActivityWeakReference(), V2ComboDetailsActivity.class);
                intent.putExtra("from", "reorder");
                startActivityForResult(intent, 107);
            }
        });


    }

    /*
     * Observing for the location change here
     *
     * */
    private void locationChangeObserver() {
        // Reacts only to a non-null place whose id differs from the snapshot; a null snapshot
        // means no change is ever acted on.
        UserSelectedPlaceData.INSTANCE.getUserSelectedPlaceLiveData().observe(this, place -> {
                    if (place != null) {
                        if (selectedPlaceData != null) {
                            if (!selectedPlaceData.getId().equals(place.getId())) {
                                // For parent/child businesses the tabs reload only when the picked
                                // child location changed too; otherwise the picked location's id
                                // is compared again.
                                if (KeysConfig.hasParentChildBusiness) {
                                    if (childBusinessPlaceData !=null &&  UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation() != null) {
                                        if (!childBusinessPlaceData.getId().equals(UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation().getId())) {
                                            reloadTab();
                                        }
                                    }
                                } else {
                                    if (UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().getId() != null) {
                                        if (!selectedPlaceData.getId().equals(UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().getId())) {
                                            reloadTab();
                                        }
                                    }
                                }
                                // The order-setting summary refreshes whenever the parent id
                                // changed, even if the tabs did not reload.
                                setUpOrderSettingSummary();
                            }
                        }
                    }
                }
        );
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 107 is the combo request code used above, and 200 is the result code that means the
        // combo was added.
        if (requestCode == 107 && resultCode == 200) {
            showSuccessMessage();
        }
    }

    public void showSuccessMessage() {

        Utilities.showSuccessAlerter(this, getResources().getString(R.string.combo_added_to_cart));
    }


    @Override
    protected void viewInflation(String title) {
        super.viewInflation(title);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The menu entry is marked as the selected bottom-menu item before the toolbar is
        // configured.
        menuSelectedItem = BottomMenuItem.MENU;
        super.setupToolbarBasedOnBottomMenu(toolbar);

        activity_title = (TextView) findViewById(R.id.activity_title);

        FloatingActionButton btnCart = (FloatingActionButton) findViewById(R.id.cartFabBotton);
        tvCounter = (TextView) findViewById(R.id.txtcounter);
        // Hidden until the cart observer reports at least one item.
        tvCounter.setVisibility(View.GONE);
        btnCart.setOnClickListener(this);

        orderSettingLayout.setOnClickListener(this);

        btnSearch = findViewById(R.id.searchBtn);
        btnSearch.setOnClickListener(this);
        activity_title.setText(getString(R.string.orderNow));

        // Both pagers are looked up, but only the one chosen in onCreate is made visible by its
        // setup method.
        viewPager2 = (ViewPager2) findViewById(R.id.viewPager2_continues_scroll);
        viewPager = (ViewPager) findViewById(R.id.pager);
        tabLayout = (SmoothTabLayout) findViewById(R.id.tabs);

        // Replaces the FAB image with a cart glyph drawn from the FontAwesome font.
        if (KeysConfig.isShoppingCartIconFontAwesome) {
            btnCart.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(R.string.font_awesome_cart, R.color.Menu_cart_font_awesome_color, FontManager.Cart_MenuScreen_FontAwesome_Dimen));
        }

        FontManager.setFontAwesomeOnImageView(btnSearch, R.string.font_awesome_search, R.color.font_awesome_search_toolbar_color, KeysConfig.fontAwesomeFontSize);

        btnSearch.setVisibility(MenuConfig.showSearchOnTopBar ? View.VISIBLE : View.GONE);

        toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();

        });

        // Uses the same condition as the cart observer, so the FAB disappears exactly when the
        // count goes on the bottom menu.
        btnCart.setVisibility(HomeFeedConfig.typeOfMenu.equals(TypeOfMenu.BOTTOM_FULL_WIDTH_MENU) && isCartItemIncludedOnBottomMenu ? View.GONE : View.VISIBLE);
    }

    /**
     * This method is called only if #{MenuConfig.scrollToSwitchTabsEnabled} is deactivated.
     */
    public void setUpTabViewPager() {

        viewPager.setVisibility(View.VISIBLE);

        /**
         * Set a margin of about 2dp between pages
         */
        int paddingBetweenTabs = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        viewPager.setPageMargin(paddingBetweenTabs);
        viewPager.setPageMarginDrawable(R.color.grey);

        // Without a loaded menu there is nothing to show, so the activity finishes.
        if (MenuManager.INSTANCE.getMenu() != null) {

            categoryList = MenuManager.INSTANCE.getMenu().getCategoryList();

            menuSettingObjectArrayList = Utilities.loadMenuSettingsJSONFromAsset(this,"MenuSettings.json", isGuestUser());
            // A null settings list leaves quantityOfPrecedingCategories at its previous value,
            // which starts at 0.
            if(menuSettingObjectArrayList != null)
                quantityOfPrecedingCategories = menuSettingObjectArrayList.size();

            menuTabViewAdapter = new MenuTabViewAdapter(getSupportFragmentManager(),menuSettingObjectArrayList,categoryList);
            viewPager.setAdapter(menuTabViewAdapter);
            // The tabs are linked before selectTabPosition runs, so the chosen page also
            // highlights its tab.
            tabLayout.setupWithViewPager(viewPager);
            selectTabPosition();

            // Listeners are added on every call, so a rebuild after favourites or a location
            // change adds another pair.
            viewPager.addOnPageChangeListener(viewPagerListener());
            tabLayout.addOnTabSelectedListener(tabLayoutListener());

            // With parent/child businesses and a picked child, pickup or drop_off orders can show
            // the child's name as the title; other order types show the default title. Without a
            // child the title set in viewInflation stays.
            if (KeysConfig.hasParentChildBusiness) {
                if (UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation() != null) {
                    if (OrderSettingServiceManager.getOrderType().equalsIgnoreCase("pickup") ||
                            OrderSettingServiceManager.getOrderType().equalsIgnoreCase("drop_off")) {
                        if (MenuConfig.showLocationNameOnToolbar) {
                            activity_title.setText(UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation().getName());
                        } else
                            activity_title.setText(getString(R.string.orderNow));

                    } else {
                        activity_title.setText(getString(R.string.orderNow));
                    }
                }
            }
        } else {
            finish();
        }
    }

    /**
     * This method is used when the position is scrolled instead of clicked like usual
     */
    public void setUpTabViewPager2() {

        viewPager2.setVisibility(View.VISIBLE);

        // Unlike setUpTabViewPager, a missing menu gives an empty category list instead of
        // finishing the activity.
        if(MenuManager.INSTANCE.getMenu() != null)
            categoryList = MenuManager.INSTANCE.getMenu().getCategoryList();
        else
            categoryList = new ArrayList<>();

        menuSettingObjectArrayList = Utilities.loadMenuSettingsJSONFromAsset(this,"MenuSettings.json", isGuestUser());
        if(menuSettingObjectArrayList != null)
            quantityOfPrecedingCategories = menuSettingObjectArrayList.size();

        // Pages scroll vertically, so moving through the menu switches tabs.
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager2.setAdapter(new V2MenuTabViewAdapter(this,menuSettingObjectArrayList, categoryList));


        // Tab titles are taken from the settings list by position once the mediator is attached.
        new TabLayoutMediator(tabLayout, viewPager2,
                (tab, position) -> tab.setText(menuSettingObjectArrayList.get(position).getDisplayTitle())
        ).attach();

        // Runs after attach so the initial page and the selected tab agree.
        selectTabPositionForViewPager2();
        tabLayout.addOnTabSelectedListener(tabLayoutListener());
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Smooth-scrolls to the page that was just selected.
                viewPager2.setCurrentItem(position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Sends a tab tap to whichever pager is active.
     */
    private TabLayout.OnTabSelectedListener tabLayoutListener() {
        return new  TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(MenuConfig.scrollToSwitchTabsEnabled) {
                    viewPager2.setCurrentItem(tab.getPosition());
                } else {
                    viewPager.setCurrentItem(tab.getPosition());
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
    }

    /**
     * In ViewPager mode it sets the same pager to the position just selected.
     */
    private ViewPager.OnPageChangeListener viewPagerListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if(MenuConfig.scrollToSwitchTabsEnabled) {
                    viewPager2.setCurrentItem(position);
                } else {
                    viewPager.setCurrentItem(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    private void selectTabPositionForViewPager2() {
        // Finds the category for categoryId; indexOf gives -1 when there is no match.
        NYCategory selectedCategory = NYCategory.getCategoryById(categoryId, categoryList);
        int selectedTabPosition = categoryList.indexOf(selectedCategory);

        if (selectedTabPosition != -1) {
            // Settings tabs come before category tabs. Example: 2 settings and a category at index
            // 3 gives tab 5.
            selectedTabPosition += quantityOfPrecedingCategories;
            viewPager2.setCurrentItem(selectedTabPosition);
        } else {
            // With no match, tab 1 is chosen when the user has past orders or any categories;
            // otherwise the pager keeps its default page.
            if (PastOrdersManager.INSTANCE.getUserHasPastOrders()) {
                viewPager2.setCurrentItem(1);
            } else {
                if (categoryList.size() > 0) {
                    viewPager2.setCurrentItem(1);
                }
            }
        }
    }

    private void selectTabPosition() {
        NYCategory selectedCategory = NYCategory.getCategoryById(categoryId, categoryList);
        int selectedTabPosition = categoryList.indexOf(selectedCategory);

        if (selectedTabPosition != -1) {
            selectedTabPosition += quantityOfPrecedingCategories;
            viewPager.setCurrentItem(selectedTabPosition);
        } else {
            // With past orders, showMyOrdersTabFirst picks tab 0 and otherwise tab 1.
            if (PastOrdersManager.INSTANCE.getUserHasPastOrders()) {
               if (MenuConfig.showMyOrdersTabFirst)
                viewPager.setCurrentItem(0);
                else
                    viewPager.setCurrentItem(1);
            } else {
                // Guests with categories open tab 0 and signed-in users open tab 1; empty
                // categories leave the default page.
                if(ProfileDetailsServiceManager.isGuestUser()) {
                    if(categoryList.size() > 0) {
                        viewPager.setCurrentItem(0);
                    }
                } else {

                        if (categoryList.size() > 0) {
                            viewPager.setCurrentItem(1);
                        }

                }
            }
        }
    }

    public void reloadTab() {
        // The snapshot is refreshed first, so later location events are compared with the new
        // place.
        selectedPlaceData = UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation();
        childBusinessPlaceData = UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation();

        /*
         * After a location change the second tab is selected
         * */

            if(MenuConfig.scrollToSwitchTabsEnabled) {
                // After the rebuild, tab 1 is forced when categories exist, overriding whatever
                // the tab selector chose.
                setUpTabViewPager2();

                if(categoryList.size() > 0) {
                    viewPager2.setCurrentItem(1);
                }
            } else {
                setUpTabViewPager();

                if(categoryList.size() > 0) {
                    viewPager.setCurrentItem(1);
                }
            }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the cart FAB after returning from the cart, since gotoCart sets this flag.
        cartFabSelector = false;
        setUpOrderSettingSummary();
    }


    /**
     * True from a FAB tap until the next onResume, so repeated taps open the cart only once.
     */
    private boolean cartFabSelector = false;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.cartFabBotton:
                if (!cartFabSelector) {
                    gotoCart();
                }
                break;

            case R.id.orderSettingLayout:
                // Blocks a quick second tap from opening the order-setting sheet twice.
                Utilities.avoidDoubleClicks(this.orderSettingLayout);
                this.openOrderSettingBottomModal();
                break;

            case R.id.searchBtn:
                Utilities.avoidDoubleClicks(btnSearch);
                // Opens search with FROM=menu so the search screen knows where it was opened from.
                Intent intent_one = new Intent(this, SearchActivity.class);
                intent_one.putExtra("FROM","menu");
                startActivity(intent_one);
                break;

        }
    }

    private void setAmountOfCartItemOnBottomMenu() {
        tvCounter.setVisibility(View.GONE);
        // The count is shown as a badge by the base activity, so the FAB counter is hidden.
        super.checkIfHasToAddBadgeToMenuItem();
    }

    private void setAmountOfCartItemOnFabButton() {
        tvCounter.setText(String.valueOf(CartManager.INSTANCE.getItemCountInCart()));
        tvCounter.setVisibility(View.VISIBLE);
    }

    public void gotoCart() {
        // Set before the cart starts so taps made until onResume are ignored.
        cartFabSelector = true;
        Intent intent = new Intent(this, CartActivity.class);
        startActivity(intent);
    }

    public void quickAdd(OAProductData oaProductData) {
        // Builds the cart line from the fetched product and its own options, as no customization
        // is collected.
        DynamicProduct dynamicProduct = new DynamicProduct(oaProductData.getProduct(), oaProductData.getProduct().getProductOptions());
        CartManager.INSTANCE.addProductToCart(dynamicProduct);
    }


    @Override
    public void onBackPressed() {
        // Only delegates to the base behavior, which the toolbar navigation button also calls.
        super.onBackPressed();
    }
}
