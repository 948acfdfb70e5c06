/*
 * Lists the user's past orders and reacts when a product or combo from them is loaded, either
 * adding it straight to the cart or opening a customizer screen. onCreate reads a scroll position
 * from the intent, then viewInflation wires the toolbar, the cart button and the cart observers,
 * fills the list from PastOrdersManager, and subscribes to ProductsViewModel and ComboViewModel. A
 * loaded product is checked against CustomizerManager.dynamicProductForReorder, and a loaded combo
 * against ComboServiceManager's old combo, to decide whether the saved choices can be reused as
 * they are. The cart badge is refreshed on every cart change and on every resume.
 */
package com.galraro.galraro.Activities.OrderAhead;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Combo.ComboCustomizerManager;
import com.galraro.galraro.APILayer.Combo.ComboServiceManager;
import com.galraro.galraro.APILayer.Combo.ComboViewModel;
import com.galraro.galraro.APILayer.Combo.NYCombo;
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager;
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.OAProductData;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.Activities.OrderAhead.Combo.V2ComboDetailsActivity;
import com.galraro.galraro.Activities.OrderAhead.CustomizerV2.CV2ProductCustomizerMainScreen;
import com.galraro.galraro.Activities.OrderAhead.OAV2Cart.CartActivity;
import com.galraro.galraro.Adapters.Feed.ReordercellAdapter;
import com.galraro.galraro.FirebaseAnalyticsManager.FBAHomeFeedManager;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Managers.CustomizerManager;
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo;
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicComboProductItemGroup;
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;
import com.galraro.galraroK.api.ErrorResponse;
import com.galraro.galraroK.manager.PastOrdersManager;
import com.galraro.galraroK.ui.product.ProductsViewModel;

import java.util.ArrayList;
import java.util.Objects;

public class PreviousOrderActivity extends BaseActivity {

