/*
 * Holds a past-orders reply. Gson fills the list from the JSON "data" array, and the list starts
 * empty rather than null.
 */
package com.galraro.galraroK.model.pastorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.galraro.galraro.APILayer.Order.Order

data class GetPastOrdersResponse(@Expose
                      @SerializedName("data")
                      var data: ArrayList<Order> = ArrayList())
