/*
 * Offers three paths: create a new loyalty account, attach an existing number collected by
 * AddLoyaltyNumberActivity, or skip to home. Both account paths build a GiveXLoyaltyRequest and
 * send its JSON through addExternalLoyaltyAccount. They then lock the three controls behind a
 * progress bar until a LiveData answers. A created account leads to CreateLoyaltyNumberActivity
 * and an added number leads to home. A CommonResponseModel on the shared merger unlocks the
 * controls and shows its error. Skip and back both reset the task to HomeActivityV1.
 */
package com.galraro.galraro.Activities.GivexLoyalty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.JsonObject;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.GivexLoyalty.GiveXLoyaltyRequest;
import com.galraro.galraro.APILayer.GivexLoyalty.GivexLoyaltyViewModel;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.Activities.Home.HomeActivityV1;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Pojo.CommonResponseModel;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;

/**Activity to create givex loyalty number*/
public class GivexLoyaltyRegistrationActivity extends BaseActivity implements View.OnClickListener {

    Toolbar toolbar;
    LinearLayout mainLayout;
    String activity = "";
    TextView skipForNow;
    GivexLoyaltyViewModel givexLoyaltyViewModel;
    ProgressBar pgLoading;
    String loyaltyCardNumber;
    Button btnCreateCode, btnLoyaltyNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_givex_loyalty_registration);

        viewInflation();
        setUpViewModel();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void viewInflation() {
        btnCreateCode = findViewById(R.id.btnCreateCode);
        btnLoyaltyNumber = findViewById(R.id.btnLoyaltyNumber);
        skipForNow = findViewById(R.id.skipForNow);

        // Each request path disables these three and each observer re-enables them, so they start
        // enabled.
        btnCreateCode.setEnabled(true);
        btnLoyaltyNumber.setEnabled(true);
        skipForNow.setEnabled(true);

        mainLayout = findViewById(R.id.mainLayout);
        btnCreateCode.setOnClickListener(this);
        btnLoyaltyNumber.setOnClickListener(this);
        skipForNow.setOnClickListener(this);
        toolbar = findViewById(R.id.toolbar);
        pgLoading = findViewById(R.id.pgLoading);
        // Hidden until a request is in flight.
        pgLoading.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            activity = intent.getStringExtra("activity");
        }
        // matches requires the whole extra to equal "HomeActivityV1", so only that caller gets the
        // font back icon.
        if (KeysConfig.isBackIconFontAwesome && activity.matches("HomeActivityV1")) {
            if(KeysConfig.isBackIconFontAwesome) {
                toolbar.setNavigationIcon(FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color));
            }
        }
    }

    private void setUpViewModel() {
        // ViewModelProviders scopes the view model to this activity, so it survives configuration
        // changes.
        givexLoyaltyViewModel = ViewModelProviders.of(this).get(GivexLoyaltyViewModel.class);
        // The merger is static on the view model class, so it is shared, not tied to this view
        // model instance. The error an earlier screen left is cleared, so it isn't shown again.
        GivexLoyaltyViewModel.givexLoyaltyLiveDataMerger.setValue(null);
        GivexLoyaltyViewModel.givexLoyaltyLiveDataMerger.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Only CommonResponseModel values act; the null set above and values of any other
                // type are ignored.
                if (o instanceof CommonResponseModel) {
                    btnLoyaltyNumber.setEnabled(true);
                    btnCreateCode.setEnabled(true);
                    skipForNow.setEnabled(true);
                    pgLoading.setVisibility(View.GONE);
                    Utilities.showAlerter(GivexLoyaltyRegistrationActivity.this, ((CommonResponseModel) o).getError());
                }
            }
        });

        // Any emitted value, whatever its content, unlocks the controls and goes home; LiveData
        // also delivers a value it already holds as soon as this observer is added.
        givexLoyaltyViewModel.getAddedLoyaltyNumber().observe(this, new Observer() {
            @Override
            public void onChanged(Object s) {
                btnLoyaltyNumber.setEnabled(true);
                btnCreateCode.setEnabled(true);
                skipForNow.setEnabled(true);
                pgLoading.setVisibility(View.GONE);
                openHOmeScreen();
            }
        });

        givexLoyaltyViewModel.getCreatedLoyaltyNumber().observe(this, new Observer() {
            @Override
            public void onChanged(Object s) {
                btnLoyaltyNumber.setEnabled(true);
                btnCreateCode.setEnabled(true);
                skipForNow.setEnabled(true);
                pgLoading.setVisibility(View.GONE);
                Intent intent = new Intent(GivexLoyaltyRegistrationActivity.this, CreateLoyaltyNumberActivity.class);
                startActivity(intent);
                // Finished so back from the confirmation screen doesn't return here.
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCreateCode:
                // This path sends a single-space number with true, while the add path sends the
                // entered number with false.
                GiveXLoyaltyRequest giveXLoyaltyRequest = new GiveXLoyaltyRequest(" ", true);
                JsonObject jsonObject = giveXLoyaltyRequest.sendLoyaltyData();
                givexLoyaltyViewModel.addExternalLoyaltyAccount(getActivityWeakReference(), jsonObject);
                // Controls lock after the call is made and unlock in whichever observer fires
                // first.
                btnLoyaltyNumber.setEnabled(false);
                btnCreateCode.setEnabled(false);
                skipForNow.setEnabled(false);
                pgLoading.setVisibility(View.VISIBLE);
                break;
            case R.id.btnLoyaltyNumber:
                Utilities.avoidDoubleClicks(btnLoyaltyNumber);
                Intent intent = new Intent(this, AddLoyaltyNumberActivity.class);
                // Request code 102 routes the entered number back to onActivityResult.
                startActivityForResult(intent, 102);
                break;
            case R.id.skipForNow:
                Utilities.avoidDoubleClicks(skipForNow);
                openHOmeScreen();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity; home is still opened as a fresh task afterwards.
        super.onBackPressed();
        openHOmeScreen();
    }

    private void openHOmeScreen() {
        Intent intent = new Intent(this, HomeActivityV1.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK from code 102 submits; backing out of the number screen sends nothing and
        // leaves the controls enabled.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            loyaltyCardNumber = data.getStringExtra("loyaltyCardNumber");
            GiveXLoyaltyRequest giveXLoyaltyRequest = new GiveXLoyaltyRequest(loyaltyCardNumber, false);
            JsonObject jsonObjectFromLoyaltyNumber = giveXLoyaltyRequest.sendLoyaltyData();
            givexLoyaltyViewModel.addExternalLoyaltyAccount(getActivityWeakReference(), jsonObjectFromLoyaltyNumber);
            btnLoyaltyNumber.setEnabled(false);
            btnCreateCode.setEnabled(false);
            skipForNow.setEnabled(false);
            pgLoading.setVisibility(View.VISIBLE);
        }
    }
}
