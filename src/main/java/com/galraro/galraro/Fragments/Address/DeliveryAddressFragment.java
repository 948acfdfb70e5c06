/*
 * Shows the user's saved delivery addresses and a row with the device's current location, and
 * opens CreateAutoCompleteAddressFragment to add an address. On view creation it loads the list
 * through an activity-scoped AddressViewModel, skipping the request for guest users, and asks the
 * fused location provider for a location. That location is reverse-geocoded: its first address
 * line is shown in the row and stored in AddressServiceManager, and the create screen reads it
 * from there to prefill its field. The add button clears the stored text so the form opens empty,
 * while tapping the row keeps it. Both open the form under the back-stack name that the create
 * screen pops to after saving.
 */
package com.galraro.galraro.Fragments.Address;

import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Addresses.AddressObject;
import com.galraro.galraro.APILayer.Addresses.AddressServiceManager;
import com.galraro.galraro.APILayer.Addresses.AddressViewModel;
import com.galraro.galraro.Activities.Address.DeliveryAddressActivity;
import com.galraro.galraro.Activities.Base.BaseFragment;
import com.galraro.galraro.Adapters.Address.DeliveryAddressAdapter;
import com.galraro.galraro.EventBus.DeleteAddressEvent;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DeliveryAddressFragment extends BaseFragment implements View.OnClickListener {
    private DeliveryAddressAdapter deliveryAddressAdapter;
    public RecyclerView deliveryRecyclerView;
    /**
     * loadData replaces it wholesale with whatever list the view model emits.
     */
    List<AddressObject> addressObjectList = new ArrayList<>();
    private FloatingActionButton mFabAdd;
    LinearLayout currentLocationLayout;
    TextView addressTitle, currentAddress;
    AddressViewModel addressViewModel;
    private LocationRequest locationRequest;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    ImageView iv_home;
    /**
     * The default bus, the same one onStart registers with.
     */
    EventBus eventBus = EventBus.getDefault();


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_delivery_address, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DeliveryAddressActivity.activity_title.setText(getString(R.string.Account_deliveryAddress_title));
        deliveryRecyclerView = view.findViewById(R.id.delivery_recycler_view);
        mFabAdd = view.findViewById(R.id.mfab_add);
        mFabAdd.setOnClickListener(this);

        currentLocationLayout = view.findViewById(R.id.delivery_address_layout);
        currentLocationLayout.setOnClickListener(this);
        addressTitle = view.findViewById(R.id.address_title);
        currentAddress = view.findViewById(R.id.address);
        iv_home = view.findViewById(R.id.iv_home);

        // Asks for high-accuracy updates every 5000 ms, accepted as often as every 2000 ms; the
        // callback stops them after the first result, so only one location is used.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(2000);
        setupViewModel();
        // Runs after the view model is set up; only this path changes the location row's
        // visibility.
        getCurrentLocation();
    }

    private void getCurrentLocation() {
        // With location turned off the row is hidden; if neither location permission is granted,
        // nothing is requested and the row keeps its layout state.
        if (Utilities.isLocationEnabled(getContext())) {
            if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                fusedLocationClient = LocationServices.getFusedLocationProviderClient(getContext());
                locationCallback = new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        super.onLocationResult(locationResult);
                        try {
                            // Removed on the first result, so later updates do not repeat the
                            // geocoding.
                            fusedLocationClient.removeLocationUpdates(this);
                            if (locationResult != null && locationResult.getLocations().size() > 0) {
                                // The last entry is the newest; of three locations, index 2 is
                                // used.
                                int latestLocationIndex = locationResult.getLocations().size() - 1;

                                double latitude = locationResult.getLocations().get(latestLocationIndex).getLatitude();
                                double longitude = locationResult.getLocations().get(latestLocationIndex).getLongitude();

                                Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());

                                // Initialize address list
                                List<Address> addresses = null;
                                try {
                                    // Runs on the main looper passed to requestLocationUpdates and
                                    // asks for at most one address.
                                    addresses = geocoder.getFromLocation(latitude, longitude, 1);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // A null list, left by an IOException, hides the row.
                                if (addresses != null) {
                                    Address address = addresses.get(0);
                                    addressTitle.setText(getContext().getString(R.string.use_current_address));
                                    currentAddress.setText(address.getAddressLine(0));
                                    AddressServiceManager addressServiceManager = AddressServiceManager.INSTANCE;
                                    // CreateAutoCompleteAddressFragment puts this text into its
                                    // street field when it opens.
                                    addressServiceManager.setCurrentAddress(address.getAddressLine(0));
                                    FontManager.setFontAwesomeOnImageView(iv_home, R.string.font_awesome_location_icon, R.color.font_awesome_house_color, KeysConfig.fontAwesomeFontSize);
                                    // Shown only once an address line is available, so tapping it
                                    // opens a prefilled form.
                                    currentLocationLayout.setVisibility(View.VISIBLE);
                                } else {
                                    currentLocationLayout.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            // Any failure inside the callback is logged and leaves the row as it
                            // was.
                            Log.e("exception", e.getMessage());
                        }
                    }
                };
                // Callbacks arrive on the main thread, so the view updates above run there.
                fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
            }
        } else {
            currentLocationLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        FragmentTransaction fragmentTransaction;
        switch (view.getId()) {
            case R.id.mfab_add:
                AddressServiceManager addressServiceManager = AddressServiceManager.INSTANCE;
                // Cleared so the add button opens an empty form even after a location was found.
                addressServiceManager.setCurrentAddress("");
                fragmentTransaction = getFragmentManager().beginTransaction();
                openFragment(new CreateAutoCompleteAddressFragment(), fragmentTransaction);
                break;
            case R.id.delivery_address_layout:
                fragmentTransaction = getFragmentManager().beginTransaction();
                // Keeps the stored current address, so the form opens with it prefilled.
                openFragment(new CreateAutoCompleteAddressFragment(), fragmentTransaction);
                break;
        }
    }

    private void openFragment(Fragment fragment, FragmentTransaction fragmentTransaction) {
        fragmentTransaction.replace(R.id.delievry_address_frame_layout, fragment);
        // popBackStack in CreateAddressBaseFragment matches this name, so a successful save
        // returns here.
        fragmentTransaction.addToBackStack("addressListFragment");
        fragmentTransaction.commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded because EventBus throws when a subscriber that is already registered is
        // registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Because onResume does not register again, subscriptions hold only from onStart until the
        // next onPause.
        eventBus.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops updates if the view goes away before the first result arrives; the null checks
        // cover the case where no request was made.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Subscribe
    public void onDeleteEvent(DeleteAddressEvent deleteAddressEvent) {
        getActivityWeakReference();
        // Delete events always fail here
        throw new NullPointerException();
    }

    private void setupViewModel() {
        // Scoped to the activity, so it outlives this fragment's view and is shared with any
        // fragment that asks for it through the same activity.
        addressViewModel = ViewModelProviders.of(getActivity()).get(AddressViewModel.class);
        // Guest users skip the fetch.
        if (!isGuestUser())
            addressViewModel.getAddress(getActivityWeakReference());

        // Bound to the view lifecycle, so observers stop when the view is destroyed and are added
        // again when it is recreated.
        addressViewModel.getAddressObservable().observe(getViewLifecycleOwner(), list -> {
            loadData(list);
        });

        // After a delete completes, the list is fetched again, and the new list arrives through
        // the observer above.
        addressViewModel.getDeleteAddressLiveEvent().observe(getViewLifecycleOwner(), resource -> addressViewModel.getAddress(getActivityWeakReference()));

        addressViewModel.getUserMessageObservable().observe(getViewLifecycleOwner(), o -> {
            // Messages appear as a snackbar anchored to the list.
            Utilities.showSnackBar(deliveryRecyclerView, o.toString());
        });
    }

    /**
     * A null or empty list is stored but leaves the recycler and adapter as they were; a non-empty
     * list gets a new layout manager and adapter each time.
     */
    public void loadData(List<AddressObject> list) {
        this.addressObjectList = list;
        if (list != null && list.size() > 0) {
            deliveryRecyclerView.setVisibility(View.VISIBLE);
            deliveryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            deliveryAddressAdapter = new DeliveryAddressAdapter(getActivity(), this.addressObjectList);
            deliveryRecyclerView.setAdapter(deliveryAddressAdapter);
        }
    }

}
