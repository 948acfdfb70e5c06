/*
 * Drives the delivery tab of an order-setting screen: it shows the chosen delivery address, the
 * store that will deliver to it, the ASAP or scheduled-time choice and several warning cards, and
 * it publishes whether the Done button may be enabled. onViewCreated hands the shared card layouts
 * to the base class, registers every LiveData observer and then loads either the guest's picked
 * address or the customer's current address. Tapping the address or store rows, or returning from
 * the store picker, fires order-settings, businesses-who-deliver and cart-validation requests
 * through view models. Their results come back to the observers, which write global state in
 * OrderSettingServiceManager, UserSelectedPlaceData and CartManager and show or hide cards.
 * Because that state is shared, the order of these writes matters: posting a new current address
 * makes the current-address observer re-run loadAddress, which reads the success flag posted just
 * before it.
 */
package com.galraro.galraro.Fragments.OrderSetting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Addresses.AddressObject
import com.galraro.galraro.APILayer.Addresses.AddressServiceManager
import com.galraro.galraro.APILayer.Addresses.GetOrderSettings
import com.galraro.galraro.APILayer.Business.BusinessServiceManager
import com.galraro.galraro.APILayer.Business.BusinessViewModel
import com.galraro.galraro.APILayer.Business.ButtonStateAndText
import com.galraro.galraro.APILayer.Business.Place
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsServiceManager
import com.galraro.galraro.Activities.Address.DeliveryAddressActivity
import com.galraro.galraro.Configuration.Features.FeaturesConfig
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.MyApplication
import com.galraro.galraro.databinding.CartUnavailableItemsLayoutBinding
import com.galraro.galraro.databinding.ClosedLocationLayoutBinding
import com.galraro.galraro.databinding.DeliveryAddressFragmentBinding
import com.galraro.galraro.databinding.GenericErrorLayoutBinding
import com.galraro.galraro.databinding.GenericWarningLayoutBinding
import com.galraro.galraro.databinding.OrderLaterLayoutBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.manager.GuestUserDataManager
import com.galraro.galraroK.model.adderss.BusinessesWhoDeliverResponse
import com.galraro.galraroK.model.adderss.GetBusinessWhoDeliversRequest
import com.galraro.galraroK.model.cart.ValidateCartResponse
import com.galraro.galraroK.model.guestcheckout.GuestUserDeliveryObject
import com.galraro.galraroK.ui.address.MarketPlaceViewModel
import com.galraro.galraroK.ui.address.MarketPlacesActivity
import com.galraro.galraroK.ui.cart.CartViewModel
import com.galraro.galraroK.ui.guestcheckout.GuestOrderingViewModel
import com.galraro.galraroK.ui.guestcheckout.fragments.GuestUserDeliveryAddress
import com.galraro.smoothterminal.utils.Status

/**
 * Relies on waitDialog, orderSettingViewModel, guestOrderingSettingViewModel and layout bindings
 * such as genericErrorLayoutBinding and closedLocationLayoutBinding from
 * OrderSettingTabBaseFragment. onViewCreated passes those layouts to the base through
 * viewInflation before any observer is registered, and the observers below use them.
 */
