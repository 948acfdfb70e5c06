/*
 * Shows a bottom sheet where the user types a custom gift card amount and hands a valid one back
 * to the host activity. onCreate reads a prefill value from the arguments, and setupDialog
 * inflates the layout and wires the close and save buttons. onClick validates the entry before
 * calling the host's SendAmount.sendData and dismissing. onAttach requires the host context to
 * implement SendAmount, and onDetach drops that reference.
 */
package com.galraro.galraro.Fragments.PaymentScreens;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.extras.Utilities;

public class AddCustomGiftCardAmountFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private TextInputEditText etCustomizeAmount;
    /**
     * Prefill for the input field; it stays empty when there are no arguments, otherwise it takes
     * the "gift_card_custom_amount" argument, which is null if that key is absent.
     */
    private String customAmount = "";

    private SendAmount sendAmount;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            customAmount = bundle.getString("gift_card_custom_amount");
        }
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        @SuppressLint("RestrictedApi")
        View contentView = View.inflate(getActivity(), R.layout.add_custom_gift_card_amount_fragment, null);
        // Views are wired before the content is set, and customAmount is already read because
        // onCreate runs before the dialog is built.
        initViews(contentView);
        dialog.setContentView(contentView);
    }

    private void initViews(View view) {
        etCustomizeAmount = (TextInputEditText) view.findViewById(R.id.et_customize_amount);
        ImageView imgClose = (ImageView) view.findViewById(R.id.iv_close);
        Button btnSaveAmount = (Button) view.findViewById(R.id.btn_save_amount);

        imgClose.setOnClickListener(this);
        btnSaveAmount.setOnClickListener(this);
        etCustomizeAmount.setText(customAmount);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_save_amount:
                if (etCustomizeAmount.getText() != null) {
                    String amount = Utilities.removeLeadingZeroes(etCustomizeAmount.getText().toString());
                    // Accepts only a non-empty whole number above 4: an entry of 5 is sent, while
                    // 4 or a blank field shows the range toast and keeps the sheet open.
                    if (!amount.isEmpty() && Integer.parseInt(amount) > 4) {
                        sendAmount.sendData(amount);
                        dismiss();
                    } else {
                        Utilities.showToast(getContext(), getString(R.string.please_choose_an_amount_within_the_provided_range));
                    }
                }
                break;
        }
    }

    public interface SendAmount {
        void sendData(String amount);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement SendAmount or attaching fails, so sendAmount is set while the
        // fragment is attached and its buttons can be clicked.
        if (context instanceof SendAmount) {
            sendAmount = (SendAmount) context;
        } else {
            throw new RuntimeException(context.toString() + "must implement OnFragmentCommunicationListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        sendAmount = null;
    }

}
