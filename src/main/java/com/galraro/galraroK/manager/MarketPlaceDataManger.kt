/*
 * Holds one shared, nullable list of business IDs, set and read through the accessors below.
 */
package com.galraro.galraroK.manager

import com.galraro.galraroK.model.adderss.BusinessIds

object MarketPlaceDataManger {
    private  var businessesList : MutableList<BusinessIds>? = null

    fun getBusinessesList(): MutableList<BusinessIds>? {
        // Throws NullPointerException if the list was never set or was set to null.
        if (businessesList!!.isNotEmpty()) {
            return businessesList
        }
        return businessesList
    }

    fun setBusinessesList(businessesList: MutableList<BusinessIds>?) {
        this.businessesList = businessesList
    }
}
