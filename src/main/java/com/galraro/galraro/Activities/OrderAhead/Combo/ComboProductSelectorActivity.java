/*
 * Lets the user pick one product for a single group of a combo meal. The group shown comes from
 * the static dynamicComboProductItemGroup, and the slot being filled comes from the static
 * comboProductPosition, so a caller must set both before starting this screen. Tapping a row asks
 * ProductViewModel to fetch that product. The combo-add observer then either opens the product
 * customizer, when the product has configuration, or writes the product straight into the combo
 * through CustomizerManager and finishes. The product-data observer instead puts the fetched
 * product into the shared combo held by ComboCustomizerManager, and errors show an alert and close
 * the screen.
 */
package com.galraro.galraro.Activities.OrderAhead.Combo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Combo.ComboCustomizerManager;
import com.galraro.galraro.APILayer.OrderAheadV2.ProductViewModel;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.Activities.OrderAhead.CustomizerV2.CV2ProductCustomizerMainScreen;
import com.galraro.galraro.Adapters.OrderAhead.combos.ComboProductClickCallback;
import com.galraro.galraro.Adapters.OrderAhead.combos.ComboProductSelectorAdapter;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Managers.CustomizerManager;
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo;
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicComboProductItemGroup;
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;
import com.galraro.galraro.utils.FontManager;

import java.util.ArrayList;

public class ComboProductSelectorActivity extends BaseActivity implements ComboProductClickCallback {

    TextView activity_title;
    RecyclerView comboProductRecyclerView;
    ComboProductSelectorAdapter comboProductSelectorAdapter;
    /**
     * Static so that a caller can fill it before launching; bindData reads its product list and
     * group id when onCreate runs.
     */
    public static DynamicComboProductItemGroup dynamicComboProductItemGroup = new DynamicComboProductItemGroup();
    ArrayList<DynamicProduct> dynamicProductArrayList = new ArrayList<>();
    /**
     * Index of the combo group being filled. It picks the group to update in the shared combo and
     * tells CustomizerManager which slot the product belongs to.
     */
    public static int comboProductPosition = 0;
    Toolbar toolbar;
    ProductViewModel productViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combo_product_selector);
        // Views are found before bindData attaches the adapter, and the view model is set up
        // before any row can be tapped, because onComboProductClick uses productViewModel.
        viewInflation();
        setupViewModel();
        bindData();
    }


    void setupViewModel() {

        productViewModel = ViewModelProviders.of(this).get(ProductViewModel.class);
        productViewModel.getProductDataObservable().observe(this, (data) -> {
            if (data != null) {
                // Reads the shared combo, replaces the selected product of the group at
                // comboProductPosition, and stores the combo back, so the screen that opened this
                // one sees the choice after finish.
                DynamicProduct dynamicProduct = new DynamicProduct(data.getProduct(), data.getProduct().getProductOptions());
                DynamicCombo combo = ComboCustomizerManager.INSTANCE.getComboCustomizer();
                combo.getDynamicComboProductItemGroups().get(comboProductPosition).setSelectedDynamicProduct(dynamicProduct);
                ComboCustomizerManager.INSTANCE.setComboCustomizer(combo);
                finish();
            }
        });

        productViewModel.getComboProductAddObservable().observe(this, (data) -> {
            // Unlike the product-data path above, this keeps the variant ID of the fetched
            // product.
            DynamicProduct dynamicProduct = new DynamicProduct(data.getProduct(), data.getProduct().getProductOptions(), data.getProduct().getVariantID());
            // Products with configuration go to the customizer with request code 1, and
            // onActivityResult closes this screen when that returns 200. Products without
            // configuration are registered for the slot and added at once.
            if (dynamicProduct.hasConfiguration()) {
                Intent intent = new Intent(getActivityWeakReference(), CV2ProductCustomizerMainScreen.class);
                // Customizer state is prepared before the screen starts, so it opens on this
                // product and this combo slot.
                CustomizerManager.startNewOrUpdateProductCustomizerForCombo(dynamicProduct, comboProductPosition, false);
                startActivityForResult(intent, 1);
            } else {
                CustomizerManager.startNewOrUpdateProductCustomizerForCombo(dynamicProduct, comboProductPosition, false);
                // A false result keeps this screen open with an alert, so the user can pick again.
                boolean isAdded = CustomizerManager.AddOrUpdateProductToCombo(dynamicProduct);
                if (isAdded) {
                    finish();
                } else {
                    Utilities.showAlerter(getActivityWeakReference(), "fail to update combo product");
                }
            }
        });

        // Any error shows its message and closes the selector, returning the user to the previous
        // screen.
        productViewModel.getErrorMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String e) {
                Utilities.showAlerter(getActivityWeakReference(), e);
                finish();
            }
        });

    }

    private void viewInflation() {
        toolbar = findViewById(R.id.toolbar);
        activity_title = findViewById(R.id.activity_title);
        activity_title.setText(getString(R.string.select_combo_products_title));
        comboProductRecyclerView = findViewById(R.id.comboProductRecyclerView);
        LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        comboProductRecyclerView.setLayoutManager(llm);
        comboProductRecyclerView.setHasFixedSize(true);
        // The whole toolbar acts as a back button, not only its navigation icon.
        toolbar.setOnClickListener(view -> onBackPressed());

        if (KeysConfig.isBackIconFontAwesome) {
            toolbar.setNavigationIcon(FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color));
        }
    }


    private void bindData() {
        dynamicProductArrayList = dynamicComboProductItemGroup.getDynamicProductArrayList();
        // This activity is passed as the click callback, so row taps come back through
        // onComboProductClick.
        comboProductSelectorAdapter = new ComboProductSelectorAdapter(this, dynamicProductArrayList, this, dynamicComboProductItemGroup.getComboItemGroups().getComboItemGroupId());
        comboProductRecyclerView.setAdapter(comboProductSelectorAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 200 for request 1, the customizer launch, closes the list; any other result
        // leaves it open for another choice.
        if (requestCode == 1 && resultCode == 200) {
            finish();
        }

    }

    @Override
    public void onComboProductClick(DynamicProduct dynamicProduct) {
        // The tag, product ID, variant ID and configuration flag sent with the request are all
        // taken from the tapped row.
        productViewModel.getProduct(getActivityWeakReference(), "COMBOPRODUCTADD", dynamicProduct.getProduct().getProductID(), dynamicProduct.getVariantID(), dynamicProduct.getProduct().isHasValidConfiguration());
    }
}
