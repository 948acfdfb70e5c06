/*
 * Runs the checkout bottom sheet: it validates the cart, shows totals and the chosen payment
 * method, and submits the order for a registered user, a guest, or through Google Pay.
 * onViewCreated wires the views, builds the list adapter and registers the observers. For a
 * registered user it then starts cart validation, and a successful validation builds the
 * place-order request that is stored in CartManager. A tap on either place-order view runs the
 * checks and calls createOrder, which asks for a payment code; when the code arrives, placeOrder
 * completes that stored request and sends it, and the success path shows a confirmation dialog and
 * resets the cart. CartManager.payNow (0 pay now, 1 pay on arrival, 2 Google Pay), PaymentManager
 * and GuestUserDataManager hold the shared state that every branch reads and rewrites.
 */
package com.galraro.galraro.Fragments.Orderahead.Checkout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.icu.math.BigDecimal
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.Place
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData
import com.galraro.galraro.APILayer.LoginV2.SessionManager
import com.galraro.galraro.APILayer.Order.Order
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.APILayer.OrderAheadV2.OAV2_PlaceOrder_Request
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager
import com.galraro.galraro.APILayer.PaymentCode.PaymentCodeRequest
import com.galraro.galraro.APILayer.PaymentCode.PaymentCodeServiceManager
import com.galraro.galraro.APILayer.PaymentCode.PaymentCodeViewModel
import com.galraro.galraro.APILayer.PaymentCode.QRCode
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsServiceManager
import com.galraro.galraro.Activities.Home.HomeActivityV1
import com.galraro.galraro.Activities.OrderAhead.OAV2Cart.CartActivity
import com.galraro.galraro.Activities.OrderAhead.OrderSuccessBottomAlertFragment
import com.galraro.galraro.Activities.PointsTransfer.BottomAlertFragment
import com.galraro.galraro.Adapters.OrderAhead.OAV2Cart.CheckOutBottomModalAdapter
import com.galraro.galraro.Configuration.Payment.PaymentConfig
import com.galraro.galraro.FirebaseAnalyticsManager.FBAOrderManager
import com.galraro.galraro.Interface.BottomAlertCallbacks
import com.galraro.galraro.Interface.CouponCallBacks
import com.galraro.galraro.Interface.GooglePayCallBack
import com.galraro.galraro.Interface.GuestUserChangePaymentMethodCallBack
import com.galraro.galraro.Interface.PaymentMethodCallBack
import com.galraro.galraro.Interface.TipCallBacks
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.Network.NetworkUtil
import com.galraro.galraro.Pojo.GooglePay
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo
import com.galraro.galraro.Pojo.OrderAhead.DynamicCartItem
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct
import com.galraro.galraro.Pojo.OurCustomPojo.CustomFeedTypes
import com.galraro.galraro.Pojo.PaymentX
import com.galraro.galraro.databinding.FragmentCheckoutBottomModalBinding
import com.galraro.galraro.extras.SmoothDelayUtils
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.PaymentsUtil
import com.galraro.galraro.utils.ScanToPayUtils
import com.galraro.galraro.utils.WaitDialog
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.enums.JsonFileNames
import com.galraro.galraroK.manager.GuestUserDataManager
import com.galraro.galraroK.manager.PastOrdersManager
import com.galraro.galraroK.manager.PaymentManager
import com.galraro.galraroK.model.cart.CartProduct
import com.galraro.galraroK.model.cart.PlaceOrder
import com.galraro.galraroK.model.cart.PlaceOrderResponse
import com.galraro.galraroK.model.cart.ValidateCart
import com.galraro.galraroK.model.cart.ValidateCartResponse
import com.galraro.galraroK.model.guestcheckout.GuestUserPayment
import com.galraro.galraroK.model.guestcheckout.GuestUserPlaceOrderRequest
import com.galraro.galraroK.model.locations.dropoff.DropOffLocationsOptionCascaded
import com.galraro.galraroK.model.payment.PaymentCard
import com.galraro.galraroK.model.payment.PaymentDataResponse
import com.galraro.galraroK.ui.cart.CartViewModel
import com.galraro.galraroK.ui.cart.OrderPlaceViewModel
import com.galraro.galraroK.ui.guestcheckout.GuestOrderingViewModel
import com.galraro.galraroK.ui.guestcheckout.fragments.GuestOrderingBottomSheet
import com.galraro.galraroK.ui.payment.PaymentViewModel
import com.galraro.smoothterminal.utils.Status

import java.math.RoundingMode
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * The class hands itself to the list adapter for each callback interface it implements, so its
 * overrides are where tip, coupon, payment-method and Google Pay actions from the list rows
 * arrive. All network work goes through the view models below, and the results come back through
 * the LiveData observers registered in setUpViewModel.
 */
