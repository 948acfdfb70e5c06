/*
 * Shows the signed-in user's loyalty rewards and a scannable card. It reads the loyalty data
 * already held by LoyaltyViewModel's companion, writes the points balance, credit and card number
 * into the layout, and draws the card number as a CODE_128 barcode. It also keeps the screen on at
 * full brightness while this window is showing, so a till scanner can read the barcode. onCreate
 * binds the views before loading data, because loadData writes straight into them. The info panel
 * is hidden in landscape so the barcode gets more room, and this is checked in both viewInflation
 * and onResume.
 */
package com.galraro.galraro.Activities.GivexLoyalty;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraroK.model.loyalty.LoyaltyModelData;
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel;

public class GivexLoyaltyRewardsActivity extends BaseActivity {

    Toolbar toolbar;
    private TextView activity_title;

    LinearLayout rewardsLayout;

    //Rewards UI
    ImageView barCodeImage;
    TextView txtBalance, txtCredit, giftCardNumber;
    /**
     * Snapshot taken in loadData; loadBarCode reads the card number from it again, so it must only
     * run after loadData's null checks have passed.
     */
    LoyaltyModelData loyalty;
    String loyaltyBalance, loyaltyCredit, loyaltyGiftCardNumber;
    LinearLayout loyaltyInfoLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_givex_loyalty_rewards);

        // Must run before loadData, which sets text on the views bound here.
        viewInflation();

        loadData();

        increaseBrightness();
    }


    private void viewInflation(){
        toolbar = findViewById(R.id.toolbar);
        activity_title = findViewById(R.id.activity_title);
        activity_title.setText(getString(R.string.your_rewards));
        rewardsLayout = findViewById(R.id.rewardsLayout);
        loyaltyInfoLayout = findViewById(R.id.loyaltyInfoLayout);
        barCodeImage = findViewById(R.id.barCodeImage);
        txtBalance = findViewById(R.id.txtBalance);
        txtCredit = findViewById(R.id.txtCredit);
        giftCardNumber = findViewById(R.id.giftCardNumber);


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // if landscape then hide the loyalty info layout to increase space
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            loyaltyInfoLayout.setVisibility(View.GONE);
        }else {
            loyaltyInfoLayout.setVisibility(View.VISIBLE);
        }

    }

    private void loadData() {
        loyalty = LoyaltyViewModel.Companion.getLoyalty();
        // With no loyalty data, or no GiveX block, nothing is filled in and no barcode is drawn,
        // so the views keep their layout defaults.
        if (loyalty != null && loyalty.getLoyaltyResponse().getDetails().getGiveXData() != null) {
            if (loyalty.getLoyaltyResponse().getDetails().getGiveXData().getCurrentLoyaltyBalance() != null) {
                loyaltyBalance = Double.toString(loyalty.getLoyaltyResponse().getDetails().getGiveXData().getCurrentLoyaltyBalance());
                loyaltyCredit = String.valueOf(loyalty.getLoyaltyResponse().getDetails().getGiveXData().getCreditBalance());
                loyaltyGiftCardNumber = loyalty.getLoyaltyResponse().getDetails().getGiveXData().getLoyaltyNumber();

                txtBalance.setText(loyaltyBalance + " "+ getString(R.string.PTS));
                txtCredit.setText(Utilities.roundString(loyaltyCredit, 2, 0));
                giftCardNumber.setText(loyaltyGiftCardNumber);

                loadBarCode();

            }
        }
    }

    private void loadBarCode() {
        String couponCode = loyalty.getLoyaltyResponse().getDetails().getGiveXData().getLoyaltyNumber();

        try {
            // Renders a 400 by 100 pixel bitmap; if encoding fails, the trace is printed and the
            // image view stays empty.
            Bitmap bitmap = Utilities.encodeAsBitmap(couponCode, BarcodeFormat.CODE_128,
                    400, 100);
            barCodeImage.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private void increaseBrightness() {
        // Keeps the screen on while viewing this activity
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Sets the screen to max brightness so the barcode is easy to scan
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The brightness value ranges from 0 to 1 and only affects this window, so the system
        // setting returns when the user leaves the screen.
        layoutParams.screenBrightness = 1F; // 1F to make brightness max.
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // if landscape then hide the loyalty info layout to increase space
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            loyaltyInfoLayout.setVisibility(View.GONE);
        }else {
            loyaltyInfoLayout.setVisibility(View.VISIBLE);
        }
    }
}
