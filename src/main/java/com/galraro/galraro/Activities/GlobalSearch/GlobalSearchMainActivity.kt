/*
 * Runs a text search against the Algolia index on submit, groups the hits by business, orders the
 * groups by the app's place list and shows them through GlobalSearchAdapter. The adapter's three
 * callbacks set the order type and record the chosen hit, then start combo or menu loads. The
 * view-model observers react to those loads by opening the product customizer, combo details or
 * the order setting sheet. The companion `hit`, `selectedLocationId` and `isProductSelected` carry
 * the choice from a callback to the observers and result handlers, so they must be set before a
 * load starts. The cart button and counter follow CartManager's cart list on resume and through
 * its LiveData.
 */
package com.galraro.galraro.Activities.GlobalSearch

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.algolia.search.saas.Query
import com.google.gson.Gson
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.BusinessServiceManager
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData
import com.galraro.galraro.APILayer.Combo.ComboCustomizerManager
import com.galraro.galraro.APILayer.Combo.ComboServiceManager
import com.galraro.galraro.APILayer.Combo.ComboViewModel
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager
import com.galraro.galraro.Activities.Base.BaseActivity
import com.galraro.galraro.Activities.Location.LocationActivity
import com.galraro.galraro.Activities.OrderAhead.Combo.V2ComboDetailsActivity
import com.galraro.galraro.Activities.OrderAhead.CustomizerV2.CV2ProductCustomizerMainScreen
import com.galraro.galraro.Activities.OrderAhead.OAV2Cart.CartActivity
import com.galraro.galraro.Adapters.GlobalSearch.GlobalSearchAdapter
import com.galraro.galraro.Fragments.OrderSetting.OrderSettingBottomSheetFragment
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.Managers.CustomizerManager
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo
import com.galraro.galraro.Pojo.OrderAhead.DynamicCartItem
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct
import com.galraro.galraro.databinding.ActivityGlobalSearchMainBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.manager.MenuManager
import com.galraro.galraroK.model.globalsearch.GlobalSearchBusinessResult
import com.galraro.galraroK.model.globalsearch.Hit
import com.galraro.galraroK.model.globalsearch.SearchResponse
import com.galraro.galraroK.ui.menu.MenuViewModel
import com.galraro.smoothterminal.utils.Status

class GlobalSearchMainActivity : BaseActivity() {
    /**
     * Set by the adapter callbacks before a menu load; the menu observer reads it on SUCCESS to
     * choose between opening a product or combo (true) and the order setting sheet (false).
     */
    internal var isProductSelected = false
    internal val menuViewModel: MenuViewModel by viewModels()
    internal val comboViewModel: ComboViewModel by viewModels()

    companion object {
        // Shared through the companion and lateinit, so every callback assigns it before starting
        // a load; the observers and the result handlers read it afterwards, and reading it before
        // any assignment throws.
        lateinit var hit: Hit
        // Written by the business-id callback and read when the location screen returns, to know
        // which business's order settings to open.
        var selectedLocationId: Int = 0
    }

    internal lateinit var binding: ActivityGlobalSearchMainBinding
    /**
     * Replaced by the parsed response on every successful submit.
     */
    lateinit var jsonHit: SearchResponse
    private var OAV2CartProducts: ArrayList<DynamicCartItem> = ArrayList()

    /**
     * The cart button is shown only while CartManager's cart list is non-empty, since
     * updateFabCartCounter alone toggles just the counter and never the button.
     */
    override fun onResume() {
        super.onResume()
        OAV2CartProducts = CartManager.OAV2CartProducts
        if (OAV2CartProducts.size > 0) {
            binding.cartFabButton.visibility = View.VISIBLE
            binding.tvcounter.visibility = View.VISIBLE
            updateFabCartCounter(OAV2CartProducts)
        } else {
            binding.cartFabButton.visibility = View.GONE
            binding.tvcounter.visibility = View.GONE
        }
        // Drops focus from the search view each time the screen comes back into view.
        binding.globalSearchView.clearFocus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before viewInflation and setupViewModels, as both touch views
        // through it.
        binding = ActivityGlobalSearchMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewInflation()
        setupViewModels()
    }

