/*
 * Shows an offers screen whose loyalty tabs are built from the bundled "Loyalty.json" asset.
 * onCreate binds the views first and then builds the tabs, because the tab setup relies on the
 * view fields. The tab strip is shown only when the feed has more than one entry, and the type of
 * the first entry picks the page the pager opens on. The activity also relays an amount typed in
 * the reload fragment to the digital gift card bottom sheet, if that sheet is currently attached.
 */
package com.galraro.galraro.Activities.Offers;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.Adapters.Feed.LoyaltyTabAdapter;
import com.galraro.galraro.Fragments.PaymentScreens.CreateDigitalGiftCardBottomFragment;
import com.galraro.galraro.Fragments.PaymentScreens.CustomAmountToReloadGiftCardFragment;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Pojo.OurCustomPojo.CustomFeedTypes;
import com.galraro.galraro.extras.SmoothTabLayout;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;

import java.util.ArrayList;

/**
 * Implements SendAmount so the custom amount fragment can report the amount it collected through
 * sendData.
 */
public class OffersActivity extends BaseActivity implements CustomAmountToReloadGiftCardFragment.SendAmount {

    TextView activity_title;
    private SmoothTabLayout loyaltyTab;
    private ViewPager loyaltyPager;
    LoyaltyTabAdapter loyaltyTabAdapter;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers);
        viewInflation();
        // Must follow viewInflation, since it uses loyaltyTab and loyaltyPager, which are only
        // assigned there.
        setUpLoyaltyTab();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void viewInflation() {
        toolbar = findViewById(R.id.toolbar);
        loyaltyTab = findViewById(R.id.loyaltyTab);
        loyaltyPager = findViewById(R.id.loyaltyPager);
        RecyclerView offersCustomFeedRecyclerView = findViewById(R.id.offersCustomFeedRecyclerView);
        offersCustomFeedRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Turned off so the list does not take part in nested scrolling with its parent.
        offersCustomFeedRecyclerView.setNestedScrollingEnabled(false);
        offersCustomFeedRecyclerView.setItemAnimator(new DefaultItemAnimator());
        activity_title = findViewById(R.id.activity_title);
        activity_title.setText(R.string.offers_activity);

        // When the flag is off, the toolbar keeps the navigation icon defined in the layout.
        if (KeysConfig.isBackIconFontAwesome)
            toolbar.setNavigationIcon(FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color));

        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void setUpLoyaltyTab() {
        // A null result skips the whole tab setup, so the tab strip and pager stay as the layout
        // inflated them.
        ArrayList<CustomFeedTypes> loyaltyFeedArrayList =
                Utilities.loadOrderAdaptorJSONFromAsset(getApplication(), "Loyalty.json");
        if (loyaltyFeedArrayList != null) {
            // With one entry, the tab strip is hidden and the pager is disabled; with two or more,
            // both are active. An empty list also takes the hidden branch, but the adapter is
            // still attached.
            if (loyaltyFeedArrayList.size() > 1) {
                loyaltyTab.setVisibility(View.VISIBLE);
                loyaltyPager.setEnabled(true);
            } else {
                loyaltyTab.setVisibility(View.GONE);
                loyaltyPager.setEnabled(false);
            }
            loyaltyTabAdapter = new LoyaltyTabAdapter(getSupportFragmentManager(), loyaltyFeedArrayList);
            loyaltyPager.setAdapter(loyaltyTabAdapter);
            // Linked after setAdapter so the pager already holds its pages when the tab strip is
            // bound to it.
            loyaltyTab.setupWithViewPager(loyaltyPager);
            setUpLoyaltyViewPager(loyaltyFeedArrayList);
        }
    }


    private void setUpLoyaltyViewPager(ArrayList<CustomFeedTypes> loyaltyFeedArrayList) {
        // Guards the get(0) below, because an empty feed has no first entry.
        if (loyaltyFeedArrayList.isEmpty()) return;
        String feedType = loyaltyFeedArrayList.get(0).getFeedType();

        // For example, a first entry of "LoyaltyDetails" opens page 1. Any type not listed here
        // leaves the pager on its current page.
        switch (feedType) {
            case "YourRewards":
                loyaltyPager.setCurrentItem(0);
                break;
            case "LoyaltyDetails":
                loyaltyPager.setCurrentItem(1);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void sendData(String message) {
        // The bottom sheet is looked up by its tag. If it is not attached, the amount is dropped.
        Fragment dataFragment =
                getSupportFragmentManager().findFragmentByTag(CreateDigitalGiftCardBottomFragment.Companion.getTAG());
        if (dataFragment != null && dataFragment instanceof CreateDigitalGiftCardBottomFragment) {
            ((CreateDigitalGiftCardBottomFragment) dataFragment).onAmountChange(message);
        }

    }
}
