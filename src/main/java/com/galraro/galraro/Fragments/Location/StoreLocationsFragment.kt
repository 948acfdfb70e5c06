/*
 * Shows a pager of store-location tabs built from an asset JSON feed, with a search box and a card
 * for turning on location. The selected page and a shared tab-value observable in
 * BusinessServiceManager mirror each other: page 1 writes "FAVOURITE_BUSINESSES", any other page
 * writes "ALL_BUSINESSES", and the observer moves the pager to the matching page. Search text is
 * sent to a shared filtered-place observable, and touching the search view expands the activity's
 * bottom sheet. The enable-location switch requests location permissions or opens app settings; a
 * granted result stores GPS coordinates and reloads business data. On resume the fragment syncs
 * the switch and card, and opens the detail for a passed business id once.
 */
package com.galraro.galraro.Fragments.Location

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.BusinessServiceManager
import com.galraro.galraro.APILayer.Business.BusinessViewModel
import com.galraro.galraro.APILayer.Business.Place
import com.galraro.galraro.Activities.Base.BaseFragment
import com.galraro.galraro.Activities.Location.LocationActivity
import com.galraro.galraro.Adapters.Feed.LocationFeedAdapter
import com.galraro.galraro.Adapters.Location.StoreLocationAdapter
import com.galraro.galraro.Interface.BusinessCallBacks
import com.galraro.galraro.Interface.LocationIconCallBack
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.Services.GPSTrackerService
import com.galraro.galraro.databinding.FragmentStoreLocationsBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager

/**
 * Implements BusinessCallBacks so it can be handed to StoreLocationAdapter as its callback when
 * opening a detail screen; onFavClick does nothing here.
 */
class StoreLocationsFragment : BaseFragment(), BusinessCallBacks {
    private lateinit var binding: FragmentStoreLocationsBinding
    private val businessViewModel: BusinessViewModel by viewModels()

    private lateinit var storeLocationAdapter: StoreLocationAdapter
    private lateinit var locationFeedAdapter: LocationFeedAdapter
    /**
     * Set only in onAttach when the host activity implements LocationIconCallBack; otherwise it
     * stays null and location icon clicks do nothing.
     */
    private var locationIconCallBack: LocationIconCallBack? = null

    /**
     * Zero means no detail screen is pending; it is filled from the "business_id" argument and
     * reset to zero after that detail has been opened once.
     */
    private var businessId = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStoreLocationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // get arguments
        getFragmentArguments()

        super.onViewCreated(view, savedInstanceState)

        // set up the views
        viewInflation()

        // set up the view model and observables
        setUpViewModel()