    private fun setupViewModels() {
        // The resource is force-unwrapped, so a null event throws. On SUCCESS a combo hit goes to
        // openCombo with hit.id, compared with comboId. A plain product goes to openCustomizer
        // with hit.product_id. For example, a selected hit with is_combo true and id 12 opens the
        // combo whose comboId is 12.
        menuViewModel.menuResponseLiveEvent.observe(this) { resource ->
            when (resource!!.status) {
                Status.SUCCESS -> {
                    Utilities.hideKeyboard(binding.root)
                    waitDialog.dismiss()
                    if (isProductSelected) {
                        if (hit.is_combo) openCombo(hit.id)
                        else openCustomizer(hit.product_id)
                    } else {
                        openOrderSettingBottomModal(hit.business_id)
                    }
                }
                // An error only closes the wait dialog; no message is shown and the screen stays
                // as it was.
                Status.ERROR -> waitDialog.dismiss()
                Status.LOADING -> waitDialog.show()
                else -> {}
            }
        }

        // A combo hit's menu is requested once its business's combos are in.
        comboViewModel.getCombosListLiveEvent.observe(this) { resource ->
            when (resource!!.status) {
                // On the combo path the wait dialog is shown twice, once per load, and only the
                // menu SUCCESS closes it for good.
                Status.SUCCESS -> menuViewModel.getMenuAsync(hit.business_id, false)
                Status.ERROR -> waitDialog.dismiss()
                Status.LOADING -> waitDialog.show()
                else -> {}
            }
        }

        // Keeps the counter in step with cart changes while this screen is observing; null
        // emissions are ignored.
        CartManager.liveMutableOAV2CartProducts.observe(this) { products ->
            products?.let { updateFabCartCounter(it) }
        }
    }

    private fun viewInflation() {
        // Sets up the toolbar, the cart button, the search view's close button and hint, and the
        // submit listener.
        binding.activityTitle.setText(R.string.search)

        binding.toolbar.navigationIcon = FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.cartFabButton.setOnClickListener {
            val cartIntent = Intent(this@GlobalSearchMainActivity, CartActivity::class.java)
            startActivity(cartIntent)
        }

        binding.cartFabButton.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(
            R.string.font_awesome_cart,
            R.color.Menu_cart_font_awesome_color,
            FontManager.Cart_MenuScreen_FontAwesome_Dimen))

        // Looks up the SearchView's own close button and text field by their appcompat ids, so
        // their icon, hint and click handling can be replaced.
        val searchCrossIcon = binding.globalSearchView.findViewById<ImageView>(R.id.search_close_btn)
        val searchTextView = binding.globalSearchView.findViewById<EditText>(R.id.search_src_text)

        // In parent-child mode the hint and the initial description name the picked location. When
        // no location is picked, both keep their layout defaults.
        if (KeysConfig.hasParentChildBusiness) {
            UserSelectedPlaceData.userPickedOutALocation?.let {
                searchTextView.hint = String.format(getString(R.string.global_search), it.name)
                binding.initialEmptyView.tvEmptyViewDescription.text = String.format(getString(R.string.initial_empty_global_search_result_description), it.name)
            }
        } else {
            searchTextView.hint = getString(R.string.global_search_without_location_name)
            binding.initialEmptyView.tvEmptyViewDescription.text = getString(R.string.initial_empty_global_search_result_description_without_location_name)
        }

