/*
 * Fills a checkout list row with the current order setting: a mode label, the store or delivery
 * address text, the order time, and a small map with one pin. On construction it reads the order
 * type from OrderSettingServiceManager and fills the text, which also caches the places and
 * address in fields. It then starts the MapView asynchronously. When the map is ready, onMapReady
 * places a marker from those cached fields, branching on the same order type. The time row reads a
 * separate stored time for each mode and shows the ASAP string when that time is empty.
 */
package com.galraro.galraro.ViewHolder.Checkout

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Addresses.AddressObject
import com.galraro.galraro.APILayer.Business.Place
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.CheckoutOrderSettingSummaryViewHolderBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.manager.GuestUserDataManager
import com.galraro.galraroK.model.locations.dropoff.DropOffLocationsOptionCascaded

/**
 * The holder registers itself as the map callback, so marker placement happens later in
 * onMapReady, after the init text pass has filled the fields below.
 */
class OrderSettingSummaryViewHolder(private val binding: CheckoutOrderSettingSummaryViewHolderBinding, private val context: Context) : RecyclerView.ViewHolder(binding.root), OnMapReadyCallback {

    /**
     * Parent and child places are copied from UserSelectedPlaceData during the text pass. They
     * stay null until then, and setUpMap reads the parent place for its pin.
     */
    private var parentBusinessData: Place? = null
    private var childBusinessData: Place? = null
    /**
     * Both fields hold output of getFullLocationName; hasParentChildBusiness decides which one is
     * set. Neither holds only an address.
     */
    private var locationTitle: String = ""
    private var locationAddress: String = ""

    /**
     * Set only in delivery mode; setUpMap uses it to pin a non-guest user's address.
     */
    private var selectedDeliveryAddress: AddressObject? = null
    private var mMap: GoogleMap? = null
    /**
     * Holds the most recently pinned position; the camera is centred on it once the markers are
     * added.
     */
    private var eventLatLng: LatLng? = null

    init {
        // Runs before setUpLocationMap so the cached places and address exist by the time the map
        // callback reads them.
        setUpOrderSettingSummary()

        setUpLocationMap()
    }

    private fun setUpOrderSettingSummary() {
        // With no order type chosen, no text is filled and the row keeps its layout defaults.
        if (OrderSettingServiceManager.orderTypeObservable.value != null) {
            OrderSettingServiceManager.orderTypeObservable.value?.let { displaySummaryBasedOnOrderSettingMode(it) }
        }
    }

    /**
     * Display map and information based on user selected order setting mode.
     */
    @SuppressLint("SetTextI18n")
    private fun displaySummaryBasedOnOrderSettingMode(orderSettingMode: String) {
        // This is the MapView's own params object, so setting its height below resizes the map
        // without reassigning it. Delivery assigns the same object back unchanged.
        val mapParams: ViewGroup.LayoutParams? = binding.mapviewLocation.layoutParams
        parentBusinessData = UserSelectedPlaceData.userPickedOutALocation
        childBusinessData = UserSelectedPlaceData.userPickedOutChildLocation
        // Both labels are hidden in every mode.
        binding.tvDeliveringStore.visibility = View.GONE
        binding.tvOrderingFromLabel.visibility = View.GONE
        when (orderSettingMode) {
            "pickup" -> {
                binding.tvOrderSettingMode.text = context.getString(R.string.checkout_order_summary_pickup_from_text)

                // The child place must be non-null when the parent/child structure is on, and the
                // parent place must be non-null otherwise; the !! throws if not.
                if(KeysConfig.hasParentChildBusiness){ /*Display Child location name if there are parent and child structures*/
                    locationTitle = getFullLocationName(childBusinessData!!)

                    binding.tvLocationTitle.text = locationTitle

                }else{ /*Display parent name if there are no parent and child structures*/
                    locationAddress = getFullLocationName(parentBusinessData!!)
                    binding.tvLocationTitle.text = locationAddress
                }
                loadPickupTime()
            }
            "delivery" -> {
                binding.mapviewLocation.layoutParams = mapParams
                selectedDeliveryAddress = OrderSettingServiceManager.getCurrentAddressObservable().value
                val deliveryAddress = Utilities.getDeliveryAddressStringForDisplay(selectedDeliveryAddress)
                binding.tvOrderSettingMode.text = context.getString(R.string.checkout_order_summary_deliver_to_text)
                // For example, "12 Main St" with state "CA", zip "90001" and country "US" gives
                // "12 Main St, CA, 90001, US". details must be non-null for the check below.
                var checkoutAddressString = deliveryAddress + ", " + selectedDeliveryAddress!!.state + ", " + selectedDeliveryAddress!!.zipCode + ", " + selectedDeliveryAddress!!.country
                if (selectedDeliveryAddress!!.details!!.isNotEmpty()) {
                    checkoutAddressString = checkoutAddressString + ("\n" + "Notes: " + selectedDeliveryAddress!!.details)
                }
                binding.tvLocationTitle.text = checkoutAddressString
                loadDeliveryTime()
            }
            "drop_off" -> {
                // Height is in pixels, because LayoutParams sizes are pixel values.
                mapParams!!.height = 350
                binding.tvOrderSettingMode.text = context.getString(R.string.checkout_order_summary_drop_off_to_text)
                // The first line is the place name, followed by the lines built from its cascaded
                // drop-off options.
                binding.tvLocationTitle.text = ("""${UserSelectedPlaceData.userPickedOutALocation!!.name}
${getDropString(UserSelectedPlaceData.userPickedOutALocation!!.dropOffLocationsOptions)}""")
                loadDropOffTime()
            }
            "scan_and_go" -> {
                mapParams!!.height = 350
                binding.tvOrderSettingMode.text = context.getString(R.string.checkout_order_method_scan_and_go)

                if(KeysConfig.hasParentChildBusiness){ /*Display Child location name if there are parent and child structures*/
                    locationTitle = getFullLocationName(childBusinessData!!)
                    binding.tvLocationTitle.text = locationTitle
                }else{ /*Display parent name if there are no parent and child structures*/
                    locationAddress = getFullLocationName(parentBusinessData!!)
                    binding.tvLocationTitle.text = locationAddress
                }
                // Scan and go has no scheduled time, so the whole time row is hidden.
                binding.llOrderTime.visibility = View.GONE
            }
        }
    }

