/*
 * Lists the child locations of the location the user already picked, keeping only those that
 * accept the current order type, and routes the user on once one is tapped. Data comes from
 * BusinessViewModel's child-business observable and goes into a RecyclerView adapter, whose taps
 * come back through onChildBusinessClick. A cart check may raise a confirm dialog, then
 * loadChildBusinessMenu either saves the choice and navigates or asks MenuViewModel for the menu.
 * The menu event then navigates or fetches combos, whose observable opens OA_Main. The "FROM"
 * extra, read in viewInflation before setUpViewModel registers the observers, picks the title,
 * buttons, bottom menu and every navigation branch.
 */
package com.galraro.galraro.Activities.OrderAhead

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.newrelic.agent.android.instrumentation.Instrumented
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.BusinessViewModel
import com.galraro.galraro.APILayer.Business.Place
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData
import com.galraro.galraro.APILayer.Combo.ComboViewModel
import com.galraro.galraro.APILayer.LoginV2.LoginServiceManager
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager
import com.galraro.galraro.Activities.Base.BaseActivity
import com.galraro.galraro.Activities.GivexLoyalty.ScanBarcodeActivity
import com.galraro.galraro.Adapters.Location.ChildBusinessAdapter
import com.galraro.galraro.Configuration.Home.HomeFeedConfig
import com.galraro.galraro.Interface.ChildBusinessCallBack
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.ActivityChildBusinessesBinding
import com.galraro.galraro.Extras.CustomDialog
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.enums.BottomMenuItem
import com.galraro.galraroK.enums.TypeOfMenu
import com.galraro.galraroK.ui.menu.MenuViewModel
import com.galraro.smoothterminal.utils.Status
import java.util.ArrayList
import java.util.Collections

@Instrumented
class ChildBusinessesActivity : BaseActivity(), View.OnClickListener, ChildBusinessCallBack {

    private lateinit var binding: ActivityChildBusinessesBinding

    /**
     * Rebuilt with a new adapter each time loadChildBusinessView runs.
     */
    private var childBusinessAdapter: ChildBusinessAdapter? = null

    private lateinit var businessViewModel: BusinessViewModel
    private lateinit var menuViewModel: MenuViewModel
    private lateinit var comboViewModel: ComboViewModel

    /**
     * Assigned from the picked parent location on every onResume; its only other use is clearing
     * its drop-off options in the orderSettingForChildBusiness path.
     */
    private var parentBusiness: Place? = null
    /**
     * Last tapped child, kept so the menu observer can save it when the asynchronous menu result
     * arrives.
     */
    private var childBusiness: Place? = null

    /**
     * Starts as "" but getStringExtra replaces it and returns null when the extra is absent; null
     * then takes the fallback branches in both navigation methods.
     */
    private var from: String? = ""

