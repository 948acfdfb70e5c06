/*
 * Shows the order-ahead cart, validates it with the server and sends the user on to checkout.
 * onCreate reads the intent extras, builds the views, registers the LiveData observers, then
 * validates the cart. For a signed-in user with items, validation runs asynchronously and its
 * result replaces the items held by the shared CartManager singleton, whose observer redraws the
 * list and reloads offers. For guests or an empty cart, fillUpdData renders straight away.
 * fillUpdData is the only place the adapter is created, so observers and callbacks that can fire
 * earlier check it for null. Offer results also arrive through EventBus while the activity is
 * started, feeding both the adapter and analytics.
 */
package com.galraro.galraro.Activities.OrderAhead.OAV2Cart;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Addresses.AddressObject;
import com.galraro.galraro.APILayer.Business.Place;
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData;
import com.galraro.galraro.APILayer.Combo.NYCombo;
import com.galraro.galraro.APILayer.Favourite.FavouriteViewModel;
import com.galraro.galraro.APILayer.LoginV2.LoginServiceManager;
import com.galraro.galraro.APILayer.Offers.OffersActivateDeActivateResponse;
import com.galraro.galraro.APILayer.Offers.OffersModel;
import com.galraro.galraro.APILayer.Offers.OffersObject;
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager;
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.OAProductData;
import com.galraro.galraro.APILayer.OrderAheadV2.ProductViewModel;
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager;
import com.galraro.galraro.APILayer.ProductUpSell.ProductUpSellMenuViewModel;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.Activities.Base.OrderSummaryViewBaseActivity;
import com.galraro.galraro.Activities.Home.HomeActivityV1;
import com.galraro.galraro.Activities.OrderAhead.CustomizerV2.CV2ProductCustomizerMainScreen;
import com.galraro.galraro.Activities.OrderAhead.OA_Main;
import com.galraro.galraro.Activities.OrderAhead.verticalcustomizer.createFavouriteActivity;
import com.galraro.galraro.Adapters.OrderAhead.OAV2Cart.CartProductClickCallBacks;
import com.galraro.galraro.Adapters.OrderAhead.OAV2Cart.OAV2_CartAdapter;
import com.galraro.galraro.Configuration.Features.FeaturesConfig;
import com.galraro.galraro.Configuration.Home.HomeFeedConfig;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.Extras.CustomDialog;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraroK.manager.PaymentManager;
import com.galraro.galraro.FirebaseAnalyticsManager.FBAOfferManager;
import com.galraro.galraro.FirebaseAnalyticsManager.FBAOrderManager;
import com.galraro.galraro.Fragments.Orderahead.Checkout.AddCustomTipAmountFragment;
import com.galraro.galraro.Fragments.Orderahead.Checkout.CheckoutBottomModalFragment;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Managers.CustomizerManager;
import com.galraro.galraro.OfferPositionSingleton;
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo;
import com.galraro.galraro.Pojo.OrderAhead.DynamicCartItem;
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct;
import com.galraro.galraro.Pojo.OurCustomPojo.CustomFeedTypes;
import com.galraro.galraro.utils.FontManager;
import com.galraro.galraro.ViewHolder.Offers.Cart.CartOfferParentViewHolder;
import com.galraro.galraroK.api.ErrorResponse;
import com.galraro.galraroK.enums.BottomMenuItem;
import com.galraro.galraroK.enums.TypeOfMenu;
import com.galraro.galraroK.model.cart.ValidateCart;
import com.galraro.galraroK.model.cart.ValidateCartResponse;
import com.galraro.galraroK.ui.cart.CartViewModel;
import com.galraro.smoothterminal.utils.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

/**
 * Cart screen that handles its own button clicks, receives a custom tip amount from the tip
 * fragment and toggles offer activation for the offer rows.
 */
