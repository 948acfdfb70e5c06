/*
 * Lets the user enter a delivery address through a single street field, by typing, by picking a
 * Places suggestion or by keeping a prefilled current address, and then sends it as JSON through
 * the inherited view model. Typing more than four characters runs the autocomplete filter and
 * shows the delivery options. Picking a place reverse-geocodes its coordinates and writes
 * "name,city,postal,province,country" into the field. Save splits that text on commas and requires
 * exactly five parts. The banner views sit in static fields, so the base class's failure observer
 * can call showHidePageBannerError without an instance.
 */
package com.galraro.galraro.Fragments.Address;

import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Addresses.AddressObject;
import com.galraro.galraro.APILayer.Addresses.AddressServiceManager;
import com.galraro.galraro.Activities.Address.DeliveryAddressActivity;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.Adapters.Address.PlacesAutoCompleteAdapter;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class CreateAutoCompleteAddressFragment extends CreateAddressBaseFragment implements PlacesAutoCompleteAdapter.ClickListener, View.OnClickListener {
    TextInputLayout addressTypeLayout;
    Context context;
    LinearLayout delivery_option_layout, searchAddressLayout;
    ImageView clearAddressIcon;
    /**
     * Static so the static showHidePageBannerError can reach them; each onViewCreated overwrites
     * them with the views of the newest layout.
     */
    private static CardView cvErrorMsg;
    private static Button btnSaveAddress;
    private static TextView tvGenericErrorText;
    ImageView ivGenericErrorIcon;
    /**
     * The first five hold the split parts at save time; city_name through street_name_line1 hold a
     * geocoded place before it is joined into the street field.
     */
    String streetname, cityname, postalcode, provincename, countryCode, city_name, postal_code,
            country, province, street_name_line1;
    /**
     * Trimmed input values, refreshed by validateSaveButton and read by the save handler.
     */
    String street_name, address_type, apartment_num, delievry_instruction;
    private EditText addressTypeEditText, appNumEdiText, streetNameEditText, instructionEditText;
    TextInputLayout appLayout;
    TextInputLayout streetNameLayout;
    TextInputLayout instructionLayout;
    private RecyclerView placeRecyclerView;
    private PlacesAutoCompleteAdapter mAutoCompleteAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_autocomplete_address, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        appLayout = view.findViewById(R.id.app_layout);
        streetNameLayout = view.findViewById(R.id.street_name_layout);

        addressTypeLayout = view.findViewById(R.id.ordertype_layout);
        instructionLayout = view.findViewById(R.id.instruction_layout);
        appNumEdiText = view.findViewById(R.id.app_num);

        addressTypeEditText = view.findViewById(R.id.order_type);
        instructionEditText = view.findViewById(R.id.instruction);

        btnSaveAddress = view.findViewById(R.id.btn_save_address);
        // Save starts disabled; validateSaveButton enables it once the street field has non-blank
        // text.
        btnSaveAddress.setEnabled(false);
        delivery_option_layout = view.findViewById(R.id.delivery_option_layout);
        searchAddressLayout = view.findViewById(R.id.searchAddressLayout);
        // Hidden until the street text exceeds four characters or a place is picked.
        delivery_option_layout.setVisibility(View.GONE);
        clearAddressIcon = view.findViewById(R.id.clearAddressIcon);

        clearAddressIcon.setOnClickListener(this);
        btnSaveAddress.setOnClickListener(this);

        FontManager.setFontAwesomeOnImageView(clearAddressIcon, R.string.font_awesome_clear_address_close_icon,
                R.color.font_awesome_clear_address_close_icon, KeysConfig.fontAwesomeFontSize);
        streetNameEditText = view.findViewById(R.id.street_name);
        // Added before the validation watcher, so on each change the suggestion filter runs first.
        streetNameEditText.addTextChangedListener(filterTextWatcher);

        // Initialises the Places SDK with the app's key, which Places clients need before they can
        // query suggestions.
        Places.initialize(getActivity(), getResources().getString(R.string.google_api_key));
        placeRecyclerView = view.findViewById(R.id.placeRecyclerView);

        mAutoCompleteAdapter = new PlacesAutoCompleteAdapter(getActivity());
        placeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Taps on suggestions come back to click(Place).
        mAutoCompleteAdapter.setClickListener(this);
        placeRecyclerView.setAdapter(mAutoCompleteAdapter);
        placeRecyclerView.setNestedScrollingEnabled(false);
        mAutoCompleteAdapter.notifyDataSetChanged();

        cvErrorMsg = (CardView) view.findViewById(R.id.cv_generic_error);
        cvErrorMsg.setVisibility(View.GONE);

        ivGenericErrorIcon = (ImageView) view.findViewById(R.id.iv_generic_error);
        tvGenericErrorText = (TextView) view.findViewById(R.id.tv_generic_error_text);

        FontManager.setFontAwesomeOnImageView(ivGenericErrorIcon, R.string.order_setting_pos_offline_alert_icon,
                R.color.generic_error_layout_icon_color, KeysConfig.fontAwesomeFontSize);

        cvErrorMsg.setCardElevation(0);
        cvErrorMsg.setRadius(10);

        // Sets the host screen's title through the static activity_title view of
        // DeliveryAddressActivity.
        DeliveryAddressActivity.activity_title.setText(getString(R.string.add_new_address));

        AddressServiceManager addressServiceManager = AddressServiceManager.INSTANCE;
        // Added before the prefill below, so a prefilled address enables save and shows the
        // delivery options as typed text does.
        validation();
        // The list screen stores a reverse-geocoded address here, or an empty string when its add
        // button was used.
        if (!addressServiceManager.getCurrentAddress().isEmpty())
            streetNameEditText.setText(addressServiceManager.getCurrentAddress());
        // Registered after the views exist, because the failure observer writes to the banner
        // views.
        setupViewModel();


    }

    /**
     * Adds a second watcher that keeps the clear icon, the delivery options, the required-field
     * error and the save button in step with the street text.
     */
    private void validation() {
        streetNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the raw length including spaces: " abcd" has five characters and shows
                // the options, even though it trims to four.
                if (editable.length() > 4) {
                    clearAddressIcon.setVisibility(View.VISIBLE);
                    delivery_option_layout.setVisibility(View.VISIBLE);
                } else {
                    clearAddressIcon.setVisibility(View.GONE);
                    delivery_option_layout.setVisibility(View.GONE);
                }
                street_name = streetNameEditText.getText().toString().trim();
                // Blank or whitespace-only text counts as missing, since the value was trimmed.
                if (street_name.equalsIgnoreCase("")) {
                    streetNameLayout.setError(getString(R.string.Shared_requiredField_errorMessage));
                } else {
                    streetNameLayout.setError(null);
                    // setError(null) clears the message, and disabling errors also removes the
                    // space reserved for it under the field.
                    streetNameLayout.setErrorEnabled(false);

                }
                validateSaveButton();
            }
        });
    }

    /**
     * Drives the suggestion list: more than four characters filters the adapter with the full text
     * and shows the list, and anything shorter hides it.
     */
    private TextWatcher filterTextWatcher = new TextWatcher() {

        public void afterTextChanged(Editable s) {
            if (s.toString().length() > 4) {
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

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    /**
     * As a side effect, reads all four inputs into fields, so the save handler must call it first
     * to work with current values; only the street field decides the result.
     */
    private Boolean validateSaveButton() {
        street_name = streetNameEditText.getText().toString().trim();
        address_type = addressTypeEditText.getText().toString().trim();
        apartment_num = appNumEdiText.getText().toString().trim();
        delievry_instruction = instructionEditText.getText().toString().trim();

        // Example: "   " trims to empty, so save stays disabled.
        boolean isButtonEnabled = !TextUtils.isEmpty(street_name);

        btnSaveAddress.setEnabled(isButtonEnabled);
        return isButtonEnabled;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.clearAddressIcon:
                // Clearing fires both watchers, which hide the suggestions, clear icon and
                // delivery options, show the required error and disable save.
                streetNameEditText.getText().clear();
                // An empty string hides the banner.
                showHidePageBannerError("");
                break;

            case R.id.btn_save_address:
                // Refreshes the fields and returns false for blank street text, in which case
                // nothing is sent.
                if (validateSaveButton()) {
                    // Expects the format that click writes, e.g. "12 Main St,Toronto,M5V
                    // 2T6,ON,CA" gives five parts; only the whole string is trimmed, so ", "
                    // separators would leave leading spaces in the parts.
                    String[] addressArray = street_name.trim().split(",");
                    // split keeps interior empty strings, so "12 Main St,,M5V,ON,CA" still has
                    // five parts, while a street containing its own comma gives six and shows
                    // invalid_input instead of sending.
                    if (addressArray.length == 5) {
                        streetname = addressArray[0];
                        cityname = addressArray[1];
                        postalcode = addressArray[2];
                        provincename = addressArray[3];
                        countryCode = addressArray[4];
                        AddressObject addressObject = new AddressObject(streetname, apartment_num, "", cityname, provincename,
                                postalcode, countryCode, address_type, delievry_instruction, true);
                        JsonObject jsonObject = addressObject.toJson(new AddressObject(streetname, apartment_num, "", cityname, provincename,
                                postalcode, countryCode, address_type, delievry_instruction, true));
                        // The host must be a BaseActivity. Success fires the base class's
                        // observer, which pops back to the list, and failure shows the banner.
                        addressViewModel.createAddress(((BaseActivity) getActivity()).getActivityWeakReference(), jsonObject);
                    } else {
                        streetNameLayout.setError(getString(R.string.invalid_input));
                    }

                }
                break;
        }

    }


    @Override
    public void click(Place place) {
        if (place != null) {
            // Clearing first hides the suggestions and options and disables save until the
            // geocoded text arrives.
            streetNameEditText.getText().clear();

            LatLng any = place.getLatLng();
            Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
            // The geocoder lookup may use the network, so it runs off the UI thread; its result is
            // posted to the field, which runs nothing once the screen is gone.
            new Thread(() -> {
                List<Address> found = null;
                try {
                    // Asks for at most one address at the place's coordinates; on IOException the
                    // list stays null.
                    found = geocoder.getFromLocation(any.latitude, any.longitude, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                List<Address> addresses = found;
                streetNameEditText.post(() -> {
                    // With no result the field stays cleared, so save remains disabled.
                    if (addresses == null || addresses.isEmpty()) {
                        return;
                    }
                    Address address = addresses.get(0);
                    // The place's own name becomes the first part, in place of the geocoder's
                    // street line.
                    street_name_line1 = place.getName();
                    // A missing locality or postal code is left empty rather than written as "null".
                    city_name = address.getLocality() != null ? address.getLocality() : "";
                    postal_code = address.getPostalCode() != null ? address.getPostalCode() : "";
                    country = address.getCountryCode();
                    // The geocoder's admin area is turned into the province part by
                    // Utilities.getProvinceCode.
                    province = Utilities.getProvinceCode(getActivity(), address.getAdminArea());

                    // set data received from getFromLocation api to address edit text
                    streetNameEditText.setText(street_name_line1 + "," + city_name + "," + postal_code + "," + province + "," + country);
                    // Moves the cursor to the end of the new text.
                    streetNameEditText.setSelection(streetNameEditText.getText().length());
                    // setText above re-ran the filter watcher, which shows the list for text over
                    // four characters, so the list is hidden again here after the choice.
                    placeRecyclerView.setVisibility(View.GONE);
                    delivery_option_layout.setVisibility(View.VISIBLE);
                    // Keeps the soft keyboard hidden once a place is chosen.
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                });
            }).start();
        }
    }

    /**
     * Uses the views stored by the latest onViewCreated, so it must run after that, and error must
     * be non-null. Empty text hides the banner; any other text shows it and disables save until
     * the street text changes again.
     */
    public static void showHidePageBannerError(String error) {
        if (error.isEmpty()) {
            cvErrorMsg.setVisibility(View.GONE);
            tvGenericErrorText.setText("");
        } else {
            cvErrorMsg.setVisibility(View.VISIBLE);
            tvGenericErrorText.setText(error);
            btnSaveAddress.setEnabled(false);
        }
    }



}