        // Each call builds a new adapter and registers another page-change listener; it runs here
        // and again whenever the view model emits a non-empty place list.
        setUpLocationTab()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (activity is LocationIconCallBack) {
            locationIconCallBack = activity as LocationIconCallBack
        }
    }

    private fun getFragmentArguments() {
        arguments?.let {
            // getInt returns 0 when the key is missing, which matches the "nothing pending" value
            // of businessId.
            businessId = it.getInt("business_id")
        }
    }

    private fun setUpViewModel() {
        // Only a non-null, non-empty list rebuilds the tabs; null or empty emissions leave the
        // current pager as it is.
        businessViewModel.businessObservable.observe(viewLifecycleOwner, { places ->
            if (!places.isNullOrEmpty()) {
                // update the UI
                setUpLocationTab()
            }
        })

        // Observed with the view lifecycle as owner, so the observer ends with this fragment's view; it
        // only switches pages for the two known tab strings and ignores null.
        BusinessServiceManager.getBusinessTabValueObservable().observe(viewLifecycleOwner,{
            if (it != null) {
                setUpBusinessViewPager(it)
            }
        })
    }

    private fun viewInflation() {
        binding.layoutEnableLocation
            .tvEnableLocationMessage
            .text = resources.getString(R.string.Enable_Location_message_LocationListview)

        binding.layoutEnableLocation.ivEnableLocationIconClose.setOnClickListener {
            binding.layoutEnableLocation.cardViewEnableLocationMessage.visibility = View.GONE
        }
        // The SearchView's inner text field is found by the platform id search_src_text so its
        // hint, colours and background can be restyled; the cast throws if that view is not an
        // EditText.
        val searchEditext: EditText =
            binding.searchView.findViewById(R.id.search_src_text) as EditText
        searchEditext.hint = resources.getString(R.string.Location_search_hint)
        searchEditext.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.search_edittext_color
            )
        )
        searchEditext.setHintTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.search_edittext_hint_color
            )
        )

        searchEditext.background = null


        val searchCloseButton: ImageView=binding.searchView.findViewById(R.id.search_close_btn);
        val searchMagIcon: ImageView=binding.searchView.findViewById(R.id.search_mag_icon);
        val searchButtonMagIcon: ImageView=binding.searchView.findViewById(R.id.search_button);
        val locationIconImageView: ImageView=binding.locationIcon.findViewById(R.id.location_icon);
        searchCloseButton.imageTintList = (ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                R.color.font_awesome_search_location_color
            )
        ))

        // The search and location icons are drawn from font glyphs tinted with colour resources
        // rather than from image drawables.
        FontManager.setFontAwesomeOnImageView(
            searchMagIcon,
            R.string.font_awesome_search,
            R.color.font_awesome_search_location_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
        FontManager.setFontAwesomeOnImageView(
            locationIconImageView,
            R.string.font_awesome_location_icon,
            R.color.font_awesome_icon_location_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
        searchButtonMagIcon.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(R.string.font_awesome_search,R.color.font_awesome_search_location_color,
            FontManager.Search_Copy_FontAwesome_Dimen
        ))
        searchCloseButton.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(R.string.font_awesome_search_close,R.color.font_awesome_search_location_color,
            FontManager.Search_Copy_FontAwesome_Dimen
        ))

        // Clicks are passed to the host activity through locationIconCallBack.
        binding.locationIcon.setOnClickListener {
            locationIconCallBack?.getLocationClick()
        }

        // Tapping the search view expands the activity's shared bottom sheet, shows the keyboard
        // and opens the field for typing.
        binding.searchView.setOnClickListener {
            LocationActivity.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            Utilities.showKeyboard(binding.searchView)
            binding.searchView.isIconified = false
            binding.searchView.onActionViewExpanded()
        }

        // Returning false leaves the touch unconsumed, so the EditText still handles focus and
        // cursor placement; performClick is called so accessibility click handling still runs.
        searchEditext.setOnTouchListener(View.OnTouchListener { v, event ->
            v.performClick()
            LocationActivity.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            Utilities.showKeyboard(v)
            false
        })

        binding.searchView.setOnSearchClickListener {
            LocationActivity.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Clears any earlier filter before the query listener is attached, so each new view starts
        // with an unfiltered list.
        BusinessServiceManager.getFilteredPlaceString().value = null
        binding.searchView.setOnQueryTextListener(object :SearchView.OnQueryTextListener{
            // Returning true marks submit as handled so SearchView takes no default action;
            // filtering already happens on every text change.
            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Every change is published, including clearing the field to an empty string.
                BusinessServiceManager.getFilteredPlaceString().value=newText
                return false
            }
        })

        // Only switching on while location is disabled does anything; switching off, or switching
        // on with location already enabled, has no effect here.
        binding.layoutEnableLocation.switchEnableLocation.setOnCheckedChangeListener{_,b->
            if (b && !Utilities.isLocationEnabled(activity)) {
                val sharedPreferences =
                    requireActivity().getSharedPreferences("credentialmarybrownsProduction", 0)
                // The "location" flag defaults to true, so the first request is made before the
                // user has answered any prompt.
                val prefLocationInfo = sharedPreferences.getBoolean("location", true)
                // True when the system advises showing a rationale for either fine or coarse
                // location.
                val permissionGranted=ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) ||
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                // Request code 200 is matched in onRequestPermissionsResult; when neither the
                // stored flag nor a rationale applies, the user is sent to this app's settings
                // page.
                if (prefLocationInfo || permissionGranted) {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ),
                        200
                    )
                } else {
                    // permission can no longer be requested; open the app settings instead
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The settings screen is opened in a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.data = Uri.fromParts("package", requireActivity().packageName, null)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Tabs and swiping are enabled only when the feed has more than one entry: a two-entry feed
     * shows the tab strip, a one-entry feed hides it, and a null feed skips adapter setup.
     */
    private fun setUpLocationTab() {
        val feedsList =
            Utilities.loadOrderAdaptorJSONFromAsset(requireActivity(), "LocationFeed.json")
        feedsList?.let {
            if (it.size > 1) {
                binding.tabLocation.visibility = View.VISIBLE
                binding.locationPager.isEnabled = true
            } else {
                binding.tabLocation.visibility= View.GONE
                binding.locationPager.isEnabled = false
            }
            locationFeedAdapter = LocationFeedAdapter(
                (requireActivity()).supportFragmentManager,
                it
            )
            binding.locationPager.adapter = locationFeedAdapter
            binding.tabLocation.setupWithViewPager(binding.locationPager)
        }
        // Page index 1 maps to favourites and every other index to all businesses, the inverse of
        // setUpBusinessViewPager.
        binding.locationPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                if (position == 1) {
                    BusinessServiceManager.getBusinessTabValueObservable().value = "FAVOURITE_BUSINESSES"
                } else {
                    BusinessServiceManager.getBusinessTabValueObservable().value = "ALL_BUSINESSES"
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Strings other than the two known tab values leave the current page unchanged.
     */
    private fun setUpBusinessViewPager(it: String) {
        if (it == "ALL_BUSINESSES") {
            binding.locationPager.currentItem = 0
        } else if (it == "FAVOURITE_BUSINESSES") {
            binding.locationPager.currentItem = 1
        }
    }

    /**
     * Runs on every resume; once the detail screen is opened for businessId, the id is cleared so
     * later resumes stay on the location list.
     */
    private fun checkBusinessIdAndOpenStoreLocationDetailFragment() {
        // A null host skips the check; a host that is not a LocationActivity makes this cast
        // throw.
        val activity: LocationActivity? = activity as LocationActivity?
        if (businessId != 0 && activity != null) {
            val place = activity.getPlaceById(businessId)
            if (place != null) {
                val placeArrayList = BusinessServiceManager.getPlaceArrayList()
                // A new adapter over the shared place list is built only to fire its open-details
                // event, with this fragment as the callback.
                storeLocationAdapter = StoreLocationAdapter(placeArrayList, context, false, this)
                businessId = 0
                // Removing the argument as well means a fragment recreated from its arguments will
                // not reopen the same detail.
                arguments?.remove("business_id")
                storeLocationAdapter.callOpenStoreLocationDetailsFragmentEvent(place)
            }
        }
    }

    /**
     * The card is shown exactly when location is disabled, whatever the switch state.
     */
    private fun checkLocationPermissionStatus() {
        if (Utilities.isLocationEnabled(context)) {
            binding.layoutEnableLocation.cardViewEnableLocationMessage.visibility=View.GONE
        } else {
            binding.layoutEnableLocation.cardViewEnableLocationMessage.visibility= View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Setting isChecked can fire the switch listener, but it acts only when the value is true
        // while location is disabled.
        binding.layoutEnableLocation.switchEnableLocation.isChecked = Utilities.isLocationEnabled(activity)
        checkBusinessIdAndOpenStoreLocationDetailFragment()
        checkLocationPermissionStatus()
    }
    override fun onFavClick(place: Place) {

    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request made from the enable-location switch is handled here.
        if (requestCode == 200) {
            val sharedPreferences =
                requireActivity().getSharedPreferences("credentialmarybrownsProduction", 0)
            // The tracker is created before the result is checked and is used only when a
            // permission is granted.
            val gps = GPSTrackerService(requireActivity())
            // index 0 is fine location, index 1 is coarse location
            if (grantResults.isNotEmpty()&&(grantResults[0]== PackageManager.PERMISSION_GRANTED
                      ||grantResults[1]== PackageManager.PERMISSION_GRANTED)) {
                // Grant means fine or coarse was allowed; index 1 is read only when index 0 was
                // denied, relying on the two-permission order of the request, and an empty result,
                // as from a cancelled request, falls to the denied branch.
                Utilities.getlatLngFromGpsObject(gps, sharedPreferences)
                activity?.let {
                    // The view model's emission of a non-empty list rebuilds the tabs through the
                    // observer set up in setUpViewModel.
                    businessViewModel.getBusinessData(it)
                }
            } else {
                Utilities.whenLocationPermissionDenied(sharedPreferences)
                Utilities.showToastMessage(
                    activity,
                    getString(R.string.permission_denied)
                )
                // Unchecking the switch sends false, which its listener ignores.
                binding.layoutEnableLocation.switchEnableLocation.isChecked=false
            }
        }
    }
}
