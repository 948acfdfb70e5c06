/*
 * Shows the options of the product being customized as one tab per option category in a swipeable
 * pager, with a price label and a Done button. The product and the currently selected option come
 * from CustomizerManager's static state, which must be filled before this screen starts. On
 * creation it builds the pager and jumps to the selected option's tab. While registered on the
 * default EventBus, each CV2_ItemAddSuccess event refreshes the price label. Done marks the
 * customization as modified in CustomizerManager and closes the screen.
 */
package com.galraro.galraro.Activities.OrderAhead.CustomizerV2;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.Adapters.OrderAhead.CustomizerV2.NewProductCustomizerPagerAdaptor;
import com.galraro.galraro.EventBus.CV2_ItemAddSuccess;
import com.galraro.galraro.Managers.CustomizerManager;
import com.galraro.galraro.Pojo.OrderAhead.DynamicOptions;
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;
import com.galraro.galraro.extras.SmoothTabLayout;
import com.galraro.galraro.extras.Utilities;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Instrumented
public class CV2ProductCustomizerOptionTabsActivity extends BaseActivity implements FlexibleAdapter.OnItemClickListener, View.OnClickListener {

    // View's
    private ViewPager categoryPager;

    /**
     * This is the process-wide default bus. It is registered in onStart and unregistered only in
     * onDestroy, so events still reach a stopped activity.
     */
    private final EventBus eventBus = EventBus.getDefault();

    private DynamicProduct dynamicProduct;

    private SmoothTabLayout categoryTabs;

    private TextView txtProductConfiguredPrice;

    private TextView txtProductConfiguredCalorie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_product_customizer_new);
        viewInflation();
        // If no product is set, the pager is never built. updatePriceAndCalories still runs below
        // and hides the price, because it checks the product for null.
        dynamicProduct = CustomizerManager.getDynamicProduct();
        DynamicOptions selectedDynamicOptions = CustomizerManager.getCurrentSelectedOption();

        if (dynamicProduct != null) {
            setUpCategoryPager(selectedDynamicOptions);
        }


        updatePriceAndCalories();

    }


    private void viewInflation() {
        RelativeLayout btnDone = findViewById(R.id.btn_done);

        btnDone.setOnClickListener(this);

        txtProductConfiguredPrice = findViewById(R.id.txt_product_configured_price);
        txtProductConfiguredCalorie = findViewById(R.id.txt_product_configured_calories);

        categoryPager = findViewById(R.id.categoryPager);
        categoryTabs = findViewById(R.id.categoryTabs);

        categoryPager.setId(R.id.categoryPager);
    }

    public void setUpCategoryPager(DynamicOptions currentOption) {
        // With exactly one option category there is only one tab, so the whole strip takes the
        // selected-tab background color.
        if (dynamicProduct.getDynamicOptionsArrayList().size() == 1) {
            categoryTabs.setBackgroundColor(ContextCompat.getColor(CV2ProductCustomizerOptionTabsActivity.this, R.color.cv2_customizer_selected_tabs_background_color));
        }
        NewProductCustomizerPagerAdaptor newProductCustomizerPagerAdaptor;
        // The adapter gets the product's option list, so the page order and the tab order match
        // that list's order.
        newProductCustomizerPagerAdaptor = new NewProductCustomizerPagerAdaptor(getSupportFragmentManager(), dynamicProduct.getDynamicOptionsArrayList());


        categoryPager.setAdapter(newProductCustomizerPagerAdaptor);
        categoryTabs.setupWithViewPager(categoryPager);
        if (currentOption != null) {
            // A result of -1 means the option is not in the product's list. The pager then stays
            // on its first page.
            int currentIndex = dynamicProduct.findOptionPositionFromList(currentOption);
            if (currentIndex != -1) {
                categoryPager.setCurrentItem(currentIndex);
                // select the tab once the tab layout has been laid out
                new Handler().postDelayed(() -> categoryTabs.getTabAt(currentIndex).select(), 100);

            }
        }
        categoryPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                categoryPager.setCurrentItem(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    public boolean onItemClick(View view, int position) {

        return true;
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btn_done) {
            // This is shared static state, so the flag stays set after this activity is gone.
            CustomizerManager.isModified = true;
            finish();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again after every stop, but the bus is only unregistered in onDestroy. The
        // check stops a second register call.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    @Subscribe
    public void onCV2_ItemAddSuccess(CV2_ItemAddSuccess cv2_itemAddSuccess) {
        updatePriceAndCalories();
    }

    public String returnProductPrice() {
        String productPrice;
        // For example, quantity 3 gives "3x" followed by the rounded price, while quantity 1 or 0
        // gives the rounded price alone.
        if (dynamicProduct.getSelectedQuantity() > 1) {
            productPrice = dynamicProduct.getSelectedQuantity() + "x" + Utilities.roundString(String.valueOf(dynamicProduct.getPrice()), 2, 2);
        } else {
            productPrice = Utilities.roundString(String.valueOf(dynamicProduct.getPrice()), 2, 2);
        }
        LogInstrumentation.d("SubItemPrice", productPrice);
        return productPrice;
    }

    public void updatePriceAndCalories() {


        // The price is shown only in the two single-product modes, and only when a configured
        // product exists. The combo modes and every other mode, including a product without
        // configuration, end with the label hidden.
        if ((CustomizerManager.getCustomizerMode().equals("NewProductCustomizer") ||
                CustomizerManager.getCustomizerMode().equals("UpdateProductCustomizer"))
                && dynamicProduct != null && dynamicProduct.getConfiguredProduct() != null) {
            txtProductConfiguredPrice.setText(returnProductPrice());
            txtProductConfiguredPrice.setVisibility(View.VISIBLE);
        } else if (CustomizerManager.getCustomizerMode().equals("NewComboProductCustomizer") || CustomizerManager.getCustomizerMode().equals("UpdateComboProductCustomizer")) {
            txtProductConfiguredPrice.setVisibility(View.GONE);
        } else {
            txtProductConfiguredPrice.setVisibility(View.GONE);
        }
        // Calories are hidden in every mode, so this label never appears.
        txtProductConfiguredCalorie.setVisibility(View.GONE);


    }

}
