/*
 * A product customisation screen. It shows a shimmer placeholder until a product is bound, then
 * builds a tree of expandable rows (variants, options, items, sub-items, sub-options) into a
 * shared static list that feeds a FlexibleAdapter. The action button then adds the product to the
 * cart, updates a cart entry, or fills a combo slot, depending on the static editMode. Product
 * data comes either straight from the intent extras or from a "MENU" request whose reply arrives
 * as an ApiResultEvent on the EventBus; that reply rebuilds the whole screen. The static fields
 * are read here but, apart from the editMode default, never assigned by callers in this class, so
 * they hold whatever was last set on the class.
 */
package com.galraro.galraro.Activities.OrderAhead.verticalcustomizer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Combo.ComboCustomizerManager;
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager;
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.OAProductData;
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager;
import com.galraro.galraro.APILayer.Tags.TagsData;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.Adapters.OrderAhead.verticalcustomizer.optionsCustomizerAdaptor;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.EventBus.ProductVariantChangeEvent;
import com.galraro.galraro.FirebaseAnalyticsManager.FBAProductManager;
import com.galraro.galraro.FlexibleAdapterViewHolder.OAV2AbstractViewHolder;
import com.galraro.galraro.FlexibleAdapterViewHolder.OAV2CellItemViewHolder;
import com.galraro.galraro.FlexibleAdapterViewHolder.OAV2CellSubItemViewHolder;
import com.galraro.galraro.FlexibleAdapterViewHolder.OAV2CellSubOptionViewHolder;
import com.galraro.galraro.FlexibleAdapterViewHolder.OAV2CellVariantPriceViewHolder;
import com.galraro.galraro.FlexibleAdapterViewHolder.OAV2ExpandableLevel0ViewHolder;
import com.galraro.galraro.FlexibleAdapterViewHolder.OAV2ExpandableLevel1ViewHolder;
import com.galraro.galraro.FlexibleAdapterViewHolder.SmoothScrollLinearLayoutManager;
import com.galraro.galraro.ImageLoadingManager;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo;
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicComboProductItemGroup;
import com.galraro.galraro.Pojo.OrderAhead.ConfiguredProduct;
import com.galraro.galraro.Pojo.OrderAhead.DynamicItems;
import com.galraro.galraro.Pojo.OrderAhead.DynamicOptions;
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYPrice;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;
import com.galraro.galraro.utils.GenericAPICalls;
import com.galraro.galraroK.ui.scanAndGo.ScanAnotherProductDialog;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

/**
 * Listens for its own button clicks and for adapter item clicks, and receives API and
 * variant-change events through EventBus while started.
 */