    private RecyclerView pastOrderView;
    private TextView activity_title, tvPastOrderCounter;
    private Toolbar toolbar;
    /**
     * Row index the list scrolls to on open; stays 0 when the intent has no "position" extra.
     */
    private int position = 0;
    private ProductsViewModel productsViewModel;
    private ComboViewModel comboViewModel;
    NYCombo newCombo = new NYCombo();
    /**
     * Outcome of the most recent scan of the old combo's groups; the scan only writes it inside
     * its loop, so it is a field rather than a local.
     */
    private boolean isAvailable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_order);
        Intent intent = getIntent();
        if (intent != null) {
            position = intent.getIntExtra("position", 0);
        }
        viewInflation();
        // Must run after viewInflation, because tvPastOrderCounter is only assigned there.
        updateCounter();
    }

    // inflate view of layout
    private void viewInflation() {
        pastOrderView = findViewById(R.id.past_order_view);
        toolbar = findViewById(R.id.toolbar);
        activity_title = findViewById(R.id.activity_title);
        tvPastOrderCounter = findViewById(R.id.txtPastOrdercounter);
        FloatingActionButton cart_button = findViewById(R.id.cartPastOrdersFabBtn);
        activity_title.setText(getString(R.string.activity_previous_orders));
        LinearLayoutManager verticalLayout = new LinearLayoutManager(this);
        pastOrderView.setLayoutManager(verticalLayout);
        pastOrderView.setHasFixedSize(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());


        if (KeysConfig.isBackIconFontAwesome) {
            toolbar.setNavigationIcon(FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color));
        }

        if (KeysConfig.isShoppingCartIconFontAwesome) {
            cart_button.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(R.string.font_awesome_cart, R.color.Menu_cart_font_awesome_color,FontManager.Cart_MenuScreen_FontAwesome_Dimen));
        }

        cart_button.setOnClickListener(v -> {
            Intent intent = new Intent(PreviousOrderActivity.this, CartActivity.class);
            startActivity(intent);
        });

        // Both observers are bound to this activity's lifecycle, so they stop when it is
        // destroyed.
        CartManager.INSTANCE.getLiveMutableOAV2CartProducts().observe(PreviousOrderActivity.this, nyPastOrderProductAndProductOptionsRelations -> updateCounter());
        CartManager.INSTANCE.getFoodRequiredAlert().observe(PreviousOrderActivity.this, s -> Utilities.showToast(PreviousOrderActivity.this, s));

        // Runs after the layout manager is set at the top of this method; fillUpPreviousOrder's
        // requireNonNull on it would throw otherwise.
        fillUpPreviousOrder();

        productsViewModel = ViewModelProviders.of(this).get(ProductsViewModel.class);
        productsViewModel.getGetProductSingleLiveEvent().observe(PreviousOrderActivity.this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    waitDialog.dismiss();
                    if (resource.getData() instanceof OAProductData) {
                        NYProduct nyProduct = ((OAProductData) resource.getData()).getProduct();
                        // A pending past-order product means the load is a reorder check; with
                        // none, the product simply opens in a fresh customizer.
                        if (CustomizerManager.dynamicProductForReorder != null) {
                            // Counts the saved choices that the freshly loaded product can no
                            // longer supply. For example, 2 opens the customizer in REORDER mode
                            // with the saved notes, and 0 adds the saved product and options to
                            // the cart directly.
                            int sum = CustomizerManager.getUnavailableItemsCountForReOrder(nyProduct, CustomizerManager.dynamicProductForReorder);
                            if (sum > 0) {
                                Intent customizer = new Intent(PreviousOrderActivity.this, CV2ProductCustomizerMainScreen.class);
                                customizer.putExtra("from", "REORDER");
                                customizer.putExtra("CUSTOMIZEPRODUCTNOTES", CustomizerManager.dynamicProductForReorder.getAdditionalNotes());
                                CustomizerManager.startNewProductCustomizer(CustomizerManager.dynamicProductForReorder);
                                startActivity(customizer);
                            } else {
                                // The cart gets a new DynamicProduct built from the saved product
                                // and its options, not the saved object itself.
                                CartManager.INSTANCE.addProductToCartFromPastOrder(new DynamicProduct(CustomizerManager.dynamicProductForReorder.getProduct(), CustomizerManager.dynamicProductForReorder.getProduct().getProductOptions()));
                                if (!CartManager.INSTANCE.isFoodAddedToCart()) {
                                    CartManager.INSTANCE.showFoodRequiredToastMessage();
                                }
                            }
                        } else {
                            Intent customizer = new Intent(PreviousOrderActivity.this, CV2ProductCustomizerMainScreen.class);
                            CustomizerManager.startNewProductCustomizer(nyProduct);
                            startActivity(customizer);
                        }

                    }
                    break;
                case ERROR:
                    waitDialog.dismiss();
                    // The screen closes only when the error carries an ErrorResponse; any other
                    // error payload just dismisses the wait dialog.
                    if (resource.getData() instanceof ErrorResponse) {
                        ErrorResponse errorResponse = ((ErrorResponse) resource.getData());
                        Utilities.showAlerter(getActivityWeakReference(), errorResponse.getErrorMessage());
                        finish();
                    }
                    break;
                case LOADING:
                    waitDialog.show();
                    break;
            }

        });
        comboViewModel = ViewModelProviders.of(PreviousOrderActivity.this).get(ComboViewModel.class);
        comboViewModel.getSingleComboObservable().observe(PreviousOrderActivity.this, nyComboMutableLiveData -> {
            // A stored old combo means a past combo is being reordered; without one, the loaded
            // combo opens as a new customization.
            if (ComboServiceManager.INSTANCE.getOldCombo() != null){
                Intent intent = new Intent(PreviousOrderActivity.this, V2ComboDetailsActivity.class);
                intent.putExtra("from","reorder");
                ComboServiceManager.INSTANCE.getOldCombo().setComboCustomizationMode(1);
                CustomizerManager.setComboOpenFromReorder(true);

                // Equal group counts mean the old combo's structure still fits, so it is reused as
                // is; otherwise a fresh combo is rebuilt and the old selections are copied in by
                // group id.
                if (nyComboMutableLiveData.getCombo().getComboItemGroupsArrayList().size() == (ComboServiceManager.INSTANCE.getOldCombo().getCombo().getComboItemGroupsArrayList().size())){
                    // isAvailable ends true only if every group has a selected product that is
                    // available. For groups [available, unavailable] it becomes true, then false,
                    // and the loop breaks.
                    for(DynamicComboProductItemGroup group : ComboServiceManager.INSTANCE.getOldCombo().getDynamicComboProductItemGroups()){
                        if (group.getSelectedDynamicProduct() == null){
                            isAvailable = false;
                            break;
                        } else {
                            if (!group.getSelectedDynamicProduct().isProductAvailable()){
                                isAvailable = false;
                                break;
                            } else {
                                isAvailable = true;
                            }
                        }
                    }
                    // Any missing or unavailable selection sends the user to the combo details
                    // screen to choose again, with request code 107. Otherwise the combo goes
                    // straight to the cart.
                    if (!isAvailable){
                        ComboCustomizerManager.INSTANCE.startNewComboCustomizer(ComboServiceManager.INSTANCE.getOldCombo(),false);
                        startActivityForResult(intent,107);
                    } else {
                        CartManager.INSTANCE.addComboToCart(ComboServiceManager.INSTANCE.getOldCombo(),false);
                        // The combo name and message are passed as format arguments, so any '%'
                        // in them is shown as plain text.
                        Utilities.showToast(this,String.format("%s %s", ComboServiceManager.INSTANCE.getOldCombo().getCombo().getComboName(), getString(R.string.product_added_to_cart_message)));
                    }
                } else {
                    DynamicCombo dynamicComboReorder = new DynamicCombo(nyComboMutableLiveData.getCombo());
                    ArrayList<DynamicComboProductItemGroup> dynamicComboProductItemGroupArrayList =
                            dynamicComboReorder.getDynamicComboProductItemGroups();

                    // Swaps each fresh group for the old group with the same id. For fresh ids [A,
                    // B, C] and old ids [A, C], the list becomes [old A, fresh B, old C]. set only
                    // replaces an element, so the for-each iteration is not disturbed.
                    for (DynamicComboProductItemGroup group : dynamicComboProductItemGroupArrayList){
                        for (DynamicComboProductItemGroup oldReOrderGroups : ComboServiceManager.INSTANCE.getOldCombo().getDynamicComboProductItemGroups()){
                            if (Objects.equals(oldReOrderGroups.getComboItemGroups().getComboItemGroupId(),group.getComboItemGroups().getComboItemGroupId())){
                                dynamicComboProductItemGroupArrayList.set(dynamicComboProductItemGroupArrayList.indexOf(group),oldReOrderGroups);
                            }
                        }
                    }
                    dynamicComboReorder.setComboCustomizationMode(1);
                    ComboCustomizerManager.INSTANCE.startNewComboCustomizer(dynamicComboReorder,false);
                    startActivityForResult(intent,107);
                }
            } else {
                // No saved combo: the loaded combo is wrapped, logged as a combo-open analytics
                // event, and opened with the same "reorder" extra and request code 107.
                DynamicCombo dynamicComboReOrder = new DynamicCombo(nyComboMutableLiveData.getCombo());
                dynamicComboReOrder.setComboCustomizationMode(1);
                ComboCustomizerManager.INSTANCE.startNewComboCustomizer(dynamicComboReOrder,false);
                FBAHomeFeedManager.homeFeedOpenComboEvent(dynamicComboReOrder);
                Intent intent = new Intent(getActivityWeakReference(),V2ComboDetailsActivity.class);
                intent.putExtra("from","reorder");
                startActivityForResult(intent,107);
            }
        });
    }

    //set adapter to users Previous Order
    private void fillUpPreviousOrder() {
        ReordercellAdapter reorderCellAdapter = new ReordercellAdapter(
                this, false, PastOrdersManager.INSTANCE.getPastOrdersList());
        pastOrderView.setAdapter(reorderCellAdapter);
        // Scrolls to the row chosen by the intent's position; the adapter's list must already be
        // set, so this follows setAdapter.
        Objects.requireNonNull(pastOrderView.getLayoutManager()).scrollToPosition(position);
    }

    /**
     * Shows the cart item count when it is above zero; otherwise hides the badge and resets its
     * text to "0".
     */
    public void updateCounter() {
        if (CartManager.INSTANCE.getItemCountInCart() > 0) {
            tvPastOrderCounter.setVisibility(View.VISIBLE);
            tvPastOrderCounter.setText(String.valueOf(CartManager.INSTANCE.getItemCountInCart()));
        } else {
            tvPastOrderCounter.setVisibility(View.GONE);
            tvPastOrderCounter.setText("0");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Catches cart changes made while another screen, such as the cart or a customizer, was in
        // front.
        updateCounter();
    }
}
