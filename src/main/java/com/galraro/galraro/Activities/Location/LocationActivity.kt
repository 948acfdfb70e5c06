/*
 * Lets the user pick a store on a map, with the list in a bottom sheet, and ties three fragments
 * together through EventBus events and the business data held by BusinessServiceManager. onCreate
 * adds the map and list fragments on first creation. It draws markers once the map is ready and
 * again on every businessObservable update, then starts a business load. The list reports back by
 * posting StoreLocationEvent and MapMarkerChangeEvent, which are received only between onStart and
 * onStop, and through the LocationIconCallBack method getLocationClick. selectedPlace is the state
 * shared by centralizeMap, both event handlers and the back handler.
 */
package com.galraro.galraro.Activities.Location

import androidx.core.app.ActivityCompat
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.BusinessServiceManager
import com.galraro.galraro.APILayer.Business.BusinessViewModel
import com.galraro.galraro.APILayer.Business.Place
import com.galraro.galraro.Activities.Base.BaseActivity
import com.galraro.galraro.EventBus.MapMarkerChangeEvent
import com.galraro.galraro.EventBus.StoreLocationEvent
import com.galraro.galraro.Fragments.Location.StoreLocationDetailsFragment
import com.galraro.galraro.Fragments.Location.StoreLocationsFragment
import com.galraro.galraro.Fragments.Location.WorkaroundMapFragment
import com.galraro.galraro.Interface.LocationIconCallBack
import com.galraro.galraro.Services.GPSTrackerService
import com.galraro.galraro.databinding.ActivityLocationBinding
import com.galraro.galraro.extras.Utilities
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Pick a store: a map of the businesses with the store list (StoreLocationsFragment) in a bottom
 * sheet; a store picked in the list (StoreLocationEvent) opens StoreLocationDetailsFragment over
 * both. The "FROM" extra names the screen that opened this one and is handed to the details, which
 * decide where "order from here" leads; "business_id" opens that store's details directly.
 */
class LocationActivity : BaseActivity(), LocationIconCallBack {

    /**
     * mBottomSheetBehavior lives in the companion, so it holds the sheet of the most recently
     * created instance and stays unset until the first onCreate.
     */
    companion object {
        /** The store list's sheet; the list's search expands it. */
        lateinit var mBottomSheetBehavior: BottomSheetBehavior<View>

        /**
         * Map zoom rises as the view gets closer, so STORE_ZOOM frames a single store and
         * AREA_ZOOM a wider area around the user or a store.
         */
        private const val STORE_ZOOM = 15f
        private const val AREA_ZOOM = 11f
        /**
         * This request code is matched in onRequestPermissionsResult to recognise the location
         * permission answer.
         */
        private const val REQUEST_LOCATION_PERMISSION = 200
    }

    private lateinit var binding: ActivityLocationBinding
    private lateinit var businessViewModel: BusinessViewModel
    private val eventBus = EventBus.getDefault()

