/*
 * Drives the order-timing panel shared by the pickup, delivery and drop-off order-setting tabs. It
 * decides whether ASAP and scheduled ordering are offered, fills the future date and time
 * spinners, and writes the Done button state and the chosen order time into shared LiveData
 * holders. Data moves from the order-settings LiveData into a special-hours request, whose result
 * builds the date spinner. Picking a date either derives hours from special hours or requests
 * ordering hours and time slots, and those results build the time spinner. Picking a time writes
 * the combined date-time string and may start cart validation. A subclass must call viewInflation
 * with its bindings and mode before anything here reads the lateinit fields.
 */
package com.galraro.galraro.Fragments.OrderSetting

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Addresses.OrderSettingsResponse
import com.galraro.galraro.APILayer.Business.BusinessServiceManager
import com.galraro.galraro.APILayer.Business.ButtonStateAndText
import com.galraro.galraro.APILayer.Business.Place
import com.galraro.galraro.APILayer.Business.SpecialHours
import com.galraro.galraro.APILayer.Business.SpecialHoursObject
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.APILayer.OrderSetting.FutureOrderingHoursList
import com.galraro.galraro.APILayer.OrderSetting.FutureOrderingHoursResponse
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsServiceManager
import com.galraro.galraro.Activities.Base.BaseFragment
import com.galraro.galraro.Activities.Home.HomeActivityV1
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.CartUnavailableItemsLayoutBinding
import com.galraro.galraro.databinding.ClosedLocationLayoutBinding
import com.galraro.galraro.databinding.GenericErrorLayoutBinding
import com.galraro.galraro.databinding.GenericWarningLayoutBinding
import com.galraro.galraro.databinding.OrderLaterLayoutBinding
import com.galraro.galraro.extras.SmoothDelayUtils
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.WaitDialog
import com.galraro.galraroK.api.Details
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.manager.PastOrdersManager
import com.galraro.galraroK.model.orderSetting.FutureUnavailableSlot
import com.galraro.galraroK.model.orderSetting.OrderTimeSlotsResponse
import com.galraro.galraroK.ui.cart.CartViewModel
import com.galraro.galraroK.ui.guestcheckout.GuestOrderSettingViewModel
import com.galraro.galraroK.ui.orderSetting.OrderSettingViewModel
import com.galraro.galraroK.util.FutureOrderTimeManager
import com.galraro.smoothterminal.utils.Status
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Base class for the tab fragments. Subclasses get protected open hooks (viewInflation,
 * checkForBusiness, showPosOffLineUI) and the shared view models, while onViewCreated wires every
 * LiveData observer. It implements View.OnClickListener so the ASAP and schedule rows can register
 * this fragment as their listener.
 */
@Instrumented
open class OrderSettingTabBaseFragment: BaseFragment(), View.OnClickListener {
    /**
     * Latest order-settings payload, assigned by the first observer in setUpListener. Several
     * methods dereference it with !!, so they assume that payload has already arrived.
     */
    protected var orderSettingsResponse: OrderSettingsResponse? = null
    /**
     * Store used for the ASAP and closed-store decisions, filled by loadStoreData. It is null when
     * no store could be chosen, and checkForBusiness then disables Done for the current mode.
     */
    protected var storeData: Place? = null
    /**
     * Child location, filled by loadStoreData only when KeysConfig.hasParentChildBusiness is set.
     * In that setup checkForBusiness uses it for pickup, and storeData for delivery and drop-off.
     */
    protected var childStoreData: Place? = null

    /**
     * Tab mode, compared throughout against "pickup", "delivery" and "drop_off"; any other value
     * skips most mode branches. It is set in viewInflation, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var MODE: String
    /**
     * Created in onViewCreated. Every observer shows it on LOADING and dismisses it on SUCCESS or
     * ERROR.
     */
    lateinit var waitDialog: WaitDialog

    /**
     * The viewModels() delegate scopes these view models to this fragment, so each tab instance
     * gets its own request LiveData.
     */
    protected val orderSettingViewModel: OrderSettingViewModel by viewModels()
    protected val guestOrderingSettingViewModel: GuestOrderSettingViewModel by viewModels()
    private val cartViewModel: CartViewModel by viewModels()

    /**
     * Assigned in viewInflation; the observers and helpers below read them without checks, so they
     * must be set before any LiveData delivers.
     */
    lateinit var orderLaterLayoutBinding: OrderLaterLayoutBinding
    lateinit var closedLocationLayoutBinding: ClosedLocationLayoutBinding
    lateinit var cartUnavailableItemsLayoutBinding: CartUnavailableItemsLayoutBinding
    lateinit var genericErrorLayoutBinding: GenericErrorLayoutBinding
    lateinit var distanceWarningLayoutBinding: GenericWarningLayoutBinding

    /**
     * Every date from FutureOrderTimeManager.getDateList plus a null placeholder at index 0. It is
     * not filtered, so its indices do not match the date spinner rows; lookups by spinner position
     * use datesListInStringFormat instead.
     */
    private var dateList: MutableList<Date?> = ArrayList()
    /**
     * Backs the time spinner. Index 0 is a null placeholder and later nulls mark block dividers;
     * setUpTimeSelectorSpinner keeps it one-to-one with the spinner labels, so a spinner position
     * indexes it directly.
     */
    private var timeIntervalList: MutableList<Date?> = ArrayList()

    /**
     * Special-hours entries from the latest response. onDateSelected scans the whole list, so
     * several entries for one date each add an ordering-hour range.
     */
    var specialHoursResponseList: List<SpecialHoursObject> = ArrayList()
    /**
     * The same entries keyed by their "yyyy-MM-dd" date. For a duplicate date the later entry
     * wins, which matters only for the closed checks in setUpFutureDate.
     */
    var specialHoursHashMap: HashMap<String, SpecialHoursObject> = HashMap()
    /**
     * Date spinner labels in "EEE MMM dd" form, with the select-date prompt inserted at index 0.
     */
    private var datesInString: ArrayList<String> = ArrayList()
    /**
     * "yyyy-MM-dd" form of each date kept in the spinner, without a placeholder, so spinner
     * position p maps to index p - 1.
     */
    private var datesListInStringFormat: ArrayList<String> = ArrayList()

    /**
     * Ordering-hour ranges for the selected date. They are either set from a server response or
     * built from special hours. A null value makes setUpTimeSelectorSpinner show only the prompt
     * with the spinner disabled.
     */
    private var futureOrderingHoursList: ArrayList<FutureOrderingHoursList>? =
        ArrayList()
    /**
     * Unavailable slots from the last time-slot response. Times that fall inside any of them are
     * labelled as full in the time spinner.
     */
    private var futureUnavailableSlotsList = listOf<FutureUnavailableSlot>()

    /**
     * Formats spinner times, for example 14:30 as "02:30 PM ". The trailing space separates the
     * time from the full-slot label appended after it.
     */
    private var timeFormat = SimpleDateFormat("hh:mm a ", Locale.ENGLISH)

