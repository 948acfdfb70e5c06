/*
 * Runs the pickup tab of the order-settings screen. It shows the store the customer will pick up
 * from and whether that store is open, and it lets the customer choose between ASAP and a
 * scheduled pickup time. Each time the fragment resumes, it reloads the chosen store, requests
 * that store's order settings and redraws the address card. The order-settings result then shows
 * or hides the order-later section, the offline alert and the closed-store card. State is shared
 * through the OrderSettingServiceManager, UserSelectedPlaceData and CartManager singletons, which
 * the LiveData observers registered in setUpViewModel react to. Granting location permission
 * reloads the business list, and that reload can auto-select the nearest open pickup store.
 */
package com.galraro.galraro.Fragments.OrderSetting

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Addresses.GetOrderSettings
import com.galraro.galraro.APILayer.Business.BusinessServiceManager
import com.galraro.galraro.APILayer.Business.BusinessViewModel
import com.galraro.galraro.APILayer.Business.ButtonStateAndText
import com.galraro.galraro.APILayer.Business.Place
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsServiceManager
import com.galraro.galraro.Activities.Location.LocationActivity
import com.galraro.galraro.Activities.OrderAhead.ChildBusinessesActivity
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Services.GPSTrackerService
import com.galraro.galraro.databinding.CartUnavailableItemsLayoutBinding
import com.galraro.galraro.databinding.ClosedLocationLayoutBinding
import com.galraro.galraro.databinding.GenericErrorLayoutBinding
import com.galraro.galraro.databinding.GenericWarningLayoutBinding
import com.galraro.galraro.databinding.OrderLaterLayoutBinding
import com.galraro.galraro.databinding.PickupLocationFragmentBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.model.cart.ValidateCartResponse
import com.galraro.galraroK.ui.cart.CartViewModel
import com.galraro.galraroK.ui.guestcheckout.GuestOrderingViewModel
import com.galraro.smoothterminal.utils.Status

/**
 * Extends the order-setting tab base fragment. It overrides viewInflation, showPosOffLineUI and
 * checkForBusiness, and each override calls the super version before its own work. storeData,
 * childStoreData, waitDialog, sharedPref, orderSettingViewModel and the included layout bindings
 * are inherited from that base.
 */
@Instrumented
class PickUpLocationFragment : OrderSettingTabBaseFragment() {
    /**
     * Assigned in onCreateView. Every method here that touches views depends on it being set, so
     * none of them may run earlier.
     */
    private lateinit var binding: PickupLocationFragmentBinding
    /**
     * These view models are scoped to this fragment by viewModels(), so their LiveData outlives
     * configuration changes but is not shared with other tabs.
     */
    private val businessViewModel: BusinessViewModel by viewModels()
    private val cartViewModel: CartViewModel by viewModels()
    private val guestOrderingViewModel: GuestOrderingViewModel by viewModels()

    companion object {
        fun newInstance() = PickUpLocationFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = PickupLocationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Click handlers are wired before observers are registered. setUpViewModel has to run here
     * rather than in onCreateView because its observers are bound to viewLifecycleOwner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The mode "pickup" and the included layouts are handed to the base class.
        // posOfflineLayout fills the generic-error slot, which is why showPosOffLineUI writes the
        // offline text into genericErrorLayoutBinding.
        viewInflation(view, "pickup", binding.closedLocationLayout, binding.orderLaterLayout,
            binding.cartUnavailableItemsLayout, binding.posOfflineLayout, binding.distanceWarningLayout)
        setUpViewModel()
        checkLocationPermissionStatus()
    }