public class OAV2_CartActivity extends OrderSummaryViewBaseActivity implements View.OnClickListener, AddCustomTipAmountFragment.SendCustomTipAmount, CartOfferParentViewHolder.HandleOfferActivationClick{
    CartViewModel cartViewModel;
    ProductUpSellMenuViewModel productUpSellMenuViewModel;
    ProductViewModel productViewModel;
    FavouriteViewModel favouriteViewModel;
    UpdateOfferViewModel updateOfferViewModel;
    private RecyclerView cartRecyclerView;
    private Button btnGOToMenu;
    private ImageView btnClose;
    private Place SelectedPlaceData;
    private OAV2_CartAdapter adapter;
    private Button placeOrder;
    private AddressObject userAddress;
    EventBus eventBus = EventBus.getDefault();
    /**
     * Local reference to the cart items on screen. fillUpdData sets it from CartManager, and a
     * non-empty validation result replaces it.
     */
    private ArrayList<DynamicCartItem> OAV2CartProducts = new ArrayList<>();
    /**
     * Cart items as they were before validation was requested. handleValidateCartResponse copies
     * favourite ids and flags from them onto the rebuilt items.
     */
    private ArrayList<DynamicCartItem> oldOAV2CartProducts = new ArrayList<>();
    /**
     * Items rebuilt from the validation response; cleared at the start of each
     * handleValidateCartResponse call.
     */
    private ArrayList<DynamicCartItem> newOAV2CartProducts = new ArrayList<>();
    ArrayList<CustomFeedTypes> CartAdaptorFeedArrayList = new ArrayList<>();
    CartProductClickCallBacks cartProductClickCallBacks ;
    Bundle extras;
    /**
     * Holds the product being favourited while the naming screen (request code 5) is open, so
     * onActivityResult can create the favourite for it.
     */
    DynamicProduct createdFavProduct=new DynamicProduct();
    View no_product_view;
    TextView activity_title;
    private boolean isCartItemIncludedOnBottomMenu;
    /**
     * Defaults to an empty string so the SCAN_AND_GO comparison in viewInflation works when the
     * intent carries no extras.
     */
    private String comingTOCartFrom="";
    /**
     * True until the CartManager observer first sees a non-empty list. That first emission is
     * skipped, so opening the screen doesn't redraw or reload offers before validation has run.
     */
    private boolean isActivityOnStart=true;
    /**
     * The order of steps matters: getArguments must run first because viewInflation and
     * setupToolbarBasedOnBottomMenu read the extras it stores. Observers are registered before
     * validateProductInCart so that the validation result has somewhere to land.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oav2_activity_cart);
        getArguments();
        viewInflation("cart");
        setupViewModel();
        locationChangeObserver();
        validateProductInCart();
    }

    /**
     * Reads whether the caller shows a cart item on the bottom menu, defaulting to false, and the
     * "FROM" source screen, defaulting to an empty string.
     */
    private void getArguments() {
        isCartItemIncludedOnBottomMenu = getIntent().getBooleanExtra("cart_item_included_on_bottom_menu", false);
        extras = getIntent().getExtras();
        if (extras != null) {
            comingTOCartFrom = extras.getString("FROM", "");
        }
    }

    /**
     * Binds the cart views and sets their initial visibility. The list and the place-order button
     * stay hidden until fillUpdData finds items.
     */
    @Override
    protected void viewInflation(String viewToLoad) {
        super.viewInflation(viewToLoad);
        Toolbar toolbar = findViewById(R.id.toolbar);
        /**
         * Setup bottom navigation menu if the settings request it.
         * Otherwise, just hide it from being visible to the user.
         */
        menuSelectedItem = BottomMenuItem.CART;
        // menuSelectedItem is set before the toolbar setup so the base class can highlight the
        // cart entry if it builds the bottom menu.
        setupToolbarBasedOnBottomMenu(toolbar);

        placeOrder = findViewById(R.id.oa_place_order);
        btnGOToMenu = findViewById(R.id.btn_empty_view_go_to_menu);
        no_product_view = findViewById(R.id.no_product_view);
        activity_title=findViewById(R.id.activity_title);
        cartRecyclerView = findViewById(R.id.cart_recycler_view);
        btnClose = (ImageView) findViewById(R.id.btnCloseCart);
        FontManager.setFontAwesomeOnImageView(btnClose, R.string.font_awesome_close, R.color.font_awesome_back_arrow_toolbar_color, KeysConfig.fontAwesomeFontSize);

        // In scan-and-go mode the close button replaces the go-to-menu button. Otherwise the close
        // button is INVISIBLE rather than GONE, so it still takes up its space in the toolbar.
        if (comingTOCartFrom.contentEquals("SCAN_AND_GO")) {
            btnClose.setVisibility(View.VISIBLE);
            btnGOToMenu.setVisibility(View.GONE);
        } else {
            btnClose.setVisibility(View.INVISIBLE);
            btnGOToMenu.setVisibility(View.VISIBLE);
        }

        TextView tv_empty_view_title = findViewById(R.id.tv_empty_view_title);
        // The empty-view title and description are collapsed when their layout text is empty, so
        // blank lines don't leave gaps.
        tv_empty_view_title.setVisibility(TextUtils.isEmpty(tv_empty_view_title.getText()) ? View.GONE : View.VISIBLE);
        TextView tv_empty_view_description = findViewById(R.id.tv_empty_view_description);
        tv_empty_view_description.setVisibility(TextUtils.isEmpty(tv_empty_view_description.getText()) ? View.GONE : View.VISIBLE);

        placeOrder.setOnClickListener(this);
        btnGOToMenu.setOnClickListener(this);
        orderSettingLayout.setOnClickListener(this);
        btnClose.setOnClickListener(this);

        // With parent/child businesses the order-setting row is hidden, so its click listener set
        // above never fires.
        if (KeysConfig.hasParentChildBusiness) {
            orderSettingLayout.setVisibility(View.GONE);

        }
        // Hidden by default. fillUpdData shows it only when the cart has at least one item.
        placeOrder.setVisibility(View.GONE);
        cartRecyclerView.setHasFixedSize(false);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        linearLayoutManager.setStackFromEnd(false);
        cartRecyclerView.setLayoutManager(linearLayoutManager);
        activity_title.setText(getString(R.string.review_order));
        // Routes the toolbar arrow through onBackPressed so the offer position is reset the same
        // way as with the system back key.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

    }