@Instrumented
class CheckoutBottomModalFragment : BottomSheetDialogFragment(), View.OnClickListener,
        TipCallBacks,CouponCallBacks,PaymentMethodCallBack,GuestUserChangePaymentMethodCallBack,GooglePayCallBack{

    /**
     * Created only in setUpRecyclerView, and only when an activity is attached. Several observers
     * and onResume dereference it with !!, so they depend on setUpRecyclerView having run first.
     */
    private var checkOutBottomModalAdapter: CheckOutBottomModalAdapter? = null
    /**
     * Shown while cart validation, payment-method and payment-code requests are loading.
     * Place-order requests use placeOrderWaitDialog instead, and their LOADING state dismisses
     * this one first, so the two dialogs never stack.
     */
    private var waitDialog: WaitDialog? = null
    private var bottomAlertFragment: BottomSheetDialogFragment? = null
    /**
     * Row descriptions loaded from a bundled JSON asset; the adapter uses them to decide which
     * rows to draw.
     */
    lateinit var checkoutBottomModalAdapterFeedTypes: ArrayList<CustomFeedTypes>
    /**
     * Starts from Utilities.getNewDefaultTipValue in setUpViewModel and is overwritten by every
     * callValidateCart. setPriceCalculation later copies it into request.tip.
     */
    private var tipPercentage = 0
    /**
     * Local snapshot of CartManager.OAV2CartProducts. It is re-read before validation, before each
     * submit and in the analytics counter, so a change to the shared cart shows up at those
     * points.
     */
    private var oav2CartProducts: ArrayList<DynamicCartItem> = ArrayList()
    /**
     * Keeps its last value between calls. If PaymentCodeServiceManager has no QR code, placeOrder
     * sends whatever value was stored before, which starts as the empty string.
     */
    private var qrCodeValue:String = ""
    /**
     * orderType, the two counters and the three nullable flags below are filled by
     * initializationFireBaseEventData and read only by the analytics calls. Those calls
     * force-unwrap the flags, which is why each one runs the initializer first.
     */
    private var orderType: String = ""
    /**
     * Taken from UserSelectedPlaceData in viewInflation. It stays null when no location was
     * picked, and the analytics calls force-unwrap its id.
     */
    private var selectedPlaceData: Place? = null
    private var noOfProduct = 0
    private var noOfCombo = 0
    private var payOnArrival: Boolean? = null
    private var orderForLater: Boolean? = null
    private var hasPaymentMethod: Boolean? = null
    /**
     * Holds the success confirmation sheet created in showSuccessDialog.
     */
    private var orderSuccessBottomAlertFragment: BottomSheetDialogFragment? = null
    private var placeOrderWaitDialog: WaitDialog? = null


    //Google Pay integration
    private lateinit var paymentsClient: PaymentsClient
    /**
     * Set only in handlePaymentSuccess. It is read when PaymentManager.paymentMethod is google_pay
     * (registered path) or when payNow is 2 (guest path), so those paths require a completed
     * Google Pay sheet first.
     */
    lateinit var payment: PaymentX

    /**
     * Makes sure the checkout-open analytics event is sent once per fragment instance, on the
     * first successful validation, even though validation repeats whenever the tip changes.
     */
    private var isOpenCheckoutDetailPageFire = false
    /**
     * Assigned in onCreateView. Every view access goes through it, so nothing here may touch views
     * before that.
     */
    private lateinit var binding: FragmentCheckoutBottomModalBinding
    /**
     * Opened in viewInflation when an activity is attached. The latitude and longitude helpers
     * read their values from it.
     */
    private var sharedPreferences: SharedPreferences? = null
    /**
     * Card network of the last Google Pay result. The value "interac" in any letter case is stored
     * as "Interac"; any other value is stored unchanged.
     */
    private var network: String? = null
    /**
     * Chosen in refreshPaymentView as the first preferred card, or else the first card in the
     * list. shouldShowGiftCardReload checks isInitialized because this property stays unset while
     * the list is empty.
     */
    lateinit var defaultCard: PaymentCard
    /**
     * Whole-currency amount, computed by shouldShowGiftCardReload. It is shown on the reload texts
     * and passed to ReloadGiftCardBottomModalFragment.
     */
    private var reloadAmount = 0
    /**
     * Validated order total, set in setPriceCalculation. Before the first validation it is 0.0, so
     * no gift card balance can be short and no reload is offered.
     */
    private var totalAmount = 0.0

    /**
     * Remembers the gift card that was the default when a reload was offered. When the reload
     * sheet closes, the result listener makes it the default payment method again.
     */
    lateinit var oldGiftCard: PaymentCard

    /**
     * All five view models are scoped to this fragment, so their LiveData lives and dies with this
     * sheet.
     */
    private val cartViewModel: CartViewModel by viewModels()
    private val paymentCodeViewModel: PaymentCodeViewModel by viewModels()
    private val orderPlaceViewModel: OrderPlaceViewModel by viewModels()
    private val guestOrderingViewModel: GuestOrderingViewModel by viewModels()
    /**
     * One request object, mutated in place on every guest submit rather than rebuilt. The guest
     * success observer reads its orderType to decide whether to clear the delivery selection.
     */
    private val guestUserPlaceOrderRequest = GuestUserPlaceOrderRequest()
    private val paymentViewModel: PaymentViewModel by viewModels()

    /**
     * Launches the Google Pay resolution UI when loading the payment data needs user action. Its
     * result is handled by the callback registered in init.
     */
    private lateinit var resolvePaymentForResult: ActivityResultLauncher<IntentSenderRequest>


    companion object {
        // The setter is private, so outside code can read the tag but not change it.
        var TAG = "CheckoutBottomDialog"
            private set
        // Holds the most recent instance made by newInstance; each call replaces it.
        private lateinit var checkoutBottomModalFragment: CheckoutBottomModalFragment

        // Creates a new fragment on every call and stores it in the companion before returning it.
        fun newInstance(): CheckoutBottomModalFragment {
            checkoutBottomModalFragment = CheckoutBottomModalFragment()
            return checkoutBottomModalFragment
        }
    }

    /**
     * The Activity Result API requires a launcher to be registered before the fragment is created,
     * so the registration sits in the constructor. Registering later, for example in
     * onViewCreated, would throw.
     */
    init {
        resolvePaymentForResult =
                registerForActivityResult(
                        ActivityResultContracts.StartIntentSenderForResult(),
                        { result ->
                            when (result.resultCode) {
                                // On success the Google Pay data is taken from the returned intent
                                // and handled like a result that needed no resolution.
                                // RESULT_CANCELED and any other code leave the checkout unchanged.
                                Activity.RESULT_OK -> {
                                    result.data?.let { data ->
                                        val paymentData = PaymentData.getFromIntent(data)
                                        // getFromIntent gives null when the intent carries no
                                        // payment data; in that case nothing is submitted.
                                        if (paymentData != null)
                                            handlePaymentSuccess(paymentData)
                                    }
                                }

                                Activity.RESULT_CANCELED -> {}
                            }
                        })
    }


    //================================================================
    private  fun callValidateCart (tipPercentage:Int){
        // Example: with a saved tip of 15 and an argument of 0, validation runs with 15; with an
        // argument of 10, it runs with 10 even though 15 is saved. The saved tip is a Double cut
        // to Int by toInt, so 15.9 becomes 15.
        var localTipPercentage= tipPercentage
        // check if user has added tip on Add funds and start order, then keep that value of tip instead 0:Zero
        if (CartManager.oAV2PlaceOrderRequest.tip.toInt() != 0 && tipPercentage == 0) {
            localTipPercentage = CartManager.oAV2PlaceOrderRequest.tip.toInt()
        }
        this.tipPercentage = localTipPercentage
        oav2CartProducts = CartManager.OAV2CartProducts
        // Validation is sent localTipPercentage, so a saved tip is both stored in the field and
        // sent in this request.
        cartViewModel.getCartValidationAsync(localTipPercentage, oav2CartProducts, CartManager.getPromoCodesList().toTypedArray())
    }

    /**
     * Runs only when the payment-code response arrives after createOrder. It completes the request
     * that handleValidateCartResponse stored in CartManager, so a successful validation is a
     * precondition. The order type, instructions, payment, address, date, QR code and promo codes
     * are all written just before sending.
     */
    private fun placeOrder() {
        // Registered and guest orders alike refresh the QR string here; generateQRCode turns the
        // stored code object into the string that is sent.
        val qrCode: QRCode? = PaymentCodeServiceManager.getQrCode()
        if (qrCode != null) {
            qrCodeValue = ScanToPayUtils.generateQRCode(qrCode)
        }
        // pay on arrival only sends the loyalty part of the code
        if (CartManager.payNow == 1){
            // Applied after generation, so the reduction always works on the freshly built string.
            qrCodeValue = ScanToPayUtils.getLoyaltyOnlyQRCode(qrCodeValue)
        }
        val oav2PlaceOrderRequest = CartManager.oAV2PlaceOrderRequest
        oav2PlaceOrderRequest.orderType = OrderSettingServiceManager.getOrderTypeObservable().value
        // The utensils text and the special instruction are joined with no separator.
        oav2PlaceOrderRequest.special_instruction = CartManager.utensils + CartManager.specialInstruction
        // These helpers fill fields on the same request object in turn. handleDropOffMode has an
        // empty body and changes nothing.
        handlePayNowAndPayLater(oav2PlaceOrderRequest)
        handleDeliveryMode(oav2PlaceOrderRequest)
        handleDropOffMode(oav2PlaceOrderRequest)
        // The order date comes from CartManager at submit time, so a time changed after validation
        // is still honoured.
        oav2PlaceOrderRequest.order_date = CartManager.getOrderDateTime()
        oav2PlaceOrderRequest.setQr_code(qrCodeValue)
        CartManager.oAV2PlaceOrderRequest = oav2PlaceOrderRequest
        oav2PlaceOrderRequest.promoCodes = CartManager.getPromoCodesList().toTypedArray()
        // For drop-off orders the picked location must be set; otherwise the !! throws before any
        // request is sent.
        if (OrderSettingServiceManager.getOrderTypeObservable().value == "drop_off"){
            oav2PlaceOrderRequest.setDropOffLocations(UserSelectedPlaceData.userPickedOutALocation!!.getDropOffLocationsRequest())
        }

        // handlePaymentSuccess sets paymentMethod to google_pay and the place-order click handlers
        // reset it to "". That keeps a later card order from carrying a stale Google Pay token.
        if (PaymentManager.paymentMethod == "google_pay"){// Google Pay orders carry the payment token in the request
            oav2PlaceOrderRequest.payment = payment
            orderPlaceViewModel.placeOrderWithGooglePayAsync(oav2PlaceOrderRequest)
        } else{
            orderPlaceViewModel.placeOrderAsync(oav2PlaceOrderRequest)
        }
        // The submit analytics event fires when the request is sent, not when it succeeds. The
        // outcome event comes from the place-order observer.
        openCheckoutDetailPageEvent(true)
    }

    /**
     * Walks the chain of drop-off option levels through optionObject and writes one line for each
     * level. Each line is a comma and the option value; the leading break is then trimmed off.
     * Example: values A then B give ", A" and ", B" on two lines. A null root returns the empty
     * string.
     */
    private fun getDropString(root: DropOffLocationsOptionCascaded?): String {
        val sb = StringBuilder()
        var current = root

        if (current != null) {
            // The walk stops at the first level that lacks a label or value, or at the end of the
            // chain.
            while (current != null && current.optionLabel != null && current.optionValue != null) {
                sb.append("\n")
                sb.append(",")
                sb.append(" ${current.optionValue}")
                current = current.optionObject
            }
        }
        // The trim removes every leading and trailing character at or below the space character,
        // including the first newline.
        return sb.toString().trim { it <= ' ' }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must exist before onViewCreated, because every later step reaches views
        // through it.
        binding = FragmentCheckoutBottomModalBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * viewInflation runs before setUpRecyclerView, so the refreshPaymentView it calls finds no
     * adapter; it uses ?. and skips the adapter refresh. setUpViewModel runs last, because its
     * observers and the validation it starts dereference the adapter with !!.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewInflation()
        setUpRecyclerView()
        setUpViewModel()
        // Listens for the reload sheet's result. The listener is bound to the view lifecycle, so
        // it stops when this view is destroyed, and it acts only when the bundle reports the sheet
        // as dismissed.
        parentFragmentManager.setFragmentResultListener(
            "reloadBottomSheetResult",
            viewLifecycleOwner
        ) { _, bundle ->
            val isDismissed = bundle.getBoolean("dismissed")
            if (isDismissed) {
                // When Google Pay is accepted, the payment row is refreshed later by
                // refreshPaymentView through notifyGooglePaymentViewHolder instead.
                if(!PaymentManager.acceptedPaymentMethodList.contains("google_pay")) {
                    checkOutBottomModalAdapter!!.notifyPaymentViewHolder()
                }
                // The flag is cleared before createOrder so that this dismissal submits the order
                // once; another dismissal without a new flag does not submit it again.
                if(PaymentCodeServiceManager.placeOrderAfterReload){
                    PaymentCodeServiceManager.placeOrderAfterReload = false
                   createOrder()
                }

                // Shows any reload error on the banner. The error text stays in
                // PaymentCodeServiceManager; it is not cleared here.
                if(PaymentCodeServiceManager.reloadError.isNotEmpty()){
                showHidePageBannerError(errorMessage = PaymentCodeServiceManager.reloadError)
                }

                oldGiftCard?.let { giftCard ->
                    // restore the previous default payment method
                    paymentViewModel.setDefaultPaymentMethodAsync(giftCard.id.toString())
                }
                // Redraws the pay area, because the reload may have changed the card balance or
                // the default method.
                refreshPaymentView()
            }
        }
    }

    /**
     * Sets up the views once per view creation: the two wait dialogs, the click targets, the
     * icons, the error banner style and the starting state of the place-order button.
     */
    private fun viewInflation() {
        waitDialog = WaitDialog(activity)
        placeOrderWaitDialog = WaitDialog(activity)
        binding.ivClose.setOnClickListener(this)
        // The button and the layout share one click listener; onClick tells them apart by view id
        // and runs the same submit checks for both.
        binding.btnPlaceOrder.setOnClickListener(this)
        binding.layoutPlaceOrder.setOnClickListener(this)
        FontManager.setFontAwesomeOnImageView(
            binding.ivClose,
            R.string.font_awesome_close,
            R.color.font_awesome_close_checkout_modal_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
        if (UserSelectedPlaceData.userPickedOutALocation != null) {
            selectedPlaceData = UserSelectedPlaceData.userPickedOutALocation
        }
        if (activity != null) {
            // The latitude and longitude helpers read this store; placing an order needs it.
            sharedPreferences = requireActivity().getSharedPreferences("credentialmarybrownsProduction", Context.MODE_PRIVATE)
        }
        // Payment methods are fetched here only for registered users whose list is still empty.
        // The response flows through getPaymentMethodLiveEvent back into refreshPaymentView.
        if (PaymentManager.getPaymentMethodsList().isEmpty() && !GuestUserDataManager.isGuestUser) {
            paymentViewModel.getPaymentMethodsAsync()
        }

        // The banner starts hidden; showHidePageBannerError is the only place that shows it.
        binding.checkoutGenericErrorLayout.cvGenericError.visibility = View.GONE

        // set Icon
        FontManager.setFontAwesomeOnImageView(
            binding.checkoutGenericErrorLayout.ivGenericError,
            R.string.order_setting_pos_offline_alert_icon,
            R.color.generic_error_layout_icon_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
        // Allows long cart-change messages to show in full, up to 15 lines.
        binding.checkoutGenericErrorLayout.tvGenericErrorText.maxLines = 15
        binding.checkoutGenericErrorLayout.cvGenericError.cardElevation = 0F
        binding.checkoutGenericErrorLayout.cvGenericError.radius = 0F
        // Starting state only: setButtonState and the observers change it once validation or
        // payment-method data arrives.
        binding.btnPlaceOrder.isEnabled = PaymentManager.defaultPaymentMethod() != null

        if(OrderSettingServiceManager.getOrderTypeObservable().value == "scan_and_go") {
            binding.btnPlaceOrder.text = getString(R.string.checkout_screen_done_button_in_scan_and_go)
        }
        // Fetch the Google Pay merchant id
        if (PaymentManager.acceptedPaymentMethodList.contains("google_pay") ) {
            // Google Pay needs the merchant id before a payment sheet can be built, so it is
            // fetched as soon as the sheet opens.
            paymentViewModel.getMerchantIDAsync()
        }
        refreshPaymentView()
    }
    // Updates the place order area for the current payment method
    private fun refreshPaymentView() {

        // check if user is GuestUser for showing on checkout -> choose different payment

        if(GuestUserDataManager.isGuestUser){
            // Guest paying now: a credit card is shown masked, with the card-type icon taken from
            // the number. Example: a number ending 1234 shows ****1234. Any other method shows the
            // plain button instead.
            if(CartManager.payNow == 0){
                binding.layoutPlaceOrder.visibility = View.VISIBLE

                if (GuestUserDataManager.GuestUserCardObject().paymentMethod.equals("credit_card")) {
                    binding.tvPayWith.text = getString(R.string.pay_with) + " "
                    // Both the card object and its number are force-unwrapped, so the guest must
                    // have entered a card before this branch runs.
                    binding.tvCardNumber.text = "****"+ GuestUserDataManager.GuestUserCardObject().creditCard!!.cardNumber!!.takeLast(4)
                    binding.ivCardType.setImageResource(PaymentManager.getCreditCardType(GuestUserDataManager.GuestUserCardObject().creditCard!!.cardNumber))
                    binding.reloadLayout.visibility = View.GONE
                }
                else {
                    if (GuestUserDataManager.GuestUserCardObject().paymentMethod.equals("gift_card")) {
                        binding.btnPlaceOrder.text = getString(R.string.pay_with_gift_card)
                    }
                    binding.btnPlaceOrder.visibility = View.VISIBLE
                    binding.layoutPlaceOrder.visibility = View.GONE
                    binding.reloadLayout.visibility = View.GONE
                }
            } else if (CartManager.payNow == 2) {// Google Pay
                binding.layoutPlaceOrder.visibility = View.GONE
                binding.reloadLayout.visibility = View.GONE
            } else if (CartManager.payNow == 1) {// Pay on Arrival
                // Pay on arrival: with Google Pay accepted, the card layout becomes a
                // pay-on-arrival prompt with its own icon. Without it, the layout shows a plain
                // place-order prompt and hides the icon.
                if(PaymentManager.acceptedPaymentMethodList.contains("google_pay")) {
                    binding.layoutPlaceOrder.visibility = View.VISIBLE
                    binding.tvPayWith.text = ""
                    binding.tvCardNumber.text = getString(R.string.place_order_and_pay_on_arrival)
                    binding.reloadLayout.visibility = View.GONE
                    FontManager.setFontAwesomeOnImageView(
                        binding.ivCardType,
                        R.string.font_awesome_pay_on_arrival,
                        R.color.font_awesome_pay_on_arrival_icon,
                        KeysConfig.fontAwesomeFontSize.toInt()
                    )
                } else{
                    binding.layoutPlaceOrder.visibility = View.VISIBLE
                    binding.tvPayWith.text = ""
                    binding.tvCardNumber.text = getString(R.string.place_order)
                    binding.ivCardType.visibility = View.GONE
                }
            }
        } else{// registered user
            // A registered user with Google Pay accepted always gets the card layout in place of
            // the plain button. Gift card reloads are never offered in this branch.
            if(PaymentManager.acceptedPaymentMethodList.contains("google_pay") ){
                binding.reloadLayout.visibility = View.GONE
                binding.btnPlaceOrder.visibility = View.GONE

                if(CartManager.payNow == 0 || (CartManager.payNow == 2 && !GuestUserDataManager.isGuestUser)) {//pay now/google payment
                    // With no saved methods the card layout is hidden and nothing can be tapped to
                    // submit. The list rows may still offer Google Pay.
                    if (PaymentManager.getPaymentMethodsList().size > 0) {
                        checkOutBottomModalAdapter?.notifyGooglePaymentViewHolder()
                        binding.layoutPlaceOrder.visibility = View.VISIBLE
                        // Starts from the first card, then switches to the first card marked
                        // preferred. Example: cards [A, B preferred, C preferred] choose B.
                        defaultCard =  PaymentManager.getPaymentMethodsList().get(0)
                        for (card in PaymentManager.getPaymentMethodsList()) {
                            if (card.isPreferred) {
                                defaultCard = card
                                break
                            }
                        }
                        // A gift card is shown with text only; any other card shows its masked
                        // number and a type image.
                        if (defaultCard.type.equals("gift_card")) {
                            binding.tvPayWith.text = getString(R.string.pay_with_gift_card)
                            binding.ivCardType.visibility = View.GONE
                            binding.tvCardNumber.visibility = View.GONE
                        } else {
                            binding.tvPayWith.text = getString(R.string.pay_with) + " "
                            binding.tvCardNumber.visibility = View.VISIBLE
                            binding.tvCardNumber.text = "****" + defaultCard.formatMethodToShowInCreditCard()
                            binding.ivCardType.visibility = View.VISIBLE
                            binding.ivCardType.setImageResource(PaymentManager.getPaymentMethodImageBasedOnTypeOfCard(defaultCard))
                        }

                    } else {
                        binding.layoutPlaceOrder.visibility = View.GONE
                    }
                } else if(CartManager.payNow == 1){//Pay On Delivery case google payment is there
                    binding.layoutPlaceOrder.visibility = View.VISIBLE
                    binding.tvCardNumber.visibility = View.VISIBLE
                    binding.ivCardType.visibility = View.VISIBLE
                    binding.tvPayWith.text = ""
                    binding.tvCardNumber.text = getString(R.string.place_order_and_pay_on_arrival)

                    FontManager.setFontAwesomeOnImageView(
                        binding.ivCardType,
                        R.string.font_awesome_pay_on_arrival,
                        R.color.font_awesome_pay_on_arrival_icon,
                        KeysConfig.fontAwesomeFontSize.toInt()
                    )
                } else{
                    binding.layoutPlaceOrder.visibility = View.GONE
                }

            } else {
                // Google Pay not accepted: the plain button is used and the card layout is hidden.
                checkOutBottomModalAdapter?.notifyPaymentViewHolder()
                binding.btnPlaceOrder.visibility = View.VISIBLE
                binding.layoutPlaceOrder.visibility = View.GONE
                if (PaymentManager.getPaymentMethodsList().size > 0) {
                    defaultCard =  PaymentManager.getPaymentMethodsList().get(0)
                    for (card in PaymentManager.getPaymentMethodsList()) {
                        if (card.isPreferred) {
                            defaultCard = card
                            break
                        }
                    }
                }

                // Runs after defaultCard has been chosen above, because the reload check reads
                // that card and sets reloadAmount. Example: with reloadAmount 15, the balance text
                // and the button both carry 15.
                if (shouldShowGiftCardReload()) {
                    binding.reloadLayout.visibility = View.VISIBLE
                    binding.giftCardBalanceText.text = String.format(
                        getString(R.string.reload_gift_card_amount),
                        reloadAmount.toString()
                    )
                    binding.btnPlaceOrder.text = String.format(
                        getString(R.string.reload_continue), reloadAmount.toString()
                    ) // instead of placeOrder ContinueTo ReloadTextCTA Added
                } else {
                    binding.reloadLayout.visibility = View.GONE
                    binding.btnPlaceOrder.text = getString(R.string.place_order)
                }
            }
        }
    }

    /**
     * Builds the list from the asset row definitions. Without an attached activity no adapter is
     * created, and later code that uses !! on the adapter would fail.
     */
    private fun setUpRecyclerView() {
        if (activity != null) {
            checkoutBottomModalAdapterFeedTypes = activity?.let { Utilities.loadOrderAdaptorJSONFromAsset(it, JsonFileNames.CHECKOUT_BOTTOM_MODAL_ADAPTER.fileName) }!!
            val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false) as RecyclerView.LayoutManager
            binding.rvOrderContent.layoutManager = linearLayoutManager
            checkOutBottomModalAdapter = CheckOutBottomModalAdapter(requireContext(), checkoutBottomModalAdapterFeedTypes, this, this, this, this,this)
            binding.rvOrderContent.adapter = checkOutBottomModalAdapter
        }
    }

    /**
     * An empty message hides and clears the banner. Any other message shows it, scrolls the sheet
     * back up and re-enables both submit views, which the click handlers disable on entry. This
     * makes it the usual way a failed submit becomes tappable again.
     */
    fun showHidePageBannerError(errorMessage: String) {
        if (errorMessage.isEmpty()) {
            binding.checkoutGenericErrorLayout.cvGenericError.visibility = View.GONE
            binding.checkoutGenericErrorLayout.tvGenericErrorText.text = ""
        } else {
            binding.checkoutGenericErrorLayout.cvGenericError.visibility = View.VISIBLE
            binding.checkoutGenericErrorLayout.tvGenericErrorText.text = errorMessage
            // Scrolls to a fixed offset near the top so the banner is in view.
            binding.scrollView.scrollTo(5, 10) // Sometimes User Scroll while error, scroll to top
            binding.btnPlaceOrder.isEnabled = true // Re-enable the place order buttons
            binding.layoutPlaceOrder.isEnabled = true
        }
    }

    //================================================================
    override fun onClick(view: View) {
        when (view.id) {
            binding.ivClose.id -> {
                // Closing marks checkout as not in progress, dismisses this sheet, then closes
                // every dialog in this fragment's manager and in the children of each fragment it
                // holds.
                CartActivity.setUserProceedOnCheckout(false)
                dismiss()
                dismissAllDialogs(fragmentManager)
            }

            binding.btnPlaceOrder.id -> {
                // Disabled at once so a second tap cannot submit twice; the observers and
                // showHidePageBannerError enable it again.
                binding.btnPlaceOrder.isEnabled = false
                NetworkUtil.getConnectionStrength(context)
                Utilities.avoidDoubleClicks(binding.btnPlaceOrder)
                if(checkNetworkConnection()) {
                    // Submitting needs a validated cart; otherwise the banner asks the user to
                    // validate first and the button is enabled again.
                    if (CartManager.isValidateCart) { // Cart is already validated, fall through to(call ) Create Orders
                        if(GuestUserDataManager.isGuestUser) {
                            // A guest submits only when paying now with a card object present, or
                            // when paying on arrival. Guest Google Pay orders go through
                            // handlePaymentSuccess instead.
                            if((CartManager.payNow == 0 && GuestUserDataManager.GuestUserCardObject() !== null) || CartManager.payNow == 1) {
                                createGuestUserPlaceOrderObject()
                            }
                        }else {
                            val paymentMethodsList =
                                    PaymentManager.getPaymentMethodsList()
                            oav2CartProducts = CartManager.OAV2CartProducts
                            // Cleared so placeOrder takes the card path; only handlePaymentSuccess
                            // sets google_pay again.
                            PaymentManager.paymentMethod = ""
                            if (CartManager.payNow == 0 || CartManager.payNow == 2) {
                                // A Google Pay choice (2) is turned back into pay now (0): a tap
                                // on this view always pays with the saved default method.
                                CartManager.payNow = 0
                                if (paymentMethodsList!!.size == 0) {
                                    showHidePageBannerError(
                                        getString(R.string.add_payment_first)
                                    )
                                } else{
                                    if (oav2CartProducts.size > 0){
                                        // When the gift card cannot cover the total, the reload
                                        // sheet opens instead of submitting. The order is then
                                        // placed from the result listener, if
                                        // PaymentCodeServiceManager.placeOrderAfterReload is set.
                                        if (shouldShowGiftCardReload()) {
                                            val reloadSecondBottomSheet = ReloadGiftCardBottomModalFragment(reloadAmount)
                                            reloadSecondBottomSheet.show(requireActivity().supportFragmentManager, "SecondBottomSheet")
                                        }
                                        else {
                                            createOrder()
                                        }
                                    }
                                }
                            } else if (oav2CartProducts.size > 0) {//call orderCreated Method
                                if (shouldShowGiftCardReload()) {
                                    val reloadSecondBottomSheet = ReloadGiftCardBottomModalFragment(reloadAmount)
                                    reloadSecondBottomSheet.show(requireActivity().supportFragmentManager, "SecondBottomSheet")

                                }else{
                                    createOrder()
                                }
                            }
                        }
                    } else {
                        showHidePageBannerError(getString(R.string.validate_cart_first))
                    }
                }
                else{
                    // Without a connection the network alert opens and the submit view stays
                    // disabled.
                    openNetworkErrorBottomSheet()
                }
            }
            binding.layoutPlaceOrder.id -> {
                // Mirrors the button branch above step for step, but disables the card layout
                // instead of the button.
                binding.layoutPlaceOrder.isEnabled = false
                NetworkUtil.getConnectionStrength(context)
                Utilities.avoidDoubleClicks(binding.layoutPlaceOrder)
                if(checkNetworkConnection()) {
                    if (CartManager.isValidateCart) { // Cart is already validated, fall through to(call ) Create Orders
                        if(GuestUserDataManager.isGuestUser) {
                            if((CartManager.payNow == 0 && GuestUserDataManager.GuestUserCardObject() !== null) || CartManager.payNow == 1) {
                                createGuestUserPlaceOrderObject()
                            }
                        }else {
                            val paymentMethodsList =
                                    PaymentManager.getPaymentMethodsList()
                            oav2CartProducts = CartManager.OAV2CartProducts
                            PaymentManager.paymentMethod = ""
                            if (CartManager.payNow == 0 || CartManager.payNow == 2) {
                                CartManager.payNow = 0
                                if (paymentMethodsList!!.size == 0) {
                                    showHidePageBannerError(
                                        getString(R.string.add_payment_first)
                                    )
                                } else{
                                    if (oav2CartProducts.size > 0){
                                        if (shouldShowGiftCardReload()) {
                                            val reloadSecondBottomSheet = ReloadGiftCardBottomModalFragment(reloadAmount)
                                            reloadSecondBottomSheet.show(requireActivity().supportFragmentManager, "SecondBottomSheet")
                                        }
                                        else {
                                            createOrder()
                                        }
                                    }
                                }
                            } else if (oav2CartProducts.size > 0) {//call orderCreated Method
                                if (shouldShowGiftCardReload()) {
                                    val reloadSecondBottomSheet = ReloadGiftCardBottomModalFragment(reloadAmount)
                                    reloadSecondBottomSheet.show(requireActivity().supportFragmentManager, "SecondBottomSheet")

                                }else{
                                    createOrder()
                                }
                            }
                        }
                    } else {
                        showHidePageBannerError(getString(R.string.validate_cart_first))
                    }
                }
                else{
                    openNetworkErrorBottomSheet()
                }
            }
        }
    }

    /**
     * Clears the banner, then walks the fragments in the given manager. It dismisses each dialog
     * with state loss allowed, so it also works after state is saved, and repeats the walk for
     * each fragment's child manager. A null manager does nothing.
     */
    private fun dismissAllDialogs(fragmentManager: FragmentManager?) {
        binding.checkoutGenericErrorLayout.cvGenericError.visibility = View.GONE
        binding.checkoutGenericErrorLayout.tvGenericErrorText.text = ""
        fragmentManager?.fragments?.forEach {
            if (it is DialogFragment) it.dismissAllowingStateLoss()
            it.childFragmentManager.let { child ->
                dismissAllDialogs(child)
            }
        }
    }
    /*
        * Determine whether the user's device supports Google Pay
        */
    private fun fetchCanUseGooglePay() {
        val isReadyToPayJson = PaymentsUtil.getIsReadyToPayRequest()
        // The request is built from the JSON produced by PaymentsUtil, turned to a string and
        // parsed back by the Wallet API.
        val request = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString())

        val task = paymentsClient.isReadyToPay(request)
        task.addOnCompleteListener { completedTask ->
            if (completedTask.isSuccessful) {
                paymentViewModel._canUseGooglePay.value = completedTask.result
                LogInstrumentation.w("isReadyToPay succeeded", completedTask.result.toString())
            } else {
                Log.w("isReadyToPay failed", completedTask.exception)
                paymentViewModel._canUseGooglePay.value = false
            }
        }
    }

    /**
     * Starts the checkout work and registers every observer. Observers bound to this fragment live
     * until the fragment is destroyed; those bound to viewLifecycleOwner stop with the view.
     * Guests skip the automatic validation here; their validation runs only when a tip is sent or
     * a custom tip is posted.
     */
    private fun setUpViewModel() {
        tipPercentage = Utilities.getNewDefaultTipValue()
        if(!GuestUserDataManager.getIsGuestUser()) {
            callValidateCart(tipPercentage)
        }
        if(PaymentManager.acceptedPaymentMethodList.contains("google_pay")) {
            // 1 Create the Google Pay client
            paymentsClient = PaymentsUtil.createPaymentsClient(context as Activity)
            // 2 check whether Google Pay is ready
            fetchCanUseGooglePay()
        }
        // A successful change of default method triggers a fresh fetch of the methods. Its result
        // arrives in getPaymentMethodLiveEvent, which redraws the pay area, so the new default
        // shows up.
        paymentViewModel.setDefaultPaymentMethodLiveEvent.observe(this, { event ->
            event?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        waitDialog?.dismiss()

                        // Calling for get Payment Method
                        paymentViewModel.getPaymentMethodsAsync()

                    }
                    Status.ERROR -> {
                        waitDialog?.dismiss()

                        // A server error body gives its own message; otherwise the event's message
                        // text is shown.
                        if(it.data != null && it.data is ErrorResponse) {
                            val errorResponse = it.data
                            showHidePageBannerError(errorResponse.errorMessage)
                        } else {
                            showHidePageBannerError(it.message.toString())
                        }
                    }
                    Status.LOADING -> {
                        waitDialog?.show()
                        return@observe
                    }

                }
            }
        })
        // Shows a toast when the view model reports a gift card order as placed.
        paymentViewModel.placeOrderWithGiftCardLiveData.observe(viewLifecycleOwner, { event ->
            if (event!!) {
                Toast.makeText(requireContext(), "Order Placed", Toast.LENGTH_SHORT).show()

            }
        })
        // The event is reset after handling, so the same true value does not fire the toast again
        // when the observer is re-attached.
        paymentViewModel.eventOccurred.observe(viewLifecycleOwner, { event ->
            if (event!!) {
                LogInstrumentation.d("FirstBottomSheet", "Event occurred in Second Bottom Sheet!")
                Toast.makeText(requireContext(), "Event occurred in Second Bottom Sheet!", Toast.LENGTH_SHORT).show()
                // Reset the event to allow for further triggers
                paymentViewModel.resetEvent()
            }
        })
        // Only dialog and error handling; a successful config load changes nothing on screen here.
        paymentViewModel.getPaymentConfigLiveEvent.observe(this) {
            it!!.let { event ->
                when (event.status) {
                    Status.SUCCESS -> {
                        waitDialog?.dismiss()

                    }
                    Status.ERROR -> {
                        waitDialog?.dismiss()

                        if (event.data is ErrorResponse) {
                            showHidePageBannerError(event.data.errorMessage)
                        }
                    }
                    Status.LOADING -> {
                        waitDialog?.show()
                        return@observe
                    }

                }
            }
        }
        paymentViewModel.getPaymentMethodLiveEvent.observe(this, {
            it!!.let { event ->
                when (event.status) {
                    Status.SUCCESS -> {
                        waitDialog?.dismiss()
                        if (event.data is PaymentDataResponse) {
                            // Stores the fetched methods globally before refreshing, because
                            // refreshPaymentView and the adapter read them from PaymentManager.
                            PaymentManager.setPaymentMethodsList(event.data.data!!)
                            checkOutBottomModalAdapter?.notifyPaymentViewHolder()
                            refreshPaymentView()
                        }
                    }
                    Status.ERROR -> {
                        waitDialog?.dismiss()
                        if (event.data is ErrorResponse) {
                            showHidePageBannerError(event.data.errorMessage)
                        }
                    }
                    Status.LOADING -> {
                        waitDialog?.show()
                        return@observe
                    }

                }
            }
        })

        // Registered-user cart validation. Success sets the button state and builds the
        // place-order request. An error disables submitting: cart changes are posted to
        // CartManager and shown on the banner, an error without cart changes shows no banner, and
        // an error with only a message opens the network alert.
        cartViewModel.validateCartLiveData.observe(viewLifecycleOwner) {
            LogInstrumentation.e("Checkout Bottom sheet", " Checkout Bottom sheet Cart Validation Observer")
            it?.let { event ->
                when (event.status) {
                    Status.SUCCESS -> {
                        // Runs before the request is built, so the button state reflects the
                        // payment data present at that moment.
                        setButtonState()
                        waitDialog!!.dismiss()
                        if (event.data is ValidateCartResponse) {
                            handleValidateCartResponse(event.data.validateCartResponse)
                        }
                    }

                    Status.ERROR -> {
                        binding.btnPlaceOrder.isEnabled = false
                        waitDialog!!.dismiss()
                        if (event.data != null && event.data is ErrorResponse) {
                            val errorResponse = event.data
                            LogInstrumentation.e("Checkout Bottom sheet", "ErrorResponse \n${errorResponse}")
                            if(errorResponse.errors.detailsObject != null) {
                                val details = errorResponse.errors.detailsObject!!
                                if(!details.cartChanges.isNullOrEmpty()) {
                                    LogInstrumentation.e("Checkout Bottom sheet", "details \n${errorResponse.errors.detailsObject}")
                                    // The same formatted text goes to the shared cart alert
                                    // LiveData, for other screens to observe, and to this sheet's
                                    // banner.
                                    CartManager.cartHasErrorAlert.postValue(CartManager.formatCartErrorMessages(details))
                                    showHidePageBannerError(CartManager.formatCartErrorMessages(details))
                                }
                            }
                        } else if (event.message != null) {
                            openNetworkErrorBottomSheet()
                        }
                    }

                    Status.LOADING -> {
                        waitDialog!!.show()
                        return@observe
                    }

                }
            }
        }

        // Registered-user place-order results. Success re-enables the button, logs the submit
        // success and shows the confirmation. Errors with cart changes show those and stop; other
        // server errors show the event message; errors without a body open the network alert.
        orderPlaceViewModel.placeOrderLiveData.observe(viewLifecycleOwner){
            LogInstrumentation.e("Checkout Bottom sheet", "  Order Place Response  live data received")
            it?.let { event ->
                when (event.status) {
                    Status.SUCCESS -> {
                        binding.btnPlaceOrder.isEnabled = true
                        placeOrderWaitDialog!!.dismiss()
                        if (event.data is PlaceOrderResponse) {
                            // submittedOrderStatusEvent is only ever called with 200 in this
                            // class, so its failure branch is not reached from here.
                            submittedOrderStatusEvent(200)
                            orderPlacedSuccess()
                        }
                    }
                    Status.ERROR -> {
                        binding.btnPlaceOrder.isEnabled = true
                        placeOrderWaitDialog!!.dismiss()
                        if (event.data != null && event.data is ErrorResponse) {
                            val errorResponse = event.data
                            LogInstrumentation.e("Checkout Bottom sheet","Place Order ErrorResponse \n${errorResponse}")
                            if(errorResponse.errors.detailsObject != null) {
                                val details = errorResponse.errors.detailsObject!!
                                if(!details.cartChanges.isNullOrEmpty())  {
                                    LogInstrumentation.e("Checkout Bottom sheet"," Place Order details \n${errorResponse.errors.detailsObject}")
                                    CartManager.cartHasErrorAlert.postValue(CartManager.formatCartErrorMessages(details))
                                    showHidePageBannerError(errorMessage = CartManager.formatCartErrorMessages(details))
                                    return@observe
                                }
                            }

                            event.message?.let { showHidePageBannerError(it) }
                        } else if (event.message != null) {
                            openNetworkErrorBottomSheet()
                        }
                    }
                    // Swaps the generic wait dialog for the place-order one; the LOADING branch
                    // does not return early, but nothing follows it.
                    Status.LOADING -> {
                        waitDialog!!.dismiss()
                        placeOrderWaitDialog!!.show()
                    }

                }
            }
        }

        // Any non-null payment-code response starts placeOrder. This is the step that links
        // createOrder to the actual submit.
        paymentCodeViewModel.paymentCodeResponseMutableLiveData.observe(this){
            it?.let{
                placeOrder()
            }
        }

        paymentCodeViewModel.getPaymentCodeLiveEvent.observe(this){
            it?.let {
                when (it.status) {
                    // Success needs no work here, because paymentCodeResponseMutableLiveData
                    // already drives placeOrder.
                    Status.SUCCESS -> {

                    }
                    Status.LOADING -> {
                        waitDialog?.show()
                        return@observe
                    }
                    Status.ERROR -> {
                        waitDialog?.dismiss()
                        // A payment-code failure is shown as a network problem, and no order is
                        // sent.
                        openNetworkErrorBottomSheet()
                    }
                }
            }
        }

        // A change to the pickup or delivery time redraws the order-setting summary row.
        OrderSettingServiceManager.getPickUpOrderTime().observe(this, {
            checkOutBottomModalAdapter!!.notifyOrderSettingSummaryViewHolder()
        })
        OrderSettingServiceManager.getDeliveryOrderTime().observe(this,{
            checkOutBottomModalAdapter!!.notifyOrderSettingSummaryViewHolder()
        })

        // Adding custom amount from Tip screen
        PaymentManager.customTipValue.observe(this, { customTipValue ->
            if (!TextUtils.isEmpty(customTipValue)) {
                checkOutBottomModalAdapter!!.notifyAddTipViewHolder(customTipValue)
                if (GuestUserDataManager.getIsGuestUser()) {
                    guestOrderingViewModel.getGuestUserCartValidationAsync(customTipValue!!.toInt(), CartManager.OAV2CartProducts)
                } else {
                    callValidateCart(customTipValue!!.toInt())
                }
                PaymentManager.customTipValue.postValue("")
            }
        })

        LogInstrumentation.e("Checkout Bottom sheet", "  Order Place Response  live data received")
        // Guest place-order results. Success ends the guest session and clears guest payment and
        // cart state. The order lists are replaced by a single order built from the response, and
        // the app returns to the home screen. Error handling matches the registered observer.
        guestOrderingViewModel.guestUserPlaceOrderLiveData.observe(viewLifecycleOwner){
            it?.let { event ->
                when (event.status) {
                    Status.SUCCESS -> {
                        // clear the guest card data after use
                        GuestUserDataManager.GuestUserCardObject().creditCard = null
                        binding.btnPlaceOrder.isEnabled = true
                        placeOrderWaitDialog!!.dismiss()
                        binding.checkoutGenericErrorLayout.cvGenericError.visibility = View.GONE
                        binding.checkoutGenericErrorLayout.tvGenericErrorText.text = ""
                        if (event.data is PlaceOrderResponse) {
                            val orderResponseObj: PlaceOrder = event.data.placeOrder
                            GuestUserDataManager.GuestUserOrderResponseObject(event.data)
                            // Reset the order lists before adding the new order
                            PastOrdersManager.setCurrentOrdersLiveList(ArrayList<Order>())
                            PastOrdersManager.pastOrdersList = ArrayList<Order>()
                            PastOrdersManager.currentOrdersList = ArrayList<Order>()

                            val tempOrder = Order()
                            tempOrder.businessID = orderResponseObj.businessId//Business ID
                            tempOrder.orderID = orderResponseObj.orderID.toString()//order ID
                            tempOrder.orderDate = orderResponseObj.orderDate//order placed Date
                            tempOrder.firebaseUri = orderResponseObj.firebaseUri//firebase URI
                            val arrayListTemp = ArrayList<Order>()
                            arrayListTemp.add(tempOrder)

                            PastOrdersManager.pastOrdersList = arrayListTemp
                            // Both lists now point to the same one-element ArrayList.
                            PastOrdersManager.currentOrdersList = PastOrdersManager.pastOrdersList
                            // Clear the delivery selection for non delivery orders
                            if(guestUserPlaceOrderRequest.orderType  != "delivery") {
                                GuestUserDataManager.guestUserAddressObject = null
                                UserSelectedPlaceData.userPickedDeliveryLocation = null
                                UserSelectedPlaceData.userSelectedDeliveryLocation = null
                                UserSelectedPlaceData.deliveryAddressOrderSettingSuccess.value = false
                                OrderSettingServiceManager.getCurrentAddressObservable().value = null
                            }
                            SessionManager.isGuestSessionAvailable = false
                            GuestUserDataManager.GuestUserCardObject().paymentMethod = null
                            CartManager.startNewOrder()
                            navigateToHomeActivity()
                        }
                    }
                    Status.ERROR -> {
                        binding.btnPlaceOrder.isEnabled = true
                        placeOrderWaitDialog!!.dismiss()
                        if (event.data != null && event.data is ErrorResponse) {
                            val errorResponse = event.data
                            LogInstrumentation.e("Checkout Bottom sheet","GUEST Place Order ErrorResponse \n${errorResponse}")
                            if(errorResponse.errors.detailsObject != null) {
                                val details = errorResponse.errors.detailsObject!!
                                if(!details.cartChanges.isNullOrEmpty())  {
                                    CartManager.cartHasErrorAlert.postValue(CartManager.formatCartErrorMessages(details))
                                    showHidePageBannerError(errorMessage = CartManager.formatCartErrorMessages(details))
                                    return@observe
                                }
                            }

                            event.message?.let { showHidePageBannerError(it) }
                        } else if (event.message != null) {
                            openNetworkErrorBottomSheet()
                        }
                    }
                    Status.LOADING -> {
                        waitDialog!!.dismiss()
                        placeOrderWaitDialog!!.show()
                    }

                }
            }
        }

        // Guest validation only stores the response, marks the cart validated and redraws the
        // totals. Unlike the registered path, it does not build an OAV2 place-order request;
        // guests submit through createGuestUserPlaceOrderObject instead.
        guestOrderingViewModel.guestUserValidatedCartLiveData.observe(viewLifecycleOwner){
            it?.let { event ->
                when (event.status) {
                    Status.SUCCESS -> {
                        binding.btnPlaceOrder.isEnabled = true
                        waitDialog!!.dismiss()
                        if (event.data is ValidateCartResponse) {
                            val validateCartResponse: ValidateCart = event.data.validateCartResponse
                            // stored ValidateCart  in CartManager
                            CartManager.setOav2ValidateCartResponse(validateCartResponse)
                            CartManager.setIsValidateCart(true)
                            binding.checkoutGenericErrorLayout.cvGenericError.visibility = View.GONE
                            binding.checkoutGenericErrorLayout.tvGenericErrorText.text = ""
                            checkOutBottomModalAdapter!!.notifyTotalPriceViewHolder()
                        }
                    }
                    Status.ERROR -> {
                        binding.btnPlaceOrder.isEnabled = true
                        waitDialog!!.dismiss()
                        if (event.data != null && event.data is ErrorResponse) {
                            showHidePageBannerError(event.data.errorMessage)
                        } else {
                            event.message?.let { showHidePageBannerError(it) }
                        }
                    }
                    Status.LOADING -> {
                        waitDialog!!.show()
                        return@observe
                    }

                }
            }
        }
        // Lets other code put a message on this sheet's banner through CartManager.
        CartManager.checkoutHasErrorAlert.observe(this){
            this.showHidePageBannerError(it!!)
        }
    }


    //================================================================
    private fun setButtonState(){
        val isGuestUser: Boolean = ProfileDetailsServiceManager.isGuestUser()

        if(!isGuestUser) {
            if(CartManager.payNow == 1){// case Pay on Arrival is enabled

                binding.btnPlaceOrder.isEnabled = true
            } else

            // if default Payment method is available, button can place orders enabled
            binding.btnPlaceOrder.isEnabled = PaymentManager.defaultPaymentMethod() != null

        }else{// if it is guestUser either with creditCard, google pay
            binding.btnPlaceOrder.isEnabled = true
        }
    }

    //GUEST USER PLACE ORDER
    private fun createGuestUserPlaceOrderObject(){
        if(CartManager.validateCartResponse != null) {
            guestUserPlaceOrderRequest?.businessId = returnSelectedBusiness()

            CartManager.getOrderDateTime()?.let {
                guestUserPlaceOrderRequest?.orderDate = it
            }

            // payNow selects the payment: 0 attaches the guest card object, 1 sends isLoyalty true
            // with no payment set here, and 2 wraps the Google Pay token. Any earlier payment
            // stays on the reused request for payNow 1.
            if(CartManager.payNow == 0){
                guestUserPlaceOrderRequest?.isLoyalty = false
                guestUserPlaceOrderRequest?.payment = GuestUserDataManager.GuestUserCardObject()
            }
            else if(CartManager.payNow == 1) {// Pay on Arrival
                guestUserPlaceOrderRequest?.isLoyalty = true
            }else if(CartManager.payNow == 2) { // Google Pay
                guestUserPlaceOrderRequest?.isLoyalty = false
                // payNow 2 reads the lateinit payment, so handlePaymentSuccess must have run
                // first.
                guestUserPlaceOrderRequest?.payment = (
                    GuestUserPayment(
                        payment.payment_method,
                        null,
                        null,
                        null,
                        payment.google_pay
                    )
                )
            }

            // A delivery address is added only when delivery is selected and an address exists;
            // otherwise the field keeps its earlier value on this reused request.
            if(OrderSettingServiceManager.getOrderTypeObservable().value == "delivery" && OrderSettingServiceManager.getCurrentAddressObservable().value!== null ) {
                guestUserPlaceOrderRequest?.deliveryAddress = (
                    OrderSettingServiceManager.getCurrentAddressObservable().value!!
                )
            }
            guestUserPlaceOrderRequest?.orderType = OrderSettingServiceManager.getOrderTypeObservable().value
            guestUserPlaceOrderRequest?.subTotal = CartManager.validateCartResponse!!.subtotal
            guestUserPlaceOrderRequest?.tip = CartManager.validateCartResponse!!.tip
            guestUserPlaceOrderRequest?.tax = CartManager.validateCartResponse!!.tax
            guestUserPlaceOrderRequest?.total = CartManager.validateCartResponse!!.total
            guestUserPlaceOrderRequest?.specialInstruction = CartManager.specialInstruction
            // Cart lines are rebuilt from the shared cart at submit time.
            guestUserPlaceOrderRequest?.cartArrayList = returnCartInPlaceOrderFormat()
            // Guest coordinates come from the same stored latitude and longitude as a user's order.
            guestUserPlaceOrderRequest?.latitude = returnUserLatitude().toDouble()
            // The stored string "0" becomes 0.0, which is what is sent when no location was saved.
            guestUserPlaceOrderRequest?.longitude = returnUserLongitude().toDouble()
            if(OrderSettingServiceManager.getOrderTypeObservable().value == "drop_off"){
                guestUserPlaceOrderRequest?.dropOffLocation = (UserSelectedPlaceData.userPickedOutALocation!!.dropOffLocationsRequest)
            }

            guestOrderingViewModel.guestUserPlaceOrderAsync(guestUserPlaceOrderRequest)
        }

    }

    //================================================================
    private fun openCheckoutDetailPageEvent(createOrder: Boolean) {

        // Refreshes the analytics fields first, because both events force-unwrap them. true sends
        // the submit event; false sends the checkout-open event.
        initializationFireBaseEventData()

        if (createOrder) {
            FBAOrderManager.orderSubmitEvent(selectedPlaceData!!.id!!.toInt(), orderType, noOfProduct, noOfCombo, orderForLater!!, payOnArrival!!, hasPaymentMethod!!)
        } else {
            FBAOrderManager.checkoutOpenEvent(selectedPlaceData!!.id!!.toInt(), orderType, noOfProduct, noOfCombo, orderForLater!!, payOnArrival!!, hasPaymentMethod!!)
        }
    }

    //================================================================
    private fun handlePayNowAndPayLater(request: OAV2_PlaceOrder_Request) {
        // payNow 0 copies the default payment method and payNow onto the request; with no default
        // method neither field is written. Any other payNow value is copied as is.
        if (CartManager.payNow == 0) {
            if (PaymentManager.defaultPaymentMethod() != null) {
                val paymentMethod = PaymentManager.defaultPaymentMethod()
                request.paymentCardDetail = paymentMethod
                request.payNow = CartManager.payNow
            }
        } else {
            request.payNow = CartManager.payNow
        }
    }

    //================================================================
    private fun handleDeliveryMode(request: OAV2_PlaceOrder_Request) {
        // Only delivery with a current address sends an address id and details. Any other known
        // order type clears the id, and an unknown (null) type leaves the request unchanged.
        if (OrderSettingServiceManager.getOrderTypeObservable().value != null) {
            if (OrderSettingServiceManager.getOrderTypeObservable().value == "delivery") {
                if (OrderSettingServiceManager.getCurrentAddressObservable().value != null) {
                    request.setCustomer_address_id(OrderSettingServiceManager.getCurrentAddressObservable().value!!.customer_address_id)
                    request.addressDetail = OrderSettingServiceManager.getCurrentAddressObservable().value
                }
                else {
                    request.setCustomer_address_id(null)
                }
            } else {
                request.setCustomer_address_id(null)
            }
        }
    }

    //================================================================
    private fun createOrder() {
        // Clears the banner, then asks for a fresh payment code. The order is sent from the
        // paymentCodeResponseMutableLiveData observer once the code arrives, not from here.
        showHidePageBannerError("")

            paymentCodeViewModel.getPaymentCodeAsync(PaymentCodeRequest())

    }

    //================================================================
    private fun submittedOrderStatusEvent(responseCode: Int) {
        // A 200 code sends the success event; any other code sends the failure event with that
        // code attached.
        initializationFireBaseEventData()
        if (responseCode == 200) {
            FBAOrderManager.orderSubmitSuccessEvent(selectedPlaceData!!.id!!.toInt(), orderType, noOfProduct, noOfCombo, orderForLater!!, payOnArrival!!, hasPaymentMethod!!)
        } else {
            FBAOrderManager.orderSubmitFailureEvent(selectedPlaceData!!.id!!.toInt(), orderType, noOfProduct, noOfCombo, orderForLater!!, payOnArrival!!, hasPaymentMethod!!, responseCode)
        }
    }

    //================================================================
    private fun initializationFireBaseEventData() {
        // Adds one to noOfCombo for each DynamicCombo and one to noOfProduct for each
        // DynamicProduct in the cart; other item types are not counted.
        oav2CartProducts = CartManager.OAV2CartProducts
        for (item in oav2CartProducts) {
            if (item is DynamicCombo) {
                noOfCombo++
            } else if (item is DynamicProduct) {
                noOfProduct++
            }
        }
        if (OrderSettingServiceManager.getOrderTypeObservable().value != null) {
            // Only delivery is reported as "delivery"; every other order type, drop-off and
            // scan-and-go included, is reported as "pickup". orderForLater is true when the time
            // LiveData for that mode holds a value. With no order type, both fields keep their
            // earlier values.
            orderType = if (OrderSettingServiceManager.getOrderTypeObservable().value == "delivery") "delivery" else "pickup"
            orderForLater = if (OrderSettingServiceManager.getOrderTypeObservable().value == "delivery") OrderSettingServiceManager.getDeliveryOrderTime().value != null
            else OrderSettingServiceManager.getPickUpOrderTime().value != null
        }
        // Any payNow other than 0 counts as pay on arrival, so Google Pay (2) is also reported
        // that way.
        payOnArrival = CartManager.payNow != 0
        hasPaymentMethod = PaymentManager.getPaymentMethodsList().size > 0
    }

    //================================================================
    private  fun handleValidateCartResponse(validateCartResponse: ValidateCart) {
        LogInstrumentation.e("Checkout Bottom sheet", " Validate Cart Response   :    handleValidateCartResponse")
        binding.checkoutGenericErrorLayout.cvGenericError.visibility = View.GONE
        binding.checkoutGenericErrorLayout.tvGenericErrorText.text = ""
        CartManager.setOav2ValidateCartResponse(validateCartResponse)
        CartManager.setIsValidateCart(true)
        checkOutBottomModalAdapter!!.notifyTotalPriceViewHolder()
        val oav2PlaceOrderRequest = OAV2_PlaceOrder_Request()
        // The same cart list is handed to both setters.
        oav2PlaceOrderRequest.setOAV2CartProduct(oav2CartProducts)
        oav2PlaceOrderRequest.setConfiguredProducts(oav2CartProducts)
        oav2PlaceOrderRequest.business_id = returnSelectedBusiness()
        // Coordinates are stored as strings, parsed here to Float for this request; the guest path
        // parses them to Double.
        oav2PlaceOrderRequest.latitude = returnUserLatitude().toFloat()
        oav2PlaceOrderRequest.longitude = returnUserLongitude().toFloat()
        setPriceCalculation(oav2PlaceOrderRequest, validateCartResponse)
        // A new request replaces the stored one on every validation, so any fields placeOrder
        // wrote to an earlier request are lost and get written again at submit time.
        CartManager.oAV2PlaceOrderRequest = oav2PlaceOrderRequest
        if (!isOpenCheckoutDetailPageFire) {
            isOpenCheckoutDetailPageFire = true
            openCheckoutDetailPageEvent(false)
        }
    }

    //================================================================
    private fun setPriceCalculation(request: OAV2_PlaceOrder_Request, validateCartResponse: ValidateCart) {
        request.setSubtotal(validateCartResponse.subtotal)
        request.total_credit_applied = validateCartResponse.total_credit_applied
        request.tax = validateCartResponse.tax
        request.total = validateCartResponse.total
        totalAmount = validateCartResponse.total
        // Passing tipPercentage in PlaceOrderAPI
        request.tip = tipPercentage.toDouble()
        // Tip amount from the validated cart, for display
        request.tipAmountForDisplay = validateCartResponse.tip
        if (validateCartResponse.fees != null) {
            // Fees go to a static setter on the request class, not to this request instance, and
            // are set only when the response has fees.
            OAV2_PlaceOrder_Request.setFees(validateCartResponse.fees)
        }
        // Redraws the pay area, because a new total can change whether a gift card reload is
        // needed.
        refreshPaymentView()
    }

    //================================================================
    private fun orderPlacedSuccess() {
        // Promo codes are cleared whether or not profile details exist, so they are not sent again
        // with the next order.
        val emptyPromoCodeList = ArrayList<String>()
        CartManager.setPromoCodesList(emptyPromoCodeList)

        LogInstrumentation.e("Checkout Bottom sheet", "  Navigate to Home Screen Method")
        binding.checkoutGenericErrorLayout.cvGenericError.visibility = View.GONE
        binding.checkoutGenericErrorLayout.tvGenericErrorText.text = ""
        CartActivity.setUserProceedOnCheckout(false)
        // The cart is reset and the confirmation shown only when profile details exist; otherwise
        // the sheet stays open with the banner cleared.
        if (ProfileDetailsServiceManager.getUserProfileDetails() != null) {
            CartManager.startNewOrder()
            showSuccessDialog()
        }
    }
    /**
     * Builds the confirmation text. The receipt line appends the profile email. The second block
     * uses <b> and <br> markup and depends on the order type: delivery shows the address and the
     * ordering location, pickup the location name and street, and drop-off the location with its
     * option values. Any other type leaves the second block empty.
     */
    private fun showSuccessDialog() {
        val firstLine = getString(R.string.order_success_email_receipt) + ProfileDetailsServiceManager.getUserProfileDetails().email
        var formattedDeliveryMethod= ""
        if (OrderSettingServiceManager.orderTypeObservable.value == "delivery") {
            formattedDeliveryMethod = "<b>" + getString(R.string.order_success_delivering_to) + "</b><br>" + Utilities.getDeliveryAddressStringForDisplay(
                OrderSettingServiceManager.getCurrentAddressObservable().value) + "<br><br><b>" + getString(R.string.order_summary_ordering_from_text) + "</b><br>" + UserSelectedPlaceData.userPickedOutALocation!!.name
        } else if (OrderSettingServiceManager.orderTypeObservable.value == "pickup") {
            formattedDeliveryMethod = "<b>" + getString(R.string.order_success_picking_up_from) + "</b><br>" + UserSelectedPlaceData.userPickedOutALocation!!.name + "<br>" + UserSelectedPlaceData.userPickedOutALocation!!.line1 + ", " + UserSelectedPlaceData.userPickedOutALocation!!.city
        } else if (OrderSettingServiceManager.orderTypeObservable.value == "drop_off") {
            // getDropString output follows the location name on a new line, so each option value
            // appears under it.
            val locationName = UserSelectedPlaceData.userPickedOutALocation!!.name + "\n" + getDropString(UserSelectedPlaceData.userPickedOutALocation!!.dropOffLocationsOptions)
            formattedDeliveryMethod = "<b>" + getString(R.string.drop_off) + "</b><br>" + locationName + "<br>" + UserSelectedPlaceData.userPickedOutALocation!!.line1 + ", " + UserSelectedPlaceData.userPickedOutALocation!!.city
        }

        val iconVal = R.string.order_confirmation_tick_mark
        val iconColor = R.color.order_confirmation_tick_mark_color
        val title = resources.getString(R.string.order_success_bottom_modal)
        val positiveButtonText = resources.getString(R.string.track_driver_text)
        val negativeButtonText = ""
        var sendEmailStatus = false
        var showImageHorizontal = false

        val callbacks: BottomAlertCallbacks = object : BottomAlertCallbacks {

            override fun bottomAlertPositiveClick() {

                // The positive button leaves checkout for the home screen; the negative button has
                // no text and does nothing.
                navigateToHomeActivity()
            }

            override fun bottomAlertNegativeClick() {
                // should rarely be called.
            }
        }
        orderSuccessBottomAlertFragment = OrderSuccessBottomAlertFragment.newInstance(iconVal, iconColor, title, firstLine, formattedDeliveryMethod, positiveButtonText, negativeButtonText, callbacks, sendEmailStatus, showImageHorizontal) as OrderSuccessBottomAlertFragment
        (orderSuccessBottomAlertFragment as OrderSuccessBottomAlertFragment).show(requireActivity().supportFragmentManager, "OrderAlertFragment")

    }
    //================================================================
    private fun navigateToHomeActivity() {
        // The new-task and clear-task flags start the home screen on a fresh task, so the back
        // stack no longer holds the cart screens. The current activity is finished too, and the
        // dialogs in this manager are closed.
        val intent = Intent(getActivity(), HomeActivityV1::class.java)
        intent.flags= Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        if (activity != null) {
            requireActivity().finish()
        }
        dismissAllDialogs(fragmentManager)
    }

    //================================================================
    /*
    * Tip Bottom Sheet
    * */
    override fun sendTipValue(tip: Int) {

        // A tip chosen in the tip row revalidates the cart with that tip, through the guest or the
        // registered call.
        if (GuestUserDataManager.getIsGuestUser()) {
            guestOrderingViewModel.getGuestUserCartValidationAsync(tip, CartManager.OAV2CartProducts)
        } else {
            callValidateCart(tip)
        }
    }

    override fun openCustomTipFragment(tipValue: String) {
        // The current tip travels to the custom tip sheet under the key "tipValue". A posted
        // custom amount is handled by the customTipValue observer in setUpViewModel.
        val bundle = Bundle()
        bundle.putString("tipValue", tipValue)
        val addCustomTipAmountFragment = AddCustomTipAmountFragment()

        if (activity != null) {
            addCustomTipAmountFragment.arguments = bundle
            addCustomTipAmountFragment.show(
                requireActivity().supportFragmentManager,
                "add_custom_tip_amount"
            )
        }
    }

    //================================================================
    /*
    * CouponCode BottomSheet
    * */
    override fun openCouponCodeFragment() {
        // Shown on the activity's fragment manager under the coupon fragment's own tag, and only
        // while an activity is attached.
        val fragment: DialogFragment = AddCouponCodeFragment()
        if (activity != null) {
            fragment.show(requireActivity().supportFragmentManager, AddCouponCodeFragment.TAG)
        }
    }

    //================================================================
    override fun onResume() {
        // Returning to the sheet redraws both payment rows, the pay area and the button state,
        // because methods may have changed on another screen. The adapter must already exist,
        // since it is dereferenced with !!.
        super.onResume()
        checkOutBottomModalAdapter!!.notifyGooglePaymentViewHolder()
        checkOutBottomModalAdapter!!.notifyPaymentViewHolder()
        refreshPaymentView()
        setButtonState()
    }

    //================================================================
    private fun returnSelectedBusiness(): Int {
        // With parent and child businesses enabled, the child location's id is used; otherwise the
        // picked location's id. The chosen location must be set.
        return if (KeysConfig.hasParentChildBusiness) {
            UserSelectedPlaceData.userPickedOutChildLocation!!.id!!.toInt()
        } else {
            UserSelectedPlaceData.userPickedOutALocation!!.id!!.toInt()
        }
    }

    //================================================================
    private fun returnUserLatitude(): String {
        // "0" is returned when the key is absent.
        return sharedPreferences!!.getString("latitude", "0")!!
    }

    //================================================================
    private fun returnUserLongitude(): String {
        // Reads the "longitude" key; "0" when it is absent, as for the latitude.
        return sharedPreferences!!.getString("longitude", "0")!!
    }

    //================================================================
    private fun returnCartInPlaceOrderFormat(): ArrayList<CartProduct> {
        // Converts each product and combo in the shared cart to a CartProduct in cart order; other
        // item types are left out.
        val products = ArrayList<CartProduct>()

        CartManager.OAV2CartProducts.forEach { item ->
            if (item is DynamicProduct) {
                val entity = CartProduct(item)
                products.add(entity)
            } else if (item is DynamicCombo) {
                val entity = CartProduct(item)
                products.add(entity)
            }
        }
        return products
    }

    //================================================================
    private fun openNetworkErrorBottomSheet() {
        // Network alert with a retry button. Retry shows the wait dialog, waits via
        // SmoothDelayUtils.delay(1) and checks the connection again. It goes home only when
        // connected with a strength of at least 3; otherwise it just hides the dialog and the
        // alert has no further effect.
        val iconVal = R.string.network_alert_fontAwesome_icon
        val iconColor = R.color.check_internet_dialog_icon_color
        val title = resources.getString(R.string.network_alert_title)
        val firstLine = resources.getString(R.string.network_alert_detail)
        val positiveButtonText = resources.getString(R.string.Shared_alertView_RetryButton)
        val negativeButtonText = ""
        var sendEmailStatus = false
        var showImageHorizontal = false


        val callbacks: BottomAlertCallbacks = object : BottomAlertCallbacks {

            override fun bottomAlertPositiveClick() {
                waitDialog?.show()

                SmoothDelayUtils.delay(1) {
                    if (checkNetworkConnection()) {
                        waitDialog?.dismiss()
                        val signalStrength = NetworkUtil.getConnectionStrength(context)
                        if (signalStrength.toInt() >= 3) {
                            navigateToHomeActivity()
                        }
                    }else {
                        waitDialog?.dismiss()
                    }
                }
            }

            override fun bottomAlertNegativeClick() {
                // should rarely be called.
                return
            }
        }


        bottomAlertFragment = BottomAlertFragment.newInstance(iconVal, iconColor, title, firstLine, positiveButtonText, negativeButtonText, callbacks, sendEmailStatus, showImageHorizontal) as BottomAlertFragment
        (bottomAlertFragment as BottomAlertFragment).show(
            requireActivity().supportFragmentManager,
            "NetworkAlertFragment"
        )
    }

    //================================================================
    /*
    * checkNetworkConnection
    */
    fun checkNetworkConnection(): Boolean {
        // Connected means the status string differs from the not_connected resource text; any
        // other status, including a weak one, counts as connected.
        val value = NetworkUtil.getConnectivityStatusString(context)!!
        return !value.contentEquals(resources.getString(R.string.not_connected))
    }

    /**
     * After the payment method changes, the button and the pay area are refreshed and every list
     * row is redrawn.
     */
    override fun paymentMethodCallback() {
        // refresh the views after the payment method changed
        setButtonState()
        refreshPaymentView()

        checkOutBottomModalAdapter!!.notifyDataSetChanged()
    }

    /**
     * Opens the Google Pay sheet for the validated total, so the cart must have been validated. An
     * immediate result goes straight to handlePaymentSuccess. A result that needs user action
     * launches the resolver, whose result comes back through the launcher set up in init; other
     * failures are only logged.
     */
    private fun requestPayment() {
        val validatedCartResponse = CartManager.validateCartResponse

        val task = paymentViewModel.getLoadPaymentDataTask(validatedCartResponse!!.total)
        task?.addOnCompleteListener { completedTask ->
            if (completedTask.isSuccessful) {
                completedTask.result?.let(::handlePaymentSuccess)
            } else {
                when (val exception = completedTask.exception) {
                    is ResolvableApiException -> {
                        resolvePaymentForResult.launch(
                            IntentSenderRequest.Builder(exception.resolution).build()
                        )
                    }
                    is ApiException -> handleError(
                        exception.statusCode, exception.message
                    )
                    else -> handleError(
                        CommonStatusCodes.INTERNAL_ERROR,
                        "Unexpected non API" +
                            " exception when trying to deliver the task result to an activity!"
                    )
                }
            }
        }
    }

    /**
     * Extracts the card's last four digits, its network and the signed token from the Google Pay
     * JSON, and stores them as the payment to attach to the order. It then sends a guest order at
     * once, or, for a registered user with items, sets payNow to 2 and goes through createOrder. A
     * malformed JSON is only logged, and nothing is submitted.
     */
    private fun handlePaymentSuccess(paymentData: PaymentData) {
        // PaymentMethodToken contains the payment information, as well as any additional
        // requested information, such as billing and shipping address.

        val paymentInformation = paymentData.toJson()
        try {
            // Token will be null if PaymentDataRequest was not constructed using fromJson(String).
            val paymentMethodData = JSONObject(paymentInformation).getJSONObject("paymentMethodData")
            val description = paymentMethodData.getString("description")
            // Takes the last four characters of the description, e.g. a description ending "1234"
            // gives "1234".
            val last4 = description.substring(description.length - 4, description.length)

            val info = paymentMethodData["info"] as JSONObject
            val netSting = info["cardNetwork"].toString()
            network = if (netSting.contentEquals("interac", ignoreCase = true)) "Interac" else netSting

            // Token will be null if your Google Pay merchant ID has not been set up for google_pay.
            val tokenizationData = paymentMethodData.getJSONObject("tokenizationData")
            val tokenString = tokenizationData.getString("token")
            // The token is itself a JSON string; it is parsed once more to read signedMessage and
            // signature.
            val token = JSONObject(tokenString)

            val signedMessage = JSONObject(tokenString).getString("signedMessage")
            val signature = token.getString("signature")
            val googlePay = GooglePay(last4, signedMessage, signature, network!!)
            val payment_method = "google_pay"
            payment = PaymentX(googlePay, payment_method)//Google Pay object for Placeorder AP
            PaymentManager.paymentMethod = "google_pay"
            if(GuestUserDataManager.isGuestUser){
                createGuestUserPlaceOrderObject()
            } else{
                if (oav2CartProducts.size > 0) {
                    // Setting payNow to 2 makes refreshPaymentView, the analytics and the
                    // registered request treat this order as paid through Google Pay.
                    CartManager.payNow = 2
                    createOrder()
                }
            }

        } catch (error: JSONException) {
            LogInstrumentation.e("handlePaymentSuccess", "Error: $error")
        }
    }
    /**
     * Formats the status code and message with the default locale and writes them to the log; the
     * user sees nothing.
     */
    private fun handleError(statusCode: Int, message: String?) {
        val errorString = String.format(Locale.getDefault(), "Error code: %d, Message: %s", statusCode, message)
        LogInstrumentation.e("loadPaymentData failed", errorString)
    }

    /**
     * Called when the Google Pay row is tapped; it starts the payment flow.
     */
    override fun buyWithGooglePayMethodCallback() {
        requestPayment()// for google pay use
    }
    /**
     * Opens the guest payment sheet on the activity's manager, then dismisses the dialogs in this
     * fragment's manager.
     */
    override fun guestUserChangePaymentMethodCallback() {
        // navigate to the guest payment bottom sheet

        val fragmentManager = requireActivity().supportFragmentManager

        GuestOrderingBottomSheet.show(fragmentManager, "change_payment")
        dismissAllDialogs(this.fragmentManager)
    }



    /**
     * Gives the sheet its own bottom-sheet style.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * Decides whether the default gift card must be topped up before ordering. This is never so
     * for pay on arrival, or when reloads are disabled, no default card is chosen or the card is
     * not a gift card. When true, it also sets reloadAmount, remembers the card in oldGiftCard and
     * enables both submit views.
     */
    private fun shouldShowGiftCardReload(): Boolean {
        if (CartManager.payNow == 1) {
            return false
        }
        if (PaymentConfig.isGiftCardReloadEnabled && this::defaultCard.isInitialized && defaultCard.type
                .equals("gift_card")
        ) {
            oldGiftCard = defaultCard
            // Example: total 23.40 with balance 10.00 leaves 13.40. Dividing by 5 gives 2.68,
            // which rounds up to 3 and gives reloadAmount 15. An exact shortfall of 10.00 gives 2
            // and so 10.
            if (defaultCard.giftCardBalance()!! < totalAmount) {
                val balance: Double = defaultCard.giftCardBalance()!!
                binding.layoutPlaceOrder.isEnabled = true
                binding.btnPlaceOrder.isEnabled = true
                val remainingAmount: Double = totalAmount - balance
                // round the missing amount up to the next multiple of 5
                reloadAmount = BigDecimal.valueOf(remainingAmount).divide(BigDecimal.valueOf(5L), 0, RoundingMode.UP.ordinal)
                    .multiply(BigDecimal.valueOf(5L)).toInt()
                return true
            }
        }
        return false
    }

    private fun handleDropOffMode(request: OAV2_PlaceOrder_Request) {
    }

}