public class verticalCustomizerActivity extends BaseActivity implements FlexibleAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Matched by exact string against "NEW", "UPADTE", "NEWFAV", "UPADTEFAV", "NEWCOMBOPRODUCT"
     * and "UPADTECOMBOPRODUCT". Any other value keeps the layout's button text and makes a
     * validated button press do nothing.
     */
    public static String editMode = "NEW";
    /**
     * Index passed to CartManager.updateProductToCart in the two update modes.
     */
    public static int cartItemPostion;
    /**
     * Index into the combo's item groups that receives the product in the two combo modes.
     */
    public static int comboProductPosition;
    ImageView productImage;
    Button btnAddtoCart;
    ImageView btnPlus, btnMinus;
    TextView productQty;
    /**
     * Starts true and is set false once any item with sub-items is built. Nothing here sets it
     * back, so it stays false for the rest of this activity instance, even across rebuilds.
     */
    boolean isMinCollapsibleLevelZero = true;
    /**
     * The configuration captured before a product is fetched again. The MENU handler reapplies it
     * to the fresh product so the user's choices survive the reload.
     */
    ConfiguredProduct configurationForOldProductVariant;
    RecyclerView mRecyclerView;
    CollapsingToolbarLayout collapse_Layout;
    NestedScrollView nscrollview;
    LinearLayout productQuantityIncreaseFeature;
    StringBuilder tagString = new StringBuilder();
    private HashMap<Integer, TagsData> tagsDataHashMap = new HashMap<>();
    optionsCustomizerAdaptor mAdapter;
    AppBarLayout appBar;
    EventBus eventBus = EventBus.getDefault();
    NYProduct product;
    Toolbar toolbar;
    TextView txtName, txtName2, txtdescription;
    private ShimmerFrameLayout mShimmerViewContainer;

    /**
     * Shared row list. fillUpdData clears it before every rebuild, because
     * createlistForOptionAndItemsandsubItems only appends.
     */
    public static List<OAV2AbstractViewHolder> list = new ArrayList<>();
    /**
     * Replaced by the "product" extra in onCreate (null if that extra is absent) and by every MENU
     * reply.
     */
    public static DynamicProduct dynamicProduct = new DynamicProduct();

    /**
     * Static so the static updatePrice and updateCalories can reach them; viewInflation points
     * them at the latest activity's views.
     */
    static TextView tXProductTag;
    static TextView txtprice;
    static TextView txtCalorie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vertical_customizer);
        viewInflation();
        // The shimmer stays visible and the scroll view stays hidden until fillUpdData swaps them.
        mShimmerViewContainer = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        mShimmerViewContainer.setVisibility(View.VISIBLE);
        nscrollview.setVisibility(View.GONE);
        mShimmerViewContainer.setMaskShape(ShimmerFrameLayout.MaskShape.LINEAR);
        mShimmerViewContainer.setDuration(1000);
        mShimmerViewContainer.setRepeatDelay(-1);
        mShimmerViewContainer.setRelativeWidth(4);
        mShimmerViewContainer.startShimmerAnimation();
        Bundle bundle = getIntent().getExtras();
        // A "product_new" extra only starts a fetch. Nothing is bound until the MENU reply comes
        // back through onEvent.
        product = bundle.getParcelable("product_new");
        if (product != null) {
            GenericAPICalls.getProduct(this, "MENU", product.getProductID(), product.getVariantID(), product.isHasValidConfiguration());
        }
        // A partial product is bound at once with its current data and then fetched again. The
        // later MENU reply rebinds with the full product plus the saved configuration.
        dynamicProduct = bundle.getParcelable("product");
        if (dynamicProduct != null) {
            if (dynamicProduct.isIs_partial()) {
                configurationForOldProductVariant = dynamicProduct.getConfiguredProduct();
                GenericAPICalls.getProduct(this, "MENU", dynamicProduct.getProductID(), dynamicProduct.getVariantID(), dynamicProduct.getProduct().isHasValidConfiguration());
            }
            bindData();
            fillUpdData();
            FBACustomizerLogEvent();
        }
        // A tap anywhere on the toolbar behaves like the back button.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // scrollRange is read once, on the first callback. The bar counts as fully collapsed when
        // the offset cancels it: with a range of 400, an offset of -400 gives 0. The isVisible
        // flag makes the show branch run only once after each full collapse, not on every offset
        // change.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isVisible = true;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                if (scrollRange + verticalOffset == 0) {
                    isVisible = true;
                    toolbar.setVisibility(View.GONE);
                    collapse_Layout.setVisibility(View.GONE);
                } else if (isVisible) {
                    collapse_Layout.setTitleEnabled(false);
                    toolbar.setVisibility(View.VISIBLE);
                    collapse_Layout.setVisibility(View.VISIBLE);
                    toolbar.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.Transparent));
                    isVisible = false;
                }
            }
        });

    }

    public void FBACustomizerLogEvent() {
        FBAProductManager.productDetailOpenEvent(dynamicProduct);
    }

    /**
     * Logs the exit event and unregisters before finishing; onStop unregisters again later.
     */
    @Override
    public void onBackPressed() {
        productDetailExitEvent();
        eventBus.unregister(this);
        finish();
        super.onBackPressed();
    }

    public void productDetailExitEvent() {
        if (dynamicProduct != null) {
            FBAProductManager.productDetailExitEvent(dynamicProduct);
        }
    }

    /**
     * Refreshes the price, the calories and every row when a started screen returns request code
     * 108 with result 200, the same result code AddOrUpdateProductToCombo sets.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 108 && resultCode == 200) {
            updatePrice();
            updateCalories();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Must run straight after setContentView, because onCreate uses toolbar, appBar, nscrollview
     * and collapse_Layout right after it. It also rebinds the shared static text views to this
     * activity.
     */
    private void viewInflation() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        appBar = (AppBarLayout) findViewById(R.id.appbar);
        nscrollview = (NestedScrollView) findViewById(R.id.nscrollview);
        collapse_Layout = (CollapsingToolbarLayout) findViewById(R.id.collapse_Layout);
        collapse_Layout.setTitleEnabled(false);
        txtName = (TextView) findViewById(R.id.txtName);
        txtName2 = (TextView) findViewById(R.id.txtProductName);
        tXProductTag = (TextView) findViewById(R.id.tXProductTag);
        txtprice = (TextView) findViewById(R.id.txtprice);
        txtCalorie = (TextView) findViewById(R.id.txtCalorie);
        txtdescription = (TextView) findViewById(R.id.txtdescription);
        productImage = (ImageView) findViewById(R.id.productImage);
        btnAddtoCart = (Button) findViewById(R.id.btnAddtoCart);
        btnAddtoCart.setOnClickListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.optionCustomizer);
        productQuantityIncreaseFeature = (LinearLayout) findViewById(R.id.productQuantityIncreaseFeature);
        btnPlus = (ImageView) findViewById(R.id.btnPlus);
        btnMinus = (ImageView) findViewById(R.id.btnMinus);
        productQty = (TextView) findViewById(R.id.productQty);
        btnPlus.setOnClickListener(this);
        btnMinus.setOnClickListener(this);
        if (KeysConfig.isBackIconFontAwesome) {
            toolbar.setNavigationIcon(FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_customizer_color));
        }
        FontManager.setFontAwesomeOnImageView(btnPlus, R.string.font_awesome_plus, R.color.font_awesome_plus_color, KeysConfig.fontAwesomeFontSize);
        FontManager.setFontAwesomeOnImageView(btnMinus, R.string.font_awesome_minus, R.color.font_awesome_minus_color, KeysConfig.fontAwesomeFontSize);

    }

    /**
     * Needs a dynamicProduct with a product and a selected variant. The button label follows
     * editMode, with both update modes showing update text and both combo modes showing combo
     * text. The quantity row is always hidden here.
     */
    private void bindData() {
        txtName.setText(dynamicProduct.getProduct().getProductName());
        txtName2.setText(dynamicProduct.getProduct().getProductName());

        updatePrice();

        txtCalorie.setText(dynamicProduct.getCalorieForVariant(dynamicProduct.getSelectedVariant().getVariantID()));
        txtdescription.setText(dynamicProduct.getProduct().getProductDescription());
        ImageLoadingManager.loadParallaxImageView(this, productImage, dynamicProduct.getProduct().getProductImageURL(), appBar);

        if (editMode.equals("NEW")) {
            btnAddtoCart.setText(getString(R.string.add_to_cart));
        } else if (editMode.equals("UPADTE")) {
            btnAddtoCart.setText(getString(R.string.update_to_cart));
        } else if (editMode.equals("NEWFAV")) {
            btnAddtoCart.setText(getString(R.string.add_to_cart));
        } else if (editMode.equals("UPADTEFAV")) {
            btnAddtoCart.setText(getString(R.string.update_to_cart));
        } else if (editMode.equals("NEWCOMBOPRODUCT")) {
            btnAddtoCart.setText(getString(R.string.add_to_combo));
        } else if (editMode.equals("UPADTECOMBOPRODUCT")) {
            btnAddtoCart.setText(getString(R.string.update_to_combo));
        }
        productQuantityIncreaseFeature.setVisibility(View.GONE);


    }

    /**
     * Appends rows to list without clearing it. A variant header is added only when it holds more
     * than one price cell, so a product with a single variant shows no variant chooser. Each
     * option gets two headers with the same id: the first takes its items and the second its
     * sub-options. Sub-options are used only when the item list is null or empty, and a header is
     * added only if it got children. For example, an option with three items, one of which has two
     * sub-items, yields one header holding two plain item cells and one level-1 row with two
     * sub-item cells.
     */
    public void createlistForOptionAndItemsandsubItems() {
        OAV2ExpandableLevel0ViewHolder optionExpandableItem1 = new OAV2ExpandableLevel0ViewHolder("selected_variant_id_" + dynamicProduct.getSelectedVariant().getVariantID(), dynamicProduct.getSelectedVariant());
        boolean isIncluded;
        // Price cells learn whether the product has any options at all.
        if (dynamicProduct.getDynamicOptionsArrayList().size() == 0) {
            isIncluded = false;
        } else {
            isIncluded = true;
        }
        if (dynamicProduct.getVariants() != null && dynamicProduct.getVariants().size() > 0) {
            for (NYPrice variant : dynamicProduct.getVariants()) {
                optionExpandableItem1.addSubItem(new OAV2CellVariantPriceViewHolder("variant_id_" + variant.getVariantID(), variant, isIncluded));
            }
        }
        if (optionExpandableItem1.getSubItems().size() > 1) {
            list.add(optionExpandableItem1);
        }
        for (DynamicOptions dynamicOption : dynamicProduct.getDynamicOptionsArrayList()) {
            OAV2ExpandableLevel0ViewHolder optionExpandableItem = new OAV2ExpandableLevel0ViewHolder("option_id_" + dynamicOption.getOptionID(), dynamicOption);
            OAV2ExpandableLevel0ViewHolder optionExpandableItem2 = new OAV2ExpandableLevel0ViewHolder("option_id_" + dynamicOption.getOptionID(), dynamicOption);
            if (dynamicOption.getDynamicItemsArrayList() != null && dynamicOption.getDynamicItemsArrayList().size() > 0) {
                for (DynamicItems dynamicItems : dynamicOption.getDynamicItemsArrayList()) {
                    if (dynamicItems.getSubItems() != null && dynamicItems.getSubItems().size() > 0) {
                        // An item with sub-items becomes an expandable level-1 row that carries
                        // the option's max, min and included values.
                        OAV2ExpandableLevel1ViewHolder itemExpandableItem = new OAV2ExpandableLevel1ViewHolder("option_item_id_" + dynamicItems.getItem().getItemID(), dynamicItems, dynamicOption.getOption().getMaxPick(), dynamicOption.getOption().getMinPick(), dynamicOption.getOption().getIncluded());
                        for (DynamicItems subItems : dynamicItems.getSubItems()) {
                            // Each sub-item cell gets its parent item's id, its qMax and its
                            // countAs, converted to float.
                            itemExpandableItem.addSubItem(new OAV2CellSubItemViewHolder("subOption_sub_ITEM_ID_" + subItems.getItem().getItemID(), subItems, dynamicItems.getItem().getItemID(), dynamicItems.getQMax().floatValue(), dynamicItems.getItem().getCountAs().floatValue()));
                        }
                        optionExpandableItem.addSubItem(itemExpandableItem);
                        isMinCollapsibleLevelZero = false;
                    } else {
                        optionExpandableItem.addSubItem(new OAV2CellItemViewHolder("item_id_" + dynamicItems.getItem().getItemID(), dynamicItems, dynamicOption.getOption().getMaxPick(), dynamicOption.getOption().getMinPick(), dynamicOption.getOption().getIncluded()));
                    }
                }
            } else if (dynamicOption.getDynamicOptionsArrayList() != null && dynamicOption.getDynamicOptionsArrayList().size() > 0) {
                for (DynamicOptions subitemoption : dynamicOption.getDynamicOptionsArrayList()) {
                    OAV2CellSubOptionViewHolder optionChild = new OAV2CellSubOptionViewHolder("option_id_" + subitemoption.getOption().getOptionID(), subitemoption, dynamicOption.getOption().getMinPick(), dynamicOption.getOption().getMaxPick(), dynamicOption.getOption().getIncluded());
                    // Sub-option headers are forced open; item headers rely on the adapter's
                    // startup expansion.
                    optionExpandableItem2.setExpanded(true);
                    optionExpandableItem2.addSubItem(optionChild);
                }
            }


            if (optionExpandableItem.getSubItems().size() > 0) {
                list.add(optionExpandableItem);
            }
            if (optionExpandableItem2.getSubItems().size() > 0) {
                list.add(optionExpandableItem2);
            }

        }


    }

    /**
     * Shows the content, then clears and rebuilds the shared list and attaches a new adapter on
     * every call. Both the direct bind in onCreate and each MENU reply come through here.
     */
    public void fillUpdData() {
        mShimmerViewContainer.stopShimmerAnimation();
        mShimmerViewContainer.setVisibility(View.GONE);
        nscrollview.setVisibility(View.VISIBLE);
        appBar.setVisibility(View.VISIBLE);
        list.clear();
        createlistForOptionAndItemsandsubItems();

        mAdapter = new optionsCustomizerAdaptor(list, this);
        mAdapter
                .expandItemsAtStartUp()
                .setAutoCollapseOnExpand(true)
                .setMinCollapsibleLevel(0)
                .setRecursiveCollapse(true)
                .setAutoScrollOnExpand(true);
        // When any nested item row exists, the minimum collapsible level set above is raised from
        // 0 to 1.
        if (!isMinCollapsibleLevelZero) {
            mAdapter.setMinCollapsibleLevel(1);
        }
        mRecyclerView.setLayoutManager(createNewLinearLayoutManager());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(false);
        // The list sits inside a NestedScrollView, so nested scrolling is turned off and the outer
        // view does the scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    /**
     * Static, so it reads only the shared dynamicProduct and text view. The price is hidden in
     * both combo modes and shows "--" when no configured product exists. A quantity above 1 adds a
     * prefix: quantity 3 shows "3x" followed by the price rounded by Utilities.roundString.
     */
    public static void updatePrice() {
        if (!editMode.equals("NEWCOMBOPRODUCT") && !editMode.equals("UPADTECOMBOPRODUCT")) {
            txtprice.setVisibility(View.VISIBLE);
            if (dynamicProduct.getConfiguredProduct() != null) {
                if (dynamicProduct.getSelectedQuantity() > 1) {
                    txtprice.setText(dynamicProduct.getSelectedQuantity() + "x" + Utilities.roundString(String.valueOf(dynamicProduct.getPrice()), 2, 2));
                } else {
                    txtprice.setText(Utilities.roundString(String.valueOf(dynamicProduct.getPrice()), 2, 2));
                }

            } else {
                txtprice.setText("--");
            }
        } else {
            txtprice.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the calories for the currently selected variant.
     */
    public static void updateCalories() {
        txtCalorie.setText(dynamicProduct.getCalorieForVariant(dynamicProduct.getSelectedVariant().getVariantID()));
    }


    /**
     * Protected factory, so a subclass can supply another layout manager.
     */
    protected LinearLayoutManager createNewLinearLayoutManager() {
        return new SmoothScrollLinearLayoutManager(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddtoCart:
                // Nothing is saved until the configuration validates; otherwise a toast asks for
                // the required options.
                if (dynamicProduct.isValidatedConfiguration()) {
                    if (editMode.equals("NEW")) {
                        CartManager.INSTANCE.addProductToCart(dynamicProduct);
                        FBAProductManager.productAddToCartEvent(dynamicProduct);
                        // In scan_and_go ordering the screen stays open and shows the
                        // added-product sheet; every other order type, including a null value,
                        // finishes at once.
                        if (OrderSettingServiceManager.getOrderTypeObservable().getValue() != null && OrderSettingServiceManager.getOrderTypeObservable().getValue().equals("scan_and_go")) {
                            showProductAddedBottomDialog();
                        } else {
                            finish();
                        }

                    } else if (editMode.equals("UPADTE")) {
                        CartManager.INSTANCE.updateProductToCart(dynamicProduct, cartItemPostion);
                        finish();
                    } else if (editMode.equals("NEWFAV")) {
                        CartManager.INSTANCE.addProductToCart(dynamicProduct);
                        FBAProductManager.productAddToCartEvent(dynamicProduct);
                        finish();
                    } else if (editMode.equals("UPADTEFAV")) {
                        CartManager.INSTANCE.updateProductToCart(dynamicProduct, cartItemPostion);
                        finish();
                    } else if (editMode.equals("NEWCOMBOPRODUCT") || editMode.equals("UPADTECOMBOPRODUCT")) {
                        // The combo method finishes the screen itself.
                        AddOrUpdateProductToCombo(dynamicProduct);
                    }
                } else {
                    Utilities.showToastMessage(this, getString(R.string.make_sure_selected_required_option));
                }
                break;
            case R.id.btnPlus:
                // The plus button has no upper limit on quantity.
                dynamicProduct.setSelectedQuantity(dynamicProduct.getSelectedQuantity() + 1);
                updateProductQuantity();
                break;
            case R.id.btnMinus:
                // Keeps quantity at 1 or more: from 1, the value 0 fails the check and the tap is
                // ignored.
                if (dynamicProduct.getSelectedQuantity() - 1 > 0) {
                    dynamicProduct.setSelectedQuantity(dynamicProduct.getSelectedQuantity() - 1);
                    updateProductQuantity();
                }
                break;
        }
    }

    /**
     * Passes the product name and the cart total, converted with two-decimal arguments, to the
     * bottom sheet.
     */
    private void showProductAddedBottomDialog() {
        ScanAnotherProductDialog addProductSDialog = ScanAnotherProductDialog.Companion.newInstance(dynamicProduct.getProduct().getProductName(), Utilities.convertStringToNumber(String.valueOf(CartManager.INSTANCE.getCartTotalPrice()), 2, 2));
        addProductSDialog.show(getSupportFragmentManager(), ScanAnotherProductDialog.class.getName());
    }

    /**
     * Returns true for every row without acting on the click.
     */
    @Override
    public boolean onItemClick(View view, int position) {
        return true;
    }

    /**
     * Dims the minus button below 2, since a tap there would change nothing, then shows the new
     * count and refreshes the price.
     */
    public void updateProductQuantity() {
        if (dynamicProduct.getSelectedQuantity() < 2) {
            btnMinus.setAlpha(0.5f);
        } else {
            btnMinus.setAlpha(1f);
        }
        productQty.setText(dynamicProduct.getSelectedQuantity().toString());
        updatePrice();
    }

    /**
     * Registered only between onStart and onStop, so a MENU reply posted while the screen is
     * stopped is not delivered here.
     */
    @Override
    protected void onStart() {
        super.onStart();
        eventBus.register(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    /**
     * Handles only "MENU" results and casts the payload to a Retrofit Response whose body is
     * OAProductData. A new DynamicProduct is built from the product and its options, and any saved
     * configuration is reapplied. When a "product_new" extra was given, its price list replaces
     * both the product price list and the variants, so the variant rows come from the list passed
     * in. configurationForOldProductVariant is not cleared, so it is reapplied on every later
     * reply too.
     */
    @Subscribe
    public void onEvent(ApiResultEvent event) {
        if (event.getEnd_point().equals("MENU")) {
            OAProductData oaProductData = (OAProductData) ((Response) event.getResponse()).body();
            DynamicProduct dynamicProduct = new DynamicProduct(oaProductData.getProduct(), oaProductData.getProduct().getProductOptions());
            if (configurationForOldProductVariant != null) {
                dynamicProduct.setUpWithConfiguration(configurationForOldProductVariant);
            }
            // Writes the shared static field, not the local variable, so the static price and
            // calorie methods see the new product.
            this.dynamicProduct = dynamicProduct;
            if (product != null) {
                this.dynamicProduct.getProduct().setProductPriceList(product.getProductPriceList());
                dynamicProduct.setVariants(product.getProductPriceList());
            }
            bindData();
            fillUpdData();
            FBACustomizerLogEvent();
        }
    }

    /**
     * Saves the current choices, then fetches the same product for the chosen variant. The reply
     * is handled by the MENU handler above, which reapplies these choices.
     */
    @Subscribe
    public void onEvent(ProductVariantChangeEvent event) {
        configurationForOldProductVariant = dynamicProduct.getConfiguredProduct();
        GenericAPICalls.getProduct(this, "MENU", dynamicProduct.getProduct().getProductID(), event.getVariantID(), dynamicProduct.getProduct().isHasValidConfiguration());

    }

    /**
     * Places the product in the group at comboProductPosition of the shared combo, stores the
     * combo back, and returns result 200 so the opener can react.
     */
    public void AddOrUpdateProductToCombo(DynamicProduct dynamicProduct) {
        DynamicCombo comboCustomizer = ComboCustomizerManager.INSTANCE.getComboCustomizer();
        comboCustomizer.getDynamicComboProductItemGroups().get(comboProductPosition).setSelectedDynamicProduct(dynamicProduct);
        ComboCustomizerManager.INSTANCE.setComboCustomizer(comboCustomizer);
        setResult(200);
        finish();
    }
}