    /**
     * Depends on isCartItemIncludedOnBottomMenu, which getArguments must have set before
     * viewInflation calls this.
     */
    @Override
    public void setupToolbarBasedOnBottomMenu(Toolbar toolbar) {
        /**
         * If the configuration enables the full width bottom menu
         * and this activity was told that there is a cart item on the bottom menu,
         * we show the full width bottom navigation menu instead of a back arrow.
         */
        if (HomeFeedConfig.typeOfMenu.equals(TypeOfMenu.BOTTOM_FULL_WIDTH_MENU) && isCartItemIncludedOnBottomMenu) {
            toolbar.setNavigationIcon(null);
            super.setupBottomNavigationMenu();
        } else {
            /**
             * Otherwise, we will just hide the full width bottom navigation menu
             * and set the toolbar back arrow
             */
            super.hideFullWidthBottomMenu();
            // The toolbar icon is replaced only when the back icon is configured as a Font Awesome
            // glyph; otherwise the toolbar keeps whatever icon it already has.
            if (KeysConfig.isBackIconFontAwesome) {
                toolbar.setNavigationIcon(FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color));
            }
        }
    }

    /**
     * Clears the stored offer position by setting it to -1 before leaving, so a later screen
     * doesn't reuse a stale offer index.
     */
    @Override
    public void onBackPressed() {
        OfferPositionSingleton.getInstance();
        OfferPositionSingleton.setPosition(-1);
        super.onBackPressed();

    }


    /**
     * Gets the view models scoped to this activity and subscribes to them. Every observer is bound
     * to this lifecycle, so callbacks arrive only while the activity is at least started.
     */
    private void setupViewModel() {
        productUpSellMenuViewModel = ViewModelProviders.of(this).get(ProductUpSellMenuViewModel.class);
        cartViewModel = ViewModelProviders.of(this).get(CartViewModel.class);
        productViewModel = ViewModelProviders.of(this).get(ProductViewModel.class);
        favouriteViewModel = ViewModelProviders.of(this).get(FavouriteViewModel.class);
        updateOfferViewModel = ViewModelProviders.of(this).get(UpdateOfferViewModel.class);



        // Validation result. Statuses other than ERROR and SUCCESS, such as loading, are ignored
        // through the default branch.
        cartViewModel.getValidateCartLiveData().observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> resource) {
                switch (resource.getStatus()) {
                    default:
                        break;
                    // On failure the server's own message is shown when the payload is an
                    // ErrorResponse, and the resource message otherwise. fillUpdData then renders
                    // the local, unvalidated cart so the screen is not left blank.
                    case ERROR:
                        if (resource.getData() != null && resource.getData() instanceof ErrorResponse) {

                            ErrorResponse errorResponse = (ErrorResponse) resource.getData();
                            Utilities.showAlerter(getActivityWeakReference(), errorResponse.getErrorMessage());
                        }
                        else {

                            Utilities.showAlerter(getActivityWeakReference(), resource.getMessage());

                        }

                        fillUpdData();
                        break;
                    case SUCCESS:
                        // On success the items are rebuilt and handed to CartManager. Nothing is
                        // drawn here; the screen refreshes only through the CartManager observer
                        // further down.
                        if (resource.getData() instanceof ValidateCartResponse) {
                            ValidateCartResponse validateCartResponse = (ValidateCartResponse) resource.getData();
                            handleValidateCartResponse(validateCartResponse.getValidateCartResponse());

                        }
                        break;
                }
            }
        });

        // Offers for the current cart. On success the list goes straight to the adapter, which
        // fillUpdData creates before it requests offers.
        cartViewModel.getOffersBasedOnCartLiveData().observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> resource) {

                switch (resource.getStatus()) {
                    case ERROR:
                        if (resource.getData() != null && resource.getData() instanceof ErrorResponse) {
                            ErrorResponse errorResponse = (ErrorResponse) resource.getData();
                            Utilities.showAlerter(getActivityWeakReference(), errorResponse.getErrorMessage());
                        }else {
                            Utilities.showAlerter(getActivityWeakReference(), resource.getMessage());

                        }
                        break;
                    case SUCCESS:
                        if (resource.getData() instanceof OffersModel) {
                            OffersModel offersModel = (OffersModel) resource.getData();
                            List<OffersObject>  offersObjectList = offersModel.getData();
                            adapter.updateOfferList(offersObjectList);
                        }
                        break;
                }
            }
        });

        // Upsell products are passed on only once the adapter exists; a result that arrives
        // earlier is dropped.
        productUpSellMenuViewModel.getUpSellProductList().observe(this, new Observer<List<NYProduct>>() {
            @Override
            public void onChanged(List<NYProduct> products) {
                if (products != null) {

                    if(adapter!=null)
                    adapter.updateUpSellProductMenu(products);
                }
            }
        });

        //set up observers // handle data for upsell products from here
        productViewModel.getUpSellProductDataObservable().observe(this, new Observer<OAProductData>() {
            @Override
            public void onChanged(OAProductData oaProductData) {
                if (oaProductData != null) {
                    openUpSellProduct(oaProductData);
                }
            }
        });
        //reload favourites after a favourite product is added or deleted
        favouriteViewModel.getFavProductId().observe(this, poSince-> {
            callGetFavouriteProduct();

                }
                );
        favouriteViewModel.getDeleteFavProductEvent().observe(this, poSince  ->{
            callGetFavouriteProduct();
                }
                );
        favouriteViewModel.getGetFavProductsResponseMutableLiveData().observe(this, favouriteObjectList -> {
            // notify that data is changed in adapter
            if(adapter != null)
            adapter.notifyCartProductViewHolder();
        });
        //reload offers when an offer's status changes.
        updateOfferViewModel.getOfferStatusObservable().observe(this, activated -> loadOffersBasedOnCartProduct());

        // Reacts to every change in the shared cart. An empty list shows the empty view, and the
        // first non-empty emission is skipped. Later changes redraw the product rows and reload
        // offers if the adapter exists, or build it with fillUpdData if it doesn't. For example,
        // the first successful validation of a freshly opened cart reaches fillUpdData this way.
        // The base class then updates the cart counter and badge.
        CartManager.INSTANCE.getLiveMutableOAV2CartProducts().observe(this, new Observer<ArrayList<DynamicCartItem>>() {
            @Override
            public void onChanged(ArrayList<DynamicCartItem> dynamicCartItems) {
                if(dynamicCartItems.size()==0) {
                    ShowEmptyCartView();
                }else {
                    // skip the first emission that arrives when the activity opens
                    if(isActivityOnStart){
                        isActivityOnStart=false;
                    }else {
                        if (adapter != null) {
                            adapter.notifyCartProductViewHolder();
                            loadOffersBasedOnCartProduct();
                        }else{
                            fillUpdData();

                        }
                        OAV2_CartActivity.super.updateCartCounter();
                        OAV2_CartActivity.super.checkIfHasToAddBadgeToMenuItem();
                    }
                }

            }
        });

    }


  
    /**
     * Guests have no saved favourites, so no request is made for them.
     */
    private void callGetFavouriteProduct() {
        if (!isGuestUser()) {
            favouriteViewModel.getFavouriteProducts(getActivityWeakReference());
        }
    }

    /**
     * Turns the validation response into cart items: combos first, then products, so combos always
     * come first in the new list. Favourite state is carried over from the pre-validation list
     * when a product's configured-product text matches exactly. Every old item is compared with
     * every new one, so if several old items match, the last one wins. Combos keep no favourite
     * state. An empty response leaves CartManager unchanged.
     */
    private void handleValidateCartResponse(ValidateCart validateCart) {
        newOAV2CartProducts.clear();

        //create combo and add to cart item list
        if (validateCart.getComboArrayList() != null) {
            for (NYCombo combo : validateCart.getComboArrayList()) {
                //convert combo into cart item
                DynamicCombo dynamicCombo = new DynamicCombo(combo);
                newOAV2CartProducts.add(dynamicCombo);
            }
        }
        //create product and add to cart item list
        if (validateCart.getProducts() != null) {
            for (NYProduct product : validateCart.getProducts()) {
                //convert product into cart item
                DynamicProduct dynamicProduct = new DynamicProduct(product, product.getProductOptions());
                newOAV2CartProducts.add(dynamicProduct);
            }
        }
        //match old and new cart item and set fav
        for (DynamicCartItem oldDynamicCartItem: oldOAV2CartProducts) {
            for (DynamicCartItem newDynamicCartItem: newOAV2CartProducts) {
                if(oldDynamicCartItem instanceof DynamicProduct && newDynamicCartItem instanceof DynamicProduct){
                    DynamicProduct oldDynamicProduct = (DynamicProduct) oldDynamicCartItem;
                    if(oldDynamicProduct.getConfiguredProduct().toString().contentEquals(((DynamicProduct) newDynamicCartItem).getConfiguredProduct().toString())){
                        ((DynamicProduct) newDynamicCartItem).setFavID(oldDynamicProduct.getFavID());
                        ((DynamicProduct) newDynamicCartItem).setFavourited(oldDynamicProduct.getFavourited());
                    }
                }
            }
        }

        // Only a non-empty result replaces the cart, so a validation that returns nothing never
        // wipes the user's items.
        if (newOAV2CartProducts.size() > 0) {
            OAV2CartProducts = newOAV2CartProducts;
            CartManager.INSTANCE.setOAV2CartProducts(newOAV2CartProducts);
        }

    }


    /**
     * Builds the cart screen from CartManager's current items. The place id from the selected
     * business takes precedence over the picked-out location; when both ids are -1,
     * SelectedPlaceData keeps its previous value, which may be null. Each call with items creates
     * a new adapter. The row layout comes from the CartAdapter.json asset, and offers are
     * requested afterwards.
     */
    public void fillUpdData(){
        if (UserSelectedPlaceData.INSTANCE.getUserSelectedBusinessId() != -1) {
            SelectedPlaceData = UserSelectedPlaceData.INSTANCE.getUserSelectedPlace();
        } else if (UserSelectedPlaceData.INSTANCE.getUserPickedOutALocationId() != -1) {
            SelectedPlaceData = UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation();
        }

            // Load OA products
            OAV2CartProducts = CartManager.INSTANCE.getOAV2CartProducts();

        if (OAV2CartProducts.size() > 0) {
            //Grab the cart products and load them into the recycler view
            no_product_view.setVisibility(View.GONE);
            placeOrder.setVisibility(View.VISIBLE);
            orderSettingCardView.setVisibility(View.VISIBLE);
            cartRecyclerView.setVisibility(View.VISIBLE);
            CartAdaptorFeedArrayList = Utilities.loadOrderAdaptorJSONFromAsset(this, "CartAdapter.json");

            //INITIALIZE DIFFERENT VIEW CLICK ACTIONS

            cartProductClickCallBacks();

            adapter = new OAV2_CartAdapter(this, CartAdaptorFeedArrayList, cartProductClickCallBacks);
            cartRecyclerView.setAdapter(adapter);
            placeOrder.setEnabled(true);
            loadOffersBasedOnCartProduct();
        } else {
            ShowEmptyCartView();
        }
    }



    /**
     * Switches to the empty state by showing the empty view and hiding the order settings, the
     * list and the place-order button. The adapter itself is left untouched.
     */
    private void ShowEmptyCartView() {
        no_product_view.setVisibility(View.VISIBLE);
        orderSettingCardView.setVisibility(View.GONE);
        cartRecyclerView.setVisibility(View.GONE);
        placeOrder.setVisibility(View.GONE);
    }



    /**
     * A product with configuration opens the customizer, and CustomizerManager is primed before
     * the activity starts so the screen has a product to edit. A product without configuration is
     * added to the cart as is.
     */
    private void openUpSellProduct(OAProductData oaProductData) {
        DynamicProduct dynamicProduct = new DynamicProduct(oaProductData.getProduct(), oaProductData.getProduct().getProductOptions());
        if (dynamicProduct.hasConfiguration()) {
            Intent intent = new Intent(OAV2_CartActivity.this, CV2ProductCustomizerMainScreen.class);
            CustomizerManager.startNewProductCustomizer(dynamicProduct);
            startActivity(intent);
        } else {
            CartManager.INSTANCE.addProductToCart(dynamicProduct);
        }
    }

    /**
     * Builds the handlers the adapter calls for row actions. They reach back into this activity's
     * adapter, view models and base-class counters.
     */
    public void cartProductClickCallBacks(){
         cartProductClickCallBacks = new CartProductClickCallBacks(new CartProductClickCallBacks.CartProductClickListener() {
            @Override
            public void onCartProductAddOrRemove(boolean remove) {
                //UPDATE CART View
                adapter.notifyDataSetChanged();
                // Offers are reloaded only after a removal, because dropping an item can make an
                // offer stop applying. Once the cart is empty, the feed rows are cleared and the
                // empty view is shown.
                if (!OAV2CartProducts.isEmpty()) {
                    if(remove)
                        loadOffersBasedOnCartProduct();
                }
                else {
                    CartAdaptorFeedArrayList.clear();
                    adapter.notifyDataSetChanged();
                    ShowEmptyCartView();
                }

            }

            @Override
            public void onProductUpSellClick(NYProduct nyProduct) {
                // Only requests the product. The result comes back through the upsell product
                // observer in setupViewModel, which then opens or adds it.
                productViewModel.getProduct(getActivityWeakReference(), "UPSELLPRODUCTADD", nyProduct.getProductID(), nyProduct.getVariantID(), nyProduct.isHasValidConfiguration());

            }

            @Override
            public void createFavouriteProduct(DynamicProduct dynamicProduct) {
                // Always goes through the naming screen first. The favourite is created in
                // onActivityResult once a name comes back.
                createNewFavWithName(true,dynamicProduct,"CREATE_NEW_FAVORITE");

            }

            @Override
            public void deleteFavouriteProduct(int favId) {
                favouriteViewModel.deleteFavProduct(getActivityWeakReference(), "DELETE_FAVORITE", favId);

            }

            @Override
            public void updateCartCounter() {
                OAV2_CartActivity.super.updateCartCounter();
                OAV2_CartActivity.super.checkIfHasToAddBadgeToMenuItem();
            }
        });
    }

    /**
     * Requests the offers that match the current cart items and, if the upsell feature is on and
     * the place id is known, the upsell products for that place. Guests get neither request.
     */
    private void loadOffersBasedOnCartProduct() {

        if (!isGuestUser()) {
            cartViewModel.getOffersWithCartProduct(CartManager.INSTANCE.getOAV2CartProducts());

            //get up sell product list when there is a valid place and id
            if (SelectedPlaceData != null && SelectedPlaceData.getId() != null && FeaturesConfig.isProductUpSellAvailable) {

                    productUpSellMenuViewModel.getProductUpSell(getActivityWeakReference(), SelectedPlaceData.getId());

            }


        }
    }
    /**
     * Runs only between onStart and onStop, while this activity is registered on EventBus. After
     * the adapter handles a cart-offers result, the cart-open analytics event is sent, which
     * counts the offers the adapter then holds.
     */
    @Subscribe
    public void onEvent(ApiResultEvent event) {
        if (event.getEnd_point().equals("GET_OFFERS_BY_CART_REQUEST")) {
            adapter.onApiResultEvent(event);
            // send the cart open analytics event
            OpenCartDetailPageEvent();

        }

        //to handle Offer Active and dActive

        if (event.getEnd_point().equals("ACTIVATE_OFFER") || event.getEnd_point().equals("DEACTIVATE_OFFER")) {
            // The response is cast to the activation response type. The analytics event is sent
            // only when the body carries an offer object.
            adapter.onApiResultEvent(event);
            Response<OffersActivateDeActivateResponse> myResponse = (Response<OffersActivateDeActivateResponse>) event.getResponse();

            OffersActivateDeActivateResponse response = myResponse.body();
            OffersObject object= response.getOffersObject();
            if (object != null) {
                if (event.getEnd_point().equals("ACTIVATE_OFFER")) {
                    //Offer Activation Event
                    FBAOfferManager.offerActivateEvent(object);
                } else if (event.getEnd_point().equals("DEACTIVATE_OFFER")) {
                    //Offer Deactivation Event
                    FBAOfferManager.offerDeactivateEvent(object);
                }
            }

        }

    }


    /**
     * Counts cart contents and offers for the cart-open analytics event. For example, two combos
     * and three products give numberOfCombos 2 and numberOfProducts 3; an item of any other type
     * is counted in neither. Any order type other than "delivery", including null, is reported as
     * pickup.
     */
    public void OpenCartDetailPageEvent() {

        int numberOfProducts = 0;
        int numberOfCombos = 0;
        for (DynamicCartItem cartItem : OAV2CartProducts) {
            if (cartItem instanceof DynamicCombo) {
                numberOfCombos++;
            } else if (cartItem instanceof DynamicProduct) {
                numberOfProducts++;
            }
        }

        //Fulfillment Mode : Delivery/Pick Up
        String fulfillmentMode;
        if ("delivery".equals(OrderSettingServiceManager.getOrderType())) {
            fulfillmentMode = "delivery";
        } else {
            fulfillmentMode = "pickup";
        }

        //Count offers: auto redeem, activated, not activated
        int autoRedeemOffers = 0;
        int activatedOffers = 0;
        int notActivatedOffers = 0;
        for (OffersObject object : adapter.getOffersList()) {
            if (object.getAutoRedeem()) {
                autoRedeemOffers++;
            } else if (object.getActivated()) {
                activatedOffers++;
            } else {
                notActivatedOffers++;
            }
        }

        FBAOrderManager.cartOpenEvent(SelectedPlaceData.getId(), fulfillmentMode, numberOfProducts, numberOfCombos, autoRedeemOffers, activatedOffers, notActivatedOffers);
    }


    /**
     * Opens the order-settings sheet when the cart has items but no location is picked (with
     * parent/child businesses, no child location either). Otherwise it renders and opens the sheet
     * when the picked location can't take orders or the location isn't confirmed. Then, in every
     * case, a signed-in user with items gets server validation; everyone else gets an immediate
     * render.
     */
    public void validateProductInCart() {

            /***
             * Condition to check order setting
             *
             * */
            if (CartManager.INSTANCE.getOAV2CartProducts().size() > 0 && (KeysConfig.hasParentChildBusiness
                    ? UserSelectedPlaceData.INSTANCE.getUserPickedOutALocationId() == -1 || UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation() == null
                    : UserSelectedPlaceData.INSTANCE.getUserPickedOutALocationId() == -1)) {
                openOrderSettingBottomModal();
            } else {
                // With parent/child businesses the child location's flags are checked. Otherwise
                // the picked location must be closed or not order-ahead enabled and also have no
                // pickup time set. An unconfirmed location triggers the sheet either way.
                if ((KeysConfig.hasParentChildBusiness
                        ? UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation() != null && (!UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation().getAcceptingOrders() || !UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation().getOrderAheadEnabled())
                        : UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation() != null && (!UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().getAcceptingOrders() || !UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().getOrderAheadEnabled()) && OrderSettingServiceManager.getPickUpOrderTime().getValue() == null)
                        || !UserSelectedPlaceData.INSTANCE.getUserHasConfirmedLocation()) {
                    fillUpdData();
                    openOrderSettingBottomModal();
                }
            }


                Log.e("QSR", "User Confirmned pick");


                // The default tip percentage is sent with validation so the server totals include
                // it.
                int tipsPercentage = Utilities.getNewDefaultTipValue();

                if (!isGuestUser()) {
                    if (CartManager.INSTANCE.getOAV2CartProducts().size() > 0) {
                        // to store old val before updating cart.
                        oldOAV2CartProducts = CartManager.INSTANCE.getOAV2CartProducts();
                        // Promo codes are converted to a String array for the validation call.
                        cartViewModel.getCartValidationAsync(tipsPercentage, CartManager.INSTANCE.getOAV2CartProducts(), CartManager.INSTANCE.getPromoCodesList().toArray(new String[0]));
                    } else {
                        fillUpdData();
                    }
                } else {
                    fillUpdData();
                }
    }



    /**
     * Dispatches the screen's buttons; the order-setting, place-order and go-to-menu buttons are
     * debounced against double taps before they act.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.orderSettingLayout:
                Utilities.avoidDoubleClicks(orderSettingLayout);
                openOrderSettingBottomModal();
                break;
            case R.id.oa_place_order:
                Utilities.avoidDoubleClicks(placeOrder);
                // Guests are asked to log in. For delivery a delivery address must be picked
                // first; pickup goes straight to the store availability check.
                if(!isGuestUser()) {
                    if (OrderSettingServiceManager.getOrderTypeObservable().getValue().equals("delivery")) {
                        userAddress = UserSelectedPlaceData.INSTANCE.getUserPickedDeliveryLocation();
                        if (userAddress != null) {
                            checkAndProceedIfTheStoreIsAvailable();
                        } else {
                            Utilities.showAlerter(this, getString(R.string.add_address_first));
                        }
                    } else {
                        checkAndProceedIfTheStoreIsAvailable();
                    }
                } else {
                    // login
                    Utilities.askUserToLogIn(this);
                }
                break;
            case R.id.btn_empty_view_go_to_menu:
                Utilities.avoidDoubleClicks(btnGOToMenu);
                // CLEAR_TOP plus finish removes this cart from the back stack when returning to
                // the menu, and the bottom-menu flag is passed on so the menu screen lays out its
                // toolbar the same way.
                Intent intent = new Intent(this, OA_Main.class);
                intent.putExtra("cart_item_included_on_bottom_menu", BaseActivity.checkIfThereIsCartItemOnBottomMenu());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                this.finish();
                break;
            case R.id.btnCloseCart:
                // Leaving scan-and-go with items in the cart needs confirmation. The positive
                // button goes home and the negative button only dismisses the dialog; with an
                // empty cart the user goes home at once.
                if(CartManager.INSTANCE.getOAV2CartProducts().size()>0){

                    new CustomDialog(OAV2_CartActivity.this,
                            getResources().getString(R.string.scan_and_go_leaving_alert_title),
                            getResources().getString(R.string.scan_and_go_leaving_alert_message),
                            getString(R.string.confirm),
                            "",
                            (dialogInterface, i) -> { // Positive click handler
                                sendUserToHomeScreen();
                            },
                            (dialogInterface, i) -> {
                            },
                            true
                    );
                }else{
                    sendUserToHomeScreen();
                }
                break;
        }
    }

    /**
     * Ends scan-and-go mode in the login service before clearing back to the home screen, so home
     * does not open in scan-and-go state.
     */
    public void sendUserToHomeScreen() {
        LoginServiceManager.INSTANCE.exitScanAndGo();
        final Intent intent = new Intent(OAV2_CartActivity.this, HomeActivityV1.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Checkout opens only when the selected place is order-ahead enabled and, for parent/child
     * businesses, the picked child location is too. A null child in that mode throws a
     * NullPointerException from requireNonNull; when parent/child is off, the child is never
     * looked up.
     */
    private void checkAndProceedIfTheStoreIsAvailable() {
        if (SelectedPlaceData.getOrderAheadEnabled() && (!KeysConfig.hasParentChildBusiness || Objects.requireNonNull(UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation()).getOrderAheadEnabled())) {
            startActivity(new Intent(this, OAV2_CheckOutActivity.class));
        } else {
            Utilities.showAlerter(this, getResources().getString(R.string.error_store_not_taking_order));
        }
    }

    /**
     * Stores the product, then either opens the naming screen with request code 5, passing the
     * label as "favFor", or creates the favourite at once under the product's own name.
     */
    public void createNewFavWithName(boolean isCreateFavorite, DynamicProduct selectedProduct,String textforActivity) {
         createdFavProduct=selectedProduct;

        if (isCreateFavorite) {
            Intent intent = new Intent(this, createFavouriteActivity.class);
            intent.putExtra("favFor", textforActivity);
            startActivityForResult(intent, 5);
        } else {
            favouriteViewModel.createFavProduct(getActivityWeakReference(), textforActivity, selectedProduct.getProduct().getProductName(), selectedProduct);
        }
    }


    /**
     * Refreshes the order-setting summary each time the screen returns to the foreground, for
     * example after the settings sheet or another screen changed it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setUpOrderSettingSummary();
    }


    /**
     * Refreshes the summary only when a non-null place arrives whose id differs from
     * SelectedPlaceData. Nothing happens while SelectedPlaceData is still null.
     */
    private void locationChangeObserver() {
        UserSelectedPlaceData.INSTANCE.getUserSelectedPlaceLiveData().observe(this, place -> {
            if(place !=null) {
                Log.e("QSR", "getUserSelectedPlaceLiveData observer Cart");
                if (SelectedPlaceData != null) {
                    Log.e("QSR", "selectedPlaceData != null");
                    if (!SelectedPlaceData.getId().equals(place.getId())) {
                        Log.e("QSR", "if(!selectedPlaceData.getId().equals(place.getId())){");
                        setUpOrderSettingSummary();
                    }
                }
            }
        });
    }

    /**
     * Request 0 refreshes the summary. Request 2 with result code 200 redraws the list and shows
     * the combo-updated message. Request 5 with result code 200 creates the favourite for
     * createdFavProduct, falling back to the product name when the returned name is blank and to
     * "CREATE_FAVOURITE" when the label is blank.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {
            setUpOrderSettingSummary();
        }else if (requestCode == 2) {
            if (resultCode == 200) {
                adapter.notifyDataSetChanged();
                showUpdateMessage(getString(R.string.combo_updated_success));
            }
        }else if (requestCode == 5  ) {
            if (resultCode == 200) {
                String favName = data.getExtras().get("favName").toString();
                String favFor = data.getExtras().get("favFor").toString();
                if (TextUtils.isEmpty(favFor)) {
                    favFor = "CREATE_FAVOURITE";
                }
                if (TextUtils.isEmpty(favName))
                    favouriteViewModel.createFavProduct(OAV2_CartActivity.this, favFor, createdFavProduct.getProduct().getProductName(), createdFavProduct);
                else
                    favouriteViewModel.createFavProduct(OAV2_CartActivity.this, favFor, favName, createdFavProduct);
            }
        }
    }

    public void showUpdateMessage(String message) {
        Utilities.showSuccessAlerter(this, message);
    }


    /**
     * Registering here and unregistering in onStop limits onEvent delivery to the time the
     * activity is visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    /**
     * The amount is posted to PaymentManager only when the checkout sheet is found by its tag;
     * otherwise it is not stored anywhere.
     */
    @Override
    public void setCustomTipAmount(String choosedAmount) {

        // forward the custom tip to the checkout bottom sheet if it is showing

        CheckoutBottomModalFragment fragNew = (CheckoutBottomModalFragment) getSupportFragmentManager().findFragmentByTag(CheckoutBottomModalFragment.Companion.getTAG());

        // The open checkout sheet takes a custom tip from PaymentManager.customTipValue.
        if (fragNew != null)
            PaymentManager.INSTANCE.getCustomTipValue().postValue(choosedAmount);

    }

    /**
     * Flips the offer to the opposite of its current state. onEvent handles the ACTIVATE_OFFER and
     * DEACTIVATE_OFFER endpoints, and the offer status observer reloads the cart offers.
     */
    @Override
    public void activateDeactivateOffer(OffersObject object, int adapterPosition) {
        if (object.getActivated()) {
            //Call deactivate offer API
            updateOfferViewModel.deactivateOffer(this, object.getOfferId());

        } else {
            //Call activate offer API
            updateOfferViewModel.activateOffer(this, object.getOfferId());

        }
    }

}
