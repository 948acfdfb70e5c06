package com.galraro.galraro.APILayer.Addresses

import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsServiceManager

object AddressServiceManager {
    private var addressObjectList: List<AddressObject>? = null
    /**
     * Reading before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var currentAddress: String

    fun getAddressObjectList(): List<AddressObject>? {
        return addressObjectList
    }

    fun setAddressObjectList(mAddressObjectList: List<AddressObject>) {
        addressObjectList = mAddressObjectList
    }

    /**
     * Guests always pass; for users the id must match some customer_address_id in the cached list.
     */
    fun checkCurrentAddressInAddressList(addressId: Int?): Boolean {
        /*
       1- check if address is for guest
       2- if is for user then check if id exist in list
       */
        if (ProfileDetailsServiceManager.isGuestUser())
            return true

        // Throws if setAddressObjectList has not run yet, since the cached list starts null.
        getAddressObjectList()!!.forEach {
            if (it.customer_address_id == addressId)
                return true
        }
        return false
    }
}
