/*
 * Shows one saved delivery address and lets the user edit it, delete it or choose it for delivery.
 * A subclass calls viewInflation with its inflated view. That method reads the fragment arguments,
 * binds the widgets and registers this fragment as their shared click listener, and onClick then
 * dispatches on the view id. The floating edit button and the update text toggle an update mode
 * that shows the update layout and disables delivering here. Choosing deliver here writes the
 * address into shared order-setting state, then either returns a result to the caller or opens the
 * main ordering screen, depending on where the screen was opened from.
 */
package com.galraro.galraro.Fragments.Address;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.clans.fab.FloatingActionButton;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Addresses.AddressObject;
import com.galraro.galraro.APILayer.Addresses.AddressViewModel;
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData;
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager;
import com.galraro.galraro.Activities.Base.BaseFragment;
import com.galraro.galraro.Activities.OrderAhead.OA_Main;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.utils.FontManager;

class DeliveryAddressInfoBaseFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Stays null when there are no arguments or no "address_obj" entry; every action in onClick
     * passes it on as it is.
     */
    protected AddressObject addressObject = null;
    /**
     * Picks the exit path of deliver here; only "menu", "cart", "homescreen" and "ordersetting"
     * return a result to the caller.
     */
    protected String from = "";
    /**
     * Matches a letter, a digit and a letter, an optional single space, then a digit, a letter and
     * a digit, each letter limited to the listed set; "A1B 2C3" and "A1B2C3" both fit.
     */
    protected String postalCodeRegex="[ABCEGHJKLMNPRSTVXY][0-9][ABCEGHJKLMNPRSTVWXYZ] ?[0-9][ABCEGHJKLMNPRSTVWXYZ][0-9]";
    protected LinearLayout lyDeleteDelAddress, lyEditDelAddress;
    protected LinearLayout llUpdateAddressLayout;
    protected TextView tvAddressTitle, tvAddressDistance, tvStreetName, tvPostalCode, tvCityName,
            tvUpdateAddress;
    protected Button btnUpdateAddress, btnDeliverHere;
    protected FloatingActionButton mFabEdit;
    protected AddressViewModel addressViewModel;
    protected ImageView ivHomeIcon;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * The subclass must call this after inflation and before any click can arrive, because onClick
     * reads the views bound here; the layout must hold every id looked up below, or the setText
     * and setOnClickListener calls fail on a null view.
     */
    protected void viewInflation(View view) {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // An absent "FROM" falls back to "", the same as having no arguments at all.
            from = bundle.getString("FROM", "");
            // Left null when the key is missing; onClick then hands null to the bottom sheets and
            // to the order-setting state.
            addressObject = bundle.getParcelable("address_obj");
        }

        // Applies to the whole activity window, so its content pans instead of resizing when the
        // keyboard opens.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        tvAddressTitle = view.findViewById(R.id.tv_address_title);
        tvStreetName = view.findViewById(R.id.tv_street_name);
        tvPostalCode = view.findViewById(R.id.tv_postal_code);
        tvCityName = view.findViewById(R.id.tv_city);
        tvUpdateAddress = view.findViewById(R.id.tv_update_address);
        tvAddressDistance = view.findViewById(R.id.tv_address_distance);
        ivHomeIcon = view.findViewById(R.id.iv_home);
        // The update text starts hidden and labelled edit; update mode later relabels it as
        // cancel.
        tvUpdateAddress.setText(getString(R.string.edit));
        tvUpdateAddress.setVisibility(View.GONE);
        btnDeliverHere = view.findViewById(R.id.btn_deliver_here);
        llUpdateAddressLayout = view.findViewById(R.id.ll_update_address);
        mFabEdit = view.findViewById(R.id.mfab_edit);
        mFabEdit.setOnClickListener(this);
        btnUpdateAddress = view.findViewById(R.id.btn_update_address);
        btnUpdateAddress.setOnClickListener(this);
        btnDeliverHere.setOnClickListener(this);
        tvUpdateAddress.setOnClickListener(this);
        lyDeleteDelAddress = view.findViewById(R.id.ly_delete_delivery_address);
        lyEditDelAddress = view.findViewById(R.id.ly_edit_delivery_address);
        lyDeleteDelAddress.setOnClickListener(this);
        lyEditDelAddress.setOnClickListener(this);
        mFabEdit.setImageDrawable(FontManager.setDrawableFromFontAwesomeBitmap(FontManager.setBitmapFromFontAwesomeArray(R.string
                .font_awesome_edit, R.color.font_awesome_edit_address_color, FontManager.Fab_pencil_FontAwesome_Dimen)));
        FontManager.setFontAwesomeOnImageView(ivHomeIcon, R.string.font_awesome_house, R.color.font_awesome_house_color, KeysConfig.fontAwesomeFontSize);

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Every view registered in viewInflation arrives here; an id without a case is ignored.
        switch (v.getId()) {
            case R.id.ly_edit_delivery_address:
                // Both sheets are shown through the child fragment manager, so they are tied to
                // this fragment rather than to the activity.
                EditAutoAddressBottomSheetFragment editAutoAddressBottomSheetFragment = EditAutoAddressBottomSheetFragment.Companion.newInstance(addressObject);
                editAutoAddressBottomSheetFragment.show(getChildFragmentManager(), "EditDeliveryAddressFragment");
                break;
            case R.id.ly_delete_delivery_address:
                DeleteAddressBottomSheetFragment deleteAddressBottomSheetFragment = DeleteAddressBottomSheetFragment.Companion.newInstance(addressObject);
                deleteAddressBottomSheetFragment.show(getChildFragmentManager(), "DeleteAddressFragment");
                break;
            // Enters update mode: the update layout appears, the text toggle reads cancel, the
            // edit button hides and deliver here stays disabled until the mode is left.
            case R.id.mfab_edit:
                llUpdateAddressLayout.setVisibility(View.VISIBLE);
                tvUpdateAddress.setVisibility(View.VISIBLE);
                tvUpdateAddress.setText(getString(R.string.Shared_alertView_cancelButton));
                mFabEdit.setVisibility(View.GONE);
                btnDeliverHere.setEnabled(false);
                break;
            case R.id.tv_update_address:
                // A visible layout means update mode is on, so this press leaves it and restores
                // the state from before the edit button. Otherwise only the layout is shown and
                // relabelled, and the edit button and deliver-here state stay as they are.
                if (llUpdateAddressLayout.getVisibility() == View.VISIBLE) {
                    llUpdateAddressLayout.setVisibility(View.GONE);
                    tvUpdateAddress.setVisibility(View.GONE);
                    mFabEdit.setVisibility(View.VISIBLE);
                    btnDeliverHere.setEnabled(true);
                } else {
                    llUpdateAddressLayout.setVisibility(View.VISIBLE);
                    tvUpdateAddress.setText(getString(R.string.Shared_alertView_cancelButton));
                }
                break;

            case R.id.btn_deliver_here:
                // Resets the shared order settings for a fresh delivery order: it clears the time
                // and the later-date string, resets the store to -1 and sets the success flag to
                // false. postValue delivers on a later main-thread pass while setValue notifies at
                // once, so observers see the delivery order type before the new address and the
                // cleared time.
                OrderSettingServiceManager.getDeliveryOrderTime().postValue(null);
                OrderSettingServiceManager.orderTypeObservable.setValue("delivery");
                UserSelectedPlaceData.INSTANCE.userPickedDeliveryLocation(addressObject, true);
                OrderSettingServiceManager.getCurrentAddressObservable().postValue(addressObject);
                OrderSettingServiceManager.getOrderLaterDateTimeString().setValue("");
                UserSelectedPlaceData.INSTANCE.setUserSelectedDeliveryStore(-1);
                UserSelectedPlaceData.INSTANCE.getDeliveryAddressOrderSettingSuccess().setValue(false);

                // from cannot be null here, because it starts as "" and getString with a default
                // falls back to that default, so the String switch cannot throw.
                switch (from) {
                    case "menu":
                    case "cart":
                    case "homescreen":
                    case "ordersetting":
                        // Callers that opened this screen for a result get code 200 back; any
                        // other origin, including none, starts the main order screen with a flag
                        // that asks it to open order settings.
                        getActivity().setResult(200);
                        getActivity().finish();

                        break;
                    default:
                        UserSelectedPlaceData.INSTANCE.setOpenOrderSettingOnMenuScreenOpen(true);
                        Intent intent = new Intent(getActivity(), OA_Main.class);
                        startActivity(intent);
                        getActivity().finish();
                        break;
                }
                break;


        }
    }


}
