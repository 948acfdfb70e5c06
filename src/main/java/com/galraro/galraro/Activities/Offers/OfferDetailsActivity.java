/*
 * Shows one offer's details and its products, and lets the user activate or deactivate the offer
 * or open one of its products in the customizer. viewInflation binds the views and swaps the
 * parceled "offer" extra for the matching instance in OffersServiceManager's cached list. onResume
 * repeats that lookup and redraws the action buttons, product list, text and cart badge. A tapped
 * product is stored in requestProduct and fetched through ProductsViewModel; the observer filters
 * its variants to the offer's discounted ones before opening the customizer. Activation results
 * arrive as EventBus events only between onStart and onStop, and the back press returns the
 * current offer to the caller.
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
import com.galraro.galraro.APILayer.Offers.OffersActivateDeActivateResponse;
import com.galraro.galraro.APILayer.Offers.OffersObject;
import com.galraro.galraro.APILayer.Offers.OffersServiceManager;
import com.galraro.galraro.APILayer.Offers.OffersViewModel;
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager;
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.OAProductData;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.Activities.OrderAhead.ChildBusinessesActivity;
import com.galraro.galraro.Activities.OrderAhead.CustomizerV2.CV2ProductCustomizerMainScreen;
import com.galraro.galraro.Activities.OrderAhead.OAV2Cart.CartActivity;
import com.galraro.galraro.Adapters.Offers.RewardProductsInOfferAdapter;
import com.galraro.galraro.Adapters.Offers.productCellClickCallBack;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.FirebaseAnalyticsManager.FBAOfferManager;
import com.galraro.galraro.ImageLoadingManager;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Managers.CustomizerManager;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

/**
 *  This class is used for displaying offer details
 */


@Instrumented
public class OfferDetailsActivity extends BaseActivity implements View.OnClickListener, productCellClickCallBack {

    ImageView offerImage;
    TextView productTitle;
    TextView  tvOfferName, tvofferSubTitle, tvOfferDescription,tvcounter,tvOfferDisclaimer;
    NestedScrollView nestedScrollView;
    Button btnDone,btnCallToAction;
    AppBarLayout appbar;
    Animation animFadein;
    FloatingActionButton cartFabButton;
    ImageView backButtonIcon;
    RecyclerView productView;
    RewardProductsInOfferAdapter productOfferAdapter;
    ArrayList<Place> placeArrayList = new ArrayList<>();
    /**
     * Source list for the product section: the offer's discounted products, or its eligible
     * products when there are none. loadProductList fills it.
     */
    List<NYProduct> productInOfferArrayList = new ArrayList<>();
    /**
     * Variant IDs from the offer's mobile conditions. getDiscountedVariants keeps only prices with
     * these IDs, so while this stays empty no variant survives the filter.
     */
    ArrayList<Integer> discountedVariantsInOfferArrayList = new ArrayList<>();

    /**
     * The subset of productInOfferArrayList whose IDs are known to MenuManager. This is the list
     * the adapter actually shows.
     */
    List<NYProduct> productArrayList = new ArrayList<>();
    /**
     * Cart snapshot re-read from CartManager. Only its size is used here, to decide whether the
     * badge is shown.
     */
    ArrayList<DynamicCartItem>OAV2CartProducts=new ArrayList<>();
    OffersViewModel offersViewModel;
    CheckAvailabilityViewModel checkAvailabilityViewModel;
    ProductsViewModel productsViewModel;
    RelativeLayout eligibleProductList;

    /**
     * Registered in onStart and unregistered in onStop, so onEvent only receives results while the
     * screen is started.
     */
    EventBus eventBus=EventBus.getDefault();

    /**
     * The offer on screen. It is replaced by the cached-list instance when the IDs match, and by
     * the API response object after activation.
     */
    OffersObject offer;

