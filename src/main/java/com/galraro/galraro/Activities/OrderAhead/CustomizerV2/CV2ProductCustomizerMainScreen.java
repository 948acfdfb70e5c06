/*
 * Shows one product for customization and then puts it into the cart, a cart line update, or a
 * combo. onCreate reads its input from CustomizerManager's static NYProduct, DynamicProduct and
 * mode string. It then either binds the product straight away or requests the full product through
 * ProductsViewModel, whose observer in setupViewModel rebuilds dynamicProduct and calls
 * loadDynamicProductToCustomizer. Option editing goes to CV2ProductCustomizerOptionTabsActivity
 * under request code 111, and on return the edited product is read back from CustomizerManager.
 * The fromScreen intent extra and editMode choose both the load request and the add path, which
 * finishes with result 200 on success.
 */
package com.galraro.galraro.Activities.OrderAhead.CustomizerV2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData;
import com.galraro.galraro.APILayer.Combo.ComboCustomizerManager;
import com.galraro.galraro.APILayer.Combo.ComboPriceOverride;
import com.galraro.galraro.APILayer.Offers.OffersObject;
import com.galraro.galraro.APILayer.Offers.OffersServiceManager;
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager;
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.OAProductData;
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.Activities.GlobalSearch.GlobalSearchMainActivity;
import com.galraro.galraro.Activities.Offers.NewOfferDetailsActivity;
import com.galraro.galraro.Adapters.OrderAhead.CustomizerV2.CV2MainScreenOptionsCustomizerAdaptor;
import com.galraro.galraro.Adapters.OrderAhead.CustomizerV2.CV2ProductVariantsAdaptor;
import com.galraro.galraro.Adapters.OrderAhead.CustomizerV2.OnOptionEditClickListener;
import com.galraro.galraro.Adapters.OrderAhead.CustomizerV2.OnVariantClickedListener;
import com.galraro.galraro.Adapters.OrderAhead.menu.MenuProductTagsAdaptor;
import com.galraro.galraro.Configuration.OrderAhead.Customizer.CustomizerConfig;
import com.galraro.galraro.FirebaseAnalyticsManager.FBAProductManager;
import com.galraro.galraro.FlexibleAdapterViewHolder.CustomizerV2.CV2_AbstractCellViewHolder;
import com.galraro.galraro.FlexibleAdapterViewHolder.SmoothScrollLinearLayoutManager;
import com.galraro.galraro.ImageLoadingManager;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Managers.CustomizerManager;
import com.galraro.galraro.Pojo.OrderAhead.ConfiguredProduct;
import com.galraro.galraro.Pojo.OrderAhead.DynamicItems;
import com.galraro.galraro.Pojo.OrderAhead.DynamicOptions;
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYItem;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYOptions;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYPrice;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct;
import com.galraro.galraro.SmoothCustomWidget.SmoothReadMoreTextView;
import com.galraro.galraro.Extras.CustomDialog;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;
import com.galraro.galraro.utils.SmoothTextUtils;
import com.galraro.galraroK.api.ErrorResponse;
import com.galraro.galraroK.ui.product.ProductsViewModel;
import com.galraro.galraroK.ui.scanAndGo.ScanAnotherProductDialog;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The activity is its own listener for its buttons, for the variant row adaptor (OnVariantClick)
 * and for the option pill adaptor (onOptionPillsClick, onItemRemoveClick); all of them work on the
 * shared dynamicProduct field.
 */
