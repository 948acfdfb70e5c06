/*
 * Lets the user build or edit one combo: it binds the combo held by ComboCustomizerManager, lists
 * its item groups in a RecyclerView and keeps the Add/Update button and configured price in step
 * with the choices. onCreate runs view lookup, intent parsing, LiveData observer setup and
 * loadCombo in that order, because loadCombo calls the view models and fills the views. Tapping a
 * group card fetches that group's products through ComboViewModel; the success observer stores
 * them on dynamicCombo and shows ComboProductSelectorModel. Edits reported through
 * ComboCustomizerManager's shared LiveData refresh the cards, button and price. The button panel
 * adds or updates the combo in CartManager, writes offer check marks into
 * NewOfferDetailsActivity's static maps and finishes with result 200.
 */
package com.galraro.galraro.Activities.OrderAhead.Combo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData;
import com.galraro.galraro.APILayer.Combo.ComboCustomizerManager;
import com.galraro.galraro.APILayer.Combo.ComboItems;
import com.galraro.galraro.APILayer.Combo.ComboPriceOverride;
import com.galraro.galraro.APILayer.Combo.ComboServiceManager;
import com.galraro.galraro.APILayer.Combo.ComboViewModel;
import com.galraro.galraro.APILayer.Combo.GetProductsResponse;
import com.galraro.galraro.APILayer.Combo.NYCombo;
import com.galraro.galraro.APILayer.Combo.NYIndividualCombo;
import com.galraro.galraro.APILayer.Offers.OffersObject;
import com.galraro.galraro.APILayer.Offers.OffersServiceManager;
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager;
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.OAProductData;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.Activities.Offers.NewOfferDetailsActivity;
import com.galraro.galraro.Activities.OrderAhead.CustomizerV2.CV2ProductCustomizerMainScreen;
import com.galraro.galraro.Adapters.OrderAhead.combos.ComboProductItemGroupCardClickCallback;
import com.galraro.galraro.Adapters.OrderAhead.combos.ComboProductsDetailsAdapter;
import com.galraro.galraro.FirebaseAnalyticsManager.FBAProductManager;
import com.galraro.galraro.Fragments.Combo.ComboProductSelectorModel;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Managers.CustomizerManager;
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo;
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicComboProductItemGroup;
import com.galraro.galraro.Pojo.OrderAhead.DynamicOptions;
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;
import com.galraro.galraro.Pojo.OrderAhead.NotFreeItem;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct;
import com.galraro.galraro.Extras.CustomDialog;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;
import com.galraro.galraro.utils.SmoothTextUtils;
import com.galraro.galraroK.api.ErrorResponse;
import com.galraro.galraroK.ui.product.ProductsViewModel;

import java.util.ArrayList;
import java.util.Objects;

@Instrumented
public class V2ComboDetailsActivity extends BaseActivity implements View.OnClickListener, ComboProductItemGroupCardClickCallback {

    /*VIEW: ViewClasses*/
    private ImageView ivInfoReorder;
    /**
     * Reorder tooltip panel, shown by bindComboDetails when a reopened combo has unavailable or
     * missing selections, and hidden by updateAddToCartButtonState whenever the button becomes
     * enabled.
     */
    private LinearLayout ll_toolTipReorder;
    public TextView txtFollowingProductsReorder;
    private TextView tvComboName, tvComboDescription, tvComboPrice, tvCustomizerWarningText;
    private RecyclerView rvComboProductsDetails;
    private RelativeLayout buttonPanel;
    private EditText etAdditionalNotes;

    public TextView txtModifyOrder;
    public TextView txtUnavailableProductsReorder;
    public TextView txtComboConfiguredPrice;
    public TextView btnAddToCart;

    /**
     * offer_id becomes 0 when the intent has no "offer_id" extra. comboItemGroupPosition stays -1
     * until a group card is tapped, and the products observer ignores any response while it is
     * still -1.
     */
    private Integer offer_id, comboItemGroupPosition = -1;
    /**
     * Business id from the intent, used instead of the current selected business only when
     * fromScreen is "GLOBAL_SEARCH".
     */
    private int search_business_id;
    /**
     * Never null after getArguments (an absent extra becomes ""), and compared against "reorder",
     * "cart", "OFFERS" and "GLOBAL_SEARCH".
     */
    private String fromScreen;
    /**
     * Collects one "\n- name" line per unavailable selected product; the text is shown as is in
     * txtUnavailableProductsReorder.
     */
    StringBuilder unAvailableProducts = new StringBuilder();

    ComboProductSelectorModel comboProductSelectorModal;