    /**
     * Product last tapped in the list. Both observers read it to know which product and variant to
     * open; while it is null neither observer starts the customizer.
     */
    NYProduct requestProduct=null;
    Place selectedPlaceData;
    /**
     * Launch intent kept so onResume can read the "offer" extra again on every return to the
     * screen.
     */
    Intent intent=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this call
        // must stay above it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_offer_detail);
        // Binds views and resolves the offer only. All rendering waits for onResume, which runs
        // after onCreate.
        viewInflation();
        setupViewModel();


    }


    /**
     * View models are scoped to this activity, and each observer is tied to its lifecycle, so
     * callbacks stop once the activity is destroyed.
     */
    private void setupViewModel() {
        checkAvailabilityViewModel=ViewModelProviders.of(this).get(CheckAvailabilityViewModel.class);
        offersViewModel=ViewModelProviders.of(this).get(OffersViewModel.class);
        productsViewModel = ViewModelProviders.of(this).get(ProductsViewModel.class);
        // A product fetch reports LOADING, then SUCCESS or ERROR. The wait dialog opens on LOADING
        // and is dismissed in both end states.
        productsViewModel.getGetProductSingleLiveEvent().observe(this, resource -> {
            switch (resource.getStatus()){
                case SUCCESS:
                    waitDialog.dismiss();
                    // Only an OAProductData payload opens the customizer. Any other payload just
                    // closes the dialog.
                    if (resource.getData() instanceof OAProductData) {
                        OAProductData oaProductData = (OAProductData) resource.getData();
                        if (oaProductData != null && requestProduct!=null) {
                            // Builds the customizable product from the fetched product and its
                            // options, preselecting the variant of the tapped list item.
                            DynamicProduct dynamicProduct = new DynamicProduct(oaProductData.getProduct(), oaProductData.getProduct().getProductOptions(),requestProduct.getVariantID());
                            // Narrows the variants to the offer's discounted ones. For example,
                            // prices for variants 10, 11 and 12 with discounted IDs [11] leave
                            // only the price for 11.
                            dynamicProduct.setVariants(getDiscountedVariants(dynamicProduct));
                            dynamicProduct.setCalories(oaProductData.getProduct().getProductCalorisList());
                            // The customizer manager gets the product and a fresh session before
                            // the screen opens. The "from" extra tells the customizer screen it
                            // was opened from offers.
                            CustomizerManager.setDynamicProduct(dynamicProduct);
                            CustomizerManager.startNewProductCustomizer(dynamicProduct);
                            Intent intent = new Intent(this, CV2ProductCustomizerMainScreen.class);
                            intent.putExtra("from", "OFFERS");
                            startActivity(intent);
                        }
                    }
                    break;
                case ERROR:
                    waitDialog.dismiss();
                    // Only an ErrorResponse payload shows a message and closes this screen. Other
                    // error payloads only dismiss the dialog.
                    if (resource.getData() instanceof ErrorResponse) {
                        ErrorResponse errorResponse = (ErrorResponse) resource.getData();
                        Utilities.showAlerter(getActivityWeakReference(), errorResponse.getErrorMessage());
                        finish();
                    }
                    break;
                case LOADING:
                    waitDialog.show();
                    break;
            }
        });

        // When availability is true, the stored requestProduct goes straight to the customizer
        // without a product fetch. When it is false, an alert is shown and the screen stays open.
        checkAvailabilityViewModel.getProductForBusinessSuccessResultEvent().observe(this,new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean checkAvailability) {
                if (checkAvailability){ // Is product available in place...
                    if (requestProduct!=null){
                        CustomizerManager.startNewProductCustomizer(requestProduct);
                        Intent intent=new Intent(OfferDetailsActivity.this, CV2ProductCustomizerMainScreen.class);
                        intent.putExtra("from","OFFERS");
                        startActivity(intent);
                    }

                }
                else{
                    Utilities.showAlerter(OfferDetailsActivity.this,getString(R.string.check_prodcut_availability_fail_detail));
                }
            }
        });

        // A failed availability call only shows the API's error text; the screen stays open.
        checkAvailabilityViewModel.getProductForBusinessFailEvent().observe(this,new Observer<APIError>() {
            @Override
            public void onChanged(APIError apiError) {

                Utilities.showAlerter(OfferDetailsActivity.this,apiError.getError());
            }
        });


    }


    /**
     * Nested loop over the product's prices and the offer's variant IDs. Results follow price-list
     * order, and a price is added once per matching ID, so a repeated ID adds that price twice.
     */
    private ArrayList<NYPrice> getDiscountedVariants(DynamicProduct dynamicProduct) {

        ArrayList<NYPrice> discountedVariantList = new ArrayList<>();
        for (NYPrice price : dynamicProduct.getProduct().getProductPriceList()) {
            for (int variantId : discountedVariantsInOfferArrayList) {
                if (price.getVariantID() == variantId) {
                    discountedVariantList.add(price);
                }
            }
        }
        return discountedVariantList;
    }

    private void viewInflation() {

        backButtonIcon = findViewById(R.id.iv_back_button);
        appbar = findViewById(R.id.appbar);

        // The "offer" extra must be present, because getOfferId is called on it without a null
        // check.
        intent=getIntent();
        if (intent!=null) {
            ArrayList<Place> places = new ArrayList<>();
            List<OffersObject> offersObjectsList = OffersServiceManager.getOffersList();
            offer = intent.getParcelableExtra("offer");
            // Linear search where the first ID match wins. If nothing matches, the parceled copy
            // from the intent stays in use.
            for (int i = 0; i < offersObjectsList.size(); i++) {
                if (offer.getOfferId().equals(offersObjectsList.get(i).getOfferId())) {
                    offer = offersObjectsList.get(i);
                    break;
                }
            }
        }


        productTitle = findViewById(R.id.productTitle);
        btnDone = findViewById(R.id.btnDone);
        btnDone.setOnClickListener(this);
        nestedScrollView = findViewById(R.id.nscrollview);
        tvOfferName = findViewById(R.id.offerName);
        tvofferSubTitle = findViewById(R.id.offerSubTitle);
        tvOfferDescription = findViewById(R.id.offerDescription);
        tvcounter = findViewById(R.id.tvcounter);
        tvOfferDisclaimer = findViewById(R.id.tvOfferDisclaimer);

        offerImage = findViewById(R.id.ivOfferImage);
        productView = findViewById(R.id.productView);
        btnCallToAction = findViewById(R.id.btnAction);
        cartFabButton = findViewById(R.id.cartFabButton);
        cartFabButton.setOnClickListener(this);
        // One fade-in animation object is shared by all four views that start it.
        animFadein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);

        tvOfferName.startAnimation(animFadein);
        tvofferSubTitle.startAnimation(animFadein);
        tvOfferDescription.startAnimation(animFadein);
        btnDone.startAnimation(animFadein);

        backButtonIcon.setOnClickListener((View v) -> {
            onBackPressed();
        });

        // The flag switches the cart icon to a bitmap drawn from the icon font.
        if (KeysConfig.isShoppingCartIconFontAwesome) {
            cartFabButton.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(R.string.font_awesome_cart, R.color.Offer_cart_font_awesome_color, FontManager.Cart_MenuScreen_FontAwesome_Dimen));
        }

        // Sets both the enter and the return shared-element transitions to 350 ms.
        getWindow().getSharedElementEnterTransition().setDuration(350);
        getWindow().getSharedElementReturnTransition().setDuration(350);

        // Shared-element transitions pair views by name, so these names must match the ones the
        // launching screen uses.
        offerImage.setTransitionName("offerImage");
        tvOfferName.setTransitionName("offerName");
        btnCallToAction.setTransitionName("btnAction");
        tvOfferDescription.setTransitionName("description");
        eligibleProductList=findViewById(R.id.eligibleProductList);

        // Snapshots the cart and the user's picked location at creation. The cart is read again in
        // updateFabCartCounter and onResume.
        OAV2CartProducts =  CartManager.INSTANCE.getOAV2CartProducts();
        selectedPlaceData= UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation();
    }

    private void loadOffer() {

        // The title wins over the label. If both are empty, the name view keeps whatever text it
        // already had.
        if (!TextUtils.isEmpty(offer.getTitle())) {
            tvOfferName.setText(offer.getTitle());
        } else if (!TextUtils.isEmpty(offer.getLabel())) {
            tvOfferName.setText(offer.getLabel());
        }

        // Subtitle and description are hidden when empty and shown again when text returns, so
        // repeated calls stay consistent.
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


        // The image is only loaded when a URL exists; otherwise the view keeps its current image.
        if (offer.getImageUrl() != null) {
            ImageLoadingManager.loadImageView(this, offerImage, offer.getImageUrl());
        }

    }

    /**
     * getCallToAction returns a mode from 1 to 6, and each case sets the action button's label and
     * state and btnDone's label or visibility. Views are never reset first, so a GONE from an
     * earlier call stays in effect; the default case changes nothing.
     */
    public void loadNewOffersStatus() {
        int callToActionModel = offer.getCallToAction(offer);
        switch (callToActionModel) {
            // Mode 1 shows a check mark. btnDone's label then depends on the activated state, the
            // parent-child flag and the points cost.
            case 1:
                btnCallToAction.setText("✓");
                btnCallToAction.setEnabled(true);
                btnCallToAction.setTextColor(ContextCompat.getColor(this, R.color.points_color));
                if (!offer.getActivated()) {
                    if (KeysConfig.hasParentChildBusiness){
                        btnDone.setText(getString(R.string.button_deactivate));
                    }else{
                        // A null or zero cost gives the plain redeem label. Otherwise the label
                        // includes the cost; a cost of 150 gives the redeem text, "150" and the
                        // PTS text.
                        if(offer.getOfferDetails().getPointsCost() == null || offer.getOfferDetails().getPointsCost() == 0){
                            btnDone.setText(getString(R.string.button_redeem_offer));
                        }else {
                            btnDone.setText(getString(R.string.button_redeem) + " " + offer.getOfferDetails().getPointsCost() + " " + getString(R.string.PTS));
                        }
                    }
                } else {
                    if (KeysConfig.hasParentChildBusiness){
                        // Activated carryover-loyalty offers offer deactivation only when the
                        // balance is 0 or has reached the total. With a total of 10, a balance of
                        // 4 shows close and a balance of 10 shows deactivate; onClick applies the
                        // same test.
                        if (offer.getOfferType().equals("carryover-loyalty")){
                            if(offer.getOfferDetails()!=null){
                                if (offer.getCurrentBalance()==0
                                        || offer.getCurrentBalance()>=offer.getOfferDetails().getTotalAmount()){
                                    btnDone.setText(getString(R.string.button_deactivate));
                                }else{
                                    btnDone.setText(getString(R.string.offer_close));
                                }
                            }else{
                                btnDone.setText(getString(R.string.offer_close));
                            }

                        }else{
                            btnDone.setText(getString(R.string.button_deactivate));
                        }
                    }else{
                        btnDone.setText(getString(R.string.button_deactivate));
                    }

                }
                break;
            case 2:
                //Auto Applied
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
                // The button stays enabled so it looks active, but it is not clickable, so taps do
                // nothing.
                btnCallToAction.setClickable(false);
                btnCallToAction.setTextColor(ContextCompat.getColor(this, R.color.auto_text_color));
                if (KeysConfig.hasParentChildBusiness){
                    btnDone.setText(getString(R.string.go_to_menu));
                }

                // Discounted-item offers always end with btnDone hidden and the disclaimer shown,
                // whatever the branches above set.
                if(offer.getOfferType().equals("discounted-item")){
                    btnDone.setText(getResources().getString(R.string.offer_go_to_menu));
                    btnDone.setVisibility(View.GONE);
                    tvOfferDisclaimer.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                //Activate
                btnCallToAction.setText(getString(R.string.activate));
                btnCallToAction.setBackground(ContextCompat.getDrawable(this, R.drawable.offer_action_active_button));
                btnCallToAction.setEnabled(true);
                btnCallToAction.setTextColor(ContextCompat.getColor(this, R.color.points_color));
                // Mode 3 labels btnDone by activation state. Inactive offers get a go-to-menu or
                // redeem label, where a null or zero cost both mean "redeem now".
                if (!offer.getActivated()) {
                    if (KeysConfig.hasParentChildBusiness){
                        btnDone.setText(getString(R.string.activate_go_to_menu));
                    }else{
                        if (offer.getOfferDetails().getPointsCost() != null) {
                            if (offer.getOfferDetails().getPointsCost() == 0) {
                                btnDone.setText(getString(R.string.button_redeem_now));
                            } else {
                                btnDone.setText(getString(R.string.button_redeem) + " " + offer.getOfferDetails().getPointsCost() + " " + getString(R.string.PTS));
                            }
                        } else {
                            btnDone.setText(getString(R.string.button_redeem_now));
                        }
                    }

                } else {
                    btnDone.setText(getString(R.string.button_deactivate));
                }
                break;
            case 4:
                //Calltoaction-Redeem
                btnCallToAction.setBackground(ContextCompat.getDrawable(this, R.drawable.offer_action_active_button));
                btnCallToAction.setTextColor(ContextCompat.getColor(this, R.color.points_color));
                // Mode 4: a null cost hides the action button, a zero cost shows plain activate,
                // and a positive cost shows activate with the points appended.
                if (offer.getOfferDetails().getPointsCost() != null) {
                    if (offer.getOfferDetails().getPointsCost() == 0) {

                        btnCallToAction.setVisibility(View.VISIBLE);
                        btnCallToAction.setText(getString(R.string.activate));
                        if (KeysConfig.hasParentChildBusiness){
                            btnDone.setText(getString(R.string.activate_go_to_menu));
                        }else{
                            btnDone.setText(getString(R.string.button_redeem_offer));
                        }
                    } else {
                        btnCallToAction.setVisibility(View.VISIBLE);
                        btnCallToAction.setText(getResources().getString(R.string.activate) + " • " + offer.getOfferDetails().getPointsCost() + " " + getResources().getString(R.string.PTS));
                        if (KeysConfig.hasParentChildBusiness){
                            if (offer.getOfferType().equals("carryover-loyalty")){
                                btnDone.setText(getString(R.string.button_redeem)  +" " + offer.getOfferDetails().getPointsCost() + " " + getString(R.string.PTS));
                            }else{
                                btnDone.setText(getString(R.string.activate_go_to_menu));
                            }
                        }else{
                            btnDone.setText(getString(R.string.button_redeem)  +" " + offer.getOfferDetails().getPointsCost() + " " + getString(R.string.PTS));
                        }

                    }
                } else {
                    if (KeysConfig.hasParentChildBusiness){
                        btnDone.setText(getString(R.string.activate_go_to_menu));
                    }else {
                        btnDone.setText(getString(R.string.button_redeem));
                    }
                    btnCallToAction.setVisibility(View.GONE);
                }
                btnCallToAction.setEnabled(true);
                break;
            case 5:
                //Calltoaction-free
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
                }
                else {
                    btnCallToAction.setText(getResources().getString(R.string.FREE));

                    btnCallToAction.setVisibility(View.VISIBLE);
                    if (KeysConfig.hasParentChildBusiness){
                        btnDone.setText(getString(R.string.activate_go_to_menu));
                    }else {
                        btnDone.setText(getString(R.string.button_redeem_offer));
                    }

                }
                break;
            case 6:
                //Calltoaction-locked
                if (offer.getOfferDetails().getPointsCost() != null && offer.getOfferDetails().getPointsCost() != 0) {
                    if (offer.getAutoRedeem()) {
                        if (!offer.getEligible()) {
                            btnCallToAction.setText(" \uD83D\uDD12 " + " • " + offer.getOfferDetails().getPointsCost() + " " + getResources().getString(R.string.PTS));
                            btnDone.setVisibility(View.GONE);
                            tvOfferDisclaimer.setVisibility(View.VISIBLE);
                        }
                    } else {
                        btnCallToAction.setText(" \uD83D\uDD12 " + " • " + offer.getOfferDetails().getPointsCost() + " " + getResources().getString(R.string.PTS));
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
                        if (!offer.getEligible()) {
                            btnCallToAction.setText(" \uD83D\uDD12 ");
                            btnDone.setText(getString(R.string.button_redeem_later));
                        } else {
                            btnCallToAction.setText(getString(R.string.activate));
                            btnDone.setText(getString(R.string.button_redeem_now));
                        }
                    }
                }
                // Every locked state ends with the action button enabled but unclickable, drawn in
                // the active style.
                btnCallToAction.setEnabled(true);
                btnCallToAction.setClickable(false);
                btnCallToAction.setBackground(ContextCompat.getDrawable(this, R.drawable.offer_action_active_button));
                btnCallToAction.setTextColor(ContextCompat.getColor(this, R.color.points_color));
                break;
            default:
                break;
        }

    }

    /**
     * Shows the product list views and the cart button every time it runs. The badge appears only
     * while the cart list has entries.
     */
    public void updateFabCartCounter() {


        OAV2CartProducts =  CartManager.INSTANCE.getOAV2CartProducts();

        productView.setVisibility(View.VISIBLE);
        cartFabButton.setVisibility(View.VISIBLE);
        productTitle.setVisibility(View.VISIBLE);
        cartFabButton.setColorNormalResId(R.color.Offer_cart_background_color);
        cartFabButton.setColorPressedResId(R.color.Offer_cart_background_color);
        if (OAV2CartProducts.size() > 0) {
            tvcounter.setVisibility(View.VISIBLE);
            // The badge shows CartManager's item count, not the number of list entries.
            tvcounter.setText(String.valueOf(CartManager.INSTANCE.getItemCountInCart()));

        } else {
            tvcounter.setVisibility(View.GONE);
        }
    }

    /**
     * Discounted products take priority over eligible ones. If both are empty,
     * productInOfferArrayList keeps its previous contents, which start out empty.
     */
    private void loadProductList() {
        productArrayList.clear();
        if (offer.getDiscountedProducts().size() > 0) {
            productInOfferArrayList = offer.getDiscountedProducts();
        }

        else if( offer.getEligible_products().size()>0){
            productInOfferArrayList = offer.getEligible_products();
        }

        // Variant IDs are replaced only when the mobile conditions supply them; otherwise the
        // previous list stays.
        if (offer.getMobileConditions() != null && offer.getMobileConditions().getDiscountedVariants() != null) {
            discountedVariantsInOfferArrayList = offer.getMobileConditions().getDiscountedVariants();
        }

        // Products the menu does not know by ID are left out, so the section can hide even when
        // the offer lists products.
        for(NYProduct product:productInOfferArrayList){
            if( MenuManager.INSTANCE.getProductHashMap().containsKey(product.getProductID())){
                productArrayList.add(product);
            }

        }
        LogInstrumentation.e("Offer Details", " Offer object " + offer.getTitle());

        if (productArrayList.size() > 0) {
            eligibleProductList.setVisibility(View.VISIBLE);
            productView.setLayoutManager(new LinearLayoutManager(this));
            // A new adapter is built on every call. This activity is passed as the cell-click
            // callback, which routes taps to onProductCellClick.
            productOfferAdapter = new RewardProductsInOfferAdapter(this, productArrayList,
                    offer, this);
            productView.setAdapter(productOfferAdapter);
        }
        else{
            eligibleProductList.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {


        switch (view.getId()) {

            // Opens the cart, passing whether the bottom menu already holds a cart item.
            case R.id.cartFabButton:
               startActivity(new Intent(OfferDetailsActivity.this, CartActivity.class)
                       .putExtra("cart_item_included_on_bottom_menu",BaseActivity.checkIfThereIsCartItemOnBottomMenu()));
                break;
            case R.id.btnDone:


                // The checks run in order: first-time offers only go back, even when they
                // auto-redeem. Auto-redeem comes next, then activation for eligible offers that
                // are inactive and deactivation for eligible offers that are active; anything else
                // goes back.
                if (offer.getOfferType().equals("first-time")){
                    onBackPressed();
                }

                else if (offer.getAutoRedeem()){
                    if (KeysConfig.hasParentChildBusiness){
                           goToChildBusinessScreen();
                    }
                    else{
                        onBackPressed();
                    }

                }
                else if (offer.getEligible() && !offer.getActivated()) {
                    // onEvent handles the ACTIVATE_OFFER result event and redraws the screen from
                    // it.
                    GenericAPICalls.ActivateOffer(this,offer.getOfferId());
                } else if (offer.getEligible() && offer.getActivated()) {
                    if (KeysConfig.hasParentChildBusiness){
                        if (offer.getOfferType().equals("carryover-loyalty")){
                            if(offer.getOfferDetails()!=null){
                                // Same balance test as the carryover-loyalty label: deactivate
                                // only when the balance is 0 or has reached the total amount.
                                if (offer.getCurrentBalance()==0
                                        || offer.getCurrentBalance()>=offer.getOfferDetails().getTotalAmount()){
                                    GenericAPICalls.DeActivateOffer(this,offer.getOfferId());
                                }else{
                                    onBackPressed();
                                }
                            }else{
                                onBackPressed();
                            }

                            onBackPressed();
                        }else{
                            GenericAPICalls.DeActivateOffer(this,offer.getOfferId());
                        }
                    }else{
                        GenericAPICalls.DeActivateOffer(this,offer.getOfferId());
                    }

                } else {

                    onBackPressed();

                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop. EventBus rejects a second
        // registration of the same subscriber.
        eventBus.register(this);
    }

    @Override
    public void onBackPressed() {
        // Returns the current offer, including any activation change, to the caller under result
        // code 200.
        Intent output = new Intent();
        output.putExtra("offer", offer);
        setResult(200, output);
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    /**
     * Handles activation and deactivation results; other end points are ignored. The response body
     * is cast to the activate/deactivate response type.
     */
    @Subscribe
    public void onEvent(ApiResultEvent event) {


        Response response = (Response) event.getResponse();
        if (event.getEnd_point().equals("ACTIVATE_OFFER")) {


            // The offer comes from the response, is marked activated, and triggers a reload of the
            // offers. The screen is then redrawn, and in parent-child mode it moves to the child
            // business screen.
            offer = ((OffersActivateDeActivateResponse) response.body()).getOffersObject();
            offer.setActivated(true);
            Utilities.showSuccessAlerter(this, getString(R.string.offer_active));
            offersViewModel.getOffersBasedOnBusinessId(this);
            loadOffer();
            loadNewOffersStatus();
            if (KeysConfig.hasParentChildBusiness){
                goToChildBusinessScreen();
            }
             FBAOfferManager.offerActivateEvent(offer);

        } else if (event.getEnd_point().equals("DEACTIVATE_OFFER")) {

            // Looks up the cached-list instance with the response's offer ID. If none matches, the
            // previous offer object is kept and marked inactive.
            List<OffersObject> offersObjectsList = OffersServiceManager.getOffersList();
            for (OffersObject offersObject : offersObjectsList) {
                if (offersObject.getOfferId().equals(((OffersActivateDeActivateResponse) response.body()).getOffersObject().getOfferId())) {
                    offer = offersObject;
                    break;
                }
            }

            offer.setActivated(false);

            Utilities.showSuccessAlerter(this, getString(R.string.offer_deactivated));
            offersViewModel.getOffersBasedOnBusinessId(this);
            loadOffer();
            loadNewOffersStatus();
            FBAOfferManager.offerDeactivateEvent(offer);
        }

    }
    /**
     * Finishing after the launch removes this screen from the back stack, so back from the child
     * list does not return here.
     */
    private void goToChildBusinessScreen(){
        if (KeysConfig.hasParentChildBusiness){
            Intent childBusinessIntent = new Intent(this, ChildBusinessesActivity.class);
            childBusinessIntent.putExtra("FROM","offers");
            startActivity(childBusinessIntent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The offer is read again from the original extra each time, so a state held only on the
        // local object is replaced by the cached-list version on return.
        if (intent != null) {
            ArrayList<Place> places = new ArrayList<>();
            List<OffersObject> offersObjectsList = OffersServiceManager.getOffersList();
            offer = intent.getParcelableExtra("offer");
            for (int i = 0; i < offersObjectsList.size(); i++) {
                if (offer.getOfferId().equals(offersObjectsList.get(i).getOfferId())) {
                    offer = offersObjectsList.get(i);
                    break;
                }
            }
        }

        // Order on each resume: button states, product list, offer text, then the cart badge.
        loadNewOffersStatus();
        loadProductList();
        loadOffer();
        updateFabCartCounter();
        OAV2CartProducts =  CartManager.INSTANCE.getOAV2CartProducts();
    }

    @Override
    public void onProductCellClick(NYProduct product) {
        // Null taps are ignored. The fetch passes the product ID, a "GETPRODUCT" tag, the variant
        // and the configuration flag; the result reaches the product observer in setupViewModel.
        if (product!=null){
            requestProduct=product;
            productsViewModel.getProductAsync(product.getProductID(),"GETPRODUCT",requestProduct.getVariantID(),
                    requestProduct.isHasValidConfiguration());
        }
    }
}
