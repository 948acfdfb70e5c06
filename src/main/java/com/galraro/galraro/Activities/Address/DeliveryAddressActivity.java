/*
 * Hosts the delivery address flow in one frame: it starts with the address search fragment and,
 * when a DeliveryAddressEvent arrives on the default EventBus, swaps in the address info fragment
 * for the chosen address. The subscription lasts only from onStart to onStop, so events posted
 * while the screen is stopped don't reach it. The caller's "FROM" extra is passed on to the info
 * fragment, and each back press sets result code 100. On each resume the screen closes itself when
 * guest ordering is on and guest order settings exist.
 */
package com.galraro.galraro.Activities.Address;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Addresses.AddressObject;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.Configuration.Features.FeaturesConfig;
import com.galraro.galraro.EventBus.DeliveryAddressEvent;
import com.galraro.galraro.Fragments.Address.AutoCompleteDeliveryAddressInfoFragment;
import com.galraro.galraro.Fragments.Address.DeliveryAddressFragment;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.utils.FontManager;
import com.galraro.galraroK.manager.GuestUserDataManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**Activity to search delivery address.*/
@Instrumented
public class DeliveryAddressActivity extends BaseActivity {

    Toolbar toolbar;
    /**
     * Static, so code outside this instance can reach it; each onCreate replaces it with the
     * newest instance's title view.
     */
    public static TextView activity_title;
    LinearLayout delievrySheetLayout;
    EventBus eventBus = EventBus.getDefault();
    /**
     * One bundle reused for every info fragment this activity creates, so each new selection
     * overwrites the same keys.
     */
    Bundle bundle = new Bundle();
    FragmentManager fragmentManager = getSupportFragmentManager();
    FrameLayout deliveryAddressFrameLayout;
    String from = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_address);
        viewInflation();
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @SuppressLint("StringFormatInvalid")
    private void viewInflation() {

        activity_title = findViewById(R.id.activity_title);
        toolbar = findViewById(R.id.toolbar);
        delievrySheetLayout = findViewById(R.id.delivery_sheet_layout);
        deliveryAddressFrameLayout = findViewById(R.id.delievry_address_frame_layout);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // getStringExtra returns null when the extra is absent, replacing the empty default.
        from = getIntent().getStringExtra("FROM");
        setUpDeliveryAddressFragment();

        if (KeysConfig.isBackIconFontAwesome) {
            toolbar.setNavigationIcon(FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color));
        }
    }

    private void setUpDeliveryAddressFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replaced without a back stack entry, so back from the search fragment leaves the
        // activity.
        transaction.replace(R.id.delievry_address_frame_layout, new DeliveryAddressFragment());
        transaction.commit();
    }

    private void setUpAddressInfoFragment(AddressObject addressObject) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        bundle.putParcelable("address_obj", addressObject);
        bundle.putString("FROM", from);
        Fragment addressFragment = new AutoCompleteDeliveryAddressInfoFragment();
        addressFragment.setArguments(bundle);
        transaction.replace(R.id.delievry_address_frame_layout, addressFragment);
        // Back stack entry makes back return from the info fragment to the search fragment instead
        // of closing the screen.
        transaction.addToBackStack("addressFragment");
        transaction.commit();
    }

    @Subscribe
    public void onEvent(DeliveryAddressEvent deliveryAddressEvent) {
        // Each event replaces the current fragment with a new info fragment and pushes another
        // back stack entry.
        setUpAddressInfoFragment(deliveryAddressEvent.getDeliveryAddress());
    }

    @Override
    public void onStart() {
        super.onStart();
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Set on every back press, including those that only pop the info fragment; the caller
        // receives it only when the activity finishes.
        setResult(100);
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogInstrumentation.e("Delivery Activity", "  resume");

        // Checked on every resume, so coming back to this screen after guest order settings were
        // loaded closes it.
        if (FeaturesConfig.isGuestOrderEnabled && GuestUserDataManager.INSTANCE.getGustUserOrderSettingResponse() != null)
            this.finish();
    }
}