@Instrumented
public class CV2ProductCustomizerMainScreen extends BaseActivity implements FlexibleAdapter.OnItemClickListener, View.OnClickListener,
        OnVariantClickedListener, OnOptionEditClickListener {

    /**
     * Product taken from CustomizerManager in onCreate; when it is non-null the screen always
     * loads the full product over the network instead of binding it directly.
     */
    NYProduct product;
    NestedScrollView nScrollView;
    ImageView backButtonIcon;

    AppBarLayout appBar;
    TextView txtComboItemInfo;
    ImageView productImage;
    TextView txtName;
    SmoothReadMoreTextView txtDescription;
    TextView txtTagLine;
    public TextView txtPrice;
    public TextView txtCalorie;
    public TextView textRequired;
    TextView productQty;
    /**
     * Both configured price and calorie views are enabled or disabled together with the add button
     * in validAddToCartButton.
     */
    private TextView txtProductConfiguredPrice;
    private TextView txtProductConfiguredCalorie;
    LinearLayout productQuantityIncreaseFeature;
    View circleSeparator;
    ImageView btnMinus;
    ImageView btnPlus;
    TextView btnAddToCart;

    private TextView txtFollowingItems;
    private TextView txtFollowingItemsReorder;
    private TextView txtUnavailableItems;
    private TextView txtUnavailableItemsReorder;
    ImageView ivInfoReorder;
    LinearLayout toolTipLayout;
    LinearLayout toolTipLayoutReorder;
    private TextView txtModify;

    /**
     * Lists one row per product option; its adaptor is rebuilt on every fillUpdData call.
     */
    RecyclerView optionsRecyclerView;
    private ShimmerFrameLayout mShimmerViewContainer;

    private RelativeLayout buttonPanel;
    private RelativeLayout buttonModifyPanel;


    RecyclerView variantsRecyclerView;

    RecyclerView productTagsRecyclerView;


    /**
     * Holds the adaptor built in fillUpdData; onItemRemoveClick calls notifyDataSetChanged on it,
     * so it must exist before any pill can be removed.
     */
    CV2MainScreenOptionsCustomizerAdaptor optionsCustomizerAdaptor;
    CV2ProductVariantsAdaptor variantsAdaptor;
    MenuProductTagsAdaptor menuProductTagsAdaptor;

    private Button modifyProductButton;
    private EditText etAdditionalNotes;
    /**
     * Special-instruction text passed in the intent under CUSTOMIZEPRODUCTNOTES; only a non-empty
     * value is copied into etAdditionalNotes.
     */
    private String additionalNotes;
    /**
     * Never null after getArguments, because a missing "from" extra becomes an empty string; the
     * values compared against are GLOBAL_SEARCH, REORDER, cart and OFFERS.
     */
    private String fromScreen;
    /**
     * Mode string from CustomizerManager; bindData handles NewProductCustomizer,
     * UpdateProductCustomizer, NewComboProductCustomizer and UpdateComboProductCustomizer and
     * throws on anything else.
     */
    public String editMode;
    ProductsViewModel productsViewModel;
    /**
     * The initial instance is replaced in onCreate by whatever CustomizerManager holds, and again
     * after each successful load or option-screen return.
     */
    public DynamicProduct dynamicProduct = new DynamicProduct();
    public List<CV2_AbstractCellViewHolder> optionsViewHolderList = new ArrayList<>();
    /**
     * Selections saved before a reload, so the SUCCESS handler can apply them to the freshly
     * loaded product with setUpWithConfiguration.
     */
    ConfiguredProduct configurationForOldProductVariant;
    /**
     * Variant list saved in OnVariantClick for combo modes and put back onto the reloaded product
     * in place of the response's own list.
     */
    ArrayList<NYPrice> variantsListForOldProductForCombo;
    /**
     * Variant list saved in OnVariantClick when the screen was opened from OFFERS, restored on the
     * reloaded product the same way.
     */
    ArrayList<NYPrice> variantsListForOfferProduct;
    /**
     * Business id used only for GLOBAL_SEARCH loads; defaults to 0 when the extra is absent.
     */
    private int search_business_id;
    /**
     * Offer id from the intent (0 when absent); addToCart uses its string form as a key in
     * NewOfferDetailsActivity's maps.
     */
    private Integer offer_id;
    /**
     * Text listed in the missing-items popup; setUpToolTip replaces it with an empty builder after
     * each load.
     */
    StringBuilder unAvailableItems = new StringBuilder();
    /**
     * Lines of the form "\n- name" or "\n- sub (parent)" built by setUpToolTipForReorder and shown
     * in the reorder tooltip.
     */
    StringBuilder unAvailableItemsForReorder = new StringBuilder();
    ArrayList<String> unAvailableItemsForReorderArrayList = new ArrayList<>();
    /**
     * Reset to 0 on each successful load; in NewProductCustomizer mode a value above 0 with no
     * modification makes the add button show the popup first.
     */
    int unavailableItemsCount = 0;
    /**
     * Counts names added by setUpToolTipForReorder; it chooses the singular or plural heading and
     * whether the reorder tooltip is shown.
     */
    int unavailableItemsCountForReorder = 0;

    /**
     * crete view for customizer
     *
     * @param savedInstanceState
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cv2_product_customizer_main_screen);
        // Fills fromScreen and search_business_id, which the branches below read to pick the load
        // call.
        getArguments();
        // Views must be bound before getNotesData, which writes into etAdditionalNotes.
        viewInflation();
        // Registers the observer that handles the responses to the getProduct requests made
        // further down.
        setupViewModel();
        getNotesData();
        // The inputs come from CustomizerManager's static state rather than from intent extras.
        product = CustomizerManager.getNyProduct();
        dynamicProduct = CustomizerManager.getDynamicProduct();
        editMode = CustomizerManager.getCustomizerMode();



        // With a full NYProduct present, the current variant and its hasValidConfiguration flag go
        // into the request, so the response describes that same variant.
        if (product != null) {
            // Only the global search entry passes the searched business id; every other entry uses
            // the plain request.
            if(fromScreen.equals("GLOBAL_SEARCH")){
                productsViewModel.getProductWithSearchedBusinessIDAsync(product.getProductID(), "GETPRODUCT", product.getVariantID(),
                        product.isHasValidConfiguration(), search_business_id);
            }
            else{
                productsViewModel.getProductAsync(product.getProductID(), "GETPRODUCT", product.getVariantID(), product.isHasValidConfiguration());
            }

        } else {
            if (dynamicProduct != null) {
                // In combo update mode the partial flag is read from the wrapped product; in every
                // other mode it is read from the DynamicProduct itself.
                if(editMode.equals("UpdateComboProductCustomizer")) // for combo not loading full product so hit service to  configure all thing
                {
                    // A partial product cannot be shown as is, so its current configuration is
                    // kept and the full product is fetched; the observer then applies the kept
                    // configuration.
                    if (dynamicProduct.getProduct().isIs_partial()) {
                        configurationForOldProductVariant = dynamicProduct.getConfiguredProduct();
                        if(fromScreen.equals("GLOBAL_SEARCH")){
                            productsViewModel.getProductWithSearchedBusinessIDAsync(dynamicProduct.getProductID(), "GETPRODUCT",
                                    dynamicProduct.getVariantID(), dynamicProduct.getProduct().isHasValidConfiguration(),
                                    search_business_id);

                        }
                        else{
                            productsViewModel.getProductAsync(dynamicProduct.getProductID(), "GETPRODUCT", dynamicProduct.getVariantID(),
                                    dynamicProduct.getProduct().isHasValidConfiguration());
                        }

                    } else {
                        // A complete product is bound at once without any network call; the
                        // loading placeholder stays until fillUpdData hides it.
                        loadDynamicProductToCustomizer();
                    }
                }
                else{
                    if (dynamicProduct.isIs_partial()) {
                        configurationForOldProductVariant = dynamicProduct.getConfiguredProduct();

                        if(fromScreen.equals("GLOBAL_SEARCH")){
                            productsViewModel.getProductWithSearchedBusinessIDAsync(dynamicProduct.getProductID(), "GETPRODUCT", dynamicProduct.getVariantID(),
                                    dynamicProduct.getProduct().isHasValidConfiguration(),
                                    search_business_id
                            );
                        }
                        else{
                            productsViewModel.getProductAsync(dynamicProduct.getProductID(), "GETPRODUCT", dynamicProduct.getVariantID(),
                                    dynamicProduct.getProduct().isHasValidConfiguration());
                        }


                    } else {
                        loadDynamicProductToCustomizer();
                    }
                }
            } else {
                // With neither an NYProduct nor a DynamicProduct there is nothing to show, so the
                // screen closes.
                finish();
            }
        }

    }

    /**
     * Reads the optional prefilled notes, the entry screen and the offer id from the launching
     * intent.
     */
    private void getNotesData() {
        Intent intent = getIntent();
        if (intent != null) {

            //notes in that case
            additionalNotes = intent.getStringExtra("CUSTOMIZEPRODUCTNOTES");
            if (additionalNotes != null && !additionalNotes.isEmpty()) {
                etAdditionalNotes.setText(additionalNotes);
            }

            // Same read as in getArguments; null becomes an empty string so the later equals calls
            // never run on null.
            fromScreen = getIntent().getStringExtra("from") == null ? "" : getIntent().getStringExtra("from");
            // 0 when the extra is absent, so offer_id is never null by the time addToCart calls
            // toString on it.
            offer_id = getIntent().getIntExtra("offer_id", 0);
            LogInstrumentation.d("rovena - ", fromScreen);
        }
    }

    /**
     * Picks the singular format when exactly one item is missing and the plural one otherwise,
     * fills in the product name, and builds a CustomDialog listing unAvailableItems. Its positive
     * action calls addToCart, so the user can still add the product after reading the list.
     */
    private void showPopupForUnavailableItems() {
        String message;
        if (unavailableItemsCount == 1) {
            message = String.format(getString(R.string.cv2_txt_following_item), dynamicProduct.getProduct().getProductName());
        } else {
            message = String.format(getString(R.string.cv2_txt_following_items), dynamicProduct.getProduct().getProductName());
        }
        new CustomDialog(CV2ProductCustomizerMainScreen.this,
                getString(R.string.missing_ingredients),
                message + "\n" + unAvailableItems + "\n",
                getString(R.string.im_good),
                "",
                (dialog, which) -> addToCart(),
                null, true
        );
    }

    /**
     * Compares the options saved in configuredProduct (the product as it was before the reload)
     * with the availability flags in newProduct, and writes the names of saved items and sub-items
     * that are no longer offered into the reorder tooltip. Example: a saved option holds item 5
     * "Cheese", and the new product lists item 5 with isAvailable false; id 5 never enters the
     * available list, so "\n- Cheese" is appended, the count becomes 1 and the singular heading is
     * used.
     */
    private void setUpToolTipForReorder(NYProduct newProduct, DynamicProduct configuredProduct) {
        // Both collections start empty on each call, so the tooltip lists only what this call
        // finds.
        unAvailableItemsForReorder = new StringBuilder();
        unAvailableItemsForReorderArrayList = new ArrayList<>();
        List<Integer> availableOptionItemIDList = new ArrayList<>();
        List<Integer> oldSubItemIdsList = new ArrayList<>();

        // Outer loop over the saved options; the tooltip update at its end runs once per saved
        // option, so if the saved product has no options the tooltip is left as it was.
        for (NYOptions receivedOptions : configuredProduct.getProduct().getProductOptions()) {
            // collect the ids of all items still available in the freshly loaded product
            for (NYOptions currentProductOption : newProduct.getProductOptions()) {
                for (NYItem currentItem : currentProductOption.getItems()) {
                    if (currentItem.isAvailable()) {
                        availableOptionItemIDList.add(currentItem.getItemID());
                    }
                }
            }
            // Pairs every option of the new product with the saved items of the current saved
            // option; the sub-item check below uses the new option's items.
            for (NYOptions selectedOption : newProduct.getProductOptions()) {
                for (NYItem receivedItem : receivedOptions.getItems()) {
                    // if current option item id  not have in available list then it is un available product
                    if (!availableOptionItemIDList.contains(receivedItem.getItemID())) {
                        // this is in the case parent is a not available make chid UnAvailable list as Parent UnAvailable (mean count only one time)
                        if (!unAvailableItemsForReorder.toString().contains(receivedItem.getItemName())) {
                            unavailableItemsCountForReorder++;
                            unAvailableItemsForReorder.append("\n- ");
                            unAvailableItemsForReorder.append(receivedItem.getItemName());
                            unAvailableItemsForReorderArrayList.add( "\n- "+receivedItem.getItemName());
                            // Ends the walk of saved items for this pass; the next new option
                            // restarts it and, because listed names are skipped, can record the
                            // next missing item.
                            break;
                        }
                    } else {
                        // Parent item still offered: each of its saved sub-items is checked
                        // against the sub-items the new product marks as available.
                        for (NYItem receivedSubItem : receivedItem.getSubItemsList()) {
                            for (NYItem currentSavedItem : selectedOption.getItems()) {
                                // need to get their available sub item ids here for each item
                                for (NYItem currentSavedSubItem : currentSavedItem.getSubItemsList()) {
                                    if (currentSavedSubItem.isAvailable()) {
                                        oldSubItemIdsList.add(currentSavedSubItem.getItemID());
                                    }
                                }
                                // Sub-item ids gather across every saved item, so a received
                                // sub-item counts as present if any saved item holds it as available.
                                if (!oldSubItemIdsList.contains(receivedSubItem.getItemID())) {
                                    // A sub-item is looked at further only when it is not yet in
                                    // the text or the list built so far.
                                    if (!unAvailableItemsForReorder.toString().contains(receivedSubItem.getItemName())
                                            ||  !unAvailableItemsForReorderArrayList.contains(receivedSubItem.getItemName())

                                    ) {
                                        // if current sub item id not containing in list of current sub-item then check possible list below
                                        for (NYItem subItemSample : currentSavedItem.getSubItemsList()) {
                                            // A sub-item is listed only when the new item carries
                                            // the same sub-item id flagged unavailable; for
                                            // example saved sub-item "Bacon" under "Burger" whose
                                            // id shows unavailable in the new item becomes "\n-
                                            // Bacon (Burger)". A sub-item that the new item no
                                            // longer carries at all is not listed.
                                            if (subItemSample.getItemID().equals(receivedSubItem.getItemID())) {
                                                if (!subItemSample.isAvailable() && !unAvailableItemsForReorder.toString().contains(receivedSubItem.getItemName())) {
                                                    unavailableItemsCountForReorder++;
                                                    unAvailableItemsForReorder.append("\n- ");
                                                    unAvailableItemsForReorder.append(receivedSubItem.getItemName() + " (" + receivedItem.getItemName() + ")");
                                                    unAvailableItemsForReorderArrayList.add("\n- "+receivedSubItem.getItemName() + " (" + receivedItem.getItemName() + ")");
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Shows the reorder tooltip only when at least one name was recorded, and hides it
            // otherwise.
            if (unavailableItemsCountForReorder > 0) {
                toolTipLayoutReorder.setVisibility(View.VISIBLE);
                // Draws the info glyph with the icon font in the reorder tooltip colour.
                FontManager.setFontAwesomeOnImageView(ivInfoReorder, R.string.font_awesome_info_icon_solid, R.color.fa_cv2_reorder_info_icon_color, KeysConfig.fontAwesomeFontSize);

                txtUnavailableItemsReorder.setText(unAvailableItemsForReorder);
                if (unavailableItemsCountForReorder == 1) {
                    // dynamicProduct is still the product from before the reload here, because the
                    // caller replaces the field only after this method returns.
                    txtFollowingItemsReorder.setText(String.format(getString(R.string.cv2_txt_following_item), dynamicProduct.getProduct().getProductName()));
                } else {
                    txtFollowingItemsReorder.setText(String.format(getString(R.string.cv2_txt_following_items), dynamicProduct.getProduct().getProductName()));
                }
            } else {
                toolTipLayoutReorder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the general tooltip and starts a new, empty unAvailableItems after each successful
     * load.
     */
    private void setUpToolTip(NYProduct product) {
        toolTipLayout.setVisibility(View.GONE);
        unAvailableItems = new StringBuilder();
    }

    private void getArguments() {
        fromScreen = getIntent().getStringExtra("from") == null ? "" : getIntent().getStringExtra("from");
        LogInstrumentation.e("rovena - ", fromScreen);
        // 0 when the extra is absent; only sent with GLOBAL_SEARCH requests.
        search_business_id = getIntent().getIntExtra("business_id", 0);
    }

    void setupViewModel() {
        // The view model is scoped to this activity, and the observer is bound to its lifecycle,
        // so responses are delivered only while the screen is active.
        productsViewModel = ViewModelProviders.of(this).get(ProductsViewModel.class);
        productsViewModel.getGetProductSingleLiveEvent().observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    waitDialog.dismiss();
                    // Only an OAProductData payload is handled; any other SUCCESS payload just
                    // closes the wait dialog.
                    if (resource.getData() instanceof OAProductData) {
                        unavailableItemsCount = 0;
                        OAProductData oaProductData = (OAProductData) resource.getData();
                        if (oaProductData != null) {
                            // Builds a fresh DynamicProduct from the response's product and its
                            // options, replacing any earlier selection state.
                            DynamicProduct newProductWithConfiguration = new DynamicProduct(oaProductData.getProduct(), oaProductData.getProduct().getProductOptions());
                            // Set by onCreate for partial products and by OnVariantClick; it
                            // carries the earlier choices over onto the new product or variant.
                            if (configurationForOldProductVariant != null) {
                                newProductWithConfiguration.setUpWithConfiguration(configurationForOldProductVariant);
                            }

                            // Runs before the field is replaced, so the old selections are
                            // compared with the availability in the new response.
                            if (fromScreen.equals("REORDER") || fromScreen.equals( "cart")){
                                setUpToolTipForReorder(oaProductData.getProduct(), dynamicProduct);
                            }

                            dynamicProduct = newProductWithConfiguration;

                            // Combo modes keep the variant list captured in OnVariantClick instead
                            // of the list from the response.
                            if (editMode.equals("NewComboProductCustomizer")
                            || editMode.equals("UpdateComboProductCustomizer")) // for combo
                            {
                                dynamicProduct.setVariants(variantsListForOldProductForCombo);
                            }
                            if (fromScreen.contentEquals("OFFERS")) {
                                dynamicProduct.setVariants(variantsListForOfferProduct);
                            }
                            // Publishing the rebuilt product keeps CustomizerManager and this
                            // screen on the same object, which the option screen and
                            // onItemRemoveClick work on.
                            CustomizerManager.setDynamicProduct(dynamicProduct);
                            loadDynamicProductToCustomizer();
                            // Runs after binding, so the general tooltip is hidden and its text
                            // cleared once the new product is on screen.
                            setUpToolTip(oaProductData.getProduct());
                        }
                    }
                    break;
                case ERROR:
                    waitDialog.dismiss();
                    // Shows the nested error message as a toast when present, always raises an
                    // alerter with the top-level message, and then closes the screen.
                    if (resource.getData() instanceof ErrorResponse) {
                        ErrorResponse errorResponse = (ErrorResponse) resource.getData();
                        if (errorResponse.getErrors()!=null && errorResponse.getErrors().getMessage() != null && !errorResponse.getErrors().getMessage().isEmpty()) {
                            Utilities.showToast(getActivityWeakReference(), errorResponse.getErrors().getMessage());
                        }
                        Utilities.showAlerter(getActivityWeakReference(), errorResponse.getErrorMessage());
                        finish();
                    }
                    break;
                case LOADING:
                    // waitDialog is inherited from BaseActivity and stays up until a SUCCESS or
                    // ERROR result arrives.
                    waitDialog.show();
                    break;
            }
        });

    }

    void viewInflation() {
        nScrollView = findViewById(R.id.nscrollview);
        backButtonIcon = findViewById(R.id.iv_back_button);
        appBar = findViewById(R.id.appbar);
        txtComboItemInfo = findViewById(R.id.txtProductAsComboItemInfo);
        productImage = findViewById(R.id.productImage);
        txtName = findViewById(R.id.txtProductName);
        txtDescription = findViewById(R.id.txtdescription);
        txtTagLine = findViewById(R.id.txtTagline);
        txtPrice = findViewById(R.id.txtprice);
        txtCalorie = findViewById(R.id.txtCalorie);
        textRequired = findViewById(R.id.option_required);
        productQty = findViewById(R.id.productQty);
        txtProductConfiguredPrice = findViewById(R.id.txt_product_configured_price);
        txtProductConfiguredCalorie = findViewById(R.id.txt_product_configured_calories);
        productQuantityIncreaseFeature = findViewById(R.id.productQuantityIncreaseFeature);
        circleSeparator = findViewById(R.id.customizer_circle_separator_price_calorie);
        btnMinus = findViewById(R.id.btnMinus);
        btnPlus = findViewById(R.id.btnPlus);
        btnAddToCart = findViewById(R.id.btn_add_to_cart);
        txtFollowingItems = findViewById(R.id.tv_following_item);
        txtUnavailableItems = findViewById(R.id.tv_unavailable_items);
        txtFollowingItemsReorder = findViewById(R.id.tv_following_item_reorder);
        txtUnavailableItemsReorder = findViewById(R.id.tv_unavailable_items_reorder);
        ivInfoReorder = findViewById(R.id.iv_info_reorder);
        txtModify = findViewById(R.id.tv_modify);

        optionsRecyclerView = findViewById(R.id.optionCustomizer);
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        buttonPanel = findViewById(R.id.buttonPanel);
        buttonModifyPanel = findViewById(R.id.button_modify_Panel);

        variantsRecyclerView = findViewById(R.id.variantRV);
        productTagsRecyclerView = findViewById(R.id.productTagRV);
        modifyProductButton = findViewById(R.id.button_modify_product);
        modifyProductButton.setOnClickListener(this);
        etAdditionalNotes = findViewById(R.id.etAdditionalNotes);
        // The notes field starts hidden; code in this file fills it but never makes it visible
        // again.
        etAdditionalNotes.setVisibility(View.GONE);

        toolTipLayout = findViewById(R.id.ll_toolTip);
        toolTipLayoutReorder = findViewById(R.id.ll_toolTip_reorder);

        // HORIZONTAL RECYCLER VIEWS
        RecyclerView.LayoutManager mLayoutManagerVariant = new LinearLayoutManager(this);
        ((LinearLayoutManager) mLayoutManagerVariant).setOrientation(RecyclerView.HORIZONTAL);
        // Variant choices and product tags are both laid out as horizontal rows.
        variantsRecyclerView.setLayoutManager(mLayoutManagerVariant);

        RecyclerView.LayoutManager mLayoutManagerProductTags = new LinearLayoutManager(this);
        ((LinearLayoutManager) mLayoutManagerProductTags).setOrientation(RecyclerView.HORIZONTAL);
        productTagsRecyclerView.setLayoutManager(mLayoutManagerProductTags);

        // The options list sits inside the NestedScrollView, so its own nested scrolling is turned
        // off and the outer view scrolls; a fixed size is not assumed because rows change as
        // options change.
        optionsRecyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(CV2ProductCustomizerMainScreen.this));
        optionsRecyclerView.setHasFixedSize(false);
        optionsRecyclerView.setNestedScrollingEnabled(false);
        optionsRecyclerView.setItemAnimator(new DefaultItemAnimator());

        btnPlus.setOnClickListener(this);
        btnMinus.setOnClickListener(this);
        buttonPanel.setOnClickListener(this);
        buttonModifyPanel.setOnClickListener(this);
        backButtonIcon.setOnClickListener(this);


        // Loading state: only the shimmer placeholder shows until fillUpdData reveals the content
        // and the add button.
        mShimmerViewContainer.setVisibility(View.VISIBLE);
        nScrollView.setVisibility(View.GONE);
        buttonPanel.setVisibility(View.GONE);
        buttonModifyPanel.setVisibility(View.GONE);
        modifyProductButton.setVisibility(View.GONE);

        //setting shimmer view while the product loads
        mShimmerViewContainer.setMaskShape(ShimmerFrameLayout.MaskShape.LINEAR);
        // The shimmer repeats with a 1000 ms sweep and a linear mask four times the view width.
        mShimmerViewContainer.setDuration(1000);
        mShimmerViewContainer.setRepeatDelay(-1);
        mShimmerViewContainer.setRelativeWidth(4);
        mShimmerViewContainer.startShimmerAnimation();


        FontManager.setFontAwesomeOnImageView(btnPlus, R.string.font_awesome_plus, R.color.font_awesome_plus_color, KeysConfig.fontAwesomeFontSize);
        FontManager.setFontAwesomeOnImageView(btnMinus, R.string.font_awesome_minus, R.color.font_awesome_minus_color, KeysConfig.fontAwesomeFontSize);

        // Reset on every open; NewProductCustomizer mode reads it to decide whether unavailable
        // items still need the confirmation popup.
        CustomizerManager.isModified = false;
    }

    /**
     * FBA product customizer open event
     */
    public void FBACustomizerLogEvent() {
        // Called from loadDynamicProductToCustomizer only, so the open event fires on each full
        // load, including variant switches, but not after returning from the option screen.
        FBAProductManager.productDetailOpenEvent(dynamicProduct);
    }

    /**
     * Binding support data
     * which will always be same even if product adds to cart
     */
    private void bindData() {
        // Sets the header content, the add button label for the current mode, and price and
        // calories; it is rerun after every load and option edit.
        bindProductTagData();
        //set product name
        txtName.setText(dynamicProduct.getProduct().getProductName());
        // An empty tag line hides its view; a later non-empty one only sets the text.
        if (TextUtils.isEmpty(dynamicProduct.getProduct().getProductTag())) {
            txtTagLine.setVisibility(View.GONE);
        } else {
            txtTagLine.setText(dynamicProduct.getProduct().getProductTag());
        }

        if (SmoothTextUtils.isEmpty(dynamicProduct.getProduct().getProductDescription())) {
            txtDescription.setVisibility(View.GONE);
        } else {
            txtDescription.setText(dynamicProduct.getProduct().getProductDescription());
        }
        ImageLoadingManager.loadImageView(this, productImage, dynamicProduct.getProduct().getProductImageURL());
        // Button state is refreshed here so a reload after option edits re-enables or disables
        // adding.
        validAddToCartButton();


        //CUSTOMIZER ROW 1 //
        switch (editMode) {
            case "NewProductCustomizer":
                txtComboItemInfo.setVisibility(View.GONE);
                btnAddToCart.setText(getString(R.string.add_to_cart));
                break;
            case "UpdateProductCustomizer":
                txtComboItemInfo.setVisibility(View.GONE);
                btnAddToCart.setText(getString(R.string.update_to_cart));
                break;

            case "NewComboProductCustomizer": {

                LogInstrumentation.e("Custo Main", " CustomizerManager.NewComboProductCustomizer:");

                // The combo name is passed as the only format argument of
                // combo_product_item_info_text.
                Object[] objects = new Object[1];
                objects[0] = ComboCustomizerManager.INSTANCE.getComboCustomizer().getCombo().getComboName();

                txtComboItemInfo.setVisibility(View.VISIBLE);
                txtComboItemInfo.setText(getResources().getString(R.string.combo_product_item_info_text, objects));
                btnAddToCart.setText(getString(R.string.add_to_combo));
            }
            break;
            case "UpdateComboProductCustomizer": {
                LogInstrumentation.e("Custo Main", " CustomizerManager.UpdateComboProductCustomizer:");
                Object[] objects = new Object[1];
                objects[0] = ComboCustomizerManager.INSTANCE.getComboCustomizer().getCombo().getComboName();
                txtComboItemInfo.setVisibility(View.VISIBLE);

                txtComboItemInfo.setText(getResources().getString(R.string.combo_product_item_info_text, objects));

                // for checking other position list if its matches safe CustomizerManager.getComboProductPosition()
                if (ComboCustomizerManager.INSTANCE.getComboCustomizer().getCombo().getSelectedProductArrayList().size() >= CustomizerManager.getComboProductPosition()) {
                    try {
                        NYProduct productSample = ComboCustomizerManager.INSTANCE.getComboCustomizer().getCombo().getSelectedProductArrayList().get(CustomizerManager.getComboProductPosition());
                        LogInstrumentation.e("Custo Main", " productSample  + getSpecial_instruction :  " + productSample.getSpecial_instruction());
                        etAdditionalNotes.setText(productSample.getSpecial_instruction());
                    } catch (IndexOutOfBoundsException e) {
                        LogInstrumentation.e("Custo Main", " IndexOutOfBoundsException on   CustomizerManager.getComboProductPosition() ");
                        e.printStackTrace();
                    }
                } else {
                    // No matching slot in the combo, so the notes field is cleared.
                    etAdditionalNotes.setText("");
                }

                btnAddToCart.setText(getString(R.string.update_to_combo));
            }
            break;
            default:
                throw new IllegalStateException("Unexpected value: " + editMode);
        }


        updatePriceAndCalories();

        // The quantity stepper is always hidden after binding, so quantity changes in this screen
        // come only from the plus and minus buttons if they are shown elsewhere.
        productQuantityIncreaseFeature.setVisibility(View.GONE);
    }

    /**
     * Bind Product tag data
     */
    private void bindProductTagData() {
        // Shows the tag row only when the product has tags, building a new adaptor on each bind.
        if (dynamicProduct.getProduct().getTagsList().getTagsList().isEmpty()) {
            productTagsRecyclerView.setVisibility(View.GONE);
        } else {
            productTagsRecyclerView.setVisibility(View.VISIBLE);
            menuProductTagsAdaptor = new MenuProductTagsAdaptor(this, dynamicProduct.getProduct().getTagsList().getTagsList());
            productTagsRecyclerView.setAdapter(menuProductTagsAdaptor);
        }
    }

    /**
     * Binding all the product options which is changeable based on selection.
     */
    public void fillUpdData() {
        // Ends the loading state and rebuilds the option rows from dynamicProduct, then applies
        // the customization mode's visibility rules.
        mShimmerViewContainer.stopShimmerAnimation();
        mShimmerViewContainer.setVisibility(View.GONE);
        nScrollView.setVisibility(View.VISIBLE);
        buttonPanel.setVisibility(View.VISIBLE);
        appBar.setVisibility(View.VISIBLE);
        // Empties the list the previous adaptor was given before the field points to the freshly
        // built list.
        optionsViewHolderList.clear();
        optionsViewHolderList = dynamicProduct.getOptionsViewHolderListForCV2(this);
        // This activity is passed as the adaptor's listener, which routes pill taps and removals
        // back to onOptionPillsClick and onItemRemoveClick.
        optionsCustomizerAdaptor = new CV2MainScreenOptionsCustomizerAdaptor(optionsViewHolderList, this);
        optionsRecyclerView.setAdapter(optionsCustomizerAdaptor);
        // Runs last because it decides whether the options list just filled is shown at all.
        setViewAccordingToCustomizationMode();

    }

    /**
     * used to load product variant
     */
    public void loadVariants() {
        // With two or more variants a picker row is shown, except in combo update mode where the
        // variant stays fixed.
        if (dynamicProduct.getVariants().size() > 1) {

            if (!editMode.equals("UpdateComboProductCustomizer")) // for combo
            {
                variantsRecyclerView.setVisibility(View.VISIBLE);
                // The adaptor gets the current variant id so it can mark the selected entry; the
                // same id then scrolls the row to it.
                variantsAdaptor = new CV2ProductVariantsAdaptor(this, dynamicProduct.getVariants(), dynamicProduct.getVariantID(), this);
                variantsRecyclerView.setAdapter(variantsAdaptor);
                handleVariantScroll(dynamicProduct.getVariantID());

            } else {
                variantsRecyclerView.setVisibility(View.GONE);
            }
        } else {
            // A single variant is selected automatically and no picker is shown; with no variants
            // the row is just hidden.
            if (dynamicProduct.getVariants().size() == 1) {
                dynamicProduct.setSelectedVariant(dynamicProduct.getVariants().get(0));
                variantsRecyclerView.setVisibility(View.GONE);
            } else {
                variantsRecyclerView.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Updated product quantities as per selection by user
     */
    public void updateProductQuantity() {
        // The minus button is dimmed below 2 to match onClick, which never lets the quantity drop
        // under 1.
        if (dynamicProduct.getSelectedQuantity() < 2) {
            btnMinus.setAlpha(0.5f);
        } else {
            btnMinus.setAlpha(1f);
        }
        productQty.setText(dynamicProduct.getSelectedQuantity().toString());

        updatePriceAndCalories();
    }

    /**
     * update product price and calories only
     */
    public void updatePriceAndCalories() {
        //CUSTOMIZER ROW 1 //
        if ((editMode.equals("NewProductCustomizer") || editMode.equals("UpdateProductCustomizer"))
                && dynamicProduct.getConfiguredProduct() != null) {
            txtPrice.setVisibility(View.VISIBLE);
            txtProductConfiguredPrice.setVisibility(View.VISIBLE);

            String updatedProductPrice;
            if (dynamicProduct.getSelectedQuantity() > 1) {
                updatedProductPrice = dynamicProduct.getSelectedQuantity() + "x" + Utilities.roundString(String.valueOf(dynamicProduct.getPrice()), 2, 2);
            } else {
                updatedProductPrice = Utilities.roundString(String.valueOf(dynamicProduct.getPrice()), 2, 2);
            }
            txtPrice.setText(updatedProductPrice);
            txtProductConfiguredPrice.setText(updatedProductPrice);
        } else {
            if (editMode.equals("NewComboProductCustomizer") || editMode.equals("UpdateComboProductCustomizer")) {
                // Walks the combo's price overrides looking for an entry with the same product and
                // variant ids; the first match shows "+ " and its rounded extra price and stops
                // the loop. Entries checked before a match hide the view, and an empty override
                // list leaves it untouched. Example: overrides [A, B] with B matching: A hides the
                // view, then B shows it.
                for (int i = 0; i < ComboCustomizerManager.INSTANCE.getComboCustomizer().getCombo().getComboPriceOverrideArrayList().size(); i++) {
                    if (dynamicProduct.getProduct().getProductID() == ComboCustomizerManager.INSTANCE.getComboCustomizer().getCombo().getComboPriceOverrideArrayList().get(i).getProductId() &&
                            dynamicProduct.getProduct().getVariantID() == ComboCustomizerManager.INSTANCE.getComboCustomizer().getCombo().getComboPriceOverrideArrayList().get(i).getVariantId()) {
                        String priceStringOverride = Utilities.roundString(String.valueOf(ComboCustomizerManager.INSTANCE.getComboCustomizer().getCombo().getComboPriceOverrideArrayList().get(i).getExtraPrice()), 2, 2);
                        txtProductConfiguredPrice.setText("+ " + priceStringOverride);
                        txtProductConfiguredPrice.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        txtProductConfiguredPrice.setVisibility(View.GONE);
                    }
                }

            }
        }


        // An empty calorie string hides both calorie views and the separator.
        String configuredProductCalories = dynamicProduct.configurationCalories();
        if (TextUtils.isEmpty(configuredProductCalories)) {
            txtProductConfiguredCalorie.setVisibility(View.GONE);
            circleSeparator.setVisibility(View.GONE);
            txtCalorie.setVisibility(View.GONE);
        } else {
            txtProductConfiguredCalorie.setVisibility(View.VISIBLE);
            txtCalorie.setVisibility(View.VISIBLE);
            txtCalorie.setText(configuredProductCalories);
            txtProductConfiguredCalorie.setText(configuredProductCalories);
            // circle separator only shows in product modes, where the price is shown next to the calories
            if (editMode.equals("NewProductCustomizer") || editMode.equals("UpdateProductCustomizer")) {
                circleSeparator.setVisibility(View.VISIBLE);
            } else {
                circleSeparator.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Load new product and reinflation of views
     */
    public void loadDynamicProductToCustomizer() {
        // Full load order: header and button first, then variants (which may pick the single
        // variant), then the option list, and finally the open event.
        bindData();
        loadVariants();
        fillUpdData();
        FBACustomizerLogEvent();
    }

    /**
     * reload option only to change model on fly
     */
    public void reLoadDynamicProductToCustomizer() {
        // Used after the option screen returns; the variant row and the open event are left as
        // they were.
        bindData();
        fillUpdData();
    }

    /**
     * open customizer to modify option
     */
    public void openCustomizer() {
        // Opens the option screen only when CustomizerManager holds a product; request code 111 is
        // what onActivityResult matches.
        if (CustomizerManager.getDynamicProduct() != null) {
            startActivityForResult(new Intent(CV2ProductCustomizerMainScreen.this, CV2ProductCustomizerOptionTabsActivity.class), 111);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; any return from request 111 reloads the screen from
        // whatever product CustomizerManager now holds.
        if (requestCode == 111) {
            if (CustomizerManager.getDynamicProduct() != null) {
                dynamicProduct = CustomizerManager.getDynamicProduct();
                reLoadDynamicProductToCustomizer();
            }

        }
    }

    /**
     * checking and validating a product option selection
     * then add button will enable
     * else it will be disable
     */
    private void validAddToCartButton() {
        // The add panel, the button and both configured-value views follow
        // isValidatedConfiguration; the panel tint switches between the active and inactive button
        // colours.
        if (dynamicProduct.isValidatedConfiguration()) {
            buttonPanel.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.active_app_button));
            buttonPanel.setEnabled(true);
            btnAddToCart.setEnabled(true);
            txtProductConfiguredPrice.setEnabled(true);
            txtProductConfiguredCalorie.setEnabled(true);
        } else {
            buttonPanel.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.inactive_app_button));
            buttonPanel.setEnabled(false);
            txtProductConfiguredPrice.setEnabled(false);
            txtProductConfiguredCalorie.setEnabled(false);
            btnAddToCart.setEnabled(false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * click event for variant changes from the horizontal list of product variant
     * here for get product latest data
     * API will hit to refresh the data as
     * catelog refresh
     *
     * @param variantId
     */
    @Override
    public void OnVariantClick(Integer variantId) {
        // Keeps the current selections (and, for combos and offers, the variant list) so the
        // SUCCESS handler can carry them onto the newly requested variant. Example: switching from
        // variant 10 to 11 sends a request for 11; the handler builds the new product and applies
        // the saved configuration to it.
        configurationForOldProductVariant = dynamicProduct.getConfiguredProduct();
        if (editMode.equals("NewComboProductCustomizer") || editMode.equals("UpdateComboProductCustomizer")) // for combo
        {
            // Combos keep their original variant list, since the new response's list replaces it
            // otherwise.
            variantsListForOldProductForCombo = dynamicProduct.getVariants();
        }
        if(fromScreen.equals("GLOBAL_SEARCH")){
            productsViewModel.getProductWithSearchedBusinessIDAsync(dynamicProduct.getProductID(), "GETPRODUCT",
                    variantId, dynamicProduct.getProduct().isHasValidConfiguration(), search_business_id);
        }
        else{
            if (fromScreen.contentEquals("OFFERS")) {
                // Only the non-search path saves the offer variant list; the SUCCESS handler
                // restores it whenever fromScreen is OFFERS.
                variantsListForOfferProduct = dynamicProduct.getVariants();
            }
            productsViewModel.getProductAsync(dynamicProduct.getProductID(), "GETPRODUCT",
                    variantId, dynamicProduct.getProduct().isHasValidConfiguration());
        }

    }

    /**
     * scroll to the selected variant by id
     *
     * @param variantId in integer type
     */
    public void handleVariantScroll(Integer variantId) {
        // getVariantPositionBasedOnId returns -1 when the id is not in the list, and in that case
        // no scroll happens.
        int selectedVariantPos = dynamicProduct
                .getVariantPositionBasedOnId(variantId);
        if (selectedVariantPos != -1) {
            variantsRecyclerView.scrollToPosition(selectedVariantPos);
        }
    }

    /**
     * Adds dynamicProduct to the cart. From global search it first checks whether the searched
     * business matches the user's selected location, asking before starting a new order when the
     * cart holds items from elsewhere. Otherwise it updates the offer bookkeeping maps before
     * closing. In scan_and_go ordering the bottom dialog is shown and the screen stays open, and
     * the offer bookkeeping is skipped.
     */
    void addToCart() {

        if(fromScreen.equals("GLOBAL_SEARCH")){
            /** For parent child business cart **/
            if (KeysConfig.hasParentChildBusiness) {
                // With parent-child businesses the comparison is against the picked child
                // location; otherwise the picked location below is used.
                if (GlobalSearchMainActivity.Companion.getHit().getBusiness_id() != UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation().getId()) {
                    // A non-empty cart for another business needs confirmation: the dialog's
                    // action clears it with startNewOrder, adds the product and closes with result
                    // 200.
                    if (!CartManager.INSTANCE.getOAV2CartProducts().isEmpty()) {
                        new CustomDialog(this,
                                getString(R.string.start_new_order),
                                String.format(getString(R.string.start_new_order_description), UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation().getName()),
                                getString(R.string.start_new_order_btn),
                                "",
                                (dialog, which) -> {
                                    CartManager.INSTANCE.startNewOrder();
                                    CartManager.INSTANCE.addProductToCart(dynamicProduct);
                                    FBAProductManager.productAddToCartEvent(dynamicProduct);
                                    setResult(200);
                                    finish();
                                },
                                null, true
                        );
                    } else {
                        // Empty cart, or same business: the product is added with the typed notes
                        // at once.
                        dynamicProduct.setAdditionalNotes(etAdditionalNotes.getText().toString());
                        CartManager.INSTANCE.addProductToCart(dynamicProduct);
                        FBAProductManager.productAddToCartEvent(dynamicProduct);
                        // The order type is read from OrderSettingServiceManager's observable; a
                        // null value counts as not scan_and_go.
                        if (OrderSettingServiceManager.getOrderTypeObservable().getValue() != null && OrderSettingServiceManager.getOrderTypeObservable().getValue().equals("scan_and_go")) {
                            showProductAddedBottomDialog();
                        } else {
                            setResult(200);
                            finish();
                        }
                    }
                } else {
                    dynamicProduct.setAdditionalNotes(etAdditionalNotes.getText().toString());
                    CartManager.INSTANCE.addProductToCart(dynamicProduct);
                    FBAProductManager.productAddToCartEvent(dynamicProduct);
                    if (OrderSettingServiceManager.getOrderTypeObservable().getValue() != null && OrderSettingServiceManager.getOrderTypeObservable().getValue().equals("scan_and_go")) {
                        showProductAddedBottomDialog();
                    } else {
                        setResult(200);
                        finish();
                    }
                }
            }
            /** for normal business cart **/
            else {
                if (GlobalSearchMainActivity.Companion.getHit().getBusiness_id() != UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().getId()) {
                    if (!CartManager.INSTANCE.getOAV2CartProducts().isEmpty()) {
                        new CustomDialog(this,
                                getString(R.string.start_new_order),
                                String.format(getString(R.string.start_new_order_description), UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().getName()),
                                getString(R.string.start_new_order_btn),
                                "",
                                (dialog, which) -> {
                                    CartManager.INSTANCE.startNewOrder();
                                    CartManager.INSTANCE.addProductToCart(dynamicProduct);
                                    FBAProductManager.productAddToCartEvent(dynamicProduct);
                                    setResult(200);
                                    finish();
                                },
                                null, true
                        );
                    } else {
                        dynamicProduct.setAdditionalNotes(etAdditionalNotes.getText().toString());
                        CartManager.INSTANCE.addProductToCart(dynamicProduct);
                        FBAProductManager.productAddToCartEvent(dynamicProduct);
                        if (OrderSettingServiceManager.getOrderTypeObservable().getValue() != null && OrderSettingServiceManager.getOrderTypeObservable().getValue().equals("scan_and_go")) {
                            showProductAddedBottomDialog();
                        } else {
                            setResult(200);
                            finish();
                        }
                    }
                }
                else {
                    dynamicProduct.setAdditionalNotes(etAdditionalNotes.getText().toString());
                    CartManager.INSTANCE.addProductToCart(dynamicProduct);
                    FBAProductManager.productAddToCartEvent(dynamicProduct);
                    if (OrderSettingServiceManager.getOrderTypeObservable().getValue() != null && OrderSettingServiceManager.getOrderTypeObservable().getValue().equals("scan_and_go")) {
                        showProductAddedBottomDialog();
                    } else {
                        setResult(200);
                        finish();
                    }
                }
            }
        }

        else {
            dynamicProduct.setAdditionalNotes(etAdditionalNotes.getText().toString());
            CartManager.INSTANCE.addProductToCart(dynamicProduct);
            FBAProductManager.productAddToCartEvent(dynamicProduct);
            if (OrderSettingServiceManager.getOrderTypeObservable().getValue() != null && OrderSettingServiceManager.getOrderTypeObservable().getValue().equals("scan_and_go")) {
                showProductAddedBottomDialog();
            } else {
                // Offers entry: the NewOfferDetailsActivity flags tell whether the product was
                // picked as a required product or as a reward, and the offer id maps to this
                // product id.
                if (fromScreen.equals("OFFERS")) {

                    if (NewOfferDetailsActivity.pressedRequiredProduct) {

                        // For the required map, the first product recorded for an offer is kept; a
                        // later add for the same offer does not overwrite it.
                        if (!NewOfferDetailsActivity.firstCheckMarkedRequiredProduct.isEmpty()) {

                            if (!NewOfferDetailsActivity.firstCheckMarkedRequiredProduct.containsKey(offer_id.toString())) {
                                NewOfferDetailsActivity.firstCheckMarkedRequiredProduct.put(offer_id.toString(), dynamicProduct.getProductID());
                            }

                        } else {
                            NewOfferDetailsActivity.firstCheckMarkedRequiredProduct.put(offer_id.toString(), dynamicProduct.getProductID());
                        }

                        // A quantity above 1 in this add, or above 1 already in the cart for this
                        // product and variant, also marks the product as the offer's reward.
                        // Example: quantity 2 records it in both maps.
                        if (dynamicProduct.getSelectedQuantity() > 1 || CartManager.INSTANCE.getProductQtyAvailableInCart(dynamicProduct.getProductID(), dynamicProduct.getVariantID()) > 1) {
                            if (!NewOfferDetailsActivity.firstCheckMarkedRewardProduct.isEmpty()) {
                                if (!NewOfferDetailsActivity.firstCheckMarkedRewardProduct.containsKey(offer_id.toString())) {
                                    NewOfferDetailsActivity.firstCheckMarkedRewardProduct.put(offer_id.toString(), dynamicProduct.getProductID());
                                }
                            } else {
                                NewOfferDetailsActivity.firstCheckMarkedRewardProduct.put(offer_id.toString(), dynamicProduct.getProductID());
                            }
                        }

                    }
                    // Reward pick: records this product as the offer's reward unless the offer
                    // already has one; the quantity check below repeats the same first-write rule.
                    if (NewOfferDetailsActivity.pressedRewardsProduct) {

                        if (!NewOfferDetailsActivity.firstCheckMarkedRewardProduct.isEmpty()) {

                            if (!NewOfferDetailsActivity.firstCheckMarkedRewardProduct.containsKey(offer_id.toString())) {
                                NewOfferDetailsActivity.firstCheckMarkedRewardProduct.put(offer_id.toString(), dynamicProduct.getProductID());
                            }

                        } else {
                            NewOfferDetailsActivity.firstCheckMarkedRewardProduct.put(offer_id.toString(), dynamicProduct.getProductID());
                        }

                        if (dynamicProduct.getSelectedQuantity() > 1 || CartManager.INSTANCE.getProductQtyAvailableInCart(dynamicProduct.getProductID(), dynamicProduct.getVariantID()) > 1) {
                            if (!NewOfferDetailsActivity.firstCheckMarkedRewardProduct.isEmpty()) {
                                if (!NewOfferDetailsActivity.firstCheckMarkedRewardProduct.containsKey(offer_id.toString())) {
                                    NewOfferDetailsActivity.firstCheckMarkedRewardProduct.put(offer_id.toString(), dynamicProduct.getProductID());
                                }
                            } else {
                                NewOfferDetailsActivity.firstCheckMarkedRewardProduct.put(offer_id.toString(), dynamicProduct.getProductID());
                            }
                        }
                    }

                } else {

                    // Any other entry: every loaded offer is scanned, and an offer that lists this
                    // product as required or eligible gets its map entry set to this product id.
                    for (OffersObject offer : OffersServiceManager.getOffersList()) {

                        for (NYProduct nyProduct : offer.getRequiredProducts()) {
                            if (nyProduct.getProductID().equals(dynamicProduct.getProductID())) {

                                if (!NewOfferDetailsActivity.firstCheckMarkedRequiredProduct.isEmpty()) {

                                    // Unlike the offers branch, an existing entry for a different
                                    // product is overwritten here, so the latest added product
                                    // wins.
                                    if (!NewOfferDetailsActivity.firstCheckMarkedRequiredProduct.containsKey(offer.getOfferId().toString())) {
                                        NewOfferDetailsActivity.firstCheckMarkedRequiredProduct.put(offer.getOfferId().toString(), dynamicProduct.getProductID());

                                    } else if (!Objects.equals(NewOfferDetailsActivity.firstCheckMarkedRequiredProduct.get(offer.getOfferId().toString()), dynamicProduct.getProductID())) {
                                        NewOfferDetailsActivity.firstCheckMarkedRequiredProduct.put(offer.getOfferId().toString(), dynamicProduct.getProductID());
                                    }

                                } else {
                                    NewOfferDetailsActivity.firstCheckMarkedRequiredProduct.put(offer.getOfferId().toString(), dynamicProduct.getProductID());
                                }

                                if (dynamicProduct.getSelectedQuantity() > 1 || CartManager.INSTANCE.getProductQtyAvailableInCart(dynamicProduct.getProductID(), dynamicProduct.getVariantID()) > 1) {
                                    if (!NewOfferDetailsActivity.firstCheckMarkedRewardProduct.isEmpty()) {
                                        if (!NewOfferDetailsActivity.firstCheckMarkedRewardProduct.containsKey(offer.getOfferId().toString())) {
                                            NewOfferDetailsActivity.firstCheckMarkedRewardProduct.put(offer.getOfferId().toString(), dynamicProduct.getProductID());
                                        } else if (!Objects.equals(NewOfferDetailsActivity.firstCheckMarkedRewardProduct.get(offer.getOfferId().toString()), dynamicProduct.getProductID())) {
                                            NewOfferDetailsActivity.firstCheckMarkedRewardProduct.put(offer.getOfferId().toString(), dynamicProduct.getProductID());
                                        }
                                    } else {
                                        NewOfferDetailsActivity.firstCheckMarkedRewardProduct.put(offer.getOfferId().toString(), dynamicProduct.getProductID());
                                    }
                                }

                            }
                        }

                        // Eligible products feed the reward map, where the entry is always set to
                        // this product id.
                        for (NYProduct nyProduct : offer.getEligible_products()) {

                            if (nyProduct.getProductID().equals(dynamicProduct.getProductID())) {

                                if (!NewOfferDetailsActivity.firstCheckMarkedRewardProduct.isEmpty()) {
                                    if (!NewOfferDetailsActivity.firstCheckMarkedRewardProduct.containsKey(offer.getOfferId().toString())) {
                                        NewOfferDetailsActivity.firstCheckMarkedRewardProduct.put(offer.getOfferId().toString(), dynamicProduct.getProductID());
                                    }

                                    if (!Objects.equals(NewOfferDetailsActivity.firstCheckMarkedRewardProduct.get(offer.getOfferId().toString()), dynamicProduct.getProductID())) {
                                        NewOfferDetailsActivity.firstCheckMarkedRewardProduct.put(offer.getOfferId().toString(), dynamicProduct.getProductID());
                                    }
                                } else {
                                    NewOfferDetailsActivity.firstCheckMarkedRewardProduct.put(offer.getOfferId().toString(), dynamicProduct.getProductID());
                                }

                                if (dynamicProduct.getSelectedQuantity() > 1 || CartManager.INSTANCE.getProductQtyAvailableInCart(dynamicProduct.getProductID(), dynamicProduct.getVariantID()) > 1) {
                                    if (!NewOfferDetailsActivity.firstCheckMarkedRewardProduct.isEmpty()) {
                                        if (!NewOfferDetailsActivity.firstCheckMarkedRewardProduct.containsKey(offer.getOfferId().toString())) {
                                            NewOfferDetailsActivity.firstCheckMarkedRewardProduct.put(offer.getOfferId().toString(), dynamicProduct.getProductID());
                                        } else if (!Objects.equals(NewOfferDetailsActivity.firstCheckMarkedRewardProduct.get(offer.getOfferId().toString()), dynamicProduct.getProductID())) {
                                            NewOfferDetailsActivity.firstCheckMarkedRewardProduct.put(offer.getOfferId().toString(), dynamicProduct.getProductID());
                                        }

                                    } else {
                                        NewOfferDetailsActivity.firstCheckMarkedRewardProduct.put(offer.getOfferId().toString(), dynamicProduct.getProductID());
                                    }
                                }
                            }
                        }


                    }
                }
                // Reached after the bookkeeping in both the offers and non-offers branches; result
                // 200 tells the caller that something was added.
                setResult(200);
                finish();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the registered views reach this method; any other id throws.
        switch (view.getId()) {
            case R.id.btnMinus:
                // Lowers the quantity only while it stays at least 1; at quantity 1 the tap does
                // nothing.
                if (dynamicProduct.getSelectedQuantity() - 1 > 0) {
                    dynamicProduct.setSelectedQuantity(dynamicProduct.getSelectedQuantity() - 1);
                    updateProductQuantity();
                }
                break;
            case R.id.btnPlus:
                // No upper bound is applied to the quantity here.
                dynamicProduct.setSelectedQuantity(dynamicProduct.getSelectedQuantity() + 1);
                updateProductQuantity();
                break;
            case R.id.buttonPanel:
                Utilities.hideKeyboard(view);
                // Repeats the validation because the panel can still receive a click; an invalid
                // configuration shows the required-option alert instead.
                if (dynamicProduct.isValidatedConfiguration()) {
                    switch (editMode) {
                        case "UpdateProductCustomizer":

                            dynamicProduct.setAdditionalNotes(etAdditionalNotes.getText().toString());

                            // The edited product replaces the cart line at getCartItemPosition; on
                            // false the screen stays open with an alert.
                            if (CartManager.INSTANCE.updateProductToCart(dynamicProduct, CustomizerManager.getCartItemPosition())) {
                                setResult(200);
                                finish();
                            } else {
                                Utilities.showAlerter(getActivityWeakReference(), "fail to update product");
                            }
                            break;
                        case "NewProductCustomizer":

                            // Unavailable items first get the confirmation popup unless the user
                            // already changed options, which is taken as accepting the changes.
                            if (unavailableItemsCount > 0) {
                                if (!CustomizerManager.isModified) {
                                    showPopupForUnavailableItems();
                                } else {
                                    addToCart();
                                }
                            } else {
                                addToCart();
                            }

                            break;
                        // if customizer mode set any of combo
                        case "NewComboProductCustomizer":
                        case "UpdateComboProductCustomizer":

                            dynamicProduct.setAdditionalNotes(etAdditionalNotes.getText().toString());

                            // Both combo modes write the product into the combo through
                            // CustomizerManager and close with 200 only when that succeeds.
                            if (CustomizerManager.AddOrUpdateProductToCombo(dynamicProduct)) {
                                setResult(200);
                                finish();
                            } else {
                                Utilities.showAlerter(getActivityWeakReference(), "fail to update combo product");
                            }
                            break;

                    }
                } else {
                    Utilities.showAlerter(this, getString(R.string.make_sure_selected_required_option));
                }


                break;
            case R.id.button_modify_Panel:
            case R.id.button_modify_product:
                openCustomizer();
                break;
            case R.id.iv_back_button:
                onBackPressed();
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    @Override
    public boolean onItemClick(View view, int position) {
        // Item clicks from the flexible adapter are consumed without any action.
        return true;
    }

    private void showProductAddedBottomDialog() {
        // Shows the scan-and-go sheet with the product name and the cart total converted to a
        // two-decimal number; the activity stays open underneath.
        ScanAnotherProductDialog.Companion.newInstance(
                dynamicProduct.getProduct().getProductName(),
                Utilities.convertStringToNumber(String.valueOf(CartManager.INSTANCE.getCartTotalPrice()), 2, 2)
        ).show(getSupportFragmentManager(), ScanAnotherProductDialog.class.getName());
    }

    private void setViewAccordingToCustomizationMode() {
        // The app-wide customization mode decides whether options are edited inline, hidden, or
        // opened on request through the modify buttons.
        switch (CustomizerConfig.productCustomizationMode) {
            case CUSTOMIZATION_ENABLED:
                optionsRecyclerView.setVisibility(View.VISIBLE);
                modifyProductButton.setVisibility(View.GONE);
                buttonModifyPanel.setVisibility(View.GONE);
                break;
            case CUSTOMIZATION_DISABLED:
                optionsRecyclerView.setVisibility(View.GONE);
                modifyProductButton.setVisibility(View.GONE);
                buttonModifyPanel.setVisibility(View.GONE);

                break;
            case CUSTOMIZATION_AVAILABLE_ON_REQUEST:

                optionsRecyclerView.setVisibility(View.GONE);

                // The modify buttons appear only when the product has options; the required count
                // text is, for example, "2 " followed by the cv2_required string.
                if (dynamicProduct.getDynamicOptionsArrayList().size() > 0) {
                    modifyProductButton.setVisibility(View.VISIBLE);
                    buttonModifyPanel.setVisibility(View.VISIBLE);
                    if (dynamicProduct.getTotalRequiredOption() > 0) {
                        textRequired.setVisibility(View.VISIBLE);
                        textRequired.setText(dynamicProduct.getTotalRequiredOption() + " " +
                                getString(R.string.cv2_required));
                    } else {
                        textRequired.setVisibility(View.GONE);
                    }

                } else {
                    modifyProductButton.setVisibility(View.GONE);
                    buttonModifyPanel.setVisibility(View.GONE);
                }

                break;
        }
    }

    @Override
    public void onOptionPillsClick(DynamicOptions dynamicOptions) {
        // Records the tapped option in CustomizerManager before opening the option screen, so that
        // screen can read which option was chosen.
        CustomizerManager.setCurrentSelectedOption(dynamicOptions);
        openCustomizer();
    }

    @Override
    public void onItemRemoveClick(DynamicItems dynamicItems) {
        // Works on CustomizerManager's product, which after each load is the same object as
        // dynamicProduct. The negated quantity removes all of the item at once, for example -2 for
        // an item taken twice. On success the rows, price, calories and button state are
        // refreshed; on failure a toast is shown.
        if (CustomizerManager.getDynamicProduct().attemptToDecrementItemQuantity(
                dynamicItems.getItemId(),
                dynamicItems.getItem().getItemParentID(),
                dynamicItems.getItem().getProductOptionID(),
                -dynamicItems.getQuantity()
        )) {
            optionsCustomizerAdaptor.notifyDataSetChanged();
            updatePriceAndCalories();
            validAddToCartButton();
        } else {
            Utilities.showToastMessage(this, getString(R.string.fail_to_remove));
        }
    }
}