    /**
     * Filled by the child-business observer and handed to the adapter as the same list, so the
     * reordering in loadChildBusinessView changes this list too.
     */
    private var childPlaceDataArrayList: ArrayList<Place> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before viewInflation, which reads its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_child_businesses)

        viewInflation()

        // Starts the child fetch, so it needs a parent location already picked.
        setUpViewModel()
    }

    private fun viewInflation() {

        // Values the code branches on are "SCAN_AND_GO", "orderSettingForChildBusiness" and
        // "base"; any other value, or null, uses the default routes.
        from = intent.getStringExtra("FROM")

        menuSelectedItem = BottomMenuItem.MENU

        FontManager.setFontAwesomeOnImageView(binding.ivChildLocationCloseButton, R.string.font_awesome_close, R.color.childBusinessTitleColor, KeysConfig.fontAwesomeFontSize.toInt())
        FontManager.setFontAwesomeOnImageView(binding.ivChildLocationBackButton, R.string.font_awesome_back_arrow, R.color.childBusinessTitleColor, 85)


        setupTitleText(from)

        setupNavigationButtons(from)

    }

    private fun setupTitleText(from: String?) {
        // equals on a null String? returns false here, so a missing extra falls through to the
        // order-type titles; if the order type matches none of the three, the generic title is
        // used.
        if (from.equals("SCAN_AND_GO", false)) {
            binding.tvChildBusinessMenuTitle.text = getString(R.string.child_location_screen_scan_and_go_title)
        } else if (OrderSettingServiceManager.getOrderTypeObservable().value == "delivery") {
            binding.tvChildBusinessMenuTitle.text = getString(R.string.child_location_screen_delivery_title)
        } else if (OrderSettingServiceManager.getOrderTypeObservable().value == "pickup")
            binding.tvChildBusinessMenuTitle.text = getString(R.string.child_location_screen_pickup_title)
        else if (OrderSettingServiceManager.getOrderTypeObservable().value == "drop_off")
            binding.tvChildBusinessMenuTitle.text = getString(R.string.child_location_screen_drop_off_title)
        else binding.tvChildBusinessMenuTitle.text = getString(R.string.child_location_screen_title)
    }

    private fun setupNavigationButtons(from: String?) {
        // By default only the back button shows; scan and go swaps this so the only exit is the
        // close button, which also leaves scan-and-go mode in onClick.
        binding.ivChildLocationBackButton.visibility = View.VISIBLE
        binding.ivChildLocationCloseButton.visibility = View.GONE

        if (from.equals("SCAN_AND_GO", false)) {
            binding.ivChildLocationCloseButton.visibility = View.VISIBLE
            binding.ivChildLocationBackButton.visibility = View.GONE
        }

        binding.ivChildLocationBackButton.setOnClickListener(this)
        binding.ivChildLocationCloseButton.setOnClickListener(this)
    }

    override fun setupToolbarBasedOnBottomMenu(toolbar: androidx.appcompat.widget.Toolbar) {

        // With the full-width bottom menu the toolbar loses its navigation icon; the bottom menu
        // is hidden for the order-setting and scan-and-go entries and set up by the base class
        // otherwise.
        if (HomeFeedConfig.typeOfMenu == TypeOfMenu.BOTTOM_FULL_WIDTH_MENU) {
            toolbar.navigationIcon = null

            val bottomMenuLayout : ConstraintLayout = findViewById(R.id.bottomMenuLayout)

            if (from !=null && (from == "orderSettingForChildBusiness" || from == "SCAN_AND_GO")){
                bottomMenuLayout.visibility = View.GONE
            }else {
                bottomMenuLayout.visibility = View.VISIBLE
                super.setupBottomNavigationMenu()
            }
        } else {
            toolbar.navigationIcon = FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color)
        }
    }

    private fun setUpViewModel() {
        businessViewModel = ViewModelProviders.of(this).get(BusinessViewModel::class.java)
        menuViewModel = ViewModelProviders.of(this).get(MenuViewModel::class.java)
        comboViewModel = ViewModelProviders.of(this).get(ComboViewModel::class.java)

        // The !! throws if no parent location has been picked; results arrive through
        // childBusinessObservable below.
        businessViewModel.getChildBusinessData(activityWeakReference, UserSelectedPlaceData.userPickedOutALocation!!.id)

        businessViewModel.childBusinessObservable.observe(this, Observer {
            if (it != null) {
                // A place is kept only if its accepted order types contain the current one, for
                // example a place accepting only pickup is dropped while the order type is
                // delivery.
                it.forEach { place ->
                    if (place.acceptedOrderTypes.contains(OrderSettingServiceManager.getOrderType())) childPlaceDataArrayList.add(place)
                }
            }
            // A null emission or a list with nothing left after filtering shows the empty view
            // instead of the list.
            if (childPlaceDataArrayList == null || childPlaceDataArrayList.size <= 0) {
                binding.emptyChildStoreListView.clEmptyViewLayout.visibility = View.VISIBLE
                binding.childBusinessView.visibility = View.GONE
            } else {
                binding.emptyChildStoreListView.clEmptyViewLayout.visibility = View.GONE
                binding.childBusinessView.visibility = View.VISIBLE
                loadChildBusinessView(childPlaceDataArrayList)
            }
        })

        //this will observe the menu live event
        menuViewModel.menuResponseLiveEvent.observe(this, Observer {
            // The !! assumes the event itself is never null; LOADING shows the wait dialog and
            // both SUCCESS and ERROR dismiss it.
            when (it!!.status) {
                Status.SUCCESS -> {
                    waitDialog.dismiss()

                    // The static MenuViewModel flag decides between saving the tapped child and
                    // navigating now, or fetching combos for the child location already saved,
                    // which the !! requires to be set.
                    if (MenuViewModel.ifGotoMenuOnResponse) {

                        UserSelectedPlaceData.setAndSaveUserPickedOutChildLocation(childBusiness)

                        navigateToMenuOrOrderSetting()

                    } else {
                        comboViewModel.getCombos(UserSelectedPlaceData.userPickedOutChildLocation!!.id)
                    }
                }

                Status.ERROR -> {
                    if (it.data is ErrorResponse) {
                        // Only an ErrorResponse payload produces an alert; other errors just close
                        // the wait dialog.
                        Utilities.showAlerter(this, (it.data as ErrorResponse?)!!.errorMessage)
                    }
                    waitDialog.dismiss()
                }

                Status.LOADING -> {
                    waitDialog.show()
                }

            }

        })

        // Any combo emission, whatever its value, opens OA_Main with clear-top and single-top
        // flags and finishes this screen.
        comboViewModel.comboObservable.observe(this, Observer {
            val intent = Intent(this, OA_Main::class.java)
            intent.putExtra("cart_item_included_on_bottom_menu", checkIfThereIsCartItemOnBottomMenu())
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP

            startActivity(intent)
            finish()
        })


        // A failed child fetch only shows the message; the list or empty view stays as it was.
        businessViewModel.childBusinessObservableFailEvent.observe(this, Observer {
            Utilities.showAlerter(this, it)
        })

    }

    private fun navigateToMenuOrOrderSetting() {
        if (from != null) {
            when (from) {
                "orderSettingForChildBusiness" -> {

                    //Making sure we are not requiring drop off locations apart from drop off tipe
                    if (OrderSettingServiceManager.orderTypeObservable.value.equals("drop_off", false).not())
                        parentBusiness?.dropOffLocationsOptions = null

                    // Result code 200 goes to the activity that opened this screen, and the screen
                    // closes without loading a menu.
                    setResult(200)
                    finish()
                }
                "SCAN_AND_GO" -> {
                    Log.e(" child activity : ", " From value " + from)

                    // Unlike the other branches, scan and go starts the barcode scanner without
                    // finishing, so this screen stays on the back stack.
                    val intent = Intent(this, ScanBarcodeActivity::class.java)
                    intent.putExtra("cart_item_included_on_bottom_menu", checkIfThereIsCartItemOnBottomMenu())
                    startActivity(intent)
                }

                else -> {
                    val intent = Intent(this, OA_Main::class.java)
                    intent.putExtra("cart_item_included_on_bottom_menu", checkIfThereIsCartItemOnBottomMenu())
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                    finish()
                }
            }
        } else {
            // A null entry value navigates exactly like the default branch above.
            val intent = Intent(this, OA_Main::class.java)
            intent.putExtra("cart_item_included_on_bottom_menu", checkIfThereIsCartItemOnBottomMenu())
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            finish()
        }
    }

    //this function is used to load the recyclerview
    private fun loadChildBusinessView(placeList: List<Place>) {
        // Not a copy: the swap below reorders the passed list itself, which must be mutable.
        val finalPlaceList: List<Place> = placeList

        binding.childBusinessView.visibility = View.VISIBLE
        binding.childBusinessView.layoutManager = LinearLayoutManager(this)

        //updating the position of userSelectedPlace
        if (UserSelectedPlaceData.userPickedOutChildLocation != null) {
            Log.e("Child Bus Acti", "userPickedOutChildLocation is not null " + UserSelectedPlaceData.userPickedOutChildLocation)
            var indexOfUserSelectedPlace = -1
            // Finds the first place whose id matches the saved child; -1 means it is not in this
            // list and the order is kept.
            for (i in finalPlaceList.indices) {
                if (finalPlaceList[i].id == UserSelectedPlaceData.userPickedOutChildLocation!!.id) {
                    indexOfUserSelectedPlace = i
                    break
                }
            }
            if (indexOfUserSelectedPlace != -1) {
                // A swap, not a move: with ids [A, B, C] and C saved, the list becomes [C, B, A].
                Collections.swap(finalPlaceList, 0, indexOfUserSelectedPlace) // bring the user selected at the top of the spot
            }
        }

        // The activity is passed both as context and as the ChildBusinessCallBack that receives
        // taps.
        childBusinessAdapter = ChildBusinessAdapter(finalPlaceList, this, this, false)
        binding.childBusinessView.adapter = childBusinessAdapter
    }


    //this method will be called when user click on any child business item
    private fun checkCartAndLoadMenu(childBusiness: Place?) {
        this.childBusiness = childBusiness

        if (this.childBusiness != null) {
            // The confirm dialog appears only when a different child was already chosen and the
            // cart holds items; a first pick, the same child or an empty cart loads directly.
            if (UserSelectedPlaceData.userPickedOutChildLocation != null && this.childBusiness!!.id != UserSelectedPlaceData.userPickedOutChildLocation!!.id && CartManager.OAV2CartProducts.size > 0) {
                this.childBusiness?.let { showChangeAlert(it) }
            } else {
                this.childBusiness?.let { loadChildBusinessMenu(it) }
            }
        }

    }

    private fun loadChildBusinessMenu(childBusiness: Place) {
        if (from != null){
            when (from) {
                "orderSettingForChildBusiness" -> {
                    // This path and the null-entry path save the child, re-select the parent
                    // through userPickedOutAPlace and navigate without fetching a menu.
                    UserSelectedPlaceData.setAndSaveUserPickedOutChildLocation(childBusiness)

                    UserSelectedPlaceData.userPickedOutAPlace(UserSelectedPlaceData.userPickedOutALocation, UserSelectedPlaceData.userPickedOutALocation!!.id, true)
                    navigateToMenuOrOrderSetting()
                }
                "SCAN_AND_GO" -> {

                    Log.e(" child activity : ", " Parent business  " + UserSelectedPlaceData.userPickedOutALocationId)

                    UserSelectedPlaceData.setAndSaveUserPickedOutChildLocation(childBusiness)

                    // The as String cast throws if the order type value is null; the scan-and-go
                    // and default paths differ only in the flag passed to getMenuAsync.
                    UserSelectedPlaceData.updateUserPreferPlace(UserSelectedPlaceData.userPickedOutALocation, UserSelectedPlaceData.userPickedOutALocation!!.id, true, OrderSettingServiceManager.getOrderTypeObservable().value as String)
                    menuViewModel.getMenuAsync(childBusiness.id, true)
                }
                "base" -> {
                    // Only logs: nothing is saved and no navigation happens for this entry value.
                    Log.e(" child activity : ", " Base value " + from)
                }
                else -> {
                    Log.e(" child activity : ", " Parent business  " + UserSelectedPlaceData.userPickedOutALocationId)

                    UserSelectedPlaceData.setAndSaveUserPickedOutChildLocation(childBusiness)

                    UserSelectedPlaceData.updateUserPreferPlace(UserSelectedPlaceData.userPickedOutALocation, UserSelectedPlaceData.userPickedOutALocation!!.id, true, OrderSettingServiceManager.getOrderTypeObservable().value as String)
                    menuViewModel.getMenuAsync(childBusiness.id, false)
                }
            }
     } else {
            Log.e(" child activity : ", " from is null ")
            UserSelectedPlaceData.setAndSaveUserPickedOutChildLocation(childBusiness)

            UserSelectedPlaceData.userPickedOutAPlace(UserSelectedPlaceData.userPickedOutALocation, UserSelectedPlaceData.userPickedOutALocation!!.id, true)
            navigateToMenuOrOrderSetting()
        }
    }

    private fun showChangeAlert(place: Place) {
        // The cart is emptied before the new child loads, so its items do not carry over;
        // cancelling leaves both cart and selection unchanged.
        val confirmButton = DialogInterface.OnClickListener { dialog, which ->
            CartManager.OAV2CartProducts.clear()
            loadChildBusinessMenu(place)
        }

        val cancelButton = DialogInterface.OnClickListener { dialog, which ->
            //Do nothing, user cancelled
        }

        CustomDialog(this, getString(R.string.are_you_sure_change_child_location), getString(R.string.current_cart_may_change_for_new_child_location), getString(R.string.confirm), "", confirmButton, cancelButton, true)
    }

    private fun loadParentBusinessTitle() {
        // Runs from onResume, so a parent changed on another screen is picked up when the user
        // returns.
        parentBusiness = UserSelectedPlaceData.userPickedOutALocation
    }

    override fun onClick(view: View) {
        when (view.id) {
            binding.ivChildLocationBackButton.id -> {
                onBackPressed()
            }
            binding.ivChildLocationCloseButton.id -> {
                // Leaves scan-and-go mode first, then goes back like the back button.
                LoginServiceManager.exitScanAndGo()
                onBackPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        loadParentBusinessTitle()
    }

    override fun openHomeScreen() {
        // Each bottom-menu override leaves scan-and-go mode when this screen was opened for it,
        // then hands over to the base class.
        if (from == "SCAN_AND_GO") LoginServiceManager.exitScanAndGo()
        super.openHomeScreen()
    }

    override fun openLoyaltyScreen(previousActivity : Activity) {
        if (from == "SCAN_AND_GO") LoginServiceManager.exitScanAndGo()
        super.openLoyaltyScreen(activityWeakReference as Activity)
    }

    override fun openAccountScreen(previousActivity : Activity) {
        if (from == "SCAN_AND_GO") LoginServiceManager.exitScanAndGo()
        super.openAccountScreen(activityWeakReference as Activity)
    }

    override fun openScanToPayScreen(previousActivity : Activity) {
        if (from == "SCAN_AND_GO") LoginServiceManager.exitScanAndGo()
        super.openScanToPayScreen(activityWeakReference as Activity)
    }

    override fun onChildBusinessClick(childBusiness: Place?) {
        // A null tap from the adapter is ignored.
        if (childBusiness == null) return

        // For delivery the child is saved and the screen closes at once, skipping the cart check
        // and menu fetch.
        if (OrderSettingServiceManager.getOrderTypeObservable().value=="delivery") {
            UserSelectedPlaceData.setAndSaveUserPickedOutChildLocation(childBusiness)
            finish()
        } else {
            checkCartAndLoadMenu(childBusiness)
        }

    }
}
