/*
 * Shows the details of one store passed in as a Place through the fragment arguments: its address,
 * distance, hours, order state, favourite icon and action buttons. Setup runs in a fixed order.
 * First the click listeners and wait dialog are created, then the arguments are read and bound,
 * then the view-model observers are registered. Clicks either change the view in place (the hours
 * toggle, maps, dialer, favourite) or write the chosen store and order type into the shared
 * UserSelectedPlaceData and OrderSettingServiceManager state. They then leave the screen, based on
 * the origin tag from the arguments. A menu fetch, favourite changes and child-business results
 * come back through view-model observers, which rebind the screen or navigate.
 */
package com.galraro.galraro.Fragments.Location

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.BusinessManagerUtility
import com.galraro.galraro.APILayer.Business.BusinessViewModel
import com.galraro.galraro.APILayer.Business.FavouriteBusinessViewModel
import com.galraro.galraro.APILayer.Business.Place
import com.galraro.galraro.APILayer.Business.StoreHours
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager
import com.galraro.galraro.Activities.Base.BaseFragment
import com.galraro.galraro.Activities.Home.HomeActivityV1
import com.galraro.galraro.Activities.Location.LocationActivity
import com.galraro.galraro.Activities.OrderAhead.OA_Main
import com.galraro.galraro.Adapters.Location.ChildBusinessAdapter
import com.galraro.galraro.Adapters.Location.StoreHoursAdapter
import com.galraro.galraro.Interface.ChildBusinessCallBack
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.FragmentStoreLocationDetailsBinding
import com.galraro.galraro.databinding.OrderingHoursViewBinding
import com.galraro.galraro.databinding.StoreHoursViewBinding
import com.galraro.galraro.extras.SmoothAlertDialog
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.WaitDialog
import com.galraro.galraroK.ui.menu.MenuViewModel
import com.galraro.smoothterminal.utils.Status
import com.squareup.picasso.Picasso

/**
 * Acts as click listener for its own views and as the callback for the child-business grid
 * adapter.
 */
@Instrumented
class StoreLocationDetailsFragment : BaseFragment(), View.OnClickListener, ChildBusinessCallBack {




    /**
     * Assigned in onCreateView; every later method reads it, so none of them may run before the
     * view exists.
     */
    private lateinit var binding: FragmentStoreLocationDetailsBinding

    /**
     * Read from the "store_location_obj" argument; binding and most click paths dereference it
     * with !!, so the arguments must carry a place.
     */
    private var place: Place? = null
    /**
     * Each bind creates two adapters here; after binding, the field holds the one for the
     * ordering-hours list.
     */
    private var storeHoursAdapter: StoreHoursAdapter? = null
    /**
     * Created in viewInflation and shown while the menu request is loading.
     */
    protected var waitDialog: WaitDialog? = null
        private set
    /**
     * The "FROM" argument, or "" when absent; it decides back-arrow visibility, what the
     * menu-success handler does and which branch handleNavigation takes.
     */
    private var from = ""
    /**
     * Request code sent with the coarse-location permission request made from the address click.
     */
    private val REQUEST_LOCATION_PERMISSION = 200
    /**
     * These three view models are scoped to this fragment through viewModels().
     */
    private val favouriteBusinessViewModel: FavouriteBusinessViewModel by viewModels()
    private val businessViewModel: BusinessViewModel by viewModels()
    private val menuViewModel: MenuViewModel by viewModels()