    private var googleMap: GoogleMap? = null
    private var selectedPlace: Place? = null
    /**
     * Holds the ids of places that already have a marker; HashSet.add returns false for a repeat,
     * so later business loads add no duplicate markers.
     */
    private val placesOnMap = HashSet<Int>()
    private var from: String = ""
    /**
     * 0 when the extra is absent; it is handed to the store list.
     */
    private var businessId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_location)
        // The second layout is inflated into the binding's root, so views from either layout can
        // be found by id below.
        layoutInflater.inflate(R.layout.activity_location_content, binding.root as ViewGroup, true)

        from = intent.getStringExtra("FROM") ?: ""
        businessId = intent.getIntExtra("business_id", 0)

        // requireViewById throws if the sheet id is not in the inflated views.
        mBottomSheetBehavior = BottomSheetBehavior.from(ActivityCompat.requireViewById<View>(this, R.id.location_bottom_sheet))
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        // Fragments are added only on first creation; after a recreation the fragment manager
        // restores them, and adding them again would stack copies.
        if (savedInstanceState == null) {
            val mapFragment = WorkaroundMapFragment()
            val storeLocationsFragment = StoreLocationsFragment()
            val arguments = Bundle()
            arguments.putInt("business_id", businessId)
            storeLocationsFragment.arguments = arguments
            supportFragmentManager.beginTransaction()
                .replace(R.id.location_map_container, mapFragment)
                .replace(R.id.location_bottom_sheet, storeLocationsFragment)
                .commitNow()
        }
        // as? gives null if the container holds some other fragment, and then the map is never set
        // up.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.location_map_container) as? WorkaroundMapFragment
        // Markers and the camera both need the map, so they wait for this callback; businesses
        // loaded earlier are drawn from BusinessServiceManager here, and later loads arrive
        // through the observer below.
        mapFragment?.getMapAsync { map ->
            googleMap = map
            showStoresOnMap(BusinessServiceManager.getPlaceArrayList())
            centralizeMap()
        }

        businessViewModel = ViewModelProviders.of(this).get(BusinessViewModel::class.java)
        // Until the map is ready, showStoresOnMap returns at once; those places are drawn later in
        // the map callback.
        businessViewModel.businessObservable.observe(this) { places ->
            showStoresOnMap(places)
        }
        businessViewModel.getBusinessData(this)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The details close back to the list, unless they were opened on their own.
                if (isShowingDetails() && from != "GLOBAL_SEARCH") {
                    // The selection is cleared before centralizeMap runs, so the camera goes back
                    // to the saved location or the nearest store rather than the store that was
                    // just closed.
                    unSelectPin()
                    backToStoreLocation()
                    centralizeMap()
                } else {
                    finish()
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws on a second register of the same subscriber, so registration is checked
        // first; the unregister in onStop means events posted while stopped are not received.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        eventBus.unregister(this)
    }

    /**
     * The place with this id among the loaded businesses, or null.
     */
    fun getPlaceById(id: Int): Place? {
        return BusinessServiceManager.getPlaceByID(id)
    }

    /**
     * A store picked in the list (or by business_id) shows its details over the list and map.
     */
    @Subscribe
    fun onStoreLocationEvent(event: StoreLocationEvent) {
        // An event with no store is ignored and keeps the current selection.
        val place = event.storeLocation ?: return
        selectedPlace = place
        val detailsFragment = StoreLocationDetailsFragment()
        val arguments = Bundle()
        arguments.putString("FROM", from)
        arguments.putParcelable("store_location_obj", place)
        detailsFragment.arguments = arguments
        // The container is made visible before the fragment goes in; backToStoreLocation hides it
        // again.
        ActivityCompat.requireViewById<View>(this, R.id.location_details_container).visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
            .replace(R.id.location_details_container, detailsFragment)
            .commitAllowingStateLoss()
    }

    /**
     * The map follows the store picked in the list.
     */
    @Subscribe
    fun onMapMarkerChangeEvent(event: MapMarkerChangeEvent) {
        // The match is by name, not id, so the first place with that name wins; an unknown name
        // leaves both the camera and the selection as they are.
        val place = BusinessServiceManager.getPlaceArrayList().firstOrNull { it.name == event.storeName } ?: return
        selectedPlace = place
        moveCameraTo(place, STORE_ZOOM)
    }

    fun unSelectPin() {
        selectedPlace = null
    }

    /**
     * Closes the store details and shows the list again.
     */
    fun backToStoreLocation() {
        val details = supportFragmentManager.findFragmentById(R.id.location_details_container)
        if (details != null) {
            // Removing the fragment is what makes isShowingDetails false again for the back
            // handler.
            supportFragmentManager.beginTransaction().remove(details).commitAllowingStateLoss()
        }
        ActivityCompat.requireViewById<View>(this, R.id.location_details_container).visibility = View.GONE
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Centres the map on the selected store, else on the user's saved location, else on the
     * nearest store.
     */
    fun centralizeMap() {
        val map = googleMap ?: return
        val place = selectedPlace
        if (place != null) {
            moveCameraTo(place, STORE_ZOOM)
            return
        }
        val prefs = getSharedPreferences("credentialmarybrownsProduction", Context.MODE_PRIVATE)
        // A missing or unreadable value parses to 0.0. Both at 0.0 counts as no saved location;
        // for example, "43.6" and "0" still centre the map on (43.6, 0.0).
        val latitude = prefs.getString("latitude", "0")?.toDoubleOrNull() ?: 0.0
        val longitude = prefs.getString("longitude", "0")?.toDoubleOrNull() ?: 0.0
        if (latitude != 0.0 || longitude != 0.0) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), AREA_ZOOM))
        } else {
            // With an empty place list the camera stays where it is.
            BusinessServiceManager.getPlaceArrayList().firstOrNull()?.let { moveCameraTo(it, AREA_ZOOM) }
        }
    }

    /**
     * The location icon of the list: with permission, the saved location is refreshed from the
     * device and the stores reloaded around it; otherwise permission is asked for.
     */
    override fun getLocationClick() {
        if (Utilities.isLocationEnabled(this)) {
            val prefs = getSharedPreferences("credentialmarybrownsProduction", Context.MODE_PRIVATE)
            // This writes the device position into the preferences that centralizeMap reads, so it
            // must run first. The selection is cleared next, or the camera would stay on the
            // selected store.
            Utilities.getlatLngFromGpsObject(GPSTrackerService(this), prefs)
            unSelectPin()
            centralizeMap()
            businessViewModel.getBusinessData(this)
        } else {
            // The answer arrives in onRequestPermissionsResult with REQUEST_LOCATION_PERMISSION.
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                REQUEST_LOCATION_PERMISSION
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Either fine or coarse location being granted is enough to retry getLocationClick.
        if (requestCode == REQUEST_LOCATION_PERMISSION &&
            (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            getLocationClick()
        }
    }

    private fun isShowingDetails(): Boolean =
        supportFragmentManager.findFragmentById(R.id.location_details_container) != null

    private fun showStoresOnMap(places: List<Place>?) {
        val map = googleMap ?: return
        places?.forEach { place ->
            if (place.latitude != null && place.longitude != null && placesOnMap.add(place.id)) {
                map.addMarker(
                    MarkerOptions().position(LatLng(place.latitude, place.longitude))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.checkout_pickup_location_pin))
                )
            }
        }
    }

    private fun moveCameraTo(place: Place, zoom: Float) {
        // A place with no coordinates leaves the camera where it is.
        if (place.latitude != null && place.longitude != null) {
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(place.latitude, place.longitude), zoom))
        }
    }
}
