/*
 * Hosts a product search screen whose title, close button and fragment depend on the "FROM" intent
 * extra. onCreate has viewInflation read that extra first; setUpSearchFragment then places
 * SearchFragment for "menu" or SearchProductFragment for any other non-null value, and
 * setupViewModel shows alerts for product loads. The close button, visible only for "SCAN_AND_GO",
 * leaves scan-and-go and returns home, asking for confirmation first when the cart holds products.
 */
package com.galraro.galraro.Activities.OrderAhead;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.LoginV2.LoginServiceManager;
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager;
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.OAProductData;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.Activities.Home.HomeActivityV1;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Extras.CustomDialog;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;
import com.galraro.galraroK.api.ErrorResponse;
import com.galraro.galraro.Fragments.Orderahead.SearchFragment;
import com.galraro.galraroK.ui.menu.SearchProductFragment;
import com.galraro.galraroK.ui.product.ProductsViewModel;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
    TextView activity_title;
    /**
     * Replaced in viewInflation by the "FROM" extra, which may be null. With null, the title,
     * close button and back icon keep their layout defaults, and no fragment is added.
     */
    String from = "";
    FragmentManager fragmentManager;
    ImageView btnClose;
    Toolbar toolbar;
    ProductsViewModel productsViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // Assigned before setUpSearchFragment, which begins its transaction from it.
        fragmentManager = getSupportFragmentManager();
        viewInflation();
        setUpSearchFragment();
        setupViewModel();
        // This local shadows the field but finds the same view id, so the listener lands on the
        // toolbar that viewInflation styled.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    void viewInflation(){
        from = getIntent().getStringExtra("FROM");
        activity_title = findViewById(R.id.activity_title);
        btnClose = findViewById(R.id.btnCloseSearch);
        FontManager.setFontAwesomeOnImageView(btnClose,R.string.font_awesome_close,R.color.font_awesome_back_arrow_toolbar_color, KeysConfig.fontAwesomeFontSize);
        btnClose.setOnClickListener(this);
        toolbar = findViewById(R.id.toolbar);
        // Any other non-null value gets an empty title and a hidden close button, but still gets
        // the back icon.
        if (from != null) {
            if (from.equals("menu")) {
                activity_title.setText(getString(R.string.search));
                btnClose.setVisibility(View.GONE);
            } else if (from.contentEquals("SCAN_AND_GO")){
                btnClose.setVisibility(View.VISIBLE);
                activity_title.setText(getResources().getString(R.string.search_for_product));
            } else {
                activity_title.setText("");
                btnClose.setVisibility(View.GONE);
            }
            toolbar.setNavigationIcon(FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color));

        }

    }

    public void setUpSearchFragment() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Commits only when "FROM" is set; otherwise the search frame stays empty.
        if (from != null) {
            if (from.equals("menu")) {

                // Only "menu" gets SearchFragment; "SCAN_AND_GO" and all other values get
                // SearchProductFragment.
                fragmentTransaction.replace(R.id.searchFrame, new SearchFragment());
            } else {
                fragmentTransaction.replace(R.id.searchFrame, new SearchProductFragment());

            }
            fragmentTransaction.commit();
        }
    }

    void setupViewModel() {
        productsViewModel = ViewModelProviders.of(this).get(ProductsViewModel.class);
        productsViewModel.getGetProductSingleLiveEvent().observe(SearchActivity.this, resource -> {
            switch (resource.getStatus()) {
                // A successful load shows the added-to-cart alert. An error shows its message, and
                // the screen stays open.
                case SUCCESS:
                    waitDialog.dismiss();
                    if (resource.getData() instanceof OAProductData) {
                        Utilities.showSuccessAlerter(SearchActivity.this, getString(R.string.successfully_addto_cart));
                    }
                    break;
                case ERROR:
                    waitDialog.dismiss();
                    if (resource.getData() instanceof ErrorResponse) {
                        ErrorResponse errorResponse = ((ErrorResponse) resource.getData());
                        Utilities.showAlerter(getActivityWeakReference(), errorResponse.getErrorMessage());
                    }
                    break;
                case LOADING:
                    waitDialog.show();
                    break;
            }

        });

    }

    public void sendUserToHomeScreen(){
        // Scan-and-go mode is exited before going home. CLEAR_TOP removes any activities above an
        // existing home screen, and finish closes this one.
        LoginServiceManager.INSTANCE.exitScanAndGo();
        Intent launch = new Intent(this, HomeActivityV1.class);
        launch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(launch);
        finish();
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnCloseSearch) {
            // A non-empty cart triggers a confirmation dialog whose confirm action goes home; its
            // other action does nothing, so the user stays on this screen. An empty cart goes home
            // at once.
            if (CartManager.INSTANCE.getOAV2CartProducts().size() > 0){
                new CustomDialog(this, getResources().getString(R.string.scan_and_go_leaving_alert_title),
                        getResources().getString(R.string.scan_and_go_leaving_alert_message),
                        getString(R.string.confirm), "",
                        (dialog, which) -> {
                            sendUserToHomeScreen();
                        },
                        (dialog, which) -> {

                        }, true);
            } else {
                sendUserToHomeScreen();
            }
        }
    }
}
