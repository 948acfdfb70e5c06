/*
 * Shows a bottom sheet with two gift card paths: connecting an existing card or buying a new
 * digital one. setupDialog builds the view and checks CardServiceManager's payment methods to
 * decide whether a credit card is saved. That flag drives both the digital button's look and what
 * onClick does when it is tapped. Each path opens its own bottom sheet through the activity's
 * fragment manager and then dismisses this one.
 */
package com.galraro.galraro.Fragments.PaymentScreens;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Cards.CardServiceManager;
import com.galraro.galraro.APILayer.Cards.PaymentCardObject;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.utils.FontManager;

public class GiftCardBottomFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    ImageView btnBack;
    Button btnConnectCard, btnConnectDigitalCard;
    /**
     * Becomes true once a saved payment method whose type contains "credit_card" is found, and
     * gates buying a digital card.
     */
    Boolean isCreditCardSaved = false;


    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.gift_card_bottom_modal, null);

        TextView emptyText = (TextView) contentView.findViewById(R.id.tv_empty_payment_message);
        // The message view is hidden when the text it gets from the layout is empty, so it takes
        // no space.
        if (TextUtils.isEmpty(emptyText.getText().toString())) {
            emptyText.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }
        btnBack = (ImageView) contentView.findViewById(R.id.btn_close);
        btnBack.setOnClickListener(this);
        if (KeysConfig.isCloseIconFontAwesome) {
            FontManager.setFontAwesomeOnImageView(btnBack, R.string.font_awesome_close, R.color.font_awesome_close_dialog_color, KeysConfig.fontAwesomeFontSize);
        } else {
            // Limit padding of close Icon when using custom icon on Android
            int dps = 8;
            final float scale = getResources().getDisplayMetrics().density;
            // Converts 8 dp to pixels, rounding to nearest: at density 2.0 this gives (int)(16.5)
            // = 16 px, and at 1.5 it gives 12 px.
            int padding_in_px = (int) (dps * scale + 0.5f);
            btnBack.setPadding(padding_in_px, padding_in_px, padding_in_px, padding_in_px);

        }
        btnConnectCard = (Button) contentView.findViewById(R.id.btnConnectCard);
        btnConnectCard.setOnClickListener(this);

        btnConnectDigitalCard = (Button) contentView.findViewById(R.id.btnAddDigitalCard);
        btnConnectDigitalCard.setOnClickListener(this);

        dialog.setContentView(contentView);


        if (!CardServiceManager.getPaymentMethodsArrayList().isEmpty()) {
            // Stops at the first credit card, which enables the digital button and overrides the
            // inactive state set by any earlier entries; with no credit card, every entry leaves
            // the button disabled.
            for (PaymentCardObject paymentCardObject : CardServiceManager.getPaymentMethodsArrayList()) {
                if (paymentCardObject.getType().contains("credit_card")) {
                    isCreditCardSaved = true;

                    btnConnectDigitalCard.setEnabled(true);
                    btnConnectDigitalCard.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.payment_method_shape_active));
                    break;
                } else {
                    isCreditCardSaved = false;
                    btnConnectDigitalCard.setEnabled(false);
                    btnConnectDigitalCard.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.payment_method_shape_inactive));
                }
            }
        } else {
            // With no payment methods, only the background is switched to inactive; the enabled
            // state is left as the layout gives it, and onClick still refuses through the flag.
            isCreditCardSaved = false;
            btnConnectDigitalCard.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.payment_method_shape_inactive));

        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnConnectCard:
                AddExistingGiftCardBottomFragment addExistingGiftCardBottomFragment = new AddExistingGiftCardBottomFragment();
                // The next sheet is shown before this one dismisses; both use the host activity's
                // support fragment manager, so the fragment must be attached.
                addExistingGiftCardBottomFragment.show(getActivity().getSupportFragmentManager(), "add_existing_card");
                dismiss();
                break;
            case R.id.btnAddDigitalCard:
                if (isCreditCardSaved) {
                    CreateDigitalGiftCardBottomFragment createDigitalGiftCardBottomFragment = new CreateDigitalGiftCardBottomFragment();
                    createDigitalGiftCardBottomFragment.show(getActivity().getSupportFragmentManager(), "create_digital_card");
                    dismiss();
                } else {
                    // Without a saved credit card, the user gets a toast instead of the digital
                    // card sheet.
                    Utilities.showToast(getContext(), getResources().getString(R.string.no_payment_added_to_buy_gift_card));
                }
                break;
            case R.id.btn_close:
                dismiss();
                break;
        }
    }
}
