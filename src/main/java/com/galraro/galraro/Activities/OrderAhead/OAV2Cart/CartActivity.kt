/*
 * Shows the shopping cart and drives it toward checkout, keeping CartManager's shared cart list as
 * the single source of items. At start the activity reads its extras, builds the views and view
 * models, and then either asks the server to price the cart or draws the local list straight away.
 * Every edit of a row goes through publishCart, which replaces CartManager's list; the cart
 * observer then redraws rows and reloads offers, and a registered user's cart is priced again.
 * Server answers (validation, promo codes, favourites, up-sell products, guest validation) arrive
 * through LiveData observers registered in setupViewModel, which must run before any request is
 * made.
 */
package com.galraro.galraro.Activities.OrderAhead.OAV2Cart

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.Place
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData
import com.galraro.galraro.APILayer.Combo.ComboCustomizerManager
import com.galraro.galraro.APILayer.LoginV2.LoginServiceManager
import com.galraro.galraro.APILayer.Offers.OffersModel
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.UpSellManager
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.OAProductData
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager
import com.galraro.galraro.APILayer.ProductUpSell.ProductUpSellResponse
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsServiceManager
import com.galraro.galraro.Activities.Base.OrderSummaryViewBaseActivity
import com.galraro.galraro.Activities.Home.HomeActivityV1
import com.galraro.galraro.Activities.OrderAhead.Combo.V2ComboDetailsActivity
import com.galraro.galraro.Activities.OrderAhead.CustomizerV2.CV2ProductCustomizerMainScreen
import com.galraro.galraro.Activities.OrderAhead.OA_Main
import com.galraro.galraro.Activities.OrderAhead.verticalcustomizer.createFavouriteActivity
import com.galraro.galraro.Adapters.OrderAhead.OAV2Cart.CartAdapter
import com.galraro.galraro.Adapters.OrderAhead.OAV2Cart.CartItemClickListener
import com.galraro.galraro.Configuration.Features.FeaturesConfig
import com.galraro.galraro.Configuration.Home.HomeFeedConfig
import com.galraro.galraro.Extras.CustomDialog
import com.galraro.galraro.Fragments.OrderSetting.OrderSettingBottomSheetFragment
import com.galraro.galraro.Fragments.Orderahead.Checkout.CheckoutBottomModalFragment
import com.galraro.galraro.Interface.PromoCodeCallbacks
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.Managers.CustomizerManager
import com.galraro.galraro.OfferPositionSingleton
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo
import com.galraro.galraro.Pojo.OrderAhead.DynamicCartItem
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct
import com.galraro.galraro.Pojo.OurCustomPojo.CustomFeedTypes
import com.galraro.galraro.APILayer.Offers.OffersObject
import com.galraro.galraro.ViewHolder.Offers.Cart.CartOfferParentViewHolder
import com.galraro.galraro.databinding.ActivityCartBinding
import com.galraro.galraro.extras.SmoothEditAlertDialog
import com.galraro.galraro.extras.SmoothPromoCodeBottomSheetFragment
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.WaitDialog
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.api.interfaces.GetInputAlterDialogCallback
import com.galraro.galraroK.enums.BottomMenuItem
import com.galraro.galraroK.enums.TypeOfMenu
import com.galraro.galraroK.model.cart.ValidateCart
import com.galraro.galraroK.model.cart.ValidateCartResponse
import com.galraro.galraroK.model.promocode.PromoCodeRequest
import com.galraro.galraroK.model.promocode.PromoCodeResponse
import com.galraro.galraroK.ui.cart.CartViewModel
import com.galraro.galraroK.ui.favourite.FavouriteProductViewModel
import com.galraro.galraroK.ui.guestcheckout.GuestOrderingViewModel
import com.galraro.galraroK.ui.guestcheckout.fragments.GuestCheckoutOptionsBottomFragment
import com.galraro.galraroK.ui.loader.ShowFragmentAsModel
import com.galraro.galraroK.ui.product.ProductsViewModel
import com.galraro.galraroK.ui.promocode.PromoCodeViewModel
import com.galraro.smoothterminal.utils.Status
import dagger.hilt.android.AndroidEntryPoint

/**
 * The cart. It lists the cart through CartAdapter (rows named by the CartAdapter.json asset),
 * validates the cart with the server when it opens (registered users only), loads offers and
 * up-sell products for it, keeps promo codes, and opens CheckoutBottomModalFragment. A user who is
 * not logged in gets GuestCheckoutOptionsBottomFragment instead; once the guest flow has validated
 * the cart in this activity's GuestOrderingViewModel, the checkout opens here.
 *
 * Extras: "FROM" ("SCAN_AND_GO" shows the close button that ends scan and go) and
 * "cart_item_included_on_bottom_menu" (shows the full width bottom menu when it is configured).
 */
