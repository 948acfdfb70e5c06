/*
 * Shows an expanded bottom sheet that edits an existing delivery address and sends the change
 * through AddressViewModel. newInstance stores the address. onViewCreated wires the views,
 * observers and validation, then fills the form with the address as "line1, city, state, zip,
 * country". Typing more than four non-blank characters in the street field filters the Places
 * autocomplete adapter. Picking a suggestion geocodes its coordinates on a worker thread and
 * rewrites the field. On update, the field is either matched to that picked text or split into
 * five parts, and the result goes to updateAddress with the original address id. Observers then
 * reload the address list, pop the "addressFragment" back stack entry, or show an error banner.
 */
package com.galraro.galraro.Fragments.Address

import android.annotation.SuppressLint
import android.app.Dialog
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Addresses.AddressObject
import com.galraro.galraro.APILayer.Addresses.AddressViewModel
import com.galraro.galraro.Activities.Base.BaseActivity
import com.galraro.galraro.Adapters.Address.PlacesAutoCompleteAdapter
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.FragmentAutoCompleteDeliveryAddressInfoBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.manager.GuestUserDataManager
import com.galraro.smoothterminal.utils.Resource
import com.galraro.smoothterminal.utils.Status
import java.io.IOException
import java.util.Locale

/**
 * Acts as its own click listener for the sheet's buttons and for suggestion picks from
 * PlacesAutoCompleteAdapter, so onClick and click share the fields below.
 */
