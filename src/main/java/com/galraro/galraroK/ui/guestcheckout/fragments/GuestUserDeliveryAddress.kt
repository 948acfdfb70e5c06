/*
 * Lets a guest type or pick a delivery address and saves it as the selected delivery location.
 * Each street-field edit runs two watchers: one sends text of five or more characters to the
 * autocomplete adapter and shows its list, and the other toggles the clear icon and delivery
 * options and re-reads the inputs. Picking a suggestion reverse-geocodes its coordinates on a
 * worker thread and writes back a comma-separated address. Saving splits that text, builds an
 * AddressObject, stores it through UserSelectedPlaceData, resets the delivery time and store
 * choice, and finishes with result code 200.
 */
package com.galraro.galraroK.ui.guestcheckout.fragments

import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Addresses.AddressObject
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager
import com.galraro.galraro.Activities.Base.BaseActivity
import com.galraro.galraro.Adapters.Address.PlacesAutoCompleteAdapter
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.FragmentCreateAutocompleteAddressBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import java.io.IOException
import java.util.Locale

/**
 * Handles clicks on the save button and clear icon, and also receives suggestion picks from the
 * adapter. viewInflation registers this instance for both.
 */
@Instrumented
class GuestUserDeliveryAddress : BaseActivity(), View.OnClickListener,
    PlacesAutoCompleteAdapter.ClickListener {
    /**
     * Stays null until viewInflation creates it. Its !! uses run only after text changes, and
     * those come after that point.
     */
    private var mAutoCompleteAdapter: PlacesAutoCompleteAdapter? = null
    /**
     * Holds the trimmed street-field text, except in onClick, where it is cut down to the street
     * part just before the address is built.
     */
    private var streetName = ""
    private var addressType = ""
    private var apartmentNum = ""
    private var deliveryInstruction = ""
    /**
     * Starts true and changes only through setValid. onClick checks it after validateSaveButton.
     */
    private var isValid = true
    private lateinit var binding: FragmentCreateAutocompleteAddressBinding


    override fun onClick(view: View) {
        when (view.id) {
            binding.btnSaveAddress.id -> {
                // validateSaveButton runs first and reloads all four string fields from the
                // inputs, so the split below sees current text. A blank street field returns false
                // here, and nothing is saved.
                if (validateSaveButton() && isValid) {

                    // Expected format: "street, city, postal code, province code, country"
                    val allAddress = streetName.trim().split(",").toTypedArray()


                    LogInstrumentation.e("Guest delivery", "  validate  : " + allAddress.size)

                    // Five or more comma-separated parts are accepted; the last four are city,
                    // postal code, province code and country, and any earlier parts form the street.
                    // Fewer parts mark the street field invalid and the screen stays open.
                    if (allAddress.size >= 5) {

                        // streetName is replaced by its street part here; the next text change or
                        // validateSaveButton call reads the full field text again.
                        val partCount = allAddress.size
                        // Example: "12 Main St, Unit 4, Toronto, M5V 1A1, ON, CA" gives 6 parts.
                        // Parts 0 to 1 are rejoined as "12 Main St, Unit 4", then come "Toronto",
                        // "M5V 1A1", "ON" and "CA".
                        this.streetName = allAddress.copyOfRange(0, partCount - 4).joinToString(",").trim()
                        val city = allAddress[partCount - 4].trim()
                        val postalCode = allAddress[partCount - 3].trim()
                        val provinceCode = allAddress[partCount - 2].trim()
                        val country = allAddress[partCount - 1].trim()


                        // Apartment number, address type and instructions are the trimmed values
                        // validateSaveButton has just read. The third argument is passed empty and
                        // the last one as true.
                        val addressObject = AddressObject(
                            streetName,
                            apartmentNum,
                            "",
                            city,
                            provinceCode,
                            postalCode,
                            country,
                            addressType,
                            deliveryInstruction,
                            true
                        )

                        // LiveData.postValue delivers the null to observers on the main thread
                        // after this handler returns, so any delivery time chosen for an earlier
                        // address is dropped.
                        OrderSettingServiceManager.getDeliveryOrderTime().postValue(null)

                        UserSelectedPlaceData.userPickedDeliveryLocation(addressObject, true)

                        // The store choice (-1) and the child location (null) are reset together
                        // with the new location, so no earlier choice stays attached to it.
                        UserSelectedPlaceData.userSelectedDeliveryStore = -1

                        UserSelectedPlaceData.userPickedOutChildLocation = null

                        // The result code is set before finish so the calling screen receives it.
                        setResult(200)

                        this.finish()

                        LogInstrumentation.e("Guest delivery", " Address Object success")

                    } else {

                        LogInstrumentation.e("Guest delivery", " Throw Error on Addreess Formate ")
                        // The street watcher clears this error on the next edit that leaves
                        // non-blank text.
                        binding.streetNameLayout.error = getString(R.string.invalid_input)

                    }
                }
            }
            binding.clearAddressIcon.id -> {
                LogInstrumentation.e("Guest delivery", " Clear Address")
                // Clearing the text fires both street watchers. They hide the suggestion list and
                // clear icon and show the required-field error.
                binding.streetName.text!!.clear()
            }
        }
    }

    /**
     * Reads the flag that onClick checks together with validateSaveButton.
     */
    fun isValid(): Boolean {
        return isValid
    }

    fun setValid(isValid: Boolean) {
        this.isValid = isValid
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must be assigned before viewInflation, because every later step reads views
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_create_autocomplete_address)
        viewInflation()
    }

    fun viewInflation() {
        FontManager.setFontAwesomeOnImageView(
            binding.clearAddressIcon,
            R.string.font_awesome_clear_address_close_icon,
            R.color.font_awesome_clear_address_close_icon,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
        // Places is initialized with the key from resources before the adapter is created.
        Places.initialize(this, this.resources.getString(R.string.google_api_key))
        mAutoCompleteAdapter = PlacesAutoCompleteAdapter(this)
        binding.placeRecyclerView.layoutManager = LinearLayoutManager(this)
        mAutoCompleteAdapter!!.setClickListener(this)
        binding.placeRecyclerView.adapter = mAutoCompleteAdapter
        this.binding.placeRecyclerView.isNestedScrollingEnabled = false
        mAutoCompleteAdapter!!.notifyDataSetChanged()
        // The save button starts disabled, and the delivery options and back button start hidden,
        // until the street watcher reacts to input.
        binding.btnSaveAddress.isEnabled = false
        binding.deliveryOptionLayout.visibility = View.GONE
        binding.btnBackAddressList.visibility = View.GONE
        binding.btnSaveAddress.text = resources.getString(R.string.deliver_here)
        // filterTextWatcher is added before the watcher from validation(), so on each edit
        // filtering runs first.
        binding.streetName.addTextChangedListener(filterTextWatcher)
        binding.btnSaveAddress.setOnClickListener(this)
        binding.clearAddressIcon.setOnClickListener(this)
        binding.autoAddressGenericErrorLayout.cvGenericError.visibility = View.GONE
        binding.btnSaveAddress.isEnabled = false

        validation()
    }

    private fun validation() {
        binding.streetName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }


            override fun afterTextChanged(editable: Editable?) {
                val length = editable!!.length
                // Uses the same threshold as filterTextWatcher. For example, "12 Ma" (5
                // characters) shows the options, while "12 M" (4) hides them. The length is
                // measured before trimming.
                if (length > 4){
                    binding.clearAddressIcon.visibility = View.VISIBLE
                    binding.deliveryOptionLayout.visibility = View.VISIBLE
                }else{
                    binding.clearAddressIcon.visibility = View.GONE
                    binding.deliveryOptionLayout.visibility = View.GONE
                }

                // The text is trimmed first, so a field holding only spaces also gets the
                // required-field error.
                streetName = binding.streetName.text.toString().trim()
                if (streetName == "") {
                    binding.streetNameLayout.error = getString(R.string.Shared_requiredField_errorMessage)
                } else {
                    binding.streetNameLayout.error = null
                    binding.streetNameLayout.isErrorEnabled = false
                }
                // The Boolean result is ignored here. The call refreshes the cached input values
                // and the button state.
                validateSaveButton()
            }
        })

        binding.orderType.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Only caches the type. validateSaveButton reads the field again before saving.
                addressType = binding.orderType.text.toString().trim()
            }
        })
    }


    /**
     * Built when the instance is created, but it first runs after viewInflation has set the
     * adapter and registered this watcher.
     */
    private val filterTextWatcher = object : TextWatcher {
        override fun afterTextChanged(edt: Editable?) {

            val length = edt.toString().length
            if (length > 4) {
                // Texts of 4 characters or fewer never reach the adapter and only hide the list.
                mAutoCompleteAdapter!!.filter.filter(edt.toString())

                if (binding.placeRecyclerView.visibility == View.GONE) {
                    binding.placeRecyclerView.visibility = View.VISIBLE
                }


            } else {
                if (binding.placeRecyclerView.visibility == View.VISIBLE) {
                    binding.placeRecyclerView.visibility = View.GONE
                }

            }

        }

        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }
    }

    companion object {
        /**
         * Builds the instance with the no-argument constructor and passes no extras.
         */
        fun newInstance(): GuestUserDeliveryAddress {
            return GuestUserDeliveryAddress()
        }
    }
    /**
     * Copies the street, type, apartment and instruction inputs, trimmed, into the string fields.
     * Returns true only when the street text is non-blank.
     */
    private fun validateSaveButton(): Boolean {
        this.streetName = binding.streetName.text.toString().trim()
        this.addressType = binding.orderType.text.toString().trim()
        this.apartmentNum = binding.appNum.text.toString().trim()
        this.deliveryInstruction = binding.instruction.text.toString().trim()

        val result: Boolean

        if (TextUtils.isEmpty(this.streetName)) {

            LogInstrumentation.e("Guest delivery", "  name & type is null")
            result = false

        } else {
            result = true
        }

        binding.btnSaveAddress.isEnabled = result

        binding.btnSaveAddress.isEnabled = true
        return result
    }

    override fun click(place: Place) {
        // Clearing the field fires both watchers before the lookup result arrives, which hides the
        // list and shows the required-field error for a moment.
        binding.streetName.text!!.clear()
        val latlang: LatLng
        // The picked place must carry coordinates, because the !! throws when latLng is null.
        latlang = place.latLng!!
        val geocoder = Geocoder(this, Locale.getDefault())
        // The geocoder lookup may use the network, so it runs off the UI thread.
        Thread {
            val addresses: List<Address>? = try {
                // Asks for at most one result. Only an IOException is caught, and it turns into
                // null, which ends the lookup without filling the field.
                geocoder.getFromLocation(latlang.latitude, latlang.longitude, 1)
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
            runOnUiThread {
                // Nothing to fill in when the screen is gone or the place could not be resolved
                if (isDestroyed || addresses.isNullOrEmpty()) {
                    return@runOnUiThread
                }
                // With a maximum of one result requested, the first entry is the only one.
                val addressGPS: Address = addresses[0]

                // Turns the admin-area name into the province code used as the fourth part of the
                // address.
                val shortName: String = Utilities.getProvinceCode(this, addressGPS.adminArea)


                // Builds the five-part "street, city, postal code, province code, country" string that
                // onClick splits on commas; a missing locality or postal code is left empty
                // and still counts as a part.
                val fullAddress = place.name + ", " + (addressGPS.locality ?: "") + ", " + (addressGPS.postalCode ?: "") + ", " + shortName + ", " + addressGPS.countryCode


                // Setting the text fires both watchers again. A long address restarts filtering
                // and shows the list, which is why the list is hidden again below.
                binding.streetName.setText(Editable.Factory.getInstance().newEditable(fullAddress))
                // Moves the cursor to the end of the inserted address.
                binding.streetName.setSelection(fullAddress.length)
                binding.placeRecyclerView.visibility = View.GONE
                // The keyboard is closed once a suggestion has filled the field.
                Utilities.hideKeyboard(binding.streetName)
            }
        }.start()
    }
}
