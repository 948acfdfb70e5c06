/*
 * Runs the desk drop-off tab of the order settings screen: choosing a store, choosing a drop-off
 * spot within it, and picking ASAP or a scheduled time. onViewCreated sets up the shared
 * sub-layouts through the base class, wires clicks and icons, and registers LiveData observers. It
 * also shows the enable-location card. Every onResume then calls loadData, which reads the shared
 * storeData, fills the store and drop-off texts, and sets the Done button state in
 * UserSelectedPlaceData. When the store has drop-off options, loadData also requests drop-off
 * order settings. Results come back only through observers, which update the order-later section,
 * the POS-offline message, CartManager's unavailable-item state and the ASAP/scheduled selection.
 */
package com.galraro.galraro.Fragments.OrderSetting

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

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
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Services.GPSTrackerService
import com.galraro.galraro.databinding.CartUnavailableItemsLayoutBinding
import com.galraro.galraro.databinding.ClosedLocationLayoutBinding
import com.galraro.galraro.databinding.DeskDropOffFragmentBinding
import com.galraro.galraro.databinding.GenericErrorLayoutBinding
import com.galraro.galraro.databinding.GenericWarningLayoutBinding
import com.galraro.galraro.databinding.OrderLaterLayoutBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.model.cart.ValidateCartResponse
import com.galraro.galraroK.ui.cart.CartViewModel
import com.galraro.galraroK.ui.guestcheckout.GuestOrderingViewModel
import com.galraro.galraroK.ui.locations.DropOffLocationOptionsSelectionActivity
import com.galraro.smoothterminal.utils.Status

/**
 * One instance is the click listener for all its own clickable views, and onClick tells them apart
 * by view id.
 */
class DeskDropOffFragment : OrderSettingTabBaseFragment(), View.OnClickListener {
    companion object {
        /**
         * Takes no arguments, so every tab starts from the shared state in UserSelectedPlaceData,
         * OrderSettingServiceManager and CartManager rather than from a bundle.
         */
        fun newInstance(): Fragment {
            return DeskDropOffFragment()
        }
    }

    /**
     * Set in onCreateView, so any access before that, including from onClick, throws for an
     * uninitialized lateinit.
     */
    private lateinit var binding: DeskDropOffFragmentBinding

    /**
     * Each viewModels() delegate is scoped to this fragment and created lazily on first access,
     * here inside setupViewModels.
     */
    private val businessViewModel: BusinessViewModel by viewModels()

    private val cartViewModel: CartViewModel by viewModels()

    private val guestOrderingViewModel: GuestOrderingViewModel by viewModels()

