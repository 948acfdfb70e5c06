/*
 * Keeps the user's picked place, child place and delivery addresses in one process-wide object,
 * with LiveData channels that tell observers about confirmed choices. The setter methods always
 * write the plain field first and post to the matching LiveData only when a confirmation flag is
 * true. Picking a place also sets its first child business as the child location, and both can be
 * saved as Gson JSON in private shared preferences. The current business id and checkout
 * eligibility are read back from these same fields, and both depend on
 * KeysConfig.hasParentChildBusiness.
 */
package com.galraro.galraro.APILayer.Business

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.galraro.galraro.APILayer.Addresses.AddressObject
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsServiceManager
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.MyApplication
import com.galraro.galraro.viewModelUtils.SingleLiveEvent

object UserSelectedPlaceData {
    var userSelectedPlace: Place? = null
    /**
     * -1 means no business id has been set yet.
     */
    var userSelectedBusinessId : Int = -1
    var userPickedOutALocation: Place? = null
    var userPickedOutChildLocation: Place? = null
    var userPickedDeliveryLocation: AddressObject? = null
    var userSelectedDeliveryLocation: AddressObject? = null

    var userHasConfirmedLocation: Boolean = false

    var openOrderSettingOnMenuScreenOpen : Boolean = false
    var isLocationSelectedForDropOff : Boolean = false


    var userSelectedPlaceLiveData = SingleLiveEvent<Place>()
    var userPickedOutALocationId: Int = -1
    var userPickedOutALocationLiveData = MutableLiveData<Place>()
    var userPickedDeliveryLocationLivaData = SingleLiveEvent<AddressObject>()
    var userSelectedDeliveryLocationLivaData = SingleLiveEvent<AddressObject>()
    var deliveryAddressOrderSettingSuccess = SingleLiveEvent<Boolean>()

    var doneButtonEnabledStateLivaDataForPickUP = SingleLiveEvent<ButtonStateAndText>()
    var doneButtonEnabledStateLivaDataForDelivery = SingleLiveEvent<ButtonStateAndText>()

    var doneButtonEnabledStateLivaDataForDropOff = SingleLiveEvent<ButtonStateAndText>()


    var from : String = ""
    var userSelectedDeliveryStore : Int = -1

    /**
     * The fields are replaced even when the choice is unconfirmed. postValue hands the place to
     * the main thread later, so observers learn of it only after this method returns.
     */
    fun updateUserPreferPlace(place : Place?, businessId : Int, userHasConfirmedLocation: Boolean, orderType : String) {
        this.userSelectedPlace = place
        this.userSelectedBusinessId = businessId
        this.userHasConfirmedLocation = userHasConfirmedLocation

        if (userHasConfirmedLocation) {
            UserSelectedPlaceData.userSelectedPlaceLiveData.postValue(place)
        }
    }

    fun userPickedOutAPlace(place : Place?, id: Int, userHasConfirmedLocation: Boolean) {
        this.userPickedOutALocation = place
        this.userPickedOutALocationId = id
        this.userHasConfirmedLocation = userHasConfirmedLocation
        if (userHasConfirmedLocation) {
            UserSelectedPlaceData.userPickedOutALocationLiveData.postValue(place)
        }

        // If the place has children, the first child becomes the child location. With no children,
        // the earlier child location stays as it was. The cast throws if that element is not a
        // Place.
        if(place?.childBusiness!=null && place.childBusiness.isNotEmpty()){
            userPickedOutChildLocation = place.childBusiness[0] as Place
        }

        // The place is saved only in parent-child mode and only for users who are not guests. A
        // null place is written as the JSON text "null".
        if (KeysConfig.hasParentChildBusiness && !ProfileDetailsServiceManager.isGuestUser()) {
            val prefs = MyApplication.getsInstance().getSharedPreferences("credentialmarybrownsProduction", Context.MODE_PRIVATE)
            val editor = prefs.edit()
            val json = Gson().toJson(this.userPickedOutALocation)
            editor.putString("CURRENTPLACE", json).apply()
        }
    }





    /**
     * In parent-child mode only the child location counts, so a picked parent with no child gives
     * null. Otherwise the id comes from the picked location.
     */
    fun getCurrentSelectedBusinessId() : Int? {
        if(KeysConfig.hasParentChildBusiness){
            if(this.userPickedOutChildLocation != null){
                return this.userPickedOutChildLocation?.id
            }
            return null
        }
        if(this.userPickedOutALocation != null){
            return this.userPickedOutALocation?.id
        }
        return null
    }

    fun setAndSaveUserPickedOutChildLocation(place: Place?){
        this.userPickedOutChildLocation = place

        if(OrderSettingServiceManager.orderTypeObservable.value == "delivery" && KeysConfig.hasParentChildBusiness
            ){
            // no extra handling here; the child place is saved below in every case
        }
        // The child place is saved whatever the order type is, under a key separate from the
        // parent place's key.
        val prefs = MyApplication.getsInstance().getSharedPreferences("credentialmarybrownsProduction", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        var json = Gson().toJson(this.userPickedOutChildLocation)
        editor.putString("CURRENTCHILDPLACE", json).apply()
    }

    fun userPickedDeliveryLocation(place : AddressObject?, userHasConfirmedLocation: Boolean) {
        this.userPickedDeliveryLocation = place
        if (userHasConfirmedLocation) {
            UserSelectedPlaceData.userPickedDeliveryLocationLivaData.postValue(place)
        }
    }

    /**
     * setLiveData decides only whether the new address is posted; the field is always replaced.
     */
    fun userSelectedDeliveryLocation(place : AddressObject?, setLiveData: Boolean) {
        this.userSelectedDeliveryLocation = place
        if (setLiveData) {
            UserSelectedPlaceData.userSelectedDeliveryLocationLivaData.postValue(place)
        }
    }

    /**
     * Returns false when no location is picked. Otherwise checkout is blocked only when the cart
     * holds alcohol and the location's restriction is enabled. In that case a food item must be
     * present and the food subtotal must reach minFoodTotal. For example, with a minimum of 10, a
     * food subtotal of 8 gives false and 12 gives true.
     */
    fun isCheckoutIsAllowed(): Boolean {
        if (this.userPickedOutALocation != null) {
            if (CartManager.isAlcoholProductAvailableInCart()) {
                if (this.userPickedOutALocation != null
                    && this.userPickedOutALocation?.alcoholicRestriction?.isAlcoholicRestrictionEnabled == true
                ) {
                    if (CartManager.isFoodItemAvailableInCart()) {
                        val foodSubTotal = CartManager.totalSubPriceOfFoodProduct()
                        // This throws a NullPointerException when the restriction is enabled but
                        // minFoodTotal is null.
                        val maxAlcoholPercentage =
                            this.userPickedOutALocation?.alcoholicRestriction?.minFoodTotal!!
                        return foodSubTotal >= maxAlcoholPercentage
                    } else {
                        return false
                    }
                }

            }

        } else {
            return false
        }

        return true
    }

    fun setIsLocationSelectedForDropOff(isSet : Boolean){
        this.isLocationSelectedForDropOff = isSet
    }

}
