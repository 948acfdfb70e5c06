/*
 * Bottom sheet that shows the earliest order time for the current order type and lets the user
 * accept or cancel. While the view is created, both buttons get this fragment as their click
 * listener. The message is built by substituting the minimum delivery or pickup time into a string
 * resource. Accepting calls Utilities.AddMinimumOrderingTime and then dismisses; cancelling only
 * dismisses.
 */
package com.galraro.galraro.Fragments.OrderSetting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager;
import com.galraro.galraro.extras.Utilities;

public class OrderLaterAlertFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    TextView tvOrderLaterNotification;
    Button btnOk, btnCancel;
    /**
     * Stays empty when the matching minimum-time value is null, so the token in the message is
     * then replaced by nothing.
     */
    String minimumPreparationTime = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.order_larer_alert_fragment, container, false);
        viewInflation(view);
        return view;
    }

    private void viewInflation(View view) {
        btnOk = view.findViewById(R.id.btn_ok);
        btnCancel = view.findViewById(R.id.btn_cancel);

        tvOrderLaterNotification = view.findViewById(R.id.tv_order_later_notification);

        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        loadNotificationText();
    }


    private void loadNotificationText() {
        String order_type = OrderSettingServiceManager.getOrderTypeObservable().getValue();
        // The order type value must be non-null here because equals is called on it. Any value
        // other than "delivery" falls to the pickup minimum.
        if (order_type.equals("delivery")) {
            if (OrderSettingServiceManager.getMinimumDeliveryTime().getValue() != null)
                minimumPreparationTime = String.valueOf(OrderSettingServiceManager.getMinimumDeliveryTime().getValue());
        } else {
            if (OrderSettingServiceManager.getMinimumPickupTime().getValue() != null)
                minimumPreparationTime = String.valueOf(OrderSettingServiceManager.getMinimumPickupTime().getValue());
        }
        String text = getActivity().getString(R.string.reschedule_delivery_time_alert_message);
        // Every occurrence of the token is replaced. For example, a minimum of 30 puts "30" where
        // $$TIMEPAYLOAD$$ stood.
        text = text.replace("$$TIMEPAYLOAD$$", minimumPreparationTime);
        tvOrderLaterNotification.setText(text);

    }

    @Override
    public void onClick(View v) {

        // Clicks from any view other than the two buttons match no case and do nothing.
        switch (v.getId()) {

            case R.id.btn_ok:
                Utilities.AddMinimumOrderingTime();
                dismiss();
                break;

            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }


}