    /**
     * Branches compare against ids read from the binding, so a view added elsewhere still needs a
     * setOnClickListener(this) call in viewInflation to reach here.
     */
    override fun onClick(v: View) {
        when (v.id) {
            binding.tvParentBusiness.id -> {
                // When KeysConfig.hasParentChildBusiness is true, tapping the store text does
                // nothing. Otherwise it opens LocationActivity tagged as coming from order
                // settings, with request code 106.
                if (!KeysConfig.hasParentChildBusiness) {
                    Utilities.avoidDoubleClicks(binding.tvParentBusiness)
                    val intent = Intent(context, LocationActivity::class.java)
                    intent.putExtra("FROM", "ordersetting")
                    startActivityForResult(intent, 106)
                }
            }

            // The add text and the edit arrow open the same options screen without waiting for a
            // result. When the user comes back, onResume reruns loadData, which reads the new
            // drop-off options from storeData.
            binding.tvAddDropOfLocation.id, binding.ivEditDropOffLocation.id -> {
                Utilities.avoidDoubleClicks(v)
                startActivity(
                    Intent(
                        context,
                        DropOffLocationOptionsSelectionActivity::class.java
                    )
                )
            }

            // Switching to ASAP enables Done and collapses the schedule panel. Setting the
            // drop-off time to null triggers the getDropOffOrderTime observer, whose
            // loadFutureOrderLayout(null) restores the ASAP tick and colours, and the date string
            // is cleared to match.
            binding.orderLaterLayout.asapLayout.id -> {
                UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDropOff.value =
                    ButtonStateAndText(true, getString(R.string.btnDone_orderSettings))
                binding.orderLaterLayout.llFutureOrder.visibility = View.GONE
                binding.orderLaterLayout.tvOrderLaterMinimumPreparationTimeRequiredMessage.visibility = View.GONE
                // set selection for future order layout
                OrderSettingServiceManager.getDropOffOrderTime().value = null
                OrderSettingServiceManager.getOrderLaterDateTimeString().value = ""

                // The cart is revalidated only when it has products and the user is signed in,
                // using the default tip and current promo codes. The answer arrives at the
                // validateCartLiveData observer, not here.
                if (CartManager.OAV2CartProducts.isNotEmpty()) {
                    if (!ProfileDetailsServiceManager.isGuestUser()) {
                        val tipValue = Utilities.getNewDefaultTipValue()
                        cartViewModel.getCartValidationAsync(
                            tipValue,
                            CartManager.OAV2CartProducts,
                            CartManager.getPromoCodesList().toTypedArray()
                        )
                    }
                }
            }

            // The visibility check makes a second tap on an already open schedule panel a no-op,
            // so an earlier chosen time is not overwritten.
            binding.orderLaterLayout.scheduleOrderLayout.id -> {
                if (binding.orderLaterLayout.llFutureOrder.visibility == View.GONE) {
                    binding.orderLaterLayout.llFutureOrder.visibility = View.VISIBLE
                    binding.orderLaterLayout.tvOrderLaterMinimumPreparationTimeRequiredMessage.visibility = View.VISIBLE
                    // set selection for future order layout

                    OrderSettingServiceManager.getDropOffOrderTime().value =
                        resources.getString(R.string.schedule_order)

                    // Runs after the time is set, so the Done state is computed against the
                    // schedule selection just made.
                    setDoneButtonStatus()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DeskDropOffFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The POS-offline layout is passed in the generic-error slot, so genericErrorLayoutBinding
        // later refers to it; "drop_off" is the mode string handed to the base class.
        viewInflation(
            view, "drop_off",
            binding.closedLocationLayout,
            binding.orderLaterLayout,
            binding.cartUnavailableItemsLayout,
            binding.posOfflineLayout,
            binding.distanceWarningLayout
        )
        FontManager.setFontAwesomeOnImageView(
            binding.tvLocationCloseIcon,
            R.string.font_awesome_location_snooze,
            R.color.font_awesome_delivery_time_clock_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
        // Observers are registered before the location card check and before the date string is
        // reset, so that reset reaches any observer already listening.
        setupViewModels()
        checkLocationPermissionStatus()
        // Each new view starts with an empty order-later date string, whatever an earlier tab left
        // there.
        OrderSettingServiceManager.getOrderLaterDateTimeString().value = ""
    }

    private fun setupViewModels() {
        // A non-empty business list only replaces storeData while the user has not confirmed a
        // location, so a confirmed choice is never overwritten. The picked place is recorded only
        // if it has an id, and checkForBusiness runs either way.
        businessViewModel.businessObservable.observe(viewLifecycleOwner, { businesses ->
            if (businesses.isNotEmpty() && !UserSelectedPlaceData.userHasConfirmedLocation) {
                storeData = BusinessServiceManager.getNearestPickUpOpenAcceptingOrderPlace()
                storeData?.id?.apply {
                    UserSelectedPlaceData.userPickedOutAPlace(storeData, this, true)
                }
                checkForBusiness()
            }

        })

        // Handles signed-in cart validation. Success clears any earlier unavailable-item state. An
        // ErrorResponse carrying details stores the reduced cart and the details for the
        // unavailable-items UI. Any other error shows its message in an alert.
        cartViewModel.validateCartLiveData.observe(viewLifecycleOwner, {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data is ValidateCartResponse) {
                        waitDialog.dismiss()
                        CartManager.cartProductsAfterValidateCart = null
                        CartManager.cartUnavailableProductsDetails.value = null
                    }
                }

                // The same waitDialog is shown on loading and dismissed in each result branch that
                // matches its data type.
                Status.LOADING -> waitDialog.show()

                Status.ERROR -> {
                    if (it.data != null && it.data is ErrorResponse) {
                        waitDialog.dismiss()

                        // Clearing the invalid products from cart
                        val detailsObject = (it.data as ErrorResponse).errors.detailsObject
                        if (detailsObject != null) {
                            CartManager.cartProductsAfterValidateCart =
                                detailsObject.getNewCartArrayList() as ArrayList
                            CartManager.cartUnavailableProductsDetails.value = detailsObject
                        }
                    } else {
                        waitDialog.dismiss()
                        Utilities.showAlerter(activity, it.message)
                    }
                }

                else -> {}
            }
        })

        // Handles guest validation results exactly like validateCartLiveData, so both paths leave
        // CartManager in the same state.
        guestOrderingViewModel.guestUserValidatedCartLiveData.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data is ValidateCartResponse) {
                            waitDialog.dismiss()
                            CartManager.cartProductsAfterValidateCart = null
                            CartManager.cartUnavailableProductsDetails.value = null
                        }
                    }