class EditAutoAddressBottomSheetFragment : BottomSheetDialogFragment(),
    PlacesAutoCompleteAdapter.ClickListener, View.OnClickListener {
    // Store instance variables
    private var mAutoCompleteAdapter: PlacesAutoCompleteAdapter? = null
    /**
     * The address being edited. Its customer address id is sent with every update, whatever the
     * form holds.
     */
    private var addressObject: AddressObject? = null
    private var addressViewModel: AddressViewModel? = null
    /**
     * city_name, postal_code, country and province are written only in click(), together with
     * street_name_line1, from the geocoder result for the picked place.
     */
    private var city_name: String? = null
    private var postal_code: String? = null
    private var country: String? = null
    private var province: String? = null
    private var street_name_line1: String? = null
    private var street_name: String? = null
    private var delievry_instruction: String? = null
    private var apartmentNum: String? = null
    private var address_type: String? = null
    /**
     * These five are written only when the typed street text is split into parts on update.
     */
    private var cityname: String? = null
    private var postalcode: String? = null
    private var countryCode: String? = null
    private var provinceName: String? = null
    private var streetName: String? = null
    /**
     * Set in onCreateView. Every method that touches a view goes through it, so none may run
     * before the view exists.
     */
    private lateinit var binding: FragmentAutoCompleteDeliveryAddressInfoBinding

    /**
     * The ids come from the binding, so this dispatch only works once onCreateView has run.
     */
    override fun onClick(v: View) {
        when (v.id) {
            binding.ivBackArrow.id -> {
                dismiss()
            }

            binding.btnUpdateAddress.id -> {
                // Hides any banner left from an earlier server error before the form is checked
                // again.
                showHidePageBannerError("")
                street_name = binding.addAutoAddress.streetName.text.toString().trim().toString()
                address_type = binding.addAutoAddress.orderType.text.toString().trim().toString()
                apartmentNum = binding.addAutoAddress.appNum.text.toString().trim().toString()
                delievry_instruction =
                    binding.addAutoAddress.instruction.text.toString().trim().toString()

                // An empty or all-blank street field shows the required-field error and sends
                // nothing.
                if (street_name == "") {
                    binding.addAutoAddress.streetNameLayout.error =
                        getString(R.string.Shared_requiredField_errorMessage)
                        return

                }
                // A non-null street_name_line1 means a suggestion was picked in click(). While the
                // field still holds the text click() wrote, the geocoded parts stored there are
                // sent as they are and the typed text is not parsed.
                if (street_name_line1 != null && street_name == street_name_line1 + ", " + city_name + ", " + postal_code + ", " + province + ", " + country) {
                    // This local value shadows the field; this.addressObject below still means the
                    // address passed in.
                    val addressObject = AddressObject(street_name_line1,
                        apartmentNum,
                        "",
                        city_name,
                        province,
                        postal_code,
                        country, address_type,
                        delievry_instruction, true)

                    val jsonObject =
                        addressObject.toJson(AddressObject(street_name_line1,
                            apartmentNum,
                            "",
                            city_name,
                            province,
                            postal_code,
                            country, address_type,
                            delievry_instruction, true))

                    // The id of the address being edited comes from the object passed to
                    // newInstance, not from the form. A fragment made without newInstance would
                    // therefore fail here.
                    addressViewModel!!.updateAddress((requireActivity() as BaseActivity).activityWeakReference,this.addressObject!!.getCustomer_address_id(),jsonObject)
                    return
                } else {
                    val addressObject: AddressObject?
                    val addressarr = street_name!!.trim().split(", ").toTypedArray()
                    // Any other count is rejected with the invalid-input error. A street that
                    // contains ", " itself, such as "Unit 4, 12 Main St, ...", yields six parts
                    // and is rejected.
                    if (addressarr.size == 5) {
                        streetName = addressarr[0]
                        cityname = addressarr[1]
                        provinceName = addressarr[2]
                        postalcode = addressarr[3]
                        countryCode = addressarr[4]
                        addressObject = AddressObject(streetName,
                            apartmentNum,
                            "",
                            cityname,
                            provinceName,
                            postalcode,
                            countryCode, address_type,
                            delievry_instruction, true)

                        val jsonObject = addressObject.toJson(addressObject)

                        addressViewModel!!.updateAddress((requireActivity() as BaseActivity).activityWeakReference,this.addressObject!!.getCustomer_address_id(),jsonObject)


                    } else {
                        binding.addAutoAddress.streetNameLayout.error =
                            getString(R.string.invalid_input)
                        return
                    }
                }


            }

            // Emptying the field sets off both text watchers: the suggestion list is hidden and
            // the required-field error appears.
            binding.addAutoAddress.clearAddressIcon.id -> binding.addAutoAddress.streetName.text!!.clear()
        }
    }

    /**
     * Only sets the in-memory field. It is lost if the system recreates the fragment, which is why
     * newInstance also puts the address in the arguments.
     */
    fun setAddressObject(addressObject: AddressObject?) {
        this.addressObject = addressObject
    }

    // Inflate the view for the fragment based on layout XML
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAutoCompleteDeliveryAddressInfoBinding.inflate(inflater,
            container,
            false)
        return binding.root
    }


    /**
     * The sheet opens fully expanded and skips the collapsed state. Because it is not hideable,
     * dragging it down does not close it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            dialog.apply {
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isHideable = false
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet the system recreates takes its address back from the arguments newInstance set.
        if (addressObject == null) addressObject = arguments?.getParcelable("address_obj")
        // Setup any handles to view objects here
        viewInflation(view)
        setUpViewModel()
        // loadAddressInfo runs after viewInflation, so filling the street field already passes
        // through filterTextWatcher. validation() runs last, so its watcher does not react to that
        // first fill.
        loadAddressInfo()
        validation()

    }


    /**
     * Does nothing when no address was given. Otherwise it puts the address into the form in the
     * order the update split expects.
     */
    private fun loadAddressInfo() {
        addressObject?.apply {
            if (line2 != null) {
                binding.addAutoAddress.appNum.setText(line2)
            }
            if (details != null) {
                binding.addAutoAddress.instruction.setText(details)
            }

            val task_name =
                "$line1, $city, $state, $zipCode, ${addressObject!!.country}"

            binding.addAutoAddress.streetName.setText(task_name)
            binding.addAutoAddress.orderType.setText(addressObject!!.type)
            // Needed after setText, since filterTextWatcher has just shown the list for the long
            // prefilled text.
            binding.addAutoAddress.placeRecyclerView.visibility = View.GONE
            binding.addAutoAddress.clearAddressIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Switches the shared layout into edit mode: the update button is shown, and the deliver and
     * delete controls are hidden.
     */
    private fun viewInflation(view: View) {
        addressViewModel = ViewModelProviders.of(this).get(AddressViewModel::class.java)



        binding.mainLayoutAddress.visibility = View.VISIBLE
        binding.btnDeliverHere.visibility = View.GONE
        binding.btnUpdateAddress.visibility = View.VISIBLE

        binding.addAutoAddress.lyDeleteEditAddress.visibility = View.GONE
        binding.addAutoAddress.clearAddressIcon.visibility = View.VISIBLE

        //Place
        Places.initialize(requireActivity(), resources.getString(R.string.google_api_key))


        mAutoCompleteAdapter = PlacesAutoCompleteAdapter(activity)

        binding.addAutoAddress.placeRecyclerView.layoutManager =
            LinearLayoutManager(activity)
        // Picks in the suggestion list are delivered to click() in this fragment.
        mAutoCompleteAdapter!!.setClickListener(this)

        binding.addAutoAddress.placeRecyclerView.adapter =
            mAutoCompleteAdapter
        binding.addAutoAddress.placeRecyclerView.isNestedScrollingEnabled = false
        mAutoCompleteAdapter!!.notifyDataSetChanged()


        binding.ivBackArrow.setOnClickListener(this)
        binding.btnUpdateAddress.setOnClickListener(this)
        binding.addAutoAddress.clearAddressIcon.setOnClickListener(this)
        binding.addAutoAddress.streetName.addTextChangedListener(filterTextWatcher)


        FontManager.setFontAwesomeOnImageView(binding.addAutoAddress.clearAddressIcon,
            R.string.font_awesome_clear_address_close_icon,
            R.color.font_awesome_clear_address_close_icon,
            KeysConfig.fontAwesomeFontSize.toInt())

        FontManager.setFontAwesomeOnImageView(binding.ivBackArrow,
            R.string.font_awesome_close,
            R.color.font_awesome_guest_ordering_back_arrow_color,
            KeysConfig.fontAwesomeFontSize.toInt())



        // The generic error banner starts hidden. It is styled here once, and
        // showHidePageBannerError only toggles and fills it later.
        binding.genericLayoutAuto.cvGenericError.visibility = View.GONE
        FontManager.setFontAwesomeOnImageView(binding.genericLayoutAuto.ivGenericError,
            R.string.order_setting_pos_offline_alert_icon,
            R.color.generic_error_layout_icon_color,
            KeysConfig.fontAwesomeFontSize.toInt())
        binding.genericLayoutAuto.tvGenericErrorText.maxLines = 15
        binding.genericLayoutAuto.cvGenericError.cardElevation = 0f
        binding.genericLayoutAuto.cvGenericError.radius = 10f


    }

    /**
     * ViewModelProviders.of(this) returns the instance already created in viewInflation, scoped to
     * this fragment. The observers use the fragment as lifecycle owner.
     */
    private fun setUpViewModel() {
        addressViewModel = ViewModelProviders.of(this).get(AddressViewModel::class.java)
        // For a signed-in user, a completed update triggers getAddress. Its result reaches
        // addressObservable below, which closes the address screens. Guest users do not register
        // this step here.
        if (!GuestUserDataManager.isGuestUser)
        {
            addressViewModel!!.updateAddressLiveEvent.observe(this) {
                addressViewModel!!.getAddress(requireActivity())
            }
        }
        addressViewModel!!.addressObservable.observe(this) {
            val fm = requireActivity().supportFragmentManager
            // Pops back to and including the back stack entry named "addressFragment". This also
            // removes the screen that opened this sheet.
            fm.popBackStack("addressFragment",
                FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }


        // Only an ERROR whose data is an ErrorResponse shows a message. Every other status, and
        // any error without such data, is ignored here.
        addressViewModel!!.createAddressLiveEvent.observe(this, Observer { response: Resource<*>? ->
            when (response!!.status) {
                Status.ERROR -> if (response.data is ErrorResponse) {
                    val errorResponse: ErrorResponse =
                        response.data as ErrorResponse
                    showHidePageBannerError(errorResponse.errorMessage)
                }
                else -> {}
            }
        })

    }

    /**
     * The update button is enabled exactly when the trimmed street text is non-empty.
     */
    private fun validateUpdateAddress() {
        binding.btnUpdateAddress.isEnabled =
            !TextUtils.isEmpty(binding.addAutoAddress.streetName.text.toString().trim()
                .toString())
    }

    /**
     * Adds a second watcher on the street field that keeps its error and the button state in step
     * with each change.
     */
    private fun validation() {
        binding.addAutoAddress.streetName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {
                if (binding.addAutoAddress.streetName.text.toString().trim()
                        .toString()
                        .equals("", ignoreCase = true)) {
                    binding.addAutoAddress.streetNameLayout.error =
                        getString(R.string.Shared_requiredField_errorMessage)
                } else {
                    binding.addAutoAddress.streetNameLayout.error = null
                    binding.addAutoAddress.streetNameLayout.isErrorEnabled = false
                }
                validateUpdateAddress()
            }

            override fun afterTextChanged(editable: Editable) {}
        })



        // Each of these three fields moves the cursor to the end of its existing text on focus, so
        // the user appends rather than inserts at the tap point.
        binding.addAutoAddress.appNum.onFocusChangeListener =
            OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    binding.addAutoAddress.appNum.setSelection(binding.addAutoAddress.appNum.text!!.length)
                }
            }
        binding.addAutoAddress.orderType.onFocusChangeListener =
            OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    binding.addAutoAddress.orderType.setSelection(binding.addAutoAddress.orderType.text!!.length)
                }
            }
        binding.addAutoAddress.instruction.onFocusChangeListener =
            OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    binding.addAutoAddress.instruction.setSelection(binding.addAutoAddress.instruction.text!!.length)
                }
            }
    }


    @SuppressLint("SetTextI18n")
    override fun click(place: Place?) {
        if (place == null) {
            return
        }
        // Clearing first sends the empty-text path of filterTextWatcher, which hides the list
        // while the lookup runs.
        binding.addAutoAddress.streetName.text!!.clear()
        val location = place.latLng
        val activity: FragmentActivity? = activity
        // Null when the fragment is detached. The lookup then returns no list, and the post below
        // leaves the field empty.
        val geocoder = activity?.let { Geocoder(it, Locale.getDefault()) }
        // The geocoder lookup may use the network, so it runs off the UI thread; its result is
        // posted to the field, which runs nothing once the sheet is gone.
        Thread {
            var addressList: MutableList<Address?>? = null
            try {
                // Asks for at most one address at the place's coordinates.
                addressList = geocoder?.getFromLocation(location!!.latitude,
                    location.longitude,
                    1)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            binding.addAutoAddress.streetName.post {
                // No geocoder result (offline or unknown place): leave the field as is
                val address = addressList?.firstOrNull() ?: return@post
                // The street part is the place's name from Places, not a street line from the
                // geocoder.
                street_name_line1 =
                    place.name
                // A missing locality or postal code is left empty rather than written as "null".
                city_name = address.locality ?: ""
                postal_code = address.postalCode ?: ""
                country = address.countryCode
                // The admin area from the geocoder is converted by Utilities.getProvinceCode
                // before it is stored and shown.
                province = Utilities.getProvinceCode(activity, address.adminArea)
                // Order is name, city, postal code, province, country. onClick compares the field
                // against exactly this string to decide whether to reuse the stored parts.
                binding.addAutoAddress.streetName.setText(
                    street_name_line1 + ", " + city_name + ", " + postal_code + ", " + province + ", " + country)
                binding.addAutoAddress.streetName.setSelection(binding.addAutoAddress.streetName.text!!.length)

                binding.addAutoAddress.placeRecyclerView.visibility = View.GONE
                // Hides the soft keyboard once the address is filled in.
                requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            }
        }.start()

    }

    /**
     * Shows and filters suggestions only past four characters after trimming. "12 M" trims to
     * length 4 and hides the list, while "12 Ma" has length 5 and starts a filter. The untrimmed
     * text is what gets filtered.
     */
    private val filterTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            if (!TextUtils.isEmpty(editable)) {
                if (editable.toString().trim { it <= ' ' }.length > 4) {
                    mAutoCompleteAdapter!!.filter.filter(editable.toString())
                    if (binding.addAutoAddress.placeRecyclerView.visibility == View.GONE) {
                        binding.addAutoAddress.placeRecyclerView.visibility = View.VISIBLE
                    }
                } else {
                    if (binding.addAutoAddress.placeRecyclerView.visibility == View.VISIBLE) {
                        binding.addAutoAddress.placeRecyclerView.visibility = View.GONE
                    }
                }
            } else {
                if (binding.addAutoAddress.placeRecyclerView.visibility == View.VISIBLE) {
                    binding.addAutoAddress.placeRecyclerView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * An empty message hides and clears the banner. Any other message shows it and disables the
     * update button, which stays off until the next street edit runs validateUpdateAddress.
     */
    fun showHidePageBannerError(errorMessage: String) {
        if (errorMessage.isEmpty()) {
            binding.genericLayoutAuto.cvGenericError.visibility = View.GONE
            binding.genericLayoutAuto.tvGenericErrorText.text = ""
        } else {
            binding.genericLayoutAuto.cvGenericError.visibility = View.VISIBLE
            binding.genericLayoutAuto.tvGenericErrorText.text = errorMessage
            binding.btnUpdateAddress.isEnabled = false
        }
    }

    /**
     * Supplies the style resource used for this sheet's dialog.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogThemeNoFloating
    }



    companion object {

        /**
         * Sets the address both directly and in the arguments, so it is available at once and
         * after recreation. isCancelable is false, so a back press or a touch outside does not
         * close the sheet, and the back arrow dismisses it instead.
         */
        fun newInstance(addressObject: AddressObject): EditAutoAddressBottomSheetFragment {
            val updateAddressBottomSheet = EditAutoAddressBottomSheetFragment()
            updateAddressBottomSheet.setAddressObject(addressObject)
            updateAddressBottomSheet.arguments = Bundle().apply { putParcelable("address_obj", addressObject) }
            updateAddressBottomSheet.isCancelable = false

            return updateAddressBottomSheet
        }
    }
}