class DeliveryFragment : OrderSettingTabBaseFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DeliveryAddressFragmentBinding
    /**
     * Each of these view models is scoped to this fragment through viewModels(), so another
     * fragment gets its own instance and sees none of these results.
     */
    private val marketPlaceViewModel: MarketPlaceViewModel by viewModels()
    private val cartViewModel: CartViewModel by viewModels()
    private val guestOrderingViewModel: GuestOrderingViewModel by viewModels()
    private val businessViewModel: BusinessViewModel by viewModels()


    /**
     * Assigned only on guest paths (the picked-location observer, the store-picker result and
     * onResume). callMarketPlaceAPI reads it for guests, so one of those paths must run before a
     * guest reaches that call, or the lateinit read throws.
     */
    lateinit var addressRequest: GuestUserDeliveryObject
    /**
     * The address this tab is rendering. Null means no address is chosen, and callMarketPlaceAPI
     * then does nothing. It is replaced whenever the current-address observable emits a non-null
     * value, and a guest's picked location overwrites it in loadGuestAddress.
     */
    private var addressData: AddressObject? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DeliveryAddressFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val closedLocationLayoutBinding =
            binding.closedLocationLayout
        val orderLaterLayoutBinding =
            binding.orderLaterLayout
        // The mode string "delivery" identifies this tab to the base class. posOfflineLayout is
        // passed in the generic-error slot and distanceWarningLayout in the warning slot.
        viewInflation(
            view,
            "delivery",
            closedLocationLayoutBinding,
            orderLaterLayoutBinding,
            binding.cartUnavailableItemsLayout,
            binding.posOfflineLayout,
            binding.distanceWarningLayout
        )
        // Observers are registered before setUpView starts any request, so the LOADING state and
        // the outcome of those requests reach them.
        setUpViewModel()
        setUpView()
    }

    /**
     * Picks the source of the address: a guest uses the picked delivery location kept in
     * UserSelectedPlaceData, and a registered user uses the current address held by
     * OrderSettingServiceManager.
     */
    private fun setUpView() {
        if (isGuestUser()) {
            loadGuestAddress()
        } else {
            // Reads the observable's value synchronously. The current-address observer registered
            // in setUpViewModel will also receive this value and call loadAddress again.
            addressData = OrderSettingServiceManager.getCurrentAddressObservable().value as AddressObject?
            checkOrderSetting()
            // With parent and child businesses, the address is rendered straight away instead of
            // waiting for that observer.
            if (KeysConfig.hasParentChildBusiness) {
                loadAddress(addressData, UserSelectedPlaceData.userPickedOutChildLocation)
            }
        }
    }

    /**
     * Forwards the layouts to the base, then sets the default state of this tab: the address and
     * store rows respond to clicks, the optional cards start hidden, and every icon glyph is
     * drawn. The observers later reveal cards as responses arrive.
     */
    override fun viewInflation(
        view: View,
        mode: String,
        closedLocationLayoutBinding: ClosedLocationLayoutBinding,
        orderLaterLayoutBinding: OrderLaterLayoutBinding,
        cartUnavailableItemsLayoutBinding: CartUnavailableItemsLayoutBinding,
        genericErrorLayoutBinding: GenericErrorLayoutBinding,
        distanceWarningLayout: GenericWarningLayoutBinding
    ) {
        super.viewInflation(
            view,
            mode,
            closedLocationLayoutBinding,
            orderLaterLayoutBinding,
            cartUnavailableItemsLayoutBinding,
            genericErrorLayoutBinding,
            binding.distanceWarningLayout
        )
        // Both rows route their taps to this fragment's onClick, which branches on the view id.
        binding.deliveryLayout.setOnClickListener(this)
        binding.deliveryBusinessLayout.setOnClickListener(this)
        // The order-later card stays hidden until an order-settings response shows that a future
        // date or ASAP ordering is possible.
        binding.orderLaterLayout.orderLaterLayout.visibility = View.GONE
        binding.orderSettingFailMessageLayout.cvOrderSettingFail.visibility = View.GONE
        // The store row is shown only by loadAddress, and only when the build has parent and child
        // businesses.
        binding.deliveryBusinessLayout.visibility = View.GONE
        // Each call draws an icon-font glyph from a string resource into an ImageView, tinted with
        // the given colour and sized from KeysConfig.
        FontManager.setFontAwesomeOnImageView(
            binding.marketPlaceDeliveryFailMessageLayout.ivMarketPlaceFailInfo,
            R.string.font_awesome_info_icon,
            R.color.font_awesome_delivery_time_clock_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
        FontManager.setFontAwesomeOnImageView(
            binding.ivDeliveringTo,
            R.string.font_awesome_delivering_to,
            R.color.font_awesome_delivery_time_clock_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
        FontManager.setFontAwesomeOnImageView(
            binding.orderSettingFailMessageLayout.ivOrderSettingFailInfo,
            R.string.font_awesome_info_icon,
            R.color.font_awesome_delivery_time_clock_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
        FontManager.setFontAwesomeOnImageView(
            binding.ivForwardArrow,
            R.string.font_awesome_next_arrow,
            R.color.order_settings_address,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
        FontManager.setFontAwesomeOnImageView(
            binding.cartUnavailableItemsLayout.ivInfo,
            R.string.font_awesome_info_icon,
            R.color.font_awesome_delivery_time_clock_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
        FontManager.setFontAwesomeOnImageView(
            binding.closedLocationLayout.ivClosedLocationClock,
            R.string.font_awesome_delivery_time_clock,
            R.color.font_awesome_delivery_time_clock_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
        FontManager.setFontAwesomeOnImageView(
            binding.ivDeliverBy,
            R.string.font_awesome_delivery_by_store,
            R.color.font_awesome_delivery_time_clock_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
        FontManager.setFontAwesomeOnImageView(
            binding.ivForwardArrow1,
            R.string.font_awesome_next_arrow,
            R.color.order_settings_address,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
        // The distance warning starts hidden. This class never shows it itself.
        binding.distanceWarningLayout.cvGenericWarning.visibility = View.GONE
    }

    /**
     * Requests delivery order settings only when an address exists and the global order type is
     * exactly "delivery". The response arrives in the getOrderSettingsForDeliveryLiveData
     * observer.
     */
    private fun checkOrderSetting() {
        if (addressData != null && OrderSettingServiceManager.getOrderTypeObservable().value == "delivery") {
            addressData?.let {
                orderSettingViewModel.getOrderSettingsForDeliveryAsync(
                    it.customer_address_id
                )
            }
        } else {
            if (addressData != null) {
                OrderSettingServiceManager.getOrderTypeObservable().value == "delivery"
            }
            // Also reached when an address exists but the order type is something else, such as
            // pickup, so the delivery view is cleared and Done is disabled in that case too.
            setEmptyAddressView()
        }
    }

    /**
     * Every observer uses viewLifecycleOwner, so each is removed when the view is destroyed and
     * registered again when the view is recreated. LiveData replays its latest value to a newly
     * registered observer once the view is started.
     */
    private fun setUpViewModel() {

        // Registered-user cart validation. On success the unavailable-product state is cleared. An
        // ErrorResponse with details stores the server's new cart and publishes those details. Any
        // other error posts its message to cartHasErrorAlert. The wait dialog is dismissed on
        // every path except a SUCCESS whose data is not a ValidateCartResponse.
        cartViewModel.validateCartLiveData.observe(viewLifecycleOwner) { it ->
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data is ValidateCartResponse) {
                        waitDialog.dismiss()
                        // Clearing both fields tells listeners on CartManager that the whole cart
                        // is orderable again.
                        CartManager.cartProductsAfterValidateCart = null
                        CartManager.cartUnavailableProductsDetails.value = null
                    }
                }
                Status.ERROR -> {
                    if (it.data != null && it.data is ErrorResponse) {
                        waitDialog.dismiss()
                        val errorResponse = it.data as ErrorResponse

                        LogInstrumentation.e(
                            "Delivery Fragment ",
                            "ErrorResponse \n$errorResponse"
                        )

                        // An ErrorResponse without a details object only dismisses the dialog and
                        // logs. Neither the cart nor the alert changes.
                        val details = errorResponse.errors.detailsObject
                        if (details != null) {
                            CartManager.cartProductsAfterValidateCart = details.getNewCartArrayList() as ArrayList
                            // notify the caller that there are some unavailable products
                            CartManager.cartUnavailableProductsDetails.value = details
                        }
                    }else{
                        waitDialog.dismiss()
                        // postValue hands the value to the main thread asynchronously. A null
                        // message is posted as it is.
                        CartManager.cartHasErrorAlert.postValue(it.message)
                    }
                }
                Status.LOADING -> waitDialog.show()
                else -> {}
            }
        }

        // Guest cart validation, handled the same way as the registered-user observer above apart
        // from the logging and the extra write on success.
        guestOrderingViewModel.guestUserValidatedCartLiveData.observe(viewLifecycleOwner) { it ->
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data is ValidateCartResponse) {
                        waitDialog.dismiss()
                        CartManager.cartProductsAfterValidateCart = null
                        CartManager.cartUnavailableProductsDetails.value = null
                        CartManager.cartHasErrorAlert.postValue("")// but no error, so clear them
                    }
                }
                Status.ERROR -> {
                    if (it.data != null && it.data is ErrorResponse) {
                        waitDialog.dismiss()
                        val errorResponse = it.data as ErrorResponse
                        val details = errorResponse.errors.detailsObject
                        if (details != null) {
                            CartManager.cartProductsAfterValidateCart = details.getNewCartArrayList() as ArrayList
                            // notify the caller that there are some unavailable products
                            CartManager.cartUnavailableProductsDetails.value = details
                        }
                    }else{
                        waitDialog.dismiss()
                        CartManager.cartHasErrorAlert.postValue(it.message)
                    }
                }
                Status.LOADING -> waitDialog.show()
                else -> {}
            }
        }

        // Receives the result of getOrderSettingsForDeliveryAsync, which checkOrderSetting and the
        // picked-delivery-location observer start for registered users.
        orderSettingViewModel.getOrderSettingsForDeliveryLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> waitDialog.show()
                Status.SUCCESS -> {
                    waitDialog.dismiss()
                    // A response with order settings writes the delivery state, whatever the
                    // current order type is. The LOADING dialog is dismissed in every case.
                    if (it.data is GetOrderSettings) {
                        val getOrderSettings = it.data as GetOrderSettings
                        val orderSettings = getOrderSettings.orderSettingsResponse
                        if (orderSettings != null) {
                            // Posted before the current address. postValue delivers on the main
                            // thread in posting order, so when the current-address observer runs
                            // loadAddress, deliveryAddressOrderSettingSuccess already reads true.
                            UserSelectedPlaceData.deliveryAddressOrderSettingSuccess.postValue(
                                true
                            )
                            OrderSettingServiceManager.getCurrentAddressObservable().postValue(UserSelectedPlaceData.userPickedDeliveryLocation)
                            OrderSettingServiceManager.getOrderTypeObservable().postValue("delivery")
                            OrderSettingServiceManager.getOrderSettingsResponseLiveData().postValue(
                                getOrderSettings.orderSettingsResponse
                            )
                            OrderSettingServiceManager.getOrderSettingsResponseLiveData().postValue(
                                getOrderSettings.orderSettingsResponse
                            )
                            // When the response names a business that BusinessServiceManager
                            // knows, that place becomes the user's picked place. An unknown id
                            // leaves the picked place unchanged.
                            if (getOrderSettings.orderSettingsResponse!!.businessId != null) {
                                var place =
                                    BusinessServiceManager.getPlaceByID(getOrderSettings.orderSettingsResponse!!.businessId!!)
                                if (place != null) {
                                    UserSelectedPlaceData.userPickedOutAPlace(
                                        place,
                                        place.id.toInt(),
                                        true
                                    )
                                    // Once a delivery location is picked, every part of the
                                    // unavailable-items card is hidden.
                                    if (UserSelectedPlaceData.userPickedDeliveryLocation != null) {
                                        cartUnavailableItemsLayoutBinding.cvUnavailableItemCart.visibility =
                                            View.GONE
                                        cartUnavailableItemsLayoutBinding.tvBySelecting.visibility =
                                            View.GONE
                                        cartUnavailableItemsLayoutBinding.tvUnavailableProducts.visibility =
                                            View.GONE
                                        cartUnavailableItemsLayoutBinding.tvFollowingItem.visibility =
                                            View.GONE
                                    }
                                }
                            }
                            // The order-later card needs a non-empty maxFutureOrderDate and at
                            // least one of ASAP or future ordering. For example, a date with ASAP
                            // true and future false shows the card. With both flags false the card
                            // is hidden and the POS-offline UI is shown.
                            if (!TextUtils.isEmpty(getOrderSettings.orderSettingsResponse!!.maxFutureOrderDate)
                                && (orderSettings.isAsapOrderEnabled || orderSettings.isFutureOrderEnabled)) {
                                binding.orderLaterLayout.orderLaterLayout.visibility =
                                    View.VISIBLE
                            } else {
                                binding.orderLaterLayout.orderLaterLayout.visibility =
                                    View.GONE
                                if (!orderSettings.isAsapOrderEnabled && !orderSettings.isFutureOrderEnabled) {
                                    genericErrorLayoutBinding.cvGenericError.visibility =
                                        View.VISIBLE
                                    showPosOffLineUI()
                                }
                            }
                            // Runs after the check above and decides the final visibility of the
                            // error card. If online is true while both order modes are off, the
                            // card shown above is hidden again here, although showPosOffLineUI has
                            // already set its text.
                            if (orderSettings.online) {
                                genericErrorLayoutBinding.cvGenericError.visibility =
                                    View.GONE
                            } else {
                                genericErrorLayoutBinding.cvGenericError.visibility =
                                    View.VISIBLE
                                showPosOffLineUI()
                            }
                        } else {
                            // A wrapper without orderSettingsResponse is treated as the store
                            // being offline.
                            LogInstrumentation.e("QSR", "Store is Offline")
                            showPosOffLineUI()
                        }
                    }
                }
                // On an ErrorResponse the server's message becomes the fail-card text and the
                // success flag is posted as false. The current address is then re-posted, so
                // loadAddress re-runs and takes its failure branch, which shows that card. Any
                // other failure only shows a bottom alert.
                Status.ERROR -> {
                    waitDialog.dismiss()
                    if (it.data != null && it.data is ErrorResponse) {
                        if ((it.data as ErrorResponse).errorMessage != null) {
                            binding.orderSettingFailMessageLayout.tvOrderSettingFailText.text =
                                (it.data as ErrorResponse).errorMessage
                        }
                        UserSelectedPlaceData.deliveryAddressOrderSettingSuccess.postValue(
                            false
                        )
                        OrderSettingServiceManager.getCurrentAddressObservable().postValue(UserSelectedPlaceData.userPickedDeliveryLocation)
                        // Set synchronously with .value, unlike the posted address before it, so
                        // the order type is already "delivery" before that post is delivered.
                        OrderSettingServiceManager.getOrderTypeObservable().value = "delivery"
                    } else {
                        Utilities.showBottomAlerter(
                            binding.orderLaterLayout.txtScheduledTime,
                            it.message
                        )
                    }
                }
                else -> {}
            }
        }

        // Guest order-settings result. A successful GetOrderSettings goes to
        // handleDeliveryOrderSettingResponse. A SUCCESS carrying other data leaves the wait dialog
        // shown by LOADING still open.
        guestOrderingSettingViewModel.guestUserOrderSettingsLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> waitDialog.show()
                Status.SUCCESS -> {
                    if (it.data is GetOrderSettings) {
                        waitDialog.dismiss()
                        it.data?.let { it1 -> handleDeliveryOrderSettingResponse(it1 as GetOrderSettings) }
                    }
                }
                Status.ERROR -> {
                    waitDialog.dismiss()
                    if (it.data != null && it.data is ErrorResponse) {
                        UserSelectedPlaceData.deliveryAddressOrderSettingSuccess.postValue(
                            false
                        )
                        // The order type is set synchronously before the address post, so the
                        // loadAddress run that the post triggers sees "delivery".
                        OrderSettingServiceManager.getOrderTypeObservable().value = "delivery"
                        OrderSettingServiceManager.getCurrentAddressObservable()
                            .postValue(UserSelectedPlaceData.userPickedDeliveryLocation)
                    } else {
                        Utilities.showBottomAlerter(
                            binding.orderLaterLayout.txtScheduledTime,
                            it.message
                        )
                    }
                }
                else -> {}
            }
        }

        // Result of the businesses-who-deliver lookup started by callMarketPlaceAPI. A non-empty
        // list opens the store picker, whose result arrives in startForResult. An empty list, or
        // an ErrorResponse, shows the marketplace fail card, hides order-later and disables Done.
        marketPlaceViewModel.businessWhoDeliversLiveEvent.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    waitDialog.dismiss()
                    if (it.data is BusinessesWhoDeliverResponse) {
                        val businessArrayList = (it.data as BusinessesWhoDeliverResponse).data!!
                        if (businessArrayList.isNotEmpty()) {
                            binding.marketPlaceDeliveryFailMessageLayout.cvMarketplaceFail.visibility =
                                View.GONE
                            val intent = Intent(context, MarketPlacesActivity::class.java)
                            // The "FROM" extra set to "ordersetting" is the same marker this class
                            // passes to the address screens in onClick.
                            intent.putExtra("FROM", "ordersetting")
                            startForResult.launch(intent)
                        } else {
                            binding.deliveryBusinessLayout.visibility = View.GONE
                            binding.marketPlaceDeliveryFailMessageLayout.cvMarketplaceFail.visibility =
                                View.VISIBLE
                            // Done is disabled but keeps its normal label.
                            UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery.value = ButtonStateAndText(false, getString(R.string.btnDone_orderSettings))
                            binding.orderLaterLayout.orderLaterLayout.visibility = View.GONE
                        }
                    }
                }
                Status.ERROR -> {
                    waitDialog.dismiss()
                    if (it.data is ErrorResponse) {
                        binding.deliveryBusinessLayout.visibility = View.GONE
                        binding.marketPlaceDeliveryFailMessageLayout.cvMarketplaceFail.visibility =
                            View.VISIBLE
                        val errorResponse = it.data as ErrorResponse
                        val errorMessage = errorResponse.errorMessage
                        // The general order-setting fail card is hidden only when the server sent
                        // a non-empty message. That message is then shown in the marketplace card
                        // instead, so the two cards do not both show errors.
                        if (errorMessage != null && errorMessage.isNotEmpty()) {
                            binding.orderSettingFailMessageLayout.cvOrderSettingFail.visibility =
                                View.GONE
                            binding.marketPlaceDeliveryFailMessageLayout.tvOrderSettingFailText.text =
                                errorResponse.errorMessage
                        }
                        UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery.value = ButtonStateAndText(false, getString(R.string.btnDone_orderSettings))
                        binding.orderLaterLayout.orderLaterLayout.visibility = View.GONE
                    }
                }
                Status.LOADING -> waitDialog.show()
                else -> {}
            }
        }

        // Order settings for the store picked in the marketplace, requested from startForResult
        // for registered users. It follows the same steps as the registered order-settings
        // observer, except for how the business is looked up and the store name display.
        marketPlaceViewModel.marketPLaceDeliveryOrderSettingLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> waitDialog.show()
                Status.SUCCESS -> {
                    waitDialog.dismiss()
                    val getOrderSettings = it.data as GetOrderSettings?
                    val orderSettings = getOrderSettings?.orderSettingsResponse
                    if (getOrderSettings != null && orderSettings != null) {
                        UserSelectedPlaceData.deliveryAddressOrderSettingSuccess.postValue(
                            true
                        )
                        OrderSettingServiceManager.getCurrentAddressObservable().postValue(UserSelectedPlaceData.userPickedDeliveryLocation)
                        OrderSettingServiceManager.getOrderTypeObservable().postValue("delivery")
                        OrderSettingServiceManager.getOrderSettingsResponseLiveData().postValue(
                            getOrderSettings.orderSettingsResponse
                        )

                        if (getOrderSettings.orderSettingsResponse!!.businessId != null) {
                            var businessPlace: Place? = null
                            // With parent and child businesses, the response's businessId is
                            // looked up among child places. Otherwise it is looked up among the
                            // top-level places.
                            businessPlace = if (KeysConfig.hasParentChildBusiness) {
                                BusinessServiceManager.getChildPlaceID(getOrderSettings.orderSettingsResponse!!.businessId!!)
                            } else {
                                BusinessServiceManager.getPlaceByID(getOrderSettings.orderSettingsResponse!!.businessId!!)
                            }
                            if (businessPlace != null) {
                                // Only a top-level place becomes the picked place. A child place
                                // is not stored here. Instead, its non-empty opening-hours message
                                // is shown in the closed-location card, and the general fail card
                                // is hidden.
                                if (!KeysConfig.hasParentChildBusiness) {
                                    UserSelectedPlaceData.userPickedOutAPlace(
                                        businessPlace,
                                        businessPlace.id.toInt(),
                                        true
                                    )
                                } else {
                                    LogInstrumentation.e(
                                        "Delivery fr",
                                        " setAsapAndFutureOrder called for   child buessiness :  " + businessPlace.id
                                    )
                                    val message = businessPlace.openingHoursMessage
                                    if (message.isNotEmpty()) {
                                        binding.orderSettingFailMessageLayout.cvOrderSettingFail.visibility =
                                            View.GONE
                                        closedLocationLayoutBinding.cvClosedLocation.visibility =
                                            View.VISIBLE
                                        closedLocationLayoutBinding.tvClosedLocationText.text =
                                            businessPlace.openingHoursMessage
                                    }
                                }
                                if (UserSelectedPlaceData.userPickedDeliveryLocation != null) {
                                    cartUnavailableItemsLayoutBinding.cvUnavailableItemCart.visibility =
                                        View.GONE
                                    cartUnavailableItemsLayoutBinding.tvBySelecting.visibility = View.GONE
                                    cartUnavailableItemsLayoutBinding.tvUnavailableProducts.visibility = View.GONE
                                    cartUnavailableItemsLayoutBinding.tvFollowingItem.visibility = View.GONE
                                }
                            }

                            // -1 means no delivery store has been chosen. Any other id replaces
                            // the select-store prompt with the store's name and address.
                            if (UserSelectedPlaceData.userSelectedDeliveryStore != -1) {
                                binding.selectStore.visibility = View.GONE
                                binding.businessAddress.visibility = View.VISIBLE
                                displaySelectedStoreName(UserSelectedPlaceData.userSelectedDeliveryStore)
                            }
                        }
                        // Same rule as for registered order settings: the order-later card needs a
                        // future date and at least one enabled mode. The online check after it
                        // decides the final state of the error card.
                        if (!TextUtils.isEmpty(getOrderSettings.orderSettingsResponse!!.maxFutureOrderDate)
                            && (orderSettings.isAsapOrderEnabled || orderSettings.isFutureOrderEnabled)) {
                            binding.orderLaterLayout.orderLaterLayout.visibility = View.VISIBLE
                        } else {
                            binding.orderLaterLayout.orderLaterLayout.visibility = View.GONE
                            if (!orderSettings.isAsapOrderEnabled && !orderSettings.isFutureOrderEnabled) {
                                genericErrorLayoutBinding.cvGenericError.visibility =
                                    View.VISIBLE
                                showPosOffLineUI()
                            }
                        }
                        if (orderSettings.online) {
                            genericErrorLayoutBinding.cvGenericError.visibility = View.GONE
                        } else {
                            genericErrorLayoutBinding.cvGenericError.visibility = View.VISIBLE
                            showPosOffLineUI()
                        }
                    } else {
                        // A null wrapper or a null response is treated as the store being offline.
                        showPosOffLineUI()
                    }
                }
                // An ErrorResponse records a failed lookup, keeps the delivery order type,
                // disables Done and hides order-later. Any non-empty message is copied into the
                // fail card, even though the card stays hidden, and is also shown as a bottom
                // alert. Other errors only dismiss the dialog.
                Status.ERROR -> {
                    waitDialog.dismiss()
                    if (it.data is ErrorResponse) {
                        UserSelectedPlaceData.deliveryAddressOrderSettingSuccess.postValue(
                            false
                        )
                        OrderSettingServiceManager.getOrderTypeObservable().postValue("delivery")
                        binding.orderSettingFailMessageLayout.cvOrderSettingFail.visibility =
                            View.GONE
                        binding.orderLaterLayout.orderLaterLayout.visibility = View.GONE
                        UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery.value = ButtonStateAndText(false, getString(R.string.btnDone_orderSettings))
                        val errorResponse = it.data as ErrorResponse
                        val errorMessage = errorResponse.errorMessage
                        if (errorMessage != null && errorMessage.isNotEmpty()) {
                            binding.orderSettingFailMessageLayout.tvOrderSettingFailText.text =
                                errorResponse.errorMessage
                        }
                        Utilities.showBottomAlerter(
                            binding.selectStore,
                            errorResponse.errorMessage
                        )
                    }
                }
                else -> {}
            }
        }
        // A null delivery time means ASAP. Any other value is treated as a chosen time and shown
        // with the schedule tick. The text is reformatted from the "yyyy-MM-dd HH:mm:ss" pattern
        // to a short weekday, month, day and 12-hour clock form.
        OrderSettingServiceManager.getDeliveryOrderTime().observe(viewLifecycleOwner) {
            LogInstrumentation.e("Delivery fr", " getDeliveryOrderTime().observe   ")
            if (it == null) {
                binding.orderLaterLayout.ivAsapTick.visibility = View.VISIBLE
                binding.orderLaterLayout.ivScheduleOrderTick.visibility = View.INVISIBLE
                binding.orderLaterLayout.txtScheduledTime.text = getString(R.string.schedule_order)
                // With ASAP selected, Done depends only on whether either a selected or a picked
                // delivery location exists.
                setButtonEnableOrDisable(UserSelectedPlaceData.userSelectedDeliveryLocation != null ||
                                UserSelectedPlaceData.userPickedDeliveryLocation != null)
            } else {
                binding.orderLaterLayout.ivAsapTick.visibility = View.INVISIBLE
                binding.orderLaterLayout.ivScheduleOrderTick.visibility = View.VISIBLE
                binding.orderLaterLayout.txtScheduledTime.text = Utilities.changeDateTimeFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    "EEE MMM dd - hh:mm aa", it
                )
                binding.orderLaterLayout.tvOrderLaterMinimumPreparationTimeRequiredMessage.visibility =
                    View.VISIBLE
                // The check for a chosen future time is inherited from the base class.
                checkForFutureOrderSelection()
            }
        }
        // Each change of the global current address re-renders the address row through
        // loadAddress. A null value clears the view and disables Done, but keeps the last non-null
        // address in addressData.
        OrderSettingServiceManager.getCurrentAddressObservable().observe(viewLifecycleOwner) {
            if (it != null) {
                addressData = it
                loadAddress(addressData, null)
            } else {
                loadAddress(null, null)
            }
        }
        // Each newly picked delivery address starts an order-settings request. Guests send the
        // whole address as a GuestUserDeliveryObject, and registered users send only its
        // customer_address_id. A null pick starts nothing.
        UserSelectedPlaceData.userPickedDeliveryLocationLivaData.observe(
            viewLifecycleOwner
        ) { addressObject: AddressObject? ->
            if (addressObject != null) {
                if (ProfileDetailsServiceManager.isGuestUser()) {
                    addressRequest = GuestUserDeliveryObject(addressObject)
                    guestOrderingSettingViewModel.guestUserDeliveryOrderSettingAsync(
                        addressRequest
                    )
                } else {
                    orderSettingViewModel.getOrderSettingsForDeliveryAsync(
                        addressObject.customer_address_id
                    )
                }
            }
        }
        // A change of picked location is acted on only when the order type is "delivery". The
        // check itself lives in the base class.
        UserSelectedPlaceData.userPickedOutALocationLiveData.observe(
            viewLifecycleOwner
        ) {
            if (OrderSettingServiceManager.getOrderTypeObservable().value == "delivery") {
                checkForBusiness()
            }
        }
        // This is observed with viewLifecycleOwner, so it ends with the view. An empty child
        // list is treated as no store delivering: Done is disabled and order-later is hidden.
        businessViewModel.childBusinessObservable.observe(viewLifecycleOwner) { value ->
            if (value != null && value.size > 0) {
                if (OrderSettingServiceManager.getOrderTypeObservable().value == "delivery") {
                    // A non-empty child list lets the marketplace lookup go ahead, but only in
                    // delivery mode. This is how a tap on the store row resumes after
                    // getChildBusinessData has fetched the list.
                    callMarketPlaceAPI()
                }
            } else {
                UserSelectedPlaceData.deliveryAddressOrderSettingSuccess.postValue(
                    false
                )
                OrderSettingServiceManager.getOrderTypeObservable().postValue("delivery")
                binding.orderSettingFailMessageLayout.cvOrderSettingFail.visibility =
                    View.GONE
                binding.orderLaterLayout.orderLaterLayout.visibility = View.GONE
                UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery.value = ButtonStateAndText(false, getString(R.string.btnDone_orderSettings))
            }
        }
    }

    /**
     * registerForActivityResult must be called before the fragment is started, so it is registered
     * as a property initializer that runs at construction.
     */
    val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 118) {
                waitDialog.show()
                UserSelectedPlaceData.deliveryAddressOrderSettingSuccess.postValue(true)
                val businessID = result.data!!.getIntExtra("selectedBusinessId", -1)
                if (UserSelectedPlaceData.userSelectedDeliveryStore != -1 && UserSelectedPlaceData.userSelectedDeliveryStore == businessID) {
                    // A child place is looked up when the build uses parent and child businesses,
                    // and it is also saved as the picked child location.
                    val place = if (KeysConfig.hasParentChildBusiness) {
                        BusinessServiceManager.getChildPlaceID(UserSelectedPlaceData.userSelectedDeliveryStore)
                    } else {
                        BusinessServiceManager.getPlaceByID(UserSelectedPlaceData.userSelectedDeliveryStore)
                    }
                    if (KeysConfig.hasParentChildBusiness) {
                        UserSelectedPlaceData.setAndSaveUserPickedOutChildLocation(place)
                    }
                    binding.selectStore.visibility = View.GONE
                    binding.businessAddress.visibility = View.VISIBLE
                    displaySelectedStoreName(place!!)
                    // The current addressData is recorded as both the picked and the selected
                    // delivery location once a store is confirmed.
                    UserSelectedPlaceData.userPickedDeliveryLocation(addressData, true)
                    UserSelectedPlaceData.userSelectedDeliveryLocation(addressData, true)
                    waitDialog.dismiss()
                    // A registered user requests marketplace order settings for this address and
                    // business, with the result going to the
                    // marketPLaceDeliveryOrderSettingLiveData observer. A guest re-requests guest
                    // order settings only when parent and child businesses are used and a child
                    // location is picked.
                    if (!isGuestUser()) {
                        if (OrderSettingServiceManager.getOrderTypeObservable().value == "delivery") {
                            marketPlaceViewModel.getMarketPlaceDeliveryOrderSettingAsync(
                                addressData!!.customer_address_id,
                                businessID
                            )
                        }
                    } else {
                        if (KeysConfig.hasParentChildBusiness) {
                            if (UserSelectedPlaceData.userPickedOutChildLocation != null) {
                                addressRequest =
                                    GuestUserDeliveryObject(UserSelectedPlaceData.userPickedDeliveryLocation!!)
                                guestOrderingSettingViewModel.guestUserDeliveryOrderSettingAsync(
                                    addressRequest
                                )
                            }
                        }
                    }
                } else {
                    binding.selectStore.visibility = View.VISIBLE
                    binding.businessAddress.visibility = View.GONE
                    marketPlaceUpdateResetData()
                }
            } else if (UserSelectedPlaceData.userSelectedDeliveryStore != -1) {
                binding.businessAddress.visibility = View.VISIBLE
                binding.selectStore.visibility = View.GONE
            } else {
                UserSelectedPlaceData.userSelectedDeliveryStore = -1
                binding.businessAddress.visibility = View.GONE
                binding.selectStore.visibility = View.VISIBLE
            }
        }

    /**
     * Dispatches taps by view id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Switching to ASAP closes the future-order picker and clears the delivery time.
            // Because setValue notifies synchronously, the time observer shows the ASAP tick at
            // once. The spinners return to their first entry.
            R.id.asapLayout -> {
                binding.orderLaterLayout.llFutureOrder.visibility = View.GONE
                binding.orderLaterLayout.tvOrderLaterMinimumPreparationTimeRequiredMessage.visibility =
                    View.GONE
                OrderSettingServiceManager.getDeliveryOrderTime().value = null
                OrderSettingServiceManager.getOrderLaterDateTimeString().value = ""
                orderLaterLayoutBinding.spFutureDate.setSelection(0)
                orderLaterLayoutBinding.spFutureTime.setSelection(0)
                val oav2CartProducts =
                    CartManager.OAV2CartProducts
                // A registered user with items in the cart revalidates the cart, passing the
                // default tip and the promo codes, because availability may differ for ASAP. The
                // result arrives in the validateCartLiveData observer.
                if (oav2CartProducts.size > 0) {
                    if (!ProfileDetailsServiceManager.isGuestUser()) {
                        val amount = Utilities.getNewDefaultTipValue()
                        val cartProducts = CartManager.OAV2CartProducts

                        cartViewModel.getCartValidationAsync(amount, cartProducts, CartManager.getPromoCodesList().toTypedArray())
                    }
                }
            }
            // The store row needs a list of stores. With parent and child businesses, the child
            // list is fetched first if it is null or empty, and the childBusinessObservable
            // observer then calls callMarketPlaceAPI. If the list is already loaded, the call is
            // made directly, and only in delivery mode.
            R.id.deliveryBusinessLayout -> {
                if (KeysConfig.hasParentChildBusiness) {
                    LogInstrumentation.e(
                        " Delivery",
                        "  get Child Business for userPickedOutALocation!!.id :   " + UserSelectedPlaceData.userPickedOutALocation!!.id
                    )
                    if (BusinessServiceManager.getChildPlaceArrayList() == null || BusinessServiceManager.getChildPlaceArrayList().size == 0) {
                        businessViewModel.getChildBusinessData(
                            requireActivity(),
                            UserSelectedPlaceData.userPickedOutALocation!!.id.toInt()
                        )
                    } else {
                        if (OrderSettingServiceManager.getOrderTypeObservable().value == "delivery") {
                            callMarketPlaceAPI()
                        }
                    }
                } else {
                    if (OrderSettingServiceManager.getOrderTypeObservable().value == "delivery") {
                        callMarketPlaceAPI()
                    }
                }
            }
            R.id.deliveryLayout -> {
                // Blocks a second tap on the row so only one screen is launched.
                Utilities.avoidDoubleClicks(binding.deliveryLayout)
                if (ProfileDetailsServiceManager.getUserProfileDetails() != null) {
                    // The chosen store depends on the address, so a registered user's store
                    // choice, marketplace cards and delivery time are all reset before another
                    // address is chosen. Both address screens are launched with request code 106.
                    UserSelectedPlaceData.userSelectedDeliveryStore = -1
                    binding.selectStore.visibility = View.VISIBLE
                    binding.businessAddress.visibility = View.GONE
                    marketPlaceUpdateResetData()
                    val intent = Intent(context, DeliveryAddressActivity::class.java)
                    intent.putExtra(
                        "FROM",
                        "ordersetting"
                    )
                    startActivityForResult(
                        intent,
                        106
                    )
                } else {
                    // A user without profile details gets the guest address screen only when guest
                    // ordering is enabled. Otherwise they are asked to log in.
                    if (FeaturesConfig.isGuestOrderEnabled) {
                        val intent = Intent(context, GuestUserDeliveryAddress::class.java)
                        intent.putExtra(
                            "FROM",
                            "ordersetting"
                        )
                        startActivityForResult(
                            intent,
                            106
                        )
                    } else {
                        Utilities.askUserToLogIn(context as Activity?)
                    }
                }

            }
            R.id.scheduleOrderLayout -> {
                // Scheduling needs both an address and loaded order settings. If either is
                // missing, the user is told to pick a delivery address or switch to pickup.
                if (addressData == null
                    ||OrderSettingServiceManager.getOrderSettingsResponseLiveData().value == null) {
                    Utilities.showBottomAlerter(
                        binding.orderLaterLayout.txtScheduledTime,
                        getString(R.string.select_delivery_or_switch_pickup)
                    )
                } else {
                    // Acts only while the picker is hidden, so repeated taps do not reset it. The
                    // label string is stored as the delivery time so the time observer takes its
                    // non-null branch and shows the schedule tick.
                    if (binding.orderLaterLayout.llFutureOrder.visibility == View.GONE) {
                        binding.orderLaterLayout.llFutureOrder.visibility = View.VISIBLE
                        binding.orderLaterLayout.txtScheduledTime.text =
                            getString(R.string.schedule_order)
                        OrderSettingServiceManager.getDeliveryOrderTime().value =
                            resources.getString(R.string.schedule_order)
                        setDoneButtonStatus()
                    }
                }
            }
        }
    }

    /**
     * Guest counterpart of the registered order-settings observer. It publishes success, the
     * picked address, the delivery order type and the response, then selects the place and shows
     * the child store's closed message if there is one. It differs in that the order-later card
     * depends only on maxFutureOrderDate.
     */
    fun handleDeliveryOrderSettingResponse(getOrderSettings: GetOrderSettings) {
        val orderSettings = getOrderSettings.orderSettingsResponse
        if (orderSettings != null) {
            UserSelectedPlaceData.deliveryAddressOrderSettingSuccess.postValue(
                true
            )
            OrderSettingServiceManager.getCurrentAddressObservable().postValue(UserSelectedPlaceData.userPickedDeliveryLocation)
            OrderSettingServiceManager.getOrderTypeObservable().postValue("delivery")

            OrderSettingServiceManager.getOrderSettingsResponseLiveData().postValue(
                getOrderSettings.orderSettingsResponse
            )
            if (getOrderSettings.orderSettingsResponse!!.businessId != null) {
                val place =
                    BusinessServiceManager.getPlaceByID(getOrderSettings.orderSettingsResponse!!.businessId!!)
                // The top-level place is picked whenever it is known. The child lookup below is
                // independent of it and only affects the closed-location card.
                if (place != null) {
                    UserSelectedPlaceData.userPickedOutAPlace(
                        place,
                        place.id.toInt(),
                        true
                    )
                }
                if (KeysConfig.hasParentChildBusiness) {
                    val childPlace =
                        BusinessServiceManager.getChildPlaceID(getOrderSettings.orderSettingsResponse!!.businessId!!)
                    if (childPlace != null) {
                        if (childPlace.openingHoursMessage.isNotEmpty()) {
                            binding.orderSettingFailMessageLayout.cvOrderSettingFail.visibility =
                                View.GONE
                            closedLocationLayoutBinding.cvClosedLocation.visibility = View.VISIBLE
                            closedLocationLayoutBinding.tvClosedLocationText.text =
                                childPlace.openingHoursMessage
                        }
                    }
                }
            }
            // Here only the future date controls the order-later card. For example, a date with
            // both modes off still shows the card, while the block below shows the error card and
            // the offline UI.
            if (!TextUtils.isEmpty(getOrderSettings.orderSettingsResponse!!.maxFutureOrderDate)) {
                binding.orderLaterLayout.orderLaterLayout.visibility = View.VISIBLE
            } else {
                binding.orderLaterLayout.orderLaterLayout.visibility = View.GONE
            }
            // Online with at least one mode enabled hides the error card. Online with both modes
            // off, or offline, shows the error card with the delivery-specific offline text.
            if (orderSettings.online) {
                if (!orderSettings.isAsapOrderEnabled && !orderSettings.isFutureOrderEnabled) {
                    genericErrorLayoutBinding.cvGenericError.visibility = View.VISIBLE
                    showPosOffLineUI()
                } else {
                    genericErrorLayoutBinding.cvGenericError.visibility = View.GONE
                }
            } else {
                genericErrorLayoutBinding.cvGenericError.visibility = View.VISIBLE
                showPosOffLineUI()
            }
        } else {
            // A response wrapper without order settings is treated as the store being offline.
            showPosOffLineUI()
        }
    }

    /**
     * Lets the base class show its offline UI first, then replaces the generic error text with the
     * delivery-specific wording.
     */
    override fun showPosOffLineUI() {
        super.showPosOffLineUI()
        genericErrorLayoutBinding.tvGenericErrorText.text =
            getString(R.string.order_setting_pos_offline_alert_text_for_delivery)
    }

    /**
     * Renders a guest's picked address as two lines. When line2 is present the first line is
     * line1, a comma, the localized Unit label, a space and line2. The second line is city, a
     * space and state. Without a picked address the tab shows the add-address prompt and Done is
     * disabled.
     */
    fun loadGuestAddress() {
        if (UserSelectedPlaceData.userPickedDeliveryLocation != null) {
            addressData = UserSelectedPlaceData.userPickedDeliveryLocation
            val addressObject = UserSelectedPlaceData.userPickedDeliveryLocation!!
            var address = ""
            address = if (!TextUtils.isEmpty(addressObject.line2)) {
                addressObject.line1 + "," + MyApplication.getAppContext()
                    .resources.getString(R.string.Unit) + " " + addressObject.line2 + "\n" +
                        addressObject.city + " " +addressObject.state
            } else {
                addressObject.line1 + "\n" +
                        addressObject.city + " " + addressObject.state
            }
            binding.deliveryAddress.text = address
            binding.addNewAddress.visibility = View.GONE
            loadFutureOrderUI()
        } else {
            noAddressSelectedUI()
        }


    }

    /**
     * Shows the add-address prompt, hides order-later, blanks the address text and disables Done.
     */
    private fun noAddressSelectedUI() {
        binding.addNewAddress.visibility = View.VISIBLE
        binding.orderLaterLayout.orderLaterLayout.visibility = View.GONE
        binding.deliveryAddress.text = ""
        UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery.value = ButtonStateAndText(false, getString(R.string.btnDone_orderSettings))
    }

    /**
     * Main rendering for a registered user's address. There are four outcomes: a null address
     * gives the empty view; an address missing from the saved address list resets the store
     * section; no finished order-settings request hides order-later; and a failed or successful
     * request sets the cards and the Done state. The second parameter is not read.
     */
    private fun loadAddress(address: AddressObject?, userPickedOutALocation: Place?) {
        if (address != null) {
            if (AddressServiceManager.checkCurrentAddressInAddressList(address.customer_address_id)) {
                var tempText = ""
                tempText = if (!TextUtils.isEmpty(address.line2)) {
                    Utilities.getFullDeliveryAddressStringWithUnit(address)
                } else {
                    Utilities.getFullDeliveryAddressString(address)
                }
                // The label is the address type, then " - ", then the full address. The version
                // with the unit number is used when line2 is present.
                val Address = address.type + Utilities.space() + "-" + Utilities.space() + tempText
                binding.deliveryAddress.text = Address
                binding.addNewAddress.visibility = View.GONE
                if (KeysConfig.hasParentChildBusiness) {
                    binding.deliveryBusinessLayout.visibility = View.VISIBLE
                    if (UserSelectedPlaceData.userPickedOutChildLocation != null) {
                        binding.orderLaterLayout.orderLaterLayout.visibility = View.VISIBLE
                    } else {
                        binding.orderLaterLayout.orderLaterLayout.visibility = View.GONE
                    }
                } else {
                    binding.deliveryBusinessLayout.visibility = View.GONE
                }
                // The success flag has three states: null means no order-settings request has
                // finished, true means the request succeeded and false means it failed.
                if (UserSelectedPlaceData.deliveryAddressOrderSettingSuccess.value != null) {
                    if (UserSelectedPlaceData.deliveryAddressOrderSettingSuccess.value as Boolean) {
                        if (orderSettingsResponse != null) {
                            if (orderSettingsResponse!!.online) {
                                binding.orderSettingFailMessageLayout.cvOrderSettingFail.visibility =
                                    View.GONE
                            }
                        }
                        // With parent and child businesses, order-later appears only once a child
                        // store is picked. Otherwise it needs the picked place to allow ASAP or
                        // future ordering, and it is shown when no place is picked at all.
                        if (KeysConfig.hasParentChildBusiness) {
                            if (UserSelectedPlaceData.userPickedOutChildLocation != null) {
                                binding.orderLaterLayout.orderLaterLayout.visibility = View.VISIBLE
                            } else {
                                binding.orderLaterLayout.orderLaterLayout.visibility = View.GONE
                            }
                        } else {
                            if (UserSelectedPlaceData.userPickedOutALocation != null) {
                                if (UserSelectedPlaceData.userPickedOutALocation!!.isFutureOrderEnabled
                                    || UserSelectedPlaceData.userPickedOutALocation!!.isAsapOrderEnabled
                                ) {
                                    binding.orderLaterLayout.orderLaterLayout.visibility = View.VISIBLE
                                } else {
                                    binding.orderLaterLayout.orderLaterLayout.visibility = View.GONE
                                    showPosOffLineUI()
                                }
                            } else {
                                binding.orderLaterLayout.orderLaterLayout.visibility = View.VISIBLE
                            }
                        }
                        // With parent and child businesses, Done is enabled only for a picked
                        // child store with order-ahead on. Coming from the cart, it stays
                        // disabled. Elsewhere, the global "delivery" order type keeps it disabled,
                        // and any other order type enables it with the see-menu message as its
                        // label.
                        if (KeysConfig.hasParentChildBusiness) {
                            if (UserSelectedPlaceData.userPickedOutChildLocation != null
                                && UserSelectedPlaceData.userPickedOutChildLocation!!.orderAheadEnabled) {
                                UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery.value = ButtonStateAndText(true, getString(R.string.btnDone_orderSettings))
                            } else {
                                if (UserSelectedPlaceData.from == "cart") {
                                    UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery.value = ButtonStateAndText(false, getString(R.string.btnDone_orderSettings))
                                } else {
                                    binding.orderSettingFailMessageLayout.cvOrderSettingFail.visibility =
                                        View.GONE
                                    binding.marketPlaceDeliveryFailMessageLayout.cvMarketplaceFail.visibility =
                                        View.GONE
                                    if (OrderSettingServiceManager.getOrderType().equals(
                                            "delivery"
                                        )
                                    ) {
                                        UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery.value = ButtonStateAndText(false, getString(R.string.btnDone_orderSettings))
                                    } else {
                                        UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery.value = ButtonStateAndText(true, getString(R.string.order_ahead_store_closed_see_menu_message))

                                    }
                                }
                            }
                        } else {
                            // Without parent and child businesses, a successful order-settings
                            // request is enough to enable Done.
                            UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery.value = ButtonStateAndText(true, getString(R.string.btnDone_orderSettings))
                        }
                    } else {
                        binding.orderLaterLayout.orderLaterLayout.visibility = View.GONE
                        binding.orderSettingFailMessageLayout.cvOrderSettingFail.visibility =
                            View.VISIBLE
                        binding.marketPlaceDeliveryFailMessageLayout.cvMarketplaceFail.visibility =
                            View.GONE
                        genericErrorLayoutBinding.cvGenericError.visibility = View.GONE
                        closedLocationLayoutBinding.cvClosedLocation.visibility = View.GONE
                        cartUnavailableItemsLayoutBinding.cvUnavailableItemCart.visibility = View.GONE
                        UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery.value = ButtonStateAndText(false, getString(R.string.btnDone_orderSettings))
                    }
                } else {
                    binding.orderLaterLayout.orderLaterLayout.visibility = View.GONE
                    UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery.value = ButtonStateAndText(false, getString(R.string.btnDone_orderSettings))
                }
            } else {
                // The address is no longer in the saved address list, so the address, the store
                // selection and the store row are all cleared.
                binding.orderLaterLayout.orderLaterLayout.visibility = View.GONE
                binding.deliveryAddress.text = ""
                binding.addNewAddress.visibility = View.VISIBLE
                binding.selectStore.visibility = View.VISIBLE
                binding.businessAddress.visibility = View.GONE
                binding.deliveryBusinessLayout.visibility = View.GONE
                UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery.value = ButtonStateAndText(false, getString(R.string.btnDone_orderSettings))
            }
        } else {
            setEmptyAddressView()
            UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery.value = ButtonStateAndText(false, getString(R.string.btnDone_orderSettings))
        }
    }

    /**
     * Guest counterpart of the flag handling in loadAddress. On success, order-later is shown only
     * when the build has no parent and child businesses, and Done is enabled. A failure shows only
     * the fail card. A null flag hides order-later and disables Done.
     */
    private fun loadFutureOrderUI() {
        if (UserSelectedPlaceData.deliveryAddressOrderSettingSuccess.value != null) {
            if (UserSelectedPlaceData.deliveryAddressOrderSettingSuccess.value as Boolean) {
                binding.orderSettingFailMessageLayout.cvOrderSettingFail.visibility = View.GONE
                if (!KeysConfig.hasParentChildBusiness) {
                    binding.orderLaterLayout.orderLaterLayout.visibility = View.VISIBLE
                } else {
                    binding.orderLaterLayout.orderLaterLayout.visibility = View.GONE
                }
                UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery.value = ButtonStateAndText(true, getString(R.string.btnDone_orderSettings))
            } else {
                binding.orderLaterLayout.orderLaterLayout.visibility = View.GONE
                binding.orderSettingFailMessageLayout.cvOrderSettingFail.visibility = View.VISIBLE
                binding.marketPlaceDeliveryFailMessageLayout.cvMarketplaceFail.visibility =
                    View.GONE
                genericErrorLayoutBinding.cvGenericError.visibility = View.GONE
                closedLocationLayoutBinding.cvClosedLocation.visibility = View.GONE
                cartUnavailableItemsLayoutBinding.cvUnavailableItemCart.visibility = View.GONE
                UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery.value = ButtonStateAndText(false, getString(R.string.btnDone_orderSettings))
            }
        } else {
            binding.orderLaterLayout.orderLaterLayout.visibility = View.GONE
            UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery.value = ButtonStateAndText(false, getString(R.string.btnDone_orderSettings))
        }
    }

    /**
     * Clears everything that depends on an address, including marketplace state and the delivery
     * time, and closes any open wait dialog.
     */
    private fun setEmptyAddressView() {
        waitDialog.dismiss()
        binding.orderLaterLayout.orderLaterLayout.visibility = View.GONE
        binding.cartUnavailableItemsLayout.cvUnavailableItemCart.visibility = View.GONE
        binding.closedLocationLayout.cvClosedLocation.visibility = View.GONE
        binding.deliveryAddress.text = ""

        UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery.value = ButtonStateAndText(false, getString(R.string.btnDone_orderSettings))
        binding.deliveryBusinessLayout.visibility = View.GONE
        binding.addNewAddress.visibility = View.VISIBLE
        marketPlaceUpdateResetData()
    }

    /**
     * Hides the marketplace-related cards and clears the chosen time. Setting the time to null
     * runs the time observer at once, which may enable Done, so Done is disabled afterwards to
     * keep it off until new results arrive.
     */
    fun marketPlaceUpdateResetData() {
        binding.closedLocationLayout.cvClosedLocation.visibility = View.GONE
        binding.marketPlaceDeliveryFailMessageLayout.cvMarketplaceFail.visibility = View.GONE
        binding.cartUnavailableItemsLayout.cvUnavailableItemCart.visibility = View.GONE
        binding.posOfflineLayout.cvGenericError.visibility = View.GONE
        OrderSettingServiceManager.getDeliveryOrderTime().value = null
        OrderSettingServiceManager.getOrderLaterDateTimeString().value = ""
        UserSelectedPlaceData.doneButtonEnabledStateLivaDataForDelivery.value = ButtonStateAndText(false, getString(R.string.btnDone_orderSettings))
    }

    /**
     * Runs on every resume, including returns from the address and store screens. A guest's
     * address is rendered again, and with parent and child businesses the stored delivery store is
     * shown again.
     */
    override fun onResume() {
        super.onResume()
        if (GuestUserDataManager.getIsGuestUser()) {
            loadGuestAddress()
        }
        if (KeysConfig.hasParentChildBusiness) {
            if (UserSelectedPlaceData.userSelectedDeliveryStore != -1) {
                binding.selectStore.visibility = View.GONE
                binding.businessAddress.visibility = View.VISIBLE
                displaySelectedStoreName(UserSelectedPlaceData.userSelectedDeliveryStore)
                // A guest with a picked child store re-requests order settings on each resume in
                // delivery mode. This uses the non-null assertion on the picked delivery location.
                if (isGuestUser()) {
                    if (KeysConfig.hasParentChildBusiness) {
                        if ((UserSelectedPlaceData.userPickedOutChildLocation!= null && (OrderSettingServiceManager.orderTypeObservable.value == "delivery"))) {
                            addressRequest = GuestUserDeliveryObject(UserSelectedPlaceData.userPickedDeliveryLocation!!)
                            guestOrderingSettingViewModel.guestUserDeliveryOrderSettingAsync(addressRequest)
                        }
                    }
                }
            } else {
                binding.selectStore.visibility = View.VISIBLE
                binding.businessAddress.visibility = View.GONE
            }
        }
    }

    /**
     * Resolves a business id to a child or top-level place according to KeysConfig. -1 does
     * nothing, and an id that cannot be found brings back the select-store prompt.
     */
    fun displaySelectedStoreName(businessID: Int) {
        if (businessID != -1) {
            val placeName: Place?
            placeName = if (KeysConfig.hasParentChildBusiness) {
                BusinessServiceManager.getChildPlaceID(businessID)
            } else {
                BusinessServiceManager.getPlaceByID(businessID)
            }
            if (placeName != null) {
                displaySelectedStoreName(placeName)
            } else {
                binding.selectStore.visibility = View.VISIBLE
                binding.businessAddress.visibility = View.GONE
            }
        }
    }

    /**
     * Builds the store block. A store that is not accepting orders, or has order-ahead off, gets a
     * snooze icon and a "closed - " prefix. Then come the name, line1, line2 and line3 when
     * non-empty, "city state" and the zip, each on its own line.
     */
    fun displaySelectedStoreName(businessData: Place) {
        var temp = ""
        if (!businessData.acceptingOrders || !businessData.orderAheadEnabled) {
            binding.ivLocationCloseIcon.visibility = View.VISIBLE
            FontManager.setFontAwesomeOnImageView(
                binding.ivLocationCloseIcon,
                R.string.font_awesome_location_snooze,
                R.color.parent_child_warning_icon_color, KeysConfig.fontAwesomeFontSize.toInt()
            )
            temp = getString(R.string.store_closed) + " - "
        } else {
            binding.ivLocationCloseIcon.visibility = View.GONE
        }
        temp += businessData.name + " \n"
        temp += businessData.line1
        if (!TextUtils.isEmpty(businessData.line2)) {
            temp += "\n" + businessData.line2
        }
        if (!TextUtils.isEmpty(businessData.line3)) {
            temp += "\n" + businessData.line3
        }
        temp += "\n"
        temp += businessData.city + " "
        temp += businessData.state
        temp += "\n"
        temp += businessData.zip
        binding.businessAddress.text = temp
    }

    /**
     * Does nothing without an address. A guest sends the full delivery address, and a registered
     * user sends only its id. With parent and child businesses, the picked parent location's id is
     * added. The result goes to the businessWhoDeliversLiveEvent observer.
     */
    fun callMarketPlaceAPI() {
        if (addressData != null) {
            val businessesWhoDeliverRequest = GetBusinessWhoDeliversRequest()
            if (isGuestUser()) {
                businessesWhoDeliverRequest.delivery_address = addressRequest.deliveryAddress
            } else {
                businessesWhoDeliverRequest.customer_address_id = addressData!!.customer_address_id
            }
            if (KeysConfig.hasParentChildBusiness) {
                if (UserSelectedPlaceData.userPickedOutALocation != null) {
                    businessesWhoDeliverRequest.parent_business_id =
                        UserSelectedPlaceData.userPickedOutALocation!!
                            .id
                }
            }
            marketPlaceViewModel.getBusinessWhoDeliversAsync(businessesWhoDeliverRequest)
            // Old marketplace cards and the chosen time are cleared and Done is disabled until the
            // new result arrives.
            marketPlaceUpdateResetData()
        }
    }

    companion object {

        /**
         * Creates the fragment with no arguments, since everything it shows comes from shared
         * global state.
         */
        fun newInstance(): DeliveryFragment {
            return DeliveryFragment()
        }
    }
}