@AndroidEntryPoint(OrderSummaryViewBaseActivity::class)
class CartActivity : Hilt_CartActivity(), View.OnClickListener, CartItemClickListener,
    PromoCodeCallbacks, GetInputAlterDialogCallback, CartOfferParentViewHolder.HandleOfferActivationClick {

    companion object {
        /**
         * Request codes for the two screens started for a result; onActivityResult tells their
         * answers apart by these values.
         */
        private const val REQUEST_EDIT_COMBO = 2
        private const val REQUEST_CREATE_FAVOURITE = 5

        /** True while the checkout sheet opened from the cart is meant to be on screen. */
        private var userProceedOnCheckout = false

        /** The checkout sheet clears this when it is closed or the order is placed. */
        @JvmStatic
        fun setUserProceedOnCheckout(userProceedOnCheckout: Boolean) {
            // Inside the companion, this refers to the companion object, so the assignment writes
            // the shared flag rather than a field of one activity.
            this.userProceedOnCheckout = userProceedOnCheckout
        }
    }

    /**
     * The four lateinit view models below are assigned only in setupViewModel; reading any of them
     * earlier throws.
     */
    private lateinit var binding: ActivityCartBinding
    private lateinit var cartViewModel: CartViewModel
    private lateinit var promoCodeViewModel: PromoCodeViewModel
    private lateinit var favouriteProductViewModel: FavouriteProductViewModel
    private lateinit var productsViewModel: ProductsViewModel
    /**
     * The guest checkout sheets post their validation result into this instance, and its observer
     * opens the checkout.
     */
    private lateinit var guestOrderingViewModel: GuestOrderingViewModel

    /**
     * Stays null until fillUpData draws a non-empty cart, and is replaced by a new instance each
     * time fillUpData runs; observers use a safe call, so results that arrive while it is null are
     * dropped.
     */
    private var adapter: CartAdapter? = null
    private var waitDialog: WaitDialog? = null
    /**
     * Set only in fillUpData; it stays null until then, which blocks checkout and the up-sell
     * request.
     */
    private var selectedPlaceData: Place? = null
    private var comingToCartFrom = ""
    private var isCartItemIncludedOnBottomMenu = false
    /**
     * Remembers the product picked for a new favourite while the naming screen is open, so that
     * both the result handler and the create observer can use it.
     */
    private var createdFavProduct: DynamicProduct? = null
    /**
     * Holds the last code typed in the dialog until the server has checked it, so the success
     * branch knows which code to keep.
     */
    private var enteredPromoCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cart)
        // Both extras are read before viewInflation, which uses them to choose the menu and to
        // decide whether the close button shows.
        comingToCartFrom = intent.getStringExtra("FROM") ?: ""
        isCartItemIncludedOnBottomMenu = intent.getBooleanExtra("cart_item_included_on_bottom_menu", false)
        waitDialog = WaitDialog(this)
        viewInflation()
        viewInflation("cart")
        setUpOrderSettingSummary()
        // orderSettingLayout comes from the base class; the double click guard keeps two sheets
        // from opening after a quick double tap.
        orderSettingLayout.setOnClickListener { Utilities.avoidDoubleClicks(orderSettingLayout); openOrderSettingBottomModal() }
        setupViewModel()
        // This must come after setupViewModel: validateCart uses cartViewModel, which is lateinit,
        // and the answer needs an observer that is already registered.
        validateProductInCart()
    }

    private fun viewInflation() {
        binding.activityTitle.text = getString(R.string.review_order)
        menuSelectedItem = BottomMenuItem.CART
        // The full width bottom menu replaces the back arrow only when the caller says the cart is
        // one of its items.
        if (HomeFeedConfig.typeOfMenu == TypeOfMenu.BOTTOM_FULL_WIDTH_MENU && isCartItemIncludedOnBottomMenu) {
            // Clearing the icon hides the arrow, but the click listener set below stays in place.
            binding.toolbar.navigationIcon = null
            setupBottomNavigationMenu()
        } else {
            binding.homeButtonBar.bottomMenuLayout.visibility = View.GONE
            if (KeysConfig.isBackIconFontAwesome) {
                binding.toolbar.navigationIcon = FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color)
            }
        }
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // The close icon is drawn every time; only its visibility depends on where the cart was
        // opened from.
        FontManager.setFontAwesomeOnImageView(binding.btnCloseCart, R.string.font_awesome_close, R.color.font_awesome_back_arrow_toolbar_color, KeysConfig.fontAwesomeFontSize)
        // Scan and go is left through the close button, which asks first.
        binding.btnCloseCart.visibility = if (comingToCartFrom.contentEquals("SCAN_AND_GO")) View.VISIBLE else View.INVISIBLE

        binding.cartRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.cartRecyclerView.setHasFixedSize(false)

        binding.buttonPlaceOrder.setOnClickListener(this)
        binding.buttonAddMore.setOnClickListener(this)
        binding.btnCloseCart.setOnClickListener(this)
        // The safe call leaves the empty view without a listener when its layout has no such
        // button.
        binding.emptyCartView.root.findViewById<Button>(R.id.btn_empty_view_go_to_menu)?.setOnClickListener(this)
        // The error card starts hidden and cleared; later validation failures fill it.
        showHideCartError("")
    }

    private fun setupViewModel() {
        val provider = ViewModelProvider(this)
        cartViewModel = provider[CartViewModel::class.java]
        promoCodeViewModel = provider[PromoCodeViewModel::class.java]
        favouriteProductViewModel = provider[FavouriteProductViewModel::class.java]
        productsViewModel = provider[ProductsViewModel::class.java]
        // The guest sheets fetch this same activity-scoped view model.
        guestOrderingViewModel = provider[GuestOrderingViewModel::class.java]

        // On success the server's cart is taken in first and the list is rebuilt afterwards, so
        // the new adapter draws the validated items; a new adapter also sends the offers request
        // again.
        cartViewModel.validateCartLiveData.observe(this) { resource ->
            resource ?: return@observe
            when (resource.status) {
                Status.LOADING -> waitDialog?.show()
                Status.SUCCESS -> {
                    waitDialog?.dismiss()
                    val response = resource.data
                    if (response is ValidateCartResponse) {
                        handleValidateCartResponse(response.validateCartResponse)
                    }
                    fillUpData()
                }
                Status.ERROR -> {
                    waitDialog?.dismiss()
                    // When the server lists cart changes they are formatted into the message;
                    // otherwise the plain resource message is shown, and a missing message hides
                    // the card.
                    val details = (resource.data as? ErrorResponse)?.errors?.detailsObject
                    if (details != null && !details.cartChanges.isNullOrEmpty()) {
                        showHideCartError(CartManager.formatCartErrorMessages(details))
                    } else {
                        showHideCartError(resource.message ?: "")
                    }
                    // The local cart is still shown.
                    fillUpData()
                }
            }
        }

        // Offers reach only an adapter that already exists; fillUpData asks for them again after
        // each new adapter.
        cartViewModel.offersBasedOnCartLiveData.observe(this) { resource ->
            if (resource?.status == Status.SUCCESS) {
                val offersModel = resource.data
                if (offersModel is OffersModel && offersModel.data != null) {
                    adapter?.updateOfferList(offersModel.data)
                }
            }
        }

        cartViewModel.upSellProductBasedOnBusiness.observe(this) { resource ->
            if (resource?.status == Status.SUCCESS) {
                val response = resource.data
                if (response is ProductUpSellResponse) {
                    // A missing list becomes an empty one, so the up-sell rows of an earlier place
                    // do not linger.
                    UpSellManager.upSellProductList = response.upSellProductList ?: ArrayList()
                    adapter?.updateUpSellProductMenu()
                }
            }
        }

        // An empty or null list shows the empty view. A non-empty list builds the adapter when
        // none exists; otherwise it redraws the product rows and the alcohol disclaimer and asks
        // for offers again. The counter and the menu badge are updated in every case.
        CartManager.liveMutableOAV2CartProducts.observe(this) { cartItems ->
            if (cartItems.isNullOrEmpty()) {
                showEmptyCartView()
            } else if (adapter == null) {
                fillUpData()
            } else {
                adapter!!.notifyCartProductViewHolder()
                adapter!!.notifyAlcoholDisclaimerViewHolderPosition()
                loadOffersBasedOnCartProduct()
            }
            updateCartCounter()
            checkIfHasToAddBadgeToMenuItem()
        }

        // A null message becomes an empty string, which hides the error card.
        CartManager.cartHasErrorAlert.observe(this) { message -> showHideCartError(message ?: "") }
        CartManager.foodRequiredAlert.observe(this) { message -> Utilities.showToast(this, message) }
        // A combo added from the up-sell sheet changes the cart on the server side too.
        CartManager.upsellComboAddedReFreshCart.observe(this) { validateCart() }

        // The code list is copied, the code is added only when it is not already present, and the
        // list is stored back. For example, list [A] with code A entered again stays [A], yet the
        // cart is still validated again with that list. A response of any other type, or one
        // marked not valid, opens the invalid sheet, which shows the server's message when there
        // is one and the default text otherwise.
        promoCodeViewModel.promoCodeLiveEvent.observe(this) { resource ->
            resource ?: return@observe
            when (resource.status) {
                Status.LOADING -> waitDialog?.show()
                Status.SUCCESS -> {
                    waitDialog?.dismiss()
                    val response = resource.data
                    if (response is PromoCodeResponse && response.data.isValid) {
                        val codes = ArrayList(CartManager.getPromoCodesList())
                        if (!codes.contains(enteredPromoCode)) codes.add(enteredPromoCode)
                        CartManager.setPromoCodesList(codes)
                        adapter?.setPromoCodeData(enteredPromoCode)
                        validateCart()
                    } else {
                        SmoothPromoCodeBottomSheetFragment.newInstance(
                            getString(R.string.cart_promo_code_invalid_title),
                            (response as? PromoCodeResponse)?.data?.message ?: getString(R.string.coupon_code_invalid_message),
                            getString(R.string.Shared_alertView_okButton)
                        ).show(supportFragmentManager, SmoothPromoCodeBottomSheetFragment::class.java.name)
                    }
                }
                Status.ERROR -> {
                    waitDialog?.dismiss()
                    val error = resource.data
                    Utilities.showAlerter(this, if (error is ErrorResponse) error.errorMessage else resource.message)
                }
            }
        }

        // The favourite mark is set even when the returned id is not an Int; only favID depends on
        // that type. Then the full list is fetched again.
        favouriteProductViewModel.createFavouriteProductsEvent.observe(this) { resource ->
            resource ?: return@observe
            when (resource.status) {
                Status.LOADING -> waitDialog?.show()
                Status.SUCCESS -> {
                    waitDialog?.dismiss()
                    val favouriteId = resource.data
                    createdFavProduct?.let { product ->
                        if (favouriteId is Int) product.favID = favouriteId
                        product.favourited = true
                    }
                    favouriteProductViewModel.getFavouriteProductsAsync()
                }
                Status.ERROR -> {
                    waitDialog?.dismiss()
                    Utilities.showAlerter(this, resource.message)
                }
            }
        }
        // The row that was unmarked is redrawn through the refresh below, once the list has been
        // fetched again.
        favouriteProductViewModel.deleteFavouriteProductsEvent.observe(this) { resource ->
            resource ?: return@observe
            when (resource.status) {
                Status.LOADING -> waitDialog?.show()
                Status.SUCCESS -> {
                    waitDialog?.dismiss()
                    favouriteProductViewModel.getFavouriteProductsAsync()
                }
                Status.ERROR -> {
                    waitDialog?.dismiss()
                    Utilities.showAlerter(this, resource.message)
                }
            }
        }
        // The product rows match their favourite state against the refreshed list when redrawn.
        favouriteProductViewModel.getFavouriteProductsEvent.observe(this) { resource ->
            if (resource?.status == Status.SUCCESS) adapter?.notifyCartProductViewHolder()
        }

        // Answers the up-sell tap: the product is fetched in full first, because openUpSellProduct
        // needs its options.
        productsViewModel.getProductSingleLiveEvent.observe(this) { resource ->
            resource ?: return@observe
            when (resource.status) {
                Status.LOADING -> waitDialog?.show()
                Status.SUCCESS -> {
                    waitDialog?.dismiss()
                    val data = resource.data
                    if (data is OAProductData) openUpSellProduct(data)
                }
                Status.ERROR -> {
                    waitDialog?.dismiss()
                    val error = resource.data
                    Utilities.showAlerter(this, if (error is ErrorResponse) error.errorMessage else resource.message)
                }
            }
        }

        // The guest flow validates the cart in this view model; a validated cart opens checkout.
        guestOrderingViewModel.guestUserValidatedCartLiveData.observe(this) { resource ->
            resource ?: return@observe
            when (resource.status) {
                Status.LOADING -> waitDialog?.show()
                Status.SUCCESS -> {
                    waitDialog?.dismiss()
                    val response = resource.data
                    if (response is ValidateCartResponse) {
                        // The validated cart and the validated flag are stored in CartManager
                        // before openCheckout, so both are set by the time the sheet is created.
                        CartManager.setOav2ValidateCartResponse(response.validateCartResponse)
                        CartManager.setIsValidateCart(true)
                        openCheckout()
                    }
                }
                Status.ERROR -> {
                    waitDialog?.dismiss()
                    val error = resource.data
                    showHideCartError(if (error is ErrorResponse) error.errorMessage else resource.message ?: "")
                }
            }
        }
    }

    /**
     * Without a location there is nothing to validate against, so the order setting sheet opens.
     * Registered users' carts are validated with the server; the list is drawn when the answer
     * arrives, or right away for guests and empty carts.
     */
    private fun validateProductInCart() {
        // With parent and child businesses both a parent id and a child location are needed. For
        // example, id 12 with no child location counts as no location picked in that mode and as
        // picked otherwise.
        val noLocationPicked = if (KeysConfig.hasParentChildBusiness)
            UserSelectedPlaceData.userPickedOutALocationId == -1 || UserSelectedPlaceData.userPickedOutChildLocation == null
        else UserSelectedPlaceData.userPickedOutALocationId == -1
        // The sheet opens only for a non-empty cart, and the code goes on: with no location the
        // else branch below draws the local list behind the sheet.
        if (CartManager.OAV2CartProducts.size > 0 && noLocationPicked) {
            OrderSettingBottomSheetFragment.newInstance("cart").show(supportFragmentManager, "OrderSettingFragment")
        }
        // The three cases: a registered user with items and a location gets validation; a guest or
        // a cart without a location gets the local list; an empty cart reaches fillUpData, which
        // shows the empty view.
        if (!ProfileDetailsServiceManager.isGuestUser() && CartManager.OAV2CartProducts.size > 0 && !noLocationPicked) {
            validateCart()
        } else {
            fillUpData()
        }
    }

    private fun validateCart() {
        // The whole local cart, the default tip and every kept promo code are sent together, so
        // each call prices the cart from scratch.
        cartViewModel.getCartValidationAsync(
            Utilities.getNewDefaultTipValue(),
            CartManager.OAV2CartProducts,
            CartManager.getPromoCodesList().toTypedArray()
        )
    }

    /**
     * The server's cart replaces the local one (combos first, then products), keeping the
     * favourite marks of products whose configuration is unchanged. An empty answer leaves the
     * local cart as it is.
     */
    private fun handleValidateCartResponse(validateCart: ValidateCart) {
        // The response is stored even when it holds no items, before the local list is looked at.
        CartManager.setOav2ValidateCartResponse(validateCart)
        // The old list is kept here before any replacement, so its favourite marks can still be
        // read.
        val oldCartProducts = CartManager.OAV2CartProducts
        val newCartProducts = ArrayList<DynamicCartItem>()
        validateCart.comboArrayList?.forEach { newCartProducts.add(DynamicCombo(it)) }
        validateCart.products?.forEach { newCartProducts.add(DynamicProduct(it, it.productOptions)) }
        for (oldItem in oldCartProducts) {
            if (oldItem !is DynamicProduct) continue
            for (newItem in newCartProducts) {
                // Products are matched by the text form of their configured product, so every new
                // product whose configuration reads the same takes the old favourite id and mark,
                // and a changed configuration loses them.
                if (newItem is DynamicProduct && oldItem.configuredProduct.toString() == newItem.configuredProduct.toString()) {
                    newItem.favID = oldItem.favID
                    newItem.favourited = oldItem.favourited
                }
            }
        }
        if (newCartProducts.isNotEmpty()) {
            CartManager.OAV2CartProducts = newCartProducts
        }
        // Only the combo up-sell row is told to update here; the full redraw comes from the cart
        // observer or from fillUpData.
        adapter?.notifyComboUpsellViewHolderPosition()
    }

    /**
     * Builds the list from the CartAdapter.json asset; a new adapter drops offers and up-sell
     * products until they load again.
     */
    private fun fillUpData() {
        // A selected business wins over a picked location; when both ids are -1 the previous value
        // is kept, which is null on the first call.
        if (UserSelectedPlaceData.userSelectedBusinessId != -1) {
            selectedPlaceData = UserSelectedPlaceData.userSelectedPlace
        } else if (UserSelectedPlaceData.userPickedOutALocationId != -1) {
            selectedPlaceData = UserSelectedPlaceData.userPickedOutALocation
        }
        // The place is resolved before this check, so it is set even for an empty cart.
        if (CartManager.OAV2CartProducts.isEmpty()) {
            showEmptyCartView()
            return
        }
        binding.emptyCartView.root.visibility = View.GONE
        binding.cartRecyclerView.visibility = View.VISIBLE
        binding.buttonPlaceOrder.visibility = View.VISIBLE
        binding.buttonAddMore.visibility = View.VISIBLE
        // Re-enabled here because the list is only drawn once the cart is known to have items.
        binding.buttonPlaceOrder.isEnabled = true
        // When the asset cannot be loaded the adapter gets an empty list of row types.
        val feedTypes: ArrayList<CustomFeedTypes> =
            Utilities.loadOrderAdaptorJSONFromAsset(this, "CartAdapter.json") ?: ArrayList()
        // This activity is passed as the listener for row clicks, so edits, deletes and quantity
        // changes come back to the methods below.
        adapter = CartAdapter(this, feedTypes, this, ProfileDetailsServiceManager.isGuestUser(), this)
        binding.cartRecyclerView.adapter = adapter
        loadOffersBasedOnCartProduct()
    }

    private fun showEmptyCartView() {
        binding.emptyCartView.root.visibility = View.VISIBLE
        binding.cartRecyclerView.visibility = View.GONE
        // The button bar also holds the bottom menu, so only the order buttons are hidden.
        binding.buttonPlaceOrder.visibility = View.GONE
        binding.buttonAddMore.visibility = View.GONE
    }

    /**
     * Guests get no offers and no up-sell products; up-sell also needs a place and the feature.
     */
    fun loadOffersBasedOnCartProduct() {
        // Returns early, so neither request is made for guests.
        if (ProfileDetailsServiceManager.isGuestUser()) return
        cartViewModel.getOffersWithCartProduct(CartManager.OAV2CartProducts)
        val placeId = selectedPlaceData?.id
        // Without a resolved place the up-sell request is skipped, while the offers request has
        // already been sent.
        if (placeId != null && FeaturesConfig.isProductUpSellAvailable) {
            cartViewModel.getProductUpSellAsync(placeId)
        }
    }

    /**
     * An empty message is the only thing that hides the card; any other text shows it.
     */
    private fun showHideCartError(message: String) {
        if (message.isEmpty()) {
            binding.cartGenericErrorLayout.cvGenericError.visibility = View.GONE
            binding.cartGenericErrorLayout.tvGenericErrorText.text = ""
        } else {
            binding.cartGenericErrorLayout.cvGenericError.visibility = View.VISIBLE
            binding.cartGenericErrorLayout.tvGenericErrorText.text = message
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.button_place_order -> {
                // The button is guarded against a quick second tap before checkout starts, so the
                // sheet cannot be opened twice.
                Utilities.avoidDoubleClicks(binding.buttonPlaceOrder)
                proceedToCheckout()
            }
            R.id.button_add_more, R.id.btn_empty_view_go_to_menu -> {
                // From scan and go, both buttons close the cart instead of opening the menu.
                if (comingToCartFrom.contentEquals("SCAN_AND_GO")) {
                    // Back to the scanner that opened the cart.
                    finish()
                } else {
                    val intent = Intent(this, OA_Main::class.java)
                    // The menu screen gets the same bottom menu choice; with CLEAR_TOP an existing
                    // menu screen on the stack is brought back, and the cart closes.
                    intent.putExtra("cart_item_included_on_bottom_menu", checkIfThereIsCartItemOnBottomMenu())
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    finish()
                }
            }
            R.id.btnCloseCart -> {
                // A confirmation is asked for only when items would be left behind; the second
                // button does nothing and keeps the user in the cart.
                if (CartManager.OAV2CartProducts.size > 0) {
                    CustomDialog(this,
                        getString(R.string.scan_and_go_leaving_alert_title),
                        getString(R.string.scan_and_go_leaving_alert_message),
                        getString(R.string.confirm), "",
                        { _, _ -> sendUserToHomeScreen() },
                        { _, _ -> },
                        true)
                } else {
                    sendUserToHomeScreen()
                }
            }
        }
    }

    /**
     * Guests choose between logging in and checking out as a guest. Registered users need a store
     * that takes orders ahead, a delivery address for delivery, and a cart that meets the store's
     * alcohol rule.
     */
    private fun proceedToCheckout() {
        // Guests never reach the checks below; they only see the options sheet.
        if (ProfileDetailsServiceManager.isGuestUser()) {
            val optionsSheet = GuestCheckoutOptionsBottomFragment.newInstance(true)
            optionsSheet.show(supportFragmentManager, GuestCheckoutOptionsBottomFragment::class.java.name)
            return
        }
        // Delivery needs a delivery address before any store check is made.
        if (OrderSettingServiceManager.getOrderTypeObservable().value == "delivery" && UserSelectedPlaceData.userPickedDeliveryLocation == null) {
            Utilities.showAlerter(this, getString(R.string.add_address_first))
            return
        }
        val place = selectedPlaceData
        // Without parent and child businesses this is always true; with them the picked child must
        // itself take orders ahead, so a parent that accepts orders but has a child that does not
        // is still refused.
        val childAccepts = !KeysConfig.hasParentChildBusiness ||
                UserSelectedPlaceData.userPickedOutChildLocation?.orderAheadEnabled == true
        // A null orderAheadEnabled counts as not taking orders.
        if (place == null || place.orderAheadEnabled != true || !childAccepts) {
            Utilities.showAlerter(this, getString(R.string.error_store_not_taking_order))
            return
        }
        if (!UserSelectedPlaceData.isCheckoutIsAllowed()) {
            CartManager.showFoodRequiredToastMessage()
            return
        }
        openCheckout()
    }

    private fun openCheckout() {
        // Returns only when the flag is set and a sheet with that tag is still attached. If the
        // flag is set but no sheet is found, a new one is shown.
        if (userProceedOnCheckout && supportFragmentManager.findFragmentByTag(CheckoutBottomModalFragment.TAG) != null) {
            return
        }
        userProceedOnCheckout = true
        CheckoutBottomModalFragment.newInstance().show(supportFragmentManager, CheckoutBottomModalFragment.TAG)
    }

    private fun sendUserToHomeScreen() {
        // Scan and go is ended before home opens; CLEAR_TOP brings back an existing home screen
        // and the cart closes.
        LoginServiceManager.exitScanAndGo()
        val intent = Intent(this, HomeActivityV1::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    /** Publishes the changed cart; the cart observer redraws the rows and reloads offers; a signed-in user's cart is priced again. */
    private fun publishCart(cartItems: ArrayList<DynamicCartItem>) {
        // Assigning the list is what the cart observer reacts to; a guest or an empty cart is not
        // sent for pricing.
        CartManager.OAV2CartProducts = cartItems
        if (!ProfileDetailsServiceManager.isGuestUser() && cartItems.isNotEmpty()) validateCart()
    }

    override fun onEditProductCustomizerButtonClick(dynamicCartItem: DynamicProduct, position: Int) {
        // The customizer is prepared with the item and its position before its screen starts.
        CustomizerManager.startEditProductCustomizer(dynamicCartItem, position)
        startActivity(Intent(this, CV2ProductCustomizerMainScreen::class.java))
    }

    override fun onEditComboCustomizerButtonClick(combCartItem: DynamicCombo, position: Int) {
        // Mode 2 makes the combo screen update this cart line instead of adding a new one.
        combCartItem.comboCustomizationMode = 2
        // The position tells the combo screen which cart line to replace.
        combCartItem.cartItemPosition = position
        ComboCustomizerManager.startNewComboCustomizer(combCartItem, false)
        val intent = Intent(this, V2ComboDetailsActivity::class.java)
        intent.putExtra("from", "cart")
        startActivityForResult(intent, REQUEST_EDIT_COMBO)
    }

    override fun onDelButtonForProductClick(dynamicCartItem: DynamicProduct, position: Int) {
        val cartItems = CartManager.OAV2CartProducts
        // The item is removed from the shared list in place before that list is published again.
        cartItems.remove(dynamicCartItem)
        publishCart(cartItems)
    }

    override fun onDeleteComboButtonClick(combCartItem: DynamicCombo, position: Int) {
        val cartItems = CartManager.OAV2CartProducts
        cartItems.remove(combCartItem)
        publishCart(cartItems)
    }

    override fun onPlusButtonForProductClick(dynamicCartItem: DynamicProduct, adapterPosition: Int) {
        // Only the quantity changes; publishing the same list lets the observer redraw the row
        // with its new count.
        dynamicCartItem.selectedQuantity = dynamicCartItem.selectedQuantity + 1
        publishCart(CartManager.OAV2CartProducts)
    }

    /** Going below one removes the product; a quantity of zero is never shown. */
    override fun onMinusButtonForProductClick(dynamicCartItem: DynamicProduct, position: Int) {
        val cartItems = CartManager.OAV2CartProducts
        // For example, a quantity of 1 becomes 0 here and the product is removed; a quantity of 3
        // becomes 2 and stays.
        dynamicCartItem.selectedQuantity = dynamicCartItem.selectedQuantity - 1
        if (dynamicCartItem.selectedQuantity < 1) {
            cartItems.remove(dynamicCartItem)
        }
        publishCart(cartItems)
    }

    override fun onProductUpSellClick(nyProduct: NYProduct) {
        // The product is fetched by product and variant id; the answer arrives at the
        // getProductSingleLiveEvent observer.
        productsViewModel.getProductAsync(nyProduct.productID, "UPSELLPRODUCTADD", nyProduct.variantID, nyProduct.isHasValidConfiguration)
    }

    /** Products with options go to the customizer first; others are added straight away. */
    private fun openUpSellProduct(oaProductData: OAProductData) {
        val dynamicProduct = DynamicProduct(oaProductData.product, oaProductData.product.productOptions)
        // A product that needs configuring opens the customizer with this new product; nothing is
        // added to the cart here.
        if (dynamicProduct.hasConfiguration()) {
            CustomizerManager.startNewProductCustomizer(dynamicProduct)
            startActivity(Intent(this, CV2ProductCustomizerMainScreen::class.java))
        } else {
            CartManager.addProductToCart(dynamicProduct)
        }
    }

    override fun viewComboUpCellClick() {
        // The sheet is created with the key CombosUpSellModel and the up-sell title.
        ShowFragmentAsModel.newInstance("CombosUpSellModel", getString(R.string.cart_combo_upsell_title))
            .show(supportFragmentManager, ShowFragmentAsModel::class.java.name)
    }

    /** The cart's offer cards switch an offer on or off; the offers list keeps its scroll position. */
    override fun activateDeactivateOffer(offer: OffersObject, adapterPosition: Int) {
        // The row position is stored before the request so the offer list can return to the same
        // place.
        OfferPositionSingleton.setPosition(adapterPosition)
        val updateOfferViewModel = ViewModelProvider(this)[UpdateOfferViewModel::class.java]
        // A null activated value counts as not active, so the offer is activated.
        if (offer.activated == true) updateOfferViewModel.deactivateOffer(this, offer.offerId)
        else updateOfferViewModel.activateOffer(this, offer.offerId)
    }

    override fun createFavouriteProduct(dynamicCartItem: DynamicProduct) {
        // The product is stored before the naming screen opens; its answer is handled in
        // onActivityResult.
        createdFavProduct = dynamicCartItem
        val intent = Intent(this, createFavouriteActivity::class.java)
        intent.putExtra("favFor", "CREATE_NEW_FAVORITE")
        startActivityForResult(intent, REQUEST_CREATE_FAVOURITE)
    }

    override fun deleteFavouriteProduct(sProductId: Int) {
        // The removal is answered by the delete observer, which fetches the list again.
        favouriteProductViewModel.deleteFavouriteProductAsync(sProductId)
    }

    override fun openPromoCodeDialog() {
        // This activity is passed as the dialog callback, so the typed code arrives in
        // actionOnDialogButton.
        SmoothEditAlertDialog(
            this,
            getString(R.string.cart_promo_code_dialog_title),
            "",
            false,
            getString(R.string.cart_promo_code_dialog_hint),
            getString(R.string.cart_promo_code_dialog_button),
            true,
            this,
            false,
            0,
            ""
        )
    }

    /** The code typed in the promo code dialog is checked against the current order. */
    override fun actionOnDialogButton(input: String) {
        enteredPromoCode = input
        // The child location is used in parent and child mode; with no place the request goes
        // without a business id.
        val place = if (KeysConfig.hasParentChildBusiness) UserSelectedPlaceData.userPickedOutChildLocation
                    else UserSelectedPlaceData.userPickedOutALocation
        promoCodeViewModel.applyPromoCodeAsync(
            PromoCodeRequest(
                orderType = OrderSettingServiceManager.getOrderType(),
                offerCode = input,
                businessId = place?.id
            )
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 200 counts as done; a cancel or any other code is ignored.
        if (resultCode != 200) return
        if (requestCode == REQUEST_EDIT_COMBO) {
            // The edited combo line has already been written by the combo screen; the rows only
            // need redrawing.
            adapter?.notifyCartProductViewHolder()
            Utilities.showSuccessAlerter(this, getString(R.string.combo_updated_success))
        } else if (requestCode == REQUEST_CREATE_FAVOURITE) {
            // Without a stored product the result is dropped.
            val product = createdFavProduct ?: return
            val favName = data?.getStringExtra("favName")
            // An empty or missing name falls back to the product's own name.
            favouriteProductViewModel.createFavouriteProductAsync(
                if (favName.isNullOrEmpty()) product.product.productName else favName,
                product
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // No offer stays selected when the cart opens again.
        OfferPositionSingleton.setPosition(-1)
        // The position is reset first, then the normal back handling runs.
        super.onBackPressed()
    }
}