    /**
     * Inflated without attaching; the container only supplies layout parameters.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStoreLocationDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(itemView, savedInstanceState)
        // Listeners and the wait dialog must exist before binding, and place must be loaded before
        // setUpViewModel reads place.id.
        viewInflation()
        loadStoreLocationDetails()
        setUpViewModel()
    }





    /**
     * Registers this fragment for seven views; onClick tells them apart by view id.
     */
    private fun viewInflation() {
        waitDialog = WaitDialog(context)
        binding.locationDetailView.addressLayout.setOnClickListener(this)
        binding.locationDetailView.ivFavBusiness.setOnClickListener(this)
        binding.locationDetailView.btnDone.setOnClickListener(this)
        binding.locationDetailView.tvShowAll.setOnClickListener(this)
        binding.locationDetailView.tvPhoneNum.setOnClickListener(this)
        binding.locationDetailView.btnDineIn.setOnClickListener(this)
        binding.backArrow.setOnClickListener(this)

        // When configured, the back arrow image is replaced by a bitmap drawn from a font icon.
        if (KeysConfig.isBackIconFontAwesome){
            binding.backArrow.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(R.string.font_awesome_back_arrow,R.color.font_awesome_back_arrow_location_color,FontManager.Toolbar_Back_Fontawesome_Dimen))
        }
        binding.locationDetailView.rvChildBusiness.setHasFixedSize(true)
    }

    /**
     * With no arguments, from stays "" and place stays null, so the bind that follows needs a
     * bundle holding the place.
     */
    private fun loadStoreLocationDetails() {
        var bundle = arguments
        if (bundle != null) {
            from = bundle.getString("FROM", "")
            place = bundle.getParcelable<Place>("store_location_obj")
        }
        bindStoreLocationDetails()
    }


    /**
     * Recomputes the screen from place and KeysConfig. It runs once at start and again after each
     * favourite create or delete, so each call sets visibility and text straight from the current
     * place.
     */
    private fun bindStoreLocationDetails() {
        // The back arrow is hidden only when the screen was opened from global search.
        binding.backArrow.visibility = if (from == "GLOBAL_SEARCH") View.GONE else View.VISIBLE
        // Applies the slide-in and slide-out animations to the host activity's transition.
        requireActivity().overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out)

        val storeAddress = Utilities.getFullLocationString(place)
        val firstLineOfAddress = Utilities.getFirstLineOfAddressString(place)
        binding.locationDetailView.tvStoreTitle.setText(place!!.getName())
        binding.locationDetailView.tvStoreAddress.setText(firstLineOfAddress)
        binding.locationDetailView.tvLocationCityAndProvince.setText( "${place!!.city}, ${place!!.state}")
        binding.locationDetailView.tvStoreDistance.text = place!!.distance
        val todaysOrderingHours = Utilities.getTodaysOrderingHours(place)
        var todayHours = Utilities.getTodayHours(place)
        binding.locationDetailView.tvHours.setText(todayHours)

        // The distance text is always set, but it is shown only when fine or coarse location
        // permission is granted.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            binding.locationDetailView.tvStoreDistance.visibility = View.VISIBLE
        } else {
            binding.locationDetailView.tvStoreDistance.visibility = View.GONE
        }

        val orderTypesString = place!!.acceptedOrderTypesString
        // TextUtils.isEmpty covers both null and "", so either hides the order types line.
        if (TextUtils.isEmpty(orderTypesString)) {
            binding.locationDetailView.tvOrderTypes.visibility = View.GONE
        } else {
            binding.locationDetailView.tvOrderTypes.visibility = View.VISIBLE
            binding.locationDetailView.tvOrderTypes.text = orderTypesString
        }


        //Store hours is close then just show Today hours as empty and Show Today close
        if (todayHours == "") {
            // Example: if getTodayHours returns "", tvHours shows the store-closed string instead
            // of a blank line.
            binding.locationDetailView.tvHours.visibility = View.VISIBLE
            binding.locationDetailView.tvHours.text = getString(R.string.store_closed)
        }

        //Set the data into all field UI
        binding.locationDetailView.tvAddress.setText(storeAddress)
        binding.locationDetailView.tvPhoneNum.setText(place!!.phone)

        //Include the layout
        val storeHoursIncludedLayout: StoreHoursViewBinding = binding.locationDetailView.storeHoursIncludedLayout
        val orderingHoursIncludedLayout: OrderingHoursViewBinding = binding.locationDetailView.orderingHoursIncludedLayout

        storeHoursIncludedLayout.rvStoreHours.setLayoutManager(LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false))
        // Builds one row per entry from the store's regular hours; the ordering-hours list at the
        // next adapter is built the same way from orderingHours.
        val storeHourList: ArrayList<StoreHours> = place!!.generateHoursList(place!!.hours)
        storeHoursAdapter = StoreHoursAdapter(requireContext(), storeHourList)
        storeHoursIncludedLayout.rvStoreHours.setAdapter(storeHoursAdapter)

        orderingHoursIncludedLayout.rvOrderingHours.setLayoutManager(LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false))
        val orderingHoursList: ArrayList<StoreHours> = place!!.generateHoursList(place!!.orderingHours)
        storeHoursAdapter = StoreHoursAdapter(requireContext(), orderingHoursList)
        orderingHoursIncludedLayout.rvOrderingHours.setAdapter(storeHoursAdapter)

        //Location not available font awesome
        FontManager.setFontAwesomeOnImageView(binding.locationDetailView.ivLocationCloseIcon, R.string.font_awesome_location_snooze,R.color.parent_child_warning_icon_color,KeysConfig.fontAwesomeFontSize.toInt())

        //Load the Store thumbnail image

        if (place!!.imageUrl != null && !place!!.imageUrl!!.contentEquals("")) {
            // With onlyScaleDown, images larger than 2048x2048 are shrunk to fit while smaller
            // ones keep their size; the preload drawable shows until loading completes.
            Picasso.get().load(place!!.imageUrl).resize(2048, 2048).onlyScaleDown().placeholder(R.drawable.preload).into(binding.locationDetailView.ivLocation)
        } else {
            binding.locationDetailView.ivLocation.visibility = View.GONE
        }

        // In parent-child mode the child grid shows under a title such as "<restaurants in> <store
        // name>". The next block hides the store hours and first address line.
        if (KeysConfig.hasParentChildBusiness){
            binding.locationDetailView.rvChildBusiness.visibility = View.VISIBLE
            binding.locationDetailView.tvParentTitle.visibility = View.VISIBLE
            binding.locationDetailView.tvParentTitle.text = getString(R.string.restaurants_in)+" "+place!!.getName()
        }else{
            binding.locationDetailView.rvChildBusiness.visibility = View.GONE
            binding.locationDetailView.tvParentTitle.visibility = View.GONE
        }

        if (KeysConfig.hasParentChildBusiness){
            binding.locationDetailView.storeHoursLayout.visibility = View.GONE
            binding.locationDetailView.tvStoreAddress.visibility = View.GONE
        }else {
            binding.locationDetailView.storeHoursLayout.visibility = View.VISIBLE
            binding.locationDetailView.tvStoreAddress.visibility = View.VISIBLE
        }
        // The main button and status come from three cases. If order ahead is on and orders are
        // accepted, the button reads order-from-here and today's ordering hours show. If order
        // ahead is on but orders are not accepted, the closed state shows with the opening-hours
        // message. If order ahead is off, the closed state shows with the POS-offline text.
        // Parent-child mode always uses the select-city label.
        if (place!!.orderAheadEnabled) { //If oa is enable
            if (place!!.acceptingOrders) { //If accepting order is true then button is show as order now
                if (KeysConfig.hasParentChildBusiness){
                    binding.locationDetailView.btnDone.setText(getString(R.string.select_city))
                }else{
                    binding.locationDetailView.btnDone.setText(getString(R.string.Locations_OrderFromHere_actionButtonTitle))
                }
                binding.locationDetailView.tvLocationOpen.visibility = View.GONE
                binding.locationDetailView.ivLocationCloseIcon.visibility = View.GONE
                binding.locationDetailView.tvStoreHours.visibility = View.VISIBLE
                binding.locationDetailView.tvStoreHours.setText(todaysOrderingHours)
            } else { //Not accepting orders, show the closed state
                if (KeysConfig.hasParentChildBusiness){
                    binding.locationDetailView.btnDone.setText(getString(R.string.select_city))
                }else{
                    binding.locationDetailView.btnDone.setText(resources.getString(R.string.order_ahead_store_closed_see_menu_message))
                }
                binding.locationDetailView.tvLocationOpen.visibility = View.VISIBLE
                binding.locationDetailView.ivLocationCloseIcon.visibility = View.VISIBLE
                binding.locationDetailView.tvStoreHours.visibility = View.GONE

                //Check there is a Opening hours message in response
                var openingHoursMessage = if (TextUtils.isEmpty(place!!.openingHoursMessage))
                    getString(R.string.store_closed)
                else place!!.openingHoursMessage
                if (place != null) {
                    //Check if prepay order accepting
                    if (place!!.isPreOrderingOpen()) { //store is accepting Pre Pay order
                        openingHoursMessage = "$openingHoursMessage \n${getString(R.string.pre_ordering_available_now)}"
                    }
                }
                binding.locationDetailView.tvLocationOpen.text = openingHoursMessage
            }
        } else { //Order ahead is disabled, show the closed state
            if (KeysConfig.hasParentChildBusiness){
                binding.locationDetailView.btnDone.setText(getString(R.string.select_city))
            }else{
                binding.locationDetailView.btnDone.setText(resources.getString(R.string.order_ahead_store_closed_see_menu_message))
            }
            binding.locationDetailView.tvLocationOpen.visibility = View.VISIBLE
            binding.locationDetailView.ivLocationCloseIcon.visibility = View.VISIBLE
            binding.locationDetailView.tvStoreHours.visibility = View.GONE
            // Joins the store-closed string and the POS-offline pickup text with " - ".
            binding.locationDetailView.tvLocationOpen.text= "${getString(R.string.store_closed)} - ${getString(R.string.order_setting_pos_offline_alert_text_for_pickup)}"
        }


        //Check if it is a Delivery Only Store or not
        if (place!!.isDeliveryOnlyStore()) { //It is a delivery store only, so show order for delivery text
            // Runs after the order-ahead block, so for delivery-only stores it overrides whatever
            // button text was set there.
            if (KeysConfig.hasParentChildBusiness) {
                binding.locationDetailView.btnDone.setText(getString(R.string.select_city))
            } else {
                binding.locationDetailView.btnDone.setText(getString(R.string.Locations_Order_DeliveryOnlyStore_actionButtonTitle))
            }
        }

        //If store support for Dine In Btn will show on UI
        if (place!!.isStoreSupportDineInMode() && !place!!.isStoreSupportPickUp() && !KeysConfig.hasParentChildBusiness) {
            // Shown only when dine-in is supported, pickup is not, and parent-child mode is off; a
            // dine-in-only store then hides the main button and leaves only this one.
            binding.locationDetailView.btnDineIn.visibility = View.VISIBLE //If a store support for only drop off and no pickup option then we show two button
            //Check if it is a Drop Off Only store
            if (place!!.isDineInOnlyStore()) { //It is a drop off only store, so the order button is hidden
                binding.locationDetailView.btnDone.visibility = View.GONE
            } else {
                binding.locationDetailView.btnDone.visibility = View.VISIBLE
            }
        } else { //Store support for Pickup or not support for drop off , so we will not show Drop of button
            binding.locationDetailView.btnDineIn.visibility = View.GONE
        }

        //Check if it is a favourite business or not
        if (place!!.favourite) { //It is a fav business show fav icon
            // The icon reflects the current favourite flag; the favourite observers flip the flag
            // and call this bind again.
            FontManager.setFontAwesomeOnImageView(binding.locationDetailView.ivFavBusiness, R.string.font_awesome_fav_business_icon, R.color.font_awesome_fav_business_icon_color,KeysConfig.fontAwesomeFontSize.toInt())
        } else {
            FontManager.setFontAwesomeOnImageView(binding.locationDetailView.ivFavBusiness, R.string.font_awesome_un_fav_business_icon, R.color.font_awesome_un_fav_business_icon_color,KeysConfig.fontAwesomeFontSize.toInt())
        }
    }

    //Initialized all the view model instance to set the data update
    private fun setUpViewModel()
    {

        // The child-business request is made only in parent-child mode and needs a place id that
        // converts to Int. The two observers below are tied to the activity's lifecycle, not the
        // view's.
        if (KeysConfig.hasParentChildBusiness) {//If chain has child business then we will check whether child business is available
            businessViewModel.getChildBusinessData(requireActivity(), place?.id!!.toInt())
        }
        businessViewModel.childBusinessObservable.observe(requireActivity()) { data ->
            if (data != null && data.isNotEmpty()) {
                loadChildBusinessView(data)
            }
        }
        businessViewModel.childBusinessObservableFailEvent.observe(requireActivity()) { s->
            Utilities.showAlerter(activity, s)
        }

        // After a create or a delete, the shared place list is updated and the whole screen
        // rebinds so the icon and state refresh.
        favouriteBusinessViewModel.favBusinessObservable.observe(viewLifecycleOwner) {
            // Each event sets the flag to a fixed value and ignores its payload; the shared place
            // list gets the updated place before the rebind.
            place!!.favourite = true
            BusinessManagerUtility.updatePlaceList(place!!)
            bindStoreLocationDetails()
        }
        favouriteBusinessViewModel.deleteFavBusinessEvent.observe(viewLifecycleOwner) {
            place!!.favourite = false
            BusinessManagerUtility.updatePlaceList(place!!)
            bindStoreLocationDetails()
        }


        //Menu Response LiveData
        menuViewModel.menuResponseLiveEvent.observe(viewLifecycleOwner) { res->
            when (res!!.status) {
                // waitDialog exists here because viewInflation ran before the observers were
                // registered.
                Status.LOADING -> {
                    waitDialog!!.show()
                }
                Status.SUCCESS -> {
                    waitDialog!!.dismiss()
                    // For global search, the branch depends on the button label set during
                    // binding. The closed/see-menu label opens the order screen with order
                    // settings, and any other label returns result code 200 to the caller. The
                    // activity finishes in both cases.
                    if (from == "GLOBAL_SEARCH") {
                        if (binding.locationDetailView.btnDone.getText()
                                .equals(getString(R.string.order_ahead_store_closed_see_menu_message))) {
                            UserSelectedPlaceData.openOrderSettingOnMenuScreenOpen = true
                            val intent = Intent(activity, OA_Main::class.java)
                            startActivity(intent)
                        } else {
                            requireActivity().setResult(200)
                        }
                        requireActivity().finish()
                    } else {
                        // Every other origin opens the order screen with the order-settings flag
                        // set, then closes this activity.
                        UserSelectedPlaceData.openOrderSettingOnMenuScreenOpen = true
                        val intent = Intent(activity, OA_Main::class.java)
                        startActivity(intent)
                        requireActivity().finish()
                    }
                }
                Status.ERROR -> {
                    // An error only dismisses the dialog; no message is shown here.
                    waitDialog!!.dismiss()
                }
                else -> {}


            }

        }


    }

    //Load the Child Business View
    private fun loadChildBusinessView(place: List<Place>) {

        // Two-column grid; the adapter reports taps back through onChildBusinessClick on this
        // fragment. The parameter here is the child list, not the place field.
        binding.locationDetailView.rvChildBusiness.setLayoutManager(GridLayoutManager(getActivity(), 2))
        val adapter = ChildBusinessAdapter(place, requireContext(), this, true)
        binding.locationDetailView.rvChildBusiness.setAdapter(adapter)
    }

    //Handle Click
    override fun onClick(view: View) {
        val id = view.id
        // The hours label toggles between today's line and the full lists. It collapses whenever
        // the full store hours are visible or tvHours is INVISIBLE. Otherwise, a "show all" label
        // expands the lists, and any other label collapses them.
        if (id == binding.locationDetailView.tvShowAll.getId()) {
            if (binding.locationDetailView.storeHoursIncludedLayout.getRoot().getVisibility() == View.VISIBLE || binding.locationDetailView.tvHours.getVisibility() == View.INVISIBLE) {
                binding.locationDetailView.orderingHoursIncludedLayout.getRoot().setVisibility(View.GONE)
                binding.locationDetailView.storeHoursIncludedLayout.getRoot().setVisibility(View.GONE)
                binding.locationDetailView.tvHours.setVisibility(View.VISIBLE)
                binding.locationDetailView.tvShowAll.setText(getString(R.string.show_all))
            } else {
                if (binding.locationDetailView.tvShowAll.getText() == getString(R.string.show_all)) {
                    // The ordering-hours list is shown only when ordering hours are enabled in
                    // KeysConfig; the store-hours list always is.
                    if (KeysConfig.isOrderingHoursAvailable) {
                        binding.locationDetailView.orderingHoursIncludedLayout.getRoot().setVisibility(View.VISIBLE)
                    } else {
                        binding.locationDetailView.orderingHoursIncludedLayout.getRoot().setVisibility(View.GONE)
                    }
                    binding.locationDetailView.storeHoursIncludedLayout.getRoot().setVisibility(View.VISIBLE)
                    // INVISIBLE, not GONE, keeps today's line taking up space, and the collapse
                    // check reads this state on the next click.
                    binding.locationDetailView.tvHours.setVisibility(View.INVISIBLE)
                    binding.locationDetailView.tvShowAll.setText(getString(R.string.show_today))
                } else {
                    binding.locationDetailView.orderingHoursIncludedLayout.getRoot().setVisibility(View.GONE)
                    binding.locationDetailView.storeHoursIncludedLayout.getRoot().setVisibility(View.GONE)
                    binding.locationDetailView.tvHours.setVisibility(View.VISIBLE)
                    binding.locationDetailView.tvShowAll.setText(getString(R.string.show_all))
                }
            }
        } else if (id == binding.backArrow.getId()) {
            // Acts only when hosted by LocationActivity; in any other host this click does
            // nothing.
            val location_Activity = activity as? LocationActivity
            if (location_Activity != null) {
                location_Activity.unSelectPin()
                location_Activity.backToStoreLocation()
                location_Activity.centralizeMap()
            }
        } else if (id == binding.locationDetailView.btnDone.getId()) { //Order From Here Button
            // Passes the current place, which changeLocation writes back to the field before using
            // it.
            changeLocation(place)
        } else if (id == binding.locationDetailView.addressLayout.getId()) {
            if (place != null) {
                val lattitude = place!!.latitude
                val longitude = place!!.longitude
                // Builds a Google Maps directions URL with an empty start address and the store's
                // coordinates as the destination.
                val url = "http://maps.google.com/maps?saddr=&daddr=$lattitude,$longitude"
                // Only coarse location is checked; without it the permission is requested and maps
                // does not open on this tap.
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    val mapsIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // Limited to the Google Maps app; if it is not installed, resolveActivity
                    // returns null and nothing opens.
                    mapsIntent.setPackage("com.google.android.apps.maps")
                    if (mapsIntent.resolveActivity(requireActivity().packageManager) != null) {
                        startActivity(mapsIntent)
                    }
                } else {
                    ActivityCompat.requestPermissions(requireActivity(), arrayOf<String>(Manifest.permission.ACCESS_COARSE_LOCATION), REQUEST_LOCATION_PERMISSION)
                }
            }
        } else if (id == binding.locationDetailView.tvPhoneNum.getId()) {
            if (place != null) {
                val phoneNumber = Utilities.getPhoneNumber(place!!.phone)
                // An empty cleaned phone number skips the dialer; ACTION_VIEW on a tel: URI opens
                // the dialer and places no call.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    val dialIntent = Intent(Intent.ACTION_VIEW, Uri.parse("tel:$phoneNumber"))
                    startActivity(dialIntent)
                }
            }
        } else if (id == binding.locationDetailView.btnDineIn.getId()) { // Dine in button, so order setting to be change in dropOff mode
            // Switches the shared order state to drop-off for this place first, then leaves the
            // screen through the same navigation used by the main button.
            switchToDineInMode()
            handleNavigation()
        } else if (id == binding.locationDetailView.ivFavBusiness.getId()) { //Toggle the favourite state
            // Only sends the request; the icon changes when the matching observer in
            // setUpViewModel receives its event.
            if (place!!.favourite) {
                favouriteBusinessViewModel.deleteFavouriteBusiness(getActivity(), place!!.id)
            } else {
                favouriteBusinessViewModel.createFavouriteBusiness(getActivity(), place!!.id)
            }
        }
    }

    //Set up the order setting to dropoff mode if user is clicked on the dine in button
    private fun switchToDineInMode() {


        OrderSettingServiceManager.getOrderTypeObservable().postValue("drop_off")
        if (UserSelectedPlaceData.userPickedOutALocation != null)
        {
            //Check the Place different, then we need to erase the old place dine in option list
            if(UserSelectedPlaceData.userPickedOutALocation!!.id != place!!.id)
            {
                // A previously picked store with a different id loses its drop-off options, so
                // they are not reused for this store.
                UserSelectedPlaceData.userPickedOutALocation!!.dropOffLocationsOptions = null
            }

        }

        //Now we set all the variable to null
        OrderSettingServiceManager.getCurrentAddressObservable().setValue(null) //Delivery Address;

        // -1 clears the selected delivery store along with the delivery address above.
        UserSelectedPlaceData.userSelectedDeliveryStore = -1 //Delivery store Id

        UserSelectedPlaceData.userPickedOutAPlace(place!!, place!!.id.toInt(), true)
    }


    //Set up the order setting if user select a new store
    private fun changeLocation(storeLocationObj: Place?) {

        // Every later step uses the field, so this write must come first.
        place = storeLocationObj
        if(place != null)
        {

            //Check the Place different, then we need to erase the old place dine in option list
            if(UserSelectedPlaceData.userPickedOutALocation != null)
            {
                if(UserSelectedPlaceData.userPickedOutALocation!!.id != place!!.id)
                {
                    UserSelectedPlaceData.userPickedOutALocation!!.dropOffLocationsOptions = null
                }
            }




            /*** Since we are finding new Location so we need to update all the value accordingly ***/

            OrderSettingServiceManager.getCurrentAddressObservable().setValue(null) //Delivery Address;
            UserSelectedPlaceData.userSelectedDeliveryStore = -1 //Delivery store Id

            // Delivery-only stores force the "delivery" order type, then save the store as both
            // the picked and the preferred place under that type and clear any child location.
            if (place!!.isDeliveryOnlyStore()) { //Check it is a delivery only store .

                OrderSettingServiceManager.orderTypeObservable.value = "delivery"
                LogInstrumentation.e("Store Details", " Store is OnlYdelviery , MOde is set" + OrderSettingServiceManager.getOrderTypeObservable().value)
                UserSelectedPlaceData.userPickedOutAPlace(place!!, place!!.id.toInt(), true)
                UserSelectedPlaceData.updateUserPreferPlace(
                    place!!,
                    place!!.id.toInt(),
                    true,
                    OrderSettingServiceManager.getOrderTypeObservable().value!!
                )

                UserSelectedPlaceData.userPickedOutChildLocation = null //Reset the child location for the new location
            }
            else
            {
                //Flag whether the location is being selected for drop off
                UserSelectedPlaceData.isLocationSelectedForDropOff = (OrderSettingServiceManager.getOrderTypeObservable().value == "drop_off")

                // In parent-child mode the preferred place is saved with the current order type
                // before it is switched to "pickup"; both child and delivery selections are
                // cleared.
                if (KeysConfig.hasParentChildBusiness){

                    UserSelectedPlaceData.userPickedOutAPlace(place!!, place!!.id.toInt(), true)
                    UserSelectedPlaceData.updateUserPreferPlace(place!!, place!!.id.toInt(), true, OrderSettingServiceManager.getOrderTypeObservable().value!!)

                    UserSelectedPlaceData.userPickedOutChildLocation = null //Reset the child location for the new location
                    UserSelectedPlaceData.userPickedDeliveryLocation = null //Reset the delivery location for the new location
                    OrderSettingServiceManager.orderTypeObservable.setValue("pickup")


                    /*** Coming from the home screen, close this screen ***/
                    if(from == "homescreen") {

                        // From the home screen, disabled location services raise the denied flag
                        // before closing. finish() only schedules closing, so the resets and
                        // navigation below still run.
                        if (Utilities.isLocationEnabled(context) == false) {
                            OrderSettingServiceManager.deniedLocationPermissionFromLocationScreen().setValue(true)
                        }
                        requireActivity().finish()
                    }


                }else{

                    // Outside parent-child mode the choice is confirmed and the place saved, with
                    // the pick-up time cleared.
                    OrderSettingServiceManager.getConfirmLocation().postValue(true)
                    UserSelectedPlaceData.userPickedOutAPlace(place!!, place!!.id.toInt(), true)
                    OrderSettingServiceManager.getPickUpOrderTime().postValue(null)

                }
            }

            // For every chosen place, the order-later text and pick-up time are cleared, so
            // ordering starts as order now.
            OrderSettingServiceManager.getOrderLaterDateTimeString().setValue("")
            OrderSettingServiceManager.getPickUpOrderTime().setValue(null) //Set Pick up order Time for Order Now

            handleNavigation()
        }

    }




    //Switch over places based on the screen this one was opened from
    private fun handleNavigation() {

        // Four origins get different exits. Entry and parent-order-setting origins restart
        // HomeActivityV1 with FROM=Location. Cart, order setting, menu and child screens just
        // finish back to their caller. Any other origin either goes home, in parent-child mode, or
        // fetches the menu and leaves navigation to the menu observer.
        when (from) {
            "entryScreen",
            "orderSettingChangeParent" -> {
                val intent = Intent(activity, HomeActivityV1::class.java)
                intent.putExtra("FROM", "Location")
                startActivity(intent)
                requireActivity().finish()
            }
            "cart",
            "ordersetting",
            "menu",
            "orderSettingForChildBusiness",
            "childBusinessScreen" -> requireActivity().finish()
            else -> {
                if (KeysConfig.hasParentChildBusiness){
                    // fromScreen is a shared field on HomeActivityV1, set before it is started.
                    HomeActivityV1.fromScreen = "Location"
                    startActivity(Intent(activity, HomeActivityV1::class.java))
                    requireActivity().finish()
                }else{
                    OrderSettingServiceManager.orderTypeObservable
                        .setValue("pickup")
                    UserSelectedPlaceData.userPickedOutAPlace(place!!, place!!.id.toInt(), false)

                    //Load the Store menu to get the orderingHours
                    menuViewModel.getMenuAsync(place!!.id.toInt(), true)
                }
            }
        }
    }


    //Check it there is cart or not and then load the child business menu
    private fun checkCartAndLoadMenu(place: Place) {
        // A non-empty cart first asks for confirmation, because switching child stores may change
        // it.
        if (CartManager.OAV2CartProducts.size > 0)
            showAlertForChildBusinessChange(place)
        else  loadChildBusinessMenu(place)
    }

    //Load the child Business menu
    private fun loadChildBusinessMenu(place: Place?) {
        if(place != null) {
            // The child is stored only when a parent location is already picked; the parent is
            // then saved again from this.place, not from the child argument.
            if(UserSelectedPlaceData.userPickedOutALocation != null) {
                UserSelectedPlaceData.setAndSaveUserPickedOutChildLocation(place)
                UserSelectedPlaceData.userPickedOutAPlace(this.place!!, this.place!!.id.toInt(),true) //store selected parent
            }
        }
    }

    //Dialog box to confirm cart to  remove and load new child business menu
    private fun showAlertForChildBusinessChange(place: Place) {
        // Confirming loads the child menu; the cancel handler does nothing.
        SmoothAlertDialog.showAlertDialog(
            context,
            getString(R.string.are_you_sure_change_child_location),
            getString(R.string.current_cart_may_change_for_new_child_location),
            getString(R.string.change),
            getString(R.string.Shared_alertView_cancelButton),
            { dialog, id -> loadChildBusinessMenu(place) },
            { dialog, id ->   },
            false)
    }



    /**
     * Adapter callback from the child grid; a null place is ignored.
     */
    override fun onChildBusinessClick(place: Place?) { if (place != null) checkCartAndLoadMenu(place)  }


}