        searchCrossIcon.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(
            R.string.font_awesome_search_close,
            R.color.font_awesome_search_menu_page_color,
            FontManager.Search_Copy_FontAwesome_Dimen))

        // Resets to the initial empty state and clears the text. No search runs, because typing
        // never triggers one.
        searchCrossIcon.setOnClickListener {
            binding.searchProductList.visibility = View.GONE
            binding.emptyView.clEmptyViewLayout.visibility = View.GONE
            binding.initialEmptyView.clEmptyViewLayout.visibility = View.VISIBLE
            searchTextView.setText("")
        }

        binding.globalSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // A search runs only on submit, with the raw query text.
            override fun onQueryTextSubmit(query: String): Boolean {
                val inputQuery = Query(query)

                // A non-null response is parsed; a null one shows the no-results view.
                MyApplication.algoliaIndex.searchAsync(inputQuery) { jsonObject, algoliaException ->
                    if (jsonObject != null) {
                        try {
                            // length() counts the keys of the response object, so an object with
                            // no keys is treated as no results.
                            if (jsonObject.length() > 0) {
                                val gson = Gson()

                                // Gson maps the response onto SearchResponse. Any exception thrown
                                // here or while grouping and sorting is caught below and shown as
                                // no results.
                                jsonHit = gson.fromJson(jsonObject.toString(), SearchResponse::class.java)

                                if (jsonHit.hits.size > 0) {
                                    // Group the hits by business, keeping the order of first appearance
                                    val businessList: ArrayList<GlobalSearchBusinessResult> = ArrayList()
                                    for (i in 0 until jsonHit.hits.size) {
                                        val businessId = jsonHit.hits[i].business_id
                                        val businessName = jsonHit.hits[i].business_name
                                        // For example, hits with business ids 5, 7, 5 give two
                                        // groups: 5 holding the first and third hits, and 7
                                        // holding the second.
                                        var businessSearchResult = businessList.findLast { it.businessId == businessId }
                                        if (businessSearchResult != null) {
                                            businessSearchResult.items.add(jsonHit.hits[i])
                                        } else {
                                            businessSearchResult = GlobalSearchBusinessResult().also {
                                                it.businessId = businessId
                                                it.businessName = businessName
                                                it.items.add(jsonHit.hits[i])
                                            }
                                            businessList.add(businessSearchResult)
                                        }
                                    }

                                    val layoutManager = LinearLayoutManager(applicationContext)
                                    // The adapter receives only the groups whose business appears
                                    // in the app's place list, in that list's order.
                                    val gsAdapter = GlobalSearchAdapter(
                                        applicationContext,
                                        sortListBasedOnLocation(businessList),
                                        { businessId ->
                                            if (KeysConfig.hasParentChildBusiness) {
                                                // First callback, given a business id. It sets the
                                                // order type to delivery when the place does not
                                                // accept "pickup" and to pickup otherwise. Outside
                                                // parent-child mode it also opens the location
                                                // detail screen. selectedLocationId is assigned
                                                // after that launch, but still before any result can
                                                // come back.
                                                if (!BusinessServiceManager.getChildPlaceID(businessId)
                                                        .acceptedOrderTypes.contains("pickup")
                                                ) {
                                                    OrderSettingServiceManager.orderTypeObservable.value = "delivery"
                                                } else {
                                                    OrderSettingServiceManager.orderTypeObservable.value = "pickup"
                                                }
                                            } else {
                                                if (!BusinessServiceManager.getPlaceByID(businessId)
                                                        .acceptedOrderTypes.contains("pickup")
                                                ) {
                                                    OrderSettingServiceManager.orderTypeObservable.value = "delivery"
                                                } else {
                                                    OrderSettingServiceManager.orderTypeObservable.value = "pickup"
                                                }
                                                openLocationDetailScreen(businessId)
                                            }
                                            Utilities.hideKeyboard(binding.root)
                                            selectedLocationId = businessId
                                        },
                                        { hit ->
                                            Utilities.hideKeyboard(binding.root)

                                            // Second callback, given a hit. Outside parent-child
                                            // mode it also clears any chosen delivery address
                                            // before setting the order type from the place's
                                            // accepted types.
                                            if (KeysConfig.hasParentChildBusiness) {
                                                if (!BusinessServiceManager.getChildPlaceID(hit.business_id)
                                                        .acceptedOrderTypes.contains("pickup")
                                                ) {
                                                    OrderSettingServiceManager.orderTypeObservable.value = "delivery"
                                                } else {
                                                    OrderSettingServiceManager.orderTypeObservable.value = "pickup"
                                                }
                                            } else {
                                                UserSelectedPlaceData.userPickedDeliveryLocation = null
                                                UserSelectedPlaceData.userSelectedDeliveryLocation = null
                                                UserSelectedPlaceData.deliveryAddressOrderSettingSuccess.value = false
                                                OrderSettingServiceManager.getCurrentAddressObservable().value = null
                                                if (!BusinessServiceManager.getPlaceByID(hit.business_id)
                                                        .acceptedOrderTypes.contains("pickup")
                                                ) {
                                                    OrderSettingServiceManager.orderTypeObservable.value = "delivery"
                                                } else {
                                                    OrderSettingServiceManager.orderTypeObservable.value = "pickup"
                                                }
                                            }
                                            // With isProductSelected false, the menu observer
                                            // opens the order setting sheet for this hit's
                                            // business once the menu loads.
                                            isProductSelected = false
                                            Companion.hit = hit
                                            menuViewModel.getMenuAsync(hit.business_id, false)
                                        },
                                        { hit ->
                                            Utilities.hideKeyboard(binding.root)

                                            // Third callback, given a hit. A place without pickup
                                            // forces delivery. Otherwise, only when the user has
                                            // not confirmed a location, it resets to pickup and
                                            // clears the delivery address. A confirmed location
                                            // with pickup leaves the order settings untouched.
                                            if (KeysConfig.hasParentChildBusiness) {
                                                if (!BusinessServiceManager.getChildPlaceID(hit.business_id)
                                                        .acceptedOrderTypes.contains("pickup")
                                                ) {
                                                    OrderSettingServiceManager.orderTypeObservable.value = "delivery"
                                                } else if (!UserSelectedPlaceData.userHasConfirmedLocation) {
                                                    OrderSettingServiceManager.orderTypeObservable.value = "pickup"
                                                    UserSelectedPlaceData.userPickedDeliveryLocation = null
                                                    UserSelectedPlaceData.userSelectedDeliveryLocation = null
                                                    UserSelectedPlaceData.deliveryAddressOrderSettingSuccess.value = false
                                                    OrderSettingServiceManager.getCurrentAddressObservable().value = null
                                                }
                                            } else {
                                                if (!BusinessServiceManager.getPlaceByID(hit.business_id)
                                                        .acceptedOrderTypes.contains("pickup")
                                                ) {
                                                    OrderSettingServiceManager.orderTypeObservable.value = "delivery"
                                                } else if (!UserSelectedPlaceData.userHasConfirmedLocation) {
                                                    OrderSettingServiceManager.orderTypeObservable.value = "pickup"
                                                    UserSelectedPlaceData.userPickedDeliveryLocation = null
                                                    UserSelectedPlaceData.userSelectedDeliveryLocation = null
                                                    UserSelectedPlaceData.deliveryAddressOrderSettingSuccess.value = false
                                                    OrderSettingServiceManager.getCurrentAddressObservable().value = null
                                                }
                                            }

                                            isProductSelected = true
                                            Companion.hit = hit
                                            // Combo hits load the business's combos first, and the
                                            // combos observer then loads the menu, since openCombo
                                            // looks the combo up in ComboServiceManager.combosList
                                            // by id.
                                            if (Companion.hit.is_combo) {
                                                comboViewModel.getCombos(hit.business_id)
                                            } else {
                                                menuViewModel.getMenuAsync(hit.business_id, false)
                                            }
                                        }
                                    )

                                    // Each submit installs a fresh adapter and layout manager,
                                    // shows the list and hides both empty views.
                                    binding.searchProductList.adapter = gsAdapter
                                    binding.searchProductList.layoutManager = layoutManager
                                    binding.searchProductList.visibility = View.VISIBLE
                                    binding.emptyView.clEmptyViewLayout.visibility = View.GONE
                                    binding.initialEmptyView.clEmptyViewLayout.visibility = View.GONE

                                    Utilities.hideKeyboard(binding.root)

                                } else {
                                    // A response with no hits shows the no-results view instead of
                                    // the initial one.
                                    binding.searchProductList.visibility = View.GONE
                                    binding.emptyView.clEmptyViewLayout.visibility = View.VISIBLE
                                    binding.initialEmptyView.clEmptyViewLayout.visibility = View.GONE
                                }

                            } else {
                                binding.searchProductList.visibility = View.GONE
                                binding.emptyView.clEmptyViewLayout.visibility = View.VISIBLE
                                binding.initialEmptyView.clEmptyViewLayout.visibility = View.GONE
                            }
                        } catch (e: Exception) {
                            // Only exceptions raised while this callback runs are caught here. The
                            // adapter callbacks run later and are not covered.
                            Log.e("Global seach:", " Algolia list has issue app could crash hrer")
                            binding.searchProductList.visibility = View.GONE
                            binding.emptyView.clEmptyViewLayout.visibility = View.VISIBLE
                            binding.initialEmptyView.clEmptyViewLayout.visibility = View.GONE
                        }
                    } else {
                        // Both branches show the no-results view, so an Algolia error and an empty
                        // callback look the same to the user.
                        if (algoliaException != null) {
                            binding.searchProductList.visibility = View.GONE
                            binding.emptyView.clEmptyViewLayout.visibility = View.VISIBLE
                            binding.initialEmptyView.clEmptyViewLayout.visibility = View.GONE
                        } else {
                            binding.searchProductList.visibility = View.GONE
                            binding.emptyView.clEmptyViewLayout.visibility = View.VISIBLE
                            binding.initialEmptyView.clEmptyViewLayout.visibility = View.GONE
                        }
                    }
                }
                // Returning true marks the submit as handled, so the SearchView does not run its
                // default search action.
                return true
            }

            override fun onQueryTextChange(query: String): Boolean {
                // Returning false leaves text changes to the SearchView's default handling; typing
                // alone never queries Algolia.
                return false
            }
        })
    }

    // Orders the business results the same way the places are ordered
    private fun sortListBasedOnLocation(businessList: List<GlobalSearchBusinessResult>): List<GlobalSearchBusinessResult> {
        // Walks the places in their list order and appends each business group with a matching id.
        // Groups whose business is not in the list are dropped. For example, places 9, 5, 7 and
        // groups 7, 5, 3 give 5 then 7, and 3 is left out. Places with a null id match nothing.
        val sortedList = ArrayList<GlobalSearchBusinessResult>()

        if (KeysConfig.hasParentChildBusiness) {
            BusinessServiceManager.getChildPlaceArrayList().forEach {
                sortedList.addAll(businessList.filter { business -> it.id != null && it.id == business.businessId })
            }
        } else {
            // The live place list's value is force-unwrapped; when it is null the exception lands
            // in the search callback's catch and shows no results.
            BusinessServiceManager.getLivePlaceArrayList().value!!.forEach {
                sortedList.addAll(businessList.filter { business -> it.id != null && it.id == business.businessId })
            }
        }
        return sortedList
    }

    /**
     * Registered as a property initializer, so it runs during construction, before the activity
     * starts, as registerForActivityResult requires. Only result code 200 leads on to the order
     * setting sheet for selectedLocationId.
     */
    private val startForResultOnLocationDetail = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == 200) {
            openOrderSettingBottomModal(selectedLocationId)
        }
    }

    /**
     * Tells LocationActivity it was opened from global search and which business to show; the
     * outcome arrives in startForResultOnLocationDetail.
     */
    internal fun openLocationDetailScreen(businessId: Int) {
        Utilities.hideKeyboard(binding.root)
        val intent = Intent(this, LocationActivity::class.java)
        intent.putExtra("FROM", "GLOBAL_SEARCH")
        intent.putExtra("business_id", businessId)
        startForResultOnLocationDetail.launch(intent)
    }

    /**
     * The place lookup is force-unwrapped, so the business must be known to
     * BusinessServiceManager. In parent-child mode a delivery-only place is also stored as the
     * delivery store, and both cases record it as the picked child location. Otherwise only a
     * pickup place is passed to userPickedOutAPlace. The sheet is then shown with the
     * GLOBAL_SEARCH source.
     */
    private fun openOrderSettingBottomModal(businessId: Int) {
        Utilities.hideKeyboard(binding.root)

        val place = if (KeysConfig.hasParentChildBusiness) {
            BusinessServiceManager.getChildPlaceID(businessId)!!
        } else BusinessServiceManager.getPlaceByID(businessId)!!

        if (KeysConfig.hasParentChildBusiness) {
            if (!place.acceptedOrderTypes.contains("pickup")) {
                UserSelectedPlaceData.userSelectedDeliveryStore = place.id.toInt()
                UserSelectedPlaceData.userPickedOutChildLocation = place
            } else {
                UserSelectedPlaceData.userPickedOutChildLocation = place
            }
        } else {
            if (place.acceptedOrderTypes.contains("pickup")) {
                UserSelectedPlaceData.userPickedOutAPlace(place, businessId, false)
            }
        }

        val fragment = OrderSettingBottomSheetFragment.newInstance("GLOBAL_SEARCH")
        fragment.show(supportFragmentManager, "OrderSettingFragment")
    }

    /**
     * Finds the product in MenuManager.productHashMap after the menu load. If it is not there,
     * nothing opens; the wait dialog has already been closed by then.
     */
    private fun openCustomizer(productId: Int) {
        Utilities.hideKeyboard(binding.root)

        var product: NYProduct? = MenuManager.productHashMap[productId]

        product?.let {
            val customizerIntent = Intent(this, CV2ProductCustomizerMainScreen::class.java)
            customizerIntent.putExtra("from", "GLOBAL_SEARCH")
            customizerIntent.putExtra("business_id", hit.business_id)
            // The customizer state is started before the screen is launched, so the screen can
            // read it when it opens.
            CustomizerManager.startNewProductCustomizer(it)
            startForResult.launch(customizerIntent)
        }
    }

    /**
     * Shared by the customizer and combo details screens; only result code 200 counts as an item
     * added to the cart. It shows the toast and then decides whether the order setting sheet is
     * needed for the hit's business.
     */
    private val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == 200) {
            showSuccessMessage(hit.name, hit.is_alcoholic, hit.business_id)

            // In parent-child mode the sheet is skipped only when a confirmed child location
            // already matches the hit's business. The picked child location is force-unwrapped
            // whenever a location is confirmed.
            if (KeysConfig.hasParentChildBusiness) {
                if (UserSelectedPlaceData.userHasConfirmedLocation) {
                    if (UserSelectedPlaceData.userPickedOutChildLocation!!.id == hit.business_id) {
                        return@registerForActivityResult
                    }
                }
                openOrderSettingBottomModal(hit.business_id)
            } else {
                // Outside parent-child mode, a missing confirmation or another location resets the
                // order to pickup, clears the delivery address and opens the sheet. For example,
                // with location 4 confirmed, an item from business 4 opens nothing, while one from
                // business 6 resets and opens the sheet.
                if (!UserSelectedPlaceData.userHasConfirmedLocation || UserSelectedPlaceData.userPickedOutALocationId != hit.business_id) {
                    OrderSettingServiceManager.orderTypeObservable.value = "pickup"
                    UserSelectedPlaceData.userPickedDeliveryLocation = null
                    UserSelectedPlaceData.userSelectedDeliveryLocation = null
                    UserSelectedPlaceData.deliveryAddressOrderSettingSuccess.value = false
                    OrderSettingServiceManager.getCurrentAddressObservable().value = null
                    openOrderSettingBottomModal(hit.business_id)
                }
            }
        }
    }

    /**
     * Builds the combo from ComboServiceManager.combosList, which the combos load filled before
     * the menu load that leads here. The combo customizer is started before the details screen is
     * launched.
     */
    private fun openCombo(comboId: Int) {
        Utilities.hideKeyboard(binding.root)

        val intent = Intent(this, V2ComboDetailsActivity::class.java)
        intent.putExtra("business_id", hit.business_id)

        val combo = ComboServiceManager.combosList.find { it.comboId == comboId }
        val dynamicCombo = DynamicCombo(combo)
        dynamicCombo.comboCustomizationMode = 1
        ComboCustomizerManager.startNewComboCustomizer(dynamicCombo, false)
        startForResult.launch(intent)
    }

    /**
     * The alcohol restriction is read from the hit's place, found with a force-unwrapped lookup
     * like openOrderSettingBottomModal.
     */
    private fun showSuccessMessage(name: String, isAlcoholic: Boolean, businessId: Int): Unit {
        val place = if (KeysConfig.hasParentChildBusiness) {
            BusinessServiceManager.getChildPlaceID(businessId)!!
        } else BusinessServiceManager.getPlaceByID(businessId)!!

        // For an alcoholic item at a place with the restriction on, the toast adds the
        // food-required message when the cart has no food. It also adds it when the food subtotal
        // is below minFoodTotal of the picked location; that check is skipped when no location is
        // picked or it has no minimum food total.
        if (isAlcoholic && place.alcoholicRestriction?.isAlcoholicRestrictionEnabled == true) {
            if (CartManager.isFoodItemAvailableInCart()) {
                val foodTotal = CartManager.totalSubPriceOfFoodProduct()
                // For example, a food subtotal of 8 against a minFoodTotal of 10 adds the
                // food-required message, while 12 gives the plain message.
                if (UserSelectedPlaceData.userPickedOutALocation?.alcoholicRestriction?.minFoodTotal?.let { foodTotal < it } == true) {
                    Utilities.showToast(this@GlobalSearchMainActivity, "$name added to cart. ${getString(R.string.food_is_required_message)}")
                } else {
                    Utilities.showToast(this@GlobalSearchMainActivity, "$name added to cart")
                }
            } else {
                Utilities.showToast(this@GlobalSearchMainActivity, "$name added to cart. ${getString(R.string.food_is_required_message)}")
            }
        } else {
            Utilities.showToast(this@GlobalSearchMainActivity, "$name added to cart")
        }
    }

    /**
     * The list size only decides whether the counter is visible. The number shown comes from
     * CartManager.getItemCountInCart(), not from the list passed in.
     */
    fun updateFabCartCounter(ov2Products: ArrayList<DynamicCartItem>) {
        val size = ov2Products.size
        if (size > 0) {
            binding.tvcounter.visibility = View.VISIBLE
            val itemCountInCart = CartManager.getItemCountInCart()
            binding.tvcounter.text = itemCountInCart.toString()
        } else {
            binding.tvcounter.visibility = View.GONE
        }
    }
}