    /**
     * Parses unavailable-slot bounds such as "12:00:00" in checkTimeSlotAvailability.
     */
    private val timeSlotFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)

    /**
     * Passed to FutureOrderTimeManager.getTimeList; set by onDateSelected and itemClickOfOrderDate
     * to whether the chosen date is today.
     */
    private var isOrderingForToday = false

    /**
     * True when ASAP cannot be offered. It is set by setAsapAndFutureOrder and
     * updateUIBasedOnTimeSlots, and passed to getTimeList on the next spinner rebuild.
     */
    private var storeClosed = false
    /**
     * Only stored here, through setTxtBusinessInfo, from the delivery branch of the
     * unavailable-cart observer.
     */
    private var txtBusinessInfo = ""

    // Shared Pref
    protected lateinit var sharedPref: SharedPreferences

    /**
     * Stores the mode and the five bindings, opens the preferences, and resets the order-later
     * panel to hidden. It then draws the icon glyphs and attaches both spinner listeners.
     * Observers read MODE and these bindings, so this has to run before any of them delivers;
     * calling it again replaces the stored bindings and re-attaches the listeners.
     */
    protected open fun viewInflation(
        view: View,
        mode: String,
        closedLocationLayoutBinding: ClosedLocationLayoutBinding,
        orderLaterLayoutBinding: OrderLaterLayoutBinding,
        cartUnavailableItemsLayoutBinding: CartUnavailableItemsLayoutBinding,
        genericErrorLayoutBinding: GenericErrorLayoutBinding,
        distanceWarningLayout: GenericWarningLayoutBinding
    ) {
        this.MODE = mode
        this.closedLocationLayoutBinding = closedLocationLayoutBinding
        this.orderLaterLayoutBinding = orderLaterLayoutBinding
        this.cartUnavailableItemsLayoutBinding = cartUnavailableItemsLayoutBinding
        this.genericErrorLayoutBinding = genericErrorLayoutBinding
        this.distanceWarningLayoutBinding = distanceWarningLayout

        // Opened in private mode for subclasses through the protected field; nothing in this class
        // reads it.
        sharedPref =
            requireContext().getSharedPreferences("credentialmarybrownsProduction", Context.MODE_PRIVATE)

        orderLaterLayoutBinding.tvOrderLaterMinimumPreparationTimeRequiredMessage.visibility = View.GONE
        // The ASAP prep-time message shows only when its string resource is non-empty, so a build
        // can hide it by leaving that string blank.
        orderLaterLayoutBinding.tvAsapMinimumPreparationTimeMessage.visibility =
            if (TextUtils.isEmpty(getString(R.string.asap_min_prep_time_text))) View.GONE else View.VISIBLE
        orderLaterLayoutBinding.orderLaterLayout.visibility = View.GONE
        orderLaterLayoutBinding.llFutureOrder.visibility = View.GONE

        genericErrorLayoutBinding.cvGenericError.visibility = View.GONE
        if (distanceWarningLayout.cvGenericWarning.visibility == View.VISIBLE) {
        }
        // Both rows send clicks to onClick, which does nothing in this class; any click handling
        // has to come from a subclass override.
        orderLaterLayoutBinding.asapLayout.setOnClickListener(this)
        orderLaterLayoutBinding.scheduleOrderLayout.setOnClickListener(this)

        // Each icon is a font glyph drawn by FontManager at KeysConfig.fontAwesomeFontSize,
        // truncated to Int, with its own colour resource.
        FontManager.setFontAwesomeOnImageView(
            orderLaterLayoutBinding.ivAsapTick,
            R.string.font_awesome_check,
            R.color.font_awesome_order_setting_circle_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
        FontManager.setFontAwesomeOnImageView(
            orderLaterLayoutBinding.ivScheduleOrderTick,
            R.string.font_awesome_check,
            R.color.font_awesome_order_setting_circle_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
        FontManager.setFontAwesomeOnImageView(
            orderLaterLayoutBinding.ivClock,
            R.string.font_awesome_delivery_time_clock,
            R.color.font_awesome_delivery_time_clock_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
        FontManager.setFontAwesomeOnImageView(
            genericErrorLayoutBinding.ivGenericError,
            R.string.order_setting_pos_offline_alert_icon,
            R.color.generic_error_layout_icon_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
        FontManager.setFontAwesomeOnImageView(
            distanceWarningLayout.ivGenericWarning,
            R.string.order_setting_distance_warning_alert_icon,
            R.color.generic_warning_layout_icon_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )

        // A date pick goes to onDateSelected, which either rebuilds the time spinner from special
        // hours or requests hours and slots for that date.
        orderLaterLayoutBinding.spFutureDate.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    onDateSelected(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        // A time pick goes to itemClickOfOrderTime, which turns the row back into a date-time
        // string or resets the selection.
        orderLaterLayoutBinding.spFutureTime.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    itemClickOfOrderTime(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    /**
     * Replaces the hour ranges that setUpTimeSelectorSpinner reads. Passing null disables the time
     * spinner on the next rebuild.
     */
    fun setFutureOrderingHoursList(futureOrderingHoursList: ArrayList<FutureOrderingHoursList>?) {
        this.futureOrderingHoursList = futureOrderingHoursList
    }

    fun setTxtBusinessInfo(txtBusinessInfo: String) {
        this.txtBusinessInfo = txtBusinessInfo
    }

    /**
     * LiveData delivers to observers only once the view lifecycle is at least STARTED, which
     * happens after this method returns, so waitDialog is assigned before any observer calls it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpListener()

        waitDialog = WaitDialog(requireContext())
    }

    /**
     * Registers five observers, all tied to viewLifecycleOwner so they stop when the view is
     * destroyed: order settings, future ordering hours, special hours, time slots and unavailable
     * cart products.
     */
    private fun setUpListener() {
        OrderSettingServiceManager.getOrderSettingsResponseLiveData().observe(viewLifecycleOwner) { resp ->
            orderSettingsResponse = resp
            try {
                // Parses maxFutureOrderDate as "yyyy-MM-dd HH:mm:ss" and keeps only the
                // "yyyy-MM-dd" part for the special-hours request. A null value is turned into a
                // ParseException, so the catch below skips the rest of this handler, as it does
                // for malformed text.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val dateResponse = simpleDateFormat.parse(
                    orderSettingsResponse?.maxFutureOrderDate ?: throw ParseException("maxFutureOrderDate", 0)
                )
                val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val output = outputFormat.format(dateResponse)
                var requiredAPICall = false
                // Pickup and drop-off always request special hours. Delivery requests them only
                // when a current address exists, and first publishes the minimum delivery time and
                // its message.
                when (MODE) {
                    "delivery" -> {
                        if (orderSettingsResponse!!.minDeliveryTime != null) {
                            OrderSettingServiceManager.getMinimumDeliveryTime().postValue(
                                orderSettingsResponse!!.minDeliveryTime
                            )
                            loadOrderLaterMinPrepMessage(orderSettingsResponse!!.minDeliveryTime)
                        }
                        if (OrderSettingServiceManager.getCurrentAddressObservable().value != null) {
                            requiredAPICall = true
                            LogInstrumentation.e("TAB base", "getOrderSettingsResponseLiveData Observe : DELIVERY_MODE  Customer Address Selected")
                            LogInstrumentation.e("TAB base", "  Order setting Data for busniesss : " + orderSettingsResponse!!.businessId)
                            // In parent/child setups the child place that matches the response's
                            // businessId drives the ASAP and future rows. Nothing happens here
                            // when no child matches.
                            if (KeysConfig.hasParentChildBusiness) {
                                val childPlace: Place? =
                                    orderSettingsResponse?.businessId
                                        ?.let {
                                            BusinessServiceManager.getChildPlaceID(it.toInt())
                                        }
                                if (childPlace != null) {
                                    LogInstrumentation.e(
                                        "TAB base",
                                        "  setAsapAndFutureOrder  called for above Buniessed data: "
                                    )
                                    setAsapAndFutureOrder(childPlace)
                                }
                            }
                        }
                        // Done stays disabled for delivery until both a picked delivery location
                        // and a successful delivery order-settings result exist.
                        if (UserSelectedPlaceData.userPickedDeliveryLocation == null
                            || UserSelectedPlaceData.deliveryAddressOrderSettingSuccess == null
                        ) {
                            UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery.setValue(
                                ButtonStateAndText(
                                    false,
                                    getString(R.string.btnDone_orderSettings)
                                )
                            )
                        }
                    }

                    "pickup" -> requiredAPICall = true
                    "drop_off" -> requiredAPICall = true
                    else -> {}
                }

                if (requiredAPICall){
                    // Requires a businessId in the response; the result arrives through
                    // getSpecialHoursLiveData below.
                    val bizId = orderSettingsResponse!!.businessId!!.toInt()
                    orderSettingViewModel.getSpecialHoursAsync(bizId, output)
                }
            } catch (ex: ParseException) {
                ex.printStackTrace()
            }
        }

        // Handles ordering hours for a date requested by itemClickOfOrderDate. An empty list means
        // no hours: Done is enabled with the see-menu label, the schedule text is reset and an
        // alert is shown. Otherwise the time spinner is rebuilt.
        orderSettingViewModel.getFutureOrderingHoursLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    waitDialog.dismiss()
                    (it.data as? FutureOrderingHoursResponse)?.apply {
                        // Inside apply the response is the nearest receiver, so
                        // futureOrderingHoursList here is the response's list, which
                        // setFutureOrderingHoursList then stores in the fragment field.
                        if (futureOrderingHoursList.isEmpty()) {
                            if (MODE == "pickup") {
                                UserSelectedPlaceData.doneButtonEnabledStateLivaDataForPickUP
                                    .setValue(
                                        ButtonStateAndText(
                                            true,
                                            getString(R.string.order_ahead_store_closed_see_menu_message)
                                        )
                                    )
                            } else if (MODE == "delivery") {
                                UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery
                                    .setValue(
                                        ButtonStateAndText(
                                            true,
                                            getString(R.string.order_ahead_store_closed_see_menu_message)
                                        )
                                    )
                            }
                            orderLaterLayoutBinding.txtScheduledTime.text =
                                getString(R.string.schedule_order)
                            orderLaterLayoutBinding.txtScheduledTime.setTextColor(
                                resources.getColor(
                                    R.color.txtScheduleOrderColor
                                )
                            )

                            Utilities.showBottomAlerter(
                                view,
                                getString(R.string.error_future_order_store_hours_empty)
                            )
                        } else {
                            setFutureOrderingHoursList(futureOrderingHoursList)
                            setUpTimeSelectorSpinner()
                            // Resetting the text also clears the order-later string, so any
                            // earlier time must be picked again from the new spinner.
                            resetScheduleOrderText()
                        }
                    }
                }

                Status.ERROR -> {
                    // Only an ErrorResponse payload shows a message; any other error data just
                    // dismisses the dialog.
                    waitDialog.dismiss()
                    (it.data as? ErrorResponse)?.apply {
                        Utilities.showBottomAlerter(view, errorMessage)
                    }
                }

                Status.LOADING -> {
                    waitDialog.show()
                }
                else -> {

                }
            }
        }

        orderSettingViewModel.getSpecialHoursLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // The dialog is dismissed through SmoothDelayUtils.delay with 2, not at once,
                    // while the date spinner is built straight away below.
                    SmoothDelayUtils.delay(2
                    ) {
                        waitDialog.dismiss()
                    }

                    // A non-null payload replaces both the list and the map. A payload that is not
                    // SpecialHours, or has no data, leaves them empty, so every date then falls
                    // back to the regular store checks.
                    if(it.data!=null){
                        specialHoursResponseList = ArrayList()
                        specialHoursHashMap = HashMap()

                        try {
                        specialHoursResponseList = (it.data as? SpecialHours)?.data ?: arrayListOf()
                    }catch (e:Exception){}

                        if (specialHoursResponseList.isNotEmpty()) {
                            for (specialHours in specialHoursResponseList) {
                                specialHoursHashMap[specialHours.date] = specialHours
                            }
                        }

                    }

                    // Runs on every success, including one with null data; in that case the date
                    // spinner is rebuilt from the special hours kept from the previous response.
                    setUpFutureDate()
                }

                Status.ERROR -> {
                    waitDialog.dismiss()
                    (it.data as? ErrorResponse)?.apply {
                        Utilities.showBottomAlerter(view, errorMessage)
                    }
                }

                Status.LOADING -> {
                    waitDialog.show()
                }
                else -> {

                }
            }
        }
        orderSettingViewModel.getOrderingTimeSlotsLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Each successful slot response updates ASAP availability and, if needed, the
                    // full-slot labels in the time spinner.
                    waitDialog.dismiss()
                    (it.data as? OrderTimeSlotsResponse)?.apply {
                        updateUIBasedOnTimeSlots(this)
                    }
                }

                Status.ERROR -> {
                    waitDialog.dismiss()
                    (it.data as? ErrorResponse)?.apply {
                        Utilities.showBottomAlerter(view, errorMessage)
                    }
                }

                Status.LOADING -> {
                    waitDialog.show()
                }
                else -> {

                }
            }
        }

        // Lists cart items that are unavailable for the chosen store. The card is shown in
        // delivery only when a delivery location is picked, and in drop-off only when the picked
        // location has drop-off options. In pickup it is always shown.
        CartManager.cartUnavailableProductsDetails
            .observe(viewLifecycleOwner) { details: Details? ->
                if (details != null && details.cartChanges.size > 0) {
                    cartUnavailableItemsLayoutBinding.tvBySelecting.visibility = View.VISIBLE
                    cartUnavailableItemsLayoutBinding.tvUnavailableProducts.visibility =
                        View.VISIBLE

                    when (MODE) {
                        "delivery" -> {
                            if (UserSelectedPlaceData.userPickedDeliveryLocation != null) {
                                // Also fills the business info text with the name of the place
                                // matching the response's businessId, when that place is found.
                                if (orderSettingsResponse!!.businessId != null) {
                                    val place = BusinessServiceManager.getPlaceByID(orderSettingsResponse!!.businessId!!)
                                    if (place != null) {
                                        setTxtBusinessInfo(
                                            String.format(
                                                getString(R.string.delivery_business_info),
                                                place.name
                                            )
                                        )
                                    }
                                }
                                cartUnavailableItemsLayoutBinding.cvUnavailableItemCart.visibility =
                                    View.VISIBLE
                                cartUnavailableItemsLayoutBinding.tvFollowingItem.visibility =
                                    View.GONE
                                cartUnavailableItemsLayoutBinding.tvUnavailableProducts.text =
                                    ""

                                // Builds one bulleted line per change. For example ["A", "B"]
                                // becomes "• A\n• B"; an entry equal to the last one gets no
                                // trailing newline.
                                var unavailableProducts = ""
                                for (i in 0 until details.cartChanges.size) {
                                    unavailableProducts += "• "
                                    unavailableProducts += details.cartChanges[i]
                                    unavailableProducts += if (details.cartChanges[i] == details.cartChanges[details.cartChanges.size - 1]) {
                                        ""
                                    } else {
                                        "\n"
                                    }
                                }
                                cartUnavailableItemsLayoutBinding.tvUnavailableProducts.text =
                                    unavailableProducts
                            } else {
                                cartUnavailableItemsLayoutBinding.cvUnavailableItemCart.visibility =
                                    View.GONE
                            }
                        }

                        "drop_off" -> {
                            if (UserSelectedPlaceData.userPickedOutALocation?.dropOffLocationsOptions != null) {
                                cartUnavailableItemsLayoutBinding.cvUnavailableItemCart.visibility =
                                    View.VISIBLE
                                cartUnavailableItemsLayoutBinding.tvUnavailableProducts.text =
                                    ""

                                var unavailableProducts = ""
                                for (i in 0 until details.cartChanges.size) {
                                    unavailableProducts += "• "
                                    unavailableProducts += details.cartChanges[i]
                                    unavailableProducts += if (details.cartChanges[i] == details.cartChanges[details.cartChanges.size - 1]) {
                                        ""
                                    } else {
                                        "\n"
                                    }
                                }
                                cartUnavailableItemsLayoutBinding.tvUnavailableProducts.text =
                                    unavailableProducts
                            } else {
                                cartUnavailableItemsLayoutBinding.cvUnavailableItemCart.visibility =
                                    View.GONE
                            }
                        }

                        "pickup" -> {
                            cartUnavailableItemsLayoutBinding.cvUnavailableItemCart.visibility =
                                View.VISIBLE
                            cartUnavailableItemsLayoutBinding.tvUnavailableProducts.text = ""

                            var unavailableProducts = ""
                            for (i in 0 until details.cartChanges.size) {
                                unavailableProducts += "• "
                                unavailableProducts += details.cartChanges[i]
                                unavailableProducts += if (details.cartChanges[i] == details.cartChanges[details.cartChanges.size - 1]) {
                                    ""
                                } else {
                                    "\n"
                                }
                            }
                            cartUnavailableItemsLayoutBinding.tvUnavailableProducts.text =
                                unavailableProducts
                        }
                    }
                } else {
                    // With no changes, delivery hides the card and its texts only once order
                    // settings have arrived; other modes hide just the card.
                    if (MODE == "delivery") {
                        if (orderSettingsResponse != null) {
                            cartUnavailableItemsLayoutBinding.cvUnavailableItemCart.visibility =
                                View.GONE
                            cartUnavailableItemsLayoutBinding.tvBySelecting.visibility =
                                View.GONE
                            cartUnavailableItemsLayoutBinding.tvUnavailableProducts.visibility =
                                View.GONE
                            cartUnavailableItemsLayoutBinding.tvFollowingItem.visibility =
                                View.GONE
                        }
                    } else {
                        cartUnavailableItemsLayoutBinding.cvUnavailableItemCart.visibility =
                            View.GONE
                    }
                }
            }
    }

    /**
     * Shows the error card with the offline text, greys out both the ASAP and schedule rows, then
     * sets Done for the mode.
     */
    protected open fun showPosOffLineUI() {
        genericErrorLayoutBinding.cvGenericError.visibility = View.VISIBLE
        genericErrorLayoutBinding.tvGenericErrorText.text =
            getString(R.string.order_setting_pos_offline_alert_text_for_pickup)
        greyOutAsapAndFuture()
        disableButtonState()
    }

    /**
     * Coming from the cart, Done is disabled with its normal label. Otherwise the order-later
     * string is cleared and Done is enabled with the see-menu label. Drop-off is left unchanged in
     * both cases.
     */
    private fun disableButtonState() {
        if (UserSelectedPlaceData.from == "cart") {
            if (MODE == "pickup") {
                UserSelectedPlaceData.doneButtonEnabledStateLivaDataForPickUP
                    .setValue(
                        ButtonStateAndText(
                            false,
                            getString(R.string.btnDone_orderSettings)
                        )
                    )
            } else if (MODE == "delivery") {
                UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery.setValue(
                    ButtonStateAndText(
                        false,
                        getString(R.string.btnDone_orderSettings)
                    )
                )
            }
        } else {
            OrderSettingServiceManager.getOrderLaterDateTimeString().value = ""
            if (MODE == "pickup") {
                UserSelectedPlaceData.doneButtonEnabledStateLivaDataForPickUP.setValue(
                    ButtonStateAndText(
                        true,
                        getString(R.string.order_ahead_store_closed_see_menu_message)
                    )
                )
            } else if (MODE == "delivery") {
                UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery
                    .setValue(
                        ButtonStateAndText(
                            true,
                            getString(R.string.order_ahead_store_closed_see_menu_message)
                        )
                    )
            }
        }
    }

    private fun updateUIBasedOnTimeSlots(data: OrderTimeSlotsResponse?) {
        // ASAP is offered only when the slot response allows it and storeData exists and is
        // accepting orders. The !! means a null response throws here.
        if (data!!.orderTimeSlots.isAsapSlotAvailable && storeData != null && storeData!!.acceptingOrders
        ) {
            orderLaterLayoutBinding.asapLayout.isEnabled = true
            // The ASAP label shows the minimum time for the current mode, using the minimum for
            // pickup, delivery or drop-off.
            if (MODE == "pickup") {
                orderLaterLayoutBinding.tvAsap.text = getString(
                    R.string.asap_min_prep_time,
                    orderSettingsResponse?.minPickupTime.toString()
                )
            } else if (MODE == "delivery") {
                orderLaterLayoutBinding.tvAsap.text = getString(
                    R.string.asap_min_prep_time,
                    orderSettingsResponse?.minDeliveryTime.toString()
                )
            } else if (MODE == "drop_off") {
                orderLaterLayoutBinding.tvAsap.text = getString(
                    R.string.asap_min_prep_time,
                    orderSettingsResponse?.minDropOffTime.toString()
                )
            }
            orderLaterLayoutBinding.tvAsap.setTextColor((ContextCompat.getColor(requireContext(), R.color.txtAsapColor)))
            storeClosed = false
        } else {
            orderLaterLayoutBinding.asapLayout.isEnabled = false
            orderLaterLayoutBinding.tvAsap.text = getString(R.string.asap_closed)
            orderLaterLayoutBinding.ivAsapTick.visibility = View.GONE
            orderLaterLayoutBinding.tvAsap.setTextColor((ContextCompat.getColor(requireContext(), R.color.grey)))
            if (UserSelectedPlaceData.from == "cart"
            ) {
                if (MODE == "pickup") {
                    UserSelectedPlaceData.doneButtonEnabledStateLivaDataForPickUP
                        .setValue(
                            ButtonStateAndText(
                                false,
                                getString(R.string.btnDone_orderSettings)
                            )
                        )
                } else if (MODE == "delivery") {
                    UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery
                        .setValue(
                            ButtonStateAndText(
                                false,
                                getString(R.string.btnDone_orderSettings)
                            )
                        )
                }
            } else {
                OrderSettingServiceManager.getOrderLaterDateTimeString().value = ""
                if (MODE == "pickup") {
                    UserSelectedPlaceData.doneButtonEnabledStateLivaDataForPickUP
                        .setValue(
                            ButtonStateAndText(
                                false,
                                getString(R.string.btnDone_orderSettings)
                            )
                        )
                } else if (MODE == "delivery") {
                    UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery
                        .setValue(
                            ButtonStateAndText(
                                false,
                                getString(R.string.btnDone_orderSettings)
                            )
                        )
                }
            }
            // Stored for the next call to getTimeList, which runs in the spinner rebuild just
            // below when there are unavailable slots.
            storeClosed = true
        }


        // The time spinner is rebuilt only when the new or the earlier list has unavailable
        // slots.
        if (data.orderTimeSlots.futureUnavailableSlotsList.isNotEmpty() || futureUnavailableSlotsList.isNotEmpty()) {
            // Rebuilding when only the old list is non-empty clears full-slot labels left over
            // from an earlier date.
            futureUnavailableSlotsList = data.orderTimeSlots.futureUnavailableSlotsList
            setUpTimeSelectorSpinner()
        }
    }

    /**
     * Enables Done only when an order-later time is stored; TextUtils.isEmpty treats null as
     * empty, so a reset value also disables it.
     */
    fun setDoneButtonStatus() {
        if (TextUtils.isEmpty(OrderSettingServiceManager.getOrderLaterDateTimeString().value)) {
            setButtonEnableOrDisable(false)
        } else {
            setButtonEnableOrDisable(true)
        }
    }

    /**
     * Publishes the state to the Done LiveData of the current mode; an unknown mode does nothing.
     */
    fun setButtonEnableOrDisable(isEnabled: Boolean) {
        when (MODE) {
            "delivery" -> {
                UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery.setValue(
                    ButtonStateAndText(isEnabled, getString(R.string.btnDone_orderSettings))
                )
            }
            "drop_off" -> {
                UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDropOff.setValue(
                    ButtonStateAndText(isEnabled, getString(R.string.btnDone_orderSettings))
                )
            }
            "pickup" -> {
                UserSelectedPlaceData.doneButtonEnabledStateLivaDataForPickUP.setValue(
                    ButtonStateAndText(isEnabled, getString(R.string.btnDone_orderSettings))
                )
            }
        }
    }

    /**
     * Loads the store and picks which place applies to this mode. It then shows the distance
     * warning, routes to setAsapAndFutureOrder, or disables Done when there is no place.
     */
    protected open fun checkForBusiness() {
        loadStoreData()
        var place = storeData
        if (KeysConfig.hasParentChildBusiness) {
            // In parent/child setups drop-off and delivery use storeData, while pickup uses the
            // child location.
            place = if (MODE == "drop_off" || MODE == "delivery") {
                storeData
            } else {
                childStoreData
            }
        }
        if (!KeysConfig.hasParentChildBusiness) {
            if (Utilities.isLocationEnabled(context)) {
                // Any place other than the first entry of the place list counts as far away,
                // including one missing from the list (index -1).
                if (BusinessServiceManager.getPlaceArrayList().indexOf(place) != 0) {
                    // The warning card is shown only while the first-time flag is TRUE, and the
                    // flag is then posted false so later checks skip showing it.
                    if (java.lang.Boolean.TRUE == OrderSettingServiceManager.getFarAwayMessageFirstTime().value) {
                        distanceWarningLayoutBinding.cvGenericWarning.visibility = View.VISIBLE
                        OrderSettingServiceManager.getFarAwayMessageFirstTime().postValue(false)
                    }
                    // The warning text is chosen by the global order type, not by this tab's MODE.
                    if (OrderSettingServiceManager.getOrderType() == "delivery"
                    ) {
                        distanceWarningLayoutBinding.tvGenericWarningText.text = requireActivity().getString(R.string.order_setting_distance_warning_text_delivery)
                    } else {
                        distanceWarningLayoutBinding.tvGenericWarningText.text = requireActivity().getString(R.string.order_setting_distance_warning_text_pickup)
                    }
                } else {
                    distanceWarningLayoutBinding.cvGenericWarning.visibility = View.GONE
                    distanceWarningLayoutBinding.tvGenericWarningText.text = ""
                }
            } else {
                distanceWarningLayoutBinding.cvGenericWarning.visibility = View.GONE
                distanceWarningLayoutBinding.tvGenericWarningText.text = ""
            }
        }
        if (place != null) {
            if (MODE == "pickup") {
                // A pickup store that supports pickup shows the closed card when it is not
                // accepting orders, then sets up the rows and returns. A pickup store without
                // pickup support falls through, and the later branches, which check for delivery
                // only, do nothing for it.
                if (place.isStoreSupportPickUp) {
                    if (!place.acceptingOrders) showCloseStoreCellUI(place) else closedLocationLayoutBinding.cvClosedLocation.visibility =
                        View.GONE
                    setAsapAndFutureOrder(place)
                    return
                }
            }
            if (MODE == "delivery") {
                // Delivery shows the closed card only when a delivery location is picked and order
                // settings report online, and sets up the rows only when a location is picked.
                if (UserSelectedPlaceData.userPickedDeliveryLocation != null &&
                    orderSettingsResponse != null && orderSettingsResponse!!.online
                ) {
                    showCloseStoreCellUI(place)
                }
                if (UserSelectedPlaceData.userPickedDeliveryLocation != null) setAsapAndFutureOrder(
                    place
                )
            }
        } else {
            // No usable place, so Done is disabled for the current mode.
            if (MODE == "delivery") {
                UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery.setValue(
                    ButtonStateAndText(false, getString(R.string.btnDone_orderSettings))
                )
            } else if (MODE == "drop_off") {
                UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDropOff.setValue(
                    ButtonStateAndText(false, getString(R.string.btnDone_orderSettings))
                )
            } else if (MODE == "pickup") {
                UserSelectedPlaceData.doneButtonEnabledStateLivaDataForPickUP.setValue(
                    ButtonStateAndText(false, getString(R.string.btnDone_orderSettings))
                )
            }
        }
    }

    /**
     * Fills the order-later prep message by replacing the $$TIMEPAYLOAD$$ token, so 25 fills "25"
     * into the template. Drop-off gets empty text. Both string resources must be non-empty, and
     * visibility is changed only when minPrepTime is null.
     */
    protected fun loadOrderLaterMinPrepMessage(minPrepTime: Int?) {
        if (minPrepTime != null) {
            if (!TextUtils.isEmpty(getString(R.string.reschedule_delivery_time_alert_message))
                && !TextUtils.isEmpty(getString(R.string.order_later_min_prep_time_text))
            ) {
                val time = minPrepTime.toString()
                var message: String? = ""
                if (MODE == "pickup" || MODE == "delivery") {
                    message =
                        requireContext().getString(R.string.order_later_min_prep_time_text)
                            .replace("\$\$TIMEPAYLOAD\$\$", time)
                }
                orderLaterLayoutBinding.tvOrderLaterMinimumPreparationTimeRequiredMessage.text =
                    message
            }
        } else {
            orderLaterLayoutBinding.tvOrderLaterMinimumPreparationTimeRequiredMessage.visibility =
                View.GONE
        }
    }

    /**
     * Sets the ASAP and schedule rows and the Done state from three store flags: order ahead
     * enabled, accepting orders, and future ordering enabled. It ends by rebuilding the date
     * spinner. Each branch clears or keeps the order-later string and restores any saved scheduled
     * time, so calling it again resets the user's current choice.
     */
    protected fun setAsapAndFutureOrder(storeData: Place) {
        if (storeData.orderAheadEnabled) {
            if (storeData.acceptingOrders) {
                storeClosed = false
                enableAsapAndFuture()
                // Clears any earlier scheduled selection before checkForFutureOrderSelection below
                // redraws a saved time for this mode.
                OrderSettingServiceManager.getOrderLaterDateTimeString().value = ""
                if (MODE == "pickup") {
                    UserSelectedPlaceData.doneButtonEnabledStateLivaDataForPickUP
                        .setValue(
                            ButtonStateAndText(
                                true,
                                getString(R.string.btnDone_orderSettings)
                            )
                        )
                } else if (MODE == "delivery") {
                    UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery
                        .setValue(
                            ButtonStateAndText(
                                true,
                                getString(R.string.btnDone_orderSettings)
                            )
                        )
                }
                // ASAP is shown greyed out when the store does not allow ASAP orders
                if (!storeData.isAsapOrderEnabled) {
                    orderLaterLayoutBinding.asapLayout.visibility = View.VISIBLE
                    orderLaterLayoutBinding.asapLayout.alpha = 0.3f
                    orderLaterLayoutBinding.asapLayout.isEnabled = false
                    orderLaterLayoutBinding.tvAsap.text = getString(R.string.asap_closed)
                    orderLaterLayoutBinding.tvAsap.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.grey
                        )
                    )
                    orderLaterLayoutBinding.ivAsapTick.visibility = View.GONE
                    // Away from the cart, Done stays enabled with the see-menu label only when
                    // future ordering is off; with future ordering on, it stays disabled until a
                    // time is picked.
                    if (UserSelectedPlaceData.from == "cart"
                    ) {
                        if (MODE == "pickup") {
                            UserSelectedPlaceData.doneButtonEnabledStateLivaDataForPickUP
                                .setValue(
                                    ButtonStateAndText(
                                        false,
                                        getString(R.string.btnDone_orderSettings)
                                    )
                                )
                        } else if (MODE == "delivery") {
                            UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery
                                .setValue(
                                    ButtonStateAndText(
                                        false,
                                        getString(R.string.btnDone_orderSettings)
                                    )
                                )
                        }
                    } else {
                        OrderSettingServiceManager.getOrderLaterDateTimeString().value = ""
                        if (MODE == "pickup") {
                            if (storeData.isFutureOrderEnabled) {
                                UserSelectedPlaceData.doneButtonEnabledStateLivaDataForPickUP
                                    .setValue(
                                        ButtonStateAndText(
                                            false,
                                            getString(R.string.order_ahead_store_closed_see_menu_message)
                                        )
                                    )
                            } else {
                                UserSelectedPlaceData.doneButtonEnabledStateLivaDataForPickUP
                                    .setValue(
                                        ButtonStateAndText(
                                            true,
                                            getString(R.string.order_ahead_store_closed_see_menu_message)
                                        )
                                    )
                            }
                        } else if (MODE == "delivery") {
                            if (storeData.isFutureOrderEnabled) {
                                UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery
                                    .setValue(
                                        ButtonStateAndText(
                                            false,
                                            getString(R.string.order_ahead_store_closed_see_menu_message)
                                        )
                                    )
                            } else {
                                UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery
                                    .setValue(
                                        ButtonStateAndText(
                                            true,
                                            getString(R.string.order_ahead_store_closed_see_menu_message)
                                        )
                                    )
                            }
                        }
                    }
                }
                // Without future ordering the schedule row is hidden; with it, a time saved
                // earlier for this mode is shown again.
                if (!storeData.isFutureOrderEnabled) {
                    orderLaterLayoutBinding.orderLaterDottedDivider.visibility = View.GONE
                    orderLaterLayoutBinding.scheduleOrderLayout.visibility = View.GONE
                    orderLaterLayoutBinding.llFutureOrder.visibility = View.GONE
                } else {
                    checkForFutureOrderSelection()
                }
            } else {
                // The store is not accepting orders: ASAP is disabled with the closed text, while
                // the schedule row stays enabled so an order can still be placed for later.
                storeClosed = true
                orderLaterLayoutBinding.orderLaterLayout.alpha = 1f
                orderLaterLayoutBinding.asapLayout.visibility = View.VISIBLE
                orderLaterLayoutBinding.orderLaterDottedDivider.visibility = View.VISIBLE
                orderLaterLayoutBinding.scheduleOrderLayout.visibility = View.VISIBLE
                orderLaterLayoutBinding.asapLayout.isEnabled = false
                orderLaterLayoutBinding.tvAsap.text = getString(R.string.asap_closed)
                orderLaterLayoutBinding.tvAsap.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey
                    )
                )
                orderLaterLayoutBinding.ivAsapTick.visibility = View.GONE
                orderLaterLayoutBinding.scheduleOrderLayout.isEnabled = true
                orderLaterLayoutBinding.ivScheduleOrderTick.visibility = View.INVISIBLE
                orderLaterLayoutBinding.txtScheduledTime.text =
                    requireContext().getString(R.string.schedule_order)
                orderLaterLayoutBinding.txtScheduledTime.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.txtScheduleOrderColor
                    )
                )
                orderLaterLayoutBinding.llFutureOrder.visibility = View.GONE
                // From the cart Done is disabled; otherwise the order-later string is cleared and
                // Done is enabled with the see-menu label.
                if (UserSelectedPlaceData.from == "cart"
                ) {
                    if (MODE == "pickup") {
                        UserSelectedPlaceData.doneButtonEnabledStateLivaDataForPickUP
                            .setValue(
                                ButtonStateAndText(
                                    false,
                                    getString(R.string.btnDone_orderSettings)
                                )
                            )
                    } else if (MODE == "delivery") {
                        UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery
                            .setValue(
                                ButtonStateAndText(
                                    false,
                                    getString(R.string.btnDone_orderSettings)
                                )
                            )
                    }
                } else {
                    OrderSettingServiceManager.getOrderLaterDateTimeString().value = ""
                    if (MODE == "pickup") {
                        UserSelectedPlaceData.doneButtonEnabledStateLivaDataForPickUP
                            .setValue(
                                ButtonStateAndText(
                                    true,
                                    getString(R.string.order_ahead_store_closed_see_menu_message)
                                )
                            )
                    } else if (MODE == "delivery") {
                        UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery
                            .setValue(
                                ButtonStateAndText(
                                    true,
                                    getString(R.string.order_ahead_store_closed_see_menu_message)
                                )
                            )
                    }
                }
                // Future ordering off hides and disables the whole schedule row as well as its
                // tick.
                if (!storeData.isFutureOrderEnabled) {
                    orderLaterLayoutBinding.scheduleOrderLayout.isEnabled = false
                    orderLaterLayoutBinding.txtScheduledTime.setTextColor(
                        resources.getColor(
                            R.color.grey
                        )
                    )
                    orderLaterLayoutBinding.scheduleOrderLayout.visibility = View.GONE
                    orderLaterLayoutBinding.llFutureOrder.visibility = View.GONE
                    orderLaterLayoutBinding.ivScheduleOrderTick.visibility = View.GONE
                } else {
                    // When the max future date is today the schedule row is shown and enabled. The
                    // date-and-time block is set visible, then hidden again two lines later, so it
                    // ends hidden.
                    if (storeData.isFutureOrderEnabled && storeData.isMaxFutureDateTodayDate) {
                        orderLaterLayoutBinding.orderLaterLayout.alpha = 1f
                        orderLaterLayoutBinding.scheduleOrderLayout.visibility = View.VISIBLE
                        orderLaterLayoutBinding.llFutureOrder.visibility = View.VISIBLE
                        orderLaterLayoutBinding.scheduleOrderLayout.isEnabled = true
                        orderLaterLayoutBinding.ivScheduleOrderTick.visibility = View.INVISIBLE
                        orderLaterLayoutBinding.txtScheduledTime.text =
                            requireContext().getString(R.string.schedule_order)
                        orderLaterLayoutBinding.txtScheduledTime.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.txtScheduleOrderColor
                            )
                        )
                        orderLaterLayoutBinding.llFutureOrder.visibility = View.GONE
                    } else {
                        // When pre-ordering is closed the schedule row stays visible but is greyed
                        // out with the future-closed text.
                        if (!storeData.isPreOrderingOpen) {
                            LogInstrumentation.e(
                                "Order Setting TAB : ",
                                " ______________Future GreyOut_____________ In PreOrdering False Section"
                            )
                            orderLaterLayoutBinding.orderLaterDottedDivider.visibility =
                                View.VISIBLE
                            orderLaterLayoutBinding.scheduleOrderLayout.visibility = View.VISIBLE
                            orderLaterLayoutBinding.scheduleOrderLayout.isEnabled = false
                            orderLaterLayoutBinding.txtScheduledTime.text =
                                getString(R.string.future_order_closed)
                            orderLaterLayoutBinding.txtScheduledTime.setTextColor(
                                resources.getColor(
                                    R.color.grey
                                )
                            )
                            orderLaterLayoutBinding.ivScheduleOrderTick.visibility = View.GONE
                            orderLaterLayoutBinding.llFutureOrder.visibility = View.GONE
                        }
                    }
                }
                checkForFutureOrderSelection()
            }
        } else {
            // if order ahead disabled
            storeClosed = true
            // Order ahead is off: from the cart Done is disabled; otherwise the order-later string
            // is cleared and Done is enabled with the see-menu label.
            if (UserSelectedPlaceData.from == "cart"
            ) {
                if (MODE == "pickup") {
                    UserSelectedPlaceData.doneButtonEnabledStateLivaDataForPickUP
                        .setValue(
                            ButtonStateAndText(
                                false,
                                getString(R.string.btnDone_orderSettings)
                            )
                        )
                } else if (MODE == "delivery") {
                    UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery
                        .setValue(
                            ButtonStateAndText(
                                false,
                                getString(R.string.btnDone_orderSettings)
                            )
                        )
                }
            } else {
                OrderSettingServiceManager.getOrderLaterDateTimeString().value = ""
                if (MODE == "pickup") {
                    UserSelectedPlaceData.doneButtonEnabledStateLivaDataForPickUP
                        .setValue(
                            ButtonStateAndText(
                                true,
                                getString(R.string.order_ahead_store_closed_see_menu_message)
                            )
                        )
                } else if (MODE == "delivery") {
                    UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery
                        .setValue(
                            ButtonStateAndText(
                                true,
                                getString(R.string.order_ahead_store_closed_see_menu_message)
                            )
                        )
                }
            }
        }
        // Runs for every branch. If no date survives filtering, setUpFutureDate greys the schedule
        // row, overriding what the branches above set.
        setUpFutureDate()
        orderLaterLayoutBinding.tvOrderLaterMinimumPreparationTimeRequiredMessage.visibility =
            View.GONE
    }

    /**
     * Restores both rows to full opacity, enabled and untinted, with ASAP showing the mode's
     * minimum time. The date-and-time block is made visible, then hidden again at the end, so it
     * ends hidden.
     */
    private fun enableAsapAndFuture() {
        orderLaterLayoutBinding.orderLaterLayout.alpha = 1f
        orderLaterLayoutBinding.asapLayout.alpha = 1f
        orderLaterLayoutBinding.asapLayout.visibility = View.VISIBLE
        orderLaterLayoutBinding.orderLaterDottedDivider.visibility = View.VISIBLE
        orderLaterLayoutBinding.scheduleOrderLayout.visibility = View.VISIBLE
        orderLaterLayoutBinding.llFutureOrder.visibility = View.VISIBLE
        orderLaterLayoutBinding.asapLayout.isEnabled = true
        orderLaterLayoutBinding.ivAsapTick.visibility = View.VISIBLE
        if (MODE == "pickup") {
            orderLaterLayoutBinding.tvAsap.text = getString(
                R.string.asap_min_prep_time,
                orderSettingsResponse?.minPickupTime.toString()
            )
        } else if (MODE == "delivery") {
            orderLaterLayoutBinding.tvAsap.text = getString(
                R.string.asap_min_prep_time,
                orderSettingsResponse?.minDeliveryTime.toString()
            )
        } else if (MODE == "drop_off") {
            orderLaterLayoutBinding.tvAsap.text = getString(
                R.string.asap_min_prep_time,
                orderSettingsResponse?.minDropOffTime.toString()
            )
        }
        orderLaterLayoutBinding.tvAsap.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.txtAsapColor
            )
        )
        orderLaterLayoutBinding.scheduleOrderLayout.alpha = 1f
        orderLaterLayoutBinding.scheduleOrderLayout.isEnabled = true
        orderLaterLayoutBinding.ivScheduleOrderTick.visibility = View.INVISIBLE
        orderLaterLayoutBinding.txtScheduledTime.text =
            requireContext().getString(R.string.schedule_order)
        orderLaterLayoutBinding.txtScheduledTime.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.txtScheduleOrderColor
            )
        )
        orderLaterLayoutBinding.llFutureOrder.visibility = View.GONE
    }

    /**
     * Dims the whole panel to 0.3 alpha and disables both rows with the closed texts. It also
     * hides the ticks, the prep message and the date-and-time block.
     */
    private fun greyOutAsapAndFuture() {
        orderLaterLayoutBinding.orderLaterLayout.alpha = 0.3f
        orderLaterLayoutBinding.asapLayout.visibility = View.VISIBLE
        orderLaterLayoutBinding.orderLaterDottedDivider.visibility = View.VISIBLE
        orderLaterLayoutBinding.scheduleOrderLayout.visibility = View.VISIBLE
        orderLaterLayoutBinding.llFutureOrder.visibility = View.VISIBLE
        orderLaterLayoutBinding.asapLayout.isEnabled = false
        orderLaterLayoutBinding.tvAsap.text = getString(R.string.asap_closed)
        orderLaterLayoutBinding.tvAsap.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.grey
            )
        )
        orderLaterLayoutBinding.ivAsapTick.visibility = View.GONE
        orderLaterLayoutBinding.scheduleOrderLayout.isEnabled = false
        orderLaterLayoutBinding.txtScheduledTime.text =
            getString(R.string.future_order_closed)
        orderLaterLayoutBinding.txtScheduledTime.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.grey
            )
        )
        orderLaterLayoutBinding.ivScheduleOrderTick.visibility = View.GONE
        orderLaterLayoutBinding.tvOrderLaterMinimumPreparationTimeRequiredMessage.visibility =
            View.GONE
        orderLaterLayoutBinding.llFutureOrder.visibility = View.GONE
    }

    // Show future order selection for tabs
    protected fun checkForFutureOrderSelection() {
        // Reads the time saved for this mode by bindFutureDateInText. A value containing the
        // schedule_order label counts as no selection. A real value in "yyyy-MM-dd 14:30:00" form
        // is shown as "EEE MMM dd - 02:30 PM" with the schedule tick, and Done is enabled;
        // delivery also needs a selected delivery location. The order-later string itself is not
        // restored.
        var mFutureOrderDateSelectedInMillis: String? = ""
        mFutureOrderDateSelectedInMillis = when (MODE) {
            "pickup" -> OrderSettingServiceManager.getPickUpOrderTime().value
            "drop_off" -> OrderSettingServiceManager.getDropOffOrderTime().value
            "delivery" -> OrderSettingServiceManager.getDeliveryOrderTime().value
            else -> ""
        }
        if (!TextUtils.isEmpty(mFutureOrderDateSelectedInMillis)) {
            if (!mFutureOrderDateSelectedInMillis!!.contains(getString(R.string.schedule_order))) {
                orderLaterLayoutBinding.ivAsapTick.visibility = View.GONE
                orderLaterLayoutBinding.ivScheduleOrderTick.visibility = View.VISIBLE
                orderLaterLayoutBinding.txtScheduledTime.text = Utilities.changeDateTimeFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    "EEE MMM dd - hh:mm aa",
                    mFutureOrderDateSelectedInMillis
                )
                if (MODE == "delivery") {
                    if (UserSelectedPlaceData.userSelectedDeliveryLocation != null) {
                        UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery
                            .setValue(
                                ButtonStateAndText(
                                    true,
                                    getString(R.string.btnDone_orderSettings)
                                )
                            )
                    }
                } else if (MODE == "drop_off") {
                    UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDropOff
                        .setValue(
                            ButtonStateAndText(
                                true,
                                getString(R.string.btnDone_orderSettings)
                            )
                        )
                } else if (MODE == "pickup") {
                    UserSelectedPlaceData.doneButtonEnabledStateLivaDataForPickUP
                        .setValue(
                            ButtonStateAndText(
                                true,
                                getString(R.string.btnDone_orderSettings)
                            )
                        )
                }
            }
        }
    }

    /**
     * Chooses storeData. With no picked location (id -1) it is null when location is off, and
     * otherwise the nearest open place that accepts pickup orders. With a picked location it uses
     * that location, plus the child location in parent/child setups.
     */
    protected fun loadStoreData() {
        if (!Utilities.isLocationEnabled(context) && UserSelectedPlaceData.userPickedOutALocationId == -1) {
            storeData = null
        } else if (UserSelectedPlaceData.userPickedOutALocationId == -1) {
            storeData = BusinessServiceManager.getNearestPickUpOpenAcceptingOrderPlace()
        } else {
            if (KeysConfig.hasParentChildBusiness) {
                run {
                    storeData = UserSelectedPlaceData.userPickedOutALocation
                    childStoreData = UserSelectedPlaceData.userPickedOutChildLocation
                }
            } else {
                storeData = UserSelectedPlaceData.userPickedOutALocation
            }
            // Even with a picked location, storeData is cleared when location is off, there are no
            // past orders, the location is unconfirmed, and the fragment's context is
            // HomeActivityV1.
            if (!Utilities.isLocationEnabled(context) &&
                !PastOrdersManager.userHasPastOrders &&
                !UserSelectedPlaceData.userHasConfirmedLocation
            ) if (requireContext() is HomeActivityV1) {
                storeData = null
            }
        }
    }

    protected fun showCloseStoreCellUI(store: Place) {
        // Shows the closed card only when the store has an opening-hours message and order
        // settings report online; orderSettingsResponse must already be set because of the !!.
        if (!TextUtils.isEmpty(store.openingHoursMessage) && orderSettingsResponse!!.online) {
            if (MODE == "pickup") {
                if (UserSelectedPlaceData.userPickedOutALocation != null) {
                    closedLocationLayoutBinding.cvClosedLocation.visibility = View.VISIBLE
                    // When pre-ordering is open, the pre-ordering notice goes on a second line
                    // under the opening hours.
                    val openingHours: String = if (store.isPreOrderingOpen){
                          store.openingHoursMessage + "\n"+requireActivity().getString(R.string.pre_ordering_available_now)
                    }else{
                        store.openingHoursMessage
                    }
                    closedLocationLayoutBinding.tvClosedLocationText.text =
                        openingHours
                }
            } else {
                // Modes other than pickup need either a picked or a selected delivery location.
                // Otherwise the card keeps whatever visibility it already had.
                if (UserSelectedPlaceData.userPickedDeliveryLocation != null || UserSelectedPlaceData.userSelectedDeliveryLocation != null) {
                    closedLocationLayoutBinding.cvClosedLocation.visibility = View.VISIBLE
                    val openingHours: String = if (store.isPreOrderingOpen){
                        store.openingHoursMessage + "\n"+requireActivity().getString(R.string.pre_ordering_available_now)
                    }else{
                        store.openingHoursMessage
                    }
                    closedLocationLayoutBinding.tvClosedLocationText.text = openingHours
                }
            }
        } else {
            closedLocationLayoutBinding.cvClosedLocation.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
    }

    /**
     * Commits a chosen time. It sets the order-later string, shows the readable form, enables Done
     * and saves the 24-hour value in this mode's order-time holder, which
     * checkForFutureOrderSelection reads back later.
     */
    private fun bindFutureDateInText(selectedDateInAmPmForm: String, futureOrderTimeIn24HourFormat: String) {
        LogInstrumentation.d("robin", "Order setting tab Base Fragment  bindFutureDateInText  Order Later  date Set value futureOrderTimeIn24HourFormat ")
        // setValue applies at once and must run on the main thread, which the spinner callback
        // does. The Done states below use postValue and are delivered later on the main thread.
        OrderSettingServiceManager.getOrderLaterDateTimeString().value = futureOrderTimeIn24HourFormat
        orderLaterLayoutBinding.txtScheduledTime.text = selectedDateInAmPmForm
        if (MODE == "delivery") {
            UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery
                .postValue(
                    ButtonStateAndText(
                        true,
                        getString(R.string.btnDone_orderSettings)
                    )
                )
            OrderSettingServiceManager.getDeliveryOrderTime().value = futureOrderTimeIn24HourFormat
        } else if (MODE == "drop_off") {
            UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDropOff
                .postValue(
                    ButtonStateAndText(
                        true, getString(R.string.btnDone_orderSettings)
                    )
                )
            OrderSettingServiceManager.getDropOffOrderTime().value = futureOrderTimeIn24HourFormat
        } else if (MODE == "pickup") {
            UserSelectedPlaceData.doneButtonEnabledStateLivaDataForPickUP
                .postValue(
                    ButtonStateAndText(
                        true,
                        getString(R.string.btnDone_orderSettings)
                    )
                )
            OrderSettingServiceManager.getPickUpOrderTime().value = futureOrderTimeIn24HourFormat
        }
    }

    /**
     * Builds the date spinner from getDateList up to maxFutureOrderDate and does nothing when that
     * value is empty. A date with special hours is kept unless it is closed or order-ahead closed.
     * Any other date is checked against the picked store's weekdays, with extra rules for today.
     */
    fun setUpFutureDate() {
        if (orderSettingsResponse != null && !TextUtils.isEmpty(orderSettingsResponse!!.maxFutureOrderDate)) {
            val dateFormatter = SimpleDateFormat("EEE MMM dd", Locale.getDefault())
            val dateFormatterForSpecialHours = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            datesInString = ArrayList()
            datesListInStringFormat = ArrayList()
            dateList = FutureOrderTimeManager.getDateList(orderSettingsResponse!!.maxFutureOrderDate)
            for (date: Date? in dateList) {
                // The !! assumes getDateList returns no null dates; a special-hours entry for the
                // date skips the regular weekday check completely.
                if (specialHoursHashMap.containsKey(dateFormatterForSpecialHours.format(date!!))) {
                    val specialHoursObject: SpecialHoursObject? = specialHoursHashMap.get(dateFormatterForSpecialHours.format(date))
                    if (specialHoursObject != null) {
                        if (!specialHoursObject.isClosed && !specialHoursObject.isOrderAheadClosed) {
                            datesInString.add(dateFormatter.format(date))
                            datesListInStringFormat.add(dateFormatterForSpecialHours.format(date))
                        }
                    }
                } else {
                    // Without special hours the picked store decides, the child location in
                    // parent/child setups. With no picked store, the date is dropped.
                    val place: Place? = if (KeysConfig.hasParentChildBusiness) {
                        UserSelectedPlaceData.userPickedOutChildLocation
                    } else {
                        UserSelectedPlaceData.userPickedOutALocation
                    }
                    if (place != null) {
                        if (DateUtils.isToday(date.time)) {
                            if (place.acceptingOrders) {
                                // Date.getDay gives 0 for Sunday up to 6 for Saturday, so the +1
                                // passes 1 to 7; for example Sunday becomes 1.
                                if (place.isStoreOpenOnDay(date.day + 1)) {
                                    datesInString.add(dateFormatter.format(date))
                                    datesListInStringFormat.add(dateFormatterForSpecialHours.format(date))
                                }
                            } else {
                                // When the store is not accepting orders, today is kept only if
                                // its opening-hours message contains the exact text "today" and
                                // the weekday is open; this applies whether or not the max future
                                // date is today.
                                if (place.isMaxFutureDateTodayDate) {
                                    val openingHours: String = place.openingHoursMessage
                                    if (openingHours.contains("today")) {
                                        if (place.isStoreOpenOnDay(date.day + 1)) {
                                            datesInString.add(dateFormatter.format(date))
                                            datesListInStringFormat.add(
                                                dateFormatterForSpecialHours.format(
                                                    date
                                                )
                                            )
                                        }
                                    } else {
                                        LogInstrumentation.e(
                                            "TAB BASE",
                                            "setUpFutureDate  :   If open later then today do not add today "
                                        )
                                    }
                                } else {
                                    if (place.isStoreOpenOnDay(date.day + 1)) {
                                        val openingHours: String = place.openingHoursMessage
                                        if (openingHours.contains("today")) {
                                            datesInString.add(dateFormatter.format(date))
                                            datesListInStringFormat.add(
                                                dateFormatterForSpecialHours.format(
                                                    date
                                                )
                                            )
                                        } else {
                                            LogInstrumentation.e(
                                                "TAB BASE",
                                                "setUpFutureDate  :   do not add today "
                                            )
                                        }
                                    }
                                }
                            }
                        } else {
                            // Later dates need only an open weekday.
                            if (place.isStoreOpenOnDay(date.day + 1)) {
                                datesInString.add(dateFormatter.format(date))
                                datesListInStringFormat.add(dateFormatterForSpecialHours.format(date))
                            }
                        }
                    }
                }
            }
            // Both placeholders go in at index 0 after filtering, so datesInString row p matches
            // datesListInStringFormat[p - 1].
            dateList.add(0, null)
            datesInString.add(0, resources.getString(R.string.select_date))
            orderLaterLayoutBinding.spFutureDate.adapter =
                FutureOrderTimeManager.getArrayAdapterForFutureOrderSpinner(
                    requireContext(), datesInString
                )
            // Size 1 means only the prompt remains, so the schedule row is greyed out with the
            // future-closed text and the date-and-time block is hidden.
            if (datesInString.size == 1) {
                orderLaterLayoutBinding.orderLaterDottedDivider.visibility = View.VISIBLE
                orderLaterLayoutBinding.scheduleOrderLayout.visibility = View.VISIBLE
                orderLaterLayoutBinding.scheduleOrderLayout.isEnabled = false
                orderLaterLayoutBinding.txtScheduledTime.text =
                    getString(R.string.future_order_closed)
                orderLaterLayoutBinding.txtScheduledTime.setTextColor(
                    resources.getColor(
                        R.color.grey
                    )
                )
                orderLaterLayoutBinding.ivScheduleOrderTick.visibility = View.GONE
                orderLaterLayoutBinding.llFutureOrder.visibility = View.GONE
                orderLaterLayoutBinding.tvOrderLaterMinimumPreparationTimeRequiredMessage.visibility =
                    View.GONE
            }
        }
    }

    /**
     * Rebuilds the time spinner from futureOrderingHoursList for the selected date, using the
     * minimum prep time, the today flag and storeClosed. Without a selected date or hours it shows
     * only the disabled prompt.
     */
    private fun setUpTimeSelectorSpinner() {
        timeIntervalList = ArrayList()
        val timeInString: ArrayList<String> = ArrayList()
        val futureOrderingHoursList = futureOrderingHoursList
        if (orderLaterLayoutBinding.spFutureDate.selectedItemPosition != 0 && futureOrderingHoursList != null) {
            LogInstrumentation.e(
                "ROWAN",
                orderLaterLayoutBinding.spFutureDate.selectedItem.toString()
            )
            timeIntervalList = FutureOrderTimeManager.getTimeList(
                futureOrderingHoursList,
                orderSettingsResponse!!.getMinPreparationTime(), isOrderingForToday, storeClosed
            )
            // Leading nulls are dropped so the first row after the prompt is a real time; later
            // nulls become dividers below.
            while (timeIntervalList.isNotEmpty() && timeIntervalList[0] == null) {
                timeIntervalList.removeAt(0)
            }
            if (timeIntervalList.isNotEmpty()) {
                for (date: Date? in timeIntervalList) {
                    if (date != null) {
                        // Times inside an unavailable slot stay selectable but get the full label
                        // appended, for example "02:30 PM " followed by that text.
                        if (futureUnavailableSlotsList.isEmpty()) {
                            timeInString.add(timeFormat.format(date))
                        } else {
                            if (checkTimeSlotAvailability(date)) {
                                timeInString.add(timeFormat.format(date))
                            } else {
                                timeInString.add(
                                    timeFormat.format(date) + " " + getString(R.string.ordering_time_slot_full))
                            }
                        }
                    } else {
                        // A null after at least one time adds a divider label, which keeps labels
                        // one-to-one with timeIntervalList so spinner positions index it directly.
                        if (timeInString.size != 0) timeInString.add(getString(R.string.future_order_spinner_time_block_divider))
                    }
                }
                // The prompt goes in at index 0 of both lists, so itemClickOfOrderTime treats
                // position 0 and any null row as no choice.
                timeIntervalList.add(0, null)
                timeInString.add(0, resources.getString(R.string.select_time))
                orderLaterLayoutBinding.spFutureTime.isEnabled = true
            } else {
                // Hours were given but produced no times, so an alert is shown and the spinner is
                // disabled with only the prompt.
                Utilities.showBottomAlerter(
                    view, getString(R.string.error_future_order_store_hours_empty)
                )
                timeIntervalList.add(0, null)
                timeInString.add(0, resources.getString(R.string.select_time))
                orderLaterLayoutBinding.spFutureTime.isEnabled = false
            }
        } else {
            timeIntervalList.add(0, null)
            timeInString.add(0, resources.getString(R.string.select_time))
            orderLaterLayoutBinding.spFutureTime.isEnabled = false
        }
        orderLaterLayoutBinding.spFutureTime.adapter =
            FutureOrderTimeManager.getArrayAdapterForFutureOrderSpinner(
                requireContext(), timeInString
            )
    }

    /**
     * Returns false when the time falls inside any unavailable slot, with both bounds inclusive,
     * so a 12:00:00 to 12:30:00 slot marks both 12:00 and 12:30 as full. The Date values are
     * compared directly, and a slot whose bounds fail to parse is printed and skipped.
     */
    private fun checkTimeSlotAvailability(time: Date): Boolean {
        for (futureUnavailableSlot: FutureUnavailableSlot in futureUnavailableSlotsList) {
            try {
                val from = timeSlotFormat.parse(futureUnavailableSlot.startTime)
                val to = timeSlotFormat.parse(futureUnavailableSlot.endTime)
                if (time >= from && time <= to) return false
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return true
    }

    /**
     * Position 0 clears the hours and resets the time spinner. A date with special hours builds
     * its ranges locally; any other date is requested from the server through
     * itemClickOfOrderDate.
     */
    private fun onDateSelected(position: Int) {
        val futureOrderingHoursListTemp = ArrayList<FutureOrderingHoursList>()
        if (position != 0) {
            if (specialHoursHashMap.size > 0 && specialHoursHashMap.containsKey(
                    datesListInStringFormat[position - 1])
            ) {
                for (specialHoursObject: SpecialHoursObject in specialHoursResponseList) {
                    if (specialHoursObject.date == datesListInStringFormat[position - 1]) {
                        // Only entries with both start and end times become ranges; every entry
                        // for the date adds one.
                        if (specialHoursObject.orderEndTime != null && specialHoursObject.orderStartTime != null) {
                            futureOrderingHoursListTemp.add(
                                FutureOrderingHoursList(
                                    specialHoursObject.orderStartTime!!,
                                    specialHoursObject.orderEndTime!!
                                )
                            )
                        }
                    }
                }
                futureOrderingHoursList = futureOrderingHoursListTemp
                // The special-hours path makes no time-slot request, so futureUnavailableSlotsList
                // keeps whatever the last response gave.
                isOrderingForToday = DateUtils.isToday(
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(datesListInStringFormat[position - 1]).time
                )
                setUpTimeSelectorSpinner()
            } else {
                itemClickOfOrderDate(position)
            }
        } else {
            futureOrderingHoursList = null
            setUpTimeSelectorSpinner()
            resetScheduleOrderText()
        }
    }

    /*
         Item click of order date, it loads the ordering hours and time slots for the selected date
     */
    private fun itemClickOfOrderDate(position: Int) {
        if (position != 0) {
            val placeId: Int
            // Parent/child setups use the child location unless the global order type is drop-off;
            // a missing location gives id 0.
            if (KeysConfig.hasParentChildBusiness && OrderSettingServiceManager.getOrderTypeObservable().value != "drop_off") {
                placeId = if (UserSelectedPlaceData.userPickedOutChildLocation != null) {
                    UserSelectedPlaceData.userPickedOutChildLocation!!.id.toInt()
                } else {
                    0
                }
            } else {
                placeId = if (UserSelectedPlaceData.userPickedOutALocation != null) {
                    UserSelectedPlaceData.userPickedOutALocation!!.id.toInt()
                } else {
                    0
                }
            }
            // Id 0 means no store is chosen, so an alert asks for one and no request is made.
            if (placeId != 0) {
                isOrderingForToday = false
                val date = datesListInStringFormat[position - 1]
                LogInstrumentation.d("robin", "ItemClickOfOrderDate : Date = $date")
                // Both results come back through the observers in setUpListener, which rebuild the
                // time spinner and the ASAP state.
                orderSettingViewModel.getFutureOrderingHoursAsync(placeId, date)
                orderSettingViewModel.getOrderingTimeSlotsAsync(placeId, date, MODE)
                // The chosen date's "yyyy-MM-dd" string is parsed to decide whether ordering is
                // for today.
                val myDate: Date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)
                if (DateUtils.isToday(myDate.time)) {
                    isOrderingForToday = true
                }
            } else {
                LogInstrumentation.e(
                    "TAB BASE",
                    " Please select a store to start ordering experience from itemClickOfOrderDate else"
                )
                Utilities.showBottomAlerter(
                    closedLocationLayoutBinding.tvClosedLocationText,
                    getString(R.string.select_store_to_see_menu)
                )
            }
        } else {
            futureOrderingHoursList = null
            setUpTimeSelectorSpinner()
            resetScheduleOrderText()
        }
    }

    /*
         Item click of order time
     */
    private fun itemClickOfOrderTime(position: Int) {
        // The prompt at position 0 or a divider row, whose entry is null, resets the selection to
        // the prompt and clears the stored order-later time.
        if (timeIntervalList[position] != null && position != 0) {
            val date =
                datesListInStringFormat[orderLaterLayoutBinding.spFutureDate.selectedItemPosition - 1]
            val time = timeIntervalList[position]
            // Joins the selected "yyyy-MM-dd" date with the row time, for example a time of 14:30
            // gives "yyyy-MM-dd 14:30:00", shown as "EEE MMM dd - 02:30 PM".
            val futureOrderTimeIn24HourFormat =
                date + " " + SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(time)
            val selectedDateInAmPmForm = Utilities.changeDateTimeFormat(
                "yyyy-MM-dd HH:mm:ss",
                "EEE MMM dd - hh:mm aa",
                futureOrderTimeIn24HourFormat
            )
            bindFutureDateInText(selectedDateInAmPmForm, futureOrderTimeIn24HourFormat)
            // Revalidates the cart for the new time only when it has products and the user is not
            // a guest, sending the default tip and current promo codes.
            if (CartManager.OAV2CartProducts.size > 0 && !ProfileDetailsServiceManager.isGuestUser()) {
                val tipFloat = Utilities.getNewDefaultTipValue()
                cartViewModel.getCartValidationAsync(
                    tipFloat,
                    CartManager.OAV2CartProducts,
                    CartManager.getPromoCodesList().toTypedArray()
                )
            }
        } else {
            orderLaterLayoutBinding.spFutureTime.setSelection(0)
            resetScheduleOrderText()
        }
    }

    /**
     * Sets the order-later string to null, so setDoneButtonStatus will then disable Done until a
     * time is picked again.
     */
    private fun resetScheduleOrderText() {
        orderLaterLayoutBinding.txtScheduledTime.text =
            resources.getString(R.string.schedule_order)
        OrderSettingServiceManager.getOrderLaterDateTimeString().value = null
    }
}
