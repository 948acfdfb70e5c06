package com.galraro.galraroK.manager

import com.galraro.galraroK.model.adderss.BusinessIds

object MarketPlaceDataManger {
    private  var businessesList : List<BusinessIds>? = null

    fun getBusinessesList(): List<BusinessIds>? {
        // Throws if the list was never set or was set to null; both branches return the same list.
        if (businessesList!!.isNotEmpty()) {
            return businessesList
        }
        return businessesList
    }

    fun setBusinessesList(businessesList: List<BusinessIds>?) {
        this.businessesList = businessesList
    }
}
