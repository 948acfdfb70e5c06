/*
 * Shows one loyalty offer, picked by the "offerID" intent extra from the offers cached in
 * OffersServiceManager. It fills in the offer's text, image and expiry, and labels the action
 * buttons by call-to-action type. It lists the required and reward products and combos that also
 * exist in the loaded menu and combo catalog. Tapping a product fetches it through
 * ProductsViewModel and opens the product customizer; tapping a combo opens the combo customizer.
 * Activation and deactivation go through GenericAPICalls, whose results come back as EventBus
 * events in onEvent; the bus is registered only between onStart and onStop. onResume looks the
 * offer up again and rebuilds every section, so all screen state follows the cached offers list.
 */
package com.galraro.galraro.Activities.Offers;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.APIError;
import com.galraro.galraro.APILayer.Business.Place;
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData;
import com.galraro.galraro.APILayer.CheckAvailability.CheckAvailabilityViewModel;
import com.galraro.galraro.APILayer.Combo.ComboCustomizerManager;
import com.galraro.galraro.APILayer.Combo.ComboServiceManager;
import com.galraro.galraro.APILayer.Combo.NYCombo;
import com.galraro.galraro.APILayer.Offers.OffersActivateDeActivateResponse;
import com.galraro.galraro.APILayer.Offers.OffersObject;
import com.galraro.galraro.APILayer.Offers.OffersServiceManager;
import com.galraro.galraro.APILayer.Offers.OffersViewModel;
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager;
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.OAProductData;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.Activities.OrderAhead.ChildBusinessesActivity;
import com.galraro.galraro.Activities.OrderAhead.Combo.V2ComboDetailsActivity;
import com.galraro.galraro.Activities.OrderAhead.CustomizerV2.CV2ProductCustomizerMainScreen;
import com.galraro.galraro.Activities.OrderAhead.OAV2Cart.CartActivity;
import com.galraro.galraro.Adapters.Offers.RequiredCombosInOfferAdapter;
import com.galraro.galraro.Adapters.Offers.RequiredProductsInOfferAdapter;
import com.galraro.galraro.Adapters.Offers.RewardCombosInOfferAdapter;
import com.galraro.galraro.Adapters.Offers.RewardProductsInOfferAdapter;
import com.galraro.galraro.Adapters.Offers.comboCellClickCallBack;
import com.galraro.galraro.Adapters.Offers.productCellClickCallBack;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.FirebaseAnalyticsManager.FBAHomeFeedManager;
import com.galraro.galraro.FirebaseAnalyticsManager.FBAOfferManager;
import com.galraro.galraro.ImageLoadingManager;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Managers.CustomizerManager;
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo;
import com.galraro.galraro.Pojo.OrderAhead.DynamicCartItem;
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYPrice;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;
import com.galraro.galraro.utils.GenericAPICalls;
import com.galraro.galraroK.api.ErrorResponse;
import com.galraro.galraroK.manager.MenuManager;
import com.galraro.galraroK.ui.product.ProductsViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

/**
 * Activity for the offer detail screen. It is its own click listener and receives the product-cell
 * and combo-cell callbacks from the four list adapters it creates.
 */
@Instrumented
public class NewOfferDetailsActivity extends BaseActivity implements View.OnClickListener, productCellClickCallBack, comboCellClickCallBack {

    EventBus eventBus;
    RecyclerView productViewRequired, productViewRewards, comboViewRequired, comboViewRewards;
    RequiredProductsInOfferAdapter requiredProductOfferAdapter;
    RewardProductsInOfferAdapter rewardProductOfferAdapter;
    RequiredCombosInOfferAdapter requiredComboOfferAdapter;
    RewardCombosInOfferAdapter rewardComboOfferAdapter;
    RelativeLayout requiredProductList, rewardsList;
    FloatingActionButton cartFabButton;
    TextView tvcounter, tvofferSubTitle, tvOfferName, tvOfferDescription, tvOfferDisclaimer, tvExpiry, tvOfferApplies, productTitleRequired, productTitleRewards;
    CheckAvailabilityViewModel checkAvailabilityViewModel;
    OffersViewModel offersViewModel;
    ProductsViewModel productsViewModel;
    NestedScrollView nestedScrollView;
    Animation animFadein;
    Button btnCallToAction, btnDone;
    ImageView offerImage, ivExpiry;
    LinearLayout ll_expiry;
    AppBarLayout appbar;
    ImageView btnCollapseRequired, btnCollapseRewards;
    /**
     * Raw reward products taken from the offer; loadRewardsProductList filters them into
     * rewardsProductArrayList, which is what the adapter shows.
     */
    List<NYProduct> rewardsProductInOfferArrayList = new ArrayList<NYProduct>();
    /**
     * Raw required products taken from the offer; loadRequiredProductList filters them into
     * requiredProductArrayList.
     */
    List<NYProduct> requiredProductInOfferArrayList = new ArrayList<NYProduct>();
    /**
     * Holds the catalog combos from ComboServiceManager that match the offer's eligible combos, so
     * it is the list given to the rewards combo adapter.
     */
    List<NYCombo> rewardsComboInOfferArrayList = new ArrayList<>();
    /**
     * Raw required combos taken from the offer; loadRequiredCombosList resolves them against the
     * combo catalog into requiredComboArrayList.
     */
    List<NYCombo> requiredComboInOfferArrayList = new ArrayList<>();
    /**
     * Variant ids from the offer's mobile conditions; getDiscountedVariants uses them to narrow a
     * fetched product's price list.
     */
    ArrayList<Integer> discountedVariantsInOfferArrayList = new ArrayList<>();
    /**
     * Snapshot of the cart's items, refreshed from CartManager in viewInflation,
     * updateFabCartCounter and onResume.
     */
    ArrayList<DynamicCartItem> OAV2CartProducts = new ArrayList<>();
    /**
     * Reward products from the offer that are also present in the menu product map.
     */
    List<NYProduct> rewardsProductArrayList = new ArrayList<>();
    /**
     * Copy of the offer's eligible combos, used only as lookup keys when resolving catalog combos.
     */
    List<NYCombo> rewardsComboArrayList = new ArrayList<>();
    List<NYCombo> requiredComboArrayList = new ArrayList<>();
    List<NYProduct> requiredProductArrayList = new ArrayList<>();
    /**
     * These flags and maps are static, so every instance of this activity shares them and they
     * outlive any single screen for as long as the process runs.
     */
    public static Boolean rewardsCheckMark = false;
    public static int requiredCheckMark = 0;
    public static String checkmarkedProductIdRequired = null;
    public static Map<String, Integer> firstCheckMarkedRequiredProduct = new HashMap<>();
    public static Map<String, Integer> firstCheckMarkedRewardProduct = new HashMap<>();
    public static Map<String, Integer> firstCheckMarkedRequiredCombo = new HashMap<>();
    public static Map<String, Integer> firstCheckMarkedRewardCombo = new HashMap<>();
    public static Boolean pressedRequiredProduct = false;
    public static Boolean pressedRewardsProduct = false;
    public static Boolean pressedRequiredCombo = false;
    public static Boolean pressedRewardsCombo = false;
    /**
     * Offer id from the intent; it defaults to 0 when the extra is absent, and then the lookup
     * matches only an offer whose id equals 0.
     */
    Integer offerID;
    /**
     * Kept so that onResume can read the offer id again and look the offer up afresh in the cache.
     */
    Intent intent = null;
    /**
     * Caller marker from the "FROM" extra; when it is "cart", onEvent closes the screen after any
     * API result.
     */
    String from = "";
    Place selectedPlaceData;
    /**
     * The offer being shown. Its value is replaced on each resume, and after activation or
     * deactivation, so fields derived from it go stale until the next load.
     */
    OffersObject offer;
    ImageView backButtonIcon;