                    Status.LOADING -> waitDialog.show()

                    Status.ERROR -> {
                        if (it.data != null && it.data is ErrorResponse) {
                            waitDialog.dismiss()

                            // Clearing the invalid products from cart
                            val detailsObject = (it.data as ErrorResponse).errors.detailsObject
                            if (detailsObject != null) {
                                CartManager.cartProductsAfterValidateCart =
                                    detailsObject.getNewCartArrayList() as ArrayList
                                CartManager.cartUnavailableProductsDetails.value = detailsObject
                            }
                        } else {
                            waitDialog.dismiss()
                            Utilities.showAlerter(activity, it.message)
                        }
                    }

                    else -> {}
                }
            })

        // Receives the reply to getOrderSettingsForDropOffBusinessAsync from loadData. A null
        // event is skipped by the safe-call apply.
        orderSettingViewModel.getOrderSettingsForDropOffBusinessLiveData.observe(
            viewLifecycleOwner,
            {
                it?.apply {
                    when (status) {
                        Status.SUCCESS -> {
                            if (data is GetOrderSettings) {
                                val response = data as GetOrderSettings
                                val settingsResponse = response.orderSettingsResponse
                                // The store counts as usable only when a settings object exists
                                // and reports online; a null response is treated like an offline
                                // store.
                                if (settingsResponse != null && settingsResponse.online) {
                                    orderSettingsResponse =
                                        response.orderSettingsResponse
                                    // postValue delivers to observers later on the main thread,
                                    // while orderSettingsResponse is already updated synchronously
                                    // on the line above.
                                    OrderSettingServiceManager.getOrderSettingsResponseLiveData()
                                        .postValue(settingsResponse)
                                    // The order-later section is offered only when the settings
                                    // carry a non-empty maxFutureOrderDate. For example, null or
                                    // "" hides it, and any date string shows it.
                                    if (settingsResponse.maxFutureOrderDate.isNullOrEmpty())
                                        binding.orderLaterLayout.orderLaterLayout.visibility = View.GONE
                                    else
                                        binding.orderLaterLayout.orderLaterLayout.visibility = View.VISIBLE
                                    // Hides an offline message left from an earlier failed request
                                    // once the store is back online.
                                    genericErrorLayoutBinding.cvGenericError.visibility = View.GONE
                                } else {
                                    LogInstrumentation.e(
                                        "QSR",
                                        "Store is Offline"
                                    )
                                    // Uses this class's override, so the offline card shows the
                                    // drop-off wording.
                                    showPosOffLineUI()
                                }
                            }
                        }

                        // Errors go to a bottom alert anchored on the root layout. An
                        // ErrorResponse supplies its own errorMessage, and otherwise the resource
                        // message is used.
                        Status.ERROR -> {
                            if (data != null && data is ErrorResponse) {
                                Utilities.showBottomAlerter(
                                    binding.cslDropOffLayout,
                                    (data as ErrorResponse).errorMessage
                                )
                            } else {
                                Utilities.showBottomAlerter(
                                    binding.cslDropOffLayout,
                                    it.message
                                )
                            }
                        }

                        else -> {}
                    }
                }

            })

        // Every change to the drop-off time, whether from onClick or from other code writing the
        // same LiveData, rebuilds the ASAP/scheduled selection.
        OrderSettingServiceManager.getDropOffOrderTime().observe(viewLifecycleOwner, {
            loadFutureOrderLayout(it)

        })
    }

    /**
     * Calls the base version first, so that it can override the generic offline text with the
     * drop-off-specific string.
     */
    override fun showPosOffLineUI() {
        super.showPosOffLineUI()
        genericErrorLayoutBinding.tvGenericErrorText.text =
            getString(R.string.order_setting_pos_offline_alert_text_for_drop_off)
    }

    /**
     * The closed-location and distance-warning layouts always come from this fragment's binding,
     * while the other three are forwarded as passed in.
     */
    override fun viewInflation(
        view: View,
        mode: String,
        closedLocationLayoutBinding: ClosedLocationLayoutBinding,
        orderLaterLayoutBinding: OrderLaterLayoutBinding,
        cartUnavailableItemsLayoutBinding: CartUnavailableItemsLayoutBinding,
        genericErrorLayoutBinding: GenericErrorLayoutBinding,
        distanceWarningLayout: GenericWarningLayoutBinding,
    ) {
        // The base version must run first, because the icons and listeners below work on views
        // that it sets up for the given mode.
        super.viewInflation(
            view, mode,
            this.binding.closedLocationLayout,
            orderLaterLayoutBinding,
            cartUnavailableItemsLayoutBinding,
            genericErrorLayoutBinding,
            this.binding.distanceWarningLayout

        )

        // Initializing font awesome icons for different views
        FontManager.setFontAwesomeOnImageView(
            binding.ivDroppingOff,
            R.string.font_awesome_drop_off_icon,
            R.color.font_awesome_drop_off_icon_color,
            50
        )

        FontManager.setFontAwesomeOnImageView(
            binding.orderLaterLayout.ivAsapTick,
            R.string.font_awesome_check,
            R.color.font_awesome_order_setting_circle_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )

        FontManager.setFontAwesomeOnImageView(
            binding.orderLaterLayout.ivScheduleOrderTick,
            R.string.font_awesome_check,
            R.color.font_awesome_order_setting_circle_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )

        FontManager.setFontAwesomeOnImageView(
            binding.orderLaterLayout.ivClock,
            R.string.font_awesome_delivery_time_clock,
            R.color.font_awesome_delivery_time_clock_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )

        // The edit arrow uses the drop-off text colour rather than the tick colour, so it matches
        // the drop-off location text beside it.
        FontManager.setFontAwesomeOnImageView(
            binding.ivEditDropOffLocation,
            R.string.font_awesome_next_arrow,
            R.color.order_settings_drop_off_text_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )


        // These five views are the only ones routed to onClick, matching its branches.
        binding.tvParentBusiness.setOnClickListener(this)
        binding.orderLaterLayout.asapLayout.setOnClickListener(this)
        binding.orderLaterLayout.scheduleOrderLayout.setOnClickListener(this)
        binding.ivEditDropOffLocation.setOnClickListener(this)
        binding.tvAddDropOfLocation.setOnClickListener(this)
        // Starts hidden, and nothing in this class makes it visible again.
        binding.distanceWarningLayout.cvGenericWarning.visibility = View.GONE

        // initialize views for enable location
        binding.enableLocationSwitchView.tvEnableLocationMessage.text =
            resources.getString(R.string.Enable_Location_message_OrderSettingView)


        // Closing the card only hides it; checkLocationPermissionStatus does not run again until
        // the view is recreated.
        binding.enableLocationSwitchView.ivEnableLocationIconClose.setOnClickListener {
            binding.enableLocationSwitchView.cardViewEnableLocationMessage.visibility = View.GONE
        }

        // Only turning the switch on while location is disabled does anything, and turning it off
        // is ignored. The sharedPref "location" flag defaults to true when it was never stored.
        binding.enableLocationSwitchView.switchEnableLocation.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                if (!Utilities.isLocationEnabled(activityWeakReference)) {
                    val mIsLocationPermissionGranted: Boolean =
                        sharedPref.getBoolean("location", true)


                    // Whether the system would show a rationale for either location permission
                    val mPermissionRationalFineLocation: Boolean =
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    val mPermissionRationalCoarseLocation: Boolean =
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    // Despite its name, this is true when the system would show a rationale for
                    // either fine or coarse location.
                    val mPermissionDeniedFineLocation: Boolean =
                        mPermissionRationalFineLocation || mPermissionRationalCoarseLocation
                    // A stored false flag with no rationale for either permission opens this app's
                    // system settings page. For example, flag false and both rationales false
                    // leads to settings, while flag true always leads to the in-app request.
                    if (!mIsLocationPermissionGranted && !mPermissionDeniedFineLocation) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        val uri: Uri = Uri.fromParts(
                            "package",
                            requireActivity().packageName, null
                        )
                        intent.data = uri
                        startActivity(intent)
                    } else {
                        // Asks for both permissions together with code 300, which
                        // onRequestPermissionsResult matches.
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ),
                            300
                        )
                    }

                }
            }
        }


    }

    /**
     * Shows the card only when Utilities reports location as disabled for this context, and runs
     * once per view creation.
     */
    private fun checkLocationPermissionStatus() {
        binding.enableLocationSwitchView.cardViewEnableLocationMessage.visibility =
            if ((!Utilities.isLocationEnabled(context))) View.VISIBLE else View.GONE
    }

    /**
     * Builds text such as "<store_closed> - Name" followed by the address on a new line, and shows
     * the closed icon next to it.
     */
    private fun closeLocationUiBind(storeData: Place) {
        val address = Utilities.getFullLocationString(storeData)
        val storeClosedMsg = getString(R.string.store_closed)
        val storeDetails =
            "${storeData.name}" + "\n$address"
        val content = "$storeClosedMsg - $storeDetails"

        binding.tvParentBusiness.text = content

        binding.tvLocationCloseIcon.visibility = View.VISIBLE
    }

    /**
     * Updating UI according to drop off locations
     */
    private fun loadData() {
        // checkForBusiness runs before storeData is read, so the branches below see whatever it
        // leaves there.
        checkForBusiness()
        if (storeData != null) {
            // A store that does not accept "drop_off" shows the select-store prompt and disables
            // the add button, but the drop-off options check below still runs.
            if (storeData!!.acceptedOrderTypes.contains("drop_off")) {
                // An open store needs both acceptingOrders and orderAheadEnabled; if either is
                // false, the closed text and icon are shown instead.
                if (storeData!!.acceptingOrders && storeData!!.orderAheadEnabled) {
                    binding.tvLocationCloseIcon.visibility = View.GONE
                    val address = Utilities.getFullLocationString(storeData)
                    binding.tvParentBusiness.text =
                        "${storeData!!.name}" + "\n" + address

                } else {
                    closeLocationUiBind(storeData!!)
                }
                binding.tvAddDropOfLocation.isEnabled = true
            } else {
                binding.tvParentBusiness.text =
                    getString(R.string.click_here_select_store)
                binding.tvAddDropOfLocation.isEnabled = false
            }

            // The schedule panel is collapsed on every load, so it reopens only through the
            // schedule click.
            binding.orderLaterLayout.llFutureOrder.visibility = View.GONE
            // Done is enabled exactly when the store already has drop-off options, which are also
            // the only case that requests order settings. Without options, the default add text is
            // shown and Done is disabled.
            if (storeData!!.dropOffLocationsOptions != null) {
                orderSettingViewModel.getOrderSettingsForDropOffBusinessAsync(
                    storeData!!.id.toInt(),
                    storeData!!.dropOffLocationsOptions.getHashMap()
                )
                binding.tvAddDropOfLocation.text =
                    storeData!!.dropOffLocationsOptions.getDropOffOptionString()
                //show done as true
                UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDropOff.value =
                    ButtonStateAndText(true, getString(R.string.btnDone_orderSettings))

            } else {
                binding.tvAddDropOfLocation.text =
                    getString(R.string.add_drop_off_location_text)
                // show done as false
                UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDropOff.value =
                    ButtonStateAndText(false, getString(R.string.btnDone_orderSettings))
            }
        } else {
            // With no store at all, the prompt is shown, the closed icon and order-later section
            // are hidden, and Done is disabled.
            binding.tvParentBusiness.text =
                getString(R.string.click_here_select_store)
            binding.tvLocationCloseIcon.visibility = View.GONE
            binding.tvAddDropOfLocation.isEnabled = false
            // show done as false
            UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDropOff.value =
                ButtonStateAndText(false, getString(R.string.btnDone_orderSettings))

            binding.orderLaterLayout.orderLaterLayout.visibility = View.GONE
        }


    }

    /**
     * Null and "" both mean ASAP. The schedule tick is made INVISIBLE rather than GONE, so the row
     * keeps its layout, and both options stay tappable.
     */
    private fun loadFutureOrderLayout(futureOrderTime: String?) {
        if (TextUtils.isEmpty(futureOrderTime)) {
            binding.orderLaterLayout.ivAsapTick.visibility = View.VISIBLE
            binding.orderLaterLayout.asapLayout.isEnabled = true
            binding.orderLaterLayout.scheduleOrderLayout.isEnabled = true
            binding.orderLaterLayout.ivAsapTick.visibility = View.VISIBLE
            binding.orderLaterLayout.tvAsap.text = getString(R.string.asap)
            binding.orderLaterLayout.txtScheduledTime.text =
                requireContext().getString(R.string.schedule_order)
            binding.orderLaterLayout.tvAsap.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.txtAsapColor
                )
            )
            binding.orderLaterLayout.txtScheduledTime.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.txtScheduleOrderColor
                )
            )

            binding.orderLaterLayout.ivScheduleOrderTick.visibility = View.INVISIBLE
        } else
            checkForFutureOrderSelection()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the location and drop-off option
        // screens, so the store and option text always reflect the current storeData.
        loadData()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Only code 300 from the switch listener is handled here. Granting either permission reads
        // the GPS position into sharedPref.
        if (requestCode == 300) {
            val gpsTrackerService: GPSTrackerService =
                GPSTrackerService(requireActivity())
            if (grantResults.isNotEmpty() && (
                        grantResults[0] == PackageManager.PERMISSION_GRANTED ||
                                grantResults[1] == PackageManager.PERMISSION_GRANTED)
            ) {
                Utilities.getlatLngFromGpsObject(gpsTrackerService, sharedPref)
                // Handler() binds to this thread's looper. After 2000 ms it reloads business data,
                // which reaches the businessObservable observer in setupViewModels.
                Handler().postDelayed({
                    businessViewModel.getBusinessData(MyApplication.getAppContext())
                }, 2000)

            }
        }


    }
}