    /**
     * Walks the option chain through optionObject and appends "\nlabel: value" for each node. It
     * stops at the first node whose label or value is null. For example, nodes ("Floor", "3") then
     * ("Room", "12") give "Floor: 3\nRoom: 12".
     */
    private fun getDropString(initial: DropOffLocationsOptionCascaded?): String {
        var position = initial
        val builder = StringBuilder()
        if (position != null) {
            while (true) {
                if (position!!.optionLabel != null && position!!.optionValue != null) {
                    builder.append("\n")
                    builder.append(position!!.optionLabel)
                    builder.append(":")
                    builder.append(" " + position!!.optionValue)
                    position = position!!.optionObject
                } else {
                    break
                }
            }
        }
        // Trimming every character up to the space character drops the leading newline added
        // before the first option.
        return builder.toString().trim { it <= ' ' }
    }
    /**
     * Only display time when user chose to order ahead, either order or pickup or delivery
     */
    private fun loadPickupTime() {
        binding.llOrderTime.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(OrderSettingServiceManager.getPickUpOrderTime().value)) {
            displayTime(OrderSettingServiceManager.getPickUpOrderTime().value!!)
        } else {
            binding.tvOrderTime.text = context.getString(R.string.asap)
        }
    }

    /**
     * Same logic as loadPickupTime, but it reads the delivery time.
     */
    private fun loadDeliveryTime() {
        binding.llOrderTime.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(OrderSettingServiceManager.getDeliveryOrderTime().value)) {
            displayTime(OrderSettingServiceManager.getDeliveryOrderTime().value!!)
        } else {
            binding.tvOrderTime.text = context.getString(R.string.asap)
        }
    }

    /**
     * Same logic as loadPickupTime, but it reads the drop-off time.
     */
    private fun loadDropOffTime() {
        binding.llOrderTime.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(OrderSettingServiceManager.getDropOffOrderTime().value)) {
            displayTime(OrderSettingServiceManager.getDropOffOrderTime().value!!)
        } else {
            binding.tvOrderTime.text = context.getString(R.string.asap)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun getFullLocationName(place: Place) : String{
        val line1 = place.line1
        val city = place.city
        val name = place.name

        val orderTime = if (place.acceptingOrders || !TextUtils.isEmpty(OrderSettingServiceManager.getPickUpOrderTime().value)) {
            ""
        } else {
            val c = context.resources
            c.getString(R.string.ordering_closed)
        }

        return ("\n" +
                "             $name$orderTime\n" +
                "             $line1, $city ").trimIndent()
    }

    private fun displayTime(time: String) {
        // The stored value must match the 24-hour input pattern. The output shows the weekday,
        // month and day, then a 12-hour clock with an AM/PM marker.
        binding.tvOrderTime.text = Utilities.changeDateTimeFormat("yyyy-MM-dd HH:mm:ss", "EEE MMM dd - hh:mm aa", time)
    }

    private fun setUpLocationMap() {
        // A MapView needs onCreate before getMapAsync. Passing null means no saved map state is
        // restored.
        binding.mapviewLocation.onCreate(null)
        binding.mapviewLocation.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        setUpMap()
    }

    private fun setUpMap() {
        val builder = LatLngBounds.Builder()
        try {
            if (OrderSettingServiceManager.orderTypeObservable.value != null) {
                // All three in-store modes pin the parent place, even when the text shows the
                // child location.
                if (OrderSettingServiceManager.orderTypeObservable.value == "pickup" || OrderSettingServiceManager.orderTypeObservable.value == "drop_off" || OrderSettingServiceManager.orderTypeObservable.value == "scan_and_go") {

                    if(parentBusinessData != null){

                        eventLatLng = LatLng(parentBusinessData!!.latitude.toDouble(), parentBusinessData!!.longitude.toDouble())
                        builder.include(eventLatLng!!)

                        // The flag chooses between a bitmap drawn from an icon-font glyph and a
                        // drawable resource for the pin.
                        if (KeysConfig.isLocationUnselectedFontAwesome) { /*Float Address Pin using FontAwesome*/
                            mMap!!.addMarker(MarkerOptions().position(eventLatLng!!).icon(BitmapDescriptorFactory.fromBitmap(
                                FontManager.setBitmapFromFontAwesomeArray(
                                    R.string.font_awesome_location_pin,
                                    R.color.font_awesome_location_pin_color,
                                    FontManager.LocationPin_FontAwesome_Dimen)
                            )))
                        }else{ /*User Custom Location Pin*/
                            mMap!!.addMarker(MarkerOptions().position(eventLatLng!!).icon(BitmapDescriptorFactory.fromResource(R.drawable.checkout_pickup_location_pin)))
                        }
                    }


                } else if (OrderSettingServiceManager.orderTypeObservable.value == "delivery") {
                    // A guest's delivery map pins the parent store rather than an address. It adds
                    // the pin only when the parent/child structure is on and the parent place is
                    // known.
                    if (GuestUserDataManager.getIsGuestUser()) {

                        if(KeysConfig.hasParentChildBusiness && parentBusinessData != null){
                            eventLatLng = LatLng(parentBusinessData!!.latitude.toDouble(), parentBusinessData!!.longitude.toDouble())
                            builder.include(eventLatLng!!)

                            if (KeysConfig.isLocationUnselectedFontAwesome) { /*Float Address Pin using FontAwesome*/
                                mMap!!.addMarker(MarkerOptions().position(eventLatLng!!).icon(BitmapDescriptorFactory.fromBitmap(
                                    FontManager.setBitmapFromFontAwesomeArray(
                                        R.string.font_awesome_location_pin,
                                        R.color.font_awesome_location_pin_color,
                                        FontManager.LocationPin_FontAwesome_Dimen)
                                )))
                            }else{ /*User Custom Location Pin*/
                                mMap!!.addMarker(MarkerOptions().position(eventLatLng!!).icon(BitmapDescriptorFactory.fromResource(R.drawable.checkout_delivery_address_pin)))
                            }

                        }
                    } else if(selectedDeliveryAddress != null) {
                        eventLatLng = LatLng(selectedDeliveryAddress!!.latitude!!.toDouble(), selectedDeliveryAddress!!.longitude!!.toDouble())
                        builder.include(eventLatLng!!)

                        if (KeysConfig.isLocationUnselectedFontAwesome) { /*Float Address Pin using FontAwesome*/
                            mMap!!.addMarker(MarkerOptions().position(eventLatLng!!).icon(BitmapDescriptorFactory.fromBitmap(
                                FontManager.setBitmapFromFontAwesomeArray(
                                    R.string.font_awesome_location_pin,
                                    R.color.font_awesome_location_pin_color,
                                    FontManager.LocationPin_FontAwesome_Dimen)
                            )))
                        }else{ /*User Custom Location Pin*/
                            mMap!!.addMarker(MarkerOptions().position(eventLatLng!!).icon(BitmapDescriptorFactory.fromResource(R.drawable.checkout_delivery_address_pin)))
                        }


                    }
                }
            }
            // Zoom 19 centres closely on the last pinned point. If no branch set eventLatLng, or
            // any step above throws, the catch prints the trace and the camera and map type are
            // left as they were.
            mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(eventLatLng!!,19f))
            mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