    /**
     * Product from the last tapped cell; the product observers read it when the async fetch or
     * availability check reports back.
     */
    NYProduct requestProduct = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, because window features can't be
        // requested once content has been added.
        super.onCreate(savedInstanceState);
        // hides the title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_new_offer_detail);
        // Views and the offer are bound before the observers are attached, and the screen is
        // filled in onResume rather than here.
        viewInflation();
        setupViewModel();


    }

    /**
     * Gets the three view models scoped to this activity and attaches observers. Each observer
     * either opens the product customizer for requestProduct or shows an error.
     */
    private void setupViewModel() {
        checkAvailabilityViewModel = ViewModelProviders.of(this).get(CheckAvailabilityViewModel.class);
        offersViewModel = ViewModelProviders.of(this).get(OffersViewModel.class);
        productsViewModel = ViewModelProviders.of(this).get(ProductsViewModel.class);
        // Handles the result of productsViewModel.getProductAsync, which onProductCellClick
        // starts.
        productsViewModel.getGetProductSingleLiveEvent().observe(this, resource -> {
            switch (resource.getStatus()) {
                case LOADING:
                    // The wait dialog stays up from LOADING until SUCCESS or ERROR dismisses it.
                    waitDialog.show();
                    break;
                case SUCCESS:
                    waitDialog.dismiss();
                    if (resource.getData() instanceof OAProductData) {
                        OAProductData oaProductData = (OAProductData) resource.getData();
                        // requestProduct supplies the variant the user tapped; without it the
                        // fetched product can't be tied to a cell, so nothing opens.
                        if (oaProductData != null && requestProduct != null) {
                            // The DynamicProduct is built from the freshly fetched product and its
                            // options, with the variant preselected from the tapped cell.
                            DynamicProduct dynamicProduct = new DynamicProduct(oaProductData.getProduct(), oaProductData.getProduct().getProductOptions(), requestProduct.getVariantID());
                            // Restricts the selectable variants to those the offer discounts; for
                            // example, with price variants 11, 12 and 13 and discounted ids [12,
                            // 13], only 12 and 13 remain.
                            dynamicProduct.setVariants(getDiscountedVariants(dynamicProduct));
                            dynamicProduct.setCalories(oaProductData.getProduct().getProductCalorisList());
                            // The product is stored on the shared CustomizerManager before the
                            // customizer screen starts, because that screen gets the product
                            // through the manager, and the intent carries only the source and
                            // offer id.
                            CustomizerManager.setDynamicProduct(dynamicProduct);
                            CustomizerManager.startNewProductCustomizer(dynamicProduct);
                            Intent intent = new Intent(NewOfferDetailsActivity.this, CV2ProductCustomizerMainScreen.class);
                            intent.putExtra("from", "OFFERS");
                            intent.putExtra("offer_id", offer.getOfferId());
                            startActivity(intent);
                        }
                    }
                    break;
                case ERROR:
                    waitDialog.dismiss();
                    // An error alert is shown only when the error data is an ErrorResponse, and in
                    // that case the screen is also closed.
                    if (resource.getData() instanceof ErrorResponse) {
                        ErrorResponse errorResponse = (ErrorResponse) resource.getData();
                        Utilities.showAlerter(getActivityWeakReference(), errorResponse.getErrorMessage());
                        finish();
                    }
                    break;
                default:
                    break;
            }
        });
        // These events come from static getters on CheckAvailabilityViewModel, so they are shared
        // at class level; this observer is bound to this activity's lifecycle.
        CheckAvailabilityViewModel.getProductForBusinessSuccessResultEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    // Unlike the fetch path, this starts the customizer with the tapped NYProduct
                    // itself and doesn't narrow its variants.
                    if (requestProduct != null) {
                        CustomizerManager.startNewProductCustomizer(requestProduct);
                        Intent intent = new Intent(NewOfferDetailsActivity.this, CV2ProductCustomizerMainScreen.class);
                        intent.putExtra("from", "OFFERS");
                        intent.putExtra("offer_id", offer.getOfferId());
                        startActivity(intent);
                    }
                } else
                    Utilities.showAlerter(NewOfferDetailsActivity.this, getString(R.string.check_prodcut_availability_fail_detail));
            }

        });
        // An availability check that fails at the API level shows the server's error text in an
        // alert.
        CheckAvailabilityViewModel.getProductForBusinessFailEvent().observe(this, new Observer<APIError>() {
            @Override
            public void onChanged(APIError error) {
                Utilities.showAlerter(NewOfferDetailsActivity.this, error.getError());
            }

        });
    }

    /**
     * Keeps each price variant of the product whose id appears in
     * discountedVariantsInOfferArrayList, in price-list order. An empty discount list yields an
     * empty result, and a variant id listed twice in the discount list is added twice.
     */
    private ArrayList<NYPrice> getDiscountedVariants(DynamicProduct dynamicProduct) {
        ArrayList<NYPrice> finalList = new ArrayList<>();

        for (NYPrice variant : dynamicProduct.getProduct().getProductPriceList()) {
            // The inner loop has no braces, so the following if statement is its whole body and
            // runs once per pair of variant and discounted id.
            for(int discountedVariantArrayList: discountedVariantsInOfferArrayList)
            if(variant.getVariantID() == discountedVariantArrayList){
                finalList.add(variant);
            }
        }
        return finalList;
    }

    /**
     * Reads the intent, finds the offer, binds every view, sets click targets, icons and
     * shared-element transitions, and snapshots the cart and the picked location.
     */
    private void viewInflation() {
        backButtonIcon = findViewById(R.id.iv_back_button);
        appbar = findViewById(R.id.appbar);
        eventBus = EventBus.getDefault();
        intent = getIntent();
        // Linear search by id. If no cached offer matches, offer keeps its earlier value.
        if (intent != null) {
            from = intent.getStringExtra("FROM");
            final List<OffersObject> mOffersList = new ArrayList<OffersObject>();
            List<OffersObject> offersObjects = OffersServiceManager.getOffersList();
            offerID = intent.getIntExtra("offerID", 0);
            for (int i = 0; i < offersObjects.size(); i++) {
                if (offerID.equals(offersObjects.get(i).getOfferId())) {
                    offer = offersObjects.get(i);
                    break;
                }
            }
        }

        productTitleRequired = findViewById(R.id.productTitle_required);
        productTitleRewards = findViewById(R.id.productTitle_rewards);
        btnDone = findViewById(R.id.btnDone);
        // Done, the cart button and both collapse arrows go to onClick; the back icon goes to
        // onBackPressed, so the offer is returned as the result.
        btnDone.setOnClickListener(this);
        nestedScrollView = findViewById(R.id.nscrollview);
        tvOfferName = findViewById(R.id.offerName);
        tvofferSubTitle = findViewById(R.id.offerSubTitle);
        tvOfferDescription = findViewById(R.id.offerDescription);
        tvcounter = findViewById(R.id.tvcounter);
        tvOfferDisclaimer = findViewById(R.id.tvOfferDisclaimer);
        tvExpiry = findViewById(R.id.tvOfferExpiry);
        tvOfferApplies = findViewById(R.id.tv_offer_applies);
        ll_expiry = findViewById(R.id.ll_expiry);
        offerImage = findViewById(R.id.ivOfferImage);
        ivExpiry = findViewById(R.id.ivExpiry);
        productViewRequired = findViewById(R.id.productView_requied);
        comboViewRequired = findViewById(R.id.comboView_requied);
        productViewRewards = findViewById(R.id.productView_rewards);
        comboViewRewards = findViewById(R.id.combos_rewards);
        btnCallToAction = findViewById(R.id.btnAction);
        cartFabButton = findViewById(R.id.cartFabButton);
        cartFabButton.setOnClickListener(this);
        animFadein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        tvOfferName.startAnimation(animFadein);
        tvofferSubTitle.startAnimation(animFadein);
        tvOfferDescription.startAnimation(animFadein);
        btnDone.startAnimation(animFadein);
        backButtonIcon.setOnClickListener(view -> NewOfferDetailsActivity.this.onBackPressed());

        btnCollapseRequired = findViewById(R.id.arrow_collapse_required);
        btnCollapseRequired.setOnClickListener(this);
        btnCollapseRewards = findViewById(R.id.arrow_collapse_reward);
        btnCollapseRewards.setOnClickListener(this);

        // Arrow icons are drawn from font glyphs into bitmaps; onClick swaps them between up and
        // down as sections collapse and expand.
        btnCollapseRequired.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(R.string.font_awesome_up_arrow, R.color.black, FontManager.Cart_MenuScreen_FontAwesome_Dimen));
        btnCollapseRewards.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(R.string.font_awesome_up_arrow, R.color.black, FontManager.Cart_MenuScreen_FontAwesome_Dimen));
        ivExpiry.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(R.string.font_awesome_delivery_time_clock, R.color.primary_active_border_color, FontManager.Cart_MenuScreen_FontAwesome_Dimen));
        // The cart icon is replaced by a font glyph only when the config flag asks for it;
        // otherwise the layout's icon stays.
        if (KeysConfig.isShoppingCartIconFontAwesome)
            cartFabButton.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(R.string.font_awesome_cart, R.color.Offer_cart_font_awesome_color, FontManager.Cart_MenuScreen_FontAwesome_Dimen));

        // Enter and return shared-element transitions both last 350 ms; the transition names below
        // must match those set on the launching screen for the views to animate across.
        getWindow().getSharedElementEnterTransition().setDuration(350);
        getWindow().getSharedElementReturnTransition().setDuration(350);
        offerImage.setTransitionName("offerImage");
        tvOfferName.setTransitionName("offerName");
        btnCallToAction.setTransitionName("btnAction");
        tvOfferDescription.setTransitionName("description");
        requiredProductList = findViewById(R.id.requiredProductList);
        rewardsList = findViewById(R.id.rewardsList);
        // The cart snapshot and selected place are read once here; only the cart snapshot is
        // refreshed later.
        OAV2CartProducts = CartManager.INSTANCE.getOAV2CartProducts();
        selectedPlaceData = UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation();

    }

    /**
     * Fills the header from the current offer, hiding optional rows whose data is empty.
     */
    private void loadOffer() {
        // The title falls back to the label; if both are empty, the name view keeps its previous
        // text.
        if (!TextUtils.isEmpty(offer.getTitle())) {
            tvOfferName.setText(offer.getTitle());
        } else {
            if (!TextUtils.isEmpty(offer.getLabel())) {
                tvOfferName.setText(offer.getLabel());
            }
        }

        if (TextUtils.isEmpty(offer.getSubtitle())) {
            tvofferSubTitle.setVisibility(View.GONE);
        } else {
            tvofferSubTitle.setText(offer.getSubtitle());
            tvofferSubTitle.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(offer.getDescription())) {
            tvOfferDescription.setVisibility(View.GONE);
        } else {
            tvOfferDescription.setVisibility(View.VISIBLE);
            tvOfferDescription.setText(offer.getDescription());
        }
        if (offer.getImageUrl() != null) {
            ImageLoadingManager.
                    loadImageView(this, offerImage, offer.getImageUrl());
        }
        // The expiry row appears only for offers with an end date, and the date text is formatted
        // by the offer itself.
        if (offer.endDate == null) {
            ll_expiry.setVisibility(View.GONE);
        } else {
            ll_expiry.setVisibility(View.VISIBLE);
            tvExpiry.setText(offer.getExpiryDateString(offer.endDate, this));
        }

    }

    /**
     * Sets the call-to-action badge and the Done button label from the offer's call-to-action code
     * (1 to 6). Any other code leaves both buttons as they were. Labels also depend on activation,
     * eligibility, points cost and the parent/child-business flag, and they must agree with the
     * branches in onClick that act on Done.
     */
    public void loadNewOffersStatus() {
        switch (offer.getCallToAction(offer)) {
            case 1:
                btnCallToAction.setText("✓");
                btnCallToAction.setEnabled(true);
                btnCallToAction.setTextColor(ContextCompat.getColor(this, R.color.points_color));
                // The braceless if/else chain pairs each else with the nearest if, so the first
                // three label choices apply only to offers that aren't activated.
                if (!offer.getActivated())
                    if (KeysConfig.hasParentChildBusiness)
                        btnDone.setText(getString(R.string.button_deactivate));
                    else if (offer.getOfferDetails().getPointsCost() == null || offer.getOfferDetails().getPointsCost() == 0)
                        btnDone.setText(getString(R.string.button_redeem_offer));
                    else
                        btnDone.setText(getString(R.string.button_redeem) + " " + offer.getOfferDetails().getPointsCost() + " " + getString(R.string.PTS));
                else if (KeysConfig.hasParentChildBusiness) {
                    // For a carryover-loyalty offer, Done reads deactivate when the balance is 0
                    // or has reached the total; for example, balance 50 of total 50 gives
                    // deactivate, and 30 of 50 gives close.
                    if (offer.getOfferType().equals("carryover-loyalty")) {
                        if (offer.getOfferDetails() != null) {
                            if (offer.getCurrentBalance() == 0 || offer.getCurrentBalance() >= offer.getOfferDetails().getTotalAmount())
                                btnDone.setText(getString(R.string.button_deactivate));
                            else
                                btnDone.setText(getString(R.string.offer_close));
                        } else {
                            btnDone.setText(getString(R.string.offer_close));
                        }
                    } else {
                        btnDone.setText(getString(R.string.button_deactivate));
                    }
                } else
                    btnDone.setText(getString(R.string.button_deactivate));
                break;

            case 2:
                // A non-zero points cost always shows the automatic badge with the cost; with no
                // cost the badge text changes only when the offer is eligible.
                if (offer.getOfferDetails().getPointsCost() != null && offer.getOfferDetails().getPointsCost() != 0) {
                    btnCallToAction.setText(getString(R.string.automatically_applied) + " • " + offer.getOfferDetails().getPointsCost() + " " + getString(R.string.PTS));

                    btnDone.setVisibility(View.GONE);
                    tvOfferDisclaimer.setVisibility(View.VISIBLE);
                } else {
                    if (offer.getEligible()) {
                        btnCallToAction.setText(getString(R.string.automatically_applied));
                        btnDone.setVisibility(View.GONE);
                        tvOfferDisclaimer.setVisibility(View.VISIBLE);
                    }
                }

                btnCallToAction.setEnabled(true);
                btnCallToAction.setBackground(ContextCompat.getDrawable(this, R.drawable.offer_action_active_button));
                // The badge looks active but isn't clickable, because an automatically applied
                // offer has nothing to tap.
                btnCallToAction.setClickable(false);
                btnCallToAction.setTextColor(ContextCompat.getColor(this, R.color.auto_text_color));
                if (KeysConfig.hasParentChildBusiness) {
                    btnDone.setText(getString(R.string.go_to_menu));
                }
                // A discounted-item offer hides Done even after the parent/child branch above has
                // set its label, so the disclaimer shows instead.
                if (offer.getOfferType().equals("discounted-item")) {
                    final String action = getResources().getString(R.string.offer_go_to_menu);
                    btnDone.setText(action);
                    btnDone.setVisibility(View.GONE);
                    tvOfferDisclaimer.setVisibility(View.VISIBLE);
                }

                break;

            case 3:

                btnCallToAction.setText(getString(R.string.activate));
                btnCallToAction.setBackground(ContextCompat.getDrawable(this, R.drawable.offer_action_active_button));
                btnCallToAction.setEnabled(true);
                btnCallToAction.setTextColor(ContextCompat.getColor(this, R.color.points_color));
                // The braceless outer if/else: not activated gives an activate or redeem label,
                // activated gives deactivate.
                if (!offer.getActivated())
                    if (KeysConfig.hasParentChildBusiness) {
                        btnDone.setText(getString(R.string.activate_go_to_menu));
                    } else {
                        // A points cost that is null or 0 gives the redeem-now label; for example,
                        // a cost of 50 gives the redeem label, then 50, then the PTS string.
                        if (offer.getOfferDetails().getPointsCost() != null)
                            if (offer.getOfferDetails().getPointsCost() == 0)
                                btnDone.setText(getString(R.string.button_redeem_now));
                            else
                                btnDone.setText(getString(R.string.button_redeem) + " " + offer.getOfferDetails().getPointsCost() + " " + getString(R.string.PTS));

                        else
                            btnDone.setText(getString(R.string.button_redeem_now));
                    }
                else
                    btnDone.setText(getString(R.string.button_deactivate));

                break;
            case 4:
                btnCallToAction.setBackground(ContextCompat.getDrawable(this, R.drawable.offer_action_active_button));
                btnCallToAction.setTextColor(ContextCompat.getColor(this, R.color.points_color));
                // A known cost shows the activate badge; for a non-zero cost such as 50 the badge
                // reads activate, a bullet, 50, then PTS. With no cost the badge is hidden and
                // only Done carries a label.
                if (offer.getOfferDetails().getPointsCost() != null) {
                    if (offer.getOfferDetails().getPointsCost() == 0) {
                        btnCallToAction.setVisibility(View.VISIBLE);
                        btnCallToAction.setText(getString(R.string.activate));
                        if (KeysConfig.hasParentChildBusiness) {
                            btnDone.setText(getString(R.string.activate_go_to_menu));
                        } else {
                            btnDone.setText(getString(R.string.button_redeem_offer));
                        }
                    } else {
                        btnCallToAction.setVisibility(View.VISIBLE);
                        btnCallToAction.setText(getResources().getString(R.string.activate) + " • " + offer.getOfferDetails().getPointsCost() + " " + getResources().getString(R.string.PTS));
                        if (KeysConfig.hasParentChildBusiness) {
                            // In parent/child mode a carryover-loyalty offer with a cost is
                            // redeemed here, while other types send the user to the menu.
                            if (offer.getOfferType().equals("carryover-loyalty")) {
                                btnDone.setText(getString(R.string.button_redeem) + " " + offer.getOfferDetails().getPointsCost() + " " + getString(R.string.PTS));
                            } else {
                                btnDone.setText(getString(R.string.activate_go_to_menu));
                            }
                        } else
                            btnDone.setText(getString(R.string.button_redeem) + " " + offer.getOfferDetails().getPointsCost() + " " + getString(R.string.PTS));
                    }

                } else {
                    if (KeysConfig.hasParentChildBusiness) {
                        btnDone.setText(getString(R.string.activate_go_to_menu));
                    } else
                        btnDone.setText(getString(R.string.button_redeem));
                    btnCallToAction.setVisibility(View.GONE);

                }

                btnCallToAction.setEnabled(true);

                break;
            case 5:

                // With a known cost the badge shows FREE for 0 or the points otherwise, and is
                // disabled; Done's label is changed only when the cost is null.
                if (offer.getOfferDetails().getPointsCost() != null) {
                    if (offer.getOfferDetails().getPointsCost() == 0) {
                        btnCallToAction.setText(getString(R.string.FREE));
                        btnCallToAction.setBackground(ContextCompat.getDrawable(this, R.drawable.offer_action_active_button));
                        btnCallToAction.setTextColor(ContextCompat.getColor(this, R.color.points_color));
                    } else {
                        btnCallToAction.setText(offer.getOfferDetails().getPointsCost() + " " + getString(R.string.PTS));
                        btnCallToAction.setBackground(ContextCompat.getDrawable(this, R.drawable.offer_action_active_button));
                        btnCallToAction.setTextColor(ContextCompat.getColor(this, R.color.points_color));
                    }
                    btnCallToAction.setEnabled(false);
                } else {
                    btnCallToAction.setText(getResources().getString(R.string.FREE));
                    btnCallToAction.setVisibility(View.VISIBLE);
                    if (KeysConfig.hasParentChildBusiness) {
                        btnDone.setText(getString(R.string.activate_go_to_menu));
                    } else
                        btnDone.setText(getString(R.string.button_redeem_offer));
                }
                break;

            case 6:
                // A non-zero cost is appended to the escaped symbol. An auto-redeem offer that
                // isn't eligible hides Done and shows the disclaimer, while a manual one that
                // isn't eligible offers to redeem later.
                if (offer.getOfferDetails().getPointsCost() != null && offer.getOfferDetails().getPointsCost() != 0) {
                    if (offer.getAutoRedeem()) {
                        if (!offer.getEligible()) {
                            btnCallToAction.setText(" \uD83D\uDD12 "+" • "+ offer.getOfferDetails().getPointsCost() + " "+ String.valueOf(getResources().getString(R.string.PTS)));
                            btnDone.setVisibility(View.GONE);
                            tvOfferDisclaimer.setVisibility(View.VISIBLE);
                        }
                    } else {
                        btnCallToAction.setText(" \uD83D\uDD12 "+" • "+ offer.getOfferDetails().getPointsCost() + " "+ String.valueOf(getResources().getString(R.string.PTS)));
                        if (!offer.getEligible()) {
                            btnDone.setText(getString(R.string.button_redeem_later));
                        }
                    }
                } else {
                    if (offer.getAutoRedeem()) {
                        if (!offer.getEligible()) {
                            btnCallToAction.setText(" \uD83D\uDD12 ");
                            btnDone.setVisibility(View.GONE);
                            tvOfferDisclaimer.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // With no cost, a manual offer shows the escaped symbol and redeem later
                        // while it isn't eligible, and switches to activate and redeem now once it
                        // is.
                        if (!offer.getEligible()) {
                            btnCallToAction.setText(" \uD83D\uDD12 ");
                            btnDone.setText(getString(R.string.button_redeem_later));
                        } else {
                            btnCallToAction.setText(getString(R.string.activate));
                            btnDone.setText(getString(R.string.button_redeem_now));
                        }
                    }
                }

                btnCallToAction.setEnabled(true);
                // Enabled but not clickable, so the badge keeps its enabled styling and still
                // ignores taps.
                btnCallToAction.setClickable(false);
                btnCallToAction.setBackground(ContextCompat.getDrawable(this, R.drawable.offer_action_active_button));
                btnCallToAction.setTextColor(ContextCompat.getColor(this, R.color.points_color));
                break;
        }
    }

    /**
     * Refreshes the cart snapshot and shows the cart button. The badge shows CartManager's item
     * count and is hidden while the cart list is empty.
     */
    public void updateFabCartCounter() {
        OAV2CartProducts = CartManager.INSTANCE.getOAV2CartProducts();
        // This re-shows the required product view and title on each resume, so the visibility a
        // collapse gave them doesn't last past onResume.
        productViewRequired.setVisibility(View.VISIBLE);
        cartFabButton.setVisibility(View.VISIBLE);
        productTitleRequired.setVisibility(View.VISIBLE);
        cartFabButton.setColorNormalResId(R.color.Offer_cart_background_color);
        cartFabButton.setColorPressedResId(R.color.Offer_cart_background_color);
        if (OAV2CartProducts.size() > 0) {
            tvcounter.setVisibility(View.VISIBLE);
            tvcounter.setText(String.valueOf(CartManager.INSTANCE.getItemCountInCart()));

        } else {
            tvcounter.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the reward product list and the applies-to note, then shows or hides the rewards
     * section. It reads rewardsComboInOfferArrayList, so loadRewardsCombosList has to run first
     * for the combo count to be current.
     */
    private void loadRewardsProductList() {
        rewardsProductArrayList.clear();
        // Discounted products take priority over eligible products. If both are empty, the list
        // from the previous call (at first, empty) is kept.
        if (offer.getDiscountedProducts().size() > 0){
            rewardsProductInOfferArrayList = offer.getDiscountedProducts();
        }else if(offer.getEligible_products().size()>0){
            rewardsProductInOfferArrayList= offer.getEligible_products();
        }
        if (offer.getMobileConditions() != null && offer.getMobileConditions().getDiscountedVariants() != null){
            discountedVariantsInOfferArrayList = offer.getMobileConditions().getDiscountedVariants();
        }
        // Only products that exist in the loaded menu are shown, because tapping one has to fetch
        // it from that menu.
        for(NYProduct product : rewardsProductInOfferArrayList){
            if(MenuManager.INSTANCE.getProductHashMap().containsKey(product.getProductID())){
                rewardsProductArrayList.add(product);
            }
        }
        LogInstrumentation.e("Offer Details", " Offer object " + offer.getTitle());

        // The applies-to note is hidden when the offer applies to several items. It shows only
        // when more than one reward exists; for example, 2 products plus 1 combo with sort price
        // "DESC" shows the highest-priced note. A sort value other than ASC or DESC leaves the
        // earlier text.
        if ((rewardsProductArrayList.size() > 0 || rewardsComboInOfferArrayList.size() > 0)) {
            if (offer.getOfferDetails().getApplyMultiple() != null && offer.getOfferDetails().getApplyMultiple()) {
                tvOfferApplies.setVisibility(View.GONE);
            } else if (rewardsProductArrayList.size() + rewardsComboInOfferArrayList.size() > 1) {
                tvOfferApplies.setVisibility(View.VISIBLE);
                if (offer.getOfferDetails().getSortPrice() != null) {
                    if (offer.getOfferDetails().getSortPrice().equals("ASC"))
                        tvOfferApplies.setText(R.string.offer_applies_to_lowest_priced_eligible_product);
                    else if (offer.getOfferDetails().getSortPrice().equals("DESC"))
                        tvOfferApplies.setText(R.string.offer_applies_to_highest_priced_eligible_product);
                }
            }else {
                tvOfferApplies.setVisibility(View.GONE);
            }

            rewardsList.setVisibility(View.VISIBLE);
            productViewRewards.setLayoutManager(new LinearLayoutManager(this));
            // A new adapter is made on each call, because the list reference and offer may have
            // changed since the last resume.
            rewardProductOfferAdapter = new RewardProductsInOfferAdapter(this, rewardsProductArrayList, offer, this);
            productViewRewards.setAdapter(rewardProductOfferAdapter);
        }else{
            rewardsList.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the required product list and sets section visibility. requiredComboArrayList is
     * still from the earlier call at this point, and loadRequiredCombosList, which runs later in
     * onResume, makes the final visibility decision with both lists.
     */
    private void loadRequiredProductList() {
        requiredProductArrayList.clear();
        // The offer's required products replace the raw list only when non-empty; otherwise the
        // previous list is filtered again.
        if (offer.getRequiredProducts().size() > 0){
            requiredProductInOfferArrayList = offer.getRequiredProducts();
        }
        for(NYProduct product : requiredProductInOfferArrayList){
            if(MenuManager.INSTANCE.getProductHashMap().containsKey(product.getProductID())){
                requiredProductArrayList.add(product);
            }
        }

        LogInstrumentation.e("Offer Details", " Offer object " + offer.getTitle());
        if ((requiredProductArrayList.size() > 0 || requiredComboArrayList.size() > 0)) {
            requiredProductList.setVisibility(View.VISIBLE);
            productViewRequired.setLayoutManager(new LinearLayoutManager(this));
            requiredProductOfferAdapter = new RequiredProductsInOfferAdapter(this, requiredProductArrayList, offer, this);
            productViewRequired.setAdapter(requiredProductOfferAdapter);
        } else {
            requiredProductList.setVisibility(View.GONE);
        }
    }


    /**
     * Resolves the offer's eligible combos against the combo catalog by id, so the adapter gets
     * full catalog combos. Ids missing from the catalog are dropped, and the first catalog match
     * wins.
     */
    private void loadRewardsCombosList() {
        rewardsComboArrayList.clear();
        rewardsComboInOfferArrayList.clear();
        // This copies the offer's combos into the cleared list, so the clear above does
        // not affect the offer's data.
        rewardsComboArrayList.addAll(offer.getEligible_combos());
        for (NYCombo combo : rewardsComboArrayList) {
            for (NYCombo dbcombo : ComboServiceManager.INSTANCE.getCombosList()) {
                if (dbcombo.getComboId().equals(combo.getComboId())) {
                    rewardsComboInOfferArrayList.add(dbcombo);
                    break;
                }
            }
        }
        // On the first resume rewardsProductArrayList is still empty here. The rewards section's
        // visibility is set again by loadRewardsProductList, which runs next.
        if ((rewardsComboInOfferArrayList.size() > 0 || rewardsProductArrayList.size() > 0)) {
            rewardsList.setVisibility(View.VISIBLE);
            comboViewRewards.setLayoutManager(new LinearLayoutManager(this));
            rewardComboOfferAdapter = new RewardCombosInOfferAdapter(this, rewardsComboInOfferArrayList, offer, this, "rewards");
            comboViewRewards.setAdapter(rewardComboOfferAdapter);
        } else {
            rewardsList.setVisibility(View.GONE);
        }
    }

    /**
     * Resolves required combos by id against the combo catalog, the same way as the reward combos.
     * This runs last among the list loads, so its visibility check sees both required lists
     * filled.
     */
    private void loadRequiredCombosList() {
        requiredComboArrayList.clear();
        // Only a non-empty required_combos list replaces the raw list, so an empty one keeps the
        // earlier contents.
        if (offer.getRequired_combos().size() > 0){
            requiredComboInOfferArrayList = offer.getRequired_combos();
        }
        for (NYCombo combo : requiredComboInOfferArrayList) {
            for (NYCombo dbcombo : ComboServiceManager.INSTANCE.getCombosList()) {
                if (dbcombo.getComboId().equals(combo.getComboId())) {
                    requiredComboArrayList.add(dbcombo);
                    break;
                }
            }
        }
        LogInstrumentation.e("Offer Details", " Offer object " + offer.getTitle());
        if ((requiredComboArrayList.size() > 0 || requiredProductArrayList.size() > 0)) {
            requiredProductList.setVisibility(View.VISIBLE);
            comboViewRequired.setLayoutManager(new LinearLayoutManager(this));
            requiredComboOfferAdapter = new RequiredCombosInOfferAdapter(this, requiredComboArrayList, offer, this, "required");
            comboViewRequired.setAdapter(requiredComboOfferAdapter);
        } else {
            requiredProductList.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View view) {
        // Dispatches on view id for the two collapse arrows, the cart button and Done.
        switch (view.getId()) {
            case R.id.arrow_collapse_required:
                // Collapse hides both the product and combo lists when either is visible, and the
                // arrow flips to point down.
                if (productViewRequired.getVisibility() == View.VISIBLE || comboViewRequired.getVisibility() == View.VISIBLE) {
                    productViewRequired.setVisibility(View.GONE);
                    comboViewRequired.setVisibility(View.GONE);
                    btnCollapseRequired.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(R.string.font_awesome_down_arrow, R.color.black, FontManager.Cart_MenuScreen_FontAwesome_Dimen));
                } else {
                    productViewRequired.setVisibility(View.VISIBLE);
                    btnCollapseRequired.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(R.string.font_awesome_up_arrow, R.color.black, FontManager.Cart_MenuScreen_FontAwesome_Dimen));
                }

                break;

            case R.id.arrow_collapse_reward:
                if (productViewRewards.getVisibility() == View.VISIBLE || comboViewRewards.getVisibility() == View.VISIBLE) {
                    productViewRewards.setVisibility(View.GONE);
                    comboViewRewards.setVisibility(View.GONE);
                    tvOfferApplies.setVisibility(View.GONE);
                    btnCollapseRewards.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(R.string.font_awesome_down_arrow, R.color.black, FontManager.Cart_MenuScreen_FontAwesome_Dimen));

                } else {
                    // Expanding reruns loadRewardsProductList, which rebinds the product adapter
                    // and recomputes the applies-to note hidden by the collapse.
                    productViewRewards.setVisibility(View.VISIBLE);
                    comboViewRewards.setVisibility(View.VISIBLE);
                    loadRewardsProductList();
                    btnCollapseRewards.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(R.string.font_awesome_up_arrow, R.color.black, FontManager.Cart_MenuScreen_FontAwesome_Dimen));

                }

                break;
            case R.id.cartFabButton:

                Intent intent = new Intent(this, CartActivity.class);
                // Tells the cart screen whether a cart entry already sits on the bottom menu,
                // using the helper inherited from the base activity.
                intent.putExtra("cart_item_included_on_bottom_menu", checkIfThereIsCartItemOnBottomMenu());
                startActivity(intent);

                break;

            case R.id.btnDone:
                // Checks run in a fixed order: first-time offers always activate, and auto-redeem
                // offers just navigate. Eligible offers toggle activation, and everything else
                // goes back. This order has to match the labels set in loadNewOffersStatus.
                if (offer.getOfferType().equals("first-time")) {
                    GenericAPICalls.ActivateOffer(NewOfferDetailsActivity.this, offer.getOfferId());
                } else if (offer.getAutoRedeem()) {
                    if (KeysConfig.hasParentChildBusiness)
                        goToChildBusinessScreen();
                    else
                        NewOfferDetailsActivity.this.onBackPressed();

                } else if (offer.getEligible() && !offer.getActivated()) {
                    GenericAPICalls.ActivateOffer(NewOfferDetailsActivity.this, offer.getOfferId());
                } else if (offer.getEligible() && offer.getActivated()) {
                    if (KeysConfig.hasParentChildBusiness) {
                        if (offer.getOfferType().equals("carryover-loyalty")) {
                            if (offer.getOfferDetails() != null) {
                                // Same balance rule as the label: a balance of 0, or one at or
                                // above the total, deactivates the offer; otherwise the screen is
                                // left.
                                if (offer.getCurrentBalance() == 0 || offer.getCurrentBalance() >= offer.getOfferDetails().getTotalAmount())
                                    GenericAPICalls.DeActivateOffer(NewOfferDetailsActivity.this, offer.getOfferId());
                                else
                                    NewOfferDetailsActivity.this.onBackPressed();
                            } else {
                                NewOfferDetailsActivity.this.onBackPressed();
                            }
                            NewOfferDetailsActivity.this.onBackPressed();
                        } else {
                            // Activation and deactivation are asynchronous; the result arrives in
                            // onEvent, which updates offer and redraws the screen.
                            GenericAPICalls.DeActivateOffer(NewOfferDetailsActivity.this, offer.getOfferId());
                        }
                    } else {
                        GenericAPICalls.DeActivateOffer(NewOfferDetailsActivity.this, offer.getOfferId());
                    }

                } else {
                    NewOfferDetailsActivity.this.onBackPressed();
                }
                break;

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop pairs the calls, so API results are
        // delivered only while the screen is visible; registering twice would make EventBus throw.
        eventBus.register(this);
    }

    @Override
    public void onBackPressed() {
        // The current offer is returned with result code 200, so the caller receives any
        // activation change made here. setResult must run before super.onBackPressed finishes the
        // activity.
        Intent intent = new Intent();
        intent.putExtra("offer", offer);
        setResult(200, intent);
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(final ApiResultEvent e) {
        // Every ApiResultEvent arrives here; the endpoint name picks the handling, and the
        // response body is cast to the activate/deactivate response type.
        Response result = (Response) e.getResponse();
        if (e.getEnd_point().equals("ACTIVATE_OFFER")) {
            OffersActivateDeActivateResponse offerResponse = (OffersActivateDeActivateResponse) result.body();
            // On activation the offer from the response replaces the current one and is marked
            // activated before the screen is redrawn.
            offer = offerResponse.getOffersObject();
            offer.setActivated(true);
            Utilities.showSuccessAlerter(NewOfferDetailsActivity.this, NewOfferDetailsActivity.this.getString(R.string.offer_active));
            // Refreshes the offers list so the cache that onResume reads reflects the new state.
            offersViewModel.getOffersBasedOnBusinessId(this);
            loadOffer();
            loadNewOffersStatus();
            // In parent/child mode a newly activated offer goes straight to the child-business
            // picker, which closes this screen.
            if (KeysConfig.hasParentChildBusiness) {
                goToChildBusinessScreen();
            }
            FBAOfferManager.offerActivateEvent(offer);
        } else if (e.getEnd_point().equals("DEACTIVATE_OFFER")) {
            OffersActivateDeActivateResponse offerResponse = (OffersActivateDeActivateResponse) result.body();
            // On deactivation the offer is taken from the cache by the response's id; if none
            // matches, the current offer stays and is still marked as deactivated.
            List<OffersObject> offersList = OffersServiceManager.getOffersList();
            for (OffersObject offersObject : offersList) {
                if (offersObject.getOfferId().equals(offerResponse.getOffersObject().getOfferId())) {
                    offer = offersObject;
                    break;
                }
            }
            offer.setActivated(false);
            Utilities.showSuccessAlerter(NewOfferDetailsActivity.this, NewOfferDetailsActivity.this.getString(R.string.offer_deactivated));
            offersViewModel.getOffersBasedOnBusinessId(this);
            loadOffer();
            loadNewOffersStatus();
            FBAOfferManager.offerDeactivateEvent(offer);
        }
        // The literal comes first, so a null from simply fails the check. When opened from the
        // cart, any API result, for either endpoint, closes the screen.
        if ("cart".equals(from)) {
            finish();
        }
    }

    /**
     * Opens the child-business list marked as coming from offers and finishes this activity, so
     * back doesn't return here. It does nothing unless the parent/child flag is set.
     */
    private void goToChildBusinessScreen() {
        if (KeysConfig.hasParentChildBusiness) {
            Intent intent = new Intent(NewOfferDetailsActivity.this, ChildBusinessesActivity.class);
            intent.putExtra("FROM", "offers");
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for fresh offers, then looks the offer up again from the cache, so changes made on
        // other screens are picked up on return.
        offersViewModel.getOffersBasedOnBusinessId(this);
        if (intent != null) {
            final List<OffersObject> mOffersList = new ArrayList<OffersObject>();
            List<OffersObject> offersObjects = OffersServiceManager.getOffersList();
            offerID = intent.getIntExtra("offerID", 0);
            for (int i = 0; i < offersObjects.size(); i++) {
                if (offerID.equals(offersObjects.get(i).getOfferId())) {
                    offer = offersObjects.get(i);
                    break;
                }
            }
        }
        // Order matters: reward combos load before reward products, whose section check reads the
        // combo count, and required combos load last, so they settle the required section's
        // visibility.
        loadNewOffersStatus();
        loadRewardsCombosList();
        loadRewardsProductList();
        loadRequiredProductList();
        loadRequiredCombosList();
        loadOffer();
        updateFabCartCounter();
        // Takes another cart snapshot after updateFabCartCounter; the field then matches the cart
        // at the end of the resume.
        OAV2CartProducts = CartManager.INSTANCE.getOAV2CartProducts();
    }


    @Override
    public void onProductCellClick(NYProduct cartItem) {
        if (cartItem!=null) {
            requestProduct = cartItem;
            // requestProduct is set before the async fetch, because the SUCCESS observer reads its
            // variant id and validity once the product arrives.
            productsViewModel.getProductAsync(cartItem.getProductID(), "GETPRODUCT", requestProduct.getVariantID(), requestProduct.isHasValidConfiguration());
        }

    }

    @Override
    public void onComboCellClick(NYCombo combo) {
        if(combo != null) {

            // Customization mode 1 is set on the combo before the shared combo customizer starts,
            // and the details screen then reads that customizer.
            DynamicCombo dynamicCombo = new DynamicCombo(combo);
            dynamicCombo.setComboCustomizationMode(1);
            ComboCustomizerManager.INSTANCE.startNewComboCustomizer(dynamicCombo, false);
            FBAHomeFeedManager.homeFeedOpenComboEvent(dynamicCombo);
            Intent i = new Intent(getActivityWeakReference(), V2ComboDetailsActivity.class);
            i.putExtra("from", "OFFERS");
            i.putExtra("offer_id", offer.getOfferId());
            // Started for a result with request code 107 and tagged with the source and offer id,
            // so the details screen can tie the combo to this offer.
            startActivityForResult(i, 107);

        }

    }


}
