/*
 * Edits an existing delivery address, with Google Places autocomplete on the street field. On view
 * creation the views are looked up, the stored address fills the labels and inputs, and then the
 * live required-field checks are attached. Typing more than four characters filters place
 * suggestions; picking one geocodes it off the UI thread and fills the street field with its
 * parts. Those parts are kept in fields and later sent on update. The update button sends either
 * those picked parts or, when no place is held, the typed text split into five comma-separated
 * parts, through addressViewModel.updateAddress.
 */
package com.galraro.galraro.Fragments.Address;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Addresses.AddressObject;
import com.galraro.galraro.Activities.Address.DeliveryAddressActivity;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.Adapters.Address.PlacesAutoCompleteAdapter;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AutoCompleteDeliveryAddressInfoFragment extends DeliveryAddressInfoBaseFragment
        implements PlacesAutoCompleteAdapter.ClickListener {
    /**
     * street_name_line1, city_name, postal_code, province and country hold the parts of the last
     * picked place; streetname, cityname, provincename, postalcode and countryCode hold the parts
     * split from typed text on update.
     */
    private String street_name_line1;
    private String city_name, streetname, cityname;
    private String postal_code, postalcode;
    private String province, provincename;
    private String country, countryCode;
    /**
     * Trimmed input values, read again from the fields each time update is pressed.
     */
    private String street_name, address_type, delievry_instruction, apartment_num;

    private TextInputLayout streetNameLayout, addressTypeLayout;
    private EditText streetNameEditText, addressTypeEditText, appNumEdiText, instructionEditText;
    private ImageView clearAddressIcon;
    private ImageView ivDeleteAddress, ivEditAddress;

    private FloatingActionButton mFabEdit;

    private RecyclerView placeRecyclerView;

    /**
     * Filters suggestions from the street text and reports the chosen suggestion back through
     * click(Place).
     */
    private PlacesAutoCompleteAdapter mAutoCompleteAdapter;

    private static Button btnUpdateAddress;
    private static CardView cvErrorMsg;

    public AutoCompleteDeliveryAddressInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_auto_complete_delivery_address_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The order matters: the views must exist before loading, and the validation watchers are
        // attached after loadAddressInfo, so filling in the stored address does not flash
        // required-field errors.
        super.onViewCreated(view, savedInstanceState);
        viewInflation(view);
        loadAddressInfo();
        validation();
    }

    @Override
    public void viewInflation(View mRootView) {
        super.viewInflation(mRootView);

        // Sets the title on the hosting activity's static title view.
        DeliveryAddressActivity.activity_title.setText(getString(R.string.delivery));

        clearAddressIcon = mRootView.findViewById(R.id.clearAddressIcon);
        clearAddressIcon.setOnClickListener(this);

        streetNameLayout = mRootView.findViewById(R.id.street_name_layout);
        addressTypeLayout = mRootView.findViewById(R.id.ordertype_layout);

        appNumEdiText = mRootView.findViewById(R.id.app_num);
        streetNameEditText = mRootView.findViewById(R.id.street_name);
        // This watcher is attached before loadAddressInfo, so the text that load writes into the
        // field already runs the suggestion filter.
        streetNameEditText.addTextChangedListener(filterTextWatcher);
        addressTypeEditText = mRootView.findViewById(R.id.order_type);
        instructionEditText = mRootView.findViewById(R.id.instruction);

        mFabEdit = mRootView.findViewById(R.id.mfab_edit);

        if (KeysConfig.isDeliveryAddressIconFontAwesome) {
            mFabEdit.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(R.string.font_awesome_edit, R.color.Delivery_fab_add_address_font_awesome_color,
                    FontManager.Fab_pencil_FontAwesome_Dimen));
        } else {
            mFabEdit.setImageResource(R.drawable.update_delivery_address_icon);
        }

        placeRecyclerView = mRootView.findViewById(R.id.placeRecyclerView);

        placeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The Places SDK is initialized with the app's key before the autocomplete adapter is
        // created.
        Places.initialize(getActivity(), getResources().getString(R.string.google_api_key));

        mAutoCompleteAdapter = new PlacesAutoCompleteAdapter(getActivity());
        mAutoCompleteAdapter.setClickListener(this);
        placeRecyclerView.setAdapter(mAutoCompleteAdapter);
        mAutoCompleteAdapter.notifyDataSetChanged();

        FontManager.setFontAwesomeOnImageView(clearAddressIcon, R.string.font_awesome_clear_address_close_icon,
                R.color.font_awesome_clear_address_close_icon, KeysConfig.fontAwesomeFontSize);

        btnUpdateAddress = mRootView.findViewById(R.id.btn_update_address);
        ivDeleteAddress = mRootView.findViewById(R.id.iv_delete_address);
        ivEditAddress = mRootView.findViewById(R.id.iv_edit_address);
        FontManager.setFontAwesomeOnImageView(ivDeleteAddress, R.string.font_awesome_delete_address,
                R.color.neutral_screen_content_color, KeysConfig.fontAwesomeFontSize);
        FontManager.setFontAwesomeOnImageView(ivEditAddress, R.string.font_awesome_edit_address,
                R.color.neutral_screen_content_color, KeysConfig.fontAwesomeFontSize);

        cvErrorMsg = mRootView.findViewById(R.id.cv_generic_error);

        cvErrorMsg.setVisibility(View.GONE);

        // All four inputs start disabled, so the stored address shows as read-only text.
        streetNameEditText.setEnabled(false);
        appNumEdiText.setEnabled(false);
        addressTypeEditText.setEnabled(false);
        instructionEditText.setEnabled(false);
    }

    private void validation() {
        streetNameEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // The clear icon uses the same four-character threshold as the suggestion filter,
                // so it appears together with the suggestions.
                if (s.length() > 4) {
                    clearAddressIcon.setVisibility(View.VISIBLE);
                } else {
                    clearAddressIcon.setVisibility(View.GONE);
                }
                // An empty or blank street shows the required-field error at once; any text clears
                // the error and its reserved space.
                street_name = streetNameEditText.getText().toString().trim();
                if (street_name.equalsIgnoreCase("")) {
                    streetNameLayout.setError(getString(R.string.Shared_requiredField_errorMessage));
                } else {
                    streetNameLayout.setError(null);
                    streetNameLayout.setErrorEnabled(false);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        addressTypeEditText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                address_type = addressTypeEditText.getText().toString().trim();
                if (address_type.equalsIgnoreCase("")) {
                    addressTypeLayout.setError(getString(R.string.Shared_requiredField_errorMessage));
                } else {
                    addressTypeLayout.setError(null);
                    addressTypeLayout.setErrorEnabled(false);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // On focus the cursor moves to the end of the existing text, ready for appending.
        appNumEdiText.setOnFocusChangeListener((view, b) -> {
            if (b) {
                appNumEdiText.setSelection(appNumEdiText.getText().length());
            }
        });

        addressTypeEditText.setOnFocusChangeListener((view, b) -> {
            if (b) {
                addressTypeEditText.setSelection(addressTypeEditText.getText().length());
            }
        });

        instructionEditText.setOnFocusChangeListener((view, b) -> {
            if (b) {
                instructionEditText.setSelection(instructionEditText.getText().length());
            }
        });
    }


    /**
     * Fills the summary labels and the inputs from the base class's addressObject; nothing happens
     * when it is null.
     */
    private void loadAddressInfo() {
        if (addressObject != null) {
            if (!TextUtils.isEmpty(addressObject.getType())) {
                tvAddressTitle.setVisibility(View.VISIBLE);
                tvAddressTitle.setText(addressObject.getType());
                addressTypeEditText.setText(addressObject.getType());
            } else {
                tvAddressTitle.setVisibility(View.GONE);
            }
            String streetname;
            if (!TextUtils.isEmpty(addressObject.getLine2())) {
                // With line2 the summary reads line1, the Utilities.space text, the Unit label, a
                // space and line2; without line2 it is line1 followed by that space only.
                streetname = addressObject.getLine1() + Utilities.space() + getActivity().getString(R.string.Unit) + " " + addressObject.getLine2();
            } else {
                streetname = addressObject.getLine1() + Utilities.space();
            }

            tvStreetName.setText(streetname);
            tvPostalCode.setText(addressObject.getZipCode());
            tvCityName.setText(addressObject.getCity() + ", " + addressObject.getState());

            if (addressObject.getLine2() != null) {
                appNumEdiText.setText(addressObject.getLine2());
            }
            if (addressObject.getDetails() != null) {
                instructionEditText.setText(addressObject.getDetails());
            }

            // Written in the order street, city, state, zip, country, the same order the update
            // path splits on, so "A, B, C, D, E" saved unchanged yields exactly five parts.
            String address = addressObject.getLine1() + ", " + addressObject.getCity() + ", " + addressObject.getState() + ", " + addressObject.getZipCode() + ", " + addressObject.getCountry();
            streetNameEditText.setText(address);
            // Hides the suggestion list that the filter watcher opened when the text above was
            // set.
            placeRecyclerView.setVisibility(View.GONE);
            clearAddressIcon.setVisibility(View.GONE);
        }
    }

    /**
     * The base handler runs first, then this handles the update button and the clear icon.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_update_address:
                // Both required fields are checked before anything returns, so both errors can
                // show at once.
                boolean isValid = true;
                street_name = streetNameEditText.getText().toString().trim();
                address_type = addressTypeEditText.getText().toString().trim();
                apartment_num = appNumEdiText.getText().toString().trim();
                delievry_instruction = instructionEditText.getText().toString().trim();

                if (street_name.equals("")) {
                    isValid = false;
                    streetNameLayout.setError(getString(R.string.Shared_requiredField_errorMessage));
                }
                if (address_type.equals("")) {
                    isValid = false;
                    addressTypeLayout.setError(getString(R.string.Shared_requiredField_errorMessage));
                }

                if (isValid) {
                    // The address is re-read from the "address_obj" argument to get the customer
                    // address id for the update call.
                    addressObject = getArguments().getParcelable("address_obj");
                    // street_name_line1 is set once a place has been picked and reset when the
                    // field is emptied. While set, its geocoded parts are sent, not the typed text.
                    if (street_name_line1 != null) {
                        AddressObject addressObj = new AddressObject(street_name_line1, apartment_num, "", city_name, province,
                                postal_code, country, address_type, delievry_instruction, true);
                        JsonObject jsonObject = addressObj.toJson(addressObj);

                        addressViewModel.updateAddress(((BaseActivity) getActivity()).getActivityWeakReference(), addressObject.getCustomer_address_id(), jsonObject);

                    } else {
                        // expected form: street, city, province, postal code, country
                        String[] components_array = street_name.trim().split(", ");

                        // Only exactly five parts are accepted. A street or city that itself
                        // contains ", " gives more than five, and a missing part gives fewer.
                        if (components_array.length == 5) {

                            streetname = components_array[0];
                            cityname = components_array[1];
                            provincename = components_array[2];
                            postalcode = components_array[3];
                            countryCode = components_array[4];

                            AddressObject addressObj = new AddressObject(streetname, apartment_num, "", cityname, provincename,
                                    postalcode, countryCode, address_type, delievry_instruction, true);
                            JsonObject jsonObject = addressObj.toJson(addressObj);

                            addressViewModel.updateAddress(((BaseActivity) getActivity()).getActivityWeakReference(), addressObject.getCustomer_address_id(), jsonObject);

                        } else {
                            // Any other count shows invalid input and sends nothing.
                            streetNameLayout.setError(getString(R.string.invalid_input));
                        }
                    }
                }
                break;
            case R.id.clearAddressIcon:
                // Emptying the field also fires the filter watcher, which drops the picked place
                // and hides the suggestions.
                streetNameEditText.getText().clear();
                break;
        }
    }

    @Override
    public void click(Place place) {
        // Clearing the field first runs the filter watcher's empty case, so street_name_line1
        // stays null until the geocode result arrives.
        if (place != null) {

            streetNameEditText.getText().clear();

            LatLng latLng = place.getLatLng();

            Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());

            // The geocoder lookup may use the network, so it runs off the UI thread; its result is
            // posted to the field, which runs nothing once the screen is gone.
            new Thread(() -> {
                List<Address> found = null;
                try {
                    // Asks for at most one result. On IOException found stays null and the posted
                    // block returns, leaving the field empty.
                    found = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                List<Address> addresses = found;
                streetNameEditText.post(() -> {
                    if (addresses == null || addresses.isEmpty()) {
                        return;
                    }

                    Address mgetAddresses = addresses.get(0);

                    // The place name, not the geocoded street, becomes the street line; the
                    // remaining parts come from the first geocoder result.
                    street_name_line1 = place.getName();
                    // A missing locality or postal code is left empty rather than written as "null".
                    city_name = mgetAddresses.getLocality() != null ? mgetAddresses.getLocality() : "";
                    postal_code = mgetAddresses.getPostalCode() != null ? mgetAddresses.getPostalCode() : "";
                    country = mgetAddresses.getCountryCode();
                    province = mgetAddresses.getAdminArea();
                    // The admin area name is converted to a province code by
                    // Utilities.getProvinceCode.
                    province = Utilities.getProvinceCode(getActivity(), province);

                    // Setting this text fires the filter watcher, which can reopen the suggestion
                    // list. The list is hidden after it, so the order of these two steps matters.
                    streetNameEditText.setText(street_name_line1 + ", " + city_name + ", " + postal_code
                            + ", " + province + ", " + country);
                    streetNameEditText.setSelection(streetNameEditText.getText().length());
                    placeRecyclerView.setVisibility(View.GONE);

                    // Hides the soft keyboard once a place has been chosen.
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                });
            }).start();
        }
    }

    /**
     * Drives the suggestion list from the street text. Empty text forgets the picked place and
     * hides the list. More than four trimmed characters run the filter and show the list; "  abc
     * " trims to 3 and hides it.
     */
    private TextWatcher filterTextWatcher = new TextWatcher() {

        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s)) {
                street_name_line1 = null;
                if (placeRecyclerView.getVisibility() == View.VISIBLE) {
                    placeRecyclerView.setVisibility(View.GONE);
                }
            } else {
                if (s.toString().trim().length() > 4) {
                    mAutoCompleteAdapter.getFilter().filter(s.toString());
                    if (placeRecyclerView.getVisibility() == View.GONE) {
                        placeRecyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (placeRecyclerView.getVisibility() == View.VISIBLE) {
                        placeRecyclerView.setVisibility(View.GONE);
                    }
                }
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };
}