    /**
     * Both counters are only incremented, in bindComboDetails, and decide which reorder message is
     * shown.
     */
    int unavailableProductsCountForReorder = 0;
    int nullProductsCountForReorder = 0;

    /*OBJECT: ClassObjects*/
    DynamicCombo dynamicCombo = new DynamicCombo();
    /**
     * dynamicCombo is replaced in loadCombo by the manager's combo; newDynamicCombo is rebuilt
     * from each single-combo response, and both are handed to the adapter.
     */
    DynamicCombo newDynamicCombo = new DynamicCombo();
    NYCombo newCombo = new NYCombo();

    /*ADAPTERS*/
    ComboProductsDetailsAdapter comboProductsDetailsAdapter;

    /*VIEWMODELS*/
    private ComboViewModel comboViewModel;
    private ProductsViewModel productsViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be looked up before the observers or loadCombo touch them, and the intent
        // extras must be read before bindComboDetails checks fromScreen.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_v2_combo_details);
        viewInflation();
        getArguments();
        setupViewModel();
        loadCombo();
    }

    private void setupViewModel() {
        // Both view models are scoped to this activity through ViewModelProviders.
        comboViewModel = ViewModelProviders.of(this).get(ComboViewModel.class);
        productsViewModel = ViewModelProviders.of(this).get(ProductsViewModel.class);

        // Fires with the response to the getCombo request made in loadCombo; each emission
        // rebuilds newDynamicCombo and recreates the adapter so the cards can use the fetched
        // combo.
        comboViewModel.getSingleComboObservable().observe(this, nyIndividualCombo -> {
            newCombo = nyIndividualCombo.getCombo();
            newDynamicCombo = new DynamicCombo(newCombo);
            loadProductsView();
        });

        // Shows the shared wait dialog on LOADING and dismisses it on SUCCESS or ERROR; error text
        // is shown only when the payload is an ErrorResponse.
        comboViewModel.getGetComboListLiveEvent().observe(this, r -> {
            switch (r.getStatus()) {
                case SUCCESS:
                    waitDialog.dismiss();
                    if (r.getData() instanceof NYIndividualCombo) {
                        NYIndividualCombo individualCombo = (NYIndividualCombo) r.getData();
                        if (individualCombo != null) {
                            // Stores the fetched combo's item groups in ComboServiceManager, where
                            // other combo screens can read them.
                            ComboServiceManager.INSTANCE.setComboItemGroupsList(individualCombo.getCombo().getComboItemGroupsArrayList());
                        }
                    }
                    break;
                case ERROR:
                    waitDialog.dismiss();
                    if (r.getData() instanceof ErrorResponse) {
                        ErrorResponse errorResponse = (ErrorResponse) r.getData();
                        Utilities.showAlerter(getActivityWeakReference(), errorResponse.getErrorMessage());
                    }
                    break;
                case LOADING:
                    waitDialog.show();
                    break;
            }
        });
        // Answers the request made in onComboProductItemGroupCardClick with the products for one
        // tapped item group.
        comboViewModel.getComboItemGroupProductsLiveEvent().observe(this, r -> {
            switch (r.getStatus()) {
                case SUCCESS:
                    waitDialog.dismiss();
                    if (r.getData() instanceof GetProductsResponse) {
                        GetProductsResponse response = (GetProductsResponse) r.getData();
                        // Needs a product list and a tapped group; comboItemGroupPosition
                        // identifies which group of dynamicCombo receives the products.
                        if (response != null && response.getProductList() != null && comboItemGroupPosition != -1) {
                            dynamicCombo.setDynamicProductToItemGroup(comboItemGroupPosition, response);
                            // The selector opens only after the products are attached, so it is
                            // shown with the group already filled.
                            openSelectProductActivity(dynamicCombo.getDynamicComboProductItemGroups().get(comboItemGroupPosition), comboItemGroupPosition);
                        }
                    }
                    break;
                case ERROR:
                    waitDialog.dismiss();
                    if (r.getData() instanceof ErrorResponse) {
                        ErrorResponse errorResponse = (ErrorResponse) r.getData();
                        Utilities.showAlerter(getActivityWeakReference(), errorResponse.getErrorMessage());
                    }
                    break;
                case LOADING:
                    waitDialog.show();
                    break;
            }
        });
        // Receives each product requested in auto-select mode by loadProductsView, one emission
        // per requested product id.
        productsViewModel.getAddComboProductSingleLiveEvent().observe(this, r -> {
            if (r != null) {
                switch (r.getStatus()) {
                    case SUCCESS:
                        waitDialog.dismiss();
                        if (r.getData() instanceof OAProductData) {
                            OAProductData oaProductType = (OAProductData) r.getData();
                            if (oaProductType != null) {
                                if (oaProductType.getProduct() != null) {
                                    new ArrayList<>();
                                    // Appends to the combo's own auto-selection list, then the
                                    // button state, cards and price are refreshed so the new
                                    // product is counted.
                                    ArrayList<NYProduct> productArrayList = dynamicCombo.getProductListForAutoSelection();
                                    productArrayList.add(oaProductType.getProduct());
                                    dynamicCombo.setProductListForAutoSelection(productArrayList);
                                    updateAddToCartButtonState();
                                    comboProductsDetailsAdapter.notifyDataSetChanged();
                                    updateComboPrice();
                                }
                            }
                        }
                        break;
                    case ERROR:
                        waitDialog.dismiss();
                        if (r.getData() instanceof ErrorResponse) {
                            ErrorResponse errorResponse = (ErrorResponse) r.getData();
                            Utilities.showAlerter(getActivityWeakReference(), errorResponse.getErrorMessage());
                        }
                        break;
                    case LOADING:
                        waitDialog.show();
                        break;
                }
            }
        });
        // This observer only drives the wait dialog and shows errors; a successful payload is not
        // used here.
        productsViewModel.getGetProductSingleLiveEvent().observe(this, r -> {
            switch (r.getStatus()) {
                case SUCCESS:
                    waitDialog.dismiss();
                    break;
                case ERROR:
                    waitDialog.dismiss();
                    if (r.getData() instanceof ErrorResponse) {
                        ErrorResponse errorResponse = (ErrorResponse) r.getData();
                        Utilities.showAlerter(getActivityWeakReference(), errorResponse.getErrorMessage());
                    }
                    break;
                case LOADING:
                    waitDialog.show();
                    break;
            }
        });
        // Shared signal from ComboCustomizerManager; the adapter null check skips refreshes that
        // arrive before loadProductsView has created it.
        ComboCustomizerManager.INSTANCE.getUpdateComboCustomizerUI().observe(this, r -> {
            if (comboProductsDetailsAdapter != null) {
                updateAddToCartButtonState();
                comboProductsDetailsAdapter.notifyDataSetChanged();
                updateComboPrice();
            }
        });
        // Shows CartManager's food-required message as a toast.
        CartManager.INSTANCE.getFoodRequiredAlert().observe(this, s -> {
            Utilities.showToast(this, s);
        });
    }

    private void viewInflation() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView txtActivityTitle = findViewById(R.id.activity_title);
        tvComboName = findViewById(R.id.tv_combo_name);
        tvComboDescription = findViewById(R.id.tv_combo_description);
        tvComboPrice = findViewById(R.id.tv_combo_price);
        rvComboProductsDetails = findViewById(R.id.rv_combo_products_details);
        tvCustomizerWarningText = findViewById(R.id.customizer_warning_text);

        // The warning line is controlled by the string resource alone: an empty
        // combo_customizer_warning_text hides it.
        if (TextUtils.isEmpty(getString(R.string.combo_customizer_warning_text))) {
            tvCustomizerWarningText.setVisibility(View.GONE);
        } else {
            tvCustomizerWarningText.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvComboProductsDetails.setLayoutManager(verticalLayoutManager);
        // The list is vertical and not reversed, and setHasFixedSize tells RecyclerView that item
        // changes do not resize it.
        rvComboProductsDetails.setHasFixedSize(true);

        txtActivityTitle.setText(getString(R.string.special_offers));
        btnAddToCart = findViewById(R.id.btn_add_to_cart);
        buttonPanel = findViewById(R.id.buttonPanel);
        // buttonPanel is the only view that uses this activity as its click listener; onClick
        // still checks its id.
        buttonPanel.setOnClickListener(this);
        txtComboConfiguredPrice = findViewById(R.id.txt_combo_configured_price);
        etAdditionalNotes = findViewById(R.id.etAdditionalNotes);
        // The notes field is hidden, and onClick copies whatever text it holds into the combo.
        etAdditionalNotes.setVisibility(View.GONE);

        /*REORDER*/
        ll_toolTipReorder = findViewById(R.id.ll_toolTip_reorder);
        ivInfoReorder = findViewById(R.id.iv_info_reorder);
        txtUnavailableProductsReorder = findViewById(R.id.tv_unavailable_products_reorder);
        txtFollowingProductsReorder = findViewById(R.id.tv_following_products_reorder);
        txtModifyOrder = findViewById(R.id.tv_modify_reorder);

        // A tap anywhere on the toolbar goes through onBackPressed, so the exit confirmation
        // applies there too.
        toolbar.setOnClickListener(v -> onBackPressed());

        // The back arrow is replaced by a font icon only when KeysConfig enables it.
        if (KeysConfig.isBackIconFontAwesome) {
            toolbar.setNavigationIcon(FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color));
        }
    }

    private void loadCombo() {
        // The screen cannot work without a combo in the manager, so it closes when either the
        // manager's combo or its inner combo is null.
        if (ComboCustomizerManager.INSTANCE.getComboCustomizer() != null) {
            dynamicCombo = ComboCustomizerManager.INSTANCE.getComboCustomizer();
            if (dynamicCombo.getCombo() != null) {
                // Requests the full combo for the chosen location; the reply arrives in the
                // getSingleComboObservable observer and the views are bound right away from the
                // data already held.
                comboViewModel.getCombo(dynamicCombo.getComboId(), UserSelectedPlaceData.INSTANCE.getUserPickedOutALocationId());
                bindComboDetails();
                FBAProductManager.comboDetailOpenEvent(dynamicCombo);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    private void getArguments() {
        // getStringExtra is called twice; a missing extra becomes "" so later string comparisons
        // need no null check.
        fromScreen = getIntent().getStringExtra("from") == null ? "" : getIntent().getStringExtra("from");
        offer_id = getIntent().getIntExtra("offer_id", 0);
        search_business_id = getIntent().getIntExtra("business_id", 0);
    }

    private void bindComboDetails() {
        tvComboName.setText(dynamicCombo.getCombo().getComboName());
        updateAddToCartButtonState();

        // The description view is hidden when the text is empty; otherwise it is filled.
        if (SmoothTextUtils.isEmpty(dynamicCombo.getCombo().getComboDescription())) {
            tvComboDescription.setVisibility(View.GONE);
        } else {
            tvComboDescription.setText(dynamicCombo.getCombo().getComboDescription());
        }

        /*Setting the price-tag to dynamic combo object*/
        for (NYCombo combo : ComboServiceManager.INSTANCE.getCombosList()) {
            if (combo.getComboId().equals(dynamicCombo.getComboId())) {
                dynamicCombo.getCombo().setComboPrice(combo.getComboPrice());
                break;
            }
        }
        tvComboPrice.setText(dynamicCombo.getCombo().getComboPriceString(this, true));
        // Customization mode 2 labels the button as an update and any other mode as add; onClick
        // uses the same mode values.
        String buttonText = (ComboCustomizerManager.INSTANCE.getComboCustomizer().getComboCustomizationMode() == 2) ?
                getString(R.string.update_to_cart) : getString(R.string.add_to_cart);
        btnAddToCart.setText(buttonText);
        // Builds the adapter here from the held data, before the single-combo response rebuilds
        // it.
        loadProductsView();

        // Availability checks run only for combos reopened from reorder or the cart, one pass over
        // the item groups.
        if (fromScreen.contentEquals("reorder") || fromScreen.contentEquals("cart"))
            for (DynamicComboProductItemGroup dynamicComboProductItemGroup : dynamicCombo.getDynamicComboProductItemGroups()) {
                if (dynamicComboProductItemGroup.getSelectedDynamicProduct() != null) {
                    // Example: two groups whose selections are both unavailable bring the count to
                    // 2 and leave "\n- A\n- B" in the builder, so the plural heading is shown
                    // above that list.
                    if (!dynamicComboProductItemGroup.getSelectedDynamicProduct().isProductAvailable()) {
                        unavailableProductsCountForReorder = unavailableProductsCountForReorder + 1;
                        unAvailableProducts.append("\n").append("- ").append(dynamicComboProductItemGroup.getSelectedDynamicProduct().getProduct().getProductName());
                    }
                    // The heading is recomputed on each iteration, so after the loop it matches
                    // the final count.
                    if (unavailableProductsCountForReorder > 0) {
                        if (unavailableProductsCountForReorder > 1) {
                            /*txt_following_items*/
                            String message = getResources().getString(R.string.combo_txt_following_items) + " " + dynamicCombo.getCombo().getComboName() + ":";
                            txtFollowingProductsReorder.setText(message);
                        } else {
                            /*txt_following_item*/
                            String message = getResources().getString(R.string.combo_txt_following_item) + " " + dynamicCombo.getCombo().getComboName() + ":";
                            txtFollowingProductsReorder.setText(message);
                        }
                        ll_toolTipReorder.setVisibility(View.VISIBLE);
                        FontManager.setFontAwesomeOnImageView(ivInfoReorder, R.string.font_awesome_info_icon_solid, R.color.fa_cv2_reorder_info_icon_color, KeysConfig.fontAwesomeFontSize);
                        String spaceString = unAvailableProducts.toString();
                        txtUnavailableProductsReorder.setText(spaceString);
                    } else {
                        // With no unavailable product yet, the tooltip stays visible only when an
                        // earlier group had no selection.
                        if (nullProductsCountForReorder > 0) {
                            ll_toolTipReorder.setVisibility(View.VISIBLE);
                        } else {
                            ll_toolTipReorder.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A group with no selected product means the combo changed since it was
                    // ordered; this shows the review message and hides the product list and modify
                    // text.
                    nullProductsCountForReorder = nullProductsCountForReorder + 1;
                    if (nullProductsCountForReorder > 0) {
                        ll_toolTipReorder.setVisibility(View.VISIBLE);
                        FontManager.setFontAwesomeOnImageView(ivInfoReorder, R.string.font_awesome_info_icon_solid, R.color.fa_cv2_reorder_info_icon_color, KeysConfig.fontAwesomeFontSize);
                        txtFollowingProductsReorder.setText("This combo has been updated. Please review the selections.");
                        txtUnavailableProductsReorder.setVisibility(View.GONE);
                        txtModifyOrder.setVisibility(View.GONE);
                    } else {
                        ll_toolTipReorder.setVisibility(View.GONE);
                    }
                }
            }
    }

    private void updateAddToCartButtonState() {
        // The button needs a valid configuration and every selected product available, while the
        // price text tracks validity alone.
        buttonPanel.setEnabled(dynamicCombo.isValidatedConfiguration() && dynamicCombo.areAllSelectedProductsAvailable());
        txtComboConfiguredPrice.setEnabled(dynamicCombo.isValidatedConfiguration());

        if (buttonPanel.isEnabled()) {
            buttonPanel.setAlpha(1.0f);
            // Once the combo can be added, the reorder warning no longer applies and is hidden.
            ll_toolTipReorder.setVisibility(View.GONE);
        } else {
            // A disabled button stays on screen but is drawn at 30% opacity.
            buttonPanel.setAlpha(0.3f);
        }
    }

    private void loadProductsView() {
        // A new adapter is created on every call, which happens from bindComboDetails and again
        // from each single-combo response.
        comboProductsDetailsAdapter = new ComboProductsDetailsAdapter(this, dynamicCombo, newDynamicCombo, this);
        rvComboProductsDetails.setAdapter(comboProductsDetailsAdapter);
        /*Request all products in auto-select mode*/
        if (dynamicCombo.getProductListForAutoSelection().isEmpty() && !dynamicCombo.getSingleProductIdListForAutoSelection().isEmpty()) {
            for (ComboItems comboItems : dynamicCombo.getSingleProductIdListForAutoSelection()) {
                // Each auto-select entry is fetched asynchronously with its own variant id.
                productsViewModel.getProductAsync(comboItems.getProductID(), "COMBOPRODUCTADD", comboItems.getVariantId(), true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        /*Update product cards when returning to this screen*/
        if (comboProductsDetailsAdapter != null) {
            updateAddToCartButtonState();
            comboProductsDetailsAdapter.notifyDataSetChanged();
        }
    }

    public void updateComboPrice() {
        // Starts from the base combo price and, for each group with a selection, adds the first
        // override matching both product and variant plus each not-free option's extra price times
        // its quantity. Example: base 10.00, a matching override of 1.50 and one not-free item of
        // 0.75 with quantity 2 give 10.00 + 1.50 + 1.50 = 13.00 before formatting.
        Double comboPrice = dynamicCombo.getCombo().getComboPrice().getAmount();
        for (DynamicComboProductItemGroup itemGroup : dynamicCombo.getDynamicComboProductItemGroups()) {
            /*Updating the combo price once user configure this combo object*/
            if (itemGroup.getSelectedDynamicProduct() != null) {
                int productID = itemGroup.getSelectedDynamicProduct().getProductID();
                int variantID = itemGroup.getSelectedDynamicProduct().getVariantID();

                LogInstrumentation.e("hamra", ComboCustomizerManager.INSTANCE.getComboCustomizer().getCombo().getComboPrice().getAmount().toString());

                for (ComboPriceOverride priceOverride : dynamicCombo.getCombo().getComboPriceOverrideArrayList()) {
                    /*This logic find out a specific product with associated variant*/
                    if (priceOverride.getProductId() == productID && priceOverride.getVariantId() == variantID) {
                        comboPrice = comboPrice + priceOverride.getExtraPrice();
                        break;
                    }
                }

                // Options count only when they hold not-free items; the quantity is widened from
                // float into the double total.
                if (itemGroup.getSelectedDynamicProduct().getDynamicOptionsArrayList().size() > 0) {
                    for (DynamicOptions options : itemGroup.getSelectedDynamicProduct().getDynamicOptionsArrayList()) {
                        for (NotFreeItem notFreeItem : options.getNotFreeItems()) {
                            comboPrice = comboPrice + (notFreeItem.getExtraPrice() * notFreeItem.getQuantity().floatValue());
                        }
                    }
                }
            }
        }
        // The double total is turned into a string and formatted by Utilities.roundString before
        // display.
        txtComboConfiguredPrice.setText(Utilities.roundString(String.valueOf(comboPrice), 2, 2));
    }

    @Override
    public void onBackPressed() {
        // With no product configured the screen closes at once; otherwise a confirmation dialog
        // asks first.
        if (dynamicCombo.getComboConfiguredProduct().size() == 0) {
            finish();
        } else {
            new CustomDialog(this, getResources().getString(R.string.exit_from_combo_title),
                    getResources().getString(R.string.exit_from_combo_customization),
                    getString(R.string.exit_from_combo_positive_button), "", (dialog, which) -> {
                // The confirm action logs the exit event and finishes with result 100, while the
                // cancel action does nothing and leaves the screen open.
                closeComboCustomizerEvent();
                setResult(100);
                finish();
            }, (dialog, which) -> {

            }, true);
        }
    }

    public void closeComboCustomizerEvent() {
        // Sends the analytics event for leaving the combo screen, carrying the current
        // dynamicCombo.
        FBAProductManager.comboDetailExitEvent(dynamicCombo);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buttonPanel) {
            // An incomplete combo only shows a toast; nothing is added to the cart and the screen
            // stays open.
            if (dynamicCombo.isValidatedConfiguration()) {
                // Notes are copied onto the combo before it is handed to CartManager.
                dynamicCombo.setAdditionalNotes(etAdditionalNotes.getText().toString());
                // Mode 1 adds a new cart entry with the manager's upsell flag, and mode 2 replaces
                // the entry at the combo's cart position; with any other mode neither runs, but
                // offer bookkeeping and finish still do.
                if (dynamicCombo.getComboCustomizationMode() == 1) {
                    CartManager.INSTANCE.addComboToCart(dynamicCombo, ComboCustomizerManager.INSTANCE.isUpsellCombos());
                    FBAProductManager.comboAddToCartEvent(dynamicCombo);
                } else if (dynamicCombo.getComboCustomizationMode() == 2) {
                    CartManager.INSTANCE.updateComboToCart(dynamicCombo, dynamicCombo.getCartItemPosition());
                }
                // From the offers screen the intent's offer_id is the key, e.g. offer 7 writes key
                // "7"; an existing key is kept, so the first combo recorded for an offer wins.
                if (fromScreen.equals("OFFERS")) {
                    if (NewOfferDetailsActivity.pressedRequiredCombo) {
                        if (!NewOfferDetailsActivity.firstCheckMarkedRequiredCombo.isEmpty()) {
                            if (!NewOfferDetailsActivity.firstCheckMarkedRequiredCombo.containsKey(offer_id.toString()))
                                NewOfferDetailsActivity.firstCheckMarkedRequiredCombo
                                        .put(offer_id.toString(), dynamicCombo.getComboId());
                        } else {
                            NewOfferDetailsActivity.firstCheckMarkedRequiredCombo
                                    .put(offer_id.toString(), dynamicCombo.getComboId());
                        }
                        // Once this combo appears more than once in the cart, the offer is also
                        // marked in firstCheckMarkedRewardProduct.
                        if (CartManager.INSTANCE.getComboQtyAddedToCart(dynamicCombo.getComboId()) > 1) {
                            if (!NewOfferDetailsActivity.firstCheckMarkedRewardProduct.isEmpty()) {
                                if (!NewOfferDetailsActivity.firstCheckMarkedRewardProduct.containsKey(offer_id.toString()))
                                    NewOfferDetailsActivity.firstCheckMarkedRewardProduct
                                            .put(offer_id.toString(), dynamicCombo.getComboId());
                            } else {
                                NewOfferDetailsActivity.firstCheckMarkedRewardProduct
                                        .put(offer_id.toString(), dynamicCombo.getComboId());
                            }
                        }
                    }
                    // The rewards branch is checked on its own and can run together with the
                    // required branch when both flags are set.
                    if (NewOfferDetailsActivity.pressedRewardsCombo) {
                        if (!NewOfferDetailsActivity.firstCheckMarkedRewardCombo.isEmpty()) {
                            if (!NewOfferDetailsActivity.firstCheckMarkedRewardCombo.containsKey(offer_id.toString()))
                                NewOfferDetailsActivity.firstCheckMarkedRewardCombo
                                        .put(offer_id.toString(), dynamicCombo.getComboId());
                        } else {
                            NewOfferDetailsActivity.firstCheckMarkedRewardCombo
                                    .put(offer_id.toString(), dynamicCombo.getComboId());
                        }
                        if (CartManager.INSTANCE.getComboQtyAddedToCart(dynamicCombo.getComboId()) > 1) {
                            if (!NewOfferDetailsActivity.firstCheckMarkedRewardProduct.isEmpty()) {
                                if (!NewOfferDetailsActivity.firstCheckMarkedRewardProduct.containsKey(offer_id.toString()))
                                    NewOfferDetailsActivity.firstCheckMarkedRewardProduct
                                            .put(offer_id.toString(), dynamicCombo.getComboId());
                            } else {
                                NewOfferDetailsActivity.firstCheckMarkedRewardProduct
                                        .put(offer_id.toString(), dynamicCombo.getComboId());
                            }
                        }
                    }
                } else {
                    // From other screens every loaded offer is scanned; an offer that lists this
                    // combo as required gets its required mark set or overwritten, so its key ends
                    // up holding this combo's id.
                    for (OffersObject offersObject : OffersServiceManager.getOffersList()) {
                        for (NYCombo nyCombo : offersObject.getRequired_combos()) {
                            if (nyCombo.getComboId().equals(dynamicCombo.getComboId())) {
                                if (!NewOfferDetailsActivity.firstCheckMarkedRequiredCombo.isEmpty()) {
                                    if (!NewOfferDetailsActivity.firstCheckMarkedRequiredCombo.containsKey(offersObject.getOfferId().toString()))
                                        NewOfferDetailsActivity.firstCheckMarkedRequiredCombo
                                                .put(offersObject.getOfferId().toString(), dynamicCombo.getComboId());
                                    else {
                                        if (!Objects.equals(NewOfferDetailsActivity.firstCheckMarkedRequiredCombo.get(offersObject.getOfferId().toString()), dynamicCombo.getComboId()))
                                            NewOfferDetailsActivity.firstCheckMarkedRequiredCombo
                                                    .put(offersObject.getOfferId().toString(), dynamicCombo.getComboId());
                                    }
                                } else {
                                    NewOfferDetailsActivity.firstCheckMarkedRequiredCombo
                                            .put(offersObject.getOfferId().toString(), dynamicCombo.getComboId());
                                }
                                // A combo added more than once also sets or overwrites the offer's
                                // mark in firstCheckMarkedRewardCombo.
                                if (CartManager.INSTANCE.getComboQtyAddedToCart(dynamicCombo.getComboId()) > 1) {
                                    if (!NewOfferDetailsActivity.firstCheckMarkedRewardCombo.isEmpty()) {
                                        if (!NewOfferDetailsActivity.firstCheckMarkedRewardCombo.containsKey(offersObject.getOfferId().toString()))
                                            NewOfferDetailsActivity.firstCheckMarkedRewardCombo
                                                    .put(offersObject.getOfferId().toString(), dynamicCombo.getComboId());
                                        else {
                                            if (!Objects.equals(NewOfferDetailsActivity.firstCheckMarkedRewardCombo.get(offersObject.getOfferId().toString()), dynamicCombo.getComboId()))
                                                NewOfferDetailsActivity.firstCheckMarkedRewardCombo
                                                        .put(offersObject.getOfferId().toString(), dynamicCombo.getComboId());
                                        }
                                    } else {
                                        NewOfferDetailsActivity.firstCheckMarkedRewardCombo
                                                .put(offersObject.getOfferId().toString(), dynamicCombo.getComboId());
                                    }
                                }
                            }
                        }
                        // Offers listing this combo as eligible get the same writes into the
                        // required and reward combo maps.
                        for (NYCombo nyCombo : offersObject.getEligible_combos()) {
                            if (nyCombo.getComboId().equals(dynamicCombo.getComboId())) {
                                if (!NewOfferDetailsActivity.firstCheckMarkedRequiredCombo.isEmpty()) {
                                    if (!NewOfferDetailsActivity.firstCheckMarkedRequiredCombo.containsKey(offersObject.getOfferId().toString()))
                                        NewOfferDetailsActivity.firstCheckMarkedRequiredCombo
                                                .put(offersObject.getOfferId().toString(), dynamicCombo.getComboId());
                                    if (!Objects.equals(NewOfferDetailsActivity.firstCheckMarkedRequiredCombo.get(offersObject.getOfferId().toString()), dynamicCombo.getComboId()))
                                        NewOfferDetailsActivity.firstCheckMarkedRequiredCombo
                                                .put(offersObject.getOfferId().toString(), dynamicCombo.getComboId());
                                } else {
                                    NewOfferDetailsActivity.firstCheckMarkedRequiredCombo
                                            .put(offersObject.getOfferId().toString(), dynamicCombo.getComboId());
                                }
                                if (CartManager.INSTANCE.getComboQtyAddedToCart(dynamicCombo.getComboId()) > 1) {
                                    if (!NewOfferDetailsActivity.firstCheckMarkedRewardCombo.isEmpty()) {
                                        if (!NewOfferDetailsActivity.firstCheckMarkedRewardCombo.containsKey(offersObject.getOfferId().toString()))
                                            NewOfferDetailsActivity.firstCheckMarkedRewardCombo
                                                    .put(offersObject.getOfferId().toString(), dynamicCombo.getComboId());
                                        else {
                                            if (!Objects.equals(NewOfferDetailsActivity.firstCheckMarkedRewardCombo.get(offersObject.getOfferId().toString()), dynamicCombo.getComboId()))
                                                NewOfferDetailsActivity.firstCheckMarkedRewardCombo
                                                        .put(offersObject.getOfferId().toString(), dynamicCombo.getComboId());
                                        }
                                    } else {
                                        NewOfferDetailsActivity.firstCheckMarkedRewardCombo
                                                .put(offersObject.getOfferId().toString(), dynamicCombo.getComboId());
                                    }
                                }
                            }
                        }
                    }
                }
                // Result 200 tells the caller the combo was saved, unlike the 100 sent after a
                // confirmed back press.
                setResult(200);
                finish();
            } else {
                Utilities.showToastMessage(this, getString(R.string.select_combo_products));
            }
        }
    }

    private void openSelectProductActivity(DynamicComboProductItemGroup itemGroup, int itemGroupPosition) {
        // A new selector is created for each open; the group and its index are passed through
        // ComboCustomizerManager's shared state, not through fragment arguments.
        comboProductSelectorModal = new ComboProductSelectorModel();
        ComboCustomizerManager.INSTANCE.setDynamicComboProductItemGroup(itemGroup);
        ComboCustomizerManager.INSTANCE.setComboProductPosition(itemGroupPosition);
        comboProductSelectorModal.show(getSupportFragmentManager(), ComboProductSelectorModel.class.getName());
    }

    private void openProductCustomizer(DynamicProduct dynamicProduct, int itemGroupPosition) {
        // The customizer intent has no extras; the product and group position reach it only
        // through the preceding CustomizerManager call.
        CustomizerManager.startNewOrUpdateProductCustomizerForCombo(dynamicProduct, itemGroupPosition, true);
        Intent productCustomizer = new Intent(getActivityWeakReference(), CV2ProductCustomizerMainScreen.class);
        startActivity(productCustomizer);
    }

    @Override
    public void onComboProductItemGroupCardClick(DynamicComboProductItemGroup itemGroup, int itemGroupPosition) {
        // Taps are ignored when no business is selected; the group position is saved before the
        // request so the products observer knows which group the reply belongs to.
        if (UserSelectedPlaceData.INSTANCE.getCurrentSelectedBusinessId() != null) {
            comboItemGroupPosition = itemGroupPosition;
            // Global search results use the business id from the intent instead of the currently
            // selected one.
            if (fromScreen.equals("GLOBAL_SEARCH")) {
                comboViewModel.getProductsForCombo(search_business_id, itemGroup.getListOfProduct());
            } else {
                comboViewModel.getProductsForCombo(UserSelectedPlaceData.INSTANCE.getCurrentSelectedBusinessId(), itemGroup.getListOfProduct());
            }
        }
    }

    @Override
    public void onComboSelectedProductUpdateClick(DynamicProduct itemsMenu, int itemGroupPosition) {
        // Editing a chosen product opens the full product customizer for that group.
        openProductCustomizer(itemsMenu, itemGroupPosition);
    }

    @Override
    public void onComboSelectedProductRemoveClick(DynamicProduct itemsMenu, int itemGroupPosition) {
        // Removing a selection can make the combo incomplete, so the button state is recomputed
        // right after.
        ComboCustomizerManager.INSTANCE.removeSelectedProductFromItemGroup(itemGroupPosition);
        updateAddToCartButtonState();
    }

    @Override
    public void onComboSelectedProductChangeClick(DynamicComboProductItemGroup itemGroup, int itemGroupPosition) {
        // Changing a selection runs the same flow as a card tap: the group's products are fetched
        // again and the selector is reopened.
        onComboProductItemGroupCardClick(itemGroup, itemGroupPosition);
    }
}