    override fun viewInflation(
        view: View,
        mode: String,
        closedLocationLayoutBinding: ClosedLocationLayoutBinding,
        orderLaterLayoutBinding: OrderLaterLayoutBinding,
        cartUnavailableItemsLayoutBinding: CartUnavailableItemsLayoutBinding,
        genericErrorLayoutBinding: GenericErrorLayoutBinding,
        distanceWarningLayout: GenericWarningLayoutBinding

    ) {
        // The closed-location, order-later and distance-warning arguments are replaced by this
        // fragment's own binding fields, while cart-unavailable and generic-error come from the
        // parameters. With the call from onViewCreated, both sources refer to the same objects.
        super.viewInflation(
            view,
            mode,
            binding.closedLocationLayout,
            binding.orderLaterLayout,
            cartUnavailableItemsLayoutBinding,
            genericErrorLayoutBinding,
            binding.distanceWarningLayout
        )


        // Only pickupLayout is registered here, although onClick also handles asapLayout and
        // scheduleOrderLayout by id.
        binding.pickupLayout.setOnClickListener(this)
        binding.enableLocationSwitchView.tvEnableLocationMessage.text =
            resources.getString(R.string.Enable_Location_message_OrderSettingView)

        // The close icon only hides the card. checkLocationPermissionStatus shows it again the
        // next time the view is created if location is still off.
        binding.enableLocationSwitchView.ivEnableLocationIconClose.setOnClickListener {
            binding.enableLocationSwitchView.cardViewEnableLocationMessage.visibility =
                View.GONE
        }
        // All icons share one configured size, converted to Int at each call.
        val fontSize = KeysConfig.fontAwesomeFontSize
        FontManager.setFontAwesomeOnImageView(
            binding.tvLocationCloseIcon,
            R.string.font_awesome_location_snooze,
            R.color.parent_child_warning_icon_color,
            fontSize.toInt()
        )
        FontManager.setFontAwesomeOnImageView(
            binding.closedLocationLayout.ivClosedLocationClock,
            R.string.font_awesome_delivery_time_clock,
            R.color.font_awesome_delivery_time_clock_color,
            fontSize.toInt()
        )
        FontManager.setFontAwesomeOnImageView(
            binding.ivForwardArrow,
            R.string.font_awesome_next_arrow,
            R.color.order_settings_pickup_location,
            fontSize.toInt()
        )
        // The picking-up-from icon is drawn as a font glyph only when this flag is set; otherwise
        // the layout's own image stays.
        if (KeysConfig.isOrderSettingPickUpFontAwesome) {
            FontManager.setFontAwesomeOnImageView(
                binding.ivPickingUpFrom,
                R.string.font_awesome_picking_up_from,
                R.color.font_awesome_delivery_time_clock_color,
                fontSize.toInt()
            )
        }
        // Acts only when the switch is turned on while location is not enabled. Turning it off, or
        // turning it on with location already enabled, does nothing here.
        binding.enableLocationSwitchView.switchEnableLocation.setOnCheckedChangeListener(
            OnCheckedChangeListener
            { _: CompoundButton?, isChecked: Boolean ->
                if (isChecked && !Utilities.isLocationEnabled(activityWeakReference)) {
                    val sharedPref: SharedPreferences = sharedPref
                    // Reads the stored "location" flag, which defaults to true when it was never
                    // saved.
                    val locationPreference = sharedPref.getBoolean("location", true)
                    // shouldShowRequestPermissionRationale returns false for both permissions
                    // either before any request or after the user has blocked further prompts. The
                    // stored flag is used to tell these two cases apart.
                    val isLocationSystemLevelOff =
                        (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                                && !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION))
                    // With the stored flag false and both rationale checks false, the system
                    // dialog is treated as unavailable, so the app's details page in system
                    // settings is opened instead. In every other case the permissions are
                    // requested directly.
                    if (!locationPreference && isLocationSystemLevelOff) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        val uri: Uri = Uri.fromParts("package", requireActivity().packageName, null)
                        intent.data = uri
                        startActivity(intent)
                    } else {
                        val permissions =
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        // The fragment's own requestPermissions is used, so the result comes back
                        // to onRequestPermissionsResult below under request code 300.
                        requestPermissions(
                            permissions
                            , 300
                        )
                    }
                }
            })
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.pickupLayout -> {
                // Debounces the row before either activity is launched, so a quick double tap does
                // not open two screens.
                Utilities.avoidDoubleClicks(binding.pickupLayout)
                // Parent/child setups choose a child outlet in ChildBusinessesActivity. Other
                // setups open LocationActivity for result code 106. On return, onResume rebuilds
                // the card from UserSelectedPlaceData.
                if (KeysConfig.hasParentChildBusiness) {
                    val launchChildOutLetActivityIntent =
                        Intent(context, ChildBusinessesActivity::class.java)
                    launchChildOutLetActivityIntent.putExtra(
                        "FROM",
                        "orderSettingForChildBusiness"
                    )
                    startActivity(launchChildOutLetActivityIntent)
                } else {
                    val launchWith = Intent(context, LocationActivity::class.java)
                    launchWith.putExtra(
                        "FROM",
                        "ordersetting"
                    )
                    startActivityForResult(
                        launchWith,
                        106
                    )
                }
            }
            // Switches to ASAP. It hides the future-order picker and its preparation-time message,
            // then clears both the pickup time and the order-later string.
            R.id.asapLayout -> {
                binding.orderLaterLayout.llFutureOrder.visibility =
                    View.GONE
                binding.orderLaterLayout.tvOrderLaterMinimumPreparationTimeRequiredMessage.visibility =
                    View.GONE
                // Setting the pickup time to null fires the getPickUpOrderTime observer.
                // TextUtils.isEmpty(null) is true, so the observer takes one of its empty-time
                // branches.
                OrderSettingServiceManager.getPickUpOrderTime().value = null
                OrderSettingServiceManager.getOrderLaterDateTimeString().value =
                    ""
                // The cart is revalidated only when it has products and the user is not a guest.
                // The outcome arrives in the validateCartLiveData observer.
                if (CartManager.OAV2CartProducts.size > 0 &&
                    !ProfileDetailsServiceManager.isGuestUser()) {
                    val cartTip = Utilities.getNewDefaultTipValue()
                    cartViewModel.getCartValidationAsync(
                        cartTip,
                        CartManager.OAV2CartProducts,
                        CartManager.getPromoCodesList().toTypedArray()
                    )
                }
            }
            // Acts only while the picker is hidden, so tapping again while it is open changes
            // nothing.
            R.id.scheduleOrderLayout -> {
                if (binding.orderLaterLayout.llFutureOrder.visibility
                    == View.GONE
                ) {
                    binding.orderLaterLayout.llFutureOrder.visibility =
                        View.VISIBLE
                    binding.orderLaterLayout.tvOrderLaterMinimumPreparationTimeRequiredMessage.visibility =
                        View.VISIBLE
                    // Sets the pickup time to the non-empty schedule_order label. The observer
                    // therefore shows the schedule tick and the minimum-preparation message.
                    OrderSettingServiceManager.getPickUpOrderTime().value =
                        resources
                            .getString(
                                R.string.schedule_order
                            )
                    setDoneButtonStatus()
                }
            }
            else -> {}
        }
    }

    /**
     * The order matters. childStoreData is captured first, loadStoreData then fills storeData,
     * checkOrderSetting reads storeData, and loadPickUpAddressUI draws whichever of the two
     * applies.
     */
    private fun setUpView() {
        childStoreData = UserSelectedPlaceData.userPickedOutChildLocation
        loadStoreData();
        checkOrderSetting();
        loadPickUpAddressUI()
    }

    private fun checkOrderSetting() {
        // Nothing is requested while the observable order type is "drop_off".
        if (OrderSettingServiceManager.getOrderTypeObservable().value != "drop_off") {

            // A request is made only when storeData accepts "pickup" and has an id. In
            // parent/child mode the picked child's id is sent instead of businessId, and nothing
            // is sent if no child is picked. In other setups the request goes out only when
            // getOrderType() returns "pickup".
            storeData?.acceptedOrderTypes?.let {
                if (it.contains("pickup")) {
                    storeData?.let {
                        if (it.id != null) {
                            val businessId: Int = it.id!!.toInt();
                            if (KeysConfig.hasParentChildBusiness) {
                              if(  UserSelectedPlaceData.userPickedOutChildLocation != null) {
                                  orderSettingViewModel.getOrderSettingsForBusinessAsync(
                                      UserSelectedPlaceData.userPickedOutChildLocation!!.id.toInt()
                                  )
                              }
                            } else {
                                // This error-level log is only a trace of which business is being
                                // queried; it does not stop the flow.
                                LogInstrumentation.e(
                                    "pick up fr",
                                    "order setting Api   business :   " + businessId + " b name :   " + storeData?.name
                                );
                                if (OrderSettingServiceManager.getOrderType() == "pickup") {
                                    orderSettingViewModel.getOrderSettingsForBusinessAsync(businessId);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun loadPickUpAddressUI() {

        // In parent/child mode the picked child outlet is displayed, not the parent store. This
        // local value shadows the inherited storeData.
        val storeData: Place? = if (KeysConfig.hasParentChildBusiness) {
            childStoreData
        } else {
            storeData
        }

        if (storeData != null && storeData.acceptedOrderTypes.contains("pickup")
        ) {
            // Both flags must be exactly true, and null counts as closed. For example,
            // acceptingOrders true with orderAheadEnabled null takes the closed branch.
            if (storeData.acceptingOrders != null && storeData.acceptingOrders == true &&
                storeData.orderAheadEnabled != null && storeData.orderAheadEnabled == true) {
                binding.locationName.text = storeData.name
                binding.tvLocationCloseIcon.visibility = View.GONE
            } else {
                closeLocationUiBind(storeData)
            }

            // The address is filled in whether the store is open or closed.
            val fullAddress = Utilities.getFullLocationString(storeData)
            binding.storeAddress.text = fullAddress


        } else {
            // Used when there is no store or the store does not take pickup. It clears the name,
            // prompts the user to select a store, hides the order-later section and publishes a
            // disabled Done button with its normal label.
            binding.locationName.text = ""
            binding.storeAddress.text =
                getString(R.string.click_here_select_store)
            binding.tvLocationCloseIcon.visibility = View.GONE
            binding.orderLaterLayout.orderLaterLayout.visibility = View.GONE
            UserSelectedPlaceData.doneButtonEnabledStateLivaDataForPickUP.value = getString(R.string.btnDone_orderSettings).let {
                ButtonStateAndText(false, it)
            }
        }
        // Dismisses the wait dialog unconditionally. This closes a dialog left open by a LOADING
        // state, both here and when reached through checkForBusiness.
        waitDialog.dismiss()
    }

    /**
     * Produces the store_closed text, then " - ", then the store name, and shows the snooze icon.
     */
    private fun closeLocationUiBind(storeData: Place) {
        val closed: String = getString(R.string.store_closed)
        val stringText = "$closed - ${storeData.name}"
        binding.locationName.text = stringText
        binding.tvLocationCloseIcon.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a location picker or from system settings
        // reloads the store and requests its order settings again.
        setUpView();
    }

    /**
     * Registers observers once per view. Because they are bound to viewLifecycleOwner, they are
     * removed when the view is destroyed.
     */
    private fun setUpViewModel() {

        // On SUCCESS, a ValidateCartResponse clears the cart error state. On ERROR, an
        // ErrorResponse with details stores the revised cart and the unavailable-items details.
        // Any other error posts its message to cartHasErrorAlert.
        cartViewModel.validateCartLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data is ValidateCartResponse) {
                        waitDialog.dismiss()
                        cartOnSuccess()
                    }
                }
                Status.ERROR -> {
                    if (it.data != null && it.data is ErrorResponse) {
                        waitDialog.dismiss()
                        val errorResponse = it.data as ErrorResponse
                        val details = errorResponse.errors.getDetailsObject()
                        if (details != null) {
                            // The revised cart list must be an ArrayList for this cast to hold.
                            CartManager.cartProductsAfterValidateCart = details.getNewCartArrayList() as ArrayList
                            CartManager.cartUnavailableProductsDetails.value = details
                        }
                    } else {
                        waitDialog.dismiss()
                        CartManager.cartHasErrorAlert.postValue(it.message)
                    }
                }
                Status.LOADING -> {
                    waitDialog.show()
                }
            }
        }
        // Handles guest cart validation the same way as the signed-in path, except that a plain
        // error shows an alerter directly instead of posting to CartManager.
        guestOrderingViewModel.guestUserValidatedCartLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data is ValidateCartResponse) {
                        waitDialog.dismiss()
                        cartOnSuccess()
                    }
                }
                Status.ERROR -> {
                    if (it.data != null && it.data is ErrorResponse) {
                        waitDialog.dismiss()
                        val errorResponse = it.data as ErrorResponse
                        val details = errorResponse.errors.getDetailsObject()
                        if (details != null) {
                            CartManager.cartProductsAfterValidateCart = details.getNewCartArrayList() as ArrayList
                            CartManager.cartUnavailableProductsDetails.value = details
                        }
                    } else {
                        waitDialog.dismiss()
                        Utilities.showAlerter(activity, it.message)
                    }
                }
                Status.LOADING -> {
                    waitDialog.show()
                }
            }
        }
        // When a location is confirmed, the unavailable-items card is hidden; a false value leaves
        // the card as it is.
        OrderSettingServiceManager.getConfirmLocation().observe(
            viewLifecycleOwner
        ) { result: Boolean ->
            if (result)
                cartUnavailableItemsLayoutBinding.cvUnavailableItemCart.visibility =
                    View.GONE
        }
        orderSettingViewModel.getOrderSettingsForBusinessLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    waitDialog.dismiss()
                    if (it.data is GetOrderSettings) {
                        val getOrderSettings: GetOrderSettings? = it.data as GetOrderSettings?
                        if (getOrderSettings != null) {
                            orderSettingsResponse = getOrderSettings.orderSettingsResponse
                            val orderSettings = orderSettingsResponse
                            // Only online settings are published to the shared manager along with
                            // the minimum pickup time and the preparation message. Offline or null
                            // settings go to the else branch.
                            if (orderSettings != null && orderSettings.online) {
                                OrderSettingServiceManager.getOrderSettingsResponseLiveData().value =
                                    orderSettingsResponse
                                OrderSettingServiceManager.getMinimumPickupTime().value =
                                    orderSettingsResponse?.minPickupTime
                                loadOrderLaterMinPrepMessage(orderSettingsResponse?.minPickupTime)
                                // Order later requires a non-empty maxFutureOrderDate and at least
                                // one of ASAP or future ordering enabled. For example, an empty
                                // date with both enabled still hides the section.
                                val isOrderLaterAllowed =
                                    !TextUtils.isEmpty(orderSettings.maxFutureOrderDate) &&
                                            (orderSettings.isAsapOrderEnabled || orderSettings.isFutureOrderEnabled)
                                if (isOrderLaterAllowed) {
                                    binding.orderLaterLayout.orderLaterLayout.visibility =
                                        View.VISIBLE
                                    genericErrorLayoutBinding.cvGenericError.visibility =
                                        View.GONE
                                } else {
                                    binding.orderLaterLayout.orderLaterLayout.visibility =
                                        View.GONE
                                    genericErrorLayoutBinding.cvGenericError.visibility =
                                        View.GONE
                                    // Inside the not-allowed branch, the generic error and the
                                    // offline UI appear only when both ASAP and future ordering
                                    // are disabled. An empty date by itself only hides the
                                    // section.
                                    if (orderSettingsResponse != null && !orderSettingsResponse!!.isAsapOrderEnabled && !orderSettingsResponse!!.isFutureOrderEnabled) {
                                        genericErrorLayoutBinding.cvGenericError.visibility =
                                            View.VISIBLE
                                        showPosOffLineUI()
                                    }
                                }
                                // Through the override below, this redraws the address card and
                                // dismisses the wait dialog.
                                checkForBusiness()

                            } else {
                                LogInstrumentation.e(
                                    "QSR", "Store is Offline"
                                )
                                // The card is redrawn first and the offline UI is applied
                                // afterwards, so the offline text and closed-hours card are set
                                // last.
                                checkForBusiness()
                                showPosOffLineUI()
                            }
                        } else {
                            // A null payload is only logged. The wait dialog has already been
                            // dismissed above.
                            LogInstrumentation.e(
                                "QSR",
                                " if (getOrderSettings == null) {"
                            )
                        }
                    }
                }
                Status.ERROR -> {
                    waitDialog.dismiss()
                    if (it.data != null && it.data is ErrorResponse) {
                        val errorResponse = it.data as ErrorResponse
                        // The server's error message is preferred, and the generic message is used
                        // otherwise. Both appear as a bottom alert anchored on the pickup row.
                        Utilities.showBottomAlerter(binding.pickupLayout, errorResponse.errorMessage)
                    } else
                        Utilities.showBottomAlerter(binding.pickupLayout, it.message)
                }
                Status.LOADING -> {
                    waitDialog.show()
                }
            }
        }


        // An empty business list is ignored. Once the user has confirmed a location, their choice
        // is never overridden here.
        businessViewModel.businessObservable.observe(viewLifecycleOwner) { businessResults ->
            if (businessResults.isNotEmpty()) {
                val hasConfirmedLocation =
                    UserSelectedPlaceData.userHasConfirmedLocation
                if (!hasConfirmedLocation) {
                    // Auto-selects the nearest open pickup place that accepts orders. It is
                    // recorded only when it has an id; checkForBusiness then redraws the card
                    // either way.
                    storeData = BusinessServiceManager.getNearestPickUpOpenAcceptingOrderPlace()
                    storeData?.id?.let {

                            UserSelectedPlaceData.userPickedOutAPlace(
                                storeData,
                                it.toInt(),
                                true
                            )
                    }

                    checkForBusiness()
                }
            }
        }
        // There are four cases. Empty time with a store sets up ASAP and future ordering. Empty
        // time with no store and a guest user dims the section to 0.3. Empty time otherwise shows
        // the ASAP tick. A non-empty time shows the schedule tick and the reformatted time.
        OrderSettingServiceManager.getPickUpOrderTime()
            .observe(viewLifecycleOwner, { orderTime ->
                if (TextUtils.isEmpty(orderTime) && storeData != null) {
                    storeData?.let { setAsapAndFutureOrder(it) }
                } else {
                    if (TextUtils.isEmpty(orderTime) && isGuestUser()) {
                        binding.orderLaterLayout.orderLaterLayout.alpha = 0.3f
                    } else {
                        if (TextUtils.isEmpty(orderTime)) {
                            binding.orderLaterLayout.orderLaterLayout.alpha = 1.0f
                            binding.orderLaterLayout.ivAsapTick.visibility =
                                View.VISIBLE
                            binding.orderLaterLayout.ivScheduleOrderTick.visibility =
                                View.INVISIBLE
                        } else {
                            binding.orderLaterLayout.orderLaterLayout.alpha = 1.0f
                            binding.orderLaterLayout.ivAsapTick.visibility =
                                View.INVISIBLE
                            binding.orderLaterLayout.ivScheduleOrderTick.visibility =
                                View.VISIBLE
                            binding.orderLaterLayout.txtScheduledTime.text =
                                orderTime.let {
                                    // changeDateTimeFormat converts from the "yyyy-MM-dd HH:mm:ss"
                                    // pattern to the display pattern; the schedule_order label set
                                    // in onClick is passed through this same call.
                                    Utilities.changeDateTimeFormat(
                                        "yyyy-MM-dd HH:mm:ss", "EEE MMM dd - hh:mm aa",
                                        it
                                    )
                                }

                            binding.orderLaterLayout.tvOrderLaterMinimumPreparationTimeRequiredMessage.visibility =
                                View.VISIBLE
                        }
                    }
                }
            })
        // Applies the same rules as checkOrderSetting, but runs whenever a place is picked rather
        // than on resume. In setups without children, place.id is sent directly and the request is
        // skipped when it is null.
        UserSelectedPlaceData.userPickedOutALocationLiveData.observe(viewLifecycleOwner,
            { place: Place? ->
                if ((place != null && place.acceptedOrderTypes.contains("pickup")) && OrderSettingServiceManager.getOrderTypeObservable().value != "drop_off"
                ) {
                    if (KeysConfig.hasParentChildBusiness) {
                        if (UserSelectedPlaceData.userPickedOutChildLocation != null) {
                            orderSettingViewModel.getOrderSettingsForBusinessAsync(
                                UserSelectedPlaceData.userPickedOutChildLocation!!.id.toInt()
                            )
                        }
                    } else {
                        val businessId: Int? = place.id
                        val storeName: String? = place.name
                        LogInstrumentation.e(
                            "pick up fr",
                            "order setting Api   business :    userPickedOutALocationLiveData   " + businessId + "    name :  " + storeName
                        );
                        if (OrderSettingServiceManager.getOrderType() == "pickup") {
                            place.id?.let {
                                orderSettingViewModel.getOrderSettingsForBusinessAsync(
                                    it
                                )
                            }
                        }
                    }
                }
            })
    }

    private fun checkLocationPermissionStatus() {
        val enableLocationCardView =
            binding.enableLocationSwitchView.cardViewEnableLocationMessage
        // Shows the enable-location card only when system location is off. It runs once, from
        // onViewCreated.
        if (!Utilities.isLocationEnabled(context))
            enableLocationCardView.visibility =
                View.VISIBLE
        else
            enableLocationCardView.visibility =
                View.GONE
    }

    /**
     * Resets all three cart error states. postValue delivers the empty alert on the main thread
     * after this returns, not immediately.
     */
    fun cartOnSuccess() {
        CartManager.cartProductsAfterValidateCart = null
        CartManager.cartUnavailableProductsDetails.value = null
        CartManager.cartHasErrorAlert.postValue("")
    }

    override fun showPosOffLineUI() {
        super.showPosOffLineUI()
        // Replaces the base offline text with the pickup-specific message.
        genericErrorLayoutBinding.tvGenericErrorText.text =
            getString(R.string.order_setting_pos_offline_alert_text_for_pickup)
        val store: Place? = if (KeysConfig.hasParentChildBusiness) {
            childStoreData
        } else {
            storeData
        }
        // The closed-location card shows the store's opening-hours message only when that message
        // is non-empty. An empty message leaves the card as it is.
        if (store != null && store.openingHoursMessage.isNotEmpty()) {
            closedLocationLayoutBinding.cvClosedLocation.visibility =
                View.VISIBLE
            closedLocationLayoutBinding.tvClosedLocationText.text =
                store.openingHoursMessage

        }
    }

    override fun checkForBusiness() {
        super.checkForBusiness()
        // The address card is redrawn after the base check, and this also dismisses the wait
        // dialog.
        loadPickUpAddressUI()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Request code 300 comes only from the enable-location switch.
            300 -> {
                val gps: GPSTrackerService = GPSTrackerService(requireActivity())
                if (grantResults.isNotEmpty()) {
                    // Either fine or coarse location being granted is enough. The GPS position is
                    // then stored in sharedPref before the business reload is scheduled.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        ||
                        grantResults[1] == PackageManager.PERMISSION_GRANTED
                    ) {
                        Utilities.getlatLngFromGpsObject(
                            gps, sharedPref
                        )
                        // Reloads the business list after 2000 ms, which leads to the
                        // businessObservable observer and possibly an automatic choice of the
                        // nearest store.
                        Handler().postDelayed({

                            businessViewModel.getBusinessData(context = MyApplication.getAppContext())

                        }, 2000);

                    }
                }
            }
        }
    }
}
